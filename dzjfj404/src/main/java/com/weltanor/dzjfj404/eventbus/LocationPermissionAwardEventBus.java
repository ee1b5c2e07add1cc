package com.weltanor.dzjfj404.eventbus;

/**
 * 定位权限已获取事件
 */
public class LocationPermissionAwardEventBus {
}
