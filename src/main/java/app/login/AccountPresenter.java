/*
 * Presenter bound to a LoginBaseView. Its constructor obtains the account login API singleton
 * without keeping it, and both change handlers take no action on their arguments.
 */
package app.login;

import app.api.account.AccountLoginApi;
import app.fragment.BasePresenter;

public class AccountPresenter extends BasePresenter<LoginBaseView> {

    public AccountPresenter(LoginBaseView view) {
        AccountLoginApi.getInstance();
        attachView(view);
    }

    public void onCredentialsChanged(String text, String pwText) {
    }

    public void onPhoneChanged(String text) {
    }
}
