/*
 * Shows the paged home training list inside the shared study-list fragment base. loadData sets
 * showEmptyOnError and pageIndex, then asks the presenter for that page. When the page arrives,
 * showData replaces the list or shows the empty view for a refresh, or appends rows for a later
 * page. It then updates the load-more state from isLastPage. Tapping a row opens the training
 * detail screen unless the training has expired.
 */
package app.study.training;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.module.study.base.BaseStudyListFragment;
import com.teltevex.hrss.student.module.traincampdetail.TrainingDetailActivity;

import app.common.util.ToastUtil;

import java.lang.ref.SoftReference;

/**
 * 首页培训列表Fragment
 * 继承自BaseStudyListFragment，自动获得SwipeRefreshLayout和RecyclerView
 */
@SuppressLint("NonConstantResourceId")
public class TrainingListFragment extends BaseStudyListFragment {


    /**
     * Built once, when the holder class is first used. It keeps the fragment only softly, so the
     * garbage collector may clear it under memory pressure.
     */
    public static class InstanceHolder {

        public static final SoftReference<TrainingListFragment> INSTANCE = new SoftReference<>(new TrainingListFragment());

        public static SoftReference getReference() {
            return INSTANCE;
        }

    }

    public static TrainingListFragment getInstance() {

        TrainingListFragment fragment = (TrainingListFragment) InstanceHolder.getReference().get();
        // A cleared reference yields a new fragment that is not saved back into the holder.
        return fragment != null ? fragment : new TrainingListFragment();
    }


    @Override
    public TrainingListAdapter createAdapter() {
        // Starts with no data; rows arrive through showData.
        return new TrainingListAdapter(null);
    }

    @Override
    public void showData(BaseBean baseBean) {
        HomeTrainingBean trainingListBean = (HomeTrainingBean) baseBean.getData();
        // Load-more is enabled only while more pages remain. The next call keeps it from
        // triggering just because a short first page leaves the screen unfilled.
        adapter.getLoadMoreModule().setEnableLoadMore(!trainingListBean.isLastPage());
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // showEmptyOnError is set by loadData: true for a fresh first page, which replaces the
        // list, and false for a following page, which goes through adapter.addData.
        if (showEmptyOnError) {
            swipeRefreshLayout.setRefreshing(false);
            if (trainingListBean.getList() != null && trainingListBean.getList().size() > 0) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                rvList.setVisibility(View.VISIBLE);
                adapter.setNewInstance(trainingListBean.getList());
            } else {
                // 显示空页面
                if (emptyView == null) {
                    // viewEmpty is inflated only once. Later empty refreshes reuse emptyView by
                    // making it visible.
                    emptyView = viewEmpty.inflate();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                rvList.setVisibility(View.GONE);
            }
        } else {
            // A later page with a null list appends nothing but still updates the load-more state
            // below.
            if (trainingListBean.getList() != null) {
                adapter.addData(trainingListBean.getList());
            }
        }
        // The same isLastPage flag chooses between loadMoreEnd() and loadMoreComplete().
        if (trainingListBean.isLastPage()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        hideLoading();

    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped row is read from the adapter's current data, so the position must index the
        // list that adapter holds.
        HomeTrainingBean.TrainingBean item = (HomeTrainingBean.TrainingBean) adapter.getData().get(position);
        if (item.isExpired()) {
            ToastUtil.showLongToast(getString(R.string.exipred_project));
        } else {
            TrainingDetailActivity.startWithStudyType(getActivity(), item.getId(), "1");
        }
    }

    /**
     * 加载培训列表数据
     */
    @Override
    public void loadData(boolean eraseData) {
        this.showEmptyOnError = eraseData;
        if (eraseData) {
            // Example: with pages 1 to 3 loaded, loadData(false) requests page 4, while
            // loadData(true) restarts at page 1.
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Unlike the task list, the page index goes to the presenter as an int, and the refresh
        // flag is not passed along.
        presenter.loadHomeTraining(query,pageIndex);

    }

}
