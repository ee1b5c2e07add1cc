/*
 * Request body for api/user/deleteUserBySelf, serialized by Gson as a single account field.
 */
package com.weltanor.dzjfj404.net.common.dto;

import com.weltanor.dzjfj404.net.BaseDto;

public class DeleteUserBySelfDto extends BaseDto {
    private final String account;

    public DeleteUserBySelfDto(String account) {
        this.account = account;
    }
}
