/*
 * Countdown for resending a verification code: while it runs it shows the remaining seconds in
 * countdownText and hides resendButton, and on finish it swaps them back. Nothing happens until
 * the caller invokes start(), inherited from CountDownTimer.
 */
package app.common.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class ResendCodeTimer extends CountDownTimer {
    public TextView countdownText,resendButton;
    public ResendCodeTimer(TextView countdownText,TextView resendButton, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countdownText=countdownText;
        this.resendButton=resendButton;
    }

    public final void showCountdown(String countdown) {
        countdownText.setVisibility(View.VISIBLE);
        resendButton.setVisibility(View.GONE);
        countdownText.setText(countdown);
    }

    @Override
    public void onFinish() {
        countdownText.setVisibility(View.GONE);
        resendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds by truncation: 59800 ms left shows 59.
        showCountdown(millisUntilFinished / 1000+"s后重新获取验证码");
    }

}
