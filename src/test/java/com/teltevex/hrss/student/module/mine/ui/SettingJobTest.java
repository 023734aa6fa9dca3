/*
 * Follows logout from Mine's settings. The test logs in, opens Main, goes through the Mine tab to
 * SettingActivity and taps logout. It then checks that Setting and Main both finish and that
 * LoginActivity opens. It also checks that the token, the user info and the real-name flag are
 * cleared locally, and that the server answers the old token with code 303.
 */
package com.teltevex.hrss.student.module.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowView.clickOn;

import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import com.google.gson.JsonObject;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.login.LoginActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;

public class SettingJobTest extends StubServerTest {

    @Test
    public void logOutEndsTheTokenClearsTheCachesAndOpensLogin() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        MainActivity main = openMain();
        // Mine needs a loaded user before its settings icon is tapped.
        waitFor(() -> UserInfoCache.getInstance().getUserInfo() != null);
        clickOn(main.findViewById(R.id.tab_myself));
        clickOn(main.mineFragment.getView().findViewById(R.id.ivSetting));
        SettingActivity setting = next(main, SettingActivity.class);

        clickOn(setting.findViewById(R.id.tv_logout));
        waitFor(setting::isFinishing);
        next(setting, LoginActivity.class);
        // Main is closed as well, so going back cannot return to a logged-out Main.
        assertTrue(main.isFinishing());
        assertEquals("", PrefsCache.getInstance().getString("token"));
        assertNull(UserInfoCache.getInstance().getUserInfo());
        assertFalse(UserInfoCache.getInstance().isRealNameVerified());
        // Posting with the saved token shows that the logout reached the server, not just the
        // local caches.
        assertEquals(303, post("usercenter/v1/user/getUserInfo", new JsonObject(), token).get("code").getAsInt());
    }
}
