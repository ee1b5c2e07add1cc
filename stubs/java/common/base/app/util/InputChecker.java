/*
 * Replacement for the maker's in-house helper library (not served): checks a registration form and tells the user
 * the first problem found.
 */
package common.base.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Toast;

public class InputChecker {

    /** True when the name and passwords are filled in, the two passwords match and the agreement is ticked. */
    public static boolean checkRegister(String name, String password, String password2, CheckBox agree, Context context) {
        String problem = null;
        if (TextUtils.isEmpty(name == null ? null : name.trim())) {
            problem = "请输入账号";
        } else if (TextUtils.isEmpty(password)) {
            problem = "请输入密码";
        } else if (TextUtils.isEmpty(password2)) {
            problem = "请再次输入密码";
        } else if (!password.equals(password2)) {
            problem = "两次输入的密码不一致";
        } else if (agree != null && !agree.isChecked()) {
            problem = "请同意和阅读用户协议";
        }
        if (problem != null) {
            ToastUtils.showToastText(context, problem, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
}
