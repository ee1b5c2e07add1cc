/*
 * Displays the local image file of one map entry, passed in as JSON, and lets the user save it
 * into an app-named folder on external storage. The save button first checks whether payment is
 * needed. If it is, a VIP hint is shown and the result "1" goes on; if not, the positive button of
 * a confirm dialog goes on. Both paths reach positiveDatas, which either shows a VipDialog or
 * requests write permission and, once it is granted, saves on a background thread. A scale
 * listener slides one bound view out of sight on a large zoom-in and back on zoom-out.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions3.RxPermissions;
import common.base.app.dialog.VipDialog;
import c.p.a.e.s;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.MyApplication;
import com.weltanor.dzjfj404.databinding.ActivityMapDetails222Binding;
import com.weltanor.dzjfj404.dialog.DialogVipHint;
import com.weltanor.dzjfj404.model.MapGroup;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.constants.FeatureEnum;
import com.weltanor.dzjfj404.net.util.GsonUtil;
import com.weltanor.dzjfj404.net.util.PublicUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Map360DetailsActivity extends BaseActivity<ActivityMapDetails222Binding> {

    private MapGroup.MapSubGroup.MapListBean map;

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_map_details222;
    }

    /**
     * initView parses the extra back into MapListBean with GsonUtil, so mapData must be that
     * type's JSON form.
     */
    public static void startIntent(Context context,
                                   String mapData) {
        Intent intent = new Intent(context, Map360DetailsActivity.class);
        intent.putExtra("map", mapData);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            map = GsonUtil.fromJson(getIntent().getStringExtra("map"), MapGroup.MapSubGroup.MapListBean.class);
        }

        viewBinding.c.setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER);
        viewBinding.c.setImage(ImageSource.uri(map.getLocalStorageFile().getAbsolutePath()));
        //返回
        viewBinding.b.setOnClickListener(this::onBackClicked);

        // State lives in the listener's own fields across callbacks: initialScale takes the first
        // scale reported (-1 marks it unset), and lastScale holds the previous one.
        viewBinding.c.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {
            public boolean toolbarHidden;
            public boolean zoomingIn;
            public float lastScale;
            public boolean toolbarShown;
            public float initialScale = -1;

            @Override
            public void onScaleChanged(float newScale, int origin) {
                // Save initial scale for animation threshold
                if (initialScale == -1) initialScale = newScale;

                // On the first callback lastScale is 0, so it counts as zooming in, but the gap
                // from initialScale is 0 and nothing moves. Example: with initial 1.0, zooming in
                // to 1.5 gives 0.5 ≥ 0.4 and hides; zooming out to 1.2 gives 0.2 < 0.4 and shows.
                // The two flags stop each animation from restarting on every step.
                if (newScale != lastScale) {
                    // Track zoom direction
                    zoomingIn = newScale - lastScale > 0;

                    // Hide toolbar when zooming significantly
                    if (zoomingIn && (newScale - initialScale) >= 0.4f && !toolbarHidden) {
                        toolbarHidden = true;
                        toolbarShown = false;
                        // Shifts that view up by its own height over 300 ms, and translationY(0)
                        // in the other branch brings it back.
                        viewBinding.d.animate()
                                .translationY(-viewBinding.d.getHeight())
                                .setDuration(300)
                                .start();
                    } else if (!zoomingIn && (newScale - initialScale) < 0.4f && !toolbarShown) {
                        toolbarHidden = false;
                        toolbarShown = true;
                        viewBinding.d.animate()
                                .translationY(0)
                                .setDuration(300)
                                .start();
                    }
                }

                lastScale = newScale;
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
            }
        });
        // One callback serves both buttons. The positive button passes the dialog along so
        // positiveDatas can dismiss it before showing the VipDialog.
        MaterialDialog.SingleButtonCallback dialogCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                switch (which) {
                    case NEGATIVE://取消
                        if (dialog != null) dialog.dismiss();
                        break;
                    case POSITIVE://确定
                        positiveDatas(dialog);
                        break;
                }
            }
        };
        viewBinding.e.setOnClickListener(v -> showSaveDialog(dialogCallback, v));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void showSaveDialog(MaterialDialog.SingleButtonCallback dialogCallback, View v) {
        // When payment is needed the confirm dialog is skipped and the hint decides. Its path
        // passes null to positiveDatas because there is no dialog to dismiss.
        if (CacheUtils.isNeedPay()) {
            DialogVipHint hint = DialogVipHint.newInstance(null);
            hint.setCallBack(result -> onVipHintResult(result));
            hint.show(getSupportFragmentManager(), "DialogVipHint");
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.theme(Theme.LIGHT);
            builder.title("保存到相册");
            builder.content("启奏皇上，确定要保存吗？");
            builder.positiveText("确定");
            builder.negativeText("取消");
            builder.onPositive(dialogCallback);
            builder.onNegative(dialogCallback);
            builder.build().show();
        }
    }

    private void onVipHintResult(String result) {
        // Only the exact string "1" continues; any other result does nothing.
        if (result.equals("1")) positiveDatas(null);
    }

    private void positiveDatas(MaterialDialog materialDialog) {
        // The VipDialog appears only when the MAP_VR feature cannot be used and payment is needed.
        // In every other case the write permission is requested, and its result decides whether
        // anything is saved.
        if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()) {
            if (materialDialog != null) materialDialog.dismiss();
            new VipDialog(this) {}.show();
        } else {
            RxPermissions rxPermission = new RxPermissions(Map360DetailsActivity.this);
            rxPermission
                    .request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(granted -> onPermissionResult(granted));
        }
    }

    /**
     * On denial a toast asks the user to enable storage permission, and nothing is written.
     */
    private void onPermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            saveImage();
        } else {
            //拒绝
            Toast.makeText(Map360DetailsActivity.this, "保存失败，请开启存储权限！", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * File work runs on a new thread, and every toast and broadcast is posted back through a
     * view's post so it runs on the UI thread.
     */
    private void saveImage() {
        new Thread() {
            @Override
            public void run() {
                File fileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator + PublicUtil.getAppName(Map360DetailsActivity.this));
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // The name comes from the title's hashCode, so saving the same title again finds
                // the existing file and reports success without writing anything.
                File cutFile = new File(fileDir, map.getTitle().hashCode() + ".png");
                if (cutFile.exists()) {
                    viewBinding.c.post(() -> showSavedToast(cutFile));
                    return;
                }
                // try-with-resources closes the input stream. If anything in this block throws,
                // the partial target file is deleted, a failure toast is posted, and the method
                // returns before the media scan.
                try (FileInputStream in = new FileInputStream(map.getLocalStorageFile())) {
                    s.l(in, new FileOutputStream(cutFile));
                } catch (Exception e) {
                    e.printStackTrace();
                    cutFile.delete();
                    viewBinding.c.post(() -> Toast.makeText(MyApplication.getInstance(), "保存失败", Toast.LENGTH_SHORT).show());
                    return;
                }
                // The media scan and success toast run only after the copy above succeeded.
                viewBinding.c.post(() -> {
                    // The media-scanner broadcast asks the system to index the new file so that
                    // gallery apps can list it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(cutFile));
                    MyApplication.getInstance().sendBroadcast(intent);
                    Toast.makeText(MyApplication.getInstance(), "保存成功" + cutFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                });
            }

            // Used when the target file already exists, and it shows the same success message as a
            // fresh save.
            private void showSavedToast(File cutFile) {
                Toast.makeText(Map360DetailsActivity.this, "保存成功" + cutFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The try/catch prints any exception from recycle instead of letting it escape
            // onDestroy.
            viewBinding.c.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume with this binding's container, so the banner call is repeated
        // each time the activity comes back.
        adControl.showBannerAd(viewBinding.a, this);
    }
}
