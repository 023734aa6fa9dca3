/*
 * Full-screen popup that shows a message with a button that counts down to closing. Each
 * constructor inflates the layout and builds the timer. showMessage sets the text, then either
 * shows the popup and starts the timer or, if the popup is already showing, dismisses it.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltevex.hrss.student.R;

public class CountdownPopup extends PopupWindow {

    public TextView messageTextView;
    public Button confirmButton;
    public CountDownTimer countDownTimer;
    public long countdownTime = 2000;


    public CountdownPopup(Context context) {
        super(context);
        initView(context);
        initTimer(countdownTime);
    }

    public void initView(Context context) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.count_download_popup, null);
        messageTextView = popupView.findViewById(R.id.tv_message);
        confirmButton = popupView.findViewById(R.id.btn_confirm);
        setContentView(popupView);
        confirmButton.setOnClickListener(v -> {
            dismiss();
        });
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height comes from the real screen height, which is 0 when that lookup fails.
        setHeight(ScreenUtil.getRealScreenHeight());
        setClippingEnabled(false);
        setFocusable(false);
        setAnimationStyle(R.style.MyEnterExitAnimation);
        // Half-transparent black fills the area behind the content.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
    }

    public void initTimer(long countdownDuration) {
        countDownTimer = new CountDownTimer(countdownDuration, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Adding one shows a rounded-up count: 1999 ms left gives 1 + 1 = 2 seconds.
                long seconds = millisUntilFinished / 1000 + 1; // 剩余秒数
                confirmButton.setText("知道了  (" + seconds + "后关闭)"); // 更新按钮倒计时显示
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the popup closes by itself.
                dismiss();
                countDownTimer.cancel();
            }
        };
    }

    public void showMessage(String message) {
        messageTextView.setText(message);
        // A second call while the popup is showing closes it. The new text is set but not shown.
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
            countDownTimer.start();
        }
    }

    /**
     * Only the timer takes the given duration. The countdownTime field keeps its 2000 ms default.
     */
    public CountdownPopup(Context context, long countdownTime) {
        super(context);
        initView(context);
        initTimer(countdownTime);
    }
}
