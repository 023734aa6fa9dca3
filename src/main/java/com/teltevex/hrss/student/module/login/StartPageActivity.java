/*
 * Launch screen that runs a version check, then routes the user: straight to the main screen when
 * a saved token exists, otherwise to the login screen after a one-second countdown.
 */
package com.teltevex.hrss.student.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.main.MainActivity;

import app.user.cache.PrefsCache;
import app.common.util.LogUtil;
import app.common.util.VersionChecker;

public class StartPageActivity extends AppCompatActivity {

    public CountDownTimer countDownTimer;
    public int splashSeconds = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the task-root check, so it is called even when this instance finishes at
        // once.
        VersionChecker.checkVersion(this, false);

        // When this activity is not the root of its task, the task already holds other activities;
        // finishing returns the user to that stack instead of stacking a second launch screen.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_start_page);

        String token = PrefsCache.getInstance().getString("token");
        // Only the token's presence is checked; a missing or empty value leads to the login path.
        if (!TextUtils.isEmpty(token)) {
            Intent intent = new Intent(StartPageActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            initCountDownTimer();
            startCountDown();
        }
    }

    public final void initCountDownTimer() {
        // With splashSeconds at 1 the total is 1000 ms with 500 ms ticks, so onFinish opens the
        // login screen after about one second.
        countDownTimer = new CountDownTimer(splashSeconds * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.error("-------------------------onTick" + millisUntilFinished + "----------------------------");
            }

            @Override
            public void onFinish() {
                LogUtil.error("-------------------------onFinish----------------------------");
                Intent intent = new Intent(StartPageActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        };
    }

    public final void startCountDown() {
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling prevents onFinish from opening the login screen after this activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
