/*
 * Presenter that loads the privacy policy text through a VerifyApi and hands it to the attached
 * PrivacyView, or hands it an error text on failure.
 */
package app.privacy.presenter;

import com.teltevex.hrss.student.bean.BaseBean;

import app.api.verify.VerifyApi;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;

public class PrivacyPresenter extends BasePresenter<PrivacyView> {

    public VerifyApi model = null;

    public PrivacyPresenter() {
        this.model = new VerifyApi();
    }

    /**
     * 获取隐私协议
     */
    public void fetchPrivacyProtocol() {
        model.getPrivacyPolicy(new ResponseCallback<BaseBean<String>>() {
            @Override
            public void onFailure(Exception e) {
                getView().showError("获取隐私协议失败");
            }

            @Override
            public void onSuccess(BaseBean<String> bean) {
                // Code 0 passes the data string to the view; any other code shows the server's
                // message instead.
                if (bean.getCode() == 0) {
                    getView().showPrivacyContent(bean.getData());
                } else {
                    getView().showError(bean.getMessage());
                }
            }
        });
    }
}
