/*
 * Countdown for the verification-code button. While it runs, the text view is disabled, grey and
 * shows the seconds left. When it finishes, the view is enabled again, turns dark and reads 获取验证码.
 * The caller must call start().
 */
package app.common.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 功能描述：获取验证码倒计时
 */


public class SmsCodeTimer extends CountDownTimer {
    public TextView textView;

    public SmsCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    /**
     * 更新按钮文字、可用状态与颜色
     * @param text 显示的文字
     * @param enabled 按钮是否可用
     */
    public final void updateButton(String text, boolean enabled) {
        textView.setText(text);
        textView.setEnabled(enabled);
        if (enabled) {
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            textView.setTextColor(Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    public void onFinish() {
        updateButton("获取验证码",true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are rounded down: 59500 ms left shows "59s".
        updateButton((millisUntilFinished / 1000) + "s",false);
    }
}
