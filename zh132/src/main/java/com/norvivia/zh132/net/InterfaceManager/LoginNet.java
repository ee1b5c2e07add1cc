package com.norvivia.zh132.net.InterfaceManager;

import com.norvivia.zh132.net.AppExecutors;
import com.norvivia.zh132.net.BaseDto;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.DataResponse;
import com.norvivia.zh132.net.HttpUtils;
import com.norvivia.zh132.net.common.CommonApiService;
import com.norvivia.zh132.net.common.dto.RegisterUserDto;
import com.norvivia.zh132.net.common.vo.LoginVO;
import com.norvivia.zh132.net.common.vo.UserFeatureVO;
import com.norvivia.zh132.net.event.AutoLoginEvent;
import com.norvivia.zh132.net.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Loading the server's configs and signing in, in the background; results land in CacheUtils and come back as
 * AutoLoginEvent.
 */
public class LoginNet {

    /**
     * Loads the configs into the login data; only a failure is told (AutoLoginEvent not successful).
     */
    public static void loadConfigs() {
        AppExecutors.runNetworkIO(() -> {
            // The response is never null, because HttpUtils answers failures with code -1.
            DataResponse<Map<String, String>> dataResponse = api().configs(new BaseDto());
            if (dataResponse.success() && dataResponse.getData() != null) {
                // Changes the shared login data in place, then sets it again so other threads see
                // it through the volatile field.
                LoginVO loginData = CacheUtils.getLoginData();
                loginData.setConfigs(dataResponse.getData());
                CacheUtils.setLoginData(loginData);
            } else {
                EventBus.getDefault().post(new AutoLoginEvent().setMsg(dataResponse.getMessage()));
            }
        });
    }

    /**
     * Signs in and saves the credentials; a refused sign-in forgets them and loads the configs alone.
     */
    public static void login(String account, String password) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginVO> dataResponse = api().login(new RegisterUserDto(account, password));
            if (dataResponse.success()) {
                // If a successful answer carries no data, the login data becomes an empty LoginVO.
                CacheUtils.setLoginData(dataResponse.getData());
                CacheUtils.setUserNamePassword(account, password);
            } else {
                // Clears the old login data first, so the configs that loadConfigs loads go into
                // the fresh object.
                CacheUtils.exitLogin();
                // Runs on another thread; the configs may arrive after the AutoLoginEvent below
                // has been posted.
                loadConfigs();
            }
            // Posted on both success and failure, from the network thread.
            EventBus.getDefault().post(new AutoLoginEvent().setSuccess(dataResponse.success()).setMsg(dataResponse.getMessage()));
        });
    }

    /**
     * Reloads the user's features (after a payment).
     */
    public static void resetLoginDate() {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<UserFeatureVO>> userFeatures = api().userFeatures(new BaseDto());
            // On failure the previous feature list is kept and nothing is posted.
            if (userFeatures.success()) {
                LoginVO loginData = CacheUtils.getLoginData();
                loginData.setUserFeatures(userFeatures.getData());
                CacheUtils.setLoginData(loginData);
            }
        });
    }

    /**
     * Cancels the signed-in account (the user types its name to confirm); on success the saved sign-in is
     * forgotten. The result comes back as BaseEvent.
     */
    public static void logoutAccount(String account) {
        AppExecutors.runNetworkIO(() -> {
            // Only the account name is sent; the password is left null.
            DataResponse<Object> dataResponse = api().deleteUserBySelf(new RegisterUserDto(account, null));
            if (dataResponse.success()) {
                CacheUtils.exitLogin();
                loadConfigs();
            }
            EventBus.getDefault().post(new BaseEvent().setSucceed(dataResponse.success()).setMsg(dataResponse.getMessage()));
        });
    }

    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }
}
