package com.teltevex.hrss.student.module.study;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.study.evaluation.EvaluationListFragment;
import app.study.exam.ExamListFragment;
import app.study.task.StudyTaskFragment;
import app.study.training.TrainingListFragment;
import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.EvaluationItemBean;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.module.login.StartPageActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.module.study.base.BaseStudyListFragment;
import com.teltevex.hrss.student.support.StubServerTest;

import java.io.IOException;
import java.time.Duration;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stub.server.StubServer;

public class StudyRulesTest extends StubServerTest {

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
    public void theStatusFilterKeepsAChoicePerTabAndFiltersThatTabsList() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        StudyFragment study = openStudy();
        study.topSelector.itemViews.get(1).performClick();
        BaseStudyListFragment trainings = study.fragments.get(1);
        waitFor(() -> trainings.adapter.getData().size() == 3);

        pickFilter(study, 3);
        assertEquals("已结束", study.tvStatus.getText().toString());
        waitFor(() -> trainings.adapter.getData().size() == 1);
        assertEquals("103", ((HomeTrainingBean.TrainingBean) trainings.adapter.getData().get(0)).getId());

        study.topSelector.itemViews.get(2).performClick();
        BaseStudyListFragment assessments = study.fragments.get(2);
        waitFor(() -> assessments.adapter.getData().size() == 2);
        assertEquals("全部", study.tvStatus.getText().toString());
        pickFilter(study, 2);
        assertEquals("已过期", study.tvStatus.getText().toString());
        waitFor(() -> assessments.adapter.getData().size() == 1);
        assertEquals(1, ((EvaluationItemBean) assessments.adapter.getData().get(0)).getIsValid());

        study.topSelector.itemViews.get(1).performClick();
        assertEquals("已结束", study.tvStatus.getText().toString());
        study.topSelector.itemViews.get(2).performClick();
        assertEquals("已过期", study.tvStatus.getText().toString());
        study.topSelector.itemViews.get(3).performClick();
        assertEquals("全部", study.tvStatus.getText().toString());
        assertEquals(1, study.filterPopWindow.items.size());
    }

    @Test
    public void listsLoadTenAtATimeTheNextPageAtTheEndAndPageOneOnRefresh() throws Exception {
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
        StudyFragment study = openStudy();
        study.topSelector.itemViews.get(1).performClick();
        BaseStudyListFragment trainings = study.fragments.get(1);
        waitFor(() -> trainings.adapter.getData().size() == 10);
        assertTrue(trainings.adapter.getLoadMoreModule().isEnableLoadMore());

        // A second on the first page, then a scroll to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        trainings.rvList.scrollToPosition(trainings.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> trainings.adapter.getData().size() == 15);
        assertEquals(2, trainings.pageIndex);
        assertFalse(trainings.adapter.getLoadMoreModule().isEnableLoadMore());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pullToRefresh(trainings.swipeRefreshLayout);
        waitFor(() -> trainings.adapter.getData().size() == 10);
        assertEquals(1, trainings.pageIndex);
        assertTrue(trainings.adapter.getLoadMoreModule().isEnableLoadMore());
        assertEquals("101", ((HomeTrainingBean.TrainingBean) trainings.adapter.getData().get(0)).getId());
    }

    /** From the launcher with the stored token to the Study tab. */
    private StudyFragment openStudy() {
        MainActivity main = next(open(StartPageActivity.class, null).get(), MainActivity.class);
        main.findViewById(R.id.tab_study_plan).performClick();
        waitFor(() -> main.studyFragment != null && main.studyFragment.fragments != null);
        return main.studyFragment;
    }

    /** Opens the status filter and taps the option at the position. */
    private static void pickFilter(StudyFragment study, int position) {
        study.tvStatus.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = study.filterPopWindow.getContentView().findViewById(R.id.tab_list);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** What the swipe gesture ends in: the refresh layout calls its listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Serves a copy of stubs/data.json changed by the edit in place of the plain one. */
    private void serve(Consumer<JsonObject> edit) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data.json")), UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(UTF_8));
        server.stop();
        server = StubServer.start(0, file);
        System.setProperty("stub.api", server.baseUrl());
    }
}
