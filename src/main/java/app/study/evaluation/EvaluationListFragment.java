/*
 * Shows the user's assessments in a paged list backed by EvaluationItemAdapter. loadData picks the
 * page, records the showEmptyOnError flag and asks the presenter for data. The presenter's
 * callback then calls showData, which uses that same flag to either replace the list on a refresh
 * or append a page on load-more. Tapping a row only shows a popup saying whether the assessment is
 * active or expired.
 */
package app.study.evaluation;

import android.annotation.SuppressLint;
import android.view.View;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.EvaluationItemBean;
import com.teltevex.hrss.student.bean.StudyEvaluationBean;
import com.teltevex.hrss.student.module.study.base.BaseStudyListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.common.util.CountdownPopup;

import java.lang.ref.SoftReference;

/**
 * 测评列表
 */
@SuppressLint("NonConstantResourceId")
public class EvaluationListFragment extends BaseStudyListFragment {

    /**
     * Created on the first click and reused after that, so repeated taps share one popup.
     */
    public CountdownPopup toast;

    /**
     * Returns the instance held by a soft reference, or a new one once that reference has been
     * cleared.
     */
    public static EvaluationListFragment getInstance() {
        EvaluationListFragment fragment = (EvaluationListFragment) InstanceHolder.getReference().get();
        return fragment != null ? fragment : new EvaluationListFragment();
    }

    @Override
    public EvaluationItemAdapter createAdapter() {
        return new EvaluationItemAdapter(null);
    }

    @Override
    public void showData(BaseBean baseBean) {
        StudyEvaluationBean data = (StudyEvaluationBean) baseBean.getData();
        // Load-more stays enabled only while the server reports more pages. Turning off the
        // not-full-page variant stops a short first page from triggering another request by
        // itself.
        adapter.getLoadMoreModule().setEnableLoadMore(!data.isIsLastPage());
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        if (showEmptyOnError) {
            swipeRefreshLayout.setRefreshing(false);
            if (data.getList() != null && data.getList().size() > 0) {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                rvList.setVisibility(View.VISIBLE);
                adapter.setNewInstance(data.getList());
            } else {
                // The empty view comes from a stub that is inflated only on the first empty result
                // and only toggled after that, because a stub cannot be inflated twice.
                if (emptyView == null) {
                    emptyView = viewEmpty.inflate();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                rvList.setVisibility(View.GONE);
            }
        } else {
            // A load-more page is appended even when it is empty; the last-page check below is
            // what stops further requests.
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
        EvaluationItemBean item = (EvaluationItemBean) adapter.getData().get(position);
        String message = getString(R.string.message_invalid_eval);
        // An isValid of 1 is expired, as the row's badge and the Study filter read it, and keeps the
        // invalid message. Any other value, including 0, picks the active one.
        if (item.getIsValid() != 1) {
            message = getString(R.string.message_active_eval);
        }
        if(toast == null){
            toast = new CountdownPopup(activity, 3000L);
        }
        toast.showMessage(message);
    }

    @Override
    public void loadData(boolean showEmptyOnError) {
        this.showEmptyOnError = showEmptyOnError;
        // Example: a refresh requests page "1", and two later load-mores request "2" and then "3".
        if (showEmptyOnError) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }
        presenter.loadEvaluations(query, pageIndex + "", this.showEmptyOnError);
    }

    public static class InstanceHolder {
        /**
         * Created when the holder class is first used. Once the collector clears it, getInstance
         * builds a new fragment on every call, because nothing stores one back here.
         */
        public static final SoftReference<EvaluationListFragment> instance = new SoftReference<>(new EvaluationListFragment());

        public static SoftReference getReference() {
            return instance;
        }
    }
}
