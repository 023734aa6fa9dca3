/*
 * Outcome callbacks for CourseJudgePresenter's progress submission.
 */
package app.ui.course;

import app.fragment.MvpView;

public interface CourseJudgeView extends MvpView {

    void showError(String message);

    void onSubmitSuccess();
}
