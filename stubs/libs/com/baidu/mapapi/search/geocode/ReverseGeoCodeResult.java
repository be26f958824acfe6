// Stand-in for the Baidu Map SDK reverse-geocoding result. Holds only the members this app calls;
// the GeoCoder stand-in finds no address, so the detail is always absent.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
    }

    public AddressComponent getAddressDetail() {
        return null;
    }
}
