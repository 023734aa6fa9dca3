package com.teltevex.hrss.student.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.user.cache.PrefsCache;

import com.teltevex.hrss.student.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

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
    public void stopServer() {
        System.clearProperty("stub.api");
        if (server != null) {
            server.stop();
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

    /** Starts the activity the given one started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    public static String text(Activity activity, int id) {
        View v = activity.findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The text of the latest toast, also of ToastUtil's toasts, which carry it in their own view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView content = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.content);
        return content != null ? content.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
