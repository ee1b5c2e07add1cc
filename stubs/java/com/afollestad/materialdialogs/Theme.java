/* Replacement for material-dialogs 0.9.x (not served): light or dark dialog. */
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT, DARK
}
