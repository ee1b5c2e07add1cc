package stubs.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in backend endpoints any app uses: products (data/&lt;app&gt;/products.json) and orders. Billing can't be had:
 * orders stay PENDING (unpaid); only a test's own {@link #markPaid} pays one. See {@link BackendServer}.
 */
public class ShopEndpoints {
    private final BackendServer server;
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final AtomicLong orderIds = new AtomicLong(1);

    ShopEndpoints(BackendServer server) {
        this.server = server;
        server.post("api/product/list", r -> BackendServer.ok(products()));
        server.post("api/order/create", r -> {
            if (r.account == null) return BackendServer.fail(900, "请先登录");
            Map<String, Object> order = createOrder(r.account, r.str("productId"), r.str("payType"));
            return order == null ? BackendServer.fail(400, "商品不存在") : BackendServer.ok(order);
        });
        server.post("api/order/status", r -> {
            Map<String, Object> order = orders.get(String.valueOf(r.str("orderNo")));
            // An order is shown only to the account that created it; no sign-in, another account
            // or an unknown number all get the same 400.
            return order == null || r.account == null || !r.account.equals(order.get("account"))
                    ? BackendServer.fail(400, "订单不存在") : BackendServer.ok(order);
        });
    }

    public List<Map<String, Object>> products() {
        List<Map<String, Object>> products = server.data("products.json", new TypeToken<List<Map<String, Object>>>() { });
        return products != null ? products : new ArrayList<>();
    }

    /** A new unpaid order of a product for an account; null if the product is unknown. */
    public Map<String, Object> createOrder(String account, String productId, String payType) {
        for (Map<String, Object> product : products()) {
            if (String.valueOf(product.get("id")).equals(productId)) {
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderNo", "NO" + System.currentTimeMillis() + orderIds.getAndIncrement());
                order.put("account", account);
                order.put("productId", productId);
                order.put("price", product.get("price"));
                order.put("payType", payType);
                order.put("payStatus", "PENDING");
                orders.put((String) order.get("orderNo"), order);
                return order;
            }
        }
        return null;
    }

    /** Test-only: marks an order paid and grants its product's features to the buyer. */
    @SuppressWarnings("unchecked")
    public void markPaid(String orderNo) {
        Map<String, Object> order = orders.get(orderNo);
        order.put("payStatus", "PAID");
        AccountEndpoints.User user = server.accounts.user((String) order.get("account"));
        for (Map<String, Object> product : products()) {
            if (!String.valueOf(product.get("id")).equals(order.get("productId"))) continue;
            for (Map<String, Object> pf : (List<Map<String, Object>>) product.get("productFeatures")) {
                Map<String, Object> feature = new LinkedHashMap<>();
                feature.put("feature", pf.get("feature"));
                boolean limitTime = Boolean.TRUE.equals(pf.get("limitExpireTime"));
                feature.put("limitExpireTime", limitTime);
                if (limitTime) {
                    Calendar c = Calendar.getInstance();
                    String unit = String.valueOf(pf.get("expireUnit"));
                    int length = ((Number) pf.get("expireLength")).intValue();
                    // Any expireUnit other than YEAR or MONTH counts as days, e.g. expireLength 7
                    // with unit WEEK adds 7 days to now.
                    c.add("YEAR".equals(unit) ? Calendar.YEAR : "MONTH".equals(unit) ? Calendar.MONTH : Calendar.DAY_OF_YEAR, length);
                    feature.put("expireTime", c.getTimeInMillis());
                }
                boolean limitAmount = Boolean.TRUE.equals(pf.get("limitAmount"));
                feature.put("limitAmount", limitAmount);
                if (limitAmount) feature.put("balance", pf.get("amount"));
                user.features.add(feature);
            }
        }
    }
}
