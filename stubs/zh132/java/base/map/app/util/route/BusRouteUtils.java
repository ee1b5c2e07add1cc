/*
 * Replacement for the maker's in-house transit helper (not served): the lines of a transit path as route chips and
 * its summary (stations, length, time, walk).
 */
package base.map.app.util.route;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.norvivia.zh132.entity.BusRouteModel;
import com.norvivia.zh132.entity.BusStepModel;
import com.norvivia.zh132.entity.BusType;

import java.util.ArrayList;
import java.util.List;

import lib.main.app.util.map.MapUtils;

public class BusRouteUtils {

    /** One chip per ride: its line name without the "(… - …)" direction, and its kind. */
    public static List<BusRouteModel> toRouteModels(BusPath path) {
        List<BusRouteModel> list = new ArrayList<>();
        if (path == null || path.getSteps() == null) {
            return list;
        }
        for (BusStep step : path.getSteps()) {
            if (step.getBusLines() != null && !step.getBusLines().isEmpty()) {
                RouteBusLineItem item = step.getBusLines().get(0);
                String name = item.getBusLineName() == null ? "" : item.getBusLineName();
                if (name.contains("(")) {
                    name = name.substring(0, name.indexOf('('));
                }
                String type = item.getBusLineType();
                list.add(new BusRouteModel(name, type != null && type.contains("地铁") ? BusType.subway : BusType.bus));
            } else if (step.getRailway() != null) {
                list.add(new BusRouteModel(step.getRailway().getName(), BusType.railway));
            }
        }
        return list;
    }

    /** Stations passed ("3站"), total length, time and walk ("步行300米"). */
    public static BusStepModel toStepModel(BusPath path) {
        int stations = 0;
        if (path.getSteps() != null) {
            for (BusStep step : path.getSteps()) {
                if (step.getBusLines() != null) {
                    for (RouteBusLineItem item : step.getBusLines()) {
                        stations += item.getPassStationNum();
                    }
                }
            }
        }
        return new BusStepModel(stations + "站", MapUtils.formatDistance((int) path.getDistance()),
                MapUtils.formatDuration((int) path.getDuration()), "步行" + MapUtils.formatDistance((int) path.getWalkDistance()));
    }
}
