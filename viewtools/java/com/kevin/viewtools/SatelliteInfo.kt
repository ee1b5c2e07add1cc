package com.kevin.viewtools

/**
 * One satellite as the radar and compass views draw it: its PRN, its constellation type
 * (GnssStatus.CONSTELLATION_*: 1 GPS, 3 GLONASS, 5 BeiDou), elevation and azimuth in degrees.
 */
open class SatelliteInfo(
    private val svid: Int,
    private val constellationType: Int,
    private val elevationDegrees: Float,
    private val azimuthDegrees: Float
) {
    /**
     * All four values are fixed at construction. prn() returns the svid as given.
     */
    fun prn(): Int = svid

    fun type(): Int = constellationType

    fun elevation(): Float = elevationDegrees

    fun azimuth(): Float = azimuthDegrees
}
