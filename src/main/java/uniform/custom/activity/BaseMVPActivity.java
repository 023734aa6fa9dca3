/*
 * Adds a presenter to the base screen. It is created and attached before super.onCreate, so
 * initViews and onLoadData can already use it, and it is detached before super.onDestroy; a null
 * presenter is allowed.
 */
package uniform.custom.activity;

import android.os.Bundle;

import app.fragment.MvpView;
import app.fragment.Presenter;

public abstract class BaseMVPActivity <T extends Presenter> extends BaseAppCompatActivity implements MvpView {

    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public abstract T createPresenter();


}
