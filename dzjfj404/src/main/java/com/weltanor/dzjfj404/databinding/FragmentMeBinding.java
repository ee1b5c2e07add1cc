/*
 * Holds typed references to five views of a layout: two clickable LinearLayouts, an ImageView, a
 * RelativeLayout and a name TextView.
 */
package com.weltanor.dzjfj404.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout httpClickLayout;
    @NonNull
    public final android.widget.LinearLayout sharedClickLayout;
    @NonNull
    public final android.widget.ImageView alg3Image;
    @NonNull
    public final android.widget.RelativeLayout loginNotVipLayout;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * All sixteen views are passed in by position from the subclass, but only clickHttp,
     * clickShared, imgAlg3, linLoginNotVip and tvName are kept. The rest are dropped after the
     * superclass call, so any view used through this binding must be one of these five fields.
     */
    public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout aboutCardView, android.widget.LinearLayout adLinearLayout
        , android.widget.LinearLayout cardFeekClick, android.widget.LinearLayout clickHttp
        , android.widget.LinearLayout clickLogOut, android.widget.LinearLayout clickOutLogin
        , android.widget.LinearLayout clickPrivacy, android.widget.LinearLayout clickShared
        , android.widget.ImageView imgAlg3, android.widget.LinearLayout lin
        , android.widget.LinearLayout lin2, android.widget.RelativeLayout linLoginNotVip
        , android.widget.LinearLayout relAlg2, android.widget.TextView tvLoginHeaderStatue
        , android.widget.TextView tvName, android.widget.TextView tvNotLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.httpClickLayout = clickHttp;
        this.sharedClickLayout = clickShared;
        this.alg3Image = imgAlg3;
        this.loginNotVipLayout = linLoginNotVip;
        this.nameText = tvName;
    }

}
