package com.norvivia.zh132.net.InterfaceManager;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.norvivia.zh132.net.AppExecutors;
import com.norvivia.zh132.net.BaseDto;
import com.norvivia.zh132.net.DataResponse;
import com.norvivia.zh132.net.HttpUtils;
import com.norvivia.zh132.net.PayDao;
import com.norvivia.zh132.net.common.CommonApiService;
import com.norvivia.zh132.net.common.dto.CreateOrderDto;
import com.norvivia.zh132.net.common.vo.OrderVO;
import com.norvivia.zh132.net.common.vo.ProductVO;
import com.norvivia.zh132.net.constants.PayTypeEnum;
import com.norvivia.zh132.net.event.PayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * VIP purchase, in the background: the product list (posted as an ArrayList of ProductVO, empty when it failed),
 * and paying a product: an order is created and handed to WeChat or Alipay, then PayEvent tells whether the
 * payment app took it (with the order number, whose state the caller then asks the server).
 */
public class PayInterface {

    public static void getProductList() {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<ProductVO>> dataResponse = api().products(new BaseDto());
            ArrayList<ProductVO> products = new ArrayList<>();
            if (dataResponse.success() && dataResponse.getData() != null) {
                products.addAll(dataResponse.getData());
            }
            // Subscribers receive it as an ArrayList. A failure shows up only as an empty list and
            // carries no message.
            EventBus.getDefault().post(products);
        });
    }

    public static void pay(Activity activity, ProductVO productVO, PayTypeEnum payType, String contact, String remark) {
        AppExecutors.runNetworkIO(() -> {
            // Holds the activity until the call ends, because Alipay needs it to show its payment
            // screen.
            DataResponse<OrderVO> dataResponse = api().createOrder(new CreateOrderDto(productVO.getId(), payType, contact, remark));
            OrderVO order = dataResponse.getData();
            if (!dataResponse.success() || order == null) {
                EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg(dataResponse.getMessage()));
                return;
            }
            // Any pay type other than WXPAY_APP goes to Alipay.
            String error = payType == PayTypeEnum.WXPAY_APP ? wxPay(order.getPayParams()) : aliPay(activity, order.getPayParams());
            // For WeChat, success here only means the request was handed over, not that the order
            // was paid; the caller must ask the server for the order state.
            EventBus.getDefault().post(new PayEvent().setSucceed(error == null).setMsg(error).setOrderNo(order.getOrderNo()));
        });
    }

    /**
     * Hands the order to WeChat; null when WeChat took it, else the reason.
     */
    private static String wxPay(Map<String, String> params) {
        IWXAPI api = PayDao.getInstance().getApi();
        if (api == null || !api.isWXAppInstalled()) {
            return "请先安装微信";
        }
        if (params == null) {
            return "订单缺少支付参数";
        }
        PayReq req = new PayReq();
        // The keys are the lowercase names found in the order's payParams; a missing key leaves
        // that field null.
        req.appId = params.get("appid");
        req.partnerId = params.get("partnerid");
        req.prepayId = params.get("prepayid");
        req.nonceStr = params.get("noncestr");
        req.timeStamp = params.get("timestamp");
        req.packageValue = params.get("package");
        req.sign = params.get("sign");
        // sendReq only reports whether WeChat accepted the request.
        return api.sendReq(req) ? null : "微信支付启动失败";
    }

    /**
     * Pays the order in Alipay (waits for it); null when Alipay reports it paid, else the reason.
     */
    private static String aliPay(Activity activity, Map<String, String> params) {
        if (params == null || TextUtils.isEmpty(params.get("orderString"))) {
            return "订单缺少支付参数";
        }
        // payV2 blocks until the user leaves Alipay, which is why this runs on the network pool
        // and not on the main thread.
        Map<String, String> result = new PayTask(activity).payV2(params.get("orderString"), true);
        // Alipay's resultStatus 9000 means the payment succeeded; every other status counts as not
        // paid.
        if ("9000".equals(result.get("resultStatus"))) {
            return null;
        }
        // When Alipay gives no memo, a generic "not completed" text is shown instead.
        return TextUtils.isEmpty(result.get("memo")) ? "支付未完成" : result.get("memo");
    }

    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }
}
