// Stand-in for the Baidu Map SDK coordinate types. Holds only the members this app calls.
package com.baidu.mapapi;

public enum CoordType {
    GCJ02
}
