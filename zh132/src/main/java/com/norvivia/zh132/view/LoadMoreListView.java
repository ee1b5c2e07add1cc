/*
 * Watches its own scrolling and calls the listener once when the last item comes into view. The
 * `loading` flag then blocks further calls until the caller calls loadComplete(). Nothing fires
 * unless setCanLoad(true) was called and a listener is set. A caller therefore has to call
 * loadComplete() after each page and can stop paging with setCanLoad(false).
 */
package com.norvivia.zh132.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks for the next page when it is scrolled to its last item.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    // 是否允许加载更多
    private boolean canLoad;
    // 正在加载，等待 loadComplete
    private boolean loading;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to itself. Any later setOnScrollListener call on this view replaces it
        // and switches load-more off.
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    public void loadComplete() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滑到最后一项时加载下一页
        if (canLoad && !loading && onLoadMoreListener != null && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // The flag is set before the callback, so a scroll event raised while onLoadMore runs
            // cannot start a second load.
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
