/*
 * Shows the paged list of study tasks inside the shared study-list fragment base. loadData resets
 * pageIndex to 1 for a refresh or advances it for the next page. It records the mode in
 * showEmptyOnError and asks the presenter for that page. showData later reads the same flag to
 * replace the list, show the empty view, or append rows, and then updates the load-more state from
 * isIsLastPage. Tapping a row opens the task detail screen unless the task has expired.
 */
package app.study.task;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.StudyTaskListBean;
import com.teltevex.hrss.student.bean.TaskListBean;
import com.teltevex.hrss.student.module.study.base.BaseStudyListFragment;
import com.teltevex.hrss.student.module.traintaskdetail.TrainingTaskDetailActivity;

import app.common.util.ToastUtil;

import java.lang.ref.SoftReference;

/**
 * 学习任务
 */
@SuppressLint("NonConstantResourceId")
public class StudyTaskFragment extends BaseStudyListFragment {
    /**
     * Holds one fragment, built when the holder class is first loaded. The soft reference lets the
     * garbage collector clear it under memory pressure.
     */
    public static class InstanceHolder {

        public static final SoftReference<StudyTaskFragment> INSTANCE = new SoftReference<>(new StudyTaskFragment());

        public static SoftReference getReference() {
            return INSTANCE;
        }

    }

    public static StudyTaskFragment getInstance() {

        StudyTaskFragment fragment = (StudyTaskFragment) InstanceHolder.getReference().get();
        // If the cached fragment was cleared, a new one is returned but not stored back, so each
        // such call builds its own instance.
        return fragment != null ? fragment : new StudyTaskFragment();
    }

    @Override
    public TaskListAdapter createAdapter() {
        return new TaskListAdapter(null);
    }

    @Override
    public void showData(BaseBean baseBean) {
        StudyTaskListBean taskListBean = (StudyTaskListBean) baseBean.getData();
        // Load-more stays enabled only while the server reports more pages. The next call keeps it
        // from firing when a short first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(!taskListBean.isIsLastPage());
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // true means a fresh first page: it replaces the list or shows the empty view. false means
        // a following page, which goes through adapter.addData.
        if (showEmptyOnError) {
            swipeRefreshLayout.setRefreshing(false);
            if (taskListBean.getList() != null && taskListBean.getList().size() > 0) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                rvList.setVisibility(View.VISIBLE);
                adapter.setNewInstance(taskListBean.getList());
            } else {
                // 显示空页面
                if (emptyView == null) {
                    // viewEmpty is inflated only the first time. After that, the kept emptyView is
                    // made visible again.
                    emptyView = viewEmpty.inflate();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                rvList.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(taskListBean.getList());
        }
        // loadMoreEnd marks the list as finished, while loadMoreComplete readies load-more for
        // another page.
        if (taskListBean.isIsLastPage()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        hideLoading();

    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row comes from the adapter's current data by position, so the cast relies on this
        // adapter holding TaskListBean items.
        TaskListBean item = (TaskListBean) adapter.getData().get(position);
        if (item.isExpired()) {
            ToastUtil.showLongToast(getString(R.string.exipred_project));
        } else {
            TrainingTaskDetailActivity.start(getActivity(), item.getId() + "");
        }
    }

    @Override
    public void loadData(boolean eraseData) {
        this.showEmptyOnError = eraseData;
        if (eraseData) {
            // Example: with pages 1 and 2 loaded, loadData(true) sets pageIndex back to 1, while
            // loadData(false) makes it 3.
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // The page number is sent as a String, and the refresh flag goes to the presenter as well.
        presenter.loadTasks(query, pageIndex+"",showEmptyOnError);

    }
}
