package com.teltevex.hrss.student.support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.common.util.ClickThrottle;
import app.user.cache.PrefsCache;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.login.StartPageActivity;
import com.teltevex.hrss.student.module.main.MainActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import e.b.a_2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * Base of the job tests: a fresh stub server (stubs/) on a free port for each test, the app's
 * requests pointed at it through the stub.api setting, and helpers that let the main looper run
 * until the app's asynchronous work has arrived.
 */
public abstract class StubServerTest extends AppTest {

    public static final String ACCOUNT = "13800000001";
    public static final String PASSWORD = "Passw0rd1";

    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty("stub.api", server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("stub.api");
        if (server != null) {
            server.stop();
        }
        awaitRequestsEnded();
    }

    /**
     * The app's requests still under way end (they fail once the server is gone) before the test
     * does: their answers are posted to this test's main looper, which is cleared after it, so
     * none reaches the next test (where it would ask the next server with a token it never issued).
     * A test also waits here when the answers under way must be posted before it goes on.
     */
    protected static void awaitRequestsEnded() throws Exception {
        Field field = a_2.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) field.get(a_2.e())).dispatcher();
        long end = System.currentTimeMillis() + 5_000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until the condition holds (the app's HTTP callbacks arrive there). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** Serves a copy of stubs/data.json changed by the edit in place of the plain one. */
    public void serve(Consumer<JsonObject> edit) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = StubServer.start(0, file);
        System.setProperty("stub.api", server.baseUrl());
    }

    /** Logs in on the server directly and stores the token as the login screen does. */
    public String logIn(String account, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("account", account);
        body.addProperty("password", app.common.util.CommonUtil.md5(password));
        body.addProperty("authCode", "");
        String token = post("usercenter/v1/account/login", body, "").get("data").getAsString();
        PrefsCache.getInstance().putString("token", token);
        return token;
    }

    /** A JSON POST to the stub server, for arranging data the way another client would. */
    public JsonObject post(String endPoint, JsonObject body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + endPoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", token);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * A learning log as the course page saves it: the item's position cur of max, and pollingTime
     * seconds studied for the training (taskType 1) or task (taskType 2) taskId.
     */
    public void saveLog(String token, String courseId, String itemId, String taskId, String taskType,
            int cur, int max, int pollingTime) throws IOException {
        JsonObject log = new JsonObject();
        log.addProperty("courseId", courseId);
        log.addProperty("courseItemId", itemId);
        log.addProperty("taskId", taskId);
        log.addProperty("taskType", taskType);
        log.addProperty("cur", cur);
        log.addProperty("max", max);
        log.addProperty("pollingTime", pollingTime);
        post("course/v1/open/courseLearningLog/saveLog", log, token);
    }

    /** Joins an exam on the server as the exam screen does; returns the new paper's id. */
    public int joinExam(String token, String businessId, String businessType, String examId) throws IOException {
        JsonObject join = new JsonObject();
        join.addProperty("businessId", businessId);
        join.addProperty("businessType", businessType);
        join.addProperty("examId", examId);
        return post("exam/v1/exam/joinExam", join, token).get("data").getAsInt();
    }

    /** Submits a paper with answers given as "questionId:answer". */
    public void commitPaper(String token, int paper, int invalidType, String... answers) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("userPaperId", paper);
        body.addProperty("invalidType", invalidType);
        JsonArray list = new JsonArray();
        for (String answer : answers) {
            JsonObject row = new JsonObject();
            row.addProperty("questionId", Integer.parseInt(answer.split(":")[0]));
            row.addProperty("answer", answer.split(":")[1]);
            list.add(row);
        }
        body.add("answerList", list);
        post("exam/v1/userPaper/commitAllPaper", body, token);
    }

    /** The intent of the activity the given one started last, which must be the expected one. */
    public static Intent nextIntent(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** Starts the activity the given one started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, nextIntent(from, expected)).setup().get();
    }

    /** Opens the app from the launcher with a stored token: the start page opens Main at once. */
    public static MainActivity openMain() {
        return next(open(StartPageActivity.class, null).get(), MainActivity.class);
    }

    /** Opens the launcher and, a second later, the screen it goes on to. */
    public static <T extends Activity> T fromLauncher(Class<T> expected) {
        StartPageActivity start = open(StartPageActivity.class, null).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next(start, expected);
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    public static String text(Activity activity, int id) {
        View v = activity.findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** A click, then the main looper runs: ButterKnife takes one click a looper turn. */
    public static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A user's tap a second or more after the one before (lists and catalogs drop quicker ones). */
    public static void tapLater(View view) {
        ClickThrottle.lastCallTime = 0;
        view.performClick();
    }

    /** The text view showing exactly this text, under the given view. */
    public static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of a list row; Robolectric draws no frames, so the list is laid out first. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Robolectric draws no frames: runs the pager's page animation as frames would. */
    public static void settle(ViewPager pager) {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.computeScroll();
        }
    }

    /** The text of the latest toast, also of ToastUtil's toasts, which carry it in their own view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView content = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.content);
        return content != null ? content.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
