/*
 * Replacement for the maker's in-house orientation listener (not served), one class for both names: holds the
 * listener its callers set.
 */
package lib.map.core.sensor;

import android.content.Context;

public class MyOrientationListener {

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }

    private OnOrientationListener listener;

    public MyOrientationListener(Context context) {
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }
}
