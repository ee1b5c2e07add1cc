/*
 * Exercises the account and user-centre screens against one BackendServer on port 18080, which
 * every test in the class shares; it is started once before them and stopped after. Each test
 * starts signed out because setUp reinitialises CacheUtils and logs out. signIn registers and logs
 * in an account and waits for the stored user name. open clicks a row and builds the activity it
 * started, tap clicks a view inside a shown DialogFragment, and await runs the main looper until a
 * condition holds. The test instance subscribes to PayEvent only during the purchase step.
 */
package com.norvivia.zh132.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.norvivia.zh132.databinding.ActivityLogin4Binding;
import com.norvivia.zh132.databinding.ActivityMineBinding;
import com.norvivia.zh132.dialog.DialogExit;
import com.norvivia.zh132.dialog.DialogHintLogin2;
import com.norvivia.zh132.dialog.DialogHintStreet;
import com.norvivia.zh132.dialog.DialogVipHint132;
import com.norvivia.zh132.entity.ListCacheConfig;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.entity.SettingConfig;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.HttpUtils;
import com.norvivia.zh132.net.NetApplication;
import com.norvivia.zh132.net.InterfaceManager.LoginNet;
import com.norvivia.zh132.net.common.CommonApiService;
import com.norvivia.zh132.net.common.dto.RegisterUserDto;
import com.norvivia.zh132.net.common.vo.ProductVO;
import com.norvivia.zh132.net.constants.FeatureEnum;
import com.norvivia.zh132.net.event.PayEvent;
import com.rqny.cjditu.R;
import com.rqny.cjditu.test.FreshEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.vip.dialog.VipDialog;
import lib.map.app.util.SearchHistoryStore;
import stubs.server.BackendServer;

