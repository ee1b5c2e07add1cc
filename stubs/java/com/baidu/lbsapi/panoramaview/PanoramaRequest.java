/*
 * Stand-in for the Baidu panorama SDK (not served): the street-view look-up asks the backend stand-in
 * (manifest meta-data SERVER_URL): GET panorama?lng=&lat= (BD09LL) answers {"pid": "<id>" or null}.
 */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.baidu.lbsapi.model.BaiduPanoData;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class PanoramaRequest {
    private static PanoramaRequest instance;
    private final Context context;

    private PanoramaRequest(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest(context);
        }
        return instance;
    }

    /** Blocking look-up of the street view nearest to a point; no answer means no street view. */
    public BaiduPanoData getPanoramaInfoByLatLon(double lng, double lat) {
        HttpURLConnection connection = null;
        try {
            // In this stub the look-up goes to the address in the SERVER_URL manifest meta-data,
            // and any failure gives data with a null pid; the Baidu SDK queries its own panorama
            // service instead.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String base = info.metaData == null ? null : info.metaData.getString("SERVER_URL");
            if (base == null) {
                return new BaiduPanoData(null);
            }
            URL url = new URL(String.format(Locale.US, "%spanorama?lng=%f&lat=%f", base, lng, lat));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != 200) {
                return new BaiduPanoData(null);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            return new BaiduPanoData(json.isNull("pid") ? null : json.optString("pid", null));
        } catch (Exception e) {
            e.printStackTrace();
            return new BaiduPanoData(null);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
