/*
 * Runs CompassView under Robolectric. One test checks that locking freezes the heading and
 * unlocking lets it change again. The other checks that measuring produces a square of the smaller
 * side.
 */
package com.kevin.viewtools;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompassViewTest {

    @Test
    public void lockedCompassKeepsItsHeading() {
        CompassView compass = new CompassView(RuntimeEnvironment.getApplication());
        compass.setDegree(90f);
        compass.setLock(true);
        compass.setDegree(180f);
        // While locked, setDegree(180) is ignored, so the heading stays at 90.
        assertEquals(90f, compass.getDegree(), 0f);
        compass.setLock(false);
        compass.setDegree(180f);
        assertEquals(180f, compass.getDegree(), 0f);
    }

    @Test
    public void measuresToASquareOfTheSmallerSide() {
        CompassView compass = new CompassView(RuntimeEnvironment.getApplication());
        // The width may be up to 400 and the height must be exactly 300. The view picks 300 for
        // both sides, the smaller of the two.
        compass.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(300, compass.getMeasuredWidth());
        assertEquals(300, compass.getMeasuredHeight());
    }
}
