/*
 * Profile screen callbacks that receive learned time, user info, the verification outcome, the
 * token and error messages.
 */
package app.view;

import com.teltevex.hrss.student.bean.UserInfoBean;

import app.fragment.MvpView;

public interface ProfileView extends MvpView {
    void showLearnedTime(String value);

    void showError(String message);

    void showUserInfo(UserInfoBean infoBean);

    void showVerifySuccess(String message);

    void showToken(String token);
}
