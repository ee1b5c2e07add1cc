/*
 * Plain mutable record with a getter and setter per field. The setters accept any value, including
 * null names and out-of-range coordinates.
 */
package com.norvivia.zh132.entity;

/**
 * One planned route of the history: start and end names, positions and addresses, and when it was planned.
 */
public class RouteHistoryBean {
    /**
     * The start fields form a group of name, latitude, longitude and address, and the end fields
     * below mirror it.
     */
    private String nameStart;
    /**
     * Coordinates are plain doubles with no range check. An unset one stays 0.0, which is also a
     * valid position, so 0.0 alone does not mark a missing point.
     */
    private double latStart;
    private double lngStart;
    private String addressStart;
    private String nameEnd;
    private double latEnd;
    private double lngEnd;
    private String addressEnd;
    /**
     * Stays 0 until setTime is called; the class neither fills it in nor sorts by it.
     */
    private long time;

    public String getNameStart() {
        return nameStart;
    }

    public void setNameStart(String nameStart) {
        this.nameStart = nameStart;
    }

    public double getLatStart() {
        return latStart;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public double getLngStart() {
        return lngStart;
    }

    public void setLngStart(double lngStart) {
        this.lngStart = lngStart;
    }

    public String getAddressStart() {
        return addressStart;
    }

    public void setAddressStart(String addressStart) {
        this.addressStart = addressStart;
    }

    public String getNameEnd() {
        return nameEnd;
    }

    public void setNameEnd(String nameEnd) {
        this.nameEnd = nameEnd;
    }

    public double getLatEnd() {
        return latEnd;
    }

    public void setLatEnd(double latEnd) {
        this.latEnd = latEnd;
    }

    public double getLngEnd() {
        return lngEnd;
    }

    public void setLngEnd(double lngEnd) {
        this.lngEnd = lngEnd;
    }

    public String getAddressEnd() {
        return addressEnd;
    }

    public void setAddressEnd(String addressEnd) {
        this.addressEnd = addressEnd;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
