/*
 * Checks the gates of task 201's catalog. With nothing studied, each locked row the test taps, and
 * the second chapter itself, shows a toast naming its kind and the opening condition, and no
 * screen starts. The second test logs the course as studied and passes exam 402 on the server
 * before the screen opens. After that, the exam row opens the exam screen, the live row opens the
 * course room, and the practice row shows its own message.
 */
package com.teltevex.hrss.student.module.traintaskdetail;

import static com.teltevex.hrss.student.module.traintaskdetail.TrainingTaskDetailJobTest.openChapter;
import static com.teltevex.hrss.student.module.traintaskdetail.TrainingTaskDetailJobTest.openTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.LinearLayout;

import app.train.task.TaskListAdapter;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.live.CourseRoomActivity;
import com.teltevex.hrss.student.module.traintaskdetail.catalog.TaskCatalogFragment;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TaskCatalogRulesTest extends StubServerTest {

    /**
     * The opening condition each locked message ends with: earlier content at 80% progress and the
     * exam passed.
     */
    private static final String CONDITION = "开启条件为前面的学习内容学习进度达到80%,考试及格";

    @Test
    public void lockedRowsOpenNothingAndTellTheirOpeningCondition() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        TrainingTaskDetailActivity task = openTask();
        TaskCatalogFragment catalog = (TaskCatalogFragment) task.catalogView;
        TaskListAdapter adapter = catalog.adapter;

        // Child 1 of the first chapter is its exam; child 0 is the course row that
        // TrainingTaskDetailJobTest opens.
        tapLater(openChapter(catalog, 0).getChildAt(1));
        assertEquals("该考试未开启," + CONDITION, message(adapter));
        // Opening the second chapter is gated too, so tapping its header gives the chapter
        // message.
        LinearLayout second = openChapter(catalog, 1);
        assertEquals("该章未开启," + CONDITION, message(adapter));
        tapLater(second.getChildAt(0));
        assertEquals("该直播未开启," + CONDITION, message(adapter));
        tapLater(second.getChildAt(1));
        assertEquals("该实训未开启," + CONDITION, message(adapter));
        assertNull(shadowOf(task).getNextStartedActivity());

        // With gateHint cleared and only the exam gate set, the message names just the exam
        // condition; argument 3 gives the exam wording, as the assertion shows.
        adapter.gateHint = null;
        adapter.setGateCondition(2, 0, 1);
        assertEquals("该考试未开启,开启条件为前面的考试及格", adapter.buildLockedMessage(3));
    }

    @Test
    public void onceTheCourseIsStudiedAndTheExamPassedTheRestOpens() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        // Both items of course 303 are logged at their end position (1200 of 1200, and 20 of 20)
        // for task 201 (taskType 2), which this test treats as the course fully studied.
        saveLog(token, "303", "3031", "201", "2", 1200, 1200, 0);
        saveLog(token, "303", "3032", "201", "2", 20, 20, 0);
        // Joins exam 402 for task 201 and submits its two questions with the answers that pass it.
        commitPaper(token, joinExam(token, "201", "2", "402"), 0, "4021:A", "4022:B");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        TrainingTaskDetailActivity task = openTask();
        TaskCatalogFragment catalog = (TaskCatalogFragment) task.catalogView;

        tapLater(openChapter(catalog, 0).getChildAt(1));
        Intent exam = nextIntent(task, ExamInfoActivity.class);
        assertEquals("402", exam.getStringExtra("exam_id"));
        assertEquals("2", exam.getStringExtra("type"));

        LinearLayout second = openChapter(catalog, 1);
        tapLater(second.getChildAt(0));
        // The room starts later, from main-looper work, so the test waits for it.
        waitFor(() -> shadowOf(task).peekNextStartedActivity() != null);
        Intent room = nextIntent(task, CourseRoomActivity.class);
        assertEquals(501, room.getIntExtra("room_id", 0));

        tapLater(second.getChildAt(1));
        // The open practice row shows this message rather than starting a screen.
        assertEquals(task.getString(R.string.train_practice_msg), message(catalog.adapter));
    }

    private static String message(TaskListAdapter adapter) {
        // Reads the adapter's own toast view, not Robolectric's latest toast.
        return adapter.toast.messageTextView.getText().toString();
    }
}
