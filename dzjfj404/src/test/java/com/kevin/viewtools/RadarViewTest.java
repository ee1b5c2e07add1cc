/*
 * Robolectric tests for RadarView's sizing rule and for where setData places satellites. The
 * drawing test passes a Canvas subclass that records the centre of each circle of radius 20, the
 * size the dots are drawn at, and checks those centres against the expected positions.
 */
package com.kevin.viewtools;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RadarViewTest {

    @Test
    public void radarIsASquareOfItsWidthAnd250WithoutALimit() {
        RadarView radar = new RadarView(RuntimeEnvironment.getApplication());
        // The height spec of 100 is ignored: with an exact width of 320, the view measures 320 by
        // 320.
        radar.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(320, radar.getMeasuredWidth());
        assertEquals(320, radar.getMeasuredHeight());
        // With no constraint in either direction, the view falls back to 250.
        radar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(250, radar.getMeasuredWidth());
    }

    @Test
    public void satellitesSetWithTheHeadingAreDrawnOverheadAtTheCentre() {
        RadarView radar = new RadarView(RuntimeEnvironment.getApplication());
        // The two satellites differ only in their third argument: 90 lands at the centre and 0
        // lands on the outer ring, 80 px to the right.
        SatelliteInfo overhead = new SatelliteInfo(12, 1, 90f, 90f);
        SatelliteInfo horizon = new SatelliteInfo(5, 1, 0f, 90f);
        radar.setData(30f, Arrays.asList(overhead, horizon));
        radar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Layout gives 200 by 200 bounds, so the centre is (100, 100) and the plot radius is 100 −
        // 20 = 80, which puts the horizon dot at (180, 100).
        radar.layout(0, 0, 200, 200);
        List<String> dots = new ArrayList<>();
        // The anonymous Canvas only listens in, and every call still draws through super.
        radar.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (radius == 20f) dots.add(cx + "," + cy);
                super.drawCircle(cx, cy, radius, paint);
            }
        });
        // the radius is 20 less than half the view: the horizon is 80 px from the centre
        assertEquals(Arrays.asList("100.0,100.0", "180.0,100.0"), dots);
    }
}
