/*
 * Contract LoginPresenter drives: it supplies the typed account and password or code, toggles
 * loading, and receives the login and code-send results.
 */
package app.login;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.UserInfoBean;

import app.fragment.MvpView;

public interface LoginView extends MvpView {
    String getAccount();

    String getPassword();

    void showLoading();

    void hideLoading();

    void onLoginSuccess(UserInfoBean data);


    void onSendCodeSuccess(BaseBean data);

}
