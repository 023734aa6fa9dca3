/*
 * Covers MainActivity in three situations: the launcher skipping login when a token is stored, the
 * three bottom tabs with their labels, icons and selected state, and the forced return to login
 * once the server stops accepting the token. The 303 case logs the token out on the stub server
 * with a direct post before Main opens. Main's own requests then get 303, and Main finishes, opens
 * LoginActivity and clears both caches.
 */
package com.teltevex.hrss.student.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.content.Intent;
import android.widget.TextView;

import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import com.google.gson.JsonObject;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.login.LoginActivity;
import com.teltevex.hrss.student.module.login.StartPageActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainJobTest extends StubServerTest {

    @Test
    public void withAStoredTokenTheLauncherOpensMainWithItsThreeTabs() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        StartPageActivity start = open(StartPageActivity.class, null).get();
        // With a token stored, the start page finishes at once and does not wait, unlike the
        // no-token path in LoginJobTest.
        assertTrue(start.isFinishing());
        MainActivity main = next(start, MainActivity.class);
        // The home fragment's organisation label fills only once its data arrives, so waiting on
        // it keeps the tab checks from racing that load.
        waitFor(() -> !main.homeFragment.tvSelectedOrg.getText().toString().isEmpty());
        assertTab(main.mHome, "首页", R.mipmap.icon_home_selected, true);
        assertTab(main.mStudyPlan, "学习", R.mipmap.icon_study_normal, false);
        assertTab(main.mMy, "我的", R.mipmap.icon_mine_normal, false);

        // Each tab switch moves the selected icon and state, and the tab left behind goes back to
        // its normal icon.
        clickOn(main.findViewById(R.id.tab_study_plan));
        assertTrue(main.studyFragment.isVisible());
        assertTab(main.mStudyPlan, "学习", R.mipmap.icon_study_selected, true);
        assertTab(main.mHome, "首页", R.mipmap.icon_home_normal, false);
        clickOn(main.findViewById(R.id.tab_myself));
        assertTrue(main.mineFragment.isVisible());
        assertFalse(main.studyFragment.isVisible());
        assertTab(main.mMy, "我的", R.mipmap.icon_mine_selected, true);
        assertFalse(main.isFinishing());
    }

    @Test
    public void aRequestAnsweredWith303TakesTheUserToLogin() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        post("usercenter/v1/account/logout", body, token);

        MainActivity main = openMain();
        // Main finishes itself once it has handled the 303 reply.
        waitFor(main::isFinishing);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", PrefsCache.getInstance().getString("token"));
        assertNull(UserInfoCache.getInstance().getUserInfo());
    }

    private static void assertTab(TextView tab, String label, int icon, boolean selected) {
        assertEquals(label, tab.getText().toString());
        // Index 1 of getCompoundDrawables is the top drawable (the order is left, top, right,
        // bottom). The shadow's getCreatedFromResId gives the mipmap it was loaded from.
        assertEquals(icon, shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals(selected, tab.isSelected());
    }
}
