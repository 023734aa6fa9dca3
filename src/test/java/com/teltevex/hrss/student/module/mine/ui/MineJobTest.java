/*
 * Exercises the Mine tab against the stub server: real-name status and its summary, the training
 * report, the study-hours line, nickname editing and the about page. openMine is the common entry
 * and sets the shared fields that later steps rely on. tap and text reach views through main,
 * study posts with token, and pause/resume goes through mainController. study reports learning
 * time straight to the statistics endpoint, so 5400 seconds shows as 1.50 hours (5400 / 3600) in
 * both Mine and the report.
 */
package com.teltevex.hrss.student.module.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.user.cache.UserInfoCache;

import com.google.gson.JsonObject;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class MineJobTest extends StubServerTest {

    /**
     * Kept so that a test can drive Main's lifecycle, as the study-hours test does with pause and
     * resume.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    /**
     * Set by openMine from logIn and used for direct posts to the server.
     */
    private String token;

    @Test
    public void realNameFromMineMarksTheUserAuthenticatedThenOpensTheSummary() throws Exception {
        // Uses a second account that starts without real-name verification, unlike ACCOUNT.
        MineFragment mine = openMine("13800000002", "Passw0rd2");
        waitFor(() -> mine.mNoAuthentiactionTv.getVisibility() == View.VISIBLE);
        // The first tap on the authentication row verifies the user. The badge changes from not
        // verified to verified, and the cache flag turns true.
        tap(main, R.id.llAuthentication);
        waitFor(() -> mine.mHasSmrzTv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.mNoAuthentiactionTv.getVisibility());
        assertTrue(UserInfoCache.getInstance().isRealNameVerified());

        // Once the user is verified, the same row opens the summary screen instead.
        tap(main, R.id.llAuthentication);
        AuthenticationCompleteActivity summary = next(main, AuthenticationCompleteActivity.class);
        assertEquals("李四", text(summary, R.id.mAuthenticationNameTv));
        assertEquals("110101199202022345", text(summary, R.id.mAuthenticationIDNumberTv));
        assertEquals("已上传", text(summary, R.id.authenticationIdStatusTv));
        assertEquals("已上传", text(summary, R.id.authenticationHeadStatusTv));
    }

    @Test
    public void trainingReportShowsHoursAndTrainingCounts() throws Exception {
        openMine(ACCOUNT, PASSWORD);
        study(5400);
        tap(main, R.id.mgraduateRatioTv);
        GRPGActivity report = next(main, GRPGActivity.class);
        // Waits on both the hours and the training total. The total of 3 splits as one not
        // started, one in training and one complete.
        waitFor(() -> text(report, R.id.mStudyTimeTv).equals("1.50") && text(report, R.id.mCampTotalTimeTv).equals("3"));
        // Today, this week and this month all read 1.50, because the only study was reported just
        // now.
        assertEquals("1.50", text(report, R.id.mTodayStudyTimeTv));
        assertEquals("1.50", text(report, R.id.mThisWeekStudyTimeTv));
        assertEquals("1.50", text(report, R.id.mThisMonthStudyTimeTv));
        assertEquals("1", text(report, R.id.mCampNotStatedTimeTv));
        assertEquals("1", text(report, R.id.mCampTrainingTimeTv));
        assertEquals("1", text(report, R.id.mCampCompleteTimeTv));
    }

    @Test
    public void mineShowsTheStudyHoursAndTheyGrowAfterStudy() throws Exception {
        openMine(ACCOUNT, PASSWORD);
        // the layout reads 0 hours already: the first answer arrives before the study, not after it
        awaitRequestsEnded();
        waitFor(() -> text(main, R.id.mTotalStudyTimeTv).equals("已学习0小时"));
        study(5400);
        // Pausing and resuming Main is how the test gets Mine to show the new total without
        // reopening it.
        mainController.pause().resume();
        waitFor(() -> text(main, R.id.mTotalStudyTimeTv).equals("已学习1.50小时"));
    }

    @Test
    public void nicknameIsRequiredThenSavedOnTheServerAndShownOnMine() throws Exception {
        openMine(ACCOUNT, PASSWORD);
        tap(main, R.id.ivSetting);
        SettingActivity settings = next(main, SettingActivity.class);
        tap(settings, R.id.rl_nickname_area);
        ModifyNickNameActivity edit = next(settings, ModifyNickNameActivity.class);

        // A nickname of only spaces counts as empty: it is refused with a toast and the editor
        // stays open.
        edit.mNickNameEt.setText("  ");
        edit.mCommonRightTextView.performClick();
        assertEquals("请输入用户昵称", lastToast());
        assertFalse(edit.isFinishing());

        edit.mNickNameEt.setText("小张");
        edit.mCommonRightTextView.performClick();
        // Saving closes the editor and Mine shows the new name. The direct getUserInfo post then
        // confirms the server stored it as well.
        waitFor(edit::isFinishing);
        assertEquals("小张", text(main, R.id.tvUserName));
        JsonObject user = post("usercenter/v1/user/getUserInfo", new JsonObject(), token);
        assertEquals("小张", user.getAsJsonObject("data").get("nickname").getAsString());
    }

    @Test
    public void aboutUsOpensFromMine() throws Exception {
        openMine(ACCOUNT, PASSWORD);
        tap(main, R.id.llAboutUs);
        AbouttUsActivity about = next(main, AbouttUsActivity.class);
        // The about text is compared with the string resource as the activity reads it.
        assertEquals(about.getString(R.string.company_profile), about.mCompanyProfileTv.getText().toString());
    }

    /** Logs in, opens Main and, once Home has chosen the organisation and loaded the user, Mine. */
    private MineFragment openMine(String account, String password) throws Exception {
        token = logIn(account, password);
        mainController = open(MainActivity.class, null);
        main = mainController.get();
        waitFor(() -> UserInfoCache.getInstance().getUserInfo() != null);
        tap(main, R.id.tab_myself);
        return main.mineFragment;
    }

    /** Study time reported for the user, as the course player reports it. */
    private void study(int seconds) throws IOException {
        JsonObject body = new JsonObject();
        // learningLength is given in seconds.
        body.addProperty("learningLength", seconds);
        post("bi/v1/statistics/timingNotify", body, token);
    }
}
