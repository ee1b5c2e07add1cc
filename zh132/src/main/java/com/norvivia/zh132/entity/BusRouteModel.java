package com.norvivia.zh132.entity;

/**
 * One line of a transit route as shown in the route chips: its name and kind.
 */
public class BusRouteModel {
    private final String routeName;
    private final BusType busType;

    public BusRouteModel(String routeName, BusType busType) {
        this.routeName = routeName;
        this.busType = busType;
    }

    public String getRouteName() {
        return routeName;
    }

    public BusType getBusType() {
        return busType;
    }
}
