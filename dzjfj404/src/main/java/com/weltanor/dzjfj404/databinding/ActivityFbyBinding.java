/*
 * Base type for the decibel-meter layout binding. The constructor stores the six views it is given
 * in final fields, where the screen's code reads and updates them.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the decibel meter: arc progress, the three dB texts, the wave view and the start/stop button.
 */
public abstract class ActivityFbyBinding extends ViewDataBinding {
    @NonNull
    public final com.github.ring.CircleProgress circleProgress;
    @NonNull
    public final android.widget.TextView kqText;
    @NonNull
    public final android.widget.TextView maxValueText;
    @NonNull
    public final android.widget.TextView minValueText;
    @NonNull
    public final android.widget.TextView noiseValueText;
    @NonNull
    public final com.yyddjifejinzg344.jinzg344.view.RecordWaveView waveView;

    /**
     * Arguments come in field-name order, not slot order. The subclass passes slot 1 as
     * circleProgress, slot 6 as kqText and slot 2 as noiseValueText, so a reordering here must be
     * mirrored there.
     */
    public ActivityFbyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.ring.CircleProgress circleProgress
        , android.widget.TextView kqText
        , android.widget.TextView maxValueText
        , android.widget.TextView minValueText
        , android.widget.TextView noiseValueText
        , com.yyddjifejinzg344.jinzg344.view.RecordWaveView waveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.kqText = kqText;
        this.maxValueText = maxValueText;
        this.minValueText = minValueText;
        this.noiseValueText = noiseValueText;
        this.waveView = waveView;
    }
}
