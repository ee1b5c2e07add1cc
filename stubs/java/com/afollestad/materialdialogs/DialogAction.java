/* Replacement for material-dialogs 0.9.x (needs the old support library, not served): which button. */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
