/*
 * Starts a local BackendServer once for the whole class on the manifest's port. Before each test
 * the store is reset to signed out and the test instance joins the EventBus. The classes under
 * test answer asynchronously, either by posting events or by updating CacheUtils. The subscribers
 * put every event into one queue, and next() takes them in order with a timeout, so each next()
 * must match the order of the preceding calls. Cache changes are checked with await(), which polls
 * until a condition holds.
 */
package com.norvivia.zh132.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norvivia.zh132.net.InterfaceManager.LoginNet;
import com.norvivia.zh132.net.InterfaceManager.PayInterface;
import com.norvivia.zh132.net.common.CommonApiService;
import com.norvivia.zh132.net.common.dto.OrderStatusDto;
import com.norvivia.zh132.net.common.dto.RegisterUserDto;
import com.norvivia.zh132.net.common.vo.PayStatusEnum;
import com.norvivia.zh132.net.common.vo.ProductVO;
import com.norvivia.zh132.net.constants.FeatureEnum;
import com.norvivia.zh132.entity.SearchBaiduPoiModel;
import com.norvivia.zh132.net.constants.PayTypeEnum;
import com.norvivia.zh132.net.event.AutoLoginEvent;
import com.norvivia.zh132.net.event.PayEvent;
import com.norvivia.zh132.net.util.GsonUtil;
import com.norvivia.zh132.net.util.HttpUtil;
import com.rqny.cjditu.test.FreshEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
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

