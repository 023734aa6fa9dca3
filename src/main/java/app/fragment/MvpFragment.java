/*
 * Adds a presenter to the base fragment: it is created and attached to this view before the base
 * lifecycle runs its hooks, and detached after the view is destroyed.
 */
package app.fragment;

import android.os.Bundle;

public abstract class MvpFragment<T extends Presenter> extends BaseFragment implements MvpView {
    public T presenter;

    public abstract T createPresenter();

    @Override
    public void onActivityCreated(Bundle bundle) {
        this.presenter = createPresenter();
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
        super.onActivityCreated(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }
}
