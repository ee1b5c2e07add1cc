/*
 * Rounds bitmap corners for Glide, using a radius given in dp that is converted to pixels once at
 * construction. equals, hashCode and the disk cache key are all built from the class ID and the
 * pixel radius. As a result, Glide treats two instances with the same pixel radius as the same
 * transformation and caches one result per radius.
 */
package com.norvivia.zh132.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation with rounded corners; the radius is given in dp.
 */
public class GlideRectRound extends BitmapTransformation {
    private static final String ID = "com.norvivia.zh132.view.GlideRectRound";

    private final int radiusPx;

    public GlideRectRound(Context context, int radiusDp) {
        // For example, 8 dp at density 3.0 gives `Math.round(24.0)`, which is 24 px.
        this.radiusPx = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares pixels, not dp, so instances created with equal dp values on screens
        // of different density are not equal.
        return o instanceof GlideRectRound && ((GlideRectRound) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change whenever equals would, or cached bitmaps with a different radius
        // would be reused.
        messageDigest.update((ID + radiusPx).getBytes(StandardCharsets.UTF_8));
    }
}
