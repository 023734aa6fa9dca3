/*
 * Walks from Home and the Study tab into the lists of trainings, tasks and exams, and checks which
 * activity a row opens and with which extras. StudyFragment keeps one list fragment for each top
 * selector item. The tests pair the itemViews index with the fragments index: 0 for tasks, 1 for
 * trainings and 3 for exams. Rows are tapped with tapLater and the resulting intent is read with
 * nextIntent. openStudy is also used by StudyRulesTest.
 */
package com.teltevex.hrss.student.module.study;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.user.cache.PrefsCache;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.home.HomeFragment;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.module.study.base.BaseStudyListFragment;
import com.teltevex.hrss.student.module.traincampdetail.TrainingDetailActivity;
import com.teltevex.hrss.student.module.traintaskdetail.TrainingTaskDetailActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;

public class StudyJobTest extends StubServerTest {

    @Test
    public void viewMoreLeadsToTheTrainingsWhoseRowsOpenTheDetailUnlessExpired() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        MainActivity main = openMain();
        HomeFragment home = main.homeFragment;
        // The tag on Home's first training row is the test's sign that Home's trainings have
        // loaded, so the header has something to lead to.
        waitFor(() -> home.layoutTrainingOne.getTag() != null);
        // Tapping the training header switches Main to the Study tab.
        home.trainingHeader.performClick();
        waitFor(() -> main.studyFragment != null && main.studyFragment.isVisible());
        main.studyFragment.topSelector.itemViews.get(1).performClick();
        BaseStudyListFragment trainings = main.studyFragment.fragments.get(1);
        // The stub serves three trainings.
        waitFor(() -> trainings.adapter.getData().size() == 3);

        // The third training is expired, so tapping it only shows a toast and opens nothing.
        tapLater(row(trainings.rvList, 2));
        assertEquals(main.getString(R.string.exipred_project), lastToast());
        tapLater(row(trainings.rvList, 0));
        Intent detail = nextIntent(main, TrainingDetailActivity.class);
        // The extras are strings even for numeric ids; a training row opens with study_type "1".
        assertEquals("101", detail.getStringExtra("detailId"));
        assertEquals("1", detail.getStringExtra("study_type"));
    }

    @Test
    public void theStudyTabListsTheTasksAndARowOpensTheTaskDetail() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        MainActivity main = openStudy();
        BaseStudyListFragment tasks = main.studyFragment.fragments.get(0);
        waitFor(() -> tasks.adapter.getData().size() == 2);
        // The first task's title comes from the stub data.
        assertEquals("安全生产学习任务", ((TextView) row(tasks.rvList, 0).findViewById(R.id.tv_title)).getText().toString());

        tapLater(row(tasks.rvList, 1));
        Intent detail = nextIntent(main, TrainingTaskDetailActivity.class);
        assertEquals("202", detail.getStringExtra("detailId"));
    }

    @Test
    public void theExamsTabListsTheUsersExamsAndARowOpensTheExamInfo() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        MainActivity main = openStudy();
        main.studyFragment.topSelector.itemViews.get(3).performClick();
        BaseStudyListFragment exams = main.studyFragment.fragments.get(3);
        waitFor(() -> exams.adapter.getData().size() == 2);

        tapLater(row(exams.rvList, 1));
        Intent info = nextIntent(main, ExamInfoActivity.class);
        // An exam row passes the business id, the exam id and a type, all as strings.
        assertEquals("201", info.getStringExtra("bussiness_id"));
        assertEquals("402", info.getStringExtra("exam_id"));
        assertEquals("2", info.getStringExtra("type"));
    }

    /** From the launcher with the stored token to the Study tab. */
    static MainActivity openStudy() {
        MainActivity main = openMain();
        // Home has chosen the organisation (the lists' header) before the user turns to Study.
        waitFor(() -> !PrefsCache.getInstance().getString("organ").isEmpty());
        main.findViewById(R.id.tab_study_plan).performClick();
        // fragments is filled only after the Study tab has been created, so the test waits until
        // it is non-null before any caller indexes it.
        waitFor(() -> main.studyFragment != null && main.studyFragment.fragments != null);
        return main;
    }
}
