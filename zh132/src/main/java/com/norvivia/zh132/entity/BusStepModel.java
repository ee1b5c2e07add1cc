package com.norvivia.zh132.entity;

/**
 * Summary of a transit route: stations ("3站"), distance, time and walking distance, as display text.
 */
public class BusStepModel {
    private final String stationNum;
    private final String distance;
    private final String time;
    private final String walkDis;

    public BusStepModel(String stationNum, String distance, String time, String walkDis) {
        this.stationNum = stationNum;
        this.distance = distance;
        this.time = time;
        this.walkDis = walkDis;
    }

    public String getStationNum() {
        return stationNum;
    }

    public String getDistance() {
        return distance;
    }

    public String getTime() {
        return time;
    }

    public String getWalkDis() {
        return walkDis;
    }
}
