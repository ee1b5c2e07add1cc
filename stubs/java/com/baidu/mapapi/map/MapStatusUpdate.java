/* Stand-in for the Baidu map SDK (not served): a change to the map status, applied by BaiduMap. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;
    final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }
}
