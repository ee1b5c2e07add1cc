/*
 * Feedback form: a TextWatcher cuts the text field to 200 characters and keeps a "n/200" counter
 * current. The submit button only checks that the trimmed text is not empty, then shows a success
 * toast and closes the screen.
 */
package com.norvivia.zh132.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityFeedBackBinding;

public class FeekCommitActivity132 extends BaseActivity<ActivityFeedBackBinding> {
    /**
     * The limit is enforced by the watcher trimming the text, not by an input filter, and it is
     * also shown in the counter.
     */
    private static final int MAX_NUM = 200;

    @Override
    public void initView132() {
        super.initView132();
        getCustomTitle132("投诉意见");
        viewBinding.etRemark.addTextChangedListener(watcher);
        clicks();
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because isUserADControl132 returns true, adControl is used here to show an ad in
        // adLinearLayout on every resume.
        adControl.showAd(viewBinding.adLinearLayout,this);
    }

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    private void clicks() {
        viewBinding.btnClick.setOnClickListener(this::submitFeedback);
    }

    private void submitFeedback(View view) {
        // Trimming makes input made only of spaces count as empty.
        String content = viewBinding.etRemark.getEditableText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Text Watcher
     */
    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, pasting 250 characters makes the watcher delete from 200 to 250; that
            // edit calls afterTextChanged again with length 200, which changes nothing, and the
            // counter reads "200/200".
            if (s.length() > MAX_NUM)
                s.delete(MAX_NUM, s.length());
            viewBinding.tvN.setText(s.length() + "/" + MAX_NUM);
        }
    };
}
