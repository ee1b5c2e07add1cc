/* Stand-in for the Baidu panorama SDK (not served): told the key check's state by BMapManager. */
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
