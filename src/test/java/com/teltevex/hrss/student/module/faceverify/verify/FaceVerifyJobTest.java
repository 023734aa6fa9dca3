/*
 * Robolectric tests of the face check. In one, an exam's primary button opens a camera
 * verification whose comparison succeeds and leads on to the pre-exam screen; in the other, the
 * privacy link loads the policy text from the stub server. The static setup
 * realNameUserWithACamera is shared with FaceVerifyRulesTest, so both classes start from the same
 * logged-in, real-name verified user with a front camera and the camera permission.
 */
package com.teltevex.hrss.student.module.faceverify.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;

import app.user.cache.UserInfoCache;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.ExamBeforeActivity;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.faceverify.policy.PrivacyPolicyActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

public class FaceVerifyJobTest extends StubServerTest {

    private MainActivity main;

    @Before
    public void realNameUserWithACamera() throws Exception {
        // Kept in a field so each test can launch its first screen from this main activity.
        main = realNameUserWithACamera(this);
    }

    /** Logged in; Home has loaded the user, who is real-name verified; a front camera. */
    public static MainActivity realNameUserWithACamera(StubServerTest test) throws Exception {
        test.logIn(ACCOUNT, PASSWORD);
        MainActivity main = open(MainActivity.class, null).get();
        // The user info arrives asynchronously once Home loads, so nothing that depends on the
        // real-name flag may run before this wait.
        waitFor(() -> UserInfoCache.getInstance().isRealNameVerified());
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera id 0 as front-facing with Robolectric, so the device reports a front
        // camera to the verify screen.
        ShadowCamera.addCameraInfo(0, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return main;
    }

    @Test
    public void preExamFaceCheckComparesACameraPhotoAndGoesOnToTheExamRules() {
        ExamInfoActivity.launch(main, "201", "402", "2");
        ExamInfoActivity info = next(main, ExamInfoActivity.class);
        waitFor(() -> info.examInfo != null);
        info.findViewById(R.id.primaryButton).performClick();
        FaceCameraVerifyActivity face = next(info, FaceCameraVerifyActivity.class);
        // Tapping the face layout and then the start button takes the photo; after a successful
        // comparison the screen finishes, which is what the wait below watches for.
        tap(face, R.id.check_face_layout);
        tap(face, R.id.start_btn);
        waitFor(face::isFinishing);
        assertEquals("人脸识别成功", lastToast());
        // nextIntent only checks that the pre-exam screen was started; it is not created.
        nextIntent(info, ExamBeforeActivity.class);
    }

    @Test
    public void privacyLinkShowsThePolicyFromTheServer() {
        FaceCameraVerifyActivity.startVerify(main);
        FaceCameraVerifyActivity face = next(main, FaceCameraVerifyActivity.class);
        tap(face, R.id.privacy_link);
        PrivacyPolicyActivity policy = next(face, PrivacyPolicyActivity.class);
        waitFor(() -> text(policy, R.id.auto_split_text_view).contains("人脸信息采集说明"));
        assertTrue(text(policy, R.id.auto_split_text_view).contains("仅用于身份比对"));
    }
}
