/*
 * Opens task 201 from the stub server and checks its header, its brief and the first catalog row,
 * whose tap must start the course page with the task's ids. openTask and openChapter are shared
 * with TaskCatalogRulesTest. openTask waits for both chapters to load. openChapter expands one
 * chapter and returns the container whose children are its content rows in order.
 */
package com.teltevex.hrss.student.module.traintaskdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.course.CourseDetailPageActivity;
import com.teltevex.hrss.student.module.traintaskdetail.brief.TaskBriefFragment;
import com.teltevex.hrss.student.module.traintaskdetail.catalog.TaskCatalogFragment;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TrainingTaskDetailJobTest extends StubServerTest {

    @Test
    public void taskOpensWithCycleProgressBriefAndCatalogWhoseCourseRowGoesThroughTheTaskRule() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        TrainingTaskDetailActivity task = openTask();
        TaskCatalogFragment catalog = (TaskCatalogFragment) task.catalogView;

        assertEquals("安全生产学习任务", task.tvTaskTitle.getText().toString());
        assertEquals("长期有效", task.tvTaskCycle.getText().toString());
        // No learning log is saved in this test, so time and progress read zero.
        assertEquals("学习时长0.00小时", task.tvStudyTime.getText().toString());
        assertEquals("已完成0%", task.tvLearnedTime.getText().toString());
        assertTrue(((TaskBriefFragment) task.briefView).tvBrief.getText().toString().startsWith("完成安全生产基础课程"));

        LinearLayout chapter = openChapter(catalog, 0);
        // tapLater first clears the row-click throttle that catalogs use to drop quick taps.
        tapLater(chapter.getChildAt(0));
        // The start comes from later main-looper work, so the test waits for it.
        waitFor(() -> shadowOf(task).peekNextStartedActivity() != null);
        Intent course = nextIntent(task, CourseDetailPageActivity.class);
        assertEquals("303", course.getStringExtra("courseId"));
        assertEquals("201", course.getStringExtra("trainId"));
        // Tasks carry taskType 2 where trainings carry 1.
        assertEquals("2", course.getStringExtra("taskType"));
    }

    /** Task 201 as the tasks list opens it (TrainingTaskDetailActivity.start), once its two chapters have loaded. */
    static TrainingTaskDetailActivity openTask() {
        // Unlike the training intent, only detailId is set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainingTaskDetailActivity.class).putExtra("detailId", "201");
        TrainingTaskDetailActivity task = open(TrainingTaskDetailActivity.class, intent).get();
        waitFor(() -> ((TaskCatalogFragment) task.catalogView).adapter.getData().size() == 2);
        return task;
    }

    /** Taps a chapter header of the catalog and returns the row container of its contents. */
    static LinearLayout openChapter(TaskCatalogFragment catalog, int position) {
        View chapter = row(catalog.rvList, position);
        // Tapping the header's rel view expands the chapter; the rows are then read from ll_items
        // of the same row view.
        chapter.findViewById(R.id.rel).performClick();
        return chapter.findViewById(R.id.ll_items);
    }
}
