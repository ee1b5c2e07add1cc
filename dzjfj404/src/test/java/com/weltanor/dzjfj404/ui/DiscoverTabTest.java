/*
 * Hosts the Discover fragment in a plain FragmentActivity under Robolectric and walks its child
 * tabs against a BackendServer on port 18080. The tabs are the paged VR list, the domestic spots
 * and countries with their list and search screens, and the China map download, viewer and save
 * flow. Tests reach the child fragments through vista.fragments by index (0 VR, 1 spots, 2 maps)
 * and inspect their adapters and view bindings. No activity is launched directly: start reads the
 * intent the previous screen recorded and builds the next activity from it. Server settings are
 * changed through server.configs() and reloaded, and tearDown resets Glide and stops whichever
 * server instance is current.
 */
package com.weltanor.dzjfj404.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rqny.cjditu.R;
import com.rqny.cjditu.test.FreshEventBus;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.InterfaceManager.LoginNet;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;
import com.weltanor.dzjfj404.ui.activity.WebActivity;
import com.weltanor.dzjfj404.ui.adapters.FindFragment2Adapter;

import common.base.app.dialog.VipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** The Discover tab (VR list, spots and countries, China maps) as the main screen shows it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    /**
     * Replaced when a test stops and restarts the server, so tearDown stops the live instance.
     */
    private BackendServer server;
    private FragmentActivity host;
    private FindVistaFragment vista;

    @Before
    public void setUp() throws Exception {
        startServer();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        vista = FindVistaFragment.newInstance();
        // commitNow attaches the fragment synchronously, so tests can read its child fragments as
        // soon as setUp returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, vista).commitNow();
    }

    private void startServer() throws Exception {
        // Runs only while server is null; a test that stops the server clears the field before
        // calling this again. It gives up after 1202 attempts, about 120 s.
        for (int i = 0; server == null; i++) {
            try {
                server = new BackendServer(18080, "dzjfj404").start();
            } catch (BindException e) { // another build's tests hold the port for a moment
                if (i > 1200) throw e;
                Thread.sleep(100);
            }
        }
    }

    @After
    public void tearDown() {
        Glide.tearDown(); // Glide is a singleton: it would keep this test's application and looper
        server.stop();
    }

    /**
     * Polls at most 200 times, 50 ms apart (about 10 s), idling the main looper so network results
     * posted to it are applied; the final check runs without a further idle.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The manual measure and layout at 1080 by 1920 lay the list out so the view holder for the
     * scrolled-to row exists; the idle afterwards runs what the click posts.
     */
    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a dialog fragment shown by an earlier click is committed, then clicks the
     * view with the given id inside it and idles again for the follow-up.
     */
    static void clickIn(FragmentManager fragments, String dialogTag, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        fragments.findFragmentByTag(dialogTag).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the intent the given activity last recorded, checks that it targets the expected
     * class and builds that activity from it.
     */
    static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void vrListPagesOpensSpotsAndGatesVipSpots() throws Exception {
        FindFragment2 vr = (FindFragment2) vista.fragments.get(0);
        // The first page holds 20 spots; the first spot is kept to show that later pages do not
        // replace it.
        waitFor(() -> vr.adapter != null && vr.adapter.getItemCount() == 20);
        ScenicSpotVO first = vr.adapter.scenicSpots.get(0);
        // a page that fails ends the loading and is asked for again by the next pull
        server.stop();
        // Clearing the field lets startServer below create a new server once the failure has been
        // seen.
        server = null;
        assertTrue(vr.viewBinding.refreshLayout.autoLoadMore());
        // About one second of idling lets the failed page request return and end the loading
        // state.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        startServer();
        assertTrue(vr.viewBinding.refreshLayout.autoLoadMore());
        // 24 means the next pull fetched the page that failed, adding four spots behind the first
        // 20.
        waitFor(() -> vr.adapter.getItemCount() == 24);
        assertEquals("桂林漓江VR", first.getTitle());

        clickRow(vr.viewBinding.recyclerView, 0);
        WebActivity web = start(host, WebActivity.class);
        assertEquals("桂林漓江VR", web.viewBinding.tvTitle.getText().toString());
        WebView page = (WebView) web.viewBinding.webContainer.getChildAt(0);
        // The web screen loads the spot's panorama page from the server address, for this spot
        // with id 18.
        assertEquals(server.baseUrl() + "pano?id=18", shadowOf(page).getLastLoadedUrl());

        // VIP spots come last in a page; paying is required and nobody is signed in: hint, then login
        clickRow(vr.viewBinding.recyclerView, 19);
        // Row 19 is the last of the first page and is a VIP spot.
        assertTrue(vr.adapter.scenicSpots.get(19).isVip());
        clickIn(vr.getChildFragmentManager(), "DialogVipHint", R.id.goPuy);
        clickIn(vr.getChildFragmentManager(), "DialogLogHintNew", R.id.clickOk);
        start(host, LoginSingActivity.class);

        // With credentials stored, the same hint button shows the purchase dialog and starts no
        // activity.
        CacheUtils.setUserNamePassword("vr_user", "secret1");
        clickRow(vr.viewBinding.recyclerView, 19);
        clickIn(vr.getChildFragmentManager(), "DialogVipHint", R.id.goPuy);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
    @Test
    public void domesticSpotsAndCountriesOpenSpotLists() throws Exception {
        FindFragment3 spots = (FindFragment3) vista.fragments.get(1);
        // Waits for both lists: six domestic spots and four countries.
        waitFor(() -> spots.scenicAdapter.getItemCount() == 6 && spots.countryAdapter.getItemCount() == 4);
        // Row 0 of the country list opens the detail list for that country, titled with its name
        // and holding two spots.
        clickRow(spots.viewBinding.recyclerView2, 0);
        GwDetailsActivity japan = start(host, GwDetailsActivity.class);
        RecyclerView japanList = japan.viewBinding.recyclerView;
        waitFor(() -> japanList.getAdapter().getItemCount() == 2);
        assertEquals("日本景点", ((TextView) japan.findViewById(R.id.tvTitle)).getText().toString());

        // tvClickMore opens the same detail screen for the domestic spots, with ten entries; its
        // right-hand icon opens the search screen.
        spots.viewBinding.tvClickMore.performClick();
        GwDetailsActivity domestic = start(host, GwDetailsActivity.class);
        waitFor(() -> domestic.viewBinding.recyclerView.getAdapter().getItemCount() == 10);
        domestic.findViewById(R.id.ivRightImage).performClick();
        AddressLKSearchActivity search = start(domestic, AddressLKSearchActivity.class);
        FindFragment2Adapter found = (FindFragment2Adapter) search.viewBinding.addressRecycler.getAdapter();
        // The search term matches two spots, listed in the order the server returns them, and
        // makes the result container visible.
        search.viewBinding.etAddress.setText("宫");
        search.viewBinding.tvSearchs.performClick();
        waitFor(() -> found.getItemCount() == 2);
        assertEquals("故宫博物院", found.scenicSpots.get(0).getTitle());
        assertEquals("布达拉宫", found.scenicSpots.get(1).getTitle());
        assertEquals(View.VISIBLE, search.viewBinding.llSearchResultContainer.getVisibility());

        // A term that matches nothing makes llNotSearchInfo visible instead.
        search.viewBinding.etAddress.setText("没有这个景点");
        search.viewBinding.tvSearchs.performClick();
        waitFor(() -> search.viewBinding.llNotSearchInfo.getVisibility() == View.VISIBLE);
    }
    @Test
    public void searchPagesAreNotSkippedByAnEarlyPull() throws Exception {
        // The search screen is built from the intent that startIntent records on the host.
        AddressLKSearchActivity.startIntent(host, 3);
        AddressLKSearchActivity search = start(host, AddressLKSearchActivity.class);
        FindFragment2Adapter found = (FindFragment2Adapter) search.viewBinding.addressRecycler.getAdapter();
        search.viewBinding.etAddress.setText("VR");
        search.viewBinding.tvSearchs.performClick();
        search.viewBinding.addressRefreshLayout.autoLoadMore(); // pulled up while the first page is on its way
        // Twenty items after the early pull mean the first page was applied and not skipped; the
        // next pull then brings the remaining four.
        waitFor(() -> found.getItemCount() == 20);
        assertTrue(search.viewBinding.addressRefreshLayout.autoLoadMore());
        waitFor(() -> found.getItemCount() == 24);
    }
    @Test
    public void chinaMapDownloadsOpensZoomableAndSavesOnlyWhenAllowed() throws Exception {
        FindFragment1 maps = (FindFragment1) vista.fragments.get(2);
        // The map list holds three maps; row 0 opens its details screen with the download label
        // still showing.
        waitFor(() -> maps.adapter.getItemCount() == 3);
        clickRow(maps.viewBinding.recyclerView, 0);
        MapsDetailsActivity details = start(host, MapsDetailsActivity.class);
        assertEquals("下载地图", details.viewBinding.btnDownload.getText().toString());
        // Opening the map loads its HTML page from the server into a WebView added to web_layout.
        details.viewBinding.btnOpenMap.performClick();
        MapsActivity page = start(details, MapsActivity.class);
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals(server.baseUrl() + "maps/page/beijing.html", shadowOf(web).getLastLoadedUrl());

        details.viewBinding.btnDownload.performClick();
        // peekNextStartedActivity waits for the download to finish without consuming the intent,
        // which start then takes.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Map360DetailsActivity image = start(details, Map360DetailsActivity.class);
        // The downloaded file must match the size of the resource the server serves from its
        // classpath, read through getContentLengthLong.
        File file = new File(image.getFilesDir(), "maps/2/beijing.png");
        long served = BackendServer.class.getResource("/data/dzjfj404/files/maps/files/beijing.png").openConnection().getContentLengthLong();
        assertEquals(served, file.length());

        // paying is required and the user is not VIP: the hint, then the purchase dialog; nothing saved
        image.viewBinding.e.performClick();
        clickIn(image.getSupportFragmentManager(), "DialogVipHint", R.id.goPuy);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        // The expected save path is a folder under external storage plus the map title's
        // String.hashCode with a .png suffix.
        File saved = new File(Environment.getExternalStorageDirectory(), "卫星街景地图/" + "北京市地图".hashCode() + ".png");
        assertFalse(saved.exists());

        // Turns need_pay off on the server and reloads the configs; the wait ends once CacheUtils
        // no longer reports that paying is needed.
        server.configs().put("need_pay", "false");
        CacheUtils.isLoginSuccess.set(false);
        LoginNet.loadConfigs();
        waitFor(() -> !CacheUtils.isNeedPay());
        // Saving to external storage needs the write permission, granted here so the failure below
        // comes only from the missing file.
        shadowOf(image.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File kept = new File(file.getPath() + ".kept"); // the downloaded map is gone: saving fails
        assertTrue(file.renameTo(kept));
        image.viewBinding.e.performClick();
        // click finds the confirm button by its text in the dialog's view tree.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(saved.exists());
        // With the file restored, the same save completes and copies the whole downloaded map.
        assertTrue(kept.renameTo(file));
        image.viewBinding.e.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(saved::exists);
        assertEquals(served, saved.length());
    }

    /**
     * Depth-first search of the view tree: the first TextView whose text equals the given string
     * is clicked, and true is returned as soon as a click is handled; otherwise the result is
     * false.
     */
    static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
