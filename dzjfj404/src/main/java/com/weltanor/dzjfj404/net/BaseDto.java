package com.weltanor.dzjfj404.net;

/**
 * 请求体基类
 */
public class BaseDto {
}
