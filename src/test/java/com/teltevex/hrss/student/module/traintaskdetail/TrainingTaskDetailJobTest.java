package com.teltevex.hrss.student.module.traintaskdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ClickThrottle;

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
        TrainingTaskDetailActivity task = open(TrainingTaskDetailActivity.class, taskIntent("201")).get();
        TaskCatalogFragment catalog = (TaskCatalogFragment) task.catalogView;
        waitFor(() -> catalog.adapter.getData().size() == 2);

        assertEquals("安全生产学习任务", task.tvTaskTitle.getText().toString());
        assertEquals("长期有效", task.tvTaskCycle.getText().toString());
        assertEquals("学习时长0.00小时", task.tvStudyTime.getText().toString());
        assertEquals("已完成0%", task.tvLearnedTime.getText().toString());
        assertTrue(((TaskBriefFragment) task.briefView).tvBrief.getText().toString().startsWith("完成安全生产基础课程"));

        LinearLayout chapter = openChapter(catalog, 0);
        tap(chapter.getChildAt(0));
        waitFor(() -> shadowOf(task).peekNextStartedActivity() != null);
        Intent course = shadowOf(task).getNextStartedActivity();
        assertEquals(CourseDetailPageActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("303", course.getStringExtra("courseId"));
        assertEquals("201", course.getStringExtra("trainId"));
        assertEquals("2", course.getStringExtra("taskType"));
    }

    /** The intent the tasks list builds (TrainingTaskDetailActivity.start2). */
    static Intent taskIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), TrainingTaskDetailActivity.class).putExtra("detailId", id);
    }

    /** Taps a chapter header of the catalog and returns the row container of its contents. */
    static LinearLayout openChapter(TaskCatalogFragment catalog, int position) {
        RecyclerView list = catalog.rvList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View chapter = list.findViewHolderForAdapterPosition(position).itemView;
        chapter.findViewById(R.id.rel).performClick();
        return chapter.findViewById(R.id.ll_items);
    }

    /** A user's tap, a while after the previous one (catalog rows ignore taps within a second). */
    static void tap(View row) {
        ClickThrottle.lastCallTime = 0;
        row.performClick();
    }
}
