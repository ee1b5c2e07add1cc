/*
 * Builds dynamic proxies for service interfaces. Each call turns its first argument into a JSON
 * body and POSTs it synchronously to the server URL from manifest meta-data plus the method's
 * @POST path. The reply is parsed into the method's generic return type. Failures come back as a
 * freshly built return-type instance with code NET_ERROR, so each proxied method must return
 * ApiResponse or a subclass with a public no-arg constructor.
 */
package com.weltanor.dzjfj404.net;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.weltanor.dzjfj404.net.util.HttpUtil;
import com.weltanor.dzjfj404.net.util.PublicUtil;

import java.io.OutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 接口服务工厂：接口方法以 {@link POST} 标明路径，在调用线程上同步请求服务器（JSON），直接返回结果；
 * 网络不通或结果无法解析时返回 code 为 {@link ApiResponse#NET_ERROR} 的结果，不会返回 null。
 * 服务器地址取自 manifest meta-data SERVER_URL。
 */
public class HttpUtils {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface POST {
        String value();
    }

    private static final HttpUtils INSTANCE = new HttpUtils();
    private final Gson gson = new Gson();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        // Methods declared on Object, such as toString or hashCode, are answered by this factory
        // instead of being sent to the server.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            // Only the first argument becomes the body; a method without arguments sends an empty
            // JSON object.
            String body = args != null && args.length > 0 ? gson.toJson(args[0]) : "{}";
            try {
                String json = post(method.getAnnotation(POST.class).value(), body);
                // Parsing against the generic return type lets Gson fill the data of
                // DataResponse<T> with T rather than with raw maps.
                Object result = gson.fromJson(json, method.getGenericReturnType());
                if (result != null) return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when the request throws, the body is not valid JSON, or Gson yields null for
            // an empty body; a method lacking @POST also ends here.
            ApiResponse failed = (ApiResponse) method.getReturnType().newInstance();
            failed.setCode(ApiResponse.NET_ERROR);
            failed.setMessage("网络连接失败，请稍后重试");
            return failed;
        });
    }

    private String post(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(PublicUtil.metadata(Utils.getApp(), "SERVER_URL") + path).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The token header is sent only once the stored login data holds a token.
            String token = CacheUtils.getLoginData().getToken();
            if (token != null) connection.setRequestProperty("token", token);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // read also returns the body of error statuses, so a server error message still
            // reaches Gson.
            return HttpUtil.read(connection);
        } finally {
            connection.disconnect();
        }
    }
}
