package com.teltevex.hrss.student.module.traintaskdetail;

import static com.teltevex.hrss.student.module.traintaskdetail.TrainingTaskDetailJobTest.openChapter;
import static com.teltevex.hrss.student.module.traintaskdetail.TrainingTaskDetailJobTest.tap;
import static com.teltevex.hrss.student.module.traintaskdetail.TrainingTaskDetailJobTest.taskIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.LinearLayout;

import app.train.task.TaskListAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.live.CourseRoomActivity;
import com.teltevex.hrss.student.module.traintaskdetail.catalog.TaskCatalogFragment;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TaskCatalogRulesTest extends StubServerTest {

    private static final String CONDITION = "开启条件为前面的学习内容学习进度达到80%,考试及格";

    @Test
    public void lockedRowsOpenNothingAndTellTheirOpeningCondition() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        TrainingTaskDetailActivity task = open(TrainingTaskDetailActivity.class, taskIntent("201")).get();
        TaskCatalogFragment catalog = (TaskCatalogFragment) task.catalogView;
        waitFor(() -> catalog.adapter.getData().size() == 2);
        TaskListAdapter adapter = catalog.adapter;

        tap(openChapter(catalog, 0).getChildAt(1));
        assertEquals("该考试未开启," + CONDITION, message(adapter));
        LinearLayout second = openChapter(catalog, 1);
        assertEquals("该章未开启," + CONDITION, message(adapter));
        tap(second.getChildAt(0));
        assertEquals("该直播未开启," + CONDITION, message(adapter));
        tap(second.getChildAt(1));
        assertEquals("该实训未开启," + CONDITION, message(adapter));
        assertNull(shadowOf(task).getNextStartedActivity());

        adapter.gateHint = null;
        adapter.setGateCondition(2, 0, 1);
        assertEquals("该考试未开启,开启条件为前面的考试及格", adapter.buildLockedMessage(3));
    }

    @Test
    public void onceTheCourseIsStudiedAndTheExamPassedTheRestOpens() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        study(token, 3031, 1200);
        study(token, 3032, 20);
        passExam402(token);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        TrainingTaskDetailActivity task = open(TrainingTaskDetailActivity.class, taskIntent("201")).get();
        TaskCatalogFragment catalog = (TaskCatalogFragment) task.catalogView;
        waitFor(() -> catalog.adapter.getData().size() == 2);

        tap(openChapter(catalog, 0).getChildAt(1));
        Intent exam = shadowOf(task).getNextStartedActivity();
        assertEquals(ExamInfoActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("402", exam.getStringExtra("exam_id"));
        assertEquals("2", exam.getStringExtra("type"));

        LinearLayout second = openChapter(catalog, 1);
        tap(second.getChildAt(0));
        waitFor(() -> shadowOf(task).peekNextStartedActivity() != null);
        Intent room = shadowOf(task).getNextStartedActivity();
        assertEquals(CourseRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(501, room.getIntExtra("room_id", 0));

        tap(second.getChildAt(1));
        assertEquals(task.getString(R.string.train_practice_msg), message(catalog.adapter));
    }

    private void study(String token, int itemId, int seconds) throws Exception {
        JsonObject log = new JsonObject();
        log.addProperty("courseId", 303);
        log.addProperty("courseItemId", itemId);
        log.addProperty("cur", seconds);
        log.addProperty("max", seconds);
        log.addProperty("taskId", 201);
        log.addProperty("taskType", 2);
        post("course/v1/open/courseLearningLog/saveLog", log, token);
    }

    private void passExam402(String token) throws Exception {
        JsonObject join = new JsonObject();
        join.addProperty("examId", 402);
        join.addProperty("businessId", 201);
        join.addProperty("businessType", "2");
        int paper = post("exam/v1/exam/joinExam", join, token).get("data").getAsInt();
        JsonObject commit = new JsonObject();
        commit.addProperty("userPaperId", paper);
        JsonArray answers = new JsonArray();
        answers.add(answer(4021, "A"));
        answers.add(answer(4022, "B"));
        commit.add("answerList", answers);
        post("exam/v1/userPaper/commitAllPaper", commit, token);
    }

    private static JsonObject answer(int questionId, String answer) {
        JsonObject a = new JsonObject();
        a.addProperty("questionId", questionId);
        a.addProperty("answer", answer);
        return a;
    }

    private static String message(TaskListAdapter adapter) {
        return adapter.toast.messageTextView.getText().toString();
    }
}
