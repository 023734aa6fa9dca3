/*
 * Robolectric tests of the Home tab against the stub server's data: what Home shows for the first
 * organisation, where its rows lead, how picking another organisation reloads Home and the Study
 * lists, and what extras the recent training course passes to the course page. saveLog records a
 * study log so that a chosen course becomes the recent one before Home loads. openHome opens the
 * main screen from the launcher with the stored token and waits for Home's sections.
 * openRecentCourse has package access so that HomeRulesTest can reuse it.
 */
package com.teltevex.hrss.student.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.module.course.CourseDetailPageActivity;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.module.study.base.BaseStudyListFragment;
import com.teltevex.hrss.student.module.traincampdetail.TrainingDetailActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;

public class HomeJobTest extends StubServerTest {

    @Test
    public void homeShowsTheFirstOrganisationUserTrainingsRecentCourseAndComingExam() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        // A study log for course 301 under training 101 of type 1, saved before Home opens, so
        // Home picks it as the recent course.
        saveLog(token, "301", "3011", "101", "1", 60, 600, 60); // course 301 is the recent one
        HomeFragment home = openHome();
        // Each row gets a tag once its data is bound, so tags on the recent row and the second
        // training row, together with a visible exam section, mean every section has loaded.
        waitFor(() -> home.layoutRecentStudy.getTag() != null && home.layoutTrainingTwo.getTag() != null
                && home.layoutComingExam.getVisibility() == View.VISIBLE);
        assertEquals("示范职业技能培训学校", home.tvSelectedOrg.getText().toString());
        // Home saves the selected organisation's id under the "organ" key.
        assertEquals("org-1", PrefsCache.getInstance().getString("organ"));
        assertTrue(UserInfoCache.getInstance().isRealNameVerified());
        assertEquals("电工基础", home.layoutRecentStudy.titleView.getText().toString());
        assertEquals("电路的组成", home.layoutRecentStudy.statusView.getText().toString());
        assertEquals("电工上岗培训班", home.layoutTrainingOne.nameView.getText().toString());
        assertEquals("高压电工进阶班", home.layoutTrainingTwo.nameView.getText().toString());
        assertEquals(View.VISIBLE, home.layoutComingExam.getVisibility());
        assertEquals("电工上岗考试", home.tvExamTitle.getText().toString());

        MainActivity main = (MainActivity) home.getActivity();
        home.layoutTrainingOne.performClick();
        Intent training = nextIntent(main, TrainingDetailActivity.class);
        assertEquals("101", training.getStringExtra("detailId"));
        // Idles the main looper so work posted by the first tap finishes before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        home.layoutComingExam.performClick();
        Intent exam = nextIntent(main, ExamInfoActivity.class);
        assertEquals("101", exam.getStringExtra("bussiness_id"));
        assertEquals("401", exam.getStringExtra("exam_id"));
        assertEquals("1", exam.getStringExtra("type"));
    }

    @Test
    public void pickingAnotherOrganisationReloadsHomeAndTheStudyLists() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        HomeFragment home = openHome();
        MainActivity main = (MainActivity) home.getActivity();
        // The Study tab is opened first so its list fragments exist and hold the first
        // organisation's two tasks before the switch.
        main.findViewById(R.id.tab_study_plan).performClick();
        waitFor(() -> main.studyFragment.fragments != null);
        BaseStudyListFragment tasks = main.studyFragment.fragments.get(0);
        waitFor(() -> tasks.adapter.getData().size() == 2);
        main.findViewById(R.id.tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the organisation popup and picks its second entry.
        home.tvSelectedOrg.performClick();
        ListView orgs = home.orgPopWindow.getContentView().findViewById(R.id.tab_list);
        shadowOf(orgs).performItemClick(1);
        // The switch reloads Home: training one changes, prefs take org-2 and branch-2, and the
        // coming exam disappears.
        waitFor(() -> "焊工技能提升班".equals(home.layoutTrainingOne.nameView.getText().toString()));
        assertEquals("城市技工培训中心", home.tvSelectedOrg.getText().toString());
        assertEquals("org-2", PrefsCache.getInstance().getString("organ"));
        assertEquals("branch-2", PrefsCache.getInstance().getString("organ_branch"));
        waitFor(() -> home.layoutComingExam.getVisibility() == View.GONE);
        // Study lists that were already loaded reload too: tasks goes empty and trainings holds
        // only training 104.
        waitFor(() -> tasks.emptyView != null && tasks.emptyView.getVisibility() == View.VISIBLE);
        BaseStudyListFragment trainings = main.studyFragment.fragments.get(1);
        waitFor(() -> trainings.adapter.getData().size() == 1);
        assertEquals("104", ((HomeTrainingBean.TrainingBean) trainings.adapter.getData().get(0)).getId());
        // The third top selector item opens the assessments list, which is also empty for the
        // second organisation.
        main.studyFragment.topSelector.itemViews.get(2).performClick();
        BaseStudyListFragment assessments = main.studyFragment.fragments.get(2);
        waitFor(() -> assessments.emptyView != null && assessments.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theRecentTrainingCourseOpensTheCoursePageWithTheTrainingsRules() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        saveLog(token, "301", "3011", "101", "1", 60, 600, 60); // course 301 is the recent one
        HomeFragment home = openHome();
        MainActivity main = (MainActivity) home.getActivity();
        Intent course = openRecentCourse(home);
        assertEquals("301", course.getStringExtra("courseId"));
        assertEquals("101", course.getStringExtra("trainId"));
        assertEquals("1", course.getStringExtra("taskType"));
        // The course page receives the training's alert rules: alerts switched on, the tip text
        // and an alertTime of 10.
        assertEquals(1, course.getIntExtra("isAlertWindow", 0));
        assertEquals("请专心学习", course.getStringExtra("alertWindowTip"));
        assertEquals(10, course.getIntExtra("alertTime", 0));

        // Coming back with result 2 moves the main screen to the Study tab.
        shadowOf(main).receiveResult(course, 2, null);
        waitFor(() -> main.studyFragment != null && main.studyFragment.isVisible());
    }

    /** Taps the recent course once Home shows it; the intent of the course page it opens. */
    static Intent openRecentCourse(HomeFragment home) {
        waitFor(() -> home.layoutRecentStudy.getTag() != null);
        home.layoutRecentStudy.performClick();
        // peek waits without taking the intent, so nextIntent can still check it.
        waitFor(() -> shadowOf(home.getActivity()).peekNextStartedActivity() != null);
        return nextIntent(home.getActivity(), CourseDetailPageActivity.class);
    }

    /** Opens the app from the launcher with the stored token and waits for Home's sections. */
    private HomeFragment openHome() {
        HomeFragment home = openMain().homeFragment;
        // Training one's tag and a visible exam section mark Home as loaded for the first
        // organisation.
        waitFor(() -> home.layoutTrainingOne.getTag() != null && home.layoutComingExam.getVisibility() == View.VISIBLE);
        return home;
    }
}
