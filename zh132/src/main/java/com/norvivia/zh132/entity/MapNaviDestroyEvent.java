package com.norvivia.zh132.entity;

/**
 * A navigation screen closed: the route planner takes the navigator back.
 */
public class MapNaviDestroyEvent {
}
