/*
 * Shows the user's exams in a paged list backed by ExamListAdapter and follows the same flow as
 * the assessment list. loadData sets the page and the showEmptyOnError flag, and the presenter
 * answers through showData, which replaces or appends rows. Tapping a row opens ExamInfoActivity
 * for that exam.
 */
package app.study.exam;

import android.annotation.SuppressLint;
import android.view.View;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.MyExamListBean;
import com.teltevex.hrss.student.bean.StudyExamListBean;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.study.base.BaseStudyListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.ref.SoftReference;

/**
 * 考试列表
 */
@SuppressLint("NonConstantResourceId")
public class ExamListFragment extends BaseStudyListFragment {

    /**
     * The public no-argument constructor lets Android re-create the fragment after a process or
     * configuration change.
     */
    public ExamListFragment() {

    }

    /**
     * Returns the instance held by a soft reference, or a new one once that reference has been
     * cleared.
     */
    public static ExamListFragment getInstance() {
        ExamListFragment fragment = (ExamListFragment) InstanceHolder.getReference().get();
        return fragment != null ? fragment : new ExamListFragment();
    }

    @Override
    public ExamListAdapter createAdapter() {
        return new ExamListAdapter(null);
    }

    @Override
    public void showData(BaseBean baseBean) {
        StudyExamListBean data = (StudyExamListBean) baseBean.getData();
        adapter.getLoadMoreModule().setEnableLoadMore(!data.isIsLastPage());
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // True only for a refresh started by loadData, so the spinner is stopped and the list
        // replaced. False means a load-more page, which is appended below the existing rows.
        if (showEmptyOnError) {
            swipeRefreshLayout.setRefreshing(false);
            if (data.getList() != null && data.getList().size() > 0) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                rvList.setVisibility(View.VISIBLE);
                adapter.setNewInstance(data.getList());
            } else {
                // Inflated from the stub on the first empty result only; later empty results just
                // make it visible again.
                if (emptyView == null) {
                    emptyView = viewEmpty.inflate();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                rvList.setVisibility(View.GONE);
            }
        } else {
            adapter.addData(data.getList());
        }
        if (data.isIsLastPage()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        hideLoading();
    }


    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MyExamListBean examBean = (MyExamListBean) adapter.getData().get(position);
        if (examBean != null) {
            // Each of the three values is turned into a string by concatenation before the launch.
            ExamInfoActivity.launch(getContext(), examBean.getBussinessId() + "",
                    examBean.getExamId() + "", examBean.getSourceType() + "");
        }
    }

    @Override
    public void loadData(boolean showEmptyOnError) {
        this.showEmptyOnError = showEmptyOnError;
        if (showEmptyOnError) {
            pageIndex = 1;
        } else {
            // Incremented before the request, so the number sent is the page being requested, not
            // the last one received.
            pageIndex = pageIndex + 1;
        }
        presenter.loadExams(query, pageIndex + "", this.showEmptyOnError);
    }

    public static class InstanceHolder {
        /**
         * Holds the only cached instance. After it is cleared, getInstance returns a new, uncached
         * fragment each time.
         */
        public static final SoftReference<ExamListFragment> instance = new SoftReference<>(new ExamListFragment());

        public static SoftReference getReference() {
            return instance;
        }
    }
}
