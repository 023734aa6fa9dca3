/*
 * Checks two rules around login. The first is local validation, which rejects a bad account,
 * password or code before any request is made. The second is how a reply with code 303 is handled:
 * the stored token is cleared and LoginActivity opens, and the caller's callback is not run. The
 * 303 test makes three getUserInfo calls through StatisticsApi and records each callback in one
 * shared list through Recorder. The calls run with the stub server up, then stopped, then
 * restarted, and the test expects the restarted server to answer the old token with 303. Their
 * order therefore matters.
 */
package com.teltevex.hrss.student.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.content.Intent;
import android.os.Looper;

import app.api.statistics.StatisticsApi;
import app.net.request.ResponseCallback;
import app.user.cache.PrefsCache;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.UserInfoBean;
import com.teltevex.hrss.student.support.StubServerTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginRulesTest extends StubServerTest {

    @Test
    public void loginInputIsCheckedBeforeTheServerIsAsked() {
        LoginActivity login = fromLauncher(LoginActivity.class);

        login.etPwdAccountLogin.getEditText().setText(ACCOUNT);
        // With only the account filled in, the login button stays disabled.
        assertFalse(login.mLoginTv.isEnabled());
        // A five-character password is refused by the client, with a toast.
        login.mLoginPasswordCode.getEditText().setText("12345");
        clickOn(login.mLoginTv);
        assertEquals("请输入正确的密码", lastToast());
        // With both the account and the password wrong, the account message is shown, so the
        // account is checked before the password.
        login.etPwdAccountLogin.getEditText().setText("abc");
        clickOn(login.mLoginTv);
        assertEquals("请输入正确的手机号/邮箱/身份证号", lastToast());

        clickOn(login.topVerifyLogin);
        // Asking for a code with an empty account is refused.
        clickOn(login.tvSendVerify);
        assertEquals("请输入手机号/邮箱", lastToast());
        login.etVerifyAccount.getEditText().setText(ACCOUNT);
        // A five-digit code is refused, just as the five-character password was.
        login.etVerifyCode.getEditText().setText("12345");
        clickOn(login.mLoginTv);
        assertEquals("请输入正确的验证码", lastToast());

        // After a second of looper time the server has issued no code and no token is stored, so
        // none of the refused clicks reached the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(server.authCode(ACCOUNT));
        assertEquals("", PrefsCache.getInstance().getString("token"));
    }

    @Test
    public void aReplyWithCode303GoesToLoginInsteadOfTheCaller() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        List<String> calls = new ArrayList<>();
        // First call, with a valid token and the server up: the recorder gets "success 0" and no
        // activity is started.
        StatisticsApi.getInstance().getUserInfo(new Recorder(calls));
        waitFor(() -> !calls.isEmpty());
        assertEquals("success 0", calls.get(0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With the server down, the callback gets onFailure and the token is kept, so a network
        // error does not log the user out.
        server.stop();
        StatisticsApi.getInstance().getUserInfo(new Recorder(calls));
        waitFor(() -> calls.size() == 2);
        assertEquals("failure", calls.get(1));
        assertEquals(token, PrefsCache.getInstance().getString("token"));

        // After the restart the old token is answered with 303. The token is cleared, and the
        // recorder gets no third entry even a second later.
        startServer();
        StatisticsApi.getInstance().getUserInfo(new Recorder(calls));
        waitFor(() -> PrefsCache.getInstance().getString("token").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, calls.size());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The redirect is started from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for a start from outside an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Turns each callback into "success <code>" or "failure" in the shared list, so a test can
     * check the order of outcomes and see that a 303 reply added nothing.
     */
    private static final class Recorder extends ResponseCallback<BaseBean<UserInfoBean>> {
        private final List<String> calls;

        Recorder(List<String> calls) {
            this.calls = calls;
        }

        @Override
        public void onSuccess(BaseBean<UserInfoBean> response) {
            calls.add("success " + response.getCode());
        }

        @Override
        public void onFailure(Exception e) {
            calls.add("failure");
        }
    }
}
