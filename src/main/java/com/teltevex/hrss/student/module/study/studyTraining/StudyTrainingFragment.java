/*
 * Shows a paged, searchable list of trainings in a RecyclerView, with pull-to-refresh and
 * load-more at the bottom, and opens the detail screen on a tap. initData, searchTraining and a
 * refresh reset page to 1 and ask StudyTrainingPresenter for that page; the scroll listener asks
 * for the next page. Results come back through onTrainingListSuccess, which replaces or extends
 * trainingList, advances page and switches between the list and an empty view inflated from a
 * ViewStub. onTrainingListFailed shows the empty view.
 */
package com.teltevex.hrss.student.module.study.studyTraining;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.bean.HomeTrainingBean.TrainingBean;
import com.teltevex.hrss.student.module.traindetail.TrainingDetailActivity;

import app.shared.student.core.base.ui.BaseFragment;
import app.shared.student.core.feature.study.training.StudyTrainingAdapter;
import app.shared.student.core.feature.study.training.StudyTrainingPresenter;
import app.shared.student.core.feature.study.training.StudyTrainingView;
import app.shared.student.core.util.ToastUtil;

import ui.dialog.loading.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class StudyTrainingFragment extends BaseFragment implements StudyTrainingView {
    @BindView(R.id.viewEmpty)
    public ViewStub viewEmpty;
    @BindView(R.id.rv_training)
    public RecyclerView rvTraining;
    @BindView(R.id.layoutRefresh)
    public SwipeRefreshLayout layoutRefresh;
    /**
     * Current search text; it is sent with every page request, load-more included, so later pages
     * stay within the same search.
     */
    public String keyword = "";
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh, search and initData, and
     * grows by one after each success that is not an empty first page.
     */
    public int page = 1;
    public StudyTrainingAdapter adapter;
    public List<TrainingBean> trainingList = new ArrayList<>();
    public StudyTrainingPresenter presenter;
    /**
     * Total item count from the latest response; load-more stops once trainingList reaches it, or
     * when it is 0.
     */
    public int total;
    /**
     * True while a load-more request is waiting for its response.
     */
    private boolean loadingMore;
    /**
     * Null until the ViewStub is first inflated. A ViewStub can be inflated only once, so later
     * calls just toggle this view's visibility.
     */
    public View emptyView;

    public static StudyTrainingFragment getInstance() {
        return StudyTrainingFragment.Holder.get();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        presenter = new StudyTrainingPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTraining.setLayoutManager(layoutManager);
        // The click callback casts the adapter's item to TrainingBean and opens the detail screen
        // with its id.
        adapter = new StudyTrainingAdapter(getActivity(), (view, position, dataList) -> {
            //调到课程详情
            TrainingBean trainingBean = (TrainingBean) dataList.get(position);
            TrainingDetailActivity.launch(getActivity(), trainingBean.getId());
        });
        rvTraining.setAdapter(adapter);

        layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    // A refresh always reloads from the first page; the success handler then
                    // clears the old rows.
                    page = 1;
                    presenter.loadTrainingList(keyword, page);
                }
            }
        });

        //添加滑动监听事件
        rvTraining.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Vertical delta of the latest scroll event, kept so the idle-state check knows the
            // user was moving down.
            public int lastDy;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when no load-more is pending, the list cannot scroll further down, the
                // last movement was downward and scrolling has stopped.
                if (!loadingMore && !rvTraining.canScrollVertically(1) && lastDy > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    synchronized (this) {
                        // Example with total 25 and 10 items per response: after pages 1 and 2 the
                        // list holds 20, so page 3 is requested. Once it holds 25, the toast is
                        // shown and nothing more is requested.
                        if (total == 0 || trainingList.size() >= total) {
                            ToastUtil.show("暂无更多课程");
                            return;
                        }
                        // Set before the request, so later idle events are ignored until the
                        // success or failure handler clears it.
                        loadingMore = true;
                        presenter.loadTrainingList(keyword, page);
                        return;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastDy = dy;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        LoadingDialog.show(getContext());
        page = 1;
        // initData always starts over from page 1 with an empty keyword, showing the loading
        // dialog.
        keyword = "";
        presenter.loadTrainingList(keyword, page);
    }

    public void searchTraining(String keyword) {
        // presenter is created in initView, so a search made before that is dropped.
        if (presenter == null) {
            return;
        }
        LoadingDialog.show(getContext());
        this.keyword = keyword;
        page = 1;
        presenter.loadTrainingList(keyword, page);
    }

    @Override
    public int getLayoutId() {
        return 2131427498;
    }

    @Override
    public void onTrainingListSuccess(HomeTrainingBean homeTraining) {
        LoadingDialog.dismiss();
        // Cleared first, so a new load-more can start whatever this response holds.
        loadingMore = false;

        if (layoutRefresh != null) {
            layoutRefresh.setRefreshing(false);
        }
        total = homeTraining.getTotal();
        List<TrainingBean> trainingBeans = homeTraining.getList();
        if (trainingBeans != null && trainingBeans.size() != 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            rvTraining.setVisibility(View.VISIBLE);
            // On the first page the old rows are dropped before the new ones are appended, so
            // refresh and search replace the list rather than extend it.
            if (page == 1) {
                trainingList.clear();
                adapter.setData(trainingList);
            }
            for (TrainingBean trainingBean : trainingBeans) {
                trainingList.add(trainingBean);
            }

        } else {
            // An empty first page hides the list and shows the empty view, and the early return
            // leaves page at 1.
            if (page == 1) {
                rvTraining.setVisibility(View.GONE);
                if (emptyView == null) {
                    emptyView = this.viewEmpty.inflate();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // An empty later page keeps the rows already loaded visible; page still advances
            // below.
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            rvTraining.setVisibility(View.VISIBLE);
        }

        if (adapter == null) {
            adapter = new StudyTrainingAdapter(getActivity(), (view, position, dataList) -> {
                //调到课程详情
                TrainingBean trainingBean = (TrainingBean) dataList.get(position);
                TrainingDetailActivity.launch(getActivity(), trainingBean.getId());
            });
        }

        // Example: a successful page-1 response leaves page at 2, which is the value the next
        // load-more sends.
        page = page + 1;
        adapter.setData(trainingList);
    }

    @Override
    public void onTrainingListFailed(String errorMsg) {
        LoadingDialog.dismiss();
        loadingMore = false;

        if (layoutRefresh != null) {
            layoutRefresh.setRefreshing(false);
        }
        // Any failure, a failed load-more included, hides the list and shows the empty view.
        rvTraining.setVisibility(View.GONE);
        if (emptyView == null) {
            emptyView = this.viewEmpty.inflate();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    public static class Holder {
        /**
         * Created eagerly when Holder loads; every getInstance call returns this same fragment.
         */
        public static final StudyTrainingFragment instance = new StudyTrainingFragment();

        public static StudyTrainingFragment get() {
            return Holder.instance;
        }
    }
}
