package stubs.server;

import com.google.gson.reflect.TypeToken;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AMap's web-service search cloud (v3), reached by the served AMap search SDK through the JVM proxy
 * settings (form-encoded POSTs): place search over data/&lt;app&gt;/amap_places.json (keyword in name/type/address,
 * city, paged), walking routes computed from the coordinates, transit routes over the lines of bus_lines.json.
 */
public class AmapEndpoints {
    private static final double WALK_SPEED = 1.2, BUS_SPEED = 6.0;
    private final BackendServer server;

    AmapEndpoints(BackendServer server) {
        this.server = server;
        server.post("sdk/compliance/params", r -> map("status", "1", "info", "OK"));
        server.post("v3/place/text", this::places);
        server.post("v3/direction/walking", r -> {
            double[] o = point(r.query.get("origin")), d = point(r.query.get("destination"));
            return map("status", "1", "info", "OK", "route", map("origin", r.query.get("origin"),
                    "destination", r.query.get("destination"), "paths", java.util.Collections.singletonList(walk(o, d, "终点"))));
        });
        server.post("v3/direction/transit/integrated", this::transit);
    }

    private Object places(BackendServer.Request r) {
        String keyword = r.query.getOrDefault("keywords", "").trim(), city = r.query.getOrDefault("city", "").trim();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : list("amap_places.json")) {
            String text = p.get("name") + "|" + p.get("type") + "|" + p.get("address");
            if (!keyword.isEmpty() && !text.contains(keyword)) continue;
            if (!city.isEmpty() && !String.valueOf(p.get("cityname")).startsWith(city.replace("市", ""))
                    && !city.equals(p.get("citycode")) && !city.equals(p.get("adcode"))) continue;
            found.add(p);
        }
        int size = Math.max(1, num(r.query.get("offset"), 20)), page = Math.max(1, num(r.query.get("page"), 1));
        int from = Math.min(found.size(), (page - 1) * size);
        return map("status", "1", "info", "OK", "count", String.valueOf(found.size()),
                "pois", found.subList(from, Math.min(found.size(), from + size)));
    }

    /** Bus schemes: for each line of the city, walk to the stop nearest the origin, ride, walk from the stop nearest the destination. */
    @SuppressWarnings("unchecked")
    private Object transit(BackendServer.Request r) throws Exception {
        double[] o = point(r.query.get("origin")), d = point(r.query.get("destination"));
        String city = URLDecoder.decode(r.query.getOrDefault("city", ""), "UTF-8");
        List<Map<String, Object>> transits = new ArrayList<>();
        // Each scheme rides a single line from bus_lines.json and never transfers, whereas AMap's
        // integrated transit search can return schemes that change between several lines.
        for (Map<String, Object> line : list("bus_lines.json")) {
            if (!city.isEmpty() && !String.valueOf(line.get("city")).startsWith(city.replace("市", ""))) continue;
            List<Map<String, Object>> stops = (List<Map<String, Object>>) line.get("stops");
            int a = nearest(stops, o), b = nearest(stops, d);
            if (a == b) continue;
            List<Map<String, Object>> ride = new ArrayList<>();
            for (int i = a; i != b + Integer.signum(b - a); i += Integer.signum(b - a)) ride.add(stops.get(i));
            double rideDist = 0;
            StringBuilder polyline = new StringBuilder();
            for (int i = 0; i < ride.size(); i++) {
                if (i > 0) rideDist += distance(point(ride.get(i - 1).get("location")), point(ride.get(i).get("location")));
                polyline.append(i > 0 ? ";" : "").append(ride.get(i).get("location"));
            }
            Map<String, Object> walkTo = walk(o, point(ride.get(0).get("location")), ride.get(0).get("name"));
            Map<String, Object> walkFrom = walk(point(ride.get(ride.size() - 1).get("location")), d, "终点");
            Map<String, Object> busline = map("departure_stop", ride.get(0), "arrival_stop", ride.get(ride.size() - 1),
                    "name", line.get("name"), "id", line.get("id"), "type", line.get("type"),
                    "distance", str(rideDist), "duration", str(rideDist / BUS_SPEED), "polyline", polyline.toString(),
                    "start_time", "0500", "end_time", "2300", "via_num", String.valueOf(ride.size() - 2),
                    "via_stops", ride.subList(1, ride.size() - 1));
            double walking = num(walkTo.get("distance")) + num(walkFrom.get("distance"));
            // The fare is always "2" and nightflag always "0", whereas AMap gives each scheme its
            // own cost and marks night services.
            transits.add(map("cost", "2", "duration", str(num(walkTo.get("duration")) + rideDist / BUS_SPEED + num(walkFrom.get("duration"))),
                    "distance", str(walking + rideDist), "walking_distance", str(walking), "nightflag", "0",
                    "segments", java.util.Arrays.asList(map("walking", walkTo, "bus", map("buslines", java.util.Collections.singletonList(busline))),
                            map("walking", walkFrom, "bus", map("buslines", java.util.Collections.emptyList())))));
        }
        transits.sort((x, y) -> Double.compare(num(x.get("duration")), num(y.get("duration"))));
        // The taxi estimate is a flat 10 plus 2.5 per straight-line kilometre, not AMap's own fare
        // estimate for the road route.
        return map("status", "1", "info", "OK", "count", String.valueOf(transits.size()), "route",
                map("origin", r.query.get("origin"), "destination", r.query.get("destination"),
                        "distance", str(distance(o, d)), "taxi_cost", str(10 + distance(o, d) / 1000 * 2.5), "transits", transits));
    }

    /** A walking path from a to b: along the parallel first, then along the meridian. */
    private static Map<String, Object> walk(double[] a, double[] b, Object to) {
        // AMap's walking routes follow the road network, but this path is at most two straight
        // legs: east or west along the origin's latitude, then north or south. Legs under 1 m are
        // dropped, and time is distance at 1.2 m/s.
        double[] corner = {b[0], a[1]};
        List<Map<String, Object>> steps = new ArrayList<>();
        double total = 0;
        for (double[][] leg : new double[][][]{{a, corner}, {corner, b}}) {
            double dist = distance(leg[0], leg[1]);
            if (dist < 1) continue;
            String dir = leg[0][1] == leg[1][1] ? (leg[1][0] > leg[0][0] ? "东" : "西") : (leg[1][1] > leg[0][1] ? "北" : "南");
            steps.add(map("instruction", "向" + dir + "步行" + Math.round(dist) + "米" + (leg[1] == b ? "到达" + to : ""),
                    "orientation", dir, "road", "", "distance", str(dist), "duration", str(dist / WALK_SPEED),
                    "polyline", loc(leg[0]) + ";" + loc(leg[1]), "action", steps.isEmpty() ? "" : "左转", "assistant_action", ""));
            total += dist;
        }
        return map("origin", loc(a), "destination", loc(b), "distance", str(total), "duration", str(total / WALK_SPEED), "steps", steps);
    }

    private static int nearest(List<Map<String, Object>> stops, double[] p) {
        int best = 0;
        for (int i = 1; i < stops.size(); i++) {
            if (distance(point(stops.get(i).get("location")), p) < distance(point(stops.get(best).get("location")), p)) best = i;
        }
        return best;
    }

    /** Metres between two lng,lat points (haversine). */
    static double distance(double[] a, double[] b) {
        double la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double[] point(Object lngLat) {
        String[] p = String.valueOf(lngLat).split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    private static String loc(double[] p) {
        return String.format("%.6f,%.6f", p[0], p[1]);
    }

    private static String str(double v) {
        return String.valueOf(Math.round(v));
    }

    private static double num(Object o) {
        return Double.parseDouble(String.valueOf(o));
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private List<Map<String, Object>> list(String name) {
        List<Map<String, Object>> list = server.data(name, new TypeToken<List<Map<String, Object>>>() { });
        return list != null ? list : new ArrayList<>();
    }
}
