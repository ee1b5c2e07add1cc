/* Replacement for circledialog 5.x (not served): button callback; true closes the dialog. */
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnButtonClickListener {
    boolean onClick(View v);
}
