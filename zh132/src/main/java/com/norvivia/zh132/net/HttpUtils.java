/*
 * getService builds a dynamic proxy that turns each interface call into a blocking HTTP POST
 * through call. call builds the URL, serialises the single argument, attaches the token and parses
 * the reply into the method's generic return type, such as DataResponse of a payload class. The
 * one shared instance holds no state: the URL and the token are read fresh on every call.
 */
package com.norvivia.zh132.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.norvivia.zh132.net.util.GsonUtil;
import com.norvivia.zh132.net.util.HttpUtil;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

/**
 * Makes the backend's service interfaces callable: a call posts its argument as JSON to SERVER_URL (manifest
 * meta-data) plus the method's {@link POST} path, with the session token, and returns the answer on the calling
 * thread; a failed call answers code -1.
 */
public class HttpUtils {

    /**
     * Runtime retention keeps the annotation readable by the proxy; every non-Object method of a
     * service interface needs it.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface POST {
        String value();
    }
    private static final HttpUtils INSTANCE = new HttpUtils();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // equals, hashCode and toString run on this HttpUtils instance instead of becoming
                // requests.
                return method.invoke(this, args);
            }
            // Only the first argument becomes the body; a method with no arguments passes a null
            // body to GsonUtil.toJson.
            return call(method.getAnnotation(POST.class).value(), args == null ? null : args[0], method.getGenericReturnType());
        });
    }

    private Object call(String path, Object body, Type type) {
        try {
            String json = HttpUtil.postJson(serverUrl() + path, GsonUtil.toJson(body), CacheUtils.getLoginData().getToken());
            Object response = GsonUtil.fromJson(json, type);
            if (response != null) {
                return response;
            }
        } catch (IOException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached after a network or manifest failure or a reply that parsed to null. Service
        // methods must therefore declare a DataResponse return type for this fallback to fit.
        return new DataResponse<>(-1, "网络连接失败，请稍后重试");
    }

    private static String serverUrl() throws PackageManager.NameNotFoundException {
        Context context = CacheUtils.getContext();
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData.getString("SERVER_URL");
    }
}
