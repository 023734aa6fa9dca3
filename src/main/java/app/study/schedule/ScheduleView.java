/*
 * Callbacks that SchedulePresenter drives: one show method per loaded result, plus showError for
 * failures and non-zero response codes from any of its loads.
 */
package app.study.schedule;

import com.teltevex.hrss.student.bean.ScheduleClassListBean;
import com.teltevex.hrss.student.bean.ScheduleDetailBean;
import com.teltevex.hrss.student.bean.UserTrainCheckCert;

import app.fragment.MvpView;

public interface ScheduleView extends MvpView {

    void showTrainCheckCert(UserTrainCheckCert userTrainCheckCert);
    void showScheduleClasses(ScheduleClassListBean scheduleClassListBean);
    void showError(String error);

    void showScheduleDetail(ScheduleDetailBean data);
}
