package com.norvivia.zh132.entity;

/**
 * Asks the route planner to take the default start and end places.
 */
public class EventModelSetLine {
}
