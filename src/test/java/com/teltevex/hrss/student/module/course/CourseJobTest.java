/*
 * Exercises the course detail page against the stub server. Each test signs in, opens a course
 * through openCourse, taps a catalog row with tapItem and follows the screen it leads to: a
 * playing video, the document reader, an exercise, or the rating dialog. What the app did is
 * checked twice, on screen and by asking the server directly with the same token through call and
 * its wrappers rateOf, learnLength and learnedHours. Robolectric does not route results between
 * activities, so results from the reader and the exercise result screen are handed back to the
 * page by hand, letting the catalog reload be observed.
 */
package com.teltevex.hrss.student.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.exam.fragment.QuestionFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.ItemBean;
import com.teltevex.hrss.student.module.course.courselist.CourseListFragment;
import com.teltevex.hrss.student.module.exam.ExamActivity;
import com.teltevex.hrss.student.module.exam.ExamTestResultActivity;
import com.teltevex.hrss.student.module.exam.LookExamResultActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class CourseJobTest extends StubServerTest {

    @Test
    public void videoItemPlaysAfterTheChecksAndItsStudyTimeCountsOnce() throws IOException {
        String token = logIn(ACCOUNT, PASSWORD);
        CourseDetailPageActivity page = openCourse("301", 1);
        tapItem(page, "电路的组成");
        // Playback begins asynchronously after the tap, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> page.playerView.isPlaying());
        assertEquals("vid-60001", page.playerView.getVideoId());

        // Advances the main looper by 31 s of fake time, so the 30 s of study that the wait below
        // expects have elapsed while the video plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Worked figure for the checks below: 30 s is 30 / 3600 ≈ 0.0083 h, which shows as 0.01
        // with two decimals. Had the time been counted twice, 60 s ≈ 0.0167 h would show as 0.02.
        JsonObject course = json("courseId", "301");
        // the position and the time studied go to the server in two requests
        waitFor(() -> learnLength(course, token) == 30 && !"0.00".equals(learnedHours(token)));
        // 30 s in hours, counted once in the statistics
        assertEquals("0.01", learnedHours(token));
        // On the server, chapter 0, item 0 now has learnRate 5 from these 30 s of the video.
        assertEquals(5, rateOf(course, token, 0, 0));
    }

    @Test
    public void documentOpensInTheReaderSavesProgressAndTheCatalogReloadsOnReturn() throws IOException {
        String token = logIn(ACCOUNT, PASSWORD);
        CourseDetailPageActivity page = openCourse("301", 0);
        tapItem(page, "电工手册");
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent started = shadowOf(page).getNextStartedActivity();
        // The reader is built from the captured intent with its own controller, so its lifecycle
        // can be driven to destroy before the result is handed back.
        ActivityController<ALiReaderActivity> opened = open(ALiReaderActivity.class, started);
        ALiReaderActivity reader = opened.get();
        String url = shadowOf(reader.webView).getLastLoadedUrl();
        // The viewer address carries the document's preview URL percent-encoded as resId, then
        // page 0 and a token of 32 lowercase hex digits.
        assertTrue(url, url.matches("http://doc-viewer\\.example/\\?type=Android&resId=https%3A%2F%2Fdoc\\.example"
                + "%2Fpreview%2F60003&pageIndex=0&token=[0-9a-f]{32}"));

        // the viewer page has loaded: from now on the progress is saved every 5 s
        shadowOf(reader.webView).getWebChromeClient().onProgressChanged(reader.webView, 100);
        JsonObject course = json("courseId", "301");
        // On the server, chapter 1, item 0 reaches 100 once the page-loaded callback above has
        // started the periodic save.
        waitFor(() -> rateOf(course, token, 1, 0) == 100);
        reader.findViewById(R.id.iv_back).performClick();
        assertTrue(reader.isFinishing());
        opened.pause().stop().destroy();
        // The finished reader's result is not delivered to the page automatically, so it is sent
        // here. RESULT_OK makes the page reload its catalog, which shows up in the local item's
        // learnRate.
        shadowOf(page).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> page.listFragment.items.get(1).getChildrenList().get(0).getStudyInfo().getLearnRate() == 100);

        tapItem(page, "常用电工符号");
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        // An image item uses the same reader activity, but it loads the image address directly
        // instead of the viewer page.
        ALiReaderActivity image = next(page, ALiReaderActivity.class);
        assertEquals("https://img.example/res-60004.png", shadowOf(image.webView).getLastLoadedUrl());
    }

    @Test
    public void exerciseIsAnsweredSubmittedAndItsResultLeadsToWrongAnswersAndRetake() throws IOException {
        String token = logIn(ACCOUNT, PASSWORD);
        CourseDetailPageActivity page = openCourse("301", 0);
        tapItem(page, "电工基础练习");
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        // The intent is only peeked, not taken, so next can still open it; it is kept as the
        // request the page later receives a result for.
        Intent exercise = shadowOf(page).peekNextStartedActivity();
        ExamActivity exam = next(page, ExamActivity.class);
        // "/2" is the question total, and it appears only once the paper has loaded.
        waitFor(() -> "/2".equals(text(exam, R.id.exam_sum_text)));
        pick(exam, 1);
        pick(exam, 0);
        exam.findViewById(R.id.btn_back).performClick();
        // Idling lets the confirmation dialog show before its button is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交卷").performClick());
        waitFor(exam::isFinishing);

        Intent resultScreen = shadowOf(exam).peekNextStartedActivity();
        ExamTestResultActivity result = next(exam, ExamTestResultActivity.class);
        // With one of the two answers right, the result screen's score reads 50.
        waitFor(() -> "50".equals(result.examView.scoreText));
        assertEquals("1", text(result, R.id.test_right_exam_text));
        assertEquals("1", text(result, R.id.test_erro_text));
        assertEquals("0", text(result, R.id.test_noAnswer_text));
        // Submitting alone sets chapter 1, item 2 to 100 on the server, before the page is told
        // anything.
        assertEquals(100, rateOf(json("courseId", "301"), token, 1, 2));
        result.findViewById(R.id.look_test_exam_info).performClick();
        next(result, LookExamResultActivity.class);
        // back: the exercise screen handed its caller on, so the result reaches the course page
        result.findViewById(R.id.public_exam_back).performClick();
        assertTrue((resultScreen.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // The result screen's code is handed to the page against the exercise's original intent,
        // which is the path the forward-result flag sets up.
        shadowOf(page).receiveResult(exercise, shadowOf(result).getResultCode(), null);
        waitFor(() -> page.listFragment.items.get(1).getChildrenList().get(2).getStudyInfo().getLearnRate() == 100);

        // Retake starts a fresh exam screen from the result page, again with two questions.
        result.findViewById(R.id.rv_test_exam_agin).performClick();
        waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        ExamActivity again = next(result, ExamActivity.class);
        waitFor(() -> "/2".equals(text(again, R.id.exam_sum_text)));
    }

    @Test
    public void courseIsRatedFromThirtyPercentLearned() throws IOException {
        String token = logIn(ACCOUNT, PASSWORD);
        CourseDetailPageActivity early = openCourse("301", 0);
        // With nothing learned, the page refuses to open the rating dialog and shows the 30% toast
        // instead.
        early.tvComment.performClick();
        assertEquals("学习进度达到30%后才能评价", lastToast());
        assertNull(early.visibleFragment);

        // Saves learning logs for items 3014 (10) and 3015 (1), with cur and max equal, as another
        // client would, to lift the course past the 30% threshold.
        for (String[] log : new String[][] {{"3014", "10"}, {"3015", "1"}}) {
            JsonObject body = json("courseId", "301");
            body.addProperty("courseItemId", log[0]);
            body.addProperty("cur", log[1]);
            body.addProperty("max", log[1]);
            post("course/v1/open/courseLearningLog/saveLog", body, token);
        }
        // A fresh page is opened so that it reads the new progress from the server.
        CourseDetailPageActivity page = openCourse("301", 0);
        // A non-empty score text shows the evaluation info has loaded before the comment button is
        // tapped.
        waitFor(() -> !page.tvCommentScore.getText().toString().isEmpty());
        page.tvComment.performClick();
        // Idling lets the dialog fragment attach, so visibleFragment and its dialog exist.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = page.visibleFragment.getDialog().getWindow().getDecorView();
        ((RatingBar) dialog.findViewById(R.id.rb_score)).setRating(4);
        dialog.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "已评价".equals(page.tvComment.getText().toString()));
        // The saved score is read back from the server, not from the page.
        JsonObject evaluation = post("course/v1/open/courseEvaluation/getEvaluationInfo", json("courseId", "301"), token)
                .getAsJsonObject("data");
        assertEquals(4, evaluation.get("myScore").getAsInt());
    }

    /**
     * Opens the course in training 101 with taskType "1".
     */
    static CourseDetailPageActivity openCourse(String courseId, int isTrainTimePassed) {
        return openCourse(courseId, "101", isTrainTimePassed);
    }

    /** The page as a training's schedule row opens it. */
    static CourseDetailPageActivity openCourse(String courseId, String trainId, int isTrainTimePassed) {
        return openCourse(courseId, trainId, "1", isTrainTimePassed);
    }

    /** The page of a course in a training (taskType "1") or task ("2"). */
    static CourseDetailPageActivity openCourse(String courseId, String trainId, String taskType, int isTrainTimePassed) {
        // Every other extra is fixed: isDraw and isFaceRecognize 0, isAlertWindow 1 with its tip
        // and alertTime 10, and studyProcess 0. Only the ids, taskType and isTrainTimePassed vary
        // between callers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailPageActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("trainId", trainId);
        intent.putExtra("taskType", taskType);
        intent.putExtra("isDraw", 0);
        intent.putExtra("isFaceRecognize", 0);
        intent.putExtra("isAlertWindow", 1);
        intent.putExtra("alertWindowTip", "请专心学习");
        intent.putExtra("alertTime", 10);
        intent.putExtra("studyProcess", 0);
        intent.putExtra("isTrainTimePassed", isTrainTimePassed);
        CourseDetailPageActivity page = open(CourseDetailPageActivity.class, intent).get();
        // The catalog and the course detail both arrive from the server after creation, and tests
        // read them right away, so the page is returned only once both are set.
        waitFor(() -> page.listFragment.items != null && page.courseDetail != null);
        return page;
    }

    /** Opens every chapter of the catalog and taps the row of the named item. */
    static void tapItem(CourseDetailPageActivity page, String name) {
        CourseListFragment list = page.listFragment;
        for (ItemBean group : list.items) {
            // Expands each chapter so that its items are laid out as rows.
            group.setShowChildren(true);
        }
        list.adapter.notifyDataSetChanged();
        View row = null;
        // Scrolls position by position up to the chapter count, idling after each scroll so the
        // RecyclerView binds its rows before the view tree is searched; the loop stops at the
        // first match.
        for (int i = 0; i < list.items.size() && row == null; i++) {
            list.rvCourseList.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            row = itemRow(list.rvCourseList, name);
        }
        if (row == null) {
            // The test fails, naming the item, when no bound row carries it.
            throw new AssertionError("no catalog row " + name);
        }
        row.performClick();
    }

    /**
     * Searches the view tree depth first. A view whose tag is an ItemBean of that name matches
     * before its children are searched, so the outermost tagged view is returned, or null when no
     * view matches.
     */
    static View itemRow(View view, String name) {
        if (view.getTag() instanceof ItemBean && name.equals(((ItemBean) view.getTag()).getName())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = itemRow(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps an option of the question on screen, and lets the pager turn to the next one. */
    private static void pick(ExamActivity exam, int option) {
        // Idles first so that the pager's fragments for the current question exist.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = exam.findViewById(R.id.exam_view_pager);
        // The pager keeps neighbouring question fragments alive, so the one on screen is found by
        // identity with the question at the current page, not by its position in the fragment
        // list.
        Object question = ExamActivity.getQuestions(exam).get(pager.getCurrentItem());
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionFragment && ((QuestionFragment) f).question == question) {
                ((RecyclerView) f.getView().findViewById(R.id.rv_options)).getChildAt(option).performClick();
            }
        }
        // settle lets any page turn finish before the next pick reads the current item.
        settle(pager);
    }

    static JsonObject json(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    /** learnRate of the index-th item of the group-th chapter, on the server. */
    private int rateOf(JsonObject course, String token, int group, int index) {
        // Reads data[group].childrenList[index].studyInfo.learnRate. An IOException becomes an
        // AssertionError, so no throws clause is needed and the helper can sit inside waitFor
        // conditions.
        try {
            return call("course/v1/open/courseItem/getValidCourseItemInfo", course, token).getAsJsonArray().get(group)
                    .getAsJsonObject().getAsJsonArray("childrenList").get(index).getAsJsonObject()
                    .getAsJsonObject("studyInfo").get("learnRate").getAsInt();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private int learnLength(JsonObject course, String token) {
        try {
            // Reads data.userLearnInfo.learnLength for the course given in the body.
            return call("course/v1/open/course/findCourseInfo", course, token).getAsJsonObject()
                    .getAsJsonObject("userLearnInfo").get("learnLength").getAsInt();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private String learnedHours(String token) {
        try {
            // Reads data.totalLearnTime across all learning as text, for example "0.01", so the
            // comparisons are on strings.
            return call("bi/v1/statistics/getAllLearnedData", new JsonObject(), token).getAsJsonObject()
                    .get("totalLearnTime").getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The data of a server answer, asked as another client would. */
    private JsonElement call(String endPoint, JsonObject params, String token) throws IOException {
        // Returns only the data member, the part that each wrapper above reads.
        return post(endPoint, params, token).get("data");
    }
}
