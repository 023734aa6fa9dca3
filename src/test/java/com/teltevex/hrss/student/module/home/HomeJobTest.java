package com.teltevex.hrss.student.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.study.evaluation.EvaluationListFragment;
import app.study.exam.ExamListFragment;
import app.study.task.StudyTaskFragment;
import app.study.training.TrainingListFragment;
import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.module.course.CourseDetailPageActivity;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.login.StartPageActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.module.study.base.BaseStudyListFragment;
import com.teltevex.hrss.student.module.traincampdetail.TrainingDetailActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HomeJobTest extends StubServerTest {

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
    public void homeShowsTheFirstOrganisationUserTrainingsRecentCourseAndComingExam() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        study(token, "301", "3011", "101", "1");
        HomeFragment home = openHome();
        waitFor(() -> home.layoutRecentStudy.getTag() != null);
        assertEquals("示范职业技能培训学校", home.tvSelectedOrg.getText().toString());
        assertEquals("org-1", PrefsCache.getInstance().getString("organ"));
        assertTrue(UserInfoCache.getInstance().isLoggedIn());
        assertEquals("电工基础", home.layoutRecentStudy.titleView.getText().toString());
        assertEquals("电路的组成", home.layoutRecentStudy.statusView.getText().toString());
        assertEquals("电工上岗培训班", home.layoutTrainingOne.nameView.getText().toString());
        assertEquals("高压电工进阶班", home.layoutTrainingTwo.nameView.getText().toString());
        assertEquals(View.VISIBLE, home.layoutComingExam.getVisibility());
        assertEquals("电工上岗考试", home.tvExamTitle.getText().toString());

        MainActivity main = (MainActivity) home.getActivity();
        home.layoutTrainingOne.performClick();
        Intent training = shadowOf(main).getNextStartedActivity();
        assertEquals(TrainingDetailActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("101", training.getStringExtra("detailId"));
        shadowOf(Looper.getMainLooper()).idle();
        home.layoutComingExam.performClick();
        Intent exam = shadowOf(main).getNextStartedActivity();
        assertEquals(ExamInfoActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("101", exam.getStringExtra("bussiness_id"));
        assertEquals("401", exam.getStringExtra("exam_id"));
        assertEquals("1", exam.getStringExtra("type"));
    }

    @Test
    public void pickingAnotherOrganisationReloadsHomeAndTheStudyLists() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        HomeFragment home = openHome();
        MainActivity main = (MainActivity) home.getActivity();
        main.findViewById(R.id.tab_study_plan).performClick();
        waitFor(() -> main.studyFragment.fragments != null);
        BaseStudyListFragment tasks = main.studyFragment.fragments.get(0);
        waitFor(() -> tasks.adapter.getData().size() == 2);
        main.findViewById(R.id.tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.tvSelectedOrg.performClick();
        ListView orgs = home.orgPopWindow.getContentView().findViewById(R.id.tab_list);
        shadowOf(orgs).performItemClick(1);
        waitFor(() -> "焊工技能提升班".equals(home.layoutTrainingOne.nameView.getText().toString()));
        assertEquals("城市技工培训中心", home.tvSelectedOrg.getText().toString());
        assertEquals("org-2", PrefsCache.getInstance().getString("organ"));
        assertEquals("branch-2", PrefsCache.getInstance().getString("organ_branch"));
        assertEquals(View.GONE, home.layoutComingExam.getVisibility());
        waitFor(() -> tasks.emptyView != null && tasks.emptyView.getVisibility() == View.VISIBLE);
        BaseStudyListFragment trainings = main.studyFragment.fragments.get(1);
        waitFor(() -> trainings.adapter.getData().size() == 1);
        assertEquals("104", ((HomeTrainingBean.TrainingBean) trainings.adapter.getData().get(0)).getId());
    }

    @Test
    public void theRecentTrainingCourseOpensTheCoursePageWithTheTrainingsRules() throws Exception {
        String token = logIn(ACCOUNT, PASSWORD);
        study(token, "301", "3011", "101", "1");
        HomeFragment home = openHome();
        MainActivity main = (MainActivity) home.getActivity();
        waitFor(() -> home.layoutRecentStudy.getTag() != null);
        home.layoutRecentStudy.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailPageActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("301", course.getStringExtra("courseId"));
        assertEquals("101", course.getStringExtra("trainId"));
        assertEquals("1", course.getStringExtra("taskType"));
        assertEquals(1, course.getIntExtra("isAlertWindow", 0));
        assertEquals("请专心学习", course.getStringExtra("alertWindowTip"));
        assertEquals(10, course.getIntExtra("alertTime", 0));

        // Coming back with result 2 moves the main screen to the Study tab.
        shadowOf(main).receiveResult(course, 2, null);
        waitFor(() -> main.studyFragment != null && main.studyFragment.isVisible());
    }

    /** Opens the app from the launcher with the stored token and waits for Home's sections. */
    private HomeFragment openHome() {
        MainActivity main = next(open(StartPageActivity.class, null).get(), MainActivity.class);
        HomeFragment home = main.homeFragment;
        waitFor(() -> home.layoutTrainingOne.getTag() != null && home.layoutComingExam.getVisibility() == View.VISIBLE);
        return home;
    }

    /** Stores a learning log as the course page does, which makes the course the recent one. */
    private void study(String token, String courseId, String itemId, String ownerId, String taskType) throws Exception {
        JsonObject log = new JsonObject();
        log.addProperty("courseId", courseId);
        log.addProperty("courseItemId", itemId);
        log.addProperty("taskId", ownerId);
        log.addProperty("taskType", taskType);
        log.addProperty("cur", "60");
        log.addProperty("max", "600");
        log.addProperty("pollingTime", "60");
        post("course/v1/open/courseLearningLog/saveLog", log, token);
    }
}
