/*
 * Holds the attached view for presenters; detachView clears it, so getView returns null
 * afterwards.
 */
package app.fragment;

public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {
    public V view;

    @Override
    public void attachView(V v) {
        this.view = v;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return this.view;
    }
}
