package com.norvivia.zh132.entity;

/**
 * Location permission or GPS came back: the map asks for its position again.
 */
public class RefreshPositionEvent {
}
