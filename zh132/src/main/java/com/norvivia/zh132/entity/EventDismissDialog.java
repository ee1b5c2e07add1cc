package com.norvivia.zh132.entity;

/**
 * The map-layer dialog closed; tag 1 compass, 2 measure, 3 level, -1 plain dismiss.
 */
public class EventDismissDialog {
    private final int tag;

    public EventDismissDialog(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
