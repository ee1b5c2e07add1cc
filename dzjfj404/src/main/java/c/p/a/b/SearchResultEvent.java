package c.p.a.b;

import com.weltanor.dzjfj404.model.PoiModel;

import core.platform.app.event.ResultEvent;

import java.util.List;

/** Stand-in for the in-house place-search result event. */
public class SearchResultEvent extends ResultEvent<List<PoiModel>> {
}
