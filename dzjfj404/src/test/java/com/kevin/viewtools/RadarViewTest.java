package com.kevin.viewtools;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Arrays;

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
        radar.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(320, radar.getMeasuredWidth());
        assertEquals(320, radar.getMeasuredHeight());
        radar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(250, radar.getMeasuredWidth());
    }

    @Test
    public void satellitesSetWithTheHeadingAreDrawn() {
        RadarView radar = new RadarView(RuntimeEnvironment.getApplication());
        SatelliteInfo gps = new SatelliteInfo(12, 1, 45f, 90f);
        radar.setData(30f, Arrays.asList(gps));
        radar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        radar.layout(0, 0, 200, 200);
        radar.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 200,
                android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals(1, radar.getSatelliteList().size());
    }
}
