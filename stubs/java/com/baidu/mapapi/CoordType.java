/* Stand-in for the Baidu map SDK (not served): the coordinate systems the map takes. */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
