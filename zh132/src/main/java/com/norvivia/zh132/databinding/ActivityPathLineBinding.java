/*
 * Carries the route planner layout's 44 views plus one nested binding as final fields that screen
 * code reads directly. The constructor takes them by position and stores each one in the field of
 * the same name. Most arguments share a type, so a swapped pair still compiles and silently puts a
 * view under the wrong field. Each field below names the slot and layout id it receives from the
 * concrete subclass.
 */
package com.norvivia.zh132.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the route planner's views under the single-letter names PathLineActivity reads (roles in the layout's ids). S is the included route sheet.
 */
public abstract class ActivityPathLineBinding extends ViewDataBinding {
    /**
     * Slot 30, id lvHistory.
     */
    @NonNull
    public final android.widget.ListView A;
    /**
     * Slot 26, id layToolbar.
     */
    @NonNull
    public final android.widget.LinearLayout B;
    /**
     * Slot 42, id sheetShadow.
     */
    @NonNull
    public final android.view.View C;
    /**
     * Slot 31, id tvNoHistory.
     */
    @NonNull
    public final android.widget.TextView D;
    /**
     * Slot 35, id tvNoCollect.
     */
    @NonNull
    public final android.widget.TextView E;
    /**
     * Slot 1, id ivBack.
     */
    @NonNull
    public final android.widget.ImageView F;
    /**
     * Slot 18, id mapView.
     */
    @NonNull
    public final com.amap.api.maps.MapView H;
    /**
     * Slot 38, id lvResult.
     */
    @NonNull
    public final com.norvivia.zh132.view.LoadMoreListView I;
    /**
     * Slot 23, id tvSetWork.
     */
    @NonNull
    public final android.widget.TextView J;
    /**
     * Slot 24, id tvGoWork.
     */
    @NonNull
    public final android.widget.TextView K;
    /**
     * Slot 20, id tvSetHome.
     */
    @NonNull
    public final android.widget.TextView L;
    /**
     * Slot 21, id tvGoHome.
     */
    @NonNull
    public final android.widget.TextView M;
    /**
     * Slot 8, id tvTabDrive.
     */
    @NonNull
    public final android.widget.TextView N;
    /**
     * Slot 11, id tvTabTransit.
     */
    @NonNull
    public final android.widget.TextView O;
    /**
     * Slot 14, id tvTabWalk.
     */
    @NonNull
    public final android.widget.TextView P;
    /**
     * Slot 28, id tvToolbarCollect.
     */
    @NonNull
    public final android.widget.TextView Q;
    /**
     * Slot 27, id tvToolbarHistory. In subclasses this field's name hides the resource class R, so
     * those must spell R out in full.
     */
    @NonNull
    public final android.widget.TextView R;
    /**
     * Slot 45, the binding object of the include hosted by q, not a view.
     */
    @NonNull
    public final BottomSheetNavigationBinding S;
    /**
     * Slot 43, id bottomSpace.
     */
    @NonNull
    public final android.view.View T;
    /**
     * Slot 36, id tvToMain.
     */
    @NonNull
    public final android.widget.TextView a;
    /**
     * Slot 37, id layResult.
     */
    @NonNull
    public final android.widget.LinearLayout b;
    /**
     * Slot 39, id layBus.
     */
    @NonNull
    public final android.widget.LinearLayout c;
    /**
     * Slot 34, id rvCollect.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView d;
    /**
     * Slot 2, id etStart.
     */
    @NonNull
    public final android.widget.EditText e;
    /**
     * Slot 4, id etEnd.
     */
    @NonNull
    public final android.widget.EditText f;
    /**
     * Slot 19, id layHistoryBlock.
     */
    @NonNull
    public final android.widget.LinearLayout g;
    /**
     * Slot 9, id lineDrive.
     */
    @NonNull
    public final android.view.View h;
    /**
     * Slot 12, id lineTransit.
     */
    @NonNull
    public final android.view.View i;
    /**
     * Slot 15, id lineWalk.
     */
    @NonNull
    public final android.view.View j;
    /**
     * Slot 6, id tvSwap.
     */
    @NonNull
    public final android.widget.TextView k;
    /**
     * Slot 25, id tvEditWork.
     */
    @NonNull
    public final android.widget.TextView l;
    /**
     * Slot 22, id tvEditHome.
     */
    @NonNull
    public final android.widget.TextView m;
    /**
     * Slot 3, id ivClearStart.
     */
    @NonNull
    public final android.widget.ImageView n;
    /**
     * Slot 5, id ivClearEnd.
     */
    @NonNull
    public final android.widget.ImageView o;
    /**
     * Slot 32, id tvClearHistory.
     */
    @NonNull
    public final android.widget.TextView p;
    /**
     * Slot 44, the FrameLayout with no id entry that hosts the included sheet.
     */
    @NonNull
    public final android.widget.FrameLayout q;
    /**
     * Slot 13, id tabWalk.
     */
    @NonNull
    public final android.widget.LinearLayout r;
    /**
     * Slot 10, id tabTransit.
     */
    @NonNull
    public final android.widget.LinearLayout s;
    /**
     * Slot 41, id tvNoData.
     */
    @NonNull
    public final android.widget.TextView t;
    /**
     * Slot 16, id focusOne.
     */
    @NonNull
    public final android.view.View u;
    /**
     * Slot 17, id focusTwo.
     */
    @NonNull
    public final android.view.View v;
    /**
     * Slot 29, id layHistory.
     */
    @NonNull
    public final android.widget.LinearLayout w;
    /**
     * Slot 33, id layCollect.
     */
    @NonNull
    public final android.widget.LinearLayout x;
    /**
     * Slot 7, id tabDrive.
     */
    @NonNull
    public final android.widget.LinearLayout y;
    /**
     * Slot 40, id lvBus.
     */
    @NonNull
    public final android.widget.ListView z;

    /**
     * S is the one argument that is a binding rather than a view. Every argument is stored as
     * given, purely by position, so callers must keep this A-to-z order.
     */
    public ActivityPathLineBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ListView A,
            android.widget.LinearLayout B,
            android.view.View C,
            android.widget.TextView D,
            android.widget.TextView E,
            android.widget.ImageView F,
            com.amap.api.maps.MapView H,
            com.norvivia.zh132.view.LoadMoreListView I,
            android.widget.TextView J,
            android.widget.TextView K,
            android.widget.TextView L,
            android.widget.TextView M,
            android.widget.TextView N,
            android.widget.TextView O,
            android.widget.TextView P,
            android.widget.TextView Q,
            android.widget.TextView R,
            BottomSheetNavigationBinding S,
            android.view.View T,
            android.widget.TextView a,
            android.widget.LinearLayout b,
            android.widget.LinearLayout c,
            androidx.recyclerview.widget.RecyclerView d,
            android.widget.EditText e,
            android.widget.EditText f,
            android.widget.LinearLayout g,
            android.view.View h,
            android.view.View i,
            android.view.View j,
            android.widget.TextView k,
            android.widget.TextView l,
            android.widget.TextView m,
            android.widget.ImageView n,
            android.widget.ImageView o,
            android.widget.TextView p,
            android.widget.FrameLayout q,
            android.widget.LinearLayout r,
            android.widget.LinearLayout s,
            android.widget.TextView t,
            android.view.View u,
            android.view.View v,
            android.widget.LinearLayout w,
            android.widget.LinearLayout x,
            android.widget.LinearLayout y,
            android.widget.ListView z) {
        super(bindingComponent, root, localFieldCount);
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.R = R;
        this.S = S;
        this.T = T;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
