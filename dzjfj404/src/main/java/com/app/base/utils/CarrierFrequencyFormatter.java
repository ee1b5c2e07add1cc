/*
 * Replacement for the maker's in-house GNSS helper (not served): the signal band a satellite's carrier frequency
 * belongs to (L1, L5, B1I, E5b ...), by constellation.
 */
package com.app.base.utils;

import android.location.GnssStatus;

import com.weltanor.dzjfj404.model.SatelliteInfo2;

public class CarrierFrequencyFormatter {

    /** The band label, "" when the frequency is not reported or matches no band of the constellation. */
    public static String getCarrierFrequencyValue(SatelliteInfo2 satellite) {
        // "" when the satellite reports no carrier frequency.
        if (!satellite.getHasCarrierFrequencyHz()) {
            return "";
        }
        // Hz to MHz, for example 1575420000 Hz gives 1575.42.
        double mhz = satellite.getCarrierFrequencyHz() / 1_000_000.0;
        switch (satellite.getType()) {
            case GnssStatus.CONSTELLATION_GPS:
                return band(mhz, 1575.42, "L1", 1227.60, "L2", 1176.45, "L5");
            case GnssStatus.CONSTELLATION_GLONASS:
                // FDMA: each satellite on its own channel around these centres
                if (mhz >= 1598 && mhz <= 1610) {
                    return "L1";
                }
                if (mhz >= 1242 && mhz <= 1252) {
                    return "L2";
                }
                return band(mhz, 1202.025, "L3");
            case GnssStatus.CONSTELLATION_BEIDOU:
                // B1C shares its 1575.42 centre with GPS L1, so which label a frequency gets
                // depends on the constellation.
                return band(mhz, 1561.098, "B1I", 1575.42, "B1C", 1176.45, "B2a", 1207.14, "B2I", 1268.52, "B3");
            case GnssStatus.CONSTELLATION_GALILEO:
                return band(mhz, 1575.42, "E1", 1176.45, "E5a", 1207.14, "E5b", 1278.75, "E6");
            case GnssStatus.CONSTELLATION_QZSS:
                return band(mhz, 1575.42, "L1", 1227.60, "L2", 1176.45, "L5", 1278.75, "L6");
            case GnssStatus.CONSTELLATION_IRNSS:
                return band(mhz, 1176.45, "L5", 2492.028, "S");
            case GnssStatus.CONSTELLATION_SBAS:
                return band(mhz, 1575.42, "L1", 1176.45, "L5");
            default:
                return "";
        }
    }

    /** The label of the centre frequency (MHz) within 1 MHz of mhz; pairs of centre, label. */
    private static String band(double mhz, Object... centresAndLabels) {
        for (int i = 0; i + 1 < centresAndLabels.length; i += 2) {
            // The first centre within 1 MHz (exclusive) wins. Centres must be written as double
            // literals: an int literal autoboxes to Integer and this cast throws
            // ClassCastException.
            if (Math.abs(mhz - (Double) centresAndLabels[i]) < 1.0) {
                return (String) centresAndLabels[i + 1];
            }
        }
        return "";
    }
}
