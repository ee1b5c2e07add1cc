/*
 * Replacement for the CircleProgress arc view library (not served): an arc of 360° less the disabled angle from the
 * start angle, filled in proportion to progress/max (max from android:max, default 100). Called members only.
 */
package com.github.ring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;
    private int disableAngle;
    private int startAngle = -90;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            maxProgress = Math.max(1, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100));
        }
        float width = 10 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(width);
        ringPaint.setColor(Color.parseColor("#DDE6F5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setColor(Color.parseColor("#0066FF"));
    }

    public void setDisableAngle(int angle) {
        disableAngle = Math.max(0, Math.min(360, angle));
        invalidate();
    }

    public CircleProgress setStartAngle(int angle) {
        startAngle = angle;
        invalidate();
        return this;
    }

    public CircleProgress setRound(boolean round) {
        Paint.Cap cap = round ? Paint.Cap.ROUND : Paint.Cap.BUTT;
        ringPaint.setStrokeCap(cap);
        progressPaint.setStrokeCap(cap);
        invalidate();
        return this;
    }

    public void setProgress(int value) {
        progress = Math.max(0, Math.min(maxProgress, value));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half, top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        float sweep = 360 - disableAngle;
        canvas.drawArc(oval, startAngle, sweep, false, ringPaint);
        canvas.drawArc(oval, startAngle, sweep * progress / maxProgress, false, progressPaint);
    }
}
