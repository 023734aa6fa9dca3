/*
 * Drives the login screen through three journeys against the stub server that the base class runs:
 * password login from the launcher, a rejected password, and code login with its resend countdown.
 * Each test types into the activity's fields and clicks. It then waits on the stored "token"
 * preference or on the last toast, because the replies arrive after the click returns. A good
 * login shows as a non-empty token and MainActivity as the next started activity. openLogin
 * reaches the screen the way a user without a token does, through the start page.
 */
package com.teltevex.hrss.student.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.os.Looper;

import app.user.cache.PrefsCache;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.time.Duration;

import org.junit.Test;

public class LoginJobTest extends StubServerTest {

    @Test
    public void passwordLoginFromTheLauncherSavesTheTokenAndOpensMain() {
        LoginActivity login = fromLauncher(LoginActivity.class);
        login.etPwdAccountLogin.getEditText().setText(ACCOUNT);
        login.mLoginPasswordCode.getEditText().setText(PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        // The reply comes back after the click, so the token is waited for rather than read at
        // once.
        waitFor(() -> !PrefsCache.getInstance().getString("token").isEmpty());
        assertFalse(PrefsCache.getInstance().getString("token").isEmpty());
        next(login, MainActivity.class);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        LoginActivity login = openLogin();
        login.etPwdAccountLogin.getEditText().setText(ACCOUNT);
        login.mLoginPasswordCode.getEditText().setText("Wrong0pass");
        clickOn(login.mLoginTv);
        waitFor(() -> "账号或密码错误".equals(lastToast()));
        // A refused login must leave the token reading as empty and must start no other activity.
        assertEquals("", PrefsCache.getInstance().getString("token"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codeLoginSendsACodeRunsTheSixtySecondTimerAndLogsInWithTheCode() {
        LoginActivity login = openLogin();
        clickOn(login.topVerifyLogin);
        login.etVerifyAccount.getEditText().setText(ACCOUNT);
        clickOn(login.tvSendVerify);
        // Both conditions are needed: the server has issued a code for this account, and the
        // button has been disabled, which marks the countdown as running.
        waitFor(() -> server.authCode(ACCOUNT) != null && !login.tvSendVerify.isEnabled());
        idle(1);
        // One second in, the label reads "5" plus a digit and "s", for example "59s", so the
        // countdown runs down from sixty.
        assertTrue(login.tvSendVerify.getText().toString().matches("5\\ds"));
        // Sixty more seconds use up the countdown, so the button gets back its original label and
        // becomes tappable again.
        idle(60);
        assertEquals("获取验证码", login.tvSendVerify.getText().toString());
        assertTrue(login.tvSendVerify.isEnabled());
        // The code is read back from the stub server, which holds the one it sent to this account.
        login.etVerifyCode.getEditText().setText(server.authCode(ACCOUNT));
        clickOn(login.mLoginTv);
        waitFor(() -> !PrefsCache.getInstance().getString("token").isEmpty());
        next(login, MainActivity.class);
    }

    private static LoginActivity openLogin() {
        StartPageActivity start = open(StartPageActivity.class, null).get();
        // Without a stored token, the start page must not move on at once; it starts LoginActivity
        // only after a second of main-looper time.
        assertNull(shadowOf(start).getNextStartedActivity());
        idle(1);
        return next(start, LoginActivity.class);
    }

    private static void idle(int seconds) {
        // Moves Robolectric's paused main looper clock forward, running every delayed task that
        // falls due, such as countdown ticks and the start page's delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
