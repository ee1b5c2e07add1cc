package com.norvivia.zh132.entity;

/**
 * The home or company place was set: the route planner refreshes its shortcuts.
 */
public class HomeSetEvent {
}
