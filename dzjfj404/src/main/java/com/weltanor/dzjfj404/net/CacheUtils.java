/*
 * Keeps the current login data in memory and mirrors it as JSON in private SharedPreferences, next
 * to the saved account name and password. init must run first: it opens the preferences and
 * restores the saved login data. getLoginData and setLoginData replace a null with an empty
 * LoginVO, so readers never see null. Config lookups and feature checks all read through
 * getLoginData.
 */
package com.weltanor.dzjfj404.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltanor.dzjfj404.net.common.vo.LoginVO;
import com.weltanor.dzjfj404.net.common.vo.UserFeatureVO;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;
import com.weltanor.dzjfj404.net.util.GsonUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 登录数据（用户、服务器配置、功能权益）与保存的账号密码，持久化在 SharedPreferences
 */
public class CacheUtils {
    /** 服务器配置：是否需要付费（"true"/"false"，未取到配置时按需要付费） */
    public static final String CONFIG_NEED_PAY = "need_pay";
    /** 服务器配置：付费功能的免费试用次数 */
    public static final String CONFIG_FREE_NUMBERS = "free_numbers";

    /** 配置已加载或正在加载 */
    public static AtomicBoolean isLoginSuccess = new AtomicBoolean(false);

    private static SharedPreferences preferences;
    private static volatile LoginVO loginData;

    public static class UserPassword {
        private final String userName;
        private final String password;

        public UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("cache_utils", Context.MODE_PRIVATE);
        LoginVO saved = GsonUtil.fromJson(preferences.getString("login_data", null), LoginVO.class);
        loginData = saved != null ? saved : new LoginVO();
    }

    public static LoginVO getLoginData() {
        // Lazily creates an empty object if init has not run yet.
        if (loginData == null) loginData = new LoginVO();
        return loginData;
    }

    public static void setLoginData(LoginVO data) {
        loginData = data != null ? data : new LoginVO();
        if (preferences != null) preferences.edit().putString("login_data", GsonUtil.toJson(loginData)).apply();
    }

    public static void setUserNamePassword(String account, String password) {
        // This uses preferences directly, so calling it or exitLogin before init fails with a
        // NullPointerException.
        preferences.edit().putString("user_name", account).putString("password", password).apply();
    }

    public static UserPassword getUserPassword() {
        return preferences == null ? new UserPassword(null, null)
                : new UserPassword(preferences.getString("user_name", null), preferences.getString("password", null));
    }

    /**
     * 退出登录：清除账号密码、用户与权益，保留服务器配置
     */
    public static void exitLogin() {
        preferences.edit().remove("user_name").remove("password").apply();
        LoginVO data = new LoginVO();
        data.setConfigs(getLoginData().getConfigs());
        setLoginData(data);
    }

    public static String getConfig(String key, String def) {
        return getLoginData().getConfig(key, def);
    }

    public static boolean isNeedPay() {
        // Only the exact string "false" turns payment off. A missing key gives "true", and "False"
        // or "0" still mean payment is needed.
        return !"false".equals(getConfig(CONFIG_NEED_PAY, "true"));
    }

    public static int getNumbers() {
        try {
            // A missing key gives 0, and a non-numeric value such as "3x" is caught and also gives
            // 0.
            return Integer.parseInt(getConfig(CONFIG_FREE_NUMBERS, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 用户是否拥有未过期、未用完的该功能
     */
    public static boolean canUse(FeatureEnum feature) {
        if (getLoginData().getUserFeatures() == null) return false;
        for (UserFeatureVO vo : getLoginData().getUserFeatures()) {
            // An entry passes when its feature equals the enum constant's name and each active
            // limit holds. Expiry limited to a past time fails, while an unlimited amount with
            // balance 0 still passes. The first passing entry returns true.
            if (feature.name().equals(vo.getFeature())
                    && (!vo.isLimitExpireTime() || vo.getExpireTime() > System.currentTimeMillis())
                    && (!vo.isLimitAmount() || vo.getBalance() > 0)) {
                return true;
            }
        }
        return false;
    }
}
