package c.p.a.b;

import com.weltanor.dzjfj404.net.PagedList;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;

import core.platform.app.event.ResultEvent;

/** Stand-in for the in-house scenic-spot list result event. */
public class StreetListEvent extends ResultEvent<PagedList<ScenicSpotVO>> {
}
