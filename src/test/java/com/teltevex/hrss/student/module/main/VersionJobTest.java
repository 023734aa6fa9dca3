/*
 * Checks the update prompt that Main raises when the stub server reports a version newer than the
 * app's. serveVersion edits the stub's version record through serve, with isForce 0 for an
 * optional update and 1 for a forced one. The dialog's title, message, cancelability and
 * negative-button visibility show which kind was offered. forgetTheStoredVersion blanks the
 * preference under VersionManager.STORE_KEY after every test, whether it passed or failed, so a
 * stored value does not carry into the next test.
 */
package com.teltevex.hrss.student.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import com.google.gson.JsonObject;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.support.StubServerTest;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import version.VersionManager;

public class VersionJobTest extends StubServerTest {

    @After
    public void forgetTheStoredVersion() {
        PrefsCache.getInstance().putString(VersionManager.STORE_KEY, "");
    }

    @Test
    public void launchOffersTheUpdateWhenTheServerHasANewerVersion() throws IOException {
        // The newer version is served before login and launch, so the very first check sees it.
        serveVersion(0);
        logIn(ACCOUNT, PASSWORD);
        fromLauncher(MainActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title is a fixed prefix followed by "V" and versionName; the message is the content
        // field.
        assertEquals("发现新版本 V1.1.0", shadowOf(dialog).getTitle().toString());
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
        // An optional update keeps the negative button visible and the dialog cancelable.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());
    }

    @Test
    public void aForcedUpdateCannotBeSkippedAndAnUpToDateAppHearsNothing() throws IOException {
        logIn(ACCOUNT, PASSWORD);
        MainActivity main = open(MainActivity.class, null).get();
        waitFor(() -> UserInfoCache.getInstance().getUserInfo() != null);
        // With the default stub data, no dialog has appeared even a second after the user info
        // loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        serveVersion(1);
        // The test relies on the home tab tap to run the version check again, this time against
        // the forced version.
        tap(main, R.id.tab_home);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // The positive button starts an activity whose data string is the downloadUrl. The forced
        // dialog stays showing afterwards, so the user cannot get past it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://download.example/student-1.1.0.apk", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(dialog.isShowing());
    }

    /** Restarts the stub server with a version 2 ("1.1.0") that is newer than the app's 1. */
    private void serveVersion(int isForce) throws IOException {
        serve(data -> {
            JsonObject version = data.getAsJsonObject("version");
            version.addProperty("innerVersion", 2);
            version.addProperty("versionName", "1.1.0");
            version.addProperty("content", "修复问题");
            version.addProperty("downloadUrl", "https://download.example/student-1.1.0.apk");
            // isForce is the only field that differs between the two tests.
            version.addProperty("isForce", isForce);
        });
    }
}
