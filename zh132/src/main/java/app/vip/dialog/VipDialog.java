/*
 * Runs a full-screen purchase flow: it requests the product list, renders up to three plan cards,
 * keeps the user's plan and payment-channel choice, and hands the chosen product to the payment
 * layer once the agreement is accepted. Every asynchronous result arrives through EventBus
 * subscribers that run on the main thread and are registered in initPaymentViews: the product
 * list, the auto-login result, the payment-start result and the final payment result. After a
 * payment starts, a background thread polls the order status and posts a result event that ends in
 * a success dialog or a toast. The fields selectedPlan, payType and agreed carry the user's
 * choices between clicks. The polling flag is shared between the UI thread and the poller, and
 * detaching from the window clears it, releases the activity given to PayDao and unregisters from
 * EventBus.
 */
package app.vip.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.common.util.screen.ScreenSize;

import com.blankj.utilcode.util.NetworkUtils;
import com.rqny.cjditu.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvivia.zh132.net.BaseDto;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.DataResponse;
import com.norvivia.zh132.net.HttpUtils;
import com.norvivia.zh132.net.InterfaceManager.LoginNet;
import com.norvivia.zh132.net.InterfaceManager.PayInterface;
import com.norvivia.zh132.net.Linq;
import com.norvivia.zh132.net.PayDao;
import com.norvivia.zh132.net.common.CommonApiService;
import com.norvivia.zh132.net.common.dto.OrderStatusDto;
import com.norvivia.zh132.net.common.vo.LoginVO;
import com.norvivia.zh132.net.common.vo.OrderVO;
import com.norvivia.zh132.net.common.vo.ProductVO;
import com.norvivia.zh132.net.common.vo.UserFeatureVO;
import com.norvivia.zh132.net.constants.FeatureEnum;
import com.norvivia.zh132.net.constants.PayTypeEnum;
import com.norvivia.zh132.net.event.AutoLoginEvent;
import com.norvivia.zh132.net.event.PayEvent;
import com.norvivia.zh132.net.event.PayResultEvent;
import com.norvivia.zh132.ui.HttpPrivacy3Activity132;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog that lists VIP products and starts payment through WeChat or Alipay.
 */
public class VipDialog extends BaseDialog implements IWXAPIEventHandler {

    /**
     * Host activity used for resources, toasts and payment calls; it receives RESULT_OK when the
     * user confirms a successful payment.
     */
    public final Activity activity;
    /**
     * Latest list delivered to VipBus, indexed by selectedPlan in pay(); it stays null until the
     * first list arrives.
     */
    public ArrayList<ProductVO> products;
    /**
     * Card n shows products.get(n - 1); the selected card gets background vip_bg2 and the others
     * vip_bg1.
     */
    public RelativeLayout plan1Layout, plan2Layout, plan3Layout;
    public TextView dateView1, dateView2, dateView3;
    public TextView priceView1, priceView2, priceView3;
    /**
     * These labels are only recolored along with the selection; their text is not set in this
     * class.
     */
    public TextView unitView1, unitView2, unitView3;
    public ImageView wxCheckImage, alipayCheckImage;
    public LinearLayout wxLayout, alipayLayout;
    /**
     * Created in initWxApi and passed to PayDao before every payment attempt.
     */
    public IWXAPI wxApi;
    public RelativeLayout agreementLayout;
    public ImageView agreeCheckImage;
    /**
     * pay() stops and shows the agreement panel while this is false; the checkbox and its label
     * toggle it, and the panel's confirm button sets it to true.
     */
    public boolean agreed;
    /**
     * 1 means WeChat and 2 means Alipay; updatePayVisibility may switch it to 2 when WeChat is
     * unavailable.
     */
    public int payType = 1;
    /**
     * Zero-based index into products: 0, 1 or 2 from the card clicks, reset to 0 whenever a new
     * list arrives.
     */
    public int selectedPlan;
    /**
     * Loop condition of the polling thread; the poller clears it on a final status and
     * onDetachedFromWindow clears it on close, and the atomic type makes each change visible
     * across threads.
     */
    public final AtomicBoolean polling = new AtomicBoolean();

    /**
     * Building the views here registers with EventBus and requests the product list at
     * construction time, before show() is called.
     */
    public VipDialog(@NonNull Activity activity) {
        super(activity, R.style.dialogTheme2);
        this.activity = activity;
        initViews();
    }


    private void closeClick(View view) {
        dismiss();
    }

