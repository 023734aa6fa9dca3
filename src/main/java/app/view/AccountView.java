/*
 * Screen callbacks for showing the nickname and phone, toggling a loading state, and reporting
 * logout completion.
 */
package app.view;

import app.fragment.MvpView;

public interface AccountView extends MvpView {
    void setNickname(String nickname);

    void setPhone(String phone);

    void showLoading();

    void hideLoading();

    void onLogoutSuccess();
}
