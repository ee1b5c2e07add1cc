/*
 * Runs the network layer against a local BackendServer on port 18080 and reads the results the way
 * screens get them. Most calls answer with EventBus events, which onEvent queues and await pulls
 * by type, while list requests answer through MainDataCallBack. The tests cover accounts, configs
 * and VIP features, paged lists and place search, the street-view id lookup, and failures when
 * every connection is dropped. Before each test, a server is started and the shared login flag
 * cleared, and after it the server is stopped.
 */
package com.weltanor.dzjfj404.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import c.p.a.b.SearchResultEvent;
import c.p.a.b.StreetSearchEvent;

import com.rqny.cjditu.test.FreshEventBus;
import com.weltanor.dzjfj404.model.MainDataCallBack;
import com.weltanor.dzjfj404.model.PoiModel;
import com.weltanor.dzjfj404.net.InterfaceManager.LoginNet;
import com.weltanor.dzjfj404.net.InterfaceManager.RegisterInterface;
import com.weltanor.dzjfj404.net.common.dto.SearchScenicSpotDto;
import com.weltanor.dzjfj404.net.common.vo.CountryVO;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;
import com.weltanor.dzjfj404.net.event.AutoLoginEvent;
import com.weltanor.dzjfj404.net.event.DeleteUserEvent;
import com.weltanor.dzjfj404.net.event.RegEvent;
import com.weltanor.dzjfj404.net.event.ResetLoginEvent;
import com.weltanor.dzjfj404.net.event.ResetPasswordEvent;

import com.blankj.utilcode.util.Utils;

import common.map.core.bean.StreetDataResult;
import common.map.core.util.CoordinateConverter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.server.BackendServer;

