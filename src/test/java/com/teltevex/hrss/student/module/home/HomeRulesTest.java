package com.teltevex.hrss.student.module.home;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.course.CourseDetailPageActivity;
import com.teltevex.hrss.student.module.login.StartPageActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

public class HomeRulesTest extends StubServerTest {

    /**
     * The app's caches, ButterKnife's click debounce and the Study pages are singletons kept from
     * one test to the next in the same class loader: cleared before and after each test.
     */
    @Before
    @After
    public void resetSingletons() throws Exception {
        PrefsCache.instance = null;
        UserInfoCache.getInstance().setUserInfo(null);
        UserInfoCache.getInstance().setLoggedIn(false);
        // The debounce is re-enabled by a message that is lost when a test ends before it runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void theSavedBranchWinsOverTheFirstOrganisationAndNoOrganisationShowsTheEmptyView() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        // What an earlier pick of the second organisation saved.
        PrefsCache prefs = PrefsCache.getInstance();
        prefs.putString("actor", "3");
        prefs.putString("organ", "org-2");
        prefs.putString("organ_name", "城市技工培训中心");
        prefs.putString("organ_branch", "branch-2");
        HomeFragment home = openMain().homeFragment;
        waitFor(() -> home.layoutTrainingOne.getTag() != null);
        assertEquals("城市技工培训中心", home.tvSelectedOrg.getText().toString());
        assertEquals("焊工技能提升班", home.layoutTrainingOne.nameView.getText().toString());
        assertEquals("branch-2", prefs.getString("organ_branch"));

        serve(data -> firstUser(data).add("organisations", new JsonArray()));
        logIn(ACCOUNT, PASSWORD);
        HomeFragment empty = openMain().homeFragment;
        waitFor(() -> empty.emptyView != null);
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.viewFull.getVisibility());
        assertEquals("暂无培训机构", toastText());
    }

    @Test
    public void aRecentTaskCourseFollowsTheTaskRuleAndAnInvalidCourseOnlyShowsItsHint() throws Exception {
        serve(data -> data.getAsJsonArray("courses").get(1).getAsJsonObject().addProperty("status", 8));
        String token = logIn(ACCOUNT, PASSWORD);
        study(token, "303", "3031", "201", "2");
        MainActivity main = openMain();
        HomeFragment home = main.homeFragment;
        waitFor(() -> home.layoutRecentStudy.getTag() != null);
        home.layoutRecentStudy.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailPageActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("303", course.getStringExtra("courseId"));
        assertEquals("201", course.getStringExtra("trainId"));
        assertEquals("2", course.getStringExtra("taskType"));
        assertEquals(80, course.getIntExtra("studyProcess", 0));
        assertTrue(course.getBooleanExtra("isFromHomePage", false));

        study(token, "302", "3021", "202", "2");
        MainActivity again = openMain();
        HomeFragment invalid = again.homeFragment;
        waitFor(() -> invalid.layoutRecentStudy.getTag() != null);
        assertEquals("******", invalid.layoutRecentStudy.titleView.getText().toString());
        assertEquals(again.getString(R.string.invalid_course_tip), invalid.layoutRecentStudy.statusView.getText().toString());
        invalid.layoutRecentStudy.performClick();
        assertEquals(again.getString(R.string.invalid_course_click_hint), toastText());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    private MainActivity openMain() {
        return next(open(StartPageActivity.class, null).get(), MainActivity.class);
    }

    private static JsonObject firstUser(JsonObject data) {
        return data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Serves a copy of stubs/data.json changed by the edit in place of the plain one. */
    private void serve(Consumer<JsonObject> edit) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data.json")), UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(UTF_8));
        server.stop();
        server = StubServer.start(0, file);
        System.setProperty("stub.api", server.baseUrl());
    }

    /** Stores a learning log as the course page does, which makes the course the recent one. */
    private void study(String token, String courseId, String itemId, String ownerId, String taskType) throws Exception {
        JsonObject log = new JsonObject();
        log.addProperty("courseId", courseId);
        log.addProperty("courseItemId", itemId);
        log.addProperty("taskId", ownerId);
        log.addProperty("taskType", taskType);
        log.addProperty("cur", "60");
        log.addProperty("max", "600");
        log.addProperty("pollingTime", "60");
        post("course/v1/open/courseLearningLog/saveLog", log, token);
    }

    /** The app's toasts carry their text in a custom view. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.content)).getText().toString();
    }
}
