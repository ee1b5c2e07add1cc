package com.norvivia.zh132.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the items of a grid (half the space on each side of every item).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int spacePx) {
        this.space = spacePx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving drops the odd pixel. For example, 9 gives 4 on each side, so neighbours
        // sit 8 apart, and edge items get only 4 toward the parent.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
