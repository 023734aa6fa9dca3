/*
 * Robolectric tests of the password reset reached from the login screen. The happy path requests a
 * code, reads the same code back from the stub server, sets a new password and logs in with it.
 * The offline path shows a network error view whose settings link and retry button both work. Both
 * tests start from the launcher's login activity and move on with next, which checks the started
 * screen and creates it.
 */
package com.teltevex.hrss.student.module.forgetpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.user.cache.PrefsCache;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.login.LoginActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import uniform.custom.activity.CheckNetSetActivity;

public class ForgetPwdJobTest extends StubServerTest {

    @Test
    public void resetThePasswordWithACodeAndLogInWithTheNewOne() {
        LoginActivity login = fromLauncher(LoginActivity.class);
        clickOn(login.findViewById(R.id.forget_pwd_login));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        forget.etLoginAccount.getEditText().setText(ACCOUNT);
        clickOn(forget.tvSendVerify);
        // Once requested, the code exists on the server, and the send button is disabled while its
        // countdown runs; the test waits for both before typing the code.
        waitFor(() -> server.authCode(ACCOUNT) != null && !forget.tvSendVerify.isEnabled());
        forget.etLoginVerifyCode.getEditText().setText(server.authCode(ACCOUNT));
        // The same button first checks the code, turning the screen into the new-password step,
        // and is later pressed again to submit the new password.
        clickOn(forget.tvResetPwd);
        waitFor(() -> forget.resetPwdLl.getVisibility() == View.VISIBLE);
        assertEquals("设置新密码", forget.titleView.getText().toString());
        forget.etSetNewPwd.getEditText().setText("N3wPassword");
        forget.etResetNewPwd.getEditText().setText("N3wPassword");
        clickOn(forget.tvResetPwd);
        waitFor(forget::isFinishing);
        assertEquals("重置成功,请重新登陆", lastToast());

        // This is the same login instance, still under the reset screen that has now finished.
        login.etPwdAccountLogin.getEditText().setText(ACCOUNT);
        login.mLoginPasswordCode.getEditText().setText("N3wPassword");
        clickOn(login.mLoginTv);
        // The stored token stays empty until the login answer arrives, so a non-empty token means
        // the login succeeded.
        waitFor(() -> !PrefsCache.getInstance().getString("token").isEmpty());
        next(login, MainActivity.class);
    }

    @Test
    public void offlineTheScreenShowsTheNetworkErrorViewAndRetryLoadsIt() {
        LoginActivity login = fromLauncher(LoginActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored after the offline checks.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        clickOn(login.findViewById(R.id.forget_pwd_login));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        assertEquals(View.GONE, forget.contentView.getVisibility());
        assertTrue(forget.mCurNetErrorView.isShown());

        clickOn(forget.findViewById(R.id.check_net_set_tv));
        // The settings link opens the network settings screen; the test only checks that it was
        // started.
        next(forget, CheckNetSetActivity.class);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Retrying once the network is back shows the content again, and a code request then
        // reaches the server.
        clickOn(forget.findViewById(R.id.retry_btn));
        assertEquals(View.VISIBLE, forget.contentView.getVisibility());
        assertEquals("忘记密码", forget.titleView.getText().toString());
        forget.etLoginAccount.getEditText().setText(ACCOUNT);
        clickOn(forget.tvSendVerify);
        waitFor(() -> server.authCode(ACCOUNT) != null);
    }
}
