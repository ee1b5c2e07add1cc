/*
 * Holds typed references to a CompasPositionView and three TextViews.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPositionBinding extends ViewDataBinding {
    @NonNull
    public final com.weltanor.dzjfj404.view.CompasPositionView compassView;
    @NonNull
    public final android.widget.TextView strengthText;
    @NonNull
    public final android.widget.TextView strengthTextOne;
    @NonNull
    public final android.widget.TextView strengthTextTwo;

    /**
     * The subclass passes the four views by position, compass view first, and all four are stored.
     * Only the names change, for example tvStrength1 becomes strengthTextOne.
     */
    public FragmentPositionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weltanor.dzjfj404.view.CompasPositionView mCompassView
        , android.widget.TextView tvStrength, android.widget.TextView tvStrength1
        , android.widget.TextView tvStrength2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compassView = mCompassView;
        this.strengthText = tvStrength;
        this.strengthTextOne = tvStrength1;
        this.strengthTextTwo = tvStrength2;
    }

}
