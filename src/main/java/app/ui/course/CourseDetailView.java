/*
 * Callbacks that CourseDetailPresenter calls, with a success and an error method for each request
 * kind. The detail and evaluation successes carry the parsed bean, while the comment, learning-log
 * and learning-length successes carry no data.
 */
package app.ui.course;

import com.teltevex.hrss.student.bean.CourseDetailBean;
import com.teltevex.hrss.student.bean.CourseEvaluationInfo;

import app.fragment.MvpView;

public interface CourseDetailView extends MvpView {

    void showCommentError(String message);

    void showLearningLengthError(String message);

    void showEvaluationError(String message);

    void showCourseDetail(CourseDetailBean result);

    void showEvaluation(CourseEvaluationInfo evaluationInfo);

    void showLearningLogError(String message);

    void onLearningLengthReported();

    void onCommentSuccess();

    void onLearningLogSaved();

    void showDetailError(String message);
}
