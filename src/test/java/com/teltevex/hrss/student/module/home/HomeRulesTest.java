/*
 * Robolectric tests of Home's edge rules. An organisation and branch already saved in prefs win
 * over the server's first organisation, and a user with no organisations gets the empty view and a
 * toast. A recent task course passes the task's extras, while a course the server marks invalid
 * shows a masked title and a hint instead of opening. serve edits the stub server's JSON data
 * before the login that follows, and firstUser picks the first entry of its users array.
 */
package com.teltevex.hrss.student.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.user.cache.PrefsCache;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;

public class HomeRulesTest extends StubServerTest {

    @Test
    public void theSavedBranchWinsOverTheFirstOrganisationAndNoOrganisationShowsTheEmptyView() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        // What an earlier pick of the second organisation saved.
        PrefsCache prefs = PrefsCache.getInstance();
        // These values are saved before the main screen opens, under the keys Home reads when
        // choosing the organisation.
        prefs.putString("actor", "3");
        prefs.putString("organ", "org-2");
        prefs.putString("organ_name", "城市技工培训中心");
        prefs.putString("organ_branch", "branch-2");
        HomeFragment home = openMain().homeFragment;
        waitFor(() -> home.layoutTrainingOne.getTag() != null);
        assertEquals("城市技工培训中心", home.tvSelectedOrg.getText().toString());
        assertEquals("焊工技能提升班", home.layoutTrainingOne.nameView.getText().toString());
        assertEquals("branch-2", prefs.getString("organ_branch"));

        // Empties the first user's organisations, then logs in again so a fresh Home loads with no
        // organisation at all.
        serve(data -> firstUser(data).add("organisations", new JsonArray()));
        logIn(ACCOUNT, PASSWORD);
        HomeFragment empty = openMain().homeFragment;
        waitFor(() -> empty.emptyView != null);
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.viewFull.getVisibility());
        assertEquals("暂无培训机构", lastToast());
    }

    @Test
    public void aRecentTaskCourseFollowsTheTaskRuleAndAnInvalidCourseOnlyShowsItsHint() throws Exception {
        // Status 8 on the second entry of the courses data is what the later invalid-course check
        // relies on.
        serve(data -> data.getAsJsonArray("courses").get(1).getAsJsonObject().addProperty("status", 8));
        String token = logIn(ACCOUNT, PASSWORD);
        saveLog(token, "303", "3031", "201", "2", 60, 600, 60); // course 303 is the recent one
        Intent course = HomeJobTest.openRecentCourse(openMain().homeFragment);
        assertEquals("303", course.getStringExtra("courseId"));
        assertEquals("201", course.getStringExtra("trainId"));
        assertEquals("2", course.getStringExtra("taskType"));
        // Unlike the training course, the task course passes its study progress, 80 here, and the
        // flag marking a start from Home.
        assertEquals(80, course.getIntExtra("studyProcess", 0));
        assertTrue(course.getBooleanExtra("isFromHomePage", false));

        // Logging course 302 under task 202 makes it the recent one, and a fresh main screen loads
        // it.
        saveLog(token, "302", "3021", "202", "2", 60, 600, 60);
        MainActivity again = openMain();
        HomeFragment invalid = again.homeFragment;
        waitFor(() -> invalid.layoutRecentStudy.getTag() != null);
        assertEquals("******", invalid.layoutRecentStudy.titleView.getText().toString());
        assertEquals(again.getString(R.string.invalid_course_tip), invalid.layoutRecentStudy.statusView.getText().toString());
        invalid.layoutRecentStudy.performClick();
        assertEquals(again.getString(R.string.invalid_course_click_hint), lastToast());
        // The click only shows the hint toast; no activity is started.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    private static JsonObject firstUser(JsonObject data) {
        return data.getAsJsonArray("users").get(0).getAsJsonObject();
    }
}
