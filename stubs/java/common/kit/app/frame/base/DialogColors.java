/* Replacement for the maker's in-house UI library (not served): the dialogs' colours. */
package common.kit.app.frame.base;

import android.graphics.Color;

public class DialogColors {
    public static final int BACKGROUND = Color.WHITE;
}
