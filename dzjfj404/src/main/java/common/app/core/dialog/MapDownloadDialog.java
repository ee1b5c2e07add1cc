/* Replacement for the maker's in-house map download dialog: downloads a map's file with a progress dialog, then answers. */
package common.app.core.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import com.weltanor.dzjfj404.model.MapGroup;
import com.weltanor.dzjfj404.net.AppExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import c.p.a.e.s;

/**
 * Each instance runs one download for one map, and the callback is answered exactly once on the UI
 * thread, whether the request succeeded, returned another status or threw.
 */
public class MapDownloadDialog {
    public interface Callback {
        void onResult(boolean success);
    }

    private final Activity activity;
    private final MapGroup.MapSubGroup.MapListBean map;
    private final Callback callback;

    private MapDownloadDialog(Activity activity, MapGroup.MapSubGroup.MapListBean map, Callback callback) {
        this.activity = activity;
        this.map = map;
        this.callback = callback;
    }

    /**
     * The constructor is private, so create is the only way to get an instance, and nothing
     * happens until start is called.
     */
    public static MapDownloadDialog create(Activity activity, MapGroup.MapSubGroup.MapListBean map, Callback callback) {
        return new MapDownloadDialog(activity, map, callback);
    }

    /** Shows the progress, downloads the map's file to its local storage file and answers on the main thread. */
    public void start() {
        // The progress dialog is indeterminate and cannot be cancelled, so it stays up until the
        // UI-thread step below dismisses it.
        ProgressDialog dialog = ProgressDialog.show(activity, map.getTitle(), "地图下载中...", true, false);
        AppExecutors.runNetworkIO(() -> {
            boolean success;
            try {
                File file = map.getLocalStorageFile();
                // The folder is made first because FileOutputStream cannot create missing parent
                // directories.
                file.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(map.getDownloadUrl()).openConnection();
                // Only HTTP 200 counts as success; any other status, a redirect included, gives
                // false and never opens the file.
                success = connection.getResponseCode() == 200;
                if (success) s.l(connection.getInputStream(), new FileOutputStream(file));
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            // The result is copied into an effectively final local so the UI lambda can capture
            // it.
            boolean result = success;
            activity.runOnUiThread(() -> {
                dialog.dismiss();
                callback.onResult(result);
            });
        });
    }
}
