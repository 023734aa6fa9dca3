/*
 * Shows how many face verification attempts remain, read from the face_verify_left_num extra, and
 * closes when the close button is tapped. It returns no result to the screen that opened it.
 */
package com.teltevex.hrss.student.module.faceverify.verify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.hrss.student.R;

import app.common.util.StatusBarUtil;

import uniform.custom.activity.BaseAppCompatActivity;

@SuppressLint("NonConstantResourceId")
public class FaceVerifyRetryActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_num)
    public TextView tvRetryNum;

    /**
     * Stays 0 when the extra is absent, so the screen then shows 0次.
     */
    public int retryLeftNum = 0;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_face_verify_retry_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLoadData(Intent intent) {
        StatusBarUtil.setStatusBarStyle(this,false,true, R.color.color_white);
        // Binding must come before setText below, which uses tvRetryNum.
        ButterKnife.bind(this);
        setTitleText(getString(R.string.face_verify_text), true);
        retryLeftNum = intent.getIntExtra("face_verify_left_num", 0);
        // For example, an extra of 3 shows the text 3次.
        tvRetryNum.setText(retryLeftNum + "次");
    }

    @OnClick({R.id.iv_close})
    public void onButtonClick(View view) {
        if (view.getId() == R.id.iv_close) {
            // Closing only finishes this screen, and it sends no event or result.
            finish();
        }
    }
}
