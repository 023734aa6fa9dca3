/*
 * Tests two rules of the Study lists. The status filter keeps its own choice for each top tab and
 * filters only that tab's list. Paging loads ten rows a page, appends the next page when the list
 * is scrolled to its end, and goes back to page one on refresh. pickFilter opens the filter popup
 * and taps an option by its adapter position. pullToRefresh calls the layout's refresh listener
 * directly, in place of the swipe.
 */
package com.teltevex.hrss.student.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.study.evaluation.EvaluationListFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.EvaluationItemBean;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.module.study.base.BaseStudyListFragment;
import com.teltevex.hrss.student.support.StubServerTest;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;

public class StudyRulesTest extends StubServerTest {

    @Test
    public void theStatusFilterKeepsAChoicePerTabAndFiltersThatTabsList() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        StudyFragment study = StudyJobTest.openStudy().studyFragment;
        study.topSelector.itemViews.get(1).performClick();
        BaseStudyListFragment trainings = study.fragments.get(1);
        waitFor(() -> trainings.adapter.getData().size() == 3);

        // Option 3 in the trainings filter is "已结束", which leaves only training 103.
        pickFilter(study, 3);
        assertEquals("已结束", study.tvStatus.getText().toString());
        waitFor(() -> trainings.adapter.getData().size() == 1);
        assertEquals("103", ((HomeTrainingBean.TrainingBean) trainings.adapter.getData().get(0)).getId());

        study.topSelector.itemViews.get(2).performClick();
        BaseStudyListFragment assessments = study.fragments.get(2);
        waitFor(() -> assessments.adapter.getData().size() == 2);
        // A tab with no choice of its own yet starts unfiltered, showing "全部".
        assertEquals("全部", study.tvStatus.getText().toString());
        pickFilter(study, 2);
        assertEquals("已过期", study.tvStatus.getText().toString());
        waitFor(() -> assessments.adapter.getData().size() == 1);
        // The remaining assessment has isValid 1, which the expired filter selects.
        assertEquals(1, ((EvaluationItemBean) assessments.adapter.getData().get(0)).getIsValid());
        // the tap reads it as the badge and the filter do: expired
        tapLater(row(assessments.rvList, 0));
        // The message is read from the fragment's own toast view rather than from lastToast.
        assertEquals(study.getString(R.string.message_invalid_eval),
                ((EvaluationListFragment) assessments).toast.messageTextView.getText().toString());

        // Going back to trainings brings back its "已结束", and assessments keeps its "已过期".
        study.topSelector.itemViews.get(1).performClick();
        assertEquals("已结束", study.tvStatus.getText().toString());
        study.topSelector.itemViews.get(2).performClick();
        assertEquals("已过期", study.tvStatus.getText().toString());
        // Assessments is the current tab here, so option 1 sets its choice to not started, and
        // that choice survives the round trip through trainings.
        pickFilter(study, 1);
        study.topSelector.itemViews.get(1).performClick();
        study.topSelector.itemViews.get(2).performClick();
        assertEquals(study.getString(R.string.study_not_started), study.tvStatus.getText().toString());
        study.topSelector.itemViews.get(3).performClick();
        assertEquals("全部", study.tvStatus.getText().toString());
        // On the exams tab the popup holds a single option.
        assertEquals(1, study.filterPopWindow.items.size());
    }

    @Test
    public void listsLoadTenAtATimeTheNextPageAtTheEndAndPageOneOnRefresh() throws Exception {
        // Adds twelve copies of the first training with ids 111 to 122. The stub then holds 15
        // trainings, which page as 10 and then 5.
        serve(data -> {
            JsonArray trainings = data.getAsJsonArray("trainings");
            for (int id = 111; id <= 122; id++) {
                JsonObject copy = trainings.get(0).getAsJsonObject().deepCopy();
                copy.addProperty("id", id);
                copy.addProperty("name", "培训班" + id);
                trainings.add(copy);
            }
        });
        logIn(ACCOUNT, PASSWORD);
        StudyFragment study = StudyJobTest.openStudy().studyFragment;
        study.topSelector.itemViews.get(1).performClick();
        BaseStudyListFragment trainings = study.fragments.get(1);
        waitFor(() -> trainings.adapter.getData().size() == 10);
        // A full first page of ten keeps load-more enabled.
        assertTrue(trainings.adapter.getLoadMoreModule().isEnableLoadMore());

        // A second on the first page, then a scroll to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Scrolling to the last row triggers loading the next page.
        trainings.rvList.scrollToPosition(trainings.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> trainings.adapter.getData().size() == 15);
        // The second page brings the other five. Since that is fewer than ten, load-more turns
        // off.
        assertEquals(2, trainings.pageIndex);
        assertFalse(trainings.adapter.getLoadMoreModule().isEnableLoadMore());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pullToRefresh(trainings.swipeRefreshLayout);
        // A refresh replaces the list with page one: ten rows again, pageIndex back to 1,
        // load-more on, and training 101 first.
        waitFor(() -> trainings.adapter.getData().size() == 10);
        assertEquals(1, trainings.pageIndex);
        assertTrue(trainings.adapter.getLoadMoreModule().isEnableLoadMore());
        assertEquals("101", ((HomeTrainingBean.TrainingBean) trainings.adapter.getData().get(0)).getId());
    }

    /** Opens the status filter and taps the option at the position. */
    private static void pickFilter(StudyFragment study, int position) {
        study.tvStatus.performClick();
        // Lets the popup show and lay out its list before the option is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = study.filterPopWindow.getContentView().findViewById(R.id.tab_list);
        // The option must already be laid out, or findViewHolderForAdapterPosition returns null.
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** What the swipe gesture ends in: the refresh layout calls its listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set showing first, as a real pull leaves it, before the listener runs.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
