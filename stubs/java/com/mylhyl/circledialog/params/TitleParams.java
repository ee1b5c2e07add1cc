/* Replacement for circledialog 5.x (not served): title settings. */
package com.mylhyl.circledialog.params;

public class TitleParams {
    public String text;
    /** A line under the title. */
    public boolean isShowBottomDivider;
}
