/*
 * Nickname edit screen that supplies the typed text, shows loading, and confirms saving.
 */
package app.view;

import app.fragment.MvpView;

public interface NicknameView extends MvpView {
    void onNicknameSaved();

    void showLoading();
    void hideLoading();

    String getNickname();
}
