/*
 * Request body for api/user/changePassword; Gson serializes the four private final fields under
 * their names, and the class has no getters, so nothing else reads them.
 */
package com.weltanor.dzjfj404.net.common.dto;

import com.weltanor.dzjfj404.net.BaseDto;

public class ChangePasswordDto extends BaseDto {
    private final String account;
    private final String oldPassword;
    private final String newPassword;
    private final String newPassword2;

    public ChangePasswordDto(String account, String oldPassword, String newPassword, String newPassword2) {
        this.account = account;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.newPassword2 = newPassword2;
    }
}
