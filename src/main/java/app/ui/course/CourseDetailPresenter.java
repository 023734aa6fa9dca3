/*
 * Presenter for the course detail screen. It sends five kinds of TrainApi requests (detail,
 * evaluation, comment, learning log and learning length) and maps each reply onto a matching
 * success or error callback on CourseDetailView. The view is attached in the constructor. Every
 * callback calls getView() directly, so the view has to stay attached until the replies arrive.
 */
package app.ui.course;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.CourseDetailBean;
import com.teltevex.hrss.student.bean.CourseEvaluationInfo;

import api.train.TrainApi;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;

public class CourseDetailPresenter extends BasePresenter<CourseDetailView> {

    public TrainApi courseApi = new TrainApi();

    /**
     * Attaching here makes the presenter usable right after construction, with no separate
     * attachView call.
     */
    public CourseDetailPresenter(CourseDetailView detailView) {
        attachView(detailView);
    }

    public void submitComment(String itemId, String content) {
        courseApi.evaluateCourse(itemId, content,new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception error) {
                getView().showCommentError("获取课程评价失败");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                int code = bean.getCode();
                boolean success = bean.isSuccess();
                // Success means code 0 together with isSuccess true. Any other reply forwards the
                // server's message to showCommentError, and the other requests below follow the
                // same rule.
                if (code == 0 && success) {//成功!
                    getView().onCommentSuccess();
                } else {
                    getView().showCommentError(bean.getMessage());
                }
            }
        });
    }

    public void loadCourseDetail(String itemId,String trainId, String curriculumId) {
        courseApi.getCourseInfo(itemId, trainId, curriculumId,new ResponseCallback<BaseBean<CourseDetailBean>>() {
            @Override
            public void onFailure(Exception error) {
                getView().showDetailError("获取课程详情失败");
            }

            @Override
            public void onSuccess(BaseBean<CourseDetailBean> bean) {
                int code = bean.getCode();
                boolean success = bean.isSuccess();
                if (code == 0 && success) {
                    CourseDetailBean result = bean.getData();
                    getView().showCourseDetail(result);
                } else {
                    getView().showDetailError(bean.getMessage());
                }
            }
        });
    }

    /**
     * Evaluation and detail are fetched independently and each reports through its own error
     * method, so the view can tell which part failed.
     */
    public void loadEvaluation(String itemId) {
        courseApi.getEvaluationInfo(itemId, new ResponseCallback<BaseBean<CourseEvaluationInfo>>() {
            @Override
            public void onFailure(Exception error) {
                getView().showEvaluationError("获取课程评价查询失败");
            }

            @Override
            public void onSuccess(BaseBean<CourseEvaluationInfo> bean) {
                int code = bean.getCode();
                boolean success = bean.isSuccess();
                if (code == 0 && success) {//成功!
                    getView().showEvaluation(bean.getData());
                } else {
                    getView().showEvaluationError(bean.getMessage());
                }
            }
        });
    }

    /**
     * Sends the record through saveLearningLog and reports the result through the view's
     * learning-log callbacks.
     */
    public void saveLearningLog(int courseId, int taskId, String taskType, int courseItemId,
                                 int cur, int max, int pollingTime) {
        // All seven values are passed through unchanged. A transport failure produces no view
        // callback at all, so the view hears only about replies that actually arrive.
        courseApi.saveLearningLog( courseId,  taskId,  taskType,
                courseItemId,  cur,  max,  pollingTime,new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception error) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode() == 0 && baseBean.isSuccess()) {
                    getView().onLearningLogSaved();
                } else {
                    getView().showLearningLogError(baseBean.getMessage());
                }
            }
        });
    }


    /**
     * Calls reportLearningLength with the seconds studied; the outcome is reported through the
     * view's learning-length callbacks.
     */
    public void reportLearningLength(int learningLength) {
        // A transport failure sends a fixed text to showLearningLengthError. A rejected reply
        // sends the server's message to the same method.
        courseApi.reportLearningLength(learningLength,  new ResponseCallback<BaseBean>() {
            @Override
            public void onFailure(Exception error) {
                getView().showLearningLengthError("删除失败");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getCode() == 0 && baseBean.isSuccess()) {
                    getView().onLearningLengthReported();
                } else {
                    getView().showLearningLengthError(baseBean.getMessage());
                }
            }
        });
    }

}
