/*
 * Robolectric tests of the face verification rules: failed comparisons count down to a fifth that
 * ends the check, and a user without real-name verification is verified first and photographed
 * after. Results subscribes to the default EventBus and keeps every FaceVerifyEvent so the test
 * can read the last one; it is unregistered in finally so it cannot collect events from later
 * tests. The first test builds the camera screen with its own controller so it can pause and
 * resume it between attempts, and it points the stub API at an unreachable address so every
 * comparison fails.
 */
package com.teltevex.hrss.student.module.faceverify.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.user.cache.UserInfoCache;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.event.FaceVerifyEvent;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class FaceVerifyRulesTest extends StubServerTest {

    public static class Results {
        final List<FaceVerifyEvent> events = new ArrayList<>();

        @Subscribe
        public void on(FaceVerifyEvent event) {
            events.add(event);
        }
    }

    @Test
    public void failedComparisonsCountDownExceptOfflineOnesAndTheFifthEndsTheCheck() throws Exception {
        MainActivity main = FaceVerifyJobTest.realNameUserWithACamera(this);
        Results results = new Results();
        EventBus.getDefault().register(results);
        try {
            // The page tag is passed as spelled here, and the final event must carry exactly this
            // tag back.
            FaceCameraVerifyActivity.startVerifyWithTag(main, true, "examResultActivty");
            // Building the screen from the started intent, rather than with next, gives the test a
            // controller for the pause and resume calls below.
            ActivityController<FaceCameraVerifyActivity> controller = Robolectric.buildActivity(
                    FaceCameraVerifyActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            FaceCameraVerifyActivity face = controller.get();
            tap(face, R.id.check_face_layout);
            // Loopback port 1 is set only after the screen is open and the face layout tapped, so
            // from here on every comparison finds no server.
            System.setProperty("stub.api", "http://127.0.0.1:1/"); // no server: comparisons fail

            ConnectivityManager cm = (ConnectivityManager) face.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = cm.getActiveNetworkInfo();
            // With no active network the failure is shown as a network error and uses up no
            // attempt: the retry screen still shows 5.
            shadowOf(cm).setActiveNetworkInfo(null);
            shootAndFail(face);
            assertEquals("网络异常", lastToast());
            shadowOf(cm).setActiveNetworkInfo(online);
            assertEquals("5次", retryScreenCount(face));
            // Each of the next four online failures lowers the count by one, from 4 down to 1;
            // pause and resume bring the camera screen back from the retry screen before the next
            // shot.
            for (int left = 4; left >= 1; left--) {
                controller.pause().resume();
                shootAndFail(face);
                assertEquals("获取人脸对比失败", lastToast());
                assertEquals(left + "次", retryScreenCount(face));
            }

            // The fifth online failure shows a popup instead of the retry screen, as the null
            // next-started activity confirms.
            controller.pause().resume();
            tap(face, R.id.start_btn);
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("5次人脸认证失败", ((TextView) popup.getContentView().findViewById(R.id.dialog_content)).getText().toString());
            assertNull(shadowOf(face).getNextStartedActivity());
            // Rejecting the popup finishes the screen and posts a fail event carrying 5 failures
            // and the tag passed in at start.
            popup.getContentView().findViewById(R.id.reject).performClick();
            assertTrue(face.isFinishing());
            FaceVerifyEvent end = results.events.get(results.events.size() - 1);
            assertEquals(FaceVerifyEvent.FACE_VERIFY_FAIL, end.getResultCode());
            assertEquals(5, end.getFailNum());
            assertEquals("examResultActivty", end.getPageTag());
        } finally {
            EventBus.getDefault().unregister(results);
        }
    }

    @Test
    public void aUserNotYetRealNameAuthenticatedIsVerifiedFirstThenPhotographed() throws Exception {
        // A second stub account that has not yet passed real-name verification.
        logIn("13800000002", "Passw0rd2");
        MainActivity main = open(MainActivity.class, null).get();
        waitFor(() -> UserInfoCache.getInstance().getUserInfo() != null);
        ExamInfoActivity.launch(main, "201", "402", "2");
        ExamInfoActivity info = next(main, ExamInfoActivity.class);
        waitFor(() -> info.examInfo != null);
        info.findViewById(R.id.primaryButton).performClick();
        FaceCameraVerifyActivity realName = next(info, FaceCameraVerifyActivity.class);
        // The first verification screen hides the camera view; it verifies the real name and
        // finishes on its own.
        assertEquals(View.GONE, realName.faceCameraView.getVisibility());
        waitFor(realName::isFinishing);
        assertTrue(UserInfoCache.getInstance().isRealNameVerified());
        // The info screen then opens a second verification, this time with the camera shown and
        // the info screen's page tag.
        FaceCameraVerifyActivity camera = next(info, FaceCameraVerifyActivity.class);
        assertEquals(View.VISIBLE, camera.faceCameraView.getVisibility());
        assertEquals("examInfoActivity", camera.pageTag);
    }

    /** Takes a photo whose comparison fails. */
    private static void shootAndFail(FaceCameraVerifyActivity face) {
        tap(face, R.id.start_btn);
        // A failed comparison starts the retry screen; peek leaves that start queued so
        // retryScreenCount can take it.
        waitFor(() -> shadowOf(face).peekNextStartedActivity() != null);
    }

    /** The attempts left that the retry screen shows. */
    private static String retryScreenCount(FaceCameraVerifyActivity face) {
        // next takes the started retry screen and creates it, so its count view can be read.
        return text(next(face, FaceVerifyRetryActivity.class), R.id.tv_num);
    }
}
