/*
 * Holds the main screen's pager, two tab groups each made of a container, icon and label, and the
 * btnMine TextView. A subclass passes every view in once, and the fields never change.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the main screen's pager and bottom tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnMine;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.ImageView ivHome;
    @NonNull
    public final android.widget.LinearLayout tabCollect;
    @NonNull
    public final android.widget.LinearLayout tabHome;
    @NonNull
    public final android.widget.TextView tvCollect;
    @NonNull
    public final android.widget.TextView tvHome;
    /**
     * Only the pager is held here. This binding sets no adapter and no pages.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Parameters are in alphabetical order. The two ImageView, two LinearLayout and three TextView
     * parameters must not be swapped, because a swapped pair compiles but binds the wrong views.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView btnMine,
            android.widget.ImageView ivCollect,
            android.widget.ImageView ivHome,
            android.widget.LinearLayout tabCollect,
            android.widget.LinearLayout tabHome,
            android.widget.TextView tvCollect,
            android.widget.TextView tvHome,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.btnMine = btnMine;
        this.ivCollect = ivCollect;
        this.ivHome = ivHome;
        this.tabCollect = tabCollect;
        this.tabHome = tabHome;
        this.tvCollect = tvCollect;
        this.tvHome = tvHome;
        this.viewPager = viewPager;
    }
}
