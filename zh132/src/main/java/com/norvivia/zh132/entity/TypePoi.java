package com.norvivia.zh132.entity;

/**
 * Kind of a place: a plain point, a bus station or a subway station.
 */
public enum TypePoi {
    POINT,
    BUS_STATION,
    SUBWAY_STATION
}
