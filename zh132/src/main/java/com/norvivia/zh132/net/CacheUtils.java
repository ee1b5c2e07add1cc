package com.norvivia.zh132.net;

import android.content.Context;

import com.norvivia.zh132.net.common.vo.LoginVO;
import com.norvivia.zh132.net.common.vo.UserFeatureVO;
import com.norvivia.zh132.net.constants.FeatureEnum;
import com.norvivia.zh132.net.util.SharePreferenceUtils;

/**
 * What the app keeps about the user: saved account and password, the login data (configs, features), the
 * VIP and free-use rules read from them, the last position and the chosen route.
 */
public class CacheUtils {
    /**
     * Holds the application context, not an activity, so keeping it in a static field outlives no
     * screen.
     */
    private static Context context;
    /**
     * Never null: exitLogin and setLoginData always put a fresh LoginVO in place. Writers in other
     * threads replace the whole reference, and volatile lets readers see the new one.
     */
    private static volatile LoginVO loginData = new LoginVO();
    /**
     * Kept only in memory; it goes back to 0 when the process restarts.
     */
    private static int routeID;

    /**
     * Sets up the app's store; call once from the Application.
     */
    public static void init(Context c) {
        // Must run before any other method here or any network call, because the store and the
        // server URL both depend on this context.
        context = c.getApplicationContext();
        SharePreferenceUtils.initSharePreference(context);
    }

    public static Context getContext() {
        return context;
    }

    public static UserPassword getUserPassword() {
        return new UserPassword((String) SharePreferenceUtils.get("user_name", ""),
                (String) SharePreferenceUtils.get("user_password", ""));
    }

    public static void setUserNamePassword(String userName, String password) {
        SharePreferenceUtils.put("user_name", userName);
        SharePreferenceUtils.put("user_password", password);
    }

    /**
     * Forgets the account: saved credentials and login data.
     */
    public static void exitLogin() {
        // Empty strings, not nulls, so getUserPassword keeps returning non-null values after
        // sign-out.
        setUserNamePassword("", "");
        loginData = new LoginVO();
    }

    public static LoginVO getLoginData() {
        return loginData;
    }

    public static void setLoginData(LoginVO data) {
        loginData = data == null ? new LoginVO() : data;
    }

    /**
     * Whether the user holds the feature now (bought, not expired).
     */
    public static boolean canUse(FeatureEnum feature) {
        if (loginData.getUserFeatures() == null) {
            return false;
        }
        for (UserFeatureVO userFeature : loginData.getUserFeatures()) {
            // A null expiry means the feature never expires. Otherwise the expiry is compared with
            // the current time in epoch milliseconds.
            if (userFeature.getFeature() == feature
                    && (userFeature.getExpireTime() == null || userFeature.getExpireTime() > System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the server's configs put the VIP features behind payment; without configs they are.
     */
    public static boolean isNeedPay() {
        return loginData.getConfigBoolean("need_pay", true);
    }

    /**
     * How many free uses the server's configs allow before payment; none without configs.
     */
    public static int getNumbers() {
        try {
            // A config value that is not a whole number counts as 0 free uses, the same as a
            // missing one.
            return Integer.parseInt(loginData.getConfig("free_numbers", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void setLongitude(String longitude) {
        SharePreferenceUtils.put("longitude", longitude);
    }

    public static void setLatitude(String latitude) {
        SharePreferenceUtils.put("latitude", latitude);
    }

    public static void setCity(String city) {
        SharePreferenceUtils.put("city", city);
    }

    public static int getrouteID() {
        return routeID;
    }

    public static void setrouteID(int id) {
        routeID = id;
    }

    /**
     * Saved account name and password; empty when none.
     */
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
}
