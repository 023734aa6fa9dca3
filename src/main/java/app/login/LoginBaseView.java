package app.login;

import app.fragment.MvpView;

/**
 * Marker view contract that declares no members beyond those inherited from MvpView.
 */
public interface LoginBaseView extends MvpView {

}
