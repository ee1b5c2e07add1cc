/*
 * Shows the user's screen: refreshLoginState derives sign-in from the saved user name and VIP from
 * the BEIDOU feature. It runs on resume and after each sign-in, cancel or payment event. Clicks
 * open other screens or dialogs. Cancelling the account goes through LoginNet.logoutAccount, and
 * its BaseEvent closes the loading dialog. Logging out clears the saved sign-in locally and
 * reloads configs.
 */
package com.norvivia.zh132.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norvivia.zh132.databinding.ActivityMineBinding;
import com.norvivia.zh132.dialog.DialogCancel;
import com.norvivia.zh132.dialog.DialogClearMapData;
import com.norvivia.zh132.dialog.DialogHintLogin2;
import com.norvivia.zh132.dialog.PublicDialog;
import com.norvivia.zh132.entity.ListCacheConfig;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.InterfaceManager.LoginNet;
import com.norvivia.zh132.net.constants.FeatureEnum;
import com.norvivia.zh132.net.event.AutoLoginEvent;
import com.norvivia.zh132.net.event.BaseEvent;
import com.norvivia.zh132.net.event.PayResultEvent;
import com.rqny.cjditu.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import app.vip.dialog.VipDialog;
import lib.main.app.util.RouteHistoryUtils;
import lib.map.app.util.SearchHistoryStore;

/**
 * 我的：登录与会员状态，关于、意见反馈、设置、分享、协议，清除地图数据、注销账号、退出登录
 */
