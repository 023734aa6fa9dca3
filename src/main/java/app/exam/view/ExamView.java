/*
 * Base exam screen contract adding show and hide loading callbacks to MvpView.
 */
package app.exam.view;

import app.fragment.MvpView;

public interface ExamView extends MvpView {

    void showLoading();

    void hideLoading();

}
