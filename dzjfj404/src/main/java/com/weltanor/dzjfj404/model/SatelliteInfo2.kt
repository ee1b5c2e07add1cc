/*
 * The constructor values drive generated equality. The carrier frequency and SBAS fields are
 * mutable and are excluded from equals and hashCode.
 */
package com.weltanor.dzjfj404.model

/**
 * 一颗卫星的状态（卫星信息页使用）
 */
data class SatelliteInfo2(
    val svid: Int,
    val type: Int,
    val elevationDegrees: Float,
    val azimuthDegrees: Float,
    val cn0DbHz: Float,
    val isHasAlmanacData: Boolean,
    val isHasEphemerisData: Boolean,
    val isUsedInFix: Boolean
) {
    var hasCarrierFrequencyHz: Boolean = false
    var carrierFrequencyHz: Float = 0f
    var sbasType: String? = null
}
