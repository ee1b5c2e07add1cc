/*
 * Runs a scenic-spot search off the main thread and delivers the outcome through EventBus. The
 * request DTO is built on a network thread and the call blocks there. The caller's event object is
 * then filled with the success flag and the full response before being posted.
 */
package com.weltanor.dzjfj404.net;

import com.weltanor.dzjfj404.net.common.CommonApiService;
import com.weltanor.dzjfj404.net.common.dto.SearchScenicSpotDto;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;

import core.platform.app.event.ResultEvent;

import org.greenrobot.eventbus.EventBus;

public class APIWork {

    /**
     * 按关键字搜索某类景点（tag: baidu / google / 720yun）的第 pageIndex 页，结果放入 event 后发出
     */
    public static void getStreetListNew(String keyword, String tag, boolean international, int pageIndex,
                                        ResultEvent<PagedList<ScenicSpotVO>> event) {
        // Posting happens on the network thread, so subscribers run there unless their thread mode
        // moves them.
        AppExecutors.runNetworkIO(() -> {
            SearchScenicSpotDto dto = new SearchScenicSpotDto();
            dto.setUserUpload(false);
            dto.setKeyword(keyword);
            dto.setTag(tag);
            dto.setInternational(international);
            dto.setPageIndex(pageIndex);
            DataResponse<PagedList<ScenicSpotVO>> dataResponse = HttpUtils.getInstance().getService(CommonApiService.class).getSearchScenicSpotList(dto);
            event.success = dataResponse.success();
            event.response = dataResponse;
            EventBus.getDefault().post(event);
        });
    }
}
