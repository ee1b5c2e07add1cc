/*
 * Map settings sheet. On creation it reads the traffic, rotation, map-tag and overlook values from
 * SettingConfig to draw check marks and highlights. Each tap writes the new value back to
 * SettingConfig and redraws at once. Three shortcut rows dismiss the sheet and post an
 * EventDismissDialog code (1, 3 or 2) on the default EventBus, and onDismiss adds -1. The overlook
 * state lives in a static field seeded by newInstance, so that call must come before the view is
 * built.
 */
package com.norvivia.zh132.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rqny.cjditu.R;
import com.norvivia.zh132.entity.EventDismissDialog;
import com.norvivia.zh132.entity.SettingConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图设置对话框
 * <p>
 */
public class StyleDialog extends AbsBaseCircleDialog {
    /**
     * Views are kept in fields so the click handlers and selectMapTag can restyle them after
     * createView; they stay null until initViews runs.
     */
    public ImageView trafficCheck;
    public ImageView rotateSwitch;
    public ImageView mapOption1;
    public ImageView mapOption2;
    public ImageView mapOption3;
    public ImageView selectBox1;
    public ImageView selectBox2;
    public ImageView selectBox3;
    public TextView label1;
    public TextView label2;
    public TextView label3;


    /**
     * Static: seeded by newInstance, flipped by the second map option, and read again whenever
     * selectMapTag recolors label2, so it is shared by every instance.
     */
    public static boolean overLookEnabled;

    public static StyleDialog newInstance(boolean overLook) {
        StyleDialog dialog = new StyleDialog();
        dialog.setRadius(12);
        overLookEnabled = overLook;
        dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialog;
    }

    private void onClose(View v) {
        dismiss();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_style, container, false);
        initViews(v);
        return v;
    }

    public final void initViews(View v) {
        v.findViewById(R.id.dialogClose).setOnClickListener(this::onClose);
        v.findViewById(R.id.relZnz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Posts through EventBus after dismiss; onDismiss will also post
                // EventDismissDialog(-1).
                EventBus.getDefault().post(new EventDismissDialog(1));
            }
        });
        v.findViewById(R.id.relClickspy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // relClickspy sends 3 and clickCj sends 2; subscribers match on these numbers, not
                // on the order of the rows.
                EventBus.getDefault().post(new EventDismissDialog(3));
            }
        });
        v.findViewById(R.id.clickCj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventBus.getDefault().post(new EventDismissDialog(2));
            }
        });
        trafficCheck = v.findViewById(R.id.imgCheckbox);
        rotateSwitch = v.findViewById(R.id.switchRotate);
        label1 = v.findViewById(R.id.tv1);
        label2 = v.findViewById(R.id.tv2);
        label3 = v.findViewById(R.id.tv3);
        selectBox1 = v.findViewById(R.id.seleBox1);
        selectBox2 = v.findViewById(R.id.seleBox2);
        selectBox3 = v.findViewById(R.id.seleBox3);
        mapOption1 = v.findViewById(R.id.map1Algin);
        // Options 1 and 3 go through selectMapTag, while option 2 is a separate toggle handled
        // inline below.
        mapOption1.setOnClickListener(this::onSelectMap1);
        mapOption2 = v.findViewById(R.id.map2Algin);
        mapOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, stores it as 1 or 0, and restyles only its own box and label.
                // For example, false becomes true, which stores 1 and shows selectBox2 with label2
                // in #28B6D0; tags 0 and 2 are left as they are.
                overLookEnabled = !overLookEnabled;
                SettingConfig.setMapTagOverLook(overLookEnabled ? 1 : 0);
                selectBox2.setVisibility(overLookEnabled ? View.VISIBLE : View.GONE);
                label2.setTextColor(Color.parseColor(overLookEnabled ? "#28B6D0" : "#333333"));
            }
        });
        mapOption3 = v.findViewById(R.id.map3Algin);
        mapOption3.setOnClickListener(this::onSelectMap3);
        // The overlook box is drawn from the static flag before the saved tag is applied, because
        // selectMapTag never touches selectBox2.
        selectBox2.setVisibility(overLookEnabled ? View.VISIBLE : View.GONE);
        //initDefaultValue
        selectMapTag(SettingConfig.getMapTag());
        trafficCheck.setImageResource(SettingConfig.isTrafficEnable()
                ? R.mipmap.check_box_green_s : R.mipmap.check_box_green_n);
        trafficCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After writing, the value is read back, so the icon shows what SettingConfig now
                // reports rather than a local copy.
                SettingConfig.setTrafficEnable(!SettingConfig.isTrafficEnable());
                trafficCheck.setImageResource(SettingConfig.isTrafficEnable()
                        ? R.mipmap.check_box_green_s : R.mipmap.check_box_green_n);
            }
        });
        // Rotation follows the traffic pattern: the first icon comes from the stored value, and
        // each tap inverts the setting and redraws.
        rotateSwitch.setImageResource(SettingConfig.isRotateEnable()
                ? R.mipmap.check_box_green_s : R.mipmap.check_box_green_n);
        rotateSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setRotateEnable(!SettingConfig.isRotateEnable());
                rotateSwitch.setImageResource(SettingConfig.isRotateEnable()
                        ? R.mipmap.check_box_green_s : R.mipmap.check_box_green_n);
            }
        });
    }

    private void onSelectMap1(View v) {
        selectMapTag(0);
    }

    private void onSelectMap3(View v) {
        selectMapTag(2);
    }


    // Highlights the chosen map tag (0 or 2) and stores it
    public final void selectMapTag(int tag) {
        // Tags 0 and 2 exclude each other. For example, selectMapTag(2) hides box 1, shows box 3
        // and colors label3 #28B6D0. Any other value, such as a stored 1, hides both boxes and
        // writes nothing back.
        selectBox1.setVisibility(tag == 0 ?
                View.VISIBLE : View.GONE);
        selectBox3.setVisibility(tag == 2 ?
                View.VISIBLE : View.GONE);
        label1.setTextColor(tag == 0 ?
                Color.parseColor("#28B6D0") : Color.parseColor("#333333"));
        label3.setTextColor(tag == 2 ?
                Color.parseColor("#28B6D0") : Color.parseColor("#333333"));
        // label2 takes its color from the overlook flag on every call, so changing the tag leaves
        // its highlight matching that flag.
        label2.setTextColor(overLookEnabled ?
                Color.parseColor("#28B6D0") : Color.parseColor("#333333"));
        if (tag == 0)
            SettingConfig.setMapTag(0);
        else if (tag == 2)
            SettingConfig.setMapTag(2);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal reaches this, including the close view and the three shortcut rows, so
        // subscribers can receive -1 even after a shortcut code was posted.
        EventBus.getDefault().post(new EventDismissDialog(-1));
    }
}
