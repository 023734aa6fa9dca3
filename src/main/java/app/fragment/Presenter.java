/*
 * Contract for binding a presenter to a view and releasing it.
 */
package app.fragment;

public interface Presenter<T extends MvpView> {
    void attachView(T t);

    void detachView();
}
