/*
 * Replacement for the maker's in-house helper (not served): checks the register form, toasting what is wrong.
 */
package base.main.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;

public class AppUtils {

    /** True when account and passwords are filled in, the passwords match and the agreement is ticked. */
    public static boolean checkRegisterInput(String account, String pwd, String pwd2, CheckBox agree, Context context) {
        String error = null;
        if (TextUtils.isEmpty(account)) {
            error = "请输入账号";
        } else if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
            error = "请输入密码";
        } else if (!pwd.equals(pwd2)) {
            error = "两次输入的密码不一致";
        } else if (agree == null || !agree.isChecked()) {
            error = "请阅读并同意用户协议和隐私政策";
        }
        if (error != null) {
            ToastUtils2.show(context, error);
            return false;
        }
        return true;
    }
}
