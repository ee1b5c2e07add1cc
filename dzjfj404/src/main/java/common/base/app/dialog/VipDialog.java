/*
 * Replacement for the maker's in-house VIP purchase dialog (five names in dzjfj404, one class): the products from
 * the server (PayVipDialogAdapter), an order paid in WeChat or Alipay, then the order's state checked until it is
 * paid; a paid order reloads the user's features (LoginNet.resetLoginDate) and posts PayResultEvent.
 */
package common.base.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltanor.dzjfj404.net.AppExecutors;
import com.weltanor.dzjfj404.net.BaseDto;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.DataResponse;
import com.weltanor.dzjfj404.net.HttpUtils;
import com.weltanor.dzjfj404.net.InterfaceManager.LoginNet;
import com.weltanor.dzjfj404.net.common.CommonApiService;
import com.weltanor.dzjfj404.net.common.dto.CreateOrderDto;
import com.weltanor.dzjfj404.net.common.dto.OrderStatusDto;
import com.weltanor.dzjfj404.net.common.vo.OrderVO;
import com.weltanor.dzjfj404.net.common.vo.ProductVO;
import com.weltanor.dzjfj404.net.event.PayEvent;
import com.weltanor.dzjfj404.net.event.PayResultEvent;
import com.weltanor.dzjfj404.net.event.ResetLoginEvent;
import com.weltanor.dzjfj404.ui.adapters.PayVipDialogAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Map;

/**
 * The layout is built in code: a product list, a status line and one button per payment type.
 * onStart loads the products. Each button creates an order for the selected product, and a
 * background thread then polls that order. When the order is paid, the user's features are
 * reloaded, and the ResetLoginEvent that follows closes the dialog.
 */
public class VipDialog extends Dialog {
    public final Activity activity;
    public final PayVipDialogAdapter adapter;
    public final TextView message;
    /** The last order created; its state is checked while the dialog shows. */
    public volatile String orderNo;
    /**
     * Only the polling thread sets this, once the server reports PAID. It stops the loop, and
     * until it is set, resetLoginEvent ignores every reload.
     */
    private volatile boolean paid;

