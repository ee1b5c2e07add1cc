/*
 * Shows a live sound-level meter. A tap on kqText flips recording and updates the button, then
 * onRecordingChanged and ensurePermissions lead to startRecording. That happens directly when both
 * permissions are held, or after an RxPermissions prompt. startRecording passes the activity and
 * waveListener to the recorder when recording is on, and calls h on it when off. Each value handed
 * to waveListener goes to showDb, which on the UI thread updates the minimum, maximum and current
 * labels, the circular gauge and currentDb. The wave view polls currentDb for a level from 1 to 6.
 */
package com.weltanor.dzjfj404.ui;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import c.p.a.e.t;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityFbyBinding;
import com.weltanor.dzjfj404.net.util.PublicUtil;
import com.yyddjifejinzg344.jinzg344.view.RecordWaveView;

public class DecibelMeterFragment extends BaseFragment<ActivityFbyBinding> {

    /**
     * Both entries are checked in ensurePermissions and requested together; requestEachCombined
     * emits one combined result that is granted only when every entry is granted.
     */
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public int currentDb;
    public t recorder;
    public boolean recording;
    /**
     * minDb and maxDb start at 0 and are never reset here, so turning recording off and on again
     * keeps the extremes of earlier sessions.
     */
    public double minDb;
    public double maxDb;

    /**
     * 音浪监听类
     */
    public final t.b waveListener = db -> showDb(db);

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_fby;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            recorder.h();
        }
    }

    @Override
    public void initView() {
        super.initView();

        // The gauge is configured once here; showDb later feeds it whole-number progress capped at
        // 120.
        viewBinding.circleProgress.setDisableAngle(99);
        viewBinding.circleProgress.setRound(true);
        viewBinding.circleProgress.setStartAngle(-220);

        viewBinding.kqText.setOnClickListener(this::onToggleClick);

        recorder = new t();

        viewBinding.waveView.setAmpListener(new RecordWaveView.WaveValueListener() {
            @Override
            public int getValue() {
                // Maps the last reading to a bar level: 15 gives 1, 45 gives 3, 99 gives 5 and 100
                // or more gives 6; a reading of 0 fails the first test and falls to the under-40
                // case, giving 2.
                return currentDb > 0 && currentDb < 20 ? 1 : currentDb < 40 ? 2 : currentDb < 60 ? 3 : currentDb < 80 ? 4 : currentDb < 100 ? 5 : 6;
            }
        });
    }

    private void onToggleClick(View view) {
        // The button's text and colors follow the new flag at once, before permissions are known;
        // onPermissionResult puts them back if access is refused.
        recording = !recording;
        viewBinding.kqText.setText(recording ? "关闭" : "开启");
        viewBinding.kqText.setBackgroundResource(recording ? R.mipmap.btn_bottoms2 : R.mipmap.btn_bottoms);
        viewBinding.kqText.setTextColor(Color.parseColor(recording ? "#0066FF" : "#ffffff"));
        onRecordingChanged();
    }

    /**
     * 展示最值音浪分贝
     *
     * @param decibel 分贝
     */
    private void showDb(double decibel) {
        // The labels, the gauge and the min, max and current fields are all written on the UI
        // thread, whatever thread the reading arrives on.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double roundedDb = PublicUtil.round(decibel, 1);
                // Negative results are dropped before any field or view changes.
                if (roundedDb < 0) {
                    return;
                }
                // minDb keeps the smallest reading and maxDb the largest. A value of 0 counts as
                // "not yet set", so a rounded reading of exactly 0.0 is replaced by the next
                // reading.
                if (roundedDb < minDb || minDb == 0) {
                    minDb = roundedDb;
                }
                if (roundedDb > maxDb || maxDb == 0) {
                    maxDb = roundedDb;
                }

                viewBinding.maxValueText.setText((int) Math.round(maxDb) + " dB");
                viewBinding.minValueText.setText((int) Math.round(minDb) + " dB");

                currentDb = (int) Math.round(roundedDb);
                viewBinding.noiseValueText.setText(currentDb + " dB");

                int value = (int) Math.round(roundedDb);
                // Values of 120 or more pin the gauge at 120 while the label still shows the full
                // value: 134.6 rounds to 135, the text reads "135 dB" and the gauge shows 120.
                if (value >= 120) {
                    viewBinding.circleProgress.setProgress(120);
                    return;
                }
                viewBinding.circleProgress.setProgress(value);
            }
        });
    }

    /**
     * 权限请求回调
     */
    private void onPermissionResult(Permission result) throws Throwable {
        // If permission is refused, nothing starts and the button goes back to the "开启" state.
        if (result.granted) {
            startRecording();
        } else {
            recording = false;
            viewBinding.kqText.setText("开启");
            viewBinding.kqText.setBackgroundResource(R.mipmap.btn_bottoms);
            viewBinding.kqText.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * 开启关闭音浪监听
     */
    public final void startRecording() {
        // The recorder gets the activity before the listener, in that order; with recording off, h
        // is the only call made.
        if (recording) {
            recorder.f(requireActivity());
            recorder.g(waveListener);
        } else {
            recorder.h();
        }
    }

    /**
     * 判断权限
     */
    public final void ensurePermissions() {
        // When both permissions are already held there is no prompt, and startRecording runs right
        // away for either state of the flag.
        if (PublicUtil.isAccredit(requireActivity(), Manifest.permission.RECORD_AUDIO) && PublicUtil.isAccredit(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startRecording();
        } else {
            new RxPermissions(this).requestEachCombined(PERMISSIONS).subscribe(this::onPermissionResult);
        }
    }

    public final void onRecordingChanged() {
        ensurePermissions();
    }

}
