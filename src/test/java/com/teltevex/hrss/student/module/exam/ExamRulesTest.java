/*
 * Robolectric tests, run against the stub server, of two exam rules: how the exam info screen's
 * state button follows the exam window and the attempts left, and how the exam countdown warns and
 * then submits by itself. Each test logs in for a token, launches its screen from a bare Activity
 * and polls with waitFor until the server's answers reach the views. The countdown test also
 * drives the main looper by hand, so the exam clock moves in simulated seconds.
 */
package com.teltevex.hrss.student.module.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.support.StubServerTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ExamRulesTest extends StubServerTest {

    @Test
    public void stateButtonFollowsTheExamWindowAndTheAttemptsLeft() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        // In the stub data, training 102's exam has not opened yet and training 103's has ended,
        // so for 103 the button is hidden and a status text is shown instead.
        ExamInfoActivity notStarted = openInfo("102");
        assertEquals("考试未开始", notStarted.secondaryButton.getText().toString());
        ExamInfoActivity ended = openInfo("103");
        assertEquals(View.GONE, ended.secondaryButton.getVisibility());
        assertEquals(View.VISIBLE, ended.statusText.getVisibility());
        // Three joins of exam 401 under training 101, each committed with score 0, use up every
        // attempt, so the counters then read 3 of 3.
        for (int i = 0; i < 3; i++) {
            commitPaper(token, joinExam(token, "101", "1", "401"), 0);
        }
        ExamInfoActivity usedUp = openInfo("101");
        assertEquals("考试机会已用完", usedUp.secondaryButton.getText().toString());
        assertEquals("(已考3次", usedUp.countPrefixText.getText().toString());
        assertEquals("/共3次)", usedUp.countSuffixText.getText().toString());
    }

    @Test
    public void countdownWarnsAtFiveAndOneMinuteAndSubmitsWhenTimeIsUp() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        Activity from = open(Activity.class, null).get();
        // The joined paper id is turned into a string by concatenating it with "", since launch
        // takes every argument as a string.
        ExamActivity.launch(from, false, joinExam(token, "101", "1", "401") + "", "101", "401", "101", "1", "0", "0", "0");
        ExamActivity exam = next(from, ExamActivity.class);
        // The question total "/4" appears only once the paper has loaded from the server, and from
        // then on the clock is running.
        waitFor(() -> "/4".equals(exam.examSumText.getText().toString()));
        runUntilShown(exam, "00:05:00");
        assertEquals("距离考试结束：剩余5分钟", lastToast());
        runUntilShown(exam, "00:01:00");
        assertEquals("距离考试结束：剩余1分钟", lastToast());
        runUntilShown(exam, "00:00:00");
        // Two more simulated seconds let the time-up dialog appear after the clock reaches zero,
        // before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(exam.getString(R.string.dialog_submit_five),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_up)).getText().toString());
        waitFor(exam::isFinishing);
        ExamResultActivity result = next(exam, ExamResultActivity.class);
        waitFor(() -> "0.0".equals(result.resultScore.getText().toString()));
    }

    /** Runs the main looper a second at a time until the exam clock shows the time. */
    private static void runUntilShown(ExamActivity exam, String time) {
        // The cap of 2000 steps bounds the wait to 2000 simulated seconds, so a clock that never
        // shows the time fails the assertion below instead of looping forever.
        for (int i = 0; i < 2000 && !time.equals(exam.examUseTime.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(time, exam.examUseTime.getText().toString());
    }

    private static ExamInfoActivity openInfo(String trainingId) {
        Activity from = open(Activity.class, null).get();
        ExamInfoActivity.launch(from, trainingId, "401", "1");
        ExamInfoActivity info = next(from, ExamInfoActivity.class);
        // examInfo becomes non-null once the info response has been bound, so callers can read the
        // buttons and counters straight away.
        waitFor(() -> info.examInfo != null);
        return info;
    }
}
