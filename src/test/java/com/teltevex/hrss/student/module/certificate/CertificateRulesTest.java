/*
 * Checks that backing out of the face check for certificate 801 shows the failure toast and no
 * certificate, and that the next tap on the same row starts the face camera screen again instead
 * of remembering a pass.
 */
package com.teltevex.hrss.student.module.certificate;

import static com.teltevex.hrss.student.module.certificate.CertificateJobTest.openCertificates;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.teltevex.hrss.student.module.faceverify.verify.FaceCameraVerifyActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;

public class CertificateRulesTest extends StubServerTest {

    @Test
    public void anAbandonedFaceCheckShowsNothingAndTheNextTapAsksAgain() throws Exception {
        MyCertificateActivity certificates = openCertificates(this);
        row(certificates.rvList, 0).performClick();
        waitFor(() -> shadowOf(certificates).peekNextStartedActivity() != null);
        FaceCameraVerifyActivity face = next(certificates, FaceCameraVerifyActivity.class);
        // A back key press closes the face screen without a passed check.
        face.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("人脸验证失败", lastToast());
        assertEquals(View.GONE, certificates.rlBigCertificate.getVisibility());

        // The failure is not remembered: the second tap again starts the face camera screen and
        // leaves the large view hidden.
        row(certificates.rvList, 0).performClick();
        waitFor(() -> shadowOf(certificates).peekNextStartedActivity() != null);
        next(certificates, FaceCameraVerifyActivity.class);
        assertEquals(View.GONE, certificates.rlBigCertificate.getVisibility());
    }
}
