package com.weltanor.dzjfj404.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same gap (in pixels) around every item of a grid or list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item gets half the gap on every side, so neighbours meet at the full space (10
        // gives 5 + 5) and the outer edges get only half.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
