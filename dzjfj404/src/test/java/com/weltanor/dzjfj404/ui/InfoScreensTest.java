/*
 * Opens the information screens and dialogs under Robolectric, without a BackendServer, and checks
 * what each shows and what it reports back. It covers the agreement and privacy web pages, the
 * feedback form's length limit, the about and share screens, and the callbacks of the VIP hint,
 * privacy consent, DialogLogout and DialogLogoutOk dialogs. open builds an activity directly, and
 * openNext builds the one the previous screen recorded after checking its class. The polling
 * waitFor comes from AccountScreensTest.
 */
package com.weltanor.dzjfj404.ui;

import static com.weltanor.dzjfj404.ui.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.rqny.cjditu.R;
import com.rqny.cjditu.test.FreshEventBus;
import com.weltanor.dzjfj404.dialog.DialogLogout;
import com.weltanor.dzjfj404.dialog.DialogLogoutOk;
import com.weltanor.dzjfj404.dialog.DialogPrivacy;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.common.vo.LoginVO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Agreement, privacy, feedback, about and share screens, and the hint, consent and deletion dialogs. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    @Rule
    public final FreshEventBus bus = new FreshEventBus();


    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Consumes the intent the given activity last recorded, so each call reads the next screen
     * that activity started.
     */
    private static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void agreementIsTheAssetPageAndPrivacyTheFilledUrl() throws Exception {
        RegisterSingeActivity register = open(RegisterSingeActivity.class, null);
        register.findViewById(R.id.tvAgr).performClick();
        HttpPrivacy2Activity agreement = openNext(register, HttpPrivacy2Activity.class);
        WebView web = agreement.findViewById(R.id.webView);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("用户协议", text(agreement, R.id.tvTitle));
        // Opening the asset throws if user_agreement.html is not packaged, so this shows that the
        // page the WebView loads exists.
        agreement.getAssets().open("user_agreement.html").close();
        // The page's JavaScript bridge, registered under DuanZiObject, must return 10001 from
        // getKefuQQ.
        assertEquals("10001", ((HttpPrivacy2Activity.AppInfoBridge) shadowOf(web).getJavascriptInterface("DuanZiObject")).getKefuQQ());

        register.findViewById(R.id.tvPri).performClick();
        HttpPrivacy2Activity privacy = openNext(register, HttpPrivacy2Activity.class);
        // The privacy page is a remote URL whose query carries the app name, a company name and
        // the same number 10001.
        assertEquals("http://privacy.host.example/earthdq.html?n=卫星街景地图&gs=维尔塔地图科技有限公司&qq=10001",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void feedbackKeeps200CharactersAndNeedsText() {
        FeedYJActivity feedback = open(FeedYJActivity.class, null);
        feedback.findViewById(R.id.commIt).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.remarkEditText)).setText(String.join("", Collections.nCopies(250, "路")));
        // Typing 250 characters leaves 200, and the counter shows the capped length against the
        // maximum of 200.
        assertEquals(200, text(feedback, R.id.remarkEditText).length());
        assertEquals("200/200", text(feedback, R.id.countText));
        feedback.findViewById(R.id.commIt).performClick();
        // Advancing the main looper clock by 500 ms runs any work the submit posts with a delay,
        // after which the success toast shows and the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsIconSupportQqAndVersion() throws Exception {
        AbActivity about = open(AbActivity.class, null);
        ImageView icon = about.findViewById(R.id.iconImage);
        // The icon loads asynchronously, so the test polls until the ImageView has a drawable.
        waitFor(() -> icon.getDrawable() != null);
        assertEquals("关于我们", text(about, R.id.tvTitle));
        // appNameText holds the support number and appQqText holds the version string.
        assertEquals("客服QQ：10001", text(about, R.id.appNameText));
        assertEquals("V2.0.0", text(about, R.id.appQqText));
    }

    @Test
    public void shareShowsTheDownloadCodeAndSharesTheLink() throws Exception {
        LoginVO login = new LoginVO();
        // The share screen reads app_download_url from the configs in the login data, both for its
        // code image and for the shared text.
        login.setConfigs(Collections.singletonMap("app_download_url", "http://127.0.0.1:18080/download/dzjfj404.apk"));
        CacheUtils.setLoginData(login);
        ShareAppActivity share = open(ShareAppActivity.class, null);
        ImageView code = share.findViewById(R.id.imageView);
        waitFor(() -> code.getDrawable() != null);
        share.findViewById(R.id.fsdf).performClick();
        // The started intent is a chooser; the send intent it wraps sits in EXTRA_INTENT, and its
        // text ends with the download link.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://127.0.0.1:18080/download/dzjfj404.apk"));
    }

    /**
     * Shows the dialog under a null tag and idles so its view exists before requireView.
     */
    private static View shown(FragmentActivity host, DialogFragment dialog) {
        dialog.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    @Test
    public void dialogsAnswerTheirCallbacks() {
        AbActivity host = open(AbActivity.class, null);
        // VIP hint, not logged in: "go pay" leads through the login hint to the login screen
        host.showScaleVipDialog();
        shadowOf(Looper.getMainLooper()).idle();
        View vip = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DialogVipHint")).requireView();
        assertEquals("想要继续放大，请解锁VIP会员", ((TextView) vip.findViewById(R.id.hint1)).getText().toString());
        vip.findViewById(R.id.goPuy).performClick();
        // The idle commits the login hint so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DialogLogHintNew")).requireView()
                .findViewById(R.id.clickOk).performClick();
        assertEquals(LoginSingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Collects every callback in call order; the expected list fixes both which callbacks fire
        // and their sequence.
        List<String> answers = new ArrayList<>();
        DialogPrivacy.PrivacyCallback consent = new DialogPrivacy.PrivacyCallback() {
            public void ok(String s) { answers.add("ok" + s); }
            public void cancel() { answers.add("cancel"); }
        };
        DialogPrivacy privacy = DialogPrivacy.newInstance();
        privacy.setCallBack(consent);
        // A fresh DialogPrivacy is used for the second check; cancels2 gives cancel, and btOpen
        // gives ok with the argument 1.
        shown(host, privacy).findViewById(R.id.cancels2).performClick();
        privacy = DialogPrivacy.newInstance();
        privacy.setCallBack(consent);
        shown(host, privacy).findViewById(R.id.btOpen).performClick();

        DialogLogout logout = DialogLogout.newInstance();
        logout.setCallBack(answers::add);
        View form = shown(host, logout);
        ((TextView) form.findViewById(R.id.et_user)).setText("walker");
        // The logout callback receives the typed user name when clickOk is pressed.
        form.findViewById(R.id.clickOk).performClick();
        DialogLogoutOk confirm = DialogLogoutOk.newInstance();
        // The confirm callback is handed an empty string here, so its entry reads confirmed.
        confirm.setCallBack(s -> answers.add("confirmed" + s));
        shown(host, confirm).findViewById(R.id.clickOk).performClick();
        assertEquals(java.util.Arrays.asList("cancel", "ok1", "walker", "confirmed"), answers);
    }
}
