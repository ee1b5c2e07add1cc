/*
 * Extends the view library's satellite record, passing it id, constellation and sky position. It
 * also keeps the signal strength and the almanac, ephemeris and used-in-fix flags as final fields
 * set at construction.
 */
package com.weltanor.dzjfj404.model;

/**
 * 一颗卫星的状态（雷达页使用）
 */
public class SatelliteInfo extends com.kevin.viewtools.SatelliteInfo {
    private final float cn0DbHz;
    private final boolean hasAlmanac;
    private final boolean hasEphemeris;
    private final boolean usedInFix;

    public SatelliteInfo(int svid, int constellationType, float elevationDegrees, float azimuthDegrees, float cn0DbHz,
                         boolean hasAlmanac, boolean hasEphemeris, boolean usedInFix) {
        super(svid, constellationType, elevationDegrees, azimuthDegrees);
        this.cn0DbHz = cn0DbHz;
        this.hasAlmanac = hasAlmanac;
        this.hasEphemeris = hasEphemeris;
        this.usedInFix = usedInFix;
    }
}
