/*
 * Fetches training schedule data for a ScheduleView. Each load method passes the train id to the
 * shared TrainScheduleApi and hands the result to the view through an anonymous callback. A
 * response with code 0 passes its data to the matching show method. Any other code shows the
 * response message, and a transport failure shows an error string. Every callback checks the
 * inherited view field for null first, so a result that arrives after the view is gone is dropped.
 * The three loads are independent and can be called in any order.
 */
package app.study.schedule;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.ScheduleClassListBean;
import com.teltevex.hrss.student.bean.ScheduleDetailBean;
import com.teltevex.hrss.student.bean.UserTrainCheckCert;

import app.fragment.BasePresenter;
import app.api.train.TrainScheduleApi;
import app.net.request.ResponseCallback;

public class SchedulePresenter extends BasePresenter<ScheduleView> {

    /**
     * Set in the constructor and public, so another instance can be assigned before a load call.
     * All three loads use whatever it holds at that moment.
     */
    public TrainScheduleApi repository;

    public SchedulePresenter() {
        this.repository = new TrainScheduleApi();
    }

    public void loadTrainCheckCert(String trainId) {

        repository.getCertificateWithCheck(trainId, new ResponseCallback<BaseBean<UserTrainCheckCert>>() {
            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError("请求失败");
                }
            }

            @Override
            public void onSuccess(BaseBean<UserTrainCheckCert> appResponse) {
                if (view != null) {
                    // Only code 0 counts as success. Any other code goes to showError with the
                    // server's message.
                    if (appResponse.getCode() == 0) {
                        view.showTrainCheckCert(appResponse.getData());
                    } else {
                        view.showError(appResponse.getMessage());
                    }
                }
            }
        });
    }

    public void loadScheduleClasses(String trainId) {

        repository.getUserTrainClasses(trainId, new ResponseCallback<BaseBean<ScheduleClassListBean>>() {
            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError("请求失败");
                }
            }

            @Override
            public void onSuccess(BaseBean<ScheduleClassListBean> appResponse) {
                if (view != null) {
                    if (appResponse.getCode() == 0) {
                        view.showScheduleClasses(appResponse.getData());
                    } else {
                        view.showError(appResponse.getMessage());
                    }
                }
            }
        });
    }

    public void loadScheduleDetail(String trainId) {
        repository.getTrainById(trainId, new ResponseCallback<BaseBean<ScheduleDetailBean>>() {
            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // Unlike the other two loads, which show a fixed string, this failure shows
                    // the exception's own message.
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseBean<ScheduleDetailBean> appResponse) {
                if (view != null) {
                    if (appResponse.getCode() == 0) {
                        view.showScheduleDetail(appResponse.getData());
                    } else {
                        view.showError(appResponse.getMessage());
                    }
                }
            }
        });
    }

}
