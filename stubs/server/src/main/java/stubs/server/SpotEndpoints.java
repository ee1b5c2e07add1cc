package stubs.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend endpoints of dzjfj404: scenic spots (data/dzjfj404/spots.json), countries (countries.json), the
 * Baidu-form place search (places.json) and street-view look-ups (the baidu/google spots). See {@link BackendServer}.
 */
public class SpotEndpoints {
    private final BackendServer server;

    SpotEndpoints(BackendServer server) {
        this.server = server;
        server.post("api/scenic/search", r -> {
            String tag = r.str("tag"), keyword = r.str("keyword");
            long countryId = r.body.has("countryId") ? r.body.get("countryId").getAsLong() : 0;
            boolean international = r.body.has("international") && r.body.get("international").getAsBoolean();
            boolean userUpload = r.body.has("userUpload") && r.body.get("userUpload").getAsBoolean();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> spot : list("spots.json")) {
                if (tag != null && !tag.isEmpty() && !tag.equals(spot.get("tag"))) continue;
                if (keyword != null && !keyword.trim().isEmpty() && !String.valueOf(spot.get("title")).contains(keyword.trim())) continue;
                // international and userUpload must match exactly, so a search that sends neither
                // finds only domestic spots that are not user uploads.
                if (international != Boolean.TRUE.equals(spot.get("international"))) continue;
                if (userUpload != Boolean.TRUE.equals(spot.get("userUpload"))) continue;
                if (countryId > 0 && countryId != ((Number) spot.get("countryId")).longValue()) continue;
                found.add(spot);
            }
            return BackendServer.ok(page(found, r.num("pageIndex", 0), r.num("pageSize", 20)));
        });
        server.get("pano", r -> {
            for (Map<String, Object> spot : list("spots.json")) {
                if (String.valueOf(((Number) spot.get("id")).longValue()).equals(r.query.get("id"))) {
                    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + spot.get("title") + "</title></head><body><h2>"
                            + spot.get("title") + "</h2><p>" + spot.get("introduce") + "</p></body></html>";
                }
            }
            return BackendServer.fail(404, "景点不存在");
        });
        server.post("api/country/list", r -> BackendServer.ok(list("countries.json")));
        server.post("api/country/spots", r -> {
            long countryId = r.body.has("countryId") ? r.body.get("countryId").getAsLong() : 0;
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> spot : list("spots.json")) {
                if ("google".equals(spot.get("tag")) && (countryId <= 0 || countryId == ((Number) spot.get("countryId")).longValue())) {
                    found.add(spot);
                }
            }
            return BackendServer.ok(page(found, r.num("pageNum", 0), 20));
        });
        // Baidu street-view id look-up form: ?qt=qsdata&x=&y= (BD09 Mercator) -> {content: [{ID}]}
        server.get("", r -> {
            // Baidu's service looks up its own street-view data; here only baidu- or google-tagged
            // spots of spots.json count, the nearest one within 2 km, and its id is "pano" plus
            // the spot id.
            Map<String, Object> spot = "qsdata".equals(r.query.get("qt"))
                    ? nearestPano(Double.parseDouble(r.query.get("x")), Double.parseDouble(r.query.get("y"))) : null;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("content", spot == null ? new ArrayList<>() : Collections.singletonList(Collections.singletonMap("ID", "pano" + spot.get("id"))));
            return answer;
        });
        // street view at a point (BD09LL): {hasStreetPano, pid}
        server.get("panorama", r -> {
            double lat = Double.parseDouble(r.query.get("lat")), lng = Double.parseDouble(r.query.get("lng"));
            Map<String, Object> spot = nearestPano(mercatorX(lng), mercatorY(lat));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("hasStreetPano", spot != null);
            answer.put("pid", spot == null ? null : "pano" + spot.get("id"));
            return answer;
        });
        server.get("place/v2/suggestion", r -> {
            String query = r.query.get("query"), region = r.query.get("region");
            Map<String, Object> answer = new LinkedHashMap<>();
            if (query == null || query.trim().isEmpty()) {
                answer.put("status", 2);
                answer.put("message", "Parameter Invalid");
                return answer;
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> place : list("places.json")) {
                if (!String.valueOf(place.get("name")).contains(query.trim()) && !String.valueOf(place.get("address")).contains(query.trim())) continue;
                // Places come only from places.json, matched by substring on name or address; 全球
                // keeps every country, otherwise only 中国 places stay, narrowed further when region
                // is a prefix of their city or province.
                if (!"全球".equals(region)) {
                    if (!"中国".equals(place.get("country"))) continue;
                    if (region != null && !region.isEmpty() && !"全国".equals(region)
                            && !String.valueOf(place.get("city")).startsWith(region) && !String.valueOf(place.get("province")).startsWith(region)) continue;
                }
                result.add(place);
            }
            answer.put("status", 0);
            answer.put("message", "ok");
            answer.put("result", result);
            return answer;
        });
    }

    /** The baidu/google spot within 2 km of a Mercator point, or null. */
    private Map<String, Object> nearestPano(double x, double y) {
        Map<String, Object> best = null;
        double bestDistance = 2000;
        for (Map<String, Object> spot : list("spots.json")) {
            if (!"baidu".equals(spot.get("tag")) && !"google".equals(spot.get("tag"))) continue;
            double d = Math.hypot(mercatorX(((Number) spot.get("longitude")).doubleValue()) - x,
                    mercatorY(((Number) spot.get("latitude")).doubleValue()) - y);
            if (d < bestDistance) {
                best = spot;
                bestDistance = d;
            }
        }
        return best;
    }

    // ellipsoidal Mercator: within a few hundred metres of Baidu's BD09 Mercator
    private static final double R = 6378137, E = 0.0818191908426;

    private static double mercatorX(double lng) {
        return R * Math.toRadians(lng);
    }

    private static double mercatorY(double lat) {
        double p = Math.toRadians(lat), es = E * Math.sin(p);
        return R * Math.log(Math.tan(Math.PI / 4 + p / 2) * Math.pow((1 - es) / (1 + es), E / 2));
    }

    private List<Map<String, Object>> list(String name) {
        List<Map<String, Object>> list = server.data(name, new TypeToken<List<Map<String, Object>>>() { });
        return list != null ? list : new ArrayList<>();
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int pageIndex, int pageSize) {
        // pageIndex counts from 0 and a size below 1 becomes 1; e.g. 45 spots with size 20 at
        // index 2 give items 40 to 44 and totalPages 3.
        int size = Math.max(1, pageSize), from = Math.max(0, pageIndex) * size;
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("content", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size)));
        page.put("pageIndex", pageIndex);
        page.put("pageSize", size);
        page.put("totalElements", all.size());
        page.put("totalPages", (all.size() + size - 1) / size);
        return page;
    }
}
