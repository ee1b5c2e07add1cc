/*
 * Replacement for the maker's in-house NMEA helper (not served): altitude from GGA/GNS, dilution of precision from
 * GSA, and the SBAS system a satellite number belongs to.
 */
package com.app.base.utils;

public class NmeaParser {

    /** PDOP, HDOP and VDOP of one GSA sentence. */
    public static class DilutionOfPrecision {
        public final double positionDop;
        public final double horizontalDop;
        public final double verticalDop;

        public DilutionOfPrecision(double positionDop, double horizontalDop, double verticalDop) {
            this.positionDop = positionDop;
            this.horizontalDop = horizontalDop;
            this.verticalDop = verticalDop;
        }
    }

    /** Fields of a sentence, checksum removed. */
    private static String[] fields(String sentence) {
        String s = sentence.trim();
        int star = s.indexOf('*');
        if (star >= 0) {
            s = s.substring(0, star);
        }
        return s.split(",", -1);
    }

    private static Double number(String[] f, int i) {
        if (i >= f.length || f[i].isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(f[i]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Altitude above mean sea level in metres from a GGA or GNS sentence, null when it has none. */
    public static Double parseAltitude(String sentence) {
        if (sentence == null) {
            return null;
        }
        String[] f = fields(sentence);
        if (f[0].endsWith("GGA") || f[0].endsWith("GNS")) {
            return number(f, 9);
        }
        return null;
    }

    /** PDOP/HDOP/VDOP from a GSA sentence, null when any is missing. */
    public static DilutionOfPrecision parseDilutionOfPrecision(String sentence) {
        if (sentence == null) {
            return null;
        }
        String[] f = fields(sentence);
        if (!f[0].endsWith("GSA")) {
            return null;
        }
        Double p = number(f, 15);
        Double h = number(f, 16);
        Double v = number(f, 17);
        if (p == null || h == null || v == null) {
            return null;
        }
        return new DilutionOfPrecision(p, h, v);
    }

    /** The augmentation system broadcasting on an SBAS satellite number (PRN 120-158); "" when not known. */
    public static String getSbasType(int svid) {
        switch (svid) {
            case 131: case 133: case 135: case 138:
                return "WAAS";
            case 120: case 121: case 123: case 124: case 126: case 136:
                return "EGNOS";
            case 129: case 137:
                return "MSAS";
            case 127: case 128: case 132:
                return "GAGAN";
            case 125: case 140: case 141:
                return "SDCM";
            case 130: case 143: case 144:
                return "BDSBAS";
            default:
                return "";
        }
    }
}
