/*
 * Replacement for the maker's in-house place search for Taiwan (not served): asks the place-suggestion search on
 * the backend (UrlUtils) on a worker thread and hands back the places, converted to AMap coordinates.
 */
package lib.map.app.util;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.entity.SearchBaiduPoiModel;
import com.norvivia.zh132.net.util.GsonUtil;
import com.norvivia.zh132.net.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import lib.main.app.util.UrlUtils;

public class PoiSearchHelper {

    public interface Callback<T> {
        void onResult(T result);
    }

    /** Calls back on the worker thread; an empty list when the search fails or finds nothing. */
    public static void search(Context context, String keyword, String city, Callback<List<PoiBean>> callback) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            List<PoiBean> list = new ArrayList<>();
            try {
                SearchBaiduPoiModel model = GsonUtil.fromJson(HttpUtil.getJson(UrlUtils.buildSearchUrl(keyword, city)),
                        SearchBaiduPoiModel.class);
                if (model != null && model.getStatus() == 0 && model.getResult() != null) {
                    CoordinateConverter converter = new CoordinateConverter(app);
                    for (SearchBaiduPoiModel.ResultBean r : model.getResult()) {
                        if (r == null || r.getLocation() == null) continue;
                        converter.from(CoordinateConverter.CoordType.BAIDU);
                        converter.coord(new LatLng(r.getLocation().getLat(), r.getLocation().getLng()));
                        LatLng p = converter.convert();
                        PoiBean bean = new PoiBean();
                        bean.setName(r.getName());
                        bean.setAddress(r.getAddress());
                        bean.setCity(r.getCity());
                        bean.setLatitude(p.latitude);
                        bean.setLongitude(p.longitude);
                        list.add(bean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onResult(list);
        }).start();
    }
}
