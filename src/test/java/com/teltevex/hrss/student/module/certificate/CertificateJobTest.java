/*
 * Drives the certificate list end to end against the stub server. openCertificates signs in a
 * real-name user with a camera, walks from the main screen to the list and waits for its two rows,
 * and the test then taps them by position. A certificate that needs no face check shows its large
 * image at once and can be saved once storage permission is granted. One that needs the check
 * starts the face camera screen first, and shows its image only on the tap after that check has
 * passed.
 */
package com.teltevex.hrss.student.module.certificate;

import static com.teltevex.hrss.student.module.faceverify.verify.FaceVerifyJobTest.realNameUserWithACamera;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.faceverify.verify.FaceCameraVerifyActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class CertificateJobTest extends StubServerTest {

    /** Rows in the server's order: 801 needs a face check, 802 does not. */
    static MyCertificateActivity openCertificates(StubServerTest test) throws Exception {
        // The sign-in and camera setup are shared with the face-verify tests, and openCertificates
        // is itself reused by CertificateRulesTest.
        MainActivity main = realNameUserWithACamera(test);
        tap(main, R.id.tab_myself);
        tap(main, R.id.certificateView);
        MyCertificateActivity certificates = next(main, MyCertificateActivity.class);
        // The rows load from the server after the screen opens, so nothing can be tapped until
        // both have arrived.
        waitFor(() -> certificates.adapter.getData().size() == 2);
        return certificates;
    }

    @Test
    public void certificateShowsAtOnceOrAfterTheFaceCheckItNeeds() throws Exception {
        MyCertificateActivity certificates = openCertificates(this);
        assertEquals("2023年度安全轮训", ((TextView) row(certificates.rvList, 1).findViewById(R.id.tv_title)).getText().toString());
        // Row 1 is certificate 802, which needs no face check, so the large view appears and the
        // helper holds that certificate's image address.
        row(certificates.rvList, 1).performClick();
        waitFor(() -> certificates.rlBigCertificate.getVisibility() == View.VISIBLE);
        assertEquals("https://img.example/cert-802.png", certificates.certHelper.imagePath);
        // the image as it arrives (no image host here); saving it asks for storage first
        certificates.certHelper.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        tap(certificates, R.id.bt_save_photo);
        ShadowActivity.PermissionsRequest asked = shadowOf(certificates).getLastRequestedPermission();
        // Takes the permission screen off the started-activity queue, so the later peek finds only
        // the face camera screen.
        shadowOf(certificates).getNextStartedActivity(); // the system's permission dialog
        shadowOf(certificates.getApplication()).grantPermissions(asked.requestedPermissions);
        // The result is delivered by hand, as the system would after the user allows the request.
        certificates.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> "证书保存成功".equals(lastToast()));
        assertEquals(View.GONE, certificates.rlBigCertificate.getVisibility());

        // Row 0 is certificate 801, which starts the face check first and keeps the large view
        // hidden until the check passes.
        row(certificates.rvList, 0).performClick();
        waitFor(() -> shadowOf(certificates).peekNextStartedActivity() != null);
        assertEquals(View.GONE, certificates.rlBigCertificate.getVisibility());
        FaceCameraVerifyActivity face = next(certificates, FaceCameraVerifyActivity.class);
        tap(face, R.id.check_face_layout);
        tap(face, R.id.start_btn);
        waitFor(face::isFinishing);

        // After a passed check the same row opens the large view directly, now with certificate
        // 801's image.
        row(certificates.rvList, 0).performClick();
        waitFor(() -> certificates.rlBigCertificate.getVisibility() == View.VISIBLE);
        assertEquals("https://img.example/cert-801.png", certificates.certHelper.imagePath);
    }
}
