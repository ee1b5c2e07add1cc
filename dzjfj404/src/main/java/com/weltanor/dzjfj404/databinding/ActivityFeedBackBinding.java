/*
 * Base type for the feedback layout binding. It stores the four views handed to its constructor
 * and exposes the view found by id commIt as commitButton.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the feedback form: text, character count, submit button (id commIt) and the ad container.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.TextView commitButton;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.EditText remarkEditText;

    /**
     * The commIt parameter receives slot 3 from the subclass, which is the view mapped from
     * R.id.commIt. It is stored under the field name commitButton, so trace its uses by that name.
     */
    public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout
        , android.widget.TextView commIt
        , android.widget.TextView countText
        , android.widget.EditText remarkEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.commitButton = commIt;
        this.countText = countText;
        this.remarkEditText = remarkEditText;
    }
}
