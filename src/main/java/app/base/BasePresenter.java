package app.base;

/**
 * @Description: 基类
 */
public class BasePresenter extends app.fragment.BasePresenter<app.fragment.MvpView> {
}
