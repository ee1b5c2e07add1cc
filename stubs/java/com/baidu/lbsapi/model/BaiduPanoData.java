/* Stand-in for the Baidu panorama SDK (not served): the answer of a panorama look-up. */
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final String pid;

    public BaiduPanoData(String pid) {
        this.pid = pid;
    }

    /** The panorama id, or null where there is no street view. */
    public String getPid() {
        return pid;
    }

    public boolean hasStreetPano() {
        return pid != null && !pid.isEmpty();
    }
}
