package com.teltevex.hrss.student.module.forgetpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.login.LoginActivity;
import com.teltevex.hrss.student.module.login.StartPageActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uniform.custom.activity.CheckNetSetActivity;

public class ForgetPwdJobTest extends StubServerTest {

    /** The app's caches are singletons, kept from the test before in the same class loader. */
    @Before
    public void forgetEarlierLogins() {
        PrefsCache.instance = null;
        UserInfoCache.getInstance().setUserInfo(null);
        UserInfoCache.getInstance().setLoggedIn(false);
    }

    @Test
    public void resetThePasswordWithACodeAndLogInWithTheNewOne() {
        LoginActivity login = openLogin();
        clickOn(login.findViewById(R.id.forget_pwd_login));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        forget.etLoginAccount.getEditText().setText(ACCOUNT);
        clickOn(forget.tvSendVerify);
        waitFor(() -> server.authCode(ACCOUNT) != null && !forget.tvSendVerify.isEnabled());
        forget.etLoginVerifyCode.getEditText().setText(server.authCode(ACCOUNT));
        clickOn(forget.tvResetPwd);
        waitFor(() -> forget.resetPwdLl.getVisibility() == View.VISIBLE);
        assertEquals("设置新密码", forget.titleView.getText().toString());
        forget.etSetNewPwd.getEditText().setText("N3wPassword");
        forget.etResetNewPwd.getEditText().setText("N3wPassword");
        clickOn(forget.tvResetPwd);
        waitFor(forget::isFinishing);
        assertEquals("重置成功,请重新登陆", toast());

        login.etPwdAccountLogin.getEditText().setText(ACCOUNT);
        login.mLoginPasswordCode.getEditText().setText("N3wPassword");
        clickOn(login.mLoginTv);
        waitFor(() -> !PrefsCache.getInstance().getString("token").isEmpty());
        next(login, MainActivity.class);
    }

    @Test
    public void offlineTheScreenShowsTheNetworkErrorViewAndRetryLoadsIt() {
        LoginActivity login = openLogin();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        clickOn(login.findViewById(R.id.forget_pwd_login));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        assertEquals(View.GONE, forget.contentView.getVisibility());
        assertTrue(forget.mCurNetErrorView.isShown());

        clickOn(forget.findViewById(R.id.check_net_set_tv));
        next(forget, CheckNetSetActivity.class);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        clickOn(forget.findViewById(R.id.retry_btn));
        assertEquals(View.VISIBLE, forget.contentView.getVisibility());
        assertEquals("忘记密码", forget.titleView.getText().toString());
        forget.etLoginAccount.getEditText().setText(ACCOUNT);
        clickOn(forget.tvSendVerify);
        waitFor(() -> server.authCode(ACCOUNT) != null);
    }

    private static LoginActivity openLogin() {
        StartPageActivity start = open(StartPageActivity.class, null).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next(start, LoginActivity.class);
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.content)).getText().toString();
    }
}
