package com.teltevex.hrss.student.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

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
}