    /**
     * Resets the login date, marks the host activity's result as OK so its caller can see the
     * purchase, then closes this dialog.
     */
    private void onPaySuccessOk(DialogInterface dialog, int which) {
        LoginNet.resetLoginDate();
        activity.setResult(Activity.RESULT_OK);
        dismiss();
    }


    /**
     * Highlights card 1 in the accent color and grays the other two; selectPlan2 and selectPlan3
     * do the same for indices 1 and 2.
     */
    private void selectPlan1(View view) {
        selectedPlan = 0;
        plan1Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg2));
        plan2Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg1));
        plan3Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg1));

        dateView1.setTextColor(Color.parseColor("#28B6D0"));
        dateView2.setTextColor(Color.parseColor("#999999"));
        dateView3.setTextColor(Color.parseColor("#999999"));

        priceView1.setTextColor(Color.parseColor("#28B6D0"));
        priceView2.setTextColor(Color.parseColor("#999999"));
        priceView3.setTextColor(Color.parseColor("#999999"));

        unitView1.setTextColor(Color.parseColor("#28B6D0"));
        unitView2.setTextColor(Color.parseColor("#999999"));
        unitView3.setTextColor(Color.parseColor("#999999"));

    }


    private void selectPlan2(View view) {
        selectedPlan = 1;
        plan1Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg1));
        plan2Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg2));
        plan3Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg1));


        dateView1.setTextColor(Color.parseColor("#999999"));
        dateView2.setTextColor(Color.parseColor("#28B6D0"));
        dateView3.setTextColor(Color.parseColor("#999999"));

        priceView1.setTextColor(Color.parseColor("#999999"));
        priceView2.setTextColor(Color.parseColor("#28B6D0"));
        priceView3.setTextColor(Color.parseColor("#999999"));

        unitView1.setTextColor(Color.parseColor("#999999"));
        unitView2.setTextColor(Color.parseColor("#28B6D0"));
        unitView3.setTextColor(Color.parseColor("#999999"));

    }

    private void selectPlan3(View view) {
        selectedPlan = 2;
        plan1Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg1));
        plan2Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg1));
        plan3Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg2));

        dateView1.setTextColor(Color.parseColor("#999999"));
        dateView2.setTextColor(Color.parseColor("#999999"));
        dateView3.setTextColor(Color.parseColor("#28B6D0"));

        priceView1.setTextColor(Color.parseColor("#999999"));
        priceView2.setTextColor(Color.parseColor("#999999"));
        priceView3.setTextColor(Color.parseColor("#28B6D0"));

        unitView1.setTextColor(Color.parseColor("#999999"));
        unitView2.setTextColor(Color.parseColor("#999999"));
        unitView3.setTextColor(Color.parseColor("#28B6D0"));
    }

    private void onPayClick(View view) {
        pay();
    }

    private void selectWxPay(View view) {
        // Value 1 is mapped to WeChat in pay().
        selectPayType(1);
    }

    private void selectAlipayPay(View view) {
        selectPayType(2);
    }

    /**
     * Checks run in order: network, then agreement, then product. When the agreement has not been
     * accepted, the panel's confirm button sets agreed and calls pay() again, so the user
     * continues without a second tap on pay.
     */
    public final void pay() {

        if (!NetworkUtils.isConnected()) {
            Toast.makeText(activity, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!agreed) {
            agreementLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Any payType other than 1 maps to Alipay.
        PayTypeEnum payTypeEnum = payType == 1 ? PayTypeEnum.WXPAY_APP : PayTypeEnum.ALIPAY_APP;
        // PayDao needs the current activity and WeChat API before the payment call;
        // onDetachedFromWindow later clears the activity.
        PayDao.getInstance().setActivity(activity).setApi(wxApi);

        ProductVO productVO = null;
        // For example, with two products and selectedPlan 1 the second product is used; a null or
        // empty list leaves productVO null, which leads to the select-product toast.
        if (products != null && products.size() > 0) {
            productVO = products.get(selectedPlan);
        }

        if (null != productVO) {
            // Nothing is returned here; this class reacts to any following PayEvent in payEvent.
            PayInterface.pay(activity, productVO, payTypeEnum, "", "");
        } else {
            Toast.makeText(activity, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown by VipBus when an empty list arrives while the dialog is visible. Back can cancel it
     * but a touch outside cannot, and retry requests the list again.
     */
    public final void showInitErrorDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reloadProductList();
                    }
                })
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Not cancelable, so the user must press the button, which routes to onPaySuccessOk.
     */
    public final void showPaySuccessDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> this.onPaySuccessOk(dialog, which))
                .show();
    }

    /**
     * Stores the channel and swaps the two check icons; checbox2 marks the selected one and
     * checbox1 the other.
     */
    public final void selectPayType(int payType) {
        this.payType = payType;
        wxCheckImage.setImageResource(payType == 1 ? R.mipmap.checbox2 : R.mipmap.checbox1);
        alipayCheckImage.setImageResource(this.payType == 2 ? R.mipmap.checbox2 : R.mipmap.checbox1);
    }

    /**
     * Receives product lists posted on EventBus, matched by the ArrayList class, on the main
     * thread. It fills as many cards as there are products (one to three) and then resets the
     * selection to the first card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> productVOS) {
        if (productVOS != null && productVOS.size() > 0) {

            try {
                this.products = productVOS;

                int size = productVOS.size();
                if (size == 1) {
                    plan1Layout.setVisibility(View.VISIBLE);

                    String features = describeFeatures(productVOS.get(0));
                    dateView1.setText(features + "会员");
                    // DecimalFormat("0") drops the fraction, so a price of 29.9 is shown as "30".
                    priceView1.setText("" + new DecimalFormat("0").format(productVOS.get(0).getPrice()));
                } else if (size == 2) {
                    plan1Layout.setVisibility(View.VISIBLE);
                    plan2Layout.setVisibility(View.VISIBLE);
                    dateView1.setText(describeFeatures(productVOS.get(0)) + "会员");
                    priceView1.setText("" + new DecimalFormat("0").format(productVOS.get(0).getPrice()));
                    dateView2.setText(describeFeatures(productVOS.get(1)) + "会员");
                    priceView2.setText("" + new DecimalFormat("0").format(productVOS.get(1).getPrice()));
                } else if (size == 3) {
                    plan1Layout.setVisibility(View.VISIBLE);
                    plan2Layout.setVisibility(View.VISIBLE);
                    plan3Layout.setVisibility(View.VISIBLE);
                    dateView1.setText(describeFeatures(productVOS.get(0)) + "会员");
                    priceView1.setText("" + new DecimalFormat("0").format(productVOS.get(0).getPrice()));
                    dateView2.setText(describeFeatures(productVOS.get(1)) + "会员");
                    priceView2.setText("" + new DecimalFormat("0").format(productVOS.get(1).getPrice()));
                    dateView3.setText(describeFeatures(productVOS.get(2)) + "会员");
                    priceView3.setText("" + new DecimalFormat("0").format(productVOS.get(2).getPrice()));
                }

                // Repeats selectPlan1's styling so a reloaded list always starts at index 0,
                // matching what pay() will read.
                selectedPlan = 0;
                plan1Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg2));
                plan2Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg1));
                plan3Layout.setBackground(this.activity.getResources().getDrawable(R.drawable.vip_bg1));

                dateView1.setTextColor(Color.parseColor("#28B6D0"));
                dateView2.setTextColor(Color.parseColor("#999999"));
                dateView3.setTextColor(Color.parseColor("#999999"));

                priceView1.setTextColor(Color.parseColor("#28B6D0"));
                priceView2.setTextColor(Color.parseColor("#999999"));
                priceView3.setTextColor(Color.parseColor("#999999"));

                unitView1.setTextColor(Color.parseColor("#28B6D0"));
                unitView2.setTextColor(Color.parseColor("#999999"));
                unitView3.setTextColor(Color.parseColor("#999999"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (isShowing()) {
            showInitErrorDialog();
        }
        // Runs for every list event and matches the showLoading in reloadProductList.
        hideLoading();
    }

    /**
     * Polls the order status in the background until it is paid, refunded or closed, or the dialog
     * is closed.
     */
    public final void pollOrderStatus(String orderNo) {
        // This loading indicator is hidden by payResultEvent when the poller posts its result.
        showLoading();
        polling.set(true);

        // Each call starts a new thread, because orderStatus and userFeatures return their
        // responses directly and so block until the server answers.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);

                while (polling.get()) {
                    DataResponse<OrderVO> dataResponse = api.orderStatus(new OrderStatusDto(orderNo));

                    OrderVO orderVO = dataResponse.getData();

                    // A failed response or missing data is handled like PENDING: the loop sleeps
                    // and asks again.
                    if (dataResponse.success() && orderVO != null) {

                        // CLOSED, REFUNDED and PAID clear the flag first, so the loop ends after
                        // this pass without sleeping; the posted PayResultEvent reaches
                        // payResultEvent on the main thread because of its ThreadMode.MAIN
                        // subscription.
                        switch (orderVO.getPayStatus()) {
                            case CLOSED: {
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                                break;
                            }
                            case REFUNDED: {
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                                break;
                            }
                            case PAID: {
                                polling.set(false);

                                // The feature list is refreshed and written into the cached login
                                // data so later CacheUtils.canUse checks reflect the purchase. If
                                // that refresh fails, a failure event with an explanatory message
                                // is posted even though the order is paid.
                                DataResponse<List<UserFeatureVO>> userRes = api.userFeatures(new BaseDto());
                                if (userRes.success()) {
                                    LoginVO loginData = CacheUtils.getLoginData();
                                    loginData.setUserFeatures(userRes.getData());
                                    CacheUtils.setLoginData(loginData);

                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                } else {
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                                }
                                break;
                            }
                            // The flag stays set, so the loop sleeps and polls again.
                            case PENDING: {
                                break;
                            }
                        }
                    }
                    // Three seconds between status requests while the order is still pending or
                    // the server did not answer.
                    if (polling.get()) {
                        // An interrupt is only printed, and the loop keeps going while the flag is
                        // set.
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Maps each product feature to a line and joins the lines with newlines. Amount and expiry
     * text are concatenated: amount description "A" plus expiry length 12 with unit description
     * "M" gives "A12M", and a feature with neither limit gives a fixed label.
     */
    public final String describeFeatures(ProductVO productVO) {
        return Linq.of(productVO.getProductFeatures()).map(productFeatureVO -> {
            StringBuilder builder = new StringBuilder();

            if (productFeatureVO.isLimitAmount()) {
                builder.append(productFeatureVO.getAmountDesc());
            }

            if (productFeatureVO.isLimitExpireTime()) {
                builder.append(productFeatureVO.getExpireLength() + productFeatureVO.getExpireUnit().getDesc());
            }

            if (!productFeatureVO.isLimitAmount() && !productFeatureVO.isLimitExpireTime()) {
                return "终身";
            }

            return builder.toString();
        }).join("\n");
    }

    /**
     * The list comes back through VipBus, which hides this loading indicator; loginEvent requests
     * the list without showing loading.
     */
    public final void reloadProductList() {
        showLoading();
        PayInterface.getProductList();
    }

    /**
     * The content view must be set before any findViewById call. The listeners that use
     * agreeCheckImage are attached before it is assigned, but they only read it on click, after it
     * has been set.
     */
    public final void initViews() {

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_vip_puy);


        // Agreement panel: its close image hides it, and its confirm button accepts the agreement
        // and continues the payment.
        agreementLayout = findViewById(R.id.relRoots3);
        findViewById(R.id.imgCloses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementLayout.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementLayout.setVisibility(View.GONE);
                agreed = true;
                // agreed was just set to true, so this always shows checbox2.
                agreeCheckImage.setImageResource(agreed ? R.mipmap.checbox2 : R.mipmap.check_b2);
                pay();
            }
        });

        agreeCheckImage = findViewById(R.id.checkbox);
        findViewById(R.id.tvClicks3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = !agreed;
                agreeCheckImage.setImageResource(agreed ? R.mipmap.checbox2 : R.mipmap.check_b2);
            }
        });
        agreeCheckImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = !agreed;
                agreeCheckImage.setImageResource(agreed ? R.mipmap.checbox2 : R.mipmap.check_b2);
            }
        });

        // This label and the one below open the same agreement page.
        findViewById(R.id.tvClickHyfwxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity132.startIntent(activity, HttpPrivacy3Activity132.VIP_AGREEMENT);
            }
        });

        findViewById(R.id.tvClicks222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity132.startIntent(activity, HttpPrivacy3Activity132.VIP_AGREEMENT);
            }
        });

        dateView1 = findViewById(R.id.tvDate);
        dateView2 = findViewById(R.id.tvDate2);
        dateView3 = findViewById(R.id.tvDate3);
        wxCheckImage = findViewById(R.id.box1);
        alipayCheckImage = findViewById(R.id.box2);
        unitView1 = findViewById(R.id.tvNumberrr);
        unitView2 = findViewById(R.id.tvNumber22);
        unitView3 = findViewById(R.id.tvNumber33);
        priceView1 = findViewById(R.id.tvNumber);
        priceView2 = findViewById(R.id.tvNumber2);
        priceView3 = findViewById(R.id.tvNumber3);
        plan1Layout = findViewById(R.id.lin1);
        plan2Layout = findViewById(R.id.lin2);
        plan3Layout = findViewById(R.id.lin3);
        plan1Layout.setOnClickListener((v) -> this.selectPlan1(v));
        plan2Layout.setOnClickListener((v) -> this.selectPlan2(v));
        plan3Layout.setOnClickListener((v) -> this.selectPlan3(v));
        // Stretches the dialog window to the full screen width and height reported by ScreenSize.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = null;
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }

        if (null != lp) {
            lp.width = ScreenSize.getScreenWidth();
            lp.height = ScreenSize.getScreenHeight();
            window.setAttributes(lp);
        }

        // Must run after setContentView because it looks up the payment views.
        this.initPaymentViews();
    }

    /**
     * WeChat is hidden when no app id is configured or the WeChat app is not installed; Alipay is
     * hidden when the disableAlipay config is true. At least one channel always stays visible: if
     * WeChat is unavailable, Alipay is selected, and if both are unavailable Alipay is shown
     * anyway. For example, an empty app id and disableAlipay false leaves only Alipay, with
     * payType 2.
     */
    public final void updatePayVisibility() {
        boolean wxDisable = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean aliDisable = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);

        wxLayout.setVisibility(View.GONE);
        alipayLayout.setVisibility(View.GONE);

        wxDisable = wxDisable || !isWxInstalled();

        wxLayout.setVisibility(wxDisable ? View.GONE : View.VISIBLE);
        alipayLayout.setVisibility(aliDisable ? View.GONE : View.VISIBLE);

        if (wxDisable) {
            //有一个没有隐藏，就选这个，否则都隐藏了，选一个支付方式
            if (!aliDisable) {
                selectPayType(2);
            }
        }

        if (wxDisable && aliDisable) {
            selectPayType(2);
            alipayLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void initPaymentViews() {
        wxLayout = findViewById(R.id.rootWx);
        alipayLayout = findViewById(R.id.rootZfb);

        // Registering before reloadProductList lets the requested list reach VipBus.
        this.findViewById(R.id.tvClickOk).setOnClickListener((v) -> this.onPayClick(v));
        EventBus.getDefault().register(this);
        wxLayout.setOnClickListener((v) -> this.selectWxPay(v));
        alipayLayout.setOnClickListener((v) -> this.selectAlipayPay(v));

        this.initWxApi();
        updatePayVisibility();
        reloadProductList();
        // An existing BEIDOU feature only triggers a toast; the dialog stays open and purchase
        // remains possible.
        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
            Toast.makeText(activity, "提示：当前已是VIP会员", Toast.LENGTH_SHORT).show();
        }
        this.findViewById(R.id.backImgClick).setOnClickListener(view -> this.closeClick(view));
    }

    /**
     * A failed or null login event closes the dialog; a successful one requests the product list
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        hideLoading();
        if (null == event || !event.isSuccess()) {
            Toast.makeText(activity, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            dismiss();
        } else {
            PayInterface.getProductList();
        }
    }

    /**
     * Builds the API with the configured app id, lets it process the host activity's intent with
     * this class as handler, then registers the same app id.
     */
    public final void initWxApi() {
        this.wxApi = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        this.wxApi.handleIntent(activity.getIntent(), this);
        this.wxApi.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    public boolean isWxInstalled() {
        // A separate API instance is created only for the installation check.
        return WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", "")).isWXAppInstalled();
    }

    /**
     * Releases the activity held by PayDao, stops polling and stops receiving events once the dialog leaves the
     * window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PayDao.getInstance().setActivity(null);
        polling.set(false);
        // The isRegistered check keeps a repeated detach from unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Both WeChat callbacks do nothing; this class gets payment results through its EventBus
     * subscribers.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

    }

    /**
     * The home button closes the dialog; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            dismiss();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * A started payment begins polling with its order number; otherwise the message is shown, and
     * the empty-string concatenation turns a null message into the text "null" instead of passing
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            pollOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(activity, event.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the loading shown by pollOrderStatus, then shows the success dialog or the failure
     * text; a null event gets a generic data-sync message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        hideLoading();
        if (null != event) {
            if (event.isSuccess()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(activity, event.getResult() + "", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }
}
