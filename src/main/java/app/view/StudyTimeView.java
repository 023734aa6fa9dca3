/*
 * Study-time screen that receives a whole response wrapper, plus calls to turn loading on and off.
 */
package app.view;

import com.teltevex.hrss.student.bean.BaseBean;

import app.fragment.MvpView;

public interface StudyTimeView extends MvpView {
    void showTrainCampTime(BaseBean response);

    void showLoading();
    void hideLoading();
}
