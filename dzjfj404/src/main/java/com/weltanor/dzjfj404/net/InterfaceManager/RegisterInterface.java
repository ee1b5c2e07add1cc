/*
 * Sends a password-change request on the network executor with the values as given, not
 * RSA-encrypted, and reports the result as a ResetPasswordEvent.
 */
package com.weltanor.dzjfj404.net.InterfaceManager;

import com.weltanor.dzjfj404.net.ApiResponse;
import com.weltanor.dzjfj404.net.AppExecutors;
import com.weltanor.dzjfj404.net.HttpUtils;
import com.weltanor.dzjfj404.net.common.CommonApiService;
import com.weltanor.dzjfj404.net.common.dto.ChangePasswordDto;
import com.weltanor.dzjfj404.net.event.ResetPasswordEvent;

import org.greenrobot.eventbus.EventBus;

public class RegisterInterface {

    public static void resetPassword(String account, String oldPassword, String newPassword, String newPassword2) {
        AppExecutors.runNetworkIO(() -> {
                ApiResponse apiResponse = HttpUtils.getInstance().getService(CommonApiService.class).changePassword(new ChangePasswordDto(account, oldPassword, newPassword, newPassword2));
                if (apiResponse.success()) {
                    EventBus.getDefault().post(new ResetPasswordEvent().setSucceed(true));
                } else if (900 != apiResponse.getCode()) {
                    EventBus.getDefault().post(new ResetPasswordEvent().setSucceed(false));
                }
        });
    }
}
