/*
 * Two-method callback: one method receives a scenic spot list and the other a country list, and an
 * implementer must provide both.
 */
package com.weltanor.dzjfj404.model;

import com.weltanor.dzjfj404.net.common.vo.CountryVO;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * 景点、国家列表的回调，在网络线程上调用
 */
public interface MainDataCallBack {
    void callBackData(List<ScenicSpotVO> data);

    void callBackCountryData(List<CountryVO> data);
}
