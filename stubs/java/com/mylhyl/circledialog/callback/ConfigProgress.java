/* Replacement for circledialog 5.x (not served): hook to adjust the progress settings. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ProgressParams;

public interface ConfigProgress {
    void onConfig(ProgressParams params);
}
