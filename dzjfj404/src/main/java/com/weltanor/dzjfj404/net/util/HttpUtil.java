/*
 * Minimal HttpURLConnection helpers. getJson performs a GET and yields the body or null. read
 * drains a connection the caller has already configured, choosing the success or error stream by
 * status code and decoding the bytes as UTF-8.
 */
package com.weltanor.dzjfj404.net.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {

    /**
     * 同步 GET，返回响应内容；网络不通或请求出错时返回 null
     */
    public static String getJson(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            // Statuses of 400 and above yield null here, even though read could return their error
            // body.
            return connection.getResponseCode() < 400 ? read(connection) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public static String read(HttpURLConnection connection) throws Exception {
        // getResponseCode sends the request if it has not been sent yet, so this call must follow
        // all writes to the output stream.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
