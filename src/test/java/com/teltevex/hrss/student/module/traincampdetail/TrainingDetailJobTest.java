/*
 * Drives the training detail screen for training 101 against the stub server and checks what a
 * learner sees and where each tap leads. The first test saves a learning log and opens the screen
 * through openTraining. It then reads the header, brief and certificate entry, and walks the
 * stage-grouped schedule and the intents its course and exam rows start. The second test plays the
 * face check that the certificate entry asks for, then waits for the certificate to appear.
 * openTraining is shared with TrainingDetailRulesTest, so it must keep waiting for all five
 * schedule rows.
 */
package com.teltevex.hrss.student.module.traincampdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.MenuListBean;
import com.teltevex.hrss.student.bean.event.FaceVerifyEvent;
import com.teltevex.hrss.student.module.course.CourseDetailPageActivity;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.faceverify.verify.FaceCameraVerifyActivity;
import com.teltevex.hrss.student.module.traincampdetail.brief.BriefFragment;
import com.teltevex.hrss.student.module.traincampdetail.schedule.ScheduleClassFragment;
import com.teltevex.hrss.student.support.StubServerTest;

import java.util.Base64;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TrainingDetailJobTest extends StubServerTest {

    @Test
    public void trainingOpensWithHeaderBriefAndStageGroupedScheduleWhoseRowsOpenCourseAndExam() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        // Saved before the screen opens, so its first load already counts it. taskType 1 marks
        // training 101, and the 1800 seconds studied match the 0.50 hours the header must show
        // (1800 / 3600 = 0.5).
        saveLog(token, "302", "3021", "101", "1", 450, 900, 1800);

        TrainingDetailActivity detail = openTraining();
        ScheduleClassFragment schedule = (ScheduleClassFragment) detail.scheduleView;

        assertEquals("电工上岗培训班", detail.layoutHeader.titleView.getText().toString());
        assertEquals("2024.01.01~2030.12.31", detail.layoutHeader.subtitleView.getText().toString());
        assertEquals("学习时长0.50小时 已学习12%", detail.layoutHeader.progressTextView.getText().toString());
        assertTrue(((BriefFragment) detail.briefView).tvBrief.getText().toString().startsWith("面向新入职电工的上岗培训"));
        assertEquals(View.VISIBLE, detail.LLCertificate.getVisibility());

        List<MenuListBean> rows = schedule.adapter.getData();
        // Rows 0 and 3 are stage headers (item type 2), with the content rows under them: rows 1
        // and 2 in the first stage, and row 4, exam 401, in the second.
        assertEquals("第一阶段 理论学习", rows.get(0).getStageName());
        assertEquals(2, rows.get(0).getItemType());
        assertEquals(2, rows.get(3).getItemType());
        assertEquals(401, rows.get(4).getContentId());
        RecyclerView list = schedule.rvList;
        assertEquals("电工基础", ((TextView) row(list, 1).findViewById(R.id.menu_txt_type)).getText().toString());
        assertEquals("电工上岗考试", ((TextView) row(list, 4).findViewById(R.id.menu_txt_type)).getText().toString());
        // the marker the adapter shows on every exam row claims nothing (this exam runs)
        assertEquals("", ((TextView) row(list, 4).findViewById(R.id.menu_txt_expired)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.rl_time_root).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.rl_time_root).getVisibility());

        row(list, 1).performClick();
        // nextIntent takes the started intent off the activity's queue, so the exam check below
        // sees only the intent from the exam tap.
        Intent course = nextIntent(detail, CourseDetailPageActivity.class);
        assertEquals("301", course.getStringExtra("courseId"));
        assertEquals("101", course.getStringExtra("trainId"));
        // Trainings carry taskType 1 and tasks carry 2, the same codes saveLog uses.
        assertEquals("1", course.getStringExtra("taskType"));

        row(list, 4).performClick();
        Intent exam = nextIntent(detail, ExamInfoActivity.class);
        assertEquals("401", exam.getStringExtra("exam_id"));
        assertEquals("1", exam.getStringExtra("type"));
    }

    @Test
    public void certificateRowShowsTheCertificateOnceTheFaceCheckItAsksForHasPassed() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        // Opened without openTraining, since this test needs only the user's certificate record
        // loaded, not the schedule.
        TrainingDetailActivity detail = open(TrainingDetailActivity.class, trainingIntent("101")).get();
        waitFor(() -> detail.userCert != null);

        // The tap starts the face check instead of showing the certificate, which stays hidden
        // until the check has passed.
        detail.findViewById(R.id.ll_certificate).performClick();
        Intent face = nextIntent(detail, FaceCameraVerifyActivity.class);
        assertEquals(View.GONE, detail.rlBigCertificate.getVisibility());

        // The face screen has the photo compared on the server, then posts its result with the tag.
        JsonObject photo = new JsonObject();
        photo.addProperty("userImage", Base64.getEncoder().encodeToString(new byte[] {1, 2, 3}));
        post("monitor/v1/humanFace/comparison", photo, token);
        // The face screen is never built here, only its intent read, so the test posts the success
        // event itself. The page_tag taken from that intent is what ties the result to this
        // screen.
        EventBus.getDefault().post(new FaceVerifyEvent(FaceVerifyEvent.FACE_VERIFY_SUCCESS, 1, face.getStringExtra("page_tag")));

        // waitFor runs the main looper, where the event's handling and any load it starts arrive.
        waitFor(() -> detail.rlBigCertificate.getVisibility() == View.VISIBLE);
        assertEquals("https://img.example/cert-801.png", detail.certificateHelper.imagePath);
    }

    /** The intent the trainings list and the home training card build. */
    private static Intent trainingIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), TrainingDetailActivity.class)
                .putExtra("detailId", id).putExtra("study_type", "1");
    }

    /** Training 101, once its schedule's five rows have loaded. */
    static TrainingDetailActivity openTraining() {
        TrainingDetailActivity detail = open(TrainingDetailActivity.class, trainingIntent("101")).get();
        // Five rows: the three content rows of the schedule plus one header for each of its two
        // stages.
        waitFor(() -> ((ScheduleClassFragment) detail.scheduleView).adapter.getData().size() == 5);
        return detail;
    }
}