import java.net.BindException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** Configs, sign-in, the VIP rules, VIP purchase and the place search against the backend stand-in, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetApplication.class)
public class NetLayerTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    /**
     * The server is shared by all tests in the class. A test that changes its configs has to
     * restore them.
     */
    private static BackendServer server;
    /**
     * Events may be posted from network threads, so a thread-safe blocking queue hands them to the
     * test thread.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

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
        CacheUtils.init(RuntimeEnvironment.getApplication());
        // Clearing the login means every test starts signed out, which payingNeedsASignedInUser
        // depends on.
        CacheUtils.exitLogin();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops this instance from collecting events posted during later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(AutoLoginEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onPay(PayEvent event) {
        events.add(event);
    }

    /**
     * EventBus matches on the raw ArrayList type, so any posted ArrayList lands in the queue here,
     * not only product lists.
     */
    @Subscribe
    public void onProducts(ArrayList<ProductVO> products) {
        events.add(products);
    }

    @SuppressWarnings("unchecked")
    private <T> T next(Class<T> type) throws InterruptedException {
        // After 10 seconds poll returns null, and the assertion fails with "got null".
        Object event = events.poll(10, TimeUnit.SECONDS);
        assertTrue("expected " + type.getSimpleName() + ", got " + event, type.isInstance(event));
        return (T) event;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The loop polls up to 500 times at 20 ms intervals, about 10 seconds in total, before the
        // final check.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    private void signIn(String account) throws InterruptedException {
        // The registration result is ignored, so signing in an account that already exists still
        // works. All accounts use the same fixed test password.
        api().register(new RegisterUserDto(account, "secret1"));
        NetManager.logNet(account, "secret1");
        assertTrue(next(AutoLoginEvent.class).isSuccess());
    }

    @Test
    public void registerThenLoginSucceedsAndAWrongPasswordFails() throws Exception {
        // On success the callback echoes the account and password back.
        HttpManager.regis("alice", "secret1", (account, password) -> events.add(new String[]{account, password}));
        String[] registered = next(String[].class);
        assertEquals("alice", registered[0]);
        assertEquals("secret1", registered[1]);
        HttpManager.regis("alice", "secret1", (account, password) -> events.add(new String[]{account, password}));
        String[] refused = next(String[].class);
        // A refusal passes null as the account and the server's message in place of the password.
        assertNull(refused[0]);
        assertEquals("账号已存在", refused[1]);

        NetManager.logNet("alice", "secret1");
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        assertEquals("alice", CacheUtils.getUserPassword().getUserName());
        assertFalse(CacheUtils.getLoginData().getUserId().isEmpty());
        // The download URL config is built from the running server's own base URL.
        assertEquals(server.baseUrl() + "download/zh132.apk", CacheUtils.getLoginData().getConfig("app_download_url", ""));

        LoginNet.login("alice", "wrong");
        AutoLoginEvent failed = next(AutoLoginEvent.class);
        assertFalse(failed.isSuccess());
        assertEquals("账号或密码错误", failed.getMsg());
        // A failed sign-in also clears the stored user name to an empty string.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        // a refused sign-in falls back to the configs alone
        await(() -> "3".equals(CacheUtils.getLoginData().getConfig("free_numbers", null)));
    }

    @Test
    public void vipAndQuotaRulesFollowConfigs() throws Exception {
        // Before any configs are loaded and while signed out, payment is needed and the quota is
        // 0.
        assertTrue(CacheUtils.isNeedPay());
        assertEquals(0, CacheUtils.getNumbers());

        LoginNet.loadConfigs();
        // Loading configs arrives asynchronously and sets the quota to 3.
        await(() -> CacheUtils.getNumbers() == 3);
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.getLoginData().getConfigBoolean("disableAlipay", true));
        // BEIDOU stays locked while payment is required and the user has no purchase.
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));

        server.configs().put("need_pay", "false");
        // The finally block puts need_pay back, because the server is shared with the other tests.
        try {
            LoginNet.loadConfigs();
            await(() -> !CacheUtils.isNeedPay());
        } finally {
            server.configs().put("need_pay", "true");
        }
    }

    @Test
    public void productsArriveAndAnOrderStaysUnpaidUntilPaid() throws Exception {
        PayInterface.getProductList();
        @SuppressWarnings("unchecked")
        ArrayList<ProductVO> products = next(ArrayList.class);
        assertEquals(3, products.size());
        assertEquals(15, products.get(0).getPrice(), 0);
        assertEquals("个月", products.get(0).getProductFeatures().get(0).getExpireUnit().getDesc());
        assertFalse(products.get(2).getProductFeatures().get(0).isLimitExpireTime());

        signIn("bob");
        // buildActivity(...).get() gives an Activity without running its lifecycle. This is enough
        // for the pay call here.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PayInterface.pay(activity, products.get(1), PayTypeEnum.ALIPAY_APP, "", "");
        PayEvent payEvent = next(PayEvent.class);
        // Creating the order posts a PayEvent that is not yet successful but already carries the
        // order number used in the status checks below.
        assertFalse(payEvent.isSucceed());
        assertNotNull(payEvent.getOrderNo());
        OrderStatusDto status = new OrderStatusDto(payEvent.getOrderNo());
        assertEquals(PayStatusEnum.PENDING, api().orderStatus(status).getData().getPayStatus());
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));

        // The order is marked paid on the server side only. The client sees the change only after
        // resetLoginDate, when await finds BEIDOU usable.
        server.shop.markPaid(payEvent.getOrderNo());
        assertEquals(PayStatusEnum.PAID, api().orderStatus(status).getData().getPayStatus());
        LoginNet.resetLoginDate();
        await(() -> CacheUtils.canUse(FeatureEnum.BEIDOU));
    }

    @Test
    public void payingNeedsASignedInUser() throws Exception {
        PayInterface.getProductList();
        ProductVO product = (ProductVO) next(ArrayList.class).get(0);
        // setUp signed the user out, so even with a null activity the call is refused with the
        // sign-in message.
        PayInterface.pay(null, product, PayTypeEnum.WXPAY_APP, "", "");
        PayEvent payEvent = next(PayEvent.class);
        assertFalse(payEvent.isSucceed());
        assertEquals("请先登录", payEvent.getMsg());
    }

    @Test
    public void placeSuggestionsParseIntoTheSearchModel() throws Exception {
        // Both query values are URL-encoded as UTF-8 before being appended to the server's
        // suggestion path.
        String json = HttpUtil.getJson(server.baseUrl() + "place/v2/suggestion?query=" + URLEncoder.encode("车站", "UTF-8")
                + "&region=" + URLEncoder.encode("台湾", "UTF-8") + "&output=json");
        SearchBaiduPoiModel model = GsonUtil.fromJson(json, SearchBaiduPoiModel.class);
        // A status of 0 together with two results shows the JSON mapped onto the model's fields.
        assertEquals(0, model.getStatus());
        assertEquals(2, model.getResult().size());
        assertEquals("台北车站", model.getResult().get(0).getName());
        assertEquals("台湾省台北市", model.getResult().get(0).getCity());
        assertEquals(121.5238, model.getResult().get(0).getLocation().getLng(), 1e-9);
    }
}