public class MineActivity132 extends BaseActivity<ActivityMineBinding> implements View.OnClickListener {

    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, MineActivity132.class));
    }

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_mine;
    }

    @Override
    public boolean isUserEvent132() {
        return true;
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void initView132() {
        getCustomTitle132("我的");
        // One listener serves every row here; a new row must be added to this array and to
        // onClick.
        View[] rows = {viewBinding.layUser, viewBinding.btnVip, viewBinding.layAbout, viewBinding.layFeedback,
                viewBinding.laySetting, viewBinding.layShare, viewBinding.layUserAgreement, viewBinding.layPrivacy,
                viewBinding.layClearData, viewBinding.layCancelAccount, viewBinding.btnLogout};
        for (View row : rows) {
            row.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 登录、支付可能在别的页面完成，回到此页时刷新
        refreshLoginState();
        adControl.showBannerAd(viewBinding.adLayout, this);
    }

    /**
     * 刷新登录状态及会员状态
     */
    public void refreshLoginState() {
        String userName = CacheUtils.getUserPassword().getUserName();
        // TextUtils.isEmpty treats a null or empty saved name as signed out.
        boolean login = !TextUtils.isEmpty(userName);
        boolean vip = CacheUtils.canUse(FeatureEnum.BEIDOU);
        viewBinding.tvUserName.setText(login ? "用户名: " + userName : "未登录");
        viewBinding.tvVipState.setText(vip ? "VIP用户" : "普通用户");
        // The VIP button shows only when isNeedPay is true and the user lacks BEIDOU, so a VIP
        // user never sees it.
        viewBinding.btnVip.setVisibility(CacheUtils.isNeedPay() && !vip ? View.VISIBLE : View.GONE);
        viewBinding.btnLogout.setVisibility(login ? View.VISIBLE : View.GONE);
        // Cancel account and log out are offered only while signed in.
        viewBinding.layCancelAccount.setVisibility(login ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Sign-in is read again on each click rather than kept in a field, since it changes
        // between refreshes.
        boolean login = !TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName());
        if (v == viewBinding.layUser) {
            // A signed-in user tapping the user row gets no action.
            if (!login) startActivity(new Intent(this, Login132Activity.class));
        } else if (v == viewBinding.btnVip) {
            // The VIP dialog needs a signed-in user; otherwise a hint dialog offers to open the
            // login screen.
            if (login) {
                new VipDialog(this).show();
            } else {
                DialogHintLogin2 dialog = DialogHintLogin2.newInstance();
                dialog.setCallBack(s -> startActivity(new Intent(this, Login132Activity.class)));
                dialog.show(getSupportFragmentManager(), "DialogHintLogin2");
            }
        } else if (v == viewBinding.layAbout) {
            startActivity(new Intent(this, AboutMeActivity132.class));
        } else if (v == viewBinding.layFeedback) {
            startActivity(new Intent(this, FeekCommitActivity132.class));
        } else if (v == viewBinding.laySetting) {
            startActivity(new Intent(this, SettiDeviceActivity132.class));
        } else if (v == viewBinding.layShare) {
            startActivity(new Intent(this, ShareAppActivity132.class));
        } else if (v == viewBinding.layUserAgreement) {
            HttpPrivacy3Activity132.startIntent(this, HttpPrivacy3Activity132.TYPE_USER_AGREEMENT);
        } else if (v == viewBinding.layPrivacy) {
            HttpPrivacy3Activity132.startIntent(this, HttpPrivacy3Activity132.TYPE_AGREEMENT);
        } else if (v == viewBinding.layClearData) {
            DialogClearMapData dialog = new DialogClearMapData();
            // Data is cleared only from the dialog's confirm callback.
            dialog.callback = s -> clearMapData();
            dialog.show(getSupportFragmentManager(), "DialogClearMapData");
        } else if (v == viewBinding.layCancelAccount) {
            DialogCancel dialog = DialogCancel.newInstance();
            // The dialog hands the account name the user typed to cancelAccount.
            dialog.setCallBack(this::cancelAccount);
            dialog.show(getSupportFragmentManager(), "DialogCancel");
        } else if (v == viewBinding.btnLogout) {
            // Logging out is local: the saved sign-in is dropped, configs are reloaded without a
            // user, and the screen refreshes at once; if that config load fails, its
            // AutoLoginEvent refreshes again.
            PublicDialog.newInstance(12).setCallBack(s -> {
                CacheUtils.exitLogin();
                LoginNet.loadConfigs();
                refreshLoginState();
            }).show(getSupportFragmentManager(), "PublicDialog");
        }
    }

    /**
     * 收藏、家和公司、路线记录、搜索记录
     */
    private void clearMapData() {
        // Each favorite in list 0 is deleted in turn, then home and company are set to null.
        for (PoiBean poiBean : ListCacheConfig.getFavoriteList(0)) {
            ListCacheConfig.deleteFavorite(poiBean, 0);
        }
        ListCacheConfig.setHomePoi(null);
        ListCacheConfig.setCompanyPoi(null);
        try {
            // A JSONException from clearing routes is only logged; search keywords are still
            // cleared and the toast still shows.
            RouteHistoryUtils.clearFavorites(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SearchHistoryStore.saveKeywords(null);
        Toast.makeText(this, "已清除", Toast.LENGTH_SHORT).show();
    }

    private void cancelAccount(String account) {
        // Input made only of spaces is refused, and the trimmed name is what the server receives.
        if (TextUtils.isEmpty(account.trim())) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog stays up until cancelEvent hides it.
        showLoadDialog(false);
        LoginNet.logoutAccount(account.trim());
    }

    /**
     * MAIN delivery is needed because LoginNet posts from a network thread; any BaseEvent posted
     * while this screen is subscribed arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(BaseEvent event) {
        hideLoadDialog();
        // On failure the server's message is shown; adding "" makes a String even from a null
        // message, which then reads "null".
        Toast.makeText(this, event.isSucceed() ? "注销成功" : event.getMsg() + "", Toast.LENGTH_SHORT).show();
        refreshLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // Sign-in results and config-load failures both arrive here, so the screen redraws after
        // each.
        refreshLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        // A payment may have granted BEIDOU, so the VIP label and button are redrawn.
        refreshLoginState();
    }
}
