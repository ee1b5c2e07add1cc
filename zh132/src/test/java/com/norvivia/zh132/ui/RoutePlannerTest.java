/*
 * Tests PathLineActivity, built straight from intents that carry startPoi, endPoi and a tab index,
 * together with the screens it starts. setUp clears the route history and resets the
 * IS_FIRST_NAVIGATION_ADD counter, both of which persist between tests. Transit schemes, walking
 * steps and Taiwan keyword places come from the local server. The native guidance engines do not
 * run here, so the drive and walk tests stop at the started activity and the points it carries.
 * One test builds a BusPath by hand to check how the place page's step adapter binds rows and
 * expands them.
 */
package com.norvivia.zh132.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.norvivia.zh132.MyApplication;
import com.norvivia.zh132.databinding.ActivityPathLineBinding;
import com.norvivia.zh132.entity.ListCacheConfig;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.net.util.SharePreferenceUtils;
import com.norvivia.zh132.ui.adapter.BaseRecyclerAdapter;
import com.norvivia.zh132.ui.adapter.BusDetailsAdapter;
import com.rqny.cjditu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.main.app.util.RouteHistoryUtils;

/** The route planner: history, home shortcut set from the place page, the start gates and the navigation screens. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlannerTest extends AmapScreens {

    @Before
    public void setUp() throws Exception {
        consentAndLocate();
        // Empties what loadRouteHistory returns, so the route a test asks for is the first entry.
        RouteHistoryUtils.clearFavorites(null);
        // Gives the counter a known start of 0; the walk test expects 1 after one gated start.
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", 0);
    }

    private static PathLineActivity planner(PoiBean start, PoiBean end) {
        // Passes -1 as the index; only the last test asks for tab 2.
        return planner(start, end, -1);
    }

    private static PathLineActivity planner(PoiBean start, PoiBean end, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PathLineActivity.class)
                .putExtra("startPoi", start).putExtra("endPoi", end).putExtra("index", index);
        return Robolectric.buildActivity(PathLineActivity.class, intent).setup().get();
    }

    private static PoiBean place(String name, double lat, double lng) {
        PoiBean p = new PoiBean();
        p.setName(name);
        p.setLatitude(lat);
        p.setLongitude(lng);
        return p;
    }

    @Test
    public void askedRouteIsSavedListedAndClearedWithConfirm() throws Exception {
        PoiBean end = place("北京西站", 39.8949, 116.3216);
        PathLineActivity a = planner(MyApplication.getInstance().getPoi(), end);
        // Opening the planner with both ends saves the route at once, before any tab is touched.
        assertEquals("北京西站", RouteHistoryUtils.loadRouteHistory().get(0).getNameEnd());
        ActivityPathLineBinding b = a.viewBinding;
        b.R.performClick();                                   // history tab
        assertEquals(1, b.A.getAdapter().getCount());
        assertEquals(View.VISIBLE, b.p.getVisibility());
        b.p.performClick();
        tap(a, "CollectDialog", R.id.tvClickYes);             // "是否确定删除所有历史记录？"
        // The history is empty only after the confirmation's yes.
        assertTrue(RouteHistoryUtils.loadRouteHistory().isEmpty());
        assertEquals(View.VISIBLE, b.D.getVisibility());
    }

    @Test
    public void homeSetThroughSearchAndThePlacePageFillsTheEndField() throws Exception {
        // No home is saved, so the planner offers to set one.
        ListCacheConfig.setHomePoi(null);
        PathLineActivity a = planner(null, null);
        ActivityPathLineBinding b = a.viewBinding;
        assertEquals(View.VISIBLE, b.L.getVisibility());      // "set home"
        b.L.performClick();
        SearchTwoActivity132 search = next(a, SearchTwoActivity132.class);
        assertEquals("请输入家庭地址", search.viewBinding.addressEdit.getHint().toString());

        PoiBean home = place("故宫博物院", 39.918058, 116.397026);
        Intent pick = new Intent(search, PoiSearchDetailsActivity132.class).putExtra("flag", 1).putExtra("endPoi", home);
        PoiSearchDetailsActivity132 place = Robolectric.buildActivity(PoiSearchDetailsActivity132.class, pick).setup().get();
        assertEquals("设为家庭地址", place.viewBinding.p.getText().toString());
        place.viewBinding.p.performClick();
        // The planner a is not rebuilt: it learns of the new home while it is still running.
        assertEquals("故宫博物院", ListCacheConfig.getHomePoi().getName());
        assertEquals(View.VISIBLE, b.M.getVisibility());      // HomeSetEvent: "go home" shows
        b.M.performClick();
        // The shortcut sets home as the destination and 当前位置 as the start.
        assertEquals("故宫博物院", b.f.getText().toString());
        assertEquals("当前位置", b.e.getText().toString());
    }

    @Test
    public void walkStartHonoursLoginAndFreeUsesAndOpensWalkNavigation() throws Exception {
        PoiBean end = place("景山公园", 39.9253, 116.3969);
        PathLineActivity a = planner(MyApplication.getInstance().getPoi(), end);
        a.viewBinding.r.performClick();                       // walk tab
        a.viewBinding.S.a.performClick();                     // start: pay wall on, no free use, not signed in
        next(a, Login132Activity.class);

        signIn("walker1");                                    // the server's configs give 3 free uses
        // On the second try, signed in, one free use is spent and walk navigation opens.
        a.viewBinding.S.a.performClick();
        WalkRouteCalculateActivity132 walk = next(a, WalkRouteCalculateActivity132.class);
        assertEquals("景山公园", walk.endPoi.getName());
        // The start is the shared position from consentAndLocate.
        assertEquals(39.9042, walk.startPoints.get(0).getLatitude(), 1e-9);
        // The counter that setUp set to 0 is now 1, after one gated start.
        assertEquals(1, (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0));
        // AMapNavi's route engine is native and does not run here: no route, no guidance.
    }

    @Test
    public void driveStartWithoutAChosenRouteAsksAgainAndGpsNavigationOpensWithTheGivenPoints() {
        PoiBean end = place("天安门", 39.908692, 116.397477);
        PathLineActivity a = planner(MyApplication.getInstance().getPoi(), end);
        a.viewBinding.S.a.performClick();                     // drive: the route engine never answered
        // With no route ready, the button only shows this toast and starts nothing.
        assertEquals("请重新选择导航路线！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        GPSNaviActivity132.start(a, MyApplication.getInstance().getPoi(), end);   // as toNa() starts it
        // The recorded intent is replayed into a real activity to check that the end point reached
        // endPoints.
        GPSNaviActivity132 navi = Robolectric.buildActivity(GPSNaviActivity132.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(116.397477, navi.endPoints.get(0).getLongitude(), 1e-9);
    }

    /**
     * A bus stop with a name and coordinates, for the hand-built transit result.
     */
    private static BusStationItem stop(String name, double lat, double lng) {
        BusStationItem s = new BusStationItem();
        s.setBusStationName(name);
        s.setLatLonPoint(new LatLonPoint(lat, lng));
        return s;
    }

    @Test
    public void aTransitSchemeOpensThePlacePageInBusModeWithItsSteps() {
        PoiBean end = place("西单", 39.9073, 116.3763);
        PathLineActivity a = planner(MyApplication.getInstance().getPoi(), end);
        RouteBusWalkItem walk = new RouteBusWalkItem();
        walk.setDistance(300);
        RouteBusLineItem line = new RouteBusLineItem();
        line.setBusLineName("1路(四惠枢纽站--老山公交场站)");
        line.setDepartureBusStation(stop("王府井", 39.9085, 116.4105));
        line.setArrivalBusStation(stop("西单路口东", 39.9073, 116.3763));
        line.setPassStations(java.util.Arrays.asList(stop("天安门东", 39.9078, 116.4012), stop("天安门西", 39.9076, 116.3912)));
        line.setPassStationNum(2);
        BusStep step = new BusStep();
        step.setWalk(walk);
        step.setBusLines(java.util.Collections.singletonList(line));
        BusPath path = new BusPath();
        path.setSteps(java.util.Collections.singletonList(step));
        path.setCost(2);
        path.setDistance(3200);
        path.setWalkDistance(300);
        BusRouteResult result = new BusRouteResult();
        result.setStartPos(new LatLonPoint(39.9042, 116.4074));
        result.setTargetPos(new LatLonPoint(39.9073, 116.3763));

        PoiSearchDetailsActivity132.startAc(a, null, end, path, result);   // as the scheme list's tap does
        PoiSearchDetailsActivity132 bus = next(a, PoiSearchDetailsActivity132.class);
        assertEquals(View.GONE, bus.viewBinding.i.getVisibility());
        assertEquals(4, bus.viewBinding.s.b.getAdapter().getItemCount());   // start, walk, bus, end
        // 2站 and 2.0元 come from the hand-built path: two passed stations and cost 2.
        assertTrue(bus.viewBinding.s.c.getText().toString().startsWith("2站 | 2.0元"));
        // 步行300米 comes from the walk distance of 300.
        assertEquals("步行300米", bus.viewBinding.s.h.getText().toString());
        assertTrue(bus.viewBinding.s.d.getChildCount() > 0);                // the line chip

        // the bus row expands to its stops; its view, recycled for the walk row, neither shows nor expands them
        BusDetailsAdapter steps = (BusDetailsAdapter) bus.viewBinding.s.b.getAdapter();
        // One holder is reused for position 2 (bus) and position 1 (walk), to check that binding
        // resets the expansion.
        BaseRecyclerAdapter.ViewHolder row = steps.onCreateViewHolder(bus.viewBinding.s.b, 0);
        ViewGroup stops = row.rootView.findViewById(R.id.expand_content);
        steps.onBindViewHolder(row, 2);
        steps.onBindViewHolder(row, 1);
        // Clicked while bound to the walk row, after having been bound to the bus row: nothing
        // expands.
        row.rootView.findViewById(R.id.bus_item).performClick();
        assertEquals(0, stops.getChildCount());
        steps.onBindViewHolder(row, 2);
        row.rootView.findViewById(R.id.bus_item).performClick();
        // Bound to the bus row again, the click fills in four children for the line's stops.
        assertEquals(4, stops.getChildCount());
        steps.onBindViewHolder(row, 1);
        // Rebinding to the walk row clears them.
        assertEquals(0, stops.getChildCount());
    }

    @Test
    public void transitListsTheStandInsBusSchemesAndOneOpensThePlacePageInBusMode() throws Exception {
        PoiBean end = place("西单", 39.9073, 116.3763);
        PathLineActivity a = planner(MyApplication.getInstance().getPoi(), end);
        ActivityPathLineBinding b = a.viewBinding;
        b.s.performClick();                                   // transit tab
        // Transit schemes arrive asynchronously from the server, so the test waits for a non-empty
        // adapter.
        await(() -> b.z.getAdapter() != null && b.z.getAdapter().getCount() > 0);
        BusPath first = (BusPath) b.z.getAdapter().getItem(0);
        assertEquals("1路(四惠枢纽站--老山公交场站)", first.getSteps().get(0).getBusLines().get(0).getBusLineName());
        b.z.getAdapter().getView(0, null, b.z).performClick();
        PoiSearchDetailsActivity132 bus = next(a, PoiSearchDetailsActivity132.class);
        assertEquals(View.GONE, bus.viewBinding.i.getVisibility());
    }

    @Test
    public void walkListsTheStepsTheStandInComputes() throws Exception {
        PoiBean end = place("景山公园", 39.9253, 116.3969);
        PathLineActivity a = planner(MyApplication.getInstance().getPoi(), end);
        a.viewBinding.r.performClick();                       // walk tab
        await(() -> a.viewBinding.S.b.getAdapter() instanceof com.norvivia.zh132.ui.adapter.WalkDetailsAdapter);
        assertEquals(4, a.viewBinding.S.b.getAdapter().getItemCount());   // placeholder, west, north, placeholder
        assertEquals(View.VISIBLE, a.viewBinding.S.c.getVisibility());

        a.setRouteDetailsAdapter(java.util.Arrays.asList("向西行驶"));   // a drive's details, as the route engine hands them
        // Choosing walking again must replace the drive details; the await fails if they stay.
        a.viewBinding.r.performClick();                       // back to walking: the walk steps again
        await(() -> a.viewBinding.S.b.getAdapter() instanceof com.norvivia.zh132.ui.adapter.WalkDetailsAdapter);
    }

    @Test
    public void taiwanEndKeywordShowsItsPlacesInTheResultPanel() throws Exception {
        MyApplication.getInstance().getPoi().setCity("台湾");   // the place-suggestion search on the stand-in
        PathLineActivity a = planner(MyApplication.getInstance().getPoi(), null);
        // With no end given, typing the keyword, without any click, starts the lookup.
        a.viewBinding.f.setText("台北");
        await(() -> a.viewBinding.b.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.viewBinding.t.getVisibility());
    }

    @Test
    public void openedOnTheWalkTabBeforeTheLocationPermissionListsTheWalk() throws Exception {
        // With location permission denied and the planner opened straight on tab 2, the walk list
        // must still fill from the server.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PoiBean end = place("景山公园", 39.9253, 116.3969);
        PathLineActivity a = planner(MyApplication.getInstance().getPoi(), end, 2);
        await(() -> a.viewBinding.S.b.getAdapter() instanceof com.norvivia.zh132.ui.adapter.WalkDetailsAdapter);
    }
}
