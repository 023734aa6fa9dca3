/*
 * Fetches study-time figures from the statistics API and hands the whole response to the attached
 * view. Both loaders accept a reply only when its code is 0 and its success flag is set; otherwise
 * they toast the server message.
 */
package app.presenter;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.LearnedTimeBean;
import com.teltevex.hrss.student.bean.TrainCampTimeBean;

import app.api.statistics.StatisticsApi;
import app.common.util.ToastUtil;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;
import app.view.StudyTimeView;

/**
 * @Description: 我的课程数据
 */
public class StudyTimePresenter extends BasePresenter<StudyTimeView> {

    /**
     * Shared instance obtained from StatisticsApi.getInstance and used by both loaders.
     */
    public StatisticsApi client;

    public StudyTimePresenter(StudyTimeView view) {
        client = StatisticsApi.getInstance();
        attachView(view);
    }

    /**
     * Shows loading before the request and hides it in both callbacks, so the indicator clears
     * whether the request succeeds or fails.
     */
    public void loadLearnedTime() {
        view.showLoading();
        client.getLearnedData(new ResponseCallback<BaseBean<LearnedTimeBean>>() {
            @Override
            public void onSuccess(BaseBean<LearnedTimeBean> response) {
                view.hideLoading();
                int code = response.getCode();
                boolean success = response.isSuccess();
                if (code == 0 && success) {
                    // The full wrapped response reaches the view, not just its data.
                    view.showTrainCampTime(response);
                } else {
                    ToastUtil.showShortToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception exception) {
                view.hideLoading();
            }
        });
    }


    /**
     * Runs without a loading indicator, and a failed request produces no feedback at all.
     */
    public void loadTrainCampTime() {
        client.getTrainCampData(new ResponseCallback<BaseBean<TrainCampTimeBean>>() {
            @Override
            public void onSuccess(BaseBean<TrainCampTimeBean> response) {
                int code = response.getCode();
                boolean success = response.isSuccess();
                if (code == 0 && success) {
                    view.showTrainCampTime(response);
                } else {
                    ToastUtil.showShortToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Exception exception) {
            }
        });
    }
}
