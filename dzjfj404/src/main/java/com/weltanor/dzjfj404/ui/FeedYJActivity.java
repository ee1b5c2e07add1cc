/*
 * Feedback form with a text box capped at 200 characters and a live "count/200" label. The submit
 * button only checks that the text is not blank. After a 500 ms delay it shows a success toast and
 * closes the screen. A banner ad is shown in the ad layout on every resume.
 */
package com.weltanor.dzjfj404.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityFeedBackBinding;

/**
 * 投诉意见
 */
public class FeedYJActivity extends BaseActivity<ActivityFeedBackBinding> implements View.OnClickListener {

    /**
     * Serves both as the length cap and as the denominator of the counter label.
     */
    private static final int MAX_NUM = 200;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("投诉意见");
        viewBinding.remarkEditText.addTextChangedListener(watcher);
        viewBinding.commitButton.setOnClickListener(this);
    }

    // 监听文本改变事件
    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Pasting 250 characters deletes positions 200 to 250; the delete fires
            // afterTextChanged again, and that second pass finds 200 characters and only sets the
            // label to "200/200".
            if (editable.length() > MAX_NUM) {
                editable.delete(MAX_NUM, editable.length());
            }
            viewBinding.countText.setText((editable.length() + "/" + MAX_NUM));
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.commIt) {
            // Text made of spaces alone is trimmed to empty and rejected with a toast.
            if (TextUtils.isEmpty(viewBinding.remarkEditText.getEditableText().toString().trim())) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The handler runs on the click's looper; each click that passes the check schedules
            // its own delayed message.
            new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    Toast.makeText(FeedYJActivity.this, "反馈成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
    }

}
