/*
 * Exercises the map screens under Robolectric with BaiduMap and a BackendServer on port 18080:
 * keyword place search, the place details screen, street view and the main map fragment. Location
 * is simulated through the shadow LocationManager: grantLocation sets the permissions and whether
 * GPS is on, and feed delivers a fix. Sign-in state is written straight into CacheUtils by signIn,
 * where a MAP_VR feature gives VIP access. The tests check which zoom levels, map types and tool
 * buttons each state allows. Most helpers idle the main looper after acting, so posted work and
 * dialog transactions are applied before the next assert.
 */
package com.weltanor.dzjfj404.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import c.p.a.a.PoiDetailDialog;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.rqny.cjditu.R;
import com.rqny.cjditu.test.FreshEventBus;
import com.weltanor.dzjfj404.MyApplication;
import com.weltanor.dzjfj404.model.PoiModel;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.common.vo.LoginVO;
import com.weltanor.dzjfj404.net.util.GsonUtil;
import com.weltanor.dzjfj404.ui.activity.BaiduStreetViewActivity;

import common.base.app.dialog.VipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** The map tab, place search, the place screen and street view, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    /**
     * Fresh per test; setUp retries the bind up to 1202 times at 100 ms intervals while the port
     * is taken.
     */
    private BackendServer server;
    /**
     * A plain FragmentActivity that hosts fragments and records the intents the screens start.
     */
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; server == null; i++) {
            try {
                server = new BackendServer(18080, "dzjfj404").start();
            } catch (BindException e) { // another build's tests hold the port for a moment
                if (i > 1200) throw e;
                Thread.sleep(100);
            }
        }
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * At most 200 polls, 50 ms apart (about 10 s), idling the main looper between checks.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Grants both location permissions and switches the GPS provider on or off; with gps false the
     * screens see location turned off.
     */
    static void grantLocation(boolean gps) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
    }

    /**
     * Builds login data from JSON with userId 7; vip adds a MAP_VR entry to userFeatures,
     * otherwise the list is empty.
     */
    static void signIn(boolean vip) {
        CacheUtils.setLoginData(GsonUtil.fromJson("{\"userId\":\"7\",\"userFeatures\":[" + (vip ? "{\"feature\":\"MAP_VR\"}" : "") + "]}", LoginVO.class));
    }

    /**
     * Checks that the intent targets the expected class, then builds that activity from it.
     */
    static <T extends Activity> T start(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static PoiModel place(String name, double lat, double lng) {
        PoiModel poi = new PoiModel();
        poi.setName(name);
        poi.setLatitude(lat);
        poi.setLongitude(lng);
        return poi;
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /** The map-type dialog's option: 1 标准, 2 路况, 3 卫星 (0 is its title). */
    static void pickMapType(int index) {
        // The dialog's content view holds one container whose children are the title and the
        // options, so index picks a child of that container directly.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(((ViewGroup) content.getChildAt(0)).getChildAt(index));
    }

    /**
     * Idles first so a hint shown by the preceding click is committed to the fragment manager.
     */
    static boolean vipHintShown(FragmentManager fragments) {
        idle();
        return fragments.findFragmentByTag("DialogVipHint") != null;
    }

    @Test
    public void keywordListsMatchingPlacesAndAResultNeedsGpsThenOpensThePlace() throws Exception {
        SearAddressActivity search = Robolectric.buildActivity(SearAddressActivity.class).setup().get();
        search.viewBinding.etSearch.setText("北");
        search.viewBinding.etSearch.append("京"); // typed while "北" is on its way: the list is for 北京
        RecyclerView list = search.viewBinding.recyclerView;
        // The full keyword gives two results, and the result layout is shown instead of the empty
        // one.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, search.viewBinding.resultLayout.getVisibility());
        // The manual measure and layout create the row view holders so row 1 can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(1).itemView;

        grantLocation(false); // GPS off: the prompt, no place screen
        click(row.findViewById(R.id.rl_item));
        assertNull(shadowOf(search).getNextStartedActivity());
        grantLocation(true);
        click(row.findViewById(R.id.rl_item));
        // With GPS on, the same row starts the place screen, which shows the place's name.
        Intent intent = shadowOf(search).getNextStartedActivity();
        SearchStrDetailsActivity detail = start(intent, SearchStrDetailsActivity.class);
        assertEquals("北京西站", detail.viewBinding.tvName.getText().toString());

        // A keyword with no match shows the empty layout and hides the results.
        search.viewBinding.etSearch.setText("不存在的地方");
        waitFor(() -> search.viewBinding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.viewBinding.resultLayout.getVisibility());
    }

    @Test
    public void placeScreenShowsThePlaceAndGatesZoomAndStreetView() throws Exception {
        grantLocation(true);
        // Signed out, so the VIP limits below apply.
        CacheUtils.exitLogin();
        SearchStrDetailsActivity.startIntent(host, place("天安门", 39.915, 116.404));
        SearchStrDetailsActivity detail = start(shadowOf(host).getNextStartedActivity(), SearchStrDetailsActivity.class);
        idle();
        BaiduMap map = detail.viewBinding.mapView.getMap();
        // The place screen starts with one marker on the place and is centred on it at zoom 15 in
        // satellite mode, with the street-view thumbnail visible.
        assertEquals(1, map.getMarkers().size());
        LatLng at = map.getMarkers().get(0).getPosition();
        assertEquals(39.915, at.latitude, 1e-9);
        assertEquals(39.915, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(15f, map.getMapStatus().zoom, 0f);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals(View.VISIBLE, detail.viewBinding.ivThumbnail.getVisibility());

        click(detail.viewBinding.ivMapType);
        // Option 1 of the map-type dialog switches to the normal map.
        pickMapType(1);
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());

        // Two zoom-ins take 15 to 17 without a hint.
        click(detail.viewBinding.ivMapPlus);
        click(detail.viewBinding.ivMapPlus);
        assertEquals(17f, map.getMapStatus().zoom, 0f);
        assertTrue(!vipHintShown(detail.getSupportFragmentManager()));
        click(detail.viewBinding.ivMapPlus); // 18 > 17 without VIP: back to 15 and the hint
        assertEquals(15f, map.getMapStatus().zoom, 0f);
        assertTrue(vipHintShown(detail.getSupportFragmentManager()));

        // Zooming out to 14 and panning away, then pressing the location button, recentres on the
        // place and keeps zoom 14.
        click(detail.viewBinding.ivMapMinus);
        map.animateMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newMapStatus(
                new com.baidu.mapapi.map.MapStatus.Builder().target(new LatLng(30, 120)).build()));
        click(detail.viewBinding.ivMyLocation);
        assertEquals(39.915, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(14f, map.getMapStatus().zoom, 0f);

        // The go-there card opens a PoiDetailDialog.
        click(detail.viewBinding.cardGoThere);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PoiDetailDialog);

        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DialogVipHint")).dismiss();
        click(detail.viewBinding.ivThumbnail); // street view is VIP-only
        assertNull(shadowOf(detail).getNextStartedActivity());
        signIn(true);
        // Signed in with VIP, the thumbnail starts street view with the place's latitude as an
        // extra.
        click(detail.viewBinding.ivThumbnail);
        Intent street = shadowOf(detail).getNextStartedActivity();
        assertEquals(BaiduStreetViewActivity.class.getName(), street.getComponent().getClassName());
        assertEquals(39.915, street.getDoubleExtra("latitude", 0), 1e-9);
        CacheUtils.exitLogin();
    }

    @Test
    public void placeAbroadAsksForVipPastZoom8() throws Exception {
        PoiModel paris = place("巴黎北站", 48.881, 2.355);
        // setWorld marks the place as abroad; the screen then opens at zoom 7 and allows zoom 8
        // without VIP.
        paris.setWorld(true);
        SearchStrDetailsActivity.startIntent(host, paris);
        SearchStrDetailsActivity detail = start(shadowOf(host).getNextStartedActivity(), SearchStrDetailsActivity.class);
        idle();
        BaiduMap map = detail.viewBinding.mapView.getMap();
        assertEquals(7f, map.getMapStatus().zoom, 0f);
        // 7 to 8 is allowed; the second click, to 9, resets zoom to 7 and shows the hint.
        click(detail.viewBinding.ivMapPlus);
        assertTrue(!vipHintShown(detail.getSupportFragmentManager()));
        click(detail.viewBinding.ivMapPlus);
        assertEquals(7f, map.getMapStatus().zoom, 0f);
        assertTrue(vipHintShown(detail.getSupportFragmentManager()));
    }

    @Test
    public void streetViewLoadsThePageOfThePanoramaTheStandInFound() throws Exception {
        BaiduStreetViewActivity.startMe(host, 39.915, 116.404);
        BaiduStreetViewActivity street = start(shadowOf(host).getNextStartedActivity(), BaiduStreetViewActivity.class);
        ViewGroup web = street.findViewById(R.id.web_layout);
        // The WebView is added once the panorama lookup returns, so the test waits for web_layout
        // to gain a child; the URL must point under streetview/ and name the panorama pano2.
        waitFor(() -> web.getChildCount() > 0);
        String url = shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.contains("streetview/") && url.endsWith("&pid=pano2"));
    }

    MapFragment openMap() {
        ((MyApplication) RuntimeEnvironment.getApplication()).initSdk(); // as after the privacy consent
        MapFragment map = MapFragment.newInstance();
        // commitNow and the idle bring the fragment up and run what it posts while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();
        idle();
        return map;
    }

    static void feed(double lat, double lng) {
        // A GPS fix with 5 m accuracy and the current time; simulateLocation hands it to the
        // shadow LocationManager for listeners and last-known queries.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    static void assertAtLastMarker(BaiduMap map, double lat, double lng) {
        // Reads the newest marker; the map centre and the position stored in MyApplication must
        // match that marker exactly.
        LatLng marker = map.getMarkers().get(map.getMarkers().size() - 1).getPosition();
        assertEquals(lat, marker.latitude, 0.01); // BD09 lies a few hundred metres off the device's WGS84
        assertEquals(lng, marker.longitude, 0.015);
        assertEquals(marker.latitude, map.getMapStatus().target.latitude, 1e-9);
        PoiModel me = MyApplication.getInstance().getPoiModel(); // what "my location", compass and radar read
        assertEquals(marker.latitude, me.getLatitude(), 1e-9);
        assertEquals(marker.longitude, me.getLongitude(), 1e-9);
    }

    @Test
    public void mapCentresOnMyPositionAndMyLocationFollowsANewFix() {
        grantLocation(true);
        // The fix is fed before the map opens, so the first locate puts one marker there at zoom
        // 15.
        feed(39.90, 116.39);
        MapFragment fragment = openMap();
        BaiduMap map = fragment.map;
        assertEquals(1, map.getMarkers().size());
        assertAtLastMarker(map, 39.90, 116.39);
        assertEquals(15f, map.getMapStatus().zoom, 0f);

        feed(31.23, 121.47); // one fix a locate: the map stays until "my location"
        assertEquals(1, map.getMarkers().size());
        // Pressing my location moves the marker and the centre to the newer fix.
        click(fragment.viewBinding.myLocationIcon);
        assertAtLastMarker(map, 31.23, 121.47);
    }

    @Test
    public void turningGpsOnFromThePromptStartsLocating() {
        grantLocation(false);
        MapFragment fragment = openMap(); // GPS off: the prompt, no locating
        // locationClient stays null while GPS is off.
        assertNull(fragment.locationClient);
        grantLocation(true);
        feed(39.90, 116.39);
        // Passing the result to the fragment makes it start locating now that GPS is on.
        fragment.onActivityResult(9007, Activity.RESULT_OK, null); // back from the location settings
        idle();
        assertAtLastMarker(fragment.map, 39.90, 116.39);
    }

    @Test
    public void zoomButtonsMapTypeAndVipHintPastZoom17() {
        grantLocation(true);
        feed(39.90, 116.39);
        MapFragment fragment = openMap();
        BaiduMap map = fragment.map;
        // Each plus or minus click changes the zoom by exactly one level.
        click(fragment.viewBinding.mapPlusIcon);
        assertEquals(16f, map.getMapStatus().zoom, 0f);
        click(fragment.viewBinding.mapMinusIcon);
        assertEquals(15f, map.getMapStatus().zoom, 0f);

        click(fragment.viewBinding.styleImage);
        // Options 3 and 1 give the satellite and normal maps.
        pickMapType(3);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        click(fragment.viewBinding.styleImage);
        pickMapType(1);
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());

        // From 15, two clicks reach 17 without a hint; the third resets the zoom to 15 and shows
        // the hint.
        click(fragment.viewBinding.mapPlusIcon);
        click(fragment.viewBinding.mapPlusIcon);
        assertTrue(!vipHintShown(fragment.getChildFragmentManager()));
        click(fragment.viewBinding.mapPlusIcon); // 18 without VIP while paying is required
        assertEquals(15f, map.getMapStatus().zoom, 0f);
        assertTrue(vipHintShown(fragment.getChildFragmentManager()));
    }

    @Test
    public void toolButtonsOpenTheirScreensSatellitesAndRadarBehindLoginAndVip() {
        grantLocation(true);
        MapFragment fragment = openMap();
        // The satellites button is found by id in the fragment's view, and the radar button
        // through the view binding.
        View satellites = fragment.requireView().findViewById(R.id.ldwxsmicons), radar = fragment.viewBinding.ldIcons;
        // styleSwitch and the search card open their screens without any sign-in.
        click(fragment.viewBinding.styleSwitch);
        assertEquals(SPYiActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(fragment.viewBinding.mapSearchCard);
        assertEquals(SearAddressActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        click(satellites); // nobody signed in: login
        assertEquals(LoginSingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(radar);
        assertEquals(LoginSingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Signed in without MAP_VR, radar shows the purchase dialog and starts nothing.
        signIn(false); // signed in without VIP: the purchase dialog
        click(radar);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertNull(shadowOf(host).getNextStartedActivity());
        // With MAP_VR, both buttons open their screens.
        signIn(true);
        click(satellites);
        assertEquals(WeiXingInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(radar);
        assertEquals(LeDaActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
