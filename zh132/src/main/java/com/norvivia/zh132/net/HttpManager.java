package com.norvivia.zh132.net;

import com.norvivia.zh132.net.common.CommonApiService;
import com.norvivia.zh132.net.common.dto.RegisterUserDto;
import com.norvivia.zh132.ui.Login132Activity;

/**
 * Registering an account, in the background. The callback gets the account and password, or no account and
 * the server's reason.
 */
public class HttpManager {

    public static void regis(String account, String password, Login132Activity.RegisterCallback callback) {
        // The callback runs on a network thread, not the main thread; UI work in it has to be
        // posted back to the main thread.
        AppExecutors.runNetworkIO(() -> {
            DataResponse<Object> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .register(new RegisterUserDto(account, password));
            // The response is never null: a failed call comes back as code -1 with a message.
            if (response.success()) {
                callback.onResult(account, password);
            } else {
                // On failure the second argument carries the server's message, not a password.
                callback.onResult(null, response.getMessage());
            }
        });
    }
}
