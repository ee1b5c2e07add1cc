package com.norvivia.zh132.entity;

/**
 * Kind of a transit line in a bus route.
 */
public enum BusType {
    bus,
    subway,
    railway
}
