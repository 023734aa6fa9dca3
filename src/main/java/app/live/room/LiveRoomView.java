package app.live.room;

import com.teltevex.hrss.student.bean.CourseLiveBean;

import app.fragment.MvpView;

/**
 * View contract for the live room list screen: loading state, fetched course pages, error text and
 * the room-entry outcome.
 */
public interface LiveRoomView extends MvpView {

    void showLoading();

    void hideLoading();

    void onEnterResult(boolean isSuccess, String msg);

    void showCourseLives(CourseLiveBean courseLiveBean);

    void showError(String errorMsg);
}