    public VipDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setTitle("开通VIP会员");
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter field is assigned inside setAdapter's argument, which sets the final field
        // before the constructor returns.
        list.setAdapter(adapter = new PayVipDialogAdapter(activity));
        root.addView(list);
        root.addView(message = new TextView(activity));
        // The second argument is sent with the order as its pay type and also chooses the branch
        // in pay: only "WXPAY_APP" goes to WeChat, and any other value goes to Alipay.
        root.addView(button("微信支付", "WXPAY_APP"));
        root.addView(button("支付宝支付", "ALIPAY_APP"));
        setContentView(root);
    }

    private Button button(String text, String payType) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(v -> pay(payType));
        return button;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the dialog is shown, so the isRegistered check keeps
        // EventBus from throwing on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        AppExecutors.runNetworkIO(() -> {
            // The request runs off the main thread, and its response is handled on the UI thread
            // because the adapter and message view may only be touched there.
            DataResponse<List<ProductVO>> response = api().products(new BaseDto());
            activity.runOnUiThread(() -> {
                if (response.success() && response.getData() != null && !response.getData().isEmpty()) {
                    // The first product is selected by default, so pay works without a tap on the
                    // list; a failed or empty response leaves the selection as it was.
                    adapter.setProducts(response.getData()).selectProduct(response.getData().get(0));
                } else {
                    message.setText("获取商品失败：" + response.getMessage());
                }
            });
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This pairs with the registration in onStart; after it, a reload finishing while the
        // dialog is hidden posts no PayResultEvent.
        EventBus.getDefault().unregister(this);
    }

    /** Creates an order of the selected product and hands it to the payment app; PayEvent tells whether it took it. */
    public void pay(String payType) {
        // The product is read on the UI thread before the background work starts, so the lambda
        // keeps that choice even if the selection changes meanwhile.
        ProductVO product = adapter.getSelectedProduct();
        if (product == null) {
            message.setText("请选择商品");
            return;
        }
        message.setText("正在创建订单...");
        AppExecutors.runNetworkIO(() -> {
            DataResponse<OrderVO> response = api().createOrder(new CreateOrderDto(product.getId(), payType));
            OrderVO order = response.getData();
            // error stays null only when the order was created and the payment app accepted it;
            // for Alipay, the call blocks this network thread until Alipay returns.
            String error = !response.success() || order == null ? response.getMessage()
                    : "WXPAY_APP".equals(payType) ? wxPay(order.getPayParams()) : aliPay(order.getPayParams());
            // The event is posted from the network thread, and its flag is true exactly when error
            // is null.
            EventBus.getDefault().post(new PayEvent().setSucceed(error == null));
            activity.runOnUiThread(() -> message.setText(error == null ? "支付中..." : error));
            // Polling starts whenever an order came back, even when error is set; the loop sleeps
            // between checks, so it runs on its own named thread.
            if (order != null) new Thread(() -> checkOrder(order.getOrderNo()), "order-status").start();
        });
    }

    /** null when WeChat took the order, else the reason. */
    private String wxPay(Map<String, String> params) {
        // The WeChat app id is read from the cached configs under "wxappId".
        IWXAPI api = WXAPIFactory.createWXAPI(activity, CacheUtils.getConfig("wxappId", ""));
        if (!api.isWXAppInstalled()) return "请先安装微信";
        if (params == null) return "订单缺少支付参数";
        PayReq req = new PayReq();
        // Each PayReq field is read from its lower-case key in payParams, and a key the map lacks
        // leaves that field null.
        req.appId = params.get("appid");
        req.partnerId = params.get("partnerid");
        req.prepayId = params.get("prepayid");
        req.nonceStr = params.get("noncestr");
        req.timeStamp = params.get("timestamp");
        req.packageValue = params.get("package");
        req.sign = params.get("sign");
        // sendReq only tells whether WeChat took the request; whether the order is paid is settled
        // by checkOrder.
        return api.sendReq(req) ? null : "微信支付启动失败";
    }

    /** null when Alipay reports the order paid, else the reason. */
    private String aliPay(Map<String, String> params) {
        if (params == null || TextUtils.isEmpty(params.get("orderString"))) return "订单缺少支付参数";
        // payV2 returns only when Alipay is done, and any resultStatus other than "9000" is
        // reported as not completed.
        Map<String, String> result = new PayTask(activity).payV2(params.get("orderString"), true);
        return "9000".equals(result.get("resultStatus")) ? null : "支付未完成";
    }

    /** Asks the order's state every second while the dialog shows; once paid, the user's features are reloaded. */
    private void checkOrder(String no) {
        // Writing orderNo first makes any older polling thread see a different number at its next
        // check and leave its loop, so only the newest order is polled.
        orderNo = no;
        // The loop stops when the dialog hides, the activity is destroyed, a newer order replaces
        // this one or the order is paid; for example, a second pay within a second ends the first
        // thread's loop.
        while (isShowing() && !activity.isDestroyed() && no.equals(orderNo) && !paid) {
            DataResponse<OrderVO> response = api().orderStatus(new OrderStatusDto(no));
            if (response.success() && response.getData() != null && "PAID".equals(response.getData().getPayStatus())) {
                paid = true;
                // The reload's ResetLoginEvent arrives in resetLoginEvent below on the main
                // thread, which posts the result and dismisses.
                LoginNet.resetLoginDate();
                return;
            }
            try {
                // An interrupt ends polling for good; there is no retry.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetLoginEvent(ResetLoginEvent event) {
        // Only a successful reload after this dialog's order was paid counts, so reloads started
        // elsewhere while the dialog shows do nothing here.
        if (paid && event.isSuccess()) {
            EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
            dismiss();
        }
    }

    /**
     * The service is fetched from HttpUtils on every call and is not kept in a field.
     */
    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }
}
