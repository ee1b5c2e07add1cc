/*
 * Holds the user centre views, one public final field each, filled once by the subclass
 * constructor and never reassigned. Entry rows are LinearLayout containers. The name and VIP-state
 * labels and the VIP and logout actions are TextViews. This class sets no text and no listeners on
 * any of them.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the user centre: the login / VIP header and one row per entry (about, feedback, settings, share, agreements, clear data, cancel account), log out and the ad container.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {
    /**
     * This binding adds nothing to the ad container.
     */
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.TextView btnLogout;
    @NonNull
    public final android.widget.TextView btnVip;
    @NonNull
    public final android.widget.LinearLayout layAbout;
    @NonNull
    public final android.widget.LinearLayout layCancelAccount;
    @NonNull
    public final android.widget.LinearLayout layClearData;
    @NonNull
    public final android.widget.LinearLayout layFeedback;
    @NonNull
    public final android.widget.LinearLayout layPrivacy;
    @NonNull
    public final android.widget.LinearLayout laySetting;
    @NonNull
    public final android.widget.LinearLayout layShare;
    @NonNull
    public final android.widget.LinearLayout layUser;
    @NonNull
    public final android.widget.LinearLayout layUserAgreement;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvVipState;

    /**
     * There are ten LinearLayout and four TextView parameters, in alphabetical order. A swapped
     * same-typed pair compiles but binds the wrong views, so callers must keep this order.
     * localFieldCount goes to the base class to size its table of observed fields.
     */
    public ActivityMineBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout adLayout,
            android.widget.TextView btnLogout,
            android.widget.TextView btnVip,
            android.widget.LinearLayout layAbout,
            android.widget.LinearLayout layCancelAccount,
            android.widget.LinearLayout layClearData,
            android.widget.LinearLayout layFeedback,
            android.widget.LinearLayout layPrivacy,
            android.widget.LinearLayout laySetting,
            android.widget.LinearLayout layShare,
            android.widget.LinearLayout layUser,
            android.widget.LinearLayout layUserAgreement,
            android.widget.TextView tvUserName,
            android.widget.TextView tvVipState) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.btnLogout = btnLogout;
        this.btnVip = btnVip;
        this.layAbout = layAbout;
        this.layCancelAccount = layCancelAccount;
        this.layClearData = layClearData;
        this.layFeedback = layFeedback;
        this.layPrivacy = layPrivacy;
        this.laySetting = laySetting;
        this.layShare = layShare;
        this.layUser = layUser;
        this.layUserAgreement = layUserAgreement;
        this.tvUserName = tvUserName;
        this.tvVipState = tvVipState;
    }
}
