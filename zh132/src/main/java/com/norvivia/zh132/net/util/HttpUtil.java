/*
 * Opens a connection with fixed timeouts, optionally writes a UTF-8 JSON body with a token header,
 * then reads the whole answer as UTF-8 text. Any status outside 2xx ends the call with an
 * IOException instead of text.
 */
package com.norvivia.zh132.net.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP: GET a text, or POST a JSON body and read the answer.
 */
public class HttpUtil {

    public static String getJson(String url) throws IOException {
        return read(open(url));
    }

    public static String postJson(String url, String body, String token) throws IOException {
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (token != null) {
            connection.setRequestProperty("token", token);
        }
        // Closing the stream finishes the body; getResponseCode in read then sends the request and
        // waits for the answer.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting may take up to 10 s and each read may wait up to 15 s before a
        // SocketTimeoutException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        try {
            int code = connection.getResponseCode();
            // Integer division keeps the hundreds digit: 204 / 100 = 2 passes, while 302 or 500
            // throws "HTTP 302" or "HTTP 500" and the error body is not read.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // With a non-empty buffer, read returns at least one byte or -1 at the end, so > 0
                // stops the loop only at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // The connection is released in finally on success and on every thrown error.
            connection.disconnect();
        }
    }
}
