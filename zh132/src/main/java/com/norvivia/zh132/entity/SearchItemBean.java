package com.norvivia.zh132.entity;

import androidx.annotation.DrawableRes;

/**
 * One quick keyword of the search screen: its text and icon.
 */
public class SearchItemBean {
    /**
     * Public and mutable; the list holds these directly.
     */
    public String title;
    /**
     * Must be a drawable resource id, not a raw colour or view id.
     */
    @DrawableRes
    public int icon;

    public SearchItemBean(String title, @DrawableRes int icon) {
        this.title = title;
        this.icon = icon;
    }
}
