package app.live.room;

import com.teltevex.hrss.student.bean.LiveSdkParamsBean;

import app.fragment.MvpView;

/**
 * View contract that LiveSdkPresenter drives with loading state and the fetched SDK parameters.
 */
public interface LiveSdkView extends MvpView {

    void showLoading();

    void hideLoading();

    void showSdkParams(LiveSdkParamsBean paramsBean);
}
