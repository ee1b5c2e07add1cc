/*
 * Wraps a BusStep from the map services library as a list row. The constructor copies the step's
 * segments into the inherited state, and six boolean flags mark the row's role.
 */
package com.norvivia.zh132.entity;

import com.amap.api.services.route.BusStep;

/**
 * One row of the transit details list: a step of the bus path, marked as start, end, walk, bus, railway or taxi.
 */
public class SchemeBusStep extends BusStep {
    private boolean isStart;
    private boolean isEnd;
    private boolean isWalk;
    private boolean isBus;
    private boolean isRailway;
    private boolean isTaxi;

    /**
     * A null step gives an empty row. These calls pass the step's walk, line list, railway and
     * taxi objects rather than booleans, so they reach BusStep's own setters. The six flags start
     * false and change only through their setters.
     */
    public SchemeBusStep(BusStep step) {
        if (step != null) {
            setWalk(step.getWalk());
            setBusLines(step.getBusLines());
            setRailway(step.getRailway());
            setTaxi(step.getTaxi());
        }
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isWalk() {
        return isWalk;
    }

    public void setWalk(boolean walk) {
        isWalk = walk;
    }

    public boolean isBus() {
        return isBus;
    }

    public void setBus(boolean bus) {
        isBus = bus;
    }

    public boolean isRailway() {
        return isRailway;
    }

    public void setRailway(boolean railway) {
        isRailway = railway;
    }

    public boolean isTaxi() {
        return isTaxi;
    }

    public void setTaxi(boolean taxi) {
        isTaxi = taxi;
    }
}
