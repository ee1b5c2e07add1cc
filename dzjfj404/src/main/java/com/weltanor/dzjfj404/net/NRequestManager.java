/*
 * Fetches country and scenic-spot lists from CommonApiService and runs place searches against URLs
 * built by UrlUtils. All work runs on the network executor. Results reach the caller in one of two
 * ways: MainDataCallBack methods called on that worker thread, or a caller-supplied ResultEvent
 * that is filled in and posted to EventBus. Scenic-spot lists are reordered so that non-VIP
 * entries come before VIP ones.
 */
package com.weltanor.dzjfj404.net;

import core.platform.app.event.ResultEvent;
import lib.main.app.util.UrlUtils;

import com.weltanor.dzjfj404.model.MainDataCallBack;
import com.weltanor.dzjfj404.model.PoiModel;
import com.weltanor.dzjfj404.model.SearchBaiduPoiModel;
import com.weltanor.dzjfj404.net.common.CommonApiService;
import com.weltanor.dzjfj404.net.common.dto.ProvinceListDto;
import com.weltanor.dzjfj404.net.common.dto.SearchScenicSpotDto;
import com.weltanor.dzjfj404.net.common.vo.CountryVO;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;
import com.weltanor.dzjfj404.net.util.GsonUtil;
import com.weltanor.dzjfj404.net.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NRequestManager {

    public static void getCouListNet(MainDataCallBack mainDataCallBack) {
        AppExecutors.runNetworkIO(() -> {
            // The service call sits outside the try block, so only exceptions thrown by the
            // callback are caught and logged here.
            DataResponse<List<CountryVO>> list = HttpUtils.getInstance().getService(CommonApiService.class).getCountryList(new BaseDto());
            try {
                mainDataCallBack.callBackCountryData(list.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static void getCountryDataList(final int pageNum, final ResultEvent resultEvent, long countryId) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<PagedList<ScenicSpotVO>> dataResponse = HttpUtils.getInstance().getService(CommonApiService.class).getCountryList(new ProvinceListDto(pageNum).setCountryId(countryId));
            // The server status is copied before the data is checked, and the event is posted even
            // when there is no data.
            resultEvent.success = dataResponse.success();
            if (dataResponse.getData() != null) {
                List<ScenicSpotVO> streetModelList = dataResponse.getData().getContent();
                if (streetModelList != null && streetModelList.size() > 0) {
                    // non-VIP entries first, VIP entries last
                    List<ScenicSpotVO> nonVipList = new ArrayList<>();
                    List<ScenicSpotVO> vipList = new ArrayList<>();
                    for (int i = 0; i < streetModelList.size(); i++) {
                        if (streetModelList.get(i).isVip()) {
                            vipList.add(streetModelList.get(i));
                        } else {
                            nonVipList.add(streetModelList.get(i));
                        }
                    }
                    // Both buffers are filled before the original list is cleared. Clearing first
                    // would lose every entry.
                    streetModelList.clear();
                    streetModelList.addAll(nonVipList);
                    streetModelList.addAll(vipList);
                    dataResponse.getData().setContent(streetModelList);
                }
            }
            resultEvent.response = dataResponse;
            EventBus.getDefault().post(resultEvent);
        });

    }

    public static void getStreetListNew(SearchScenicSpotDto dto, MainDataCallBack mainDataCallBack) {
        AppExecutors.runNetworkIO(() -> {
            // A missing page, empty content or an exception all lead to callBackData(null), so
            // callers see null instead of an empty list.
            DataResponse<PagedList<ScenicSpotVO>> dataResponse = HttpUtils.getInstance().getService(CommonApiService.class).getSearchScenicSpotList(dto);
            try {
                if (dataResponse.getData() != null) {
                    List<ScenicSpotVO> streetModelList = dataResponse.getData().getContent();
                    if (streetModelList != null && streetModelList.size() > 0) {
                        // non-VIP entries first, VIP entries last
                        List<ScenicSpotVO> nonVipList = new ArrayList<>();
                        List<ScenicSpotVO> vipList = new ArrayList<>();
                        for (int i = 0; i < streetModelList.size(); i++) {
                            if (streetModelList.get(i).isVip()) {
                                vipList.add(streetModelList.get(i));
                            } else {
                                nonVipList.add(streetModelList.get(i));
                            }
                        }
                        streetModelList.clear();
                        streetModelList.addAll(nonVipList);
                        streetModelList.addAll(vipList);
                        dataResponse.getData().setContent(streetModelList);
                        // The callback receives the same reordered list that was set back on the
                        // response.
                        mainDataCallBack.callBackData(streetModelList);
                    } else {
                        mainDataCallBack.callBackData(null);
                    }
                } else {
                    mainDataCallBack.callBackData(null);
                }
            } catch (Exception e) {
                mainDataCallBack.callBackData(null);
                e.printStackTrace();
            }
        });

    }



    public static void searchBaiduWorldApi(boolean isWorld, final String keyWord, final String city, final ResultEvent resultEvent) {

        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isWorld && "钓鱼岛".equals(keyWord.replace(" ", ""))) {//搜索“钓鱼岛”不在搜索结果显示该地址
                        EventBus.getDefault().post(resultEvent);
                        return;
                    }

                    String tempCity;
                    // An exact keyword match, without space stripping, replaces the caller's city.
                    // For example, keyword "台湾省" searches city "台湾". The city only affects the
                    // non-world URL.
                    if ("香港".equals(keyWord)) tempCity = "香港";
                    else if ("澳门".equals(keyWord)) tempCity = "澳门";
                    else if ("台湾".equals(keyWord) || "台湾省".equals(keyWord)) tempCity = "台湾";
                    else tempCity = city;
                    // World searches build their URL from the keyword alone. Local searches use
                    // both the keyword and the chosen city.
                    String onLineJson = HttpUtil.getJson(!isWorld ? UrlUtils.buildSearchUrl(keyWord, tempCity)
                            : UrlUtils.buildWorldSearchUrl(keyWord));
                    SearchBaiduPoiModel onLineModel = GsonUtil.fromJson(onLineJson, SearchBaiduPoiModel.class);
                    // A missing body or a non-zero status marks the event failed and tags it
                    // "search", the same as the null-result and exception paths.
                    if (onLineModel == null || onLineModel.getStatus() != 0) {
                        resultEvent.success = false;
                        resultEvent.tag = "search";
                        EventBus.getDefault().post(resultEvent);
                        return;
                    }
                    List<SearchBaiduPoiModel.ResultBean> onLineModelList = onLineModel.getResult();
                    if (onLineModelList == null) {
                        resultEvent.success = false;
                        resultEvent.tag = "search";
                        EventBus.getDefault().post(resultEvent);
                        return;
                    }
                    // 解析响应数据,bean解析


                    List<PoiModel> poiList = new ArrayList<>();
                    for (int i = 0; i < onLineModelList.size(); i++) {
                        PoiModel item = new PoiModel();
                        SearchBaiduPoiModel.ResultBean resultBean = onLineModelList.get(i);
                        // Null entries and entries without a location are skipped, so poiList can
                        // be shorter than the result list. An empty poiList still counts as
                        // success.
                        if (resultBean == null) continue;
                        item.setName(resultBean.getName());
                        item.setAddress(resultBean.getAddress());
                        if (resultBean.getLocation() != null) {
                            item.setLatitude(resultBean.getLocation().getLat());
                            item.setLongitude(resultBean.getLocation().getLng());
                        } else continue;
                        item.setCity(resultBean.getCity());
                        item.setWorld(isWorld);
                        poiList.add(item);
                    }

                    // The success path does not set a tag, so only failures are marked "search".
                    resultEvent.success = true;
                    DataResponse<List<PoiModel>> dataResponse = new DataResponse<>();
                    dataResponse.setData(poiList);
                    resultEvent.response = dataResponse;


                    EventBus.getDefault().post(resultEvent);
                    // Returning here skips the failure post below. Only a caught exception falls
                    // through to it.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultEvent.success = false;
                resultEvent.tag = "search";
                EventBus.getDefault().post(resultEvent);
            }
        });
    }
}
