/*
 * Glide bitmap transformation that rounds corners by a radius converted once from dp to pixels.
 * equals, hashCode and the disk cache key all derive from that pixel radius, so Glide caches its
 * results per radius.
 */
package com.weltanor.dzjfj404.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation giving an image rounded corners of the given radius in dp.
 */
public class GlideRectRound extends BitmapTransformation {
    private final int radius;

    public GlideRectRound(Context context, int radiusDp) {
        // For example, 8 dp at density 2.5 gives a radius of 20 px.
        this.radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRectRound && ((GlideRectRound) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return GlideRectRound.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the class name followed by the radius, so a different radius produces a
        // separate cached image.
        messageDigest.update((GlideRectRound.class.getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
