package com.weltanor.dzjfj404.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;
import com.weltanor.dzjfj404.ui.activity.WebActivity;

import common.base.app.dialog.VipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** The Discover tab (VR list, spots and countries, China maps) as the main screen shows it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {
    private BackendServer server;
    private FragmentActivity host;
    private FindVistaFragment vista;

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
        vista = FindVistaFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, vista).commitNow();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickIn(Fragment parent, String dialogTag, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        parent.getChildFragmentManager().findFragmentByTag(dialogTag).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void vrListPagesOpensSpotsAndGatesVipSpots() throws Exception {
        FindFragment2 vr = (FindFragment2) vista.fragments.get(0);
        waitFor(() -> vr.adapter != null && vr.adapter.getItemCount() == 20);
        ScenicSpotVO first = vr.adapter.scenicSpots.get(0);
        assertTrue(vr.viewBinding.refreshLayout.autoLoadMore());
        waitFor(() -> vr.adapter.getItemCount() == 24);
        assertEquals("桂林漓江VR", first.getTitle());

        clickRow(vr.viewBinding.recyclerView, 0);
        WebActivity web = start(host, WebActivity.class);
        assertEquals("桂林漓江VR", web.viewBinding.tvTitle.getText().toString());
        WebView page = (WebView) web.viewBinding.webContainer.getChildAt(0);
        assertEquals(server.baseUrl() + "pano/18", shadowOf(page).getLastLoadedUrl());

        // VIP spots come last in a page; paying is required and nobody is signed in: hint, then login
        clickRow(vr.viewBinding.recyclerView, 19);
        assertTrue(vr.adapter.scenicSpots.get(19).isVip());
        clickIn(vr, "DialogVipHint", R.id.goPuy);
        clickIn(vr, "DialogLogHintNew", R.id.clickOk);
        start(host, LoginSingActivity.class);

        CacheUtils.setUserNamePassword("vr_user", "secret1");
        clickRow(vr.viewBinding.recyclerView, 19);
        clickIn(vr, "DialogVipHint", R.id.goPuy);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
