/*
 * Replacement for the maker's in-house recording wave view (not served): a moving wave whose height follows the
 * level (1..6) its listener gives, redrawn while the view is shown.
 */
package com.yyddjifejinzg344.jinzg344.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RecordWaveView extends View {

    public interface WaveValueListener {
        int getValue();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private WaveValueListener ampListener;
    private float phase;

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#0066FF"));
    }

    public void setAmpListener(WaveValueListener listener) {
        ampListener = listener;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        int level = ampListener == null ? 1 : Math.max(0, Math.min(6, ampListener.getValue()));
        float amp = h / 2f * level / 6f;
        path.reset();
        for (int x = 0; x <= w; x += 4) {
            float y = (float) (h / 2f + amp * Math.sin(x * 4 * Math.PI / w + phase));
            if (x == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
        phase += 0.3f;
        if (isShown()) postInvalidateDelayed(50);
    }
}
