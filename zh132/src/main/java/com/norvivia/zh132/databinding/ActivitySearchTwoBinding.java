/*
 * Holds public final references to a text input, two images, a list view, a recycler view, a
 * load-more list and several layouts, so callers can reach them without lookups. The Impl subclass
 * calls the constructor once with views cast from its mapped array, and callers then read the
 * fields directly.
 */
package com.norvivia.zh132.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivia.zh132.view.LoadMoreListView;

public abstract class ActivitySearchTwoBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so any widget at this slot passes the cast in the subclass.
     */
    @NonNull
    public final View alginView;
    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final LinearLayout cardResult;
    @NonNull
    public final EditText addressEdit;
    @NonNull
    public final ImageView clickFinishImage;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final LinearLayout noHistoryLayout;
    @NonNull
    public final ListView historyList;
    @NonNull
    public final RecyclerView resultRecyclerView;
    /**
     * LoadMoreListView is a project type, so the layout must declare that class at this slot for
     * the subclass cast to succeed.
     */
    @NonNull
    public final LoadMoreListView searchListView;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final LinearLayout cleanAllLayout;
    @NonNull
    public final TextView searchText;

    /**
     * Parameter order must match the subclass call exactly. Several parameters share a type
     * (LinearLayout, ImageView, RelativeLayout, TextView), so reordering two of them would swap
     * views without any cast failing.
     */
    public ActivitySearchTwoBinding(Object bindingComponent, View root, int localFieldCount,
                                       View alginView, TextView algintTwoText, LinearLayout bannerLayout, LinearLayout cardResult,
                                       EditText addressEdit, ImageView clickFinishImage, ImageView clearImage, LinearLayout noDataLayout,
                                       LinearLayout noHistoryLayout, ListView historyList, RecyclerView resultRecyclerView,
                                       LoadMoreListView searchListView, RelativeLayout searchLayout, RelativeLayout titleLayout,
                                       LinearLayout cleanAllLayout, TextView searchText) {
        // ViewDataBinding gets the root and local field count first, as Java requires, before any
        // final field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.alginView = alginView;
        this.bannerLayout = bannerLayout;
        this.cardResult = cardResult;
        this.addressEdit = addressEdit;
        this.clickFinishImage = clickFinishImage;
        this.clearImage = clearImage;
        this.noDataLayout = noDataLayout;
        this.noHistoryLayout = noHistoryLayout;
        this.historyList = historyList;
        this.resultRecyclerView = resultRecyclerView;
        this.searchListView = searchListView;
        this.searchLayout = searchLayout;
        this.cleanAllLayout = cleanAllLayout;
        this.searchText = searchText;
    }
}
