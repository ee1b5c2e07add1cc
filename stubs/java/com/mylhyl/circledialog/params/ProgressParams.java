/* Replacement for circledialog 5.x (not served): progress settings. */
package com.mylhyl.circledialog.params;

public class ProgressParams {
    public static final int STYLE_HORIZONTAL = 0;
    public static final int STYLE_SPINNER = 1;

    public int style = STYLE_HORIZONTAL;
    public int max;
    public int progress;
    /** Text under the progress bar. */
    public String text = "";
    /** Tint of the spinning (indeterminate) bar, 0 for the theme's. */
    public int indeterminateColor;
}
