/*
 * Shared base for the study list pages. It wires a RecyclerView with a subclass-made adapter,
 * pull-to-refresh, load-more and throttled item clicks. It reloads when a ChangeMechanismEvent or
 * a RefreshStudyFragmentEvent arrives on the event bus. search, lazyLoad and reload show the
 * loading dialog before calling loadData(true); pull-to-refresh calls it without the dialog, and
 * load-more calls loadData(false). showError and hideLoading dismiss the dialog. The bus
 * subscription starts in initData and ends in onDestroyView.
 */
package com.teltevex.hrss.student.module.study.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.event.ChangeMechanismEvent;
import com.teltevex.hrss.student.bean.event.RefreshStudyFragmentEvent;

import app.study.presenter.StudyListPresenter;
import app.study.presenter.StudyListView;
import app.common.util.ClickThrottle;
import app.common.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.net.LoadingDialogHelper;
import app.fragment.LazyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public abstract class BaseStudyListFragment extends LazyFragment<StudyListPresenter> implements StudyListView {

    public BaseQuickAdapter adapter;
    /**
     * Page number for the next fetch, starting at 1; search puts it back to 1, and nothing in this
     * class advances it.
     */
    public int pageIndex = 1;
    /**
     * When true, an error also stops the refresh indicator and replaces the list with the empty
     * view; while false, an error only shows a toast.
     */
    public boolean showEmptyOnError = false;
    public View emptyView;

    /**
     * Filter key set through search; the popup's all entry passes an empty string.
     */
    public String query = "";

    public void search(String query) {
        showLoading();
        this.query = query;
        // The page resets so that a new filter starts from the first page.
        pageIndex = 1;
        loadData(true);
    }

    public abstract BaseQuickAdapter createAdapter();

    public abstract void loadData(boolean isRefresh);

    public abstract void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position);

    public void showLoading() {
        LoadingDialogHelper.showLoading(getContext());
    }

    @Override
    public void showError(String message) {
        LoadingDialogHelper.dismissLoading();
        ToastUtil.showShortToast(message);
        if (showEmptyOnError) {
            swipeRefreshLayout.setRefreshing(false);
            rvList.setVisibility(View.GONE);
            if (emptyView == null) {
                // A ViewStub can be inflated only once, so the inflated view is kept and later
                // errors just make it visible again.
                emptyView = viewEmpty.inflate();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    @BindView(R.id.view_empty)
    public ViewStub viewEmpty;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check covers initData
        // running again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        adapter = createAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        // Load-more is the only call here that passes false to loadData.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The lock is the refresh listener object itself, so it only serializes calls made
                // through this listener.
                synchronized (this) {
                    loadData(true);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // ClickThrottle drops taps that arrive before its interval has passed, so a quick
                // double tap opens one item.
                if (ClickThrottle.isIntervalElapsed()) {
                    onItemClicked(adapter, view, position);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData; a later initData registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_list;
    }

    @Override
    public StudyListPresenter createPresenter() {
        return new StudyListPresenter();
    }

    @Override
    public boolean skipNetworkCheck() {
        return true;
    }

    /**
     * First load for the page, shown with the loading dialog, run when LazyFragment calls
     * lazyLoad.
     */
    @Override
    public void lazyLoad() {
        showLoading();
        loadData(true);
    }

    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    /**
     * Both handlers share a name and differ only by event type, which EventBus uses to dispatch;
     * MAIN delivery lets reload touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(ChangeMechanismEvent event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(RefreshStudyFragmentEvent event) {
        reload();
    }

    public void reload() {
        showLoading();
        loadData(true);
    }
}
