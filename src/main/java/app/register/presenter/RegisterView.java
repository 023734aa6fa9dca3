/*
 * Callbacks RegisterPresenter uses for loading state, error messages and the success of each of
 * its three steps.
 */
package app.register.presenter;

import app.fragment.MvpView;

public interface RegisterView extends MvpView {

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showVerifyCodeSuccess();

    void showResetPasswordSuccess();

    void showSendCodeSuccess();
}
