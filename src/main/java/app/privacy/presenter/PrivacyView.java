/*
 * Callbacks receiving either the privacy policy text or an error message.
 */
package app.privacy.presenter;

import app.fragment.MvpView;

public interface PrivacyView extends MvpView {

    void showPrivacyContent(String content);
    void showError(String content);

}
