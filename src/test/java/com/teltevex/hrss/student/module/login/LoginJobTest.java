package com.teltevex.hrss.student.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginJobTest extends StubServerTest {

    /** The app's caches are singletons, kept from the test before in the same class loader. */
    @Before
    public void forgetEarlierLogins() {
        PrefsCache.instance = null;
        UserInfoCache.getInstance().setUserInfo(null);
        UserInfoCache.getInstance().setLoggedIn(false);
    }

    @Test
    public void passwordLoginFromTheLauncherSavesTheTokenAndOpensMain() {
        StartPageActivity start = open(StartPageActivity.class, null).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = next(start, LoginActivity.class);
        login.etPwdAccountLogin.getEditText().setText(ACCOUNT);
        login.mLoginPasswordCode.getEditText().setText(PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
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
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertEquals("", PrefsCache.getInstance().getString("token"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codeLoginSendsACodeRunsTheSixtySecondTimerAndLogsInWithTheCode() {
        LoginActivity login = openLogin();
        clickOn(login.topVerifyLogin);
        login.etVerifyAccount.getEditText().setText(ACCOUNT);
        clickOn(login.tvSendVerify);
        waitFor(() -> server.authCode(ACCOUNT) != null && !login.tvSendVerify.isEnabled());
        idle(1);
        assertTrue(login.tvSendVerify.getText().toString().matches("5\\ds"));
        idle(60);
        assertEquals("获取验证码", login.tvSendVerify.getText().toString());
        assertTrue(login.tvSendVerify.isEnabled());
        login.etVerifyCode.getEditText().setText(server.authCode(ACCOUNT));
        clickOn(login.mLoginTv);
        waitFor(() -> !PrefsCache.getInstance().getString("token").isEmpty());
        next(login, MainActivity.class);
    }

    private static LoginActivity openLogin() {
        StartPageActivity start = open(StartPageActivity.class, null).get();
        assertNull(shadowOf(start).getNextStartedActivity());
        idle(1);
        return next(start, LoginActivity.class);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The text of the last toast (ToastUtil shows its text in a custom view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.content)).getText().toString();
    }
}
