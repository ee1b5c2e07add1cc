/*
 * Drives MeFragment, attached to a bare FragmentActivity, against a BackendServer started on port
 * 18080 for each test, covering the logged-out, logged-in and VIP states. setUp must start the
 * server before the fragment is added, and tearDown stops it so the next test can bind the same
 * port. login registers an account only the first time a name is used, so a second login with that
 * name reuses the account. click presses a button inside a child dialog fragment found by tag and
 * drains the main looper so its handlers run before the next step.
 */
package com.weltanor.dzjfj404.ui;

import static com.weltanor.dzjfj404.ui.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.rqny.cjditu.R;
import com.rqny.cjditu.test.FreshEventBus;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.InterfaceManager.LoginNet;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;

import common.base.app.dialog.VipDialog;
import stubs.server.BackendServer;

/** The Me tab (account, entries, log out, delete account) and the VIP purchase dialog, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    private BackendServer server;
    private FragmentActivity host;
    private MeFragment me;

    @Before
    public void setUp() throws Exception {
        // Retries while the port is taken: the attempts with i from 0 to 1200 each sleep 100 ms
        // after a BindException, so about 120 s pass before the attempt at i = 1201 rethrows.
        for (int i = 0; server == null; i++) {
            try {
                server = new BackendServer(18080, "dzjfj404").start();
            } catch (BindException e) { // another build's tests hold the port for a moment
                if (i > 1200) throw e;
                Thread.sleep(100);
            }
        }
        // setup() takes the activity to resumed, and commitNow attaches the fragment
        // synchronously, so its views exist as soon as setUp returns.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        me = MeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void login(String name) throws Exception {
        if (server.accounts.user(name) == null) LoginNet.registerLogin2(name, "abc123");
        waitFor(() -> server.accounts.user(name) != null);
        LoginNet.login(name, "abc123");
        // The name line switching to the prefixed user name shows that the fragment, not just the
        // server, has received the login.
        waitFor(() -> ("用户名: " + name).equals(me.viewBinding.nameText.getText().toString()));
    }

    private void click(int id, String dialogTag) {
        DialogFragment dialog = (DialogFragment) me.getChildFragmentManager().findFragmentByTag(dialogTag);
        dialog.requireDialog().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void accountEntriesLogOutAndDeleteAccount() throws Exception {
        assertEquals("去登录", me.statusText.getText().toString());
        me.statusText.performClick();
        assertEquals(LoginSingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.INVISIBLE, me.logOutLayout.getVisibility());

        login("me1");
        assertEquals("普通用户", me.statusText.getText().toString());
        assertEquals(View.VISIBLE, me.viewBinding.loginNotVipLayout.getVisibility());
        // Each pair is an entry view id and the activity its click must start;
        // getNextStartedActivity consumes the intent, so each check sees only its own click.
        Object[][] entries = {{R.id.cardFeekClick, FeedYJActivity.class}, {R.id.clickHttp, HttpPrivacy2Activity.class},
                {R.id.clickPrivacy, HttpPrivacy2Activity.class}, {R.id.clickShared, ShareAppActivity.class}, {R.id.aboutCardView, AbActivity.class}};
        for (Object[] entry : entries) {
            me.rootView.findViewById((Integer) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }

        me.outLoginLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Log out goes through the dialog tagged circleDialog; pressing the button labelled 退出
        // must clear the cached user name and bring back the logged-out status text.
        DialogFragment confirm = (DialogFragment) me.getChildFragmentManager().findFragmentByTag("circleDialog");
        assertTrue(DiscoverTabTest.click(confirm.requireDialog().getWindow().getDecorView(), "退出"));
        assertTrue(android.text.TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()));
        assertEquals("去登录", me.statusText.getText().toString());

        // Deleting the account: the name typed into DialogLogin is confirmed, then DialogLogoutOk
        // is confirmed, and once the success toast appears the server must no longer know me1.
        login("me1");
        me.logOutLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) me.getChildFragmentManager().findFragmentByTag("DialogLogin").requireView().findViewById(R.id.et_user)).setText("me1");
        click(R.id.clickOk, "DialogLogin");
        click(R.id.clickOk, "DialogLogoutOk");
        waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.accounts.user("me1"));
    }

    @Test
    public void purchaseStaysUnpaidUntilTheOrderIsMarkedPaid() throws Exception {
        login("vip1");
        me.viewBinding.loginNotVipLayout.performClick();
        VipDialog vip = (VipDialog) ShadowDialog.getLatestDialog();
        // The product list loads from the server, so the test waits for its three items and
        // expects the first, id 1, to be preselected.
        waitFor(() -> vip.adapter.getItemCount() == 3);
        assertEquals("1", vip.adapter.getSelectedProduct().getId());

        DiscoverTabTest.click(vip.getWindow().getDecorView(), "支付宝支付");
        waitFor(() -> "订单缺少支付参数".equals(vip.message.getText().toString()));
        DiscoverTabTest.click(vip.getWindow().getDecorView(), "微信支付");
        waitFor(() -> "请先安装微信".equals(vip.message.getText().toString()));
        // After both payment attempts fail, 1.5 s pass to show that the order does not become paid
        // on its own: MAP_VR stays locked and the status stays ordinary.
        Thread.sleep(1500);
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertEquals("普通用户", me.statusText.getText().toString());

        // Marking the dialog's order paid on the server must close the dialog, switch the status
        // to VIP, unlock MAP_VR and hide the upgrade entry.
        server.shop.markPaid(vip.orderNo);
        waitFor(() -> !vip.isShowing() && "VIP用户".equals(me.statusText.getText().toString()));
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertEquals(View.GONE, me.viewBinding.loginNotVipLayout.getVisibility());
    }
}
