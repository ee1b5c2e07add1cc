/*
 * Replacement for the maker's in-house map download dialog (not served): downloads a map's file from its URL into
 * the map's local storage file while showing the progress, then answers whether it worked.
 */
package common.app.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltanor.dzjfj404.model.MapGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MapDownloadDialog {

    public interface Callback {
        void onResult(boolean success);
    }

    private final Activity activity;
    private final MapGroup.MapSubGroup.MapListBean map;
    private final Callback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private ProgressBar bar;
    private TextView label;

    private MapDownloadDialog(Activity activity, MapGroup.MapSubGroup.MapListBean map, Callback callback) {
        this.activity = activity;
        this.map = map;
        this.callback = callback;
    }

    public static MapDownloadDialog create(Activity activity, MapGroup.MapSubGroup.MapListBean map, Callback callback) {
        return new MapDownloadDialog(activity, map, callback);
    }

    /** Shows the progress and starts the download on its own thread. */
    public void start() {
        showDialog();
        new Thread(() -> {
            boolean ok = download();
            main.post(() -> {
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    callback.onResult(ok);
                }
            });
        }, "map-download").start();
    }

    private void showDialog() {
        float dp = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * dp);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        label = new TextView(activity);
        label.setText("正在下载地图...");
        label.setTextColor(Color.DKGRAY);
        root.addView(label);
        bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        root.addView(bar);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(root);
        dialog.show();
    }

    /** The file is written under a temporary name and renamed once complete. */
    private boolean download() {
        File target = map.getLocalStorageFile();
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            connection = (HttpURLConnection) new URL(map.getDownloadUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                int lastPercent = -1;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            main.post(() -> {
                                bar.setProgress(percent);
                                label.setText("正在下载地图... " + percent + "%");
                            });
                        }
                    }
                }
            }
            return done > 0 && (total <= 0 || done == total) && part.renameTo(target);
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (part.exists()) {
                part.delete();
            }
        }
    }
}
