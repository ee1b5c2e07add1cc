/*
 * Draws a compass dial. setDegree stores the heading and redraws the view. onDraw paints a fixed
 * pointer above the ring, then rotates the canvas by minus the heading, so the ring, ticks and
 * direction labels turn while the pointer stays.
 */
package com.weltanor.dzjfj404.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial of the position tab: the ring and its N/E/S/W marks turn against the heading, the
 * pointer at the top stays, so it points along the phone.
 */
public class CompasPositionView extends View {
    private static final String[] DIRECTIONS = {"北", "东", "南", "西"};
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float degree;

    public CompasPositionView(Context context) {
        this(context, null);
    }

    public CompasPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.parseColor("#707070"));
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        pointerPaint.setColor(Color.parseColor("#0070ff"));
    }

    /** The heading in degrees from north (0..360). */
    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    public float getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The ring takes 85% of the smaller half-size, which leaves room above it for the pointer;
        // a zero-sized view draws nothing.
        float r = Math.min(cx, cy) * 0.85f;
        if (r <= 0) return;
        Path pointer = new Path();
        // The pointer's tip sits above the ring by 0.6 of the text size, and its base, 0.12r wide,
        // rests on the ring.
        pointer.moveTo(cx, cy - r - textPaint.getTextSize() * 0.6f);
        pointer.lineTo(cx - r * 0.06f, cy - r);
        pointer.lineTo(cx + r * 0.06f, cy - r);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
        canvas.save();
        // Rotating by -degree keeps the dial's north at the top for heading 0 and moves it to the
        // left for heading 90.
        canvas.rotate(-degree, cx, cy);
        canvas.drawCircle(cx, cy, r, ringPaint);
        for (int i = 0; i < 72; i++) {
            // There are 72 ticks spaced 5 degrees apart. Every 18th tick, at 0, 90, 180 and 270
            // degrees, is longest, the even ones every 10 degrees are medium, and the rest are
            // short; i = 36 gives the long south tick.
            float len = i % 18 == 0 ? r * 0.12f : i % 2 == 0 ? r * 0.07f : r * 0.04f;
            canvas.drawLine(cx, cy - r, cx, cy - r + len, ringPaint);
            canvas.rotate(5, cx, cy);
        }
        for (int i = 0; i < 4; i++) {
            // Labels run north, east, south, west, 90 degrees apart and 0.7r from the center; only
            // north is drawn in red.
            textPaint.setColor(i == 0 ? Color.RED : Color.parseColor("#333333"));
            canvas.drawText(DIRECTIONS[i], cx, cy - r * 0.7f, textPaint);
            canvas.rotate(90, cx, cy);
        }
        canvas.restore();
    }
}
