/*
 * Presenter that saves learning progress through TrainApi and reports to CourseJudgeView. It calls
 * onSubmitSuccess when the reply has code 0 and isSuccess true, and otherwise passes the server
 * message to showError.
 */
package app.ui.course;

import com.teltevex.hrss.student.bean.BaseBean;

import api.train.TrainApi;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;

public class CourseJudgePresenter extends BasePresenter<CourseJudgeView> {

    public TrainApi courseApi = new TrainApi();

    public CourseJudgePresenter(CourseJudgeView judgeView){
        attachView(judgeView);
    }

    public void saveLearningProgress(int courseId, int taskId, String taskType,
                            int courseItemId,int cur,int max){
        courseApi.saveLearningProgress(courseId, taskId, taskType, courseItemId,  cur,
                max, new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception error) {
                // A transport failure passes the exception's own message to showError, and that
                // message may be null.
                getView().showError(error.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode() == 0 && baseBean.isSuccess()) {
                    getView().onSubmitSuccess();
                } else {
                    getView().showError(baseBean.getMessage());
                }
            }
        });
    }
}