/** The network layer against the backend stand-in, called the way the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();

    private BackendServer server;
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty queue.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    /**
     * Because it subscribes to Object, EventBus's event inheritance delivers every posted event
     * here, including ones no test waits for.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Retries every 100 ms and rethrows the BindException after 1201 failed tries, about two
        // minutes of waiting.
        for (int i = 0; server == null; i++) {
            try {
                server = new BackendServer(18080, "dzjfj404").start();
            } catch (BindException e) { // another build's tests hold the port for a moment
                if (i > 1200) throw e;
                Thread.sleep(100);
            }
        }
        // The flag is static state in CacheUtils, and clearing it keeps one test's login from
        // carrying into the next.
        CacheUtils.isLoginSuccess.set(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    private <T> T await(Class<T> type) throws InterruptedException {
        // Waits up to 10 s for each event and drops any of another type; for example, a queued
        // RegEvent is discarded while awaiting AutoLoginEvent. If nothing arrives in 10 s, the
        // test fails with the type's name.
        for (Object e; (e = events.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (type.isInstance(e)) return type.cast(e);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void loadConfigs() throws InterruptedException {
        LoginNet.loadConfigs();
        // Polls every 50 ms, at most 100 times (about 5 s), until configs appear; it never fails
        // by itself and leaves that to the assertions after it.
        for (int i = 0; i < 100 && CacheUtils.getLoginData().getConfigs() == null; i++) Thread.sleep(50);
    }

    private void registerAndLogin(String account, String password) throws InterruptedException {
        // Each step waits for its event before the next starts, so a test that begins with this
        // has a signed-in user.
        LoginNet.registerLogin2(account, password);
        assertEquals(account, await(RegEvent.class).name);
        LoginNet.login(account, password);
        assertTrue(await(AutoLoginEvent.class).isSuccess());
    }

    @Test
    public void registerLoginChangePasswordAndDelete() throws Exception {
        registerAndLogin("walker", "secret1");
        assertEquals("walker", CacheUtils.getUserPassword().getUserName());
        assertNotNull(CacheUtils.getLoginData().getUserId());
        // the configs come with the login data
        assertEquals(server.baseUrl() + "download/dzjfj404.apk", CacheUtils.getLoginData().getConfig("app_download_url", ""));

        // Registering an existing name fails, and only the presence of a message is checked.
        LoginNet.registerLogin2("walker", "other12");
        assertNotNull(await(RegEvent.class).msg);

        LoginNet.login("walker", "wrong12");
        AutoLoginEvent failed = await(AutoLoginEvent.class);
        assertFalse(failed.isSuccess());
        assertEquals("账号或密码错误", failed.getMsg());
        // After a failed login, no user name is cached, though walker was cached before it.
        assertNull(CacheUtils.getUserPassword().getUserName());

        LoginNet.login("walker", "secret1");
        assertTrue(await(AutoLoginEvent.class).isSuccess());
        // The wrong old password makes the first reset fail, so secret1 is still valid for the
        // second.
        RegisterInterface.resetPassword("walker", "wrong12", "secret2", "secret2");
        assertFalse(await(ResetPasswordEvent.class).isSucceed());
        RegisterInterface.resetPassword("walker", "secret1", "secret2", "secret2");
        assertTrue(await(ResetPasswordEvent.class).isSucceed());

        // deleting needs the signed-in user's own account name
        LoginNet.login("walker", "secret2");
        assertTrue(await(AutoLoginEvent.class).isSuccess());
        // Deleting under another name fails while walker is signed in; after the real deletion,
        // the last login fails because the account is gone.
        LoginNet.logoutAccount("someone");
        assertFalse(await(DeleteUserEvent.class).isSuccess());
        LoginNet.logoutAccount("walker");
        assertTrue(await(DeleteUserEvent.class).isSuccess());
        LoginNet.login("walker", "secret2");
        assertFalse(await(AutoLoginEvent.class).isSuccess());
    }

    @Test
    public void failedEncryptionSendsNoPlainCredentials() throws Exception {
        registerAndLogin("plain", "secret1");
        // Robolectric's shadow exposes the installed package's meta-data bundle, so blanking
        // RSA_PUBLIC_KEY changes what the app reads; the finally block puts the key back even if
        // an assertion fails.
        Bundle metaData = shadowOf(Utils.getApp().getPackageManager())
                .getInternalMutablePackageInfo(Utils.getApp().getPackageName()).applicationInfo.metaData;
        String key = metaData.getString("RSA_PUBLIC_KEY");
        metaData.putString("RSA_PUBLIC_KEY", "");
        try {
            LoginNet.login("plain", "secret1");
            // With no key, login fails and registration answers with a message.
            assertFalse(await(AutoLoginEvent.class).isSuccess());
            LoginNet.registerLogin2("plain2", "secret1");
            assertNotNull(await(RegEvent.class).msg);
        } finally {
            metaData.putString("RSA_PUBLIC_KEY", key);
        }
        // With the key restored, plain2 still cannot log in, which shows the failed registration
        // created no account.
        LoginNet.login("plain2", "secret1");
        assertFalse(await(AutoLoginEvent.class).isSuccess());
    }

    @Test
    public void vipRulesFollowConfigsAndFeatures() throws Exception {
        loadConfigs();
        // All three values come from the server's configs after loadConfigs, and the image prefix
        // is built from server.baseUrl().
        assertTrue(CacheUtils.isNeedPay());
        assertEquals(3, CacheUtils.getNumbers());
        assertEquals(server.baseUrl() + "img/mapvr/", CacheUtils.getConfig("mapvr_image_url_prefix", ""));

        registerAndLogin("payer", "secret1");
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        // an order stays unpaid until the test pays it
        String orderNo = (String) server.shop.createOrder("payer", "1", "ALIPAY").get("orderNo");
        LoginNet.resetLoginDate();
        // A reload with the order unpaid still succeeds but grants nothing; after markPaid, the
        // same reload turns MAP_VR on.
        assertTrue(await(ResetLoginEvent.class).isSuccess());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        server.shop.markPaid(orderNo);
        LoginNet.resetLoginDate();
        assertTrue(await(ResetLoginEvent.class).isSuccess());
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));

        // logging out drops the features, keeps the configs
        CacheUtils.exitLogin();
        // exitLogin removes the features, while the cached config count stays 3.
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertEquals(3, CacheUtils.getNumbers());

        // need_pay is switched off in the server's configs and the login flag cleared before
        // reloading; the loop then waits up to about 5 s for isNeedPay to turn false.
        server.configs().put("need_pay", "false");
        CacheUtils.isLoginSuccess.set(false);
        LoginNet.loadConfigs();
        for (int i = 0; i < 100 && CacheUtils.isNeedPay(); i++) Thread.sleep(50);
        assertFalse(CacheUtils.isNeedPay());
    }

    /**
     * Collects both MainDataCallBack answers in one queue, turning a null list into an empty one,
     * so titles can read either kind.
     */
    private static class Lists implements MainDataCallBack {
        final BlockingQueue<List<?>> lists = new LinkedBlockingQueue<>();

        @Override
        public void callBackData(List<ScenicSpotVO> data) {
            lists.add(data == null ? new ArrayList<>() : data);
        }

        @Override
        public void callBackCountryData(List<CountryVO> data) {
            lists.add(data == null ? new ArrayList<>() : data);
        }

        List<String> titles() throws InterruptedException {
            List<String> titles = new ArrayList<>();
            // poll waits up to 10 s; if nothing arrives, it returns null and the loop throws a
            // NullPointerException, which fails the test.
            for (Object o : lists.poll(10, TimeUnit.SECONDS)) {
                titles.add(o instanceof ScenicSpotVO ? ((ScenicSpotVO) o).getTitle() : ((CountryVO) o).getName());
            }
            return titles;
        }
    }

    /**
     * Builds a scenic-spot query with an empty keyword, passing tag, pageIndex and pageSize
     * through unchanged.
     */
    private static SearchScenicSpotDto spots(String tag, int pageIndex, int pageSize) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword("");
        dto.setTag(tag);
        dto.setPageIndex(pageIndex);
        dto.setPageSize(pageSize);
        return dto;
    }

    @Test
    public void spotListsArePagedWithVipLast() throws Exception {
        Lists lists = new Lists();
        NRequestManager.getStreetListNew(spots("baidu", 0, 4), lists);
        // Page 0 with size 4 gives four titles, while page 2 gives only two.
        assertEquals(Arrays.asList("故宫博物院", "八达岭长城", "天安门广场", "西湖"), lists.titles());
        NRequestManager.getStreetListNew(spots("baidu", 2, 4), lists);
        assertEquals(Arrays.asList("鼓浪屿", "张家界国家森林公园"), lists.titles());
        NRequestManager.getCouListNet(lists);
        assertEquals(Arrays.asList("日本", "法国", "美国", "意大利"), lists.titles());

        // This call answers through the StreetSearchEvent it is given, posted on the bus, so await
        // picks it up by type.
        APIWork.getStreetListNew("塔", "google", true, 0, new StreetSearchEvent());
        List<String> titles = new ArrayList<>();
        for (ScenicSpotVO vo : await(StreetSearchEvent.class).response.getData().getContent()) titles.add(vo.getTitle());
        assertEquals(Arrays.asList("东京塔", "埃菲尔铁塔"), titles);
    }

    /**
     * Returns the names in server order, or null when the event reports failure, so a rejected
     * search can be asserted as null.
     */
    private List<String> search(boolean world, String keyword) throws InterruptedException {
        NRequestManager.searchBaiduWorldApi(world, keyword, "", new SearchResultEvent());
        SearchResultEvent event = await(SearchResultEvent.class);
        if (!event.success) return null;
        List<String> names = new ArrayList<>();
        for (PoiModel poi : event.response.getData()) names.add(poi.getName());
        return names;
    }

    @Test
    public void placeSearch() throws Exception {
        assertEquals(Arrays.asList("北京西站", "上海站", "杭州东站"), search(false, "站"));
        assertEquals(Arrays.asList("北京西站", "上海站", "杭州东站", "东京站", "巴黎北站", "纽约中央车站"), search(true, "站"));
        // 香港 forces the city: 上海's 香港路 is left out
        assertEquals(Arrays.asList("香港国际机场", "香港维多利亚港"), search(false, "香港"));
        assertEquals(Arrays.asList("钓鱼岛"), search(false, "钓鱼岛"));
        // The keyword with a space gives a failed event, while the same words without it find one
        // place.
        assertNull(search(true, "钓鱼 岛"));
    }

    @Test
    public void streetViewIdLookUp() throws Exception {
        // 天安门 in BD09 Mercator, as the street-view screen sends it
        Map<String, Double> mc = CoordinateConverter.convert(116.404, 39.915);
        HttpManager.getInstance().doGet(server.baseUrl() + "?qt=qsdata&x=" + mc.get("x").intValue() + "&y=" + mc.get("y").intValue(), new StreetDataResult());
        StreetDataResult result = await(StreetDataResult.class);
        assertTrue(result.success);
        // Only the pano id in the raw JSON text is checked.
        assertTrue(result.result.contains("\"ID\":\"pano2\""));
    }

    @Test
    public void serverDownGivesFailedResults() throws Exception {
        server.stop();
        // a dead server holds the address: it drops every connection
        try (ServerSocket dead = new ServerSocket(18080, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    while (true) dead.accept().close();
                } catch (IOException ignored) {
                }
            }).start();
            LoginNet.login("walker", "secret1");
            // the failed login, then the configs it falls back to: both say why
            for (int i = 0; i < 2; i++) {
                AutoLoginEvent event = await(AutoLoginEvent.class);
                assertFalse(event.isSuccess());
                assertNotNull(event.getMsg());
            }
            Lists lists = new Lists();
            NRequestManager.getStreetListNew(spots("baidu", 0, 4), lists);
            // A failed list request still answers the callback, with an empty list, and a failed
            // search gives null.
            assertTrue(lists.titles().isEmpty());
            assertNull(search(false, "站"));
            HttpManager.getInstance().doGet(server.baseUrl() + "?qt=qsdata&x=1&y=1", new StreetDataResult());
            // The street lookup reports the dropped connection through its result's success flag.
            assertFalse(await(StreetDataResult.class).success);
        }
    }
}
