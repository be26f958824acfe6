// Stand-in for the Baidu Map SDK forward-geocoding result; this app only logs it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
