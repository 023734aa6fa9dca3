package com.teltevex.hrss.student.module.certificate;

import static com.teltevex.hrss.student.module.faceverify.verify.FaceVerifyJobTest.realNameUserWithACamera;
import static com.teltevex.hrss.student.module.faceverify.verify.FaceVerifyJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.faceverify.verify.FaceCameraVerifyActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;

public class CertificateJobTest extends StubServerTest {

    /** Rows in the server's order: 801 needs a face check, 802 does not. */
    static MyCertificateActivity openCertificates(StubServerTest test) throws Exception {
        MainActivity main = realNameUserWithACamera(test);
        tap(main, R.id.tab_myself);
        tap(main, R.id.certificateView);
        MyCertificateActivity certificates = next(main, MyCertificateActivity.class);
        waitFor(() -> certificates.adapter.getData().size() == 2);
        return certificates;
    }

    static View row(MyCertificateActivity certificates, int position) {
        certificates.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        certificates.rvList.layout(0, 0, 1080, 1920);
        return certificates.rvList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void certificateShowsAtOnceOrAfterTheFaceCheckItNeeds() throws Exception {
        MyCertificateActivity certificates = openCertificates(this);
        assertEquals("2023年度安全轮训", ((TextView) row(certificates, 1).findViewById(R.id.tv_title)).getText().toString());
        row(certificates, 1).performClick();
        waitFor(() -> certificates.rlBigCertificate.getVisibility() == View.VISIBLE);
        assertEquals("https://img.example/cert-802.png", certificates.certHelper.imagePath);
        tap(certificates, R.id.bt_close);

        row(certificates, 0).performClick();
        waitFor(() -> shadowOf(certificates).peekNextStartedActivity() != null);
        assertEquals(View.GONE, certificates.rlBigCertificate.getVisibility());
        FaceCameraVerifyActivity face = next(certificates, FaceCameraVerifyActivity.class);
        tap(face, R.id.check_face_layout);
        tap(face, R.id.start_btn);
        waitFor(face::isFinishing);

        row(certificates, 0).performClick();
        waitFor(() -> certificates.rlBigCertificate.getVisibility() == View.VISIBLE);
        assertEquals("https://img.example/cert-801.png", certificates.certHelper.imagePath);
    }
}
