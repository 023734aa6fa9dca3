package com.teltevex.hrss.student.module.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ClickThrottle;
import app.study.evaluation.EvaluationListFragment;
import app.study.exam.ExamListFragment;
import app.study.task.StudyTaskFragment;
import app.study.training.TrainingListFragment;
import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import butterknife.internal.DebouncingOnClickListener;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.home.HomeFragment;
import com.teltevex.hrss.student.module.login.StartPageActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.module.study.base.BaseStudyListFragment;
import com.teltevex.hrss.student.module.traincampdetail.TrainingDetailActivity;
import com.teltevex.hrss.student.module.traintaskdetail.TrainingTaskDetailActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StudyJobTest extends StubServerTest {

    /**
     * The app's caches, ButterKnife's click debounce and the Study pages are singletons kept from
     * one test to the next in the same class loader: cleared before and after each test.
     */
    @Before
    @After
    public void resetSingletons() throws Exception {
        PrefsCache.instance = null;
        UserInfoCache.getInstance().setUserInfo(null);
        UserInfoCache.getInstance().setLoggedIn(false);
        // The debounce is re-enabled by a message that is lost when a test ends before it runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        for (Fragment page : new Fragment[]{StudyTaskFragment.getInstance(), TrainingListFragment.getInstance(),
                EvaluationListFragment.getInstance(), ExamListFragment.getInstance()}) {
            if (page.isAdded()) {
                page.getParentFragmentManager().beginTransaction().remove(page).commitNowAllowingStateLoss();
            }
        }
    }

    @Test
    public void viewMoreLeadsToTheTrainingsWhoseRowsOpenTheDetailUnlessExpired() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        MainActivity main = next(open(StartPageActivity.class, null).get(), MainActivity.class);
        HomeFragment home = main.homeFragment;
        waitFor(() -> home.layoutTrainingOne.getTag() != null);
        home.trainingHeader.performClick();
        waitFor(() -> main.studyFragment != null && main.studyFragment.isVisible());
        main.studyFragment.topSelector.itemViews.get(1).performClick();
        BaseStudyListFragment trainings = main.studyFragment.fragments.get(1);
        waitFor(() -> trainings.adapter.getData().size() == 3);

        tapRow(trainings, 2);
        assertEquals(main.getString(R.string.exipred_project), toastText());
        tapRow(trainings, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("detailId"));
        assertEquals("1", detail.getStringExtra("study_type"));
    }

    @Test
    public void theStudyTabListsTheTasksAndARowOpensTheTaskDetail() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        MainActivity main = openStudy();
        BaseStudyListFragment tasks = main.studyFragment.fragments.get(0);
        waitFor(() -> tasks.adapter.getData().size() == 2);
        assertEquals("安全生产学习任务", rowText(tasks, 0, R.id.tv_title));

        tapRow(tasks, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainingTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202", detail.getStringExtra("detailId"));
    }

    @Test
    public void theExamsTabListsTheUsersExamsAndARowOpensTheExamInfo() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        MainActivity main = openStudy();
        main.studyFragment.topSelector.itemViews.get(3).performClick();
        BaseStudyListFragment exams = main.studyFragment.fragments.get(3);
        waitFor(() -> exams.adapter.getData().size() == 2);

        tapRow(exams, 1);
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(ExamInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("201", info.getStringExtra("bussiness_id"));
        assertEquals("402", info.getStringExtra("exam_id"));
        assertEquals("2", info.getStringExtra("type"));
    }

    /** From the launcher with the stored token to the Study tab. */
    private MainActivity openStudy() {
        MainActivity main = next(open(StartPageActivity.class, null).get(), MainActivity.class);
        main.findViewById(R.id.tab_study_plan).performClick();
        waitFor(() -> main.studyFragment != null && main.studyFragment.fragments != null);
        return main;
    }

    private static RecyclerView.ViewHolder row(BaseStudyListFragment page, int position) {
        RecyclerView list = page.rvList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String rowText(BaseStudyListFragment page, int position, int id) {
        return ((TextView) row(page, position).itemView.findViewById(id)).getText().toString();
    }

    /** A tap on a row, a second or more after the tap before (the list drops quicker ones). */
    private static void tapRow(BaseStudyListFragment page, int position) {
        ClickThrottle.lastCallTime = 0;
        row(page, position).itemView.performClick();
    }

    /** The app's toasts carry their text in a custom view. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.content)).getText().toString();
    }
}