/** Login and register, the agreement pages, VIP purchase, the user centre and its screens, the hint dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetApplication.class)
public class UserCentreTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    private static BackendServer server;
    private String orderNo;

    @BeforeClass
    public static void startServer() throws Exception {
        // the port is the manifest's SERVER_URL; another build on this machine may hold it for a while
        for (int i = 0; server == null; i++) {
            try {
                server = new BackendServer(18080, "zh132").start();
            } catch (BindException e) {
                if (i > 600) throw e;
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Initialising first lets exitLogin clear the stored login, so no sign-in carries over
        // from an earlier test.
        CacheUtils.init(RuntimeEnvironment.getApplication());
        CacheUtils.exitLogin();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds, each doing the pending main-looper work and sleeping 20 ms so
        // network threads can deliver, about 10 s plus idling time. The final assert fails the
        // test if the condition is still false.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void signIn(String account) throws InterruptedException {
        // The register call's result is not checked. Signing in again with an account that already
        // exists, as the user-centre test does after logging out, therefore still goes on to the
        // login.
        HttpUtils.getInstance().getService(CommonApiService.class).register(new RegisterUserDto(account, "secret1"));
        LoginNet.login(account, "secret1");
        await(() -> account.equals(CacheUtils.getUserPassword().getUserName()));
    }

    private static <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        // Fails at once if the intent opens a different screen than expected, rather than building
        // the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends FragmentActivity> T open(FragmentActivity from, View row, Class<T> type) {
        row.performClick();
        // Takes the intent that the click recorded on the source activity; getNextStartedActivity
        // removes it from the queue, so each row click is read once.
        return start(type, shadowOf(from).getNextStartedActivity());
    }

    /** Taps a view of the dialog fragment the activity shows under this tag. */
    private static void tap(FragmentActivity host, String tag, int id) {
        // Idling first commits the pending show transaction so the fragment can be found by tag;
        // idling after runs what the click posted, such as a dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        host.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long dialogs(FragmentActivity activity) {
        // Pending transactions run first, so a dialog just shown or dismissed is counted
        // correctly.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).count();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerAndLoginTabs() throws Exception {
        Login132Activity login = Robolectric.buildActivity(Login132Activity.class).setup().get();
        ActivityLogin4Binding b = login.viewBinding;
        // The register tab shows the confirm field. The submit checks run in order: matching
        // passwords, then the agreement tick, and only then the server call.
        b.registerTab.performClick();
        assertEquals(View.VISIBLE, b.confirmLayout.getVisibility());
        b.accountEdit.setText("carol");
        b.passwordEdit.setText("secret1");
        b.confirmPasswordEdit.setText("secret2");
        b.submitButton.performClick();
        assertEquals("两次输入的密码不一致", toast());
        b.confirmPasswordEdit.setText("secret1");
        b.submitButton.performClick();
        assertEquals("请同意和阅读用户协议", toast());
        b.agreementLayout.performClick();
        b.submitButton.performClick();
        // The server replies on another thread, so the finish is awaited rather than asserted
        // right after the click.
        await(login::isFinishing);
        assertEquals("注册成功", toast());
        // registering signs the new account in
        await(() -> "carol".equals(CacheUtils.getUserPassword().getUserName()));

        login = Robolectric.buildActivity(Login132Activity.class).setup().get();
        b = login.viewBinding;
        b.registerTab.performClick();
        b.accountEdit.setText("carol");
        b.passwordEdit.setText("secret1");
        b.confirmPasswordEdit.setText("secret1");
        b.agreementLayout.performClick();
        b.submitButton.performClick();
        // The server refuses the same account a second time, and the screen stays open for another
        // try.
        await(() -> "账号已存在".equals(toast()));
        assertFalse(login.isFinishing());
        b.loginTab.performClick();
        assertEquals(View.GONE, b.confirmLayout.getVisibility());
        // Empty account and password fields are rejected locally with the not_empty message.
        b.submitButton.performClick();
        assertEquals(login.getString(R.string.not_empty), toast());
        b.accountEdit.setText("carol");
        b.passwordEdit.setText("wrong");
        b.submitButton.performClick();
        // A wrong password still reaches the server: one progress DialogFragment shows while the
        // call runs, and it is gone once the error toast arrives.
        assertEquals("progress shows", 1, dialogs(login));
        await(() -> "账号或密码错误".equals(toast()));
        assertEquals(0, dialogs(login));
        assertFalse(login.isFinishing());
        b.passwordEdit.setText("secret1");
        b.submitButton.performClick();
        await(login::isFinishing);
    }

    @Test
    public void agreementPages() throws Exception {
        Login132Activity login = Robolectric.buildActivity(Login132Activity.class).setup().get();
        // Each agreement link opens HttpPrivacy3Activity132 with its own title. The user agreement
        // loads a bundled asset, and the test opens that asset too, to show it is packaged.
        HttpPrivacy3Activity132 page = open(login, login.viewBinding.userAgreementText, HttpPrivacy3Activity132.class);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.mTitle)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(page.getAssets().open("user_agreement.html"));

        page = open(login, login.viewBinding.privacyPolicyText, HttpPrivacy3Activity132.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.mTitle)).getText().toString());
        // The privacy policy loads a remote address instead, checked only by its trailing query
        // parameter.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("&qq=10001"));

        // The VIP dialog is built without being shown, only to reach its agreement link; it is
        // unregistered from the EventBus at the end, as dismissing it would do.
        VipDialog vip = new VipDialog(login);
        page = open(login, vip.findViewById(R.id.tvClickHyfwxy), HttpPrivacy3Activity132.class);
        assertEquals("会员服务协议", ((TextView) page.findViewById(R.id.mTitle)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().contains("vip_agreement.html"));
        EventBus.getDefault().unregister(vip);
    }

    @Subscribe
    public void onPay(PayEvent event) {
        orderNo = event.getOrderNo();
    }

    @Test
    public void vipPurchaseStaysLockedUntilTheOrderIsPaid() throws Exception {
        signIn("dave");
        MineActivity132 mine = Robolectric.buildActivity(MineActivity132.class).setup().get();
        mine.viewBinding.btnVip.performClick();
        VipDialog vip = (VipDialog) ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        // The plans appear only after the products load from the server, and the first price then
        // reads 15.
        await(() -> vip.plan3Layout.getVisibility() == View.VISIBLE);
        assertEquals("15", vip.priceView1.getText().toString());
        // no WeChat here: Alipay is offered and chosen
        assertEquals(View.GONE, vip.wxLayout.getVisibility());
        assertEquals(2, vip.payType);
        vip.plan2Layout.performClick();
        // selectedPlan counts from 0, so tapping the second plan gives 1.
        assertEquals(1, vip.selectedPlan);

        // Confirming without the agreement ticked shows the agreement prompt instead of placing an
        // order.
        vip.findViewById(R.id.tvClickOk).performClick();
        assertEquals("agreement unticked", View.VISIBLE, vip.agreementLayout.getVisibility());
        EventBus.getDefault().register(this);
        try {
            // After the reset, the awaited toast can only come from this payment attempt, not from
            // an earlier one.
            ShadowToast.reset();
            vip.findViewById(R.id.tv2).performClick();
            // Alipay can't complete the payment here
            await(() -> toast() != null && orderNo != null);
            assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));
        } finally {
            EventBus.getDefault().unregister(this);
        }

        // the order is polled once a payment app has taken it; only this test's own call pays it
        EventBus.getDefault().post(new PayEvent().setSucceed(true).setOrderNo(orderNo));
        Thread.sleep(500);
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));
        server.shop.markPaid(orderNo);
        await(() -> CacheUtils.canUse(FeatureEnum.BEIDOU));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "支付成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // The user centre, still open, shows the new VIP state in its label.
        assertEquals("VIP用户", mine.viewBinding.tvVipState.getText().toString());

        // products that fail to load offer a retry while the dialog shows
        vip.products = null;
        EventBus.getDefault().post(new ArrayList<ProductVO>());
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("初始化数据失败，请重试！", shadowOf(retry).getMessage().toString());
        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> vip.products != null && vip.products.size() == 3);
        vip.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EventBus.getDefault().isRegistered(vip));
    }

    @Test
    public void userCentreAndItsScreens() throws Exception {
        // as the main screen's "mine" button opens it
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineActivity132.startIntent(main);
        MineActivity132 mine = start(MineActivity132.class, shadowOf(main).getNextStartedActivity());
        ActivityMineBinding b = mine.viewBinding;
        // Signed out, the centre shows no user name and hides logout, and its user row leads to
        // the login screen.
        assertEquals("未登录", b.tvUserName.getText().toString());
        assertEquals(View.GONE, b.btnLogout.getVisibility());
        open(mine, b.layUser, Login132Activity.class);

        AboutMeActivity132 about = open(mine, b.layAbout, AboutMeActivity132.class);
        assertEquals(about.getString(R.string.app_name), about.viewBinding.tvAppName.getText().toString());
        assertEquals("V1.0", about.viewBinding.tvVersion.getText().toString());
        assertEquals("客服QQ：10001", about.viewBinding.tvKefuQQ.getText().toString());
        await(() -> about.viewBinding.ivAppIcon.getDrawable() != null);

        FeekCommitActivity132 feedback = open(mine, b.layFeedback, FeekCommitActivity132.class);
        feedback.viewBinding.btnClick.performClick();
        assertEquals("请输入内容", toast());
        // 250 characters are typed, but the field keeps 200 and the counter reads 200/200, so
        // input is capped at 200.
        feedback.viewBinding.etRemark.setText(new String(new char[250]).replace('\0', '路'));
        assertEquals(200, feedback.viewBinding.etRemark.length());
        assertEquals("200/200", feedback.viewBinding.tvN.getText().toString());
        feedback.viewBinding.btnClick.performClick();
        assertEquals("提交成功", toast());
        assertTrue(feedback.isFinishing());

        // The zoom setting is read first because it persists in storage. The test checks that it
        // flips and that a reopened settings screen shows the stored values.
        boolean zoom = SettingConfig.isZoomGesturesEnabled();
        SettiDeviceActivity132 settings = open(mine, b.laySetting, SettiDeviceActivity132.class);
        assertEquals(zoom, settings.viewBinding.switchZoom.isChecked());
        settings.viewBinding.layZoom.performClick();
        settings.viewBinding.switchTraffic.performClick();
        assertEquals(!zoom, SettingConfig.isZoomGesturesEnabled());
        settings = open(mine, b.laySetting, SettiDeviceActivity132.class);
        assertEquals(!zoom, settings.viewBinding.switchZoom.isChecked());
        assertEquals(SettingConfig.isTrafficEnable(), settings.viewBinding.switchTraffic.isChecked());

        // Configs are reloaded so the download URL comes from this server's base URL; the shared
        // text must end with it.
        LoginNet.loadConfigs();
        String url = server.baseUrl() + "download/zh132.apk";
        await(() -> url.equals(CacheUtils.getLoginData().getConfig("app_download_url", "")));
        ShareAppActivity132 share = open(mine, b.layShare, ShareAppActivity132.class);
        await(() -> share.viewBinding.iconImage.getDrawable() != null);
        share.viewBinding.shareButton.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("下载地址：" + url));

        // clear map data
        PoiBean poi = new PoiBean();
        poi.setName("公园");
        ListCacheConfig.addFavorite(poi, 0);
        SearchHistoryStore.addKeyword("公园");
        b.layClearData.performClick();
        tap(mine, "DialogClearMapData", R.id.tvClickYes);
        assertTrue(ListCacheConfig.getFavoriteList(0).isEmpty());
        assertTrue(SearchHistoryStore.getKeywords().isEmpty());

        // logged in: log out after confirming
        signIn("erin");
        // The name label updates by itself once the sign-in completes, hence the await.
        await(() -> "用户名: erin".equals(b.tvUserName.getText().toString()));
        assertEquals("普通用户", b.tvVipState.getText().toString());
        b.btnLogout.performClick();
        tap(mine, "PublicDialog", R.id.tvClickYes);
        assertEquals("未登录", b.tvUserName.getText().toString());
        // Logging out clears the stored user name as well as the label.
        assertEquals("", CacheUtils.getUserPassword().getUserName());

        // cancel the account: its name must be typed
        signIn("erin");
        await(() -> b.layCancelAccount.getVisibility() == View.VISIBLE);
        b.layCancelAccount.performClick();
        // Confirming with an empty name field gives a prompt and sends no request. The dialog is
        // then reopened and the name typed before confirming again.
        tap(mine, "DialogCancel", R.id.tvCancel);
        assertEquals("请输入账号", toast());
        b.layCancelAccount.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ((DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("DialogCancel"))
                .requireView().findViewById(R.id.et_user)).setText("erin");
        tap(mine, "DialogCancel", R.id.tvCancel);
        await(() -> "注销成功".equals(toast()));
        assertEquals("未登录", b.tvUserName.getText().toString());
        // After cancellation the server refuses the old credentials, checked by calling the login
        // API directly.
        assertFalse(HttpUtils.getInstance().getService(CommonApiService.class)
                .login(new RegisterUserDto("erin", "secret1")).success());
    }

    @Test
    public void hintDialogsAnswerTheirCallbacks() {
        MineActivity132 host = Robolectric.buildActivity(MineActivity132.class).setup().get();
        ArrayList<String> answers = new ArrayList<>();
        // Each of the three dialogs reports its confirm tap through its callback, so three answers
        // are expected; the street hint is only shown and closed.
        DialogHintLogin2 login = DialogHintLogin2.newInstance();
        login.setCallBack(answers::add);
        login.show(host.getSupportFragmentManager(), "login");
        tap(host, "login", R.id.tvClickYes);
        DialogVipHint132 vip = DialogVipHint132.newInstance();
        vip.setCallBack(answers::add);
        vip.show(host.getSupportFragmentManager(), "vip");
        tap(host, "vip", R.id.tvClickOk);
        DialogExit exit = DialogExit.newInstance();
        exit.setCallBack(answers::add);
        exit.show(host.getSupportFragmentManager(), "exit");
        tap(host, "exit", R.id.tvClickYes);
        assertEquals(3, answers.size());
        DialogHintStreet.newInstance().show(host.getSupportFragmentManager(), "street");
        tap(host, "street", R.id.tvClickYes);
        // Every confirm tap also dismisses its dialog, so no fragment is left under any of the
        // tags.
        for (String tag : new String[]{"login", "vip", "exit", "street"}) {
            assertNull(tag, host.getSupportFragmentManager().findFragmentByTag(tag));
        }
        // not now: the login hint closes without answering
        login = DialogHintLogin2.newInstance();
        login.setCallBack(answers::add);
        login.show(host.getSupportFragmentManager(), "login");
        tap(host, "login", R.id.tvClickNo);
        assertEquals(3, answers.size());
    }
}
