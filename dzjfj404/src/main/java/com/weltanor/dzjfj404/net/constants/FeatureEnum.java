package com.weltanor.dzjfj404.net.constants;

/**
 * 可购买的功能
 */
public enum FeatureEnum {
    /** 街景、VR 全景与地图放大 */
    MAP_VR
}
