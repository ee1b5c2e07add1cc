package com.norvivia.zh132.net.common.dto;

import com.norvivia.zh132.net.BaseDto;

/**
 * Account and password, to register or sign in.
 */
public class RegisterUserDto extends BaseDto {
    public String account;
    public String password;

    /**
     * The same two fields serve register, login and deleteUserBySelf.
     */
    public RegisterUserDto(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
