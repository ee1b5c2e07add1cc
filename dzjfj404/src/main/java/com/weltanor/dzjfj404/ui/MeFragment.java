/*
 * Shows the account screen: a header whose text, colors and visibility depend on whether a user
 * name is cached and whether the MAP_VR feature is usable, plus rows that open the feedback,
 * about, terms, privacy and share screens. initView binds the views and click listeners and then
 * calls refreshLoginState. That method runs again on each resume and after EventBus events for
 * auto-login, payment and account deletion. Exit-login clears the cache locally after a
 * confirmation dialog. The logout row instead chains two dialogs into LoginNet.logoutAccount,
 * whose reply arrives as a DeleteUserEvent.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.mylhyl.circledialog.CircleDialog;
import common.base.app.dialog.VipDialog;
import common.base.app.util.ToastUtils;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.FragmentMeBinding;
import com.weltanor.dzjfj404.dialog.DialogLogHintNew;
import com.weltanor.dzjfj404.dialog.DialogLogout;
import com.weltanor.dzjfj404.dialog.DialogLogoutOk;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.InterfaceManager.LoginNet;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;
import com.weltanor.dzjfj404.net.event.AutoLoginEvent;
import com.weltanor.dzjfj404.net.event.DeleteUserEvent;
import com.weltanor.dzjfj404.net.event.PayEvent;
import com.weltanor.dzjfj404.net.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<FragmentMeBinding> implements View.OnClickListener {


    /**
     * Header views looked up by id in initView; refreshLoginState rewrites their text, color and
     * visibility, so they must be bound before it runs.
     */
    public TextView notLoginText;
    public TextView statusText;

    /**
     * Clickable rows bound in initView. logOutLayout starts the two-dialog flow that ends in
     * LoginNet.logoutAccount, and outLoginLayout starts the local exit-login confirmation.
     */
    public LinearLayout logOutLayout;
    public LinearLayout outLoginLayout;
    public LinearLayout aboutLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout privacyLayout;


    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_me;
    }


    @Override
    public boolean isUserADControl() {
        return false;
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; every id here is one given this listener in
        // initView, and an id with no case does nothing.
        switch (view.getId()) {

            case R.id.cardFeekClick:
                startActivity(new Intent(requireActivity(), FeedYJActivity.class));
                break;
            case R.id.clickPrivacy:
                HttpPrivacy2Activity.startIntent(requireActivity(), 2);
                break;
            case R.id.aboutCardView:
                startActivity(new Intent(requireActivity(), AbActivity.class));
                break;
            case R.id.clickHttp:
                HttpPrivacy2Activity.startIntent(requireActivity(), 1);
                break;
            case R.id.clickShared:
                startActivity(new Intent(requireActivity(), ShareAppActivity.class));
                break;
            case R.id.clickOutLogin:
                // Confirms before clearing the cached login; only the positive button runs
                // confirmExitLogin, and the negative button has no listener.
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .configTitle(params -> {
                            params.isShowBottomDivider = true;
                        })
                        .setWidth(0.6f)
                        .setText("是否退出登录状态")
                        .setNegative("暂不", null)
                        .setPositive("退出", v -> {
                            return confirmExitLogin(v);
                        })
                        .show(getChildFragmentManager());
                break;
            case R.id.imgAlg3:
            case R.id.tvNotLogin:
            case R.id.tvLoginHeaderStatue:

                // The header acts only while logged out: an empty cached user name opens the login
                // screen, otherwise the tap is ignored.
                String userName = CacheUtils.getUserPassword().getUserName();
                if (TextUtils.isEmpty(userName)) {
                    startActivity(new Intent(requireActivity(), LoginSingActivity.class));
                }
                break;
            case R.id.clickLogOut:
                // First of two dialogs: DialogLogout hands back the entered account, which
                // showLogoutDialog checks and passes on to a second confirmation.
                DialogLogout dialogLogout = DialogLogout.newInstance();
                dialogLogout.setCallBack(account -> showLogoutDialog(account));
                dialogLogout.show(getChildFragmentManager(), "DialogLogin");
                break;
            case R.id.linLoginNotVip: {
                // A logged-out user is steered to login first, while a logged-in user gets the VIP
                // dialog directly.
                String userNameEvent = CacheUtils.getUserPassword().getUserName();
                if (TextUtils.isEmpty(userNameEvent)) {
                    //引导登录
                    DialogLogHintNew dialogLogHintNew = DialogLogHintNew.newInstance();
                    dialogLogHintNew.setCallBack(type -> openLoginPage(type));
                    dialogLogHintNew.show(getChildFragmentManager(), "DialogLogHintNew");
                } else {
                    //VIP弹窗
                    new VipDialog(requireActivity()) {
                    }.show();
                }
                break;
            }

        }
    }


    /**
     * Clears the cached login, then redraws at once so the header switches to the logged-out state
     * without waiting for onResume; the true goes back to the dialog's positive-button callback.
     */
    private boolean confirmExitLogin(View v) {
        CacheUtils.exitLogin();
        refreshLoginState();
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws each time the fragment returns to view, so a login made on LoginSingActivity
        // shows up here.
        refreshLoginState();
    }


    /**
     * 刷新登录状态及相关显示
     */
    public final void refreshLoginState() {
        //是否登录 或是VIP
        boolean mapIsVip = CacheUtils.canUse(FeatureEnum.MAP_VR);
        // Logged in means a non-empty cached user name. The upgrade banner needs isNeedPay to be
        // true, and for a logged-in user MAP_VR must also be unusable. For example, logged in with
        // canUse true hides it, while logged out with isNeedPay true always shows it.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {

            if (CacheUtils.isNeedPay()) {
                viewBinding.loginNotVipLayout.setVisibility(mapIsVip ? View.GONE : View.VISIBLE);
            } else {
                viewBinding.loginNotVipLayout.setVisibility(View.GONE);
            }
            outLoginLayout.setVisibility(View.VISIBLE);
            viewBinding.nameText.setText("用户名: " + CacheUtils.getUserPassword().getUserName());
            viewBinding.nameText.setVisibility(View.VISIBLE);
            statusText.setText(mapIsVip ? "VIP用户" : "普通用户");
            statusText.setTextColor(Color.parseColor(mapIsVip ? "#3583FF" : "#1C73FB"));
            // statusText doubles as a login button in the logged-out branch; clearing its
            // background and padding here undoes that styling for a logged-in user.
            statusText.setBackgroundResource(0);
            statusText.setPadding(0, 0, 0, 0);
            notLoginText.setVisibility(View.GONE);

            logOutLayout.setVisibility(View.VISIBLE);
        } else {
            if (CacheUtils.isNeedPay()) {
                viewBinding.loginNotVipLayout.setVisibility(View.VISIBLE);
            } else {
                viewBinding.loginNotVipLayout.setVisibility(View.GONE);
            }
            // INVISIBLE rather than GONE keeps the rows' space, so the layout does not shift
            // between the two states.
            outLoginLayout.setVisibility(View.INVISIBLE);
            logOutLayout.setVisibility(View.INVISIBLE);

            notLoginText.setVisibility(View.VISIBLE);

            // Restyles statusText as a login button; its id is one of the header ids whose click
            // opens LoginSingActivity.
            statusText.setBackgroundResource(R.drawable.shape_vip_bg_mine_2);

            statusText.setTextColor(Color.parseColor("#ffffff"));

            statusText.setText("去登录");
            viewBinding.nameText.setVisibility(View.INVISIBLE);

        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteUserEvent(DeleteUserEvent deleteUserEvent) {
        // Ends the progress started by requestLogout whatever the outcome; a null event only hides
        // it. On failure the server message is shown, and + "" turns a null message into the text
        // null.
        hideProgress();
        if (deleteUserEvent != null) {
            if (!deleteUserEvent.isSuccess()) {
                Toast.makeText(context, deleteUserEvent.getMsg() + "", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
                refreshLoginState();
            }
        }

    }

    @Override
    public void initView() {

        // refreshLoginState at the end dereferences these fields, so every lookup must come before
        // that call.
        logOutLayout = rootView.findViewById(R.id.clickLogOut);
        statusText = rootView.findViewById(R.id.tvLoginHeaderStatue);
        notLoginText = rootView.findViewById(R.id.tvNotLogin);
        notLoginText.setOnClickListener(this);
        logOutLayout.setOnClickListener(this);
        outLoginLayout = rootView.findViewById(R.id.clickOutLogin);
        outLoginLayout.setOnClickListener(this);
        aboutLayout = rootView.findViewById(R.id.aboutCardView);
        aboutLayout.setOnClickListener(this);
        feedbackLayout = rootView.findViewById(R.id.cardFeekClick);
        feedbackLayout.setOnClickListener(this);
        privacyLayout = rootView.findViewById(R.id.clickPrivacy);
        privacyLayout.setOnClickListener(this);
        viewBinding.httpClickLayout.setOnClickListener(this);
        viewBinding.sharedClickLayout.setOnClickListener(this);
        statusText.setOnClickListener(this);
        viewBinding.alg3Image.setOnClickListener(this);
        viewBinding.loginNotVipLayout.setOnClickListener(this);
        refreshLoginState();

    }

    private void requestLogout(String account, String confirmText) {
        showProgress();
        // Only the first argument is sent; the confirmation's text is not used. The result arrives
        // as a DeleteUserEvent.
        LoginNet.logoutAccount(account);
    }


    /**
     * Rejects an empty account with a toast and stops there; otherwise the lambda carries the
     * account to requestLogout once the second dialog confirms.
     */
    private void showLogoutDialog(String account) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(requireActivity(), "请输入内容");
        } else {
            DialogLogoutOk dialogLogoutOk = DialogLogoutOk.newInstance();
            dialogLogoutOk.setCallBack(confirmText -> requestLogout(account, confirmText));
            dialogLogoutOk.show(getChildFragmentManager(), "DialogLogoutOk");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // Only a successful automatic login redraws; a failed one leaves the current display.
        if (event != null) {
            if (event.isSuccess()) {
                refreshLoginState();
            }
        }
    }

    /**
     * 去登录(未登录)
     */
    private void openLoginPage(String type) {
        // The type passed back by DialogLogHintNew is not consulted; every choice opens the same
        // login screen.
        startActivity(new Intent(requireActivity(), LoginSingActivity.class));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent alPayEvent) {
        // Exceptions, including one from a null event, are printed and swallowed, so this
        // main-thread handler does not crash.
        try {
            if (alPayEvent.isSucceed()) {
                refreshLoginState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent alPayEvent) {
        // Unlike payEvent, this checks for a null event explicitly; both handlers redraw only on
        // success so the VIP status updates.
        try {
            if (alPayEvent != null) {
                if (alPayEvent.isSuccess()) {
                    refreshLoginState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
