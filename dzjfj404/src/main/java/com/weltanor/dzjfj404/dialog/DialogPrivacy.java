/*
 * Presents the consent dialog: a fixed list of four permission explanations, an agreement sentence
 * whose two bracketed titles become tappable links, and two buttons that report the choice through
 * PrivacyCallback. btOpen calls ok("1") and cancels2 calls cancel(), and each then dismisses. The
 * links open HttpPrivacy2Activity with 1 or 2, and ClickGuard filters out repeated taps.
 */
package com.weltanor.dzjfj404.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.plugin.app.events.ClickGuard;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.ui.HttpPrivacy2Activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogPrivacy extends AbsBaseCircleDialog {

    /**
     * Must be set through setCallBack before either button is pressed, because both handlers call
     * it directly.
     */
    public PrivacyCallback callback;
    private void onClickOpen(View view) {
        callback.ok("1");
        dismiss();
    }
    public static DialogPrivacy newInstance() {
        DialogPrivacy dialogPrivacy = new DialogPrivacy();
        dialogPrivacy.setRadius(10);
        // Together with setCancelable(false) this stops outside touches and the back key from
        // closing the dialog, so the user has to answer with one of the two buttons.
        dialogPrivacy.setCanceledOnTouchOutside(false);
        dialogPrivacy.setCancelable(false);
        dialogPrivacy.setBackgroundColor(Color.WHITE);
        return dialogPrivacy;
    }

    public void setCallBack(final PrivacyCallback callback) {
        this.callback = callback;
    }
    @Override
    public View createView(final Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        view.findViewById(R.id.cancels2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.cancel();
                dismiss();
            }
        });
        TextView tv23 = view.findViewById(R.id.tv23);
        // Fixed explanation text for four permissions, set as plain text with no links.
        String permissionText="1、录音权限：用于实现分贝仪功能。\n" +
                "2、读取已安装包名列表：用于判断是否安装某项应用，提供快捷打开功能。\n" +
                "3、获取设备MAC地址：用于第三方广告SDK（腾讯广点通SDK、穿山甲广告SDK、巨量引擎数据SDK），不开启不影响应用正常使用。\n" +
                "4、网络访问权限:用于登陆等网络访问功能。";
        tv23.setText(permissionText);
        //开启
        view.findViewById(R.id.btOpen).setOnClickListener(v->onClickOpen(v));
        TextView tvTop=view.findViewById(R.id.tvTop);
        SpannableString agreementText = new SpannableString("欢迎您的使用，请您充分阅读并理解《用户协议》和《隐私政策》，点击同意按钮表示您同意以上协议。");
        // The bracket characters are not regex metacharacters, so each pattern matches its title
        // literally, and find() then supplies the character range for the spans.
        Pattern pattern1 = Pattern.compile("《用户协议》");//使用正则表达式
        Pattern pattern2 = Pattern.compile("《隐私政策》");//使用正则表达式
        Matcher match1 = pattern1.matcher(agreementText.toString());
        Matcher match2 = pattern2.matcher(agreementText.toString());
        // The whole link setup, including setText, runs only when the first title is found;
        // otherwise tvTop keeps its layout text and no link works.
        if(match1.find()){
            agreementText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (ClickGuard.canClick()) {
                        HttpPrivacy2Activity.startIntent(context,1);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, match1.start(), match1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#0066FF")),match1.start(), match1.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second link is added only inside the first match's branch, and a missing second
            // title just leaves that part as plain text.
            if(match2.find()){
                agreementText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (ClickGuard.canClick()) {
                            HttpPrivacy2Activity.startIntent(context,2);
                        }
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, match2.start(), match2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#0066FF")),match2.start(), match2.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvTop.setText(agreementText);
            // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan
            // onClick handlers.
            tvTop.setMovementMethod(LinkMovementMethod.getInstance());
        }

        return view;
    }

    // 同意或取消隐私政策的回调
    public interface PrivacyCallback {
        void ok(String string);
        void cancel();
    }

}
