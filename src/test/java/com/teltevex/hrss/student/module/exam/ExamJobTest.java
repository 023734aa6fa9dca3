/*
 * Runs the exam screens against the stub server. It covers exam info with its paged attempt
 * history, taking an exam page by page through to its result, reading a past result with its
 * answer analysis and an invalid attempt, and the leave-the-screen warnings that end in forced
 * submission. Attempts other than the one under test are created directly on the server through
 * joinExam and commitPaper, and the answers the app saved are read back through saved and
 * selected. The pick, page and background helpers find the pager page on screen and tap or read
 * its option rows.
 */
package com.teltevex.hrss.student.module.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.net.LoadingDialogHelper;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.support.StubServerTest;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ExamJobTest extends StubServerTest {

    @Test
    public void examInfoShowsTheCardTheStateButtonAndThePagedHistory() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        // Eleven attempts, one more than the first page of history holds, so a second page has to
        // load on scroll.
        for (int i = 0; i < 11; i++) {
            submitAttempt(token, "201", "2", "402", 0, "4021:A", "4022:B");
        }
        ExamInfoActivity info = openInfo("201", "402", "2");
        waitFor(() -> info.examInfo != null && info.historyAdapter.getData().size() == 10);
        assertEquals("模拟考试", info.typeText.getText().toString());
        assertEquals("2", info.questionCountText.getText().toString());
        assertEquals("100", info.totalScoreText.getText().toString());
        assertEquals("20", info.durationText.getText().toString());
        assertEquals("2024-01-01 00:00至2030-12-31 23:59", info.validDateText.getText().toString());
        assertEquals(View.VISIBLE, info.resultIcon.getVisibility());
        assertEquals(View.VISIBLE, info.actionLayout.getVisibility());
        assertEquals(View.GONE, info.secondaryButton.getVisibility());
        // The loading dialog must be gone once the data has loaded.
        assertFalse(LoadingDialogHelper.loadingDialog != null && LoadingDialogHelper.loadingDialog.isShowing());

        // The user scrolls to the bottom: the next page loads once the list comes to rest.
        info.recyclerView.smoothScrollBy(0, 100_000);
        // Two seconds of looper time let the smooth scroll come to rest, which is what requests
        // the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> info.historyAdapter.getData().size() == 11);
    }

    @Test
    public void takingAnExamSavesEachPageAndSubmitsToTheResult() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        ExamInfoActivity info = openInfo("101", "401", "1");
        waitFor(() -> info.examInfo != null);
        // For this exam the state button is the "enter the exam room" one, and it leads to the
        // pre-exam screen.
        assertEquals("进入考场", info.secondaryButton.getText().toString());
        tap(info.secondaryButton);
        ExamBeforeActivity before = next(info, ExamBeforeActivity.class);
        waitFor(() -> before.btBefore.getText().toString().equals("开始考试"));
        tap(before.boforeSelectText);
        tap(before.btBefore);
        waitFor(before::isFinishing);
        ExamActivity exam = next(before, ExamActivity.class);
        waitFor(() -> "/4".equals(exam.examSumText.getText().toString()));

        assertEquals("单选题/20分", exam.examQuestioInfo.getText().toString());
        // Picks option 1 (B) on the single-choice question; the pager then turns by itself to the
        // multiple-choice one.
        pick(exam, 1);
        assertEquals("多选题/30分", exam.examQuestioInfo.getText().toString());
        // Tags question 2, the mark that is checked on the server below.
        tap(exam.examTag);
        pick(exam, 0);
        pick(exam, 2);
        // Picking multiple-choice options does not turn the page, so next is tapped.
        tap(exam.bottomExamNext);
        settle(exam.examViewPager);
        assertEquals("判断题/20分", exam.examQuestioInfo.getText().toString());
        pick(exam, 1);
        tap(exam.bottomExamNext); // already on the last question
        settle(exam.examViewPager);
        // Steps back from question 4 to question 3, so the current number reads 3.
        tap(exam.bottomExamLast);
        settle(exam.examViewPager);
        assertEquals("3", exam.examCurrentNum.getText().toString());
        int paper = Integer.parseInt(exam.userPageId);
        // Saving reaches the server asynchronously, so the test waits for the tag on question 2
        // before reading what was stored.
        waitFor(() -> saved(token, paper).get(1).getAsJsonObject().get("mark").getAsInt() == 1);
        JsonArray saved = saved(token, paper);
        assertEquals("B", selected(saved, 0));
        assertEquals("A,C", selected(saved, 1));
        assertEquals("B", selected(saved, 2));

        // The card counts 3 of the 4 questions as answered and 1 as unanswered.
        tap(exam.bottomExamCard);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("3", ((TextView) card.findViewById(R.id.tv_answered_count)).getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_unanswered_count)).getText().toString());
        tap(exam.findViewById(R.id.btn_back));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(confirm, "您还有 1 道题目未作答，确认交卷？"));
        tap(find(confirm, "交卷"));
        waitFor(exam::isFinishing);
        ExamResultActivity result = next(exam, ExamResultActivity.class);
        waitFor(() -> !result.resultScore.getText().toString().isEmpty());
        // 70.0 is 20 + 30 + 20, the marks of the three answered questions; the fourth is
        // unanswered.
        assertEquals("70.0", result.resultScore.getText().toString());

        // Taking the exam again returns to the pre-exam screen.
        tap(result.btJoinExamAgin);
        next(result, ExamBeforeActivity.class);
    }

    @Test
    public void resultAnalysisAndInvalidAttemptOpenFromTheHistory() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        // One attempt is made on the server: joined, then committed just over 1 s later with 4011
        // answered B and 4012 answered A.
        int paper = joinExam(token, "101", "1", "401");
        Thread.sleep(1100);
        commitPaper(token, paper, 0, "4011:B", "4012:A");
        // A second attempt with invalidType 2 and no answers.
        submitAttempt(token, "101", "1", "401", 2);
        ExamInfoActivity info = openInfo("101", "401", "1");
        waitFor(() -> info.historyAdapter.getData().size() == 2);
        RecyclerView rows = info.findViewById(R.id.historyRecyclerView);

        // History lists the newest attempt first, so row 1 is the scored attempt and row 0 the
        // invalid one.
        tap(rows.getChildAt(1));
        ExamResultActivity result = next(info, ExamResultActivity.class);
        waitFor(() -> !result.resultScore.getText().toString().isEmpty());
        // 20.0 breaks down as follows: B for 4011 is right and earns its 20, A for 4012 misses the
        // C of AC and earns nothing, and the other two questions are unanswered.
        assertEquals("20.0", result.resultScore.getText().toString());
        assertEquals("不及格， 再接再厉 !", result.examCenterText.getText().toString());
        assertEquals("1", result.resultRightSection.getText().toString());
        assertEquals("1", result.resultErroSection.getText().toString());
        assertEquals("2", result.resultNoAnswerSection.getText().toString());
        // The 1.1 s sleep between joining and committing gives a used time of one or two seconds.
        assertTrue(result.resultExamuseTimeText.getText().toString().matches("00时00分0[12]秒"));
        assertEquals("(已考1次/共3次)", result.examNum.getText().toString());
        assertEquals(View.GONE, result.rvResultExamAgin.getVisibility());

        tap(result.resultToExamInfo);
        LookExamResultActivity look = next(result, LookExamResultActivity.class);
        waitFor(() -> "/4".equals(look.lookExamSumText.getText().toString()));
        assertEquals("单选题/20分", look.lookExamScore.getText().toString());
        RecyclerView options = page(look).findViewById(R.id.rv_options);
        // Option 1, the user's answer B, has a different fill from the unchosen option 0.
        assertEquals(0xFFECEFFE, background(options.getChildAt(1)));
        assertEquals(0xFFF7F7F7, background(options.getChildAt(0)));
        tap(look.lookBottomExamNext);
        assertEquals("多选题/30分", look.lookExamScore.getText().toString());
        View page = page(look);
        assertEquals("AC", ((TextView) page.findViewById(R.id.tv_perform_right_answer)).getText().toString());
        assertEquals("A", ((TextView) page.findViewById(R.id.tv_perform_user_answer)).getText().toString());

        tap(rows.getChildAt(0));
        ExeptionActivity invalid = next(info, ExeptionActivity.class);
        waitFor(() -> invalid.exeptionHistoryText.getText().toString().endsWith("考试过程中切换屏幕离开考场超过3次"));
    }

    @Test
    public void leavingTheExamWarnsAndAtTheLimitSubmitsItAsInvalid() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        int paper = joinExam(token, "101", "1", "401");
        Activity from = open(Activity.class, null).get();
        // What Android does at start-up from lifecycle-process's provider in the manifest.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.teltevex.hrss.student.lifecycle-process");
        // The exam is launched from a plain activity and then built from the captured intent, so
        // the test holds a controller it can pause and resume.
        ExamActivity.launch(from, false, paper + "", "101", "401", "101", "1", "0", "0", "0");
        ActivityController<ExamActivity> controller = Robolectric.buildActivity(ExamActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        ExamActivity exam = controller.get();
        waitFor(() -> "/4".equals(exam.examSumText.getText().toString()));

        // Three leaves in all: the first two show numbered warnings, and the third forces
        // submission.
        leaveAndReturn(controller, 1);
        assertEquals("你试图离开考试页面，警告1次（超过3次，系统将强制交卷", warning());
        leaveAndReturn(controller, 2);
        assertEquals("你试图离开考试页面，警告2次（超过3次，系统将强制交卷", warning());
        leaveAndReturn(controller, 3);
        assertEquals("检测到您已累计3次试图离开考试页面，系统将强制交卷", warning());
        waitFor(exam::isFinishing);
        ExeptionActivity invalid = next(exam, ExeptionActivity.class);
        waitFor(() -> invalid.exeptionHistoryText.getText().toString().endsWith("考试过程中切换屏幕离开考场超过3次"));
        JsonObject body = new JsonObject();
        body.addProperty("userPaperId", paper);
        // The forced submission is stored on the server with invalidType 2.
        assertEquals(2, post("exam/v1/userPaper/findUserPaperSurface", body, token).getAsJsonObject("data").get("invalidType").getAsInt());
        controller.destroy();
    }

    private static void leaveAndReturn(ActivityController<ExamActivity> controller, int leaves) {
        // Pauses and stops the screen as when the user leaves; idling 1 s lets work posted with a
        // delay on leaving run before the leave count is checked.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> ExamActivity.getLeaveCount(controller.get()) == leaves);
        // Returns to the screen, then idles so that the warning dialog shows.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The warning on screen; one below the limit closes itself after 5 s, as a user waits for. */
    private static String warning() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_time_up)).getText().toString();
        // Only the final, forced-submission text starts with 检测到. A lower warning is waited out,
        // so the next leave starts with that dialog closed.
        if (!text.startsWith("检测到")) {
            waitFor(() -> !dialog.isShowing());
        }
        return text;
    }

    private ExamInfoActivity openInfo(String businessId, String examId, String type) {
        Activity from = open(Activity.class, null).get();
        ExamInfoActivity.launch(from, businessId, examId, type);
        return next(from, ExamInfoActivity.class);
    }

    /** An attempt taken and submitted on the server, as from another device. */
    private void submitAttempt(String token, String businessId, String type, String examId, int invalidType, String... answers) throws IOException {
        commitPaper(token, joinExam(token, businessId, type, examId), invalidType, answers);
    }

    /** The questions of a paper as the server stored them. */
    private JsonArray saved(String token, int paper) {
        JsonObject body = new JsonObject();
        body.addProperty("userPaperId", paper);
        try {
            // Reads data.questions for the paper, including each option's select flag.
            return post("exam/v1/userPaper/findQuestForExam", body, token).getAsJsonObject("data").getAsJsonArray("questions");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The options the server stored as chosen for a question, e.g. "A,C". */
    private static String selected(JsonArray questions, int index) {
        // Joins the optionNumber of every option whose select flag is true, in option order; the
        // result is empty when nothing was chosen.
        List<String> chosen = new ArrayList<>();
        for (JsonElement option : questions.get(index).getAsJsonObject().getAsJsonArray("options")) {
            if (option.getAsJsonObject().get("select").getAsBoolean()) {
                chosen.add(option.getAsJsonObject().get("optionNumber").getAsString());
            }
        }
        return String.join(",", chosen);
    }

    /** Taps an option of the question on screen. */
    private static void pick(ExamActivity exam, int option) {
        // Taps the option row by its position in the page's list, then lets the pager settle,
        // since some answers turn the page.
        RecyclerView options = page(exam).findViewById(R.id.rv_options);
        tap(options.getChildAt(option));
        settle(exam.examViewPager);
    }

    /** The view of the pager page on screen (the pager adapter's primary item). */
    private static View page(FragmentActivity activity) {
        // Idles first so that pending fragment work has run. The pager adapter marks only its
        // primary item's fragment as menu-visible, which tells the page on screen apart from its
        // neighbours.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isMenuVisible() && f.getView() != null) {
                return f.getView();
            }
        }
        // The test fails when no menu-visible page has a view.
        throw new AssertionError("no page on screen");
    }

    private static int background(View row) {
        // Reads the fill colour of the row's ll_options background, which this cast requires to be
        // a GradientDrawable.
        View layout = row.findViewById(R.id.ll_options);
        return ((GradientDrawable) layout.getBackground()).getColor().getDefaultColor();
    }
}
