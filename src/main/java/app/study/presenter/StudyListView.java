/*
 * Receives whole list responses or error text from StudyListPresenter callbacks.
 */
package app.study.presenter;

import com.teltevex.hrss.student.bean.BaseBean;

import app.fragment.MvpView;

public interface StudyListView extends MvpView {
    void showData(BaseBean t);

    void showError(String errMsg);

}
