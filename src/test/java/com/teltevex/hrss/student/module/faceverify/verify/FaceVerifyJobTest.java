package com.teltevex.hrss.student.module.faceverify.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import app.net.LoadingDialogHelper;
import app.user.cache.UserInfoCache;

import butterknife.internal.DebouncingOnClickListener;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.ExamBeforeActivity;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.faceverify.policy.PrivacyPolicyActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

public class FaceVerifyJobTest extends StubServerTest {

    private MainActivity main;

    @Before
    public void realNameUserWithACamera() throws Exception {
        main = realNameUserWithACamera(this);
    }

    /**
     * The in-memory state a new app process starts with: Robolectric runs every test in one
     * process, so statics still hold the user and the loading dialog of an earlier test, and
     * ButterKnife's click guard stays shut when a test ended before the looper reopened it.
     */
    public static void freshProcessState() throws ReflectiveOperationException {
        UserInfoCache.getInstance().setLoggedIn(false);
        UserInfoCache.getInstance().setUserInfo(null);
        LoadingDialogHelper.loadingDialog = null;
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
    }

    /** Logged in; Home has loaded the user, who is real-name authenticated; a front camera. */
    public static MainActivity realNameUserWithACamera(StubServerTest test) throws Exception {
        freshProcessState();
        test.logIn(ACCOUNT, PASSWORD);
        MainActivity main = open(MainActivity.class, null).get();
        waitFor(() -> UserInfoCache.getInstance().isLoggedIn());
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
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
        tap(face, R.id.check_face_layout);
        tap(face, R.id.start_btn);
        waitFor(face::isFinishing);
        assertEquals("人脸识别成功", toast());
        Intent started = shadowOf(info).getNextStartedActivity();
        assertEquals(ExamBeforeActivity.class.getName(), started.getComponent().getClassName());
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

    /** A click, then the main looper runs: ButterKnife takes one click a looper turn. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the last toast: ToastUtil shows its text in a view of its own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.content)).getText().toString();
    }
}
