/*
 * Runs account operations on the network executor: loading configs, logging in, deleting the
 * account, registering and reloading user features. Each one makes a blocking call to
 * CommonApiService through HttpUtils and reports its outcome by posting an EventBus event instead
 * of returning a value. Login, config and feature results are merged into the LoginVO cached by
 * CacheUtils and written back with setLoginData. A failed login clears that cache and then calls
 * loadConfigs, which is guarded by the shared CacheUtils.isLoginSuccess flag.
 */
package com.weltanor.dzjfj404.net.InterfaceManager;

import com.weltanor.dzjfj404.net.ApiResponse;
import com.weltanor.dzjfj404.net.AppExecutors;
import com.weltanor.dzjfj404.net.BaseDto;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.DataResponse;
import com.weltanor.dzjfj404.net.HttpUtils;
import com.weltanor.dzjfj404.net.common.CommonApiService;
import com.weltanor.dzjfj404.net.common.dto.DeleteUserBySelfDto;
import com.weltanor.dzjfj404.net.common.dto.RegisterUserDto;
import com.weltanor.dzjfj404.net.common.vo.LoginVO;
import com.weltanor.dzjfj404.net.common.vo.UserFeatureVO;
import com.weltanor.dzjfj404.net.event.AutoLoginEvent;
import com.weltanor.dzjfj404.net.event.DeleteUserEvent;
import com.weltanor.dzjfj404.net.event.RegEvent;
import com.weltanor.dzjfj404.net.event.ResetLoginEvent;
import com.weltanor.dzjfj404.net.util.RSAUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class LoginNet {

    public static void loadConfigs() {
        AppExecutors.runNetworkIO(() -> {
            // 如果已经在加载配置了，后面的就不要触发动作了
            if (CacheUtils.isLoginSuccess.compareAndSet(false, true)) {
                DataResponse<Map<String, String>> dataResponse = HttpUtils.getInstance().getService(CommonApiService.class).configs(new BaseDto());
                if (dataResponse.success() && dataResponse.getData() != null) {
                    // The cached LoginVO is read, its configs are replaced, and the same object is
                    // stored again, so other cached fields are kept.
                    LoginVO loginData = CacheUtils.getLoginData();
                    loginData.setConfigs(dataResponse.getData());
                    CacheUtils.setLoginData(loginData);

                } else if (900 == dataResponse.getCode()) {
                    // Code 900 and every other failure act the same way: post an AutoLoginEvent
                    // with the server message and reopen the guard.
                    EventBus.getDefault().post(new AutoLoginEvent().setMsg(dataResponse.getMessage()));
                    CacheUtils.isLoginSuccess.set(false);
                } else {
                    EventBus.getDefault().post(new AutoLoginEvent().setMsg(dataResponse.getMessage()));
                    CacheUtils.isLoginSuccess.set(false);
                }
            }
        });
    }

    public static void login(String account, String password) {
        AppExecutors.runNetworkIO(() -> {
            try {
                // Only the RSA-encrypted values are sent, while the plain account and password are
                // what get cached on success.
                String accountEncode = RSAUtil.encrypt(account);
                String passwordEncode = RSAUtil.encrypt(password);
                DataResponse<LoginVO> dataResponse = HttpUtils.getInstance().getService(CommonApiService.class).loginNew(new RegisterUserDto(accountEncode, passwordEncode));
                if (dataResponse.success()) {
                    CacheUtils.setLoginData(dataResponse.getData());
                    CacheUtils.setUserNamePassword(account, password);
                } else {
                    // A rejected login drops the cached login state and reloads configs, which
                    // runs only if the guard flag is false at that moment.
                    CacheUtils.exitLogin();
                    loadConfigs();
                }
                // The event is posted on both outcomes and carries the success flag and server
                // message, so subscribers decide what to show.
                EventBus.getDefault().post(new AutoLoginEvent().setSuccess(dataResponse.success()).setMsg(dataResponse.getMessage()));
            } catch (Exception e) {
                // Any exception, from encryption or from the request, becomes a made-up response
                // with code NET_ERROR and a fixed message. That response then goes through the
                // same branches and event as a server reply.
                DataResponse<LoginVO> dataResponse = new DataResponse<>();
                dataResponse.setCode(ApiResponse.NET_ERROR);
                dataResponse.setMessage("登录失败，请稍后重试");
                if (dataResponse.success()) {
                    CacheUtils.setLoginData(dataResponse.getData());
                    CacheUtils.setUserNamePassword(account, password);
                } else {
                    CacheUtils.exitLogin();
                    loadConfigs();
                }
                EventBus.getDefault().post(new AutoLoginEvent().setSuccess(dataResponse.success()).setMsg(dataResponse.getMessage()));
            }
        });
    }

    public static void logoutAccount(String account) {
        AppExecutors.runNetworkIO(() -> {
                // The cache is cleared only when the deletion succeeds, and a failure with code
                // 900 posts no DeleteUserEvent at all.
                ApiResponse apiResponse = HttpUtils.getInstance().getService(CommonApiService.class).deleteUserBySelf(new DeleteUserBySelfDto(account));
                if (apiResponse.success()) {
                    CacheUtils.exitLogin();
                    EventBus.getDefault().post(new DeleteUserEvent().setSuccess(apiResponse.success()));
                } else if (900 != apiResponse.getCode()) {
                    EventBus.getDefault().post(new DeleteUserEvent().setSuccess(apiResponse.success()).setMsg(apiResponse.getMessage()));
                }

        });
    }

    public static void registerLogin2(String account, String password) {
        AppExecutors.runNetworkIO(() -> {
            try {
                String accountEncode = RSAUtil.encrypt(account);
                String passwordEncode = RSAUtil.encrypt(password);
                // Registration caches nothing. On success the event carries the plain account and
                // password with no message, and on failure only the server message.
                ApiResponse apiResponse = HttpUtils.getInstance().getService(CommonApiService.class).registerNew(new RegisterUserDto(accountEncode, passwordEncode));
                if (apiResponse.success()) {
                    EventBus.getDefault().post(new RegEvent().setMsg(account, password, null));
                } else {
                    EventBus.getDefault().post(new RegEvent().setMsg(null, null, apiResponse.getMessage()));
                }

            } catch (Exception e) {
                // Exceptions are turned into a NET_ERROR response with a fixed message, which then
                // goes through the same branches as a real reply.
                ApiResponse apiResponse = new ApiResponse();
                apiResponse.setCode(ApiResponse.NET_ERROR);
                apiResponse.setMessage("注册失败，请稍后重试");
                if (apiResponse.success()) {
                    EventBus.getDefault().post(new RegEvent().setMsg(account, password, null));
                } else {
                    EventBus.getDefault().post(new RegEvent().setMsg(null, null, apiResponse.getMessage()));
                }

            }
        });
    }

    /**
     * 重新加载登录信息
     */
    public static void resetLoginDate() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // Only a successful feature list is merged into the cached LoginVO, but a
                // ResetLoginEvent with the success flag is posted either way.
                DataResponse<List<UserFeatureVO>> userFeatures = HttpUtils.getInstance().getService(CommonApiService.class).userFeatures(new BaseDto());

                if (userFeatures.success()) {
                    LoginVO loginData = CacheUtils.getLoginData();
                    loginData.setUserFeatures(userFeatures.getData());
                    CacheUtils.setLoginData(loginData);
                }
                EventBus.getDefault().post(new ResetLoginEvent().setSuccess(userFeatures.success()));
            }
        });
    }
}
