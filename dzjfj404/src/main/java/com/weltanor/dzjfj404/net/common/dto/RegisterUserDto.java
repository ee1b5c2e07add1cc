/*
 * Body for login, loginNew, register and registerNew; Gson sends account and password, which the
 * New endpoints take RSA-encrypted.
 */
package com.weltanor.dzjfj404.net.common.dto;

import com.weltanor.dzjfj404.net.BaseDto;

public class RegisterUserDto extends BaseDto {
    private final String account;
    private final String password;

    public RegisterUserDto(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
