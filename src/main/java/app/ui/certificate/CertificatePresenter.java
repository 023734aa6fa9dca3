/*
 * Presenter for the certificate screen: it calls SubsidyApi and forwards the results to the
 * attached CertificateView. Both requests are asynchronous. Each callback checks that a view is
 * still attached before touching it, so a reply that arrives after the view detaches is dropped.
 */
package app.ui.certificate;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.CertificateBean;
import com.teltevex.hrss.student.bean.UserTrainCheckCert;

import api.subsidy.SubsidyApi;
import app.common.util.ToastUtil;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;

import java.util.List;

public class CertificatePresenter extends BasePresenter<CertificateView> {

    public SubsidyApi certificateApi = new SubsidyApi();


    public void checkUserCert(String certId){

        certificateApi.getCertificateById(certId,new ResponseCallback<BaseBean<UserTrainCheckCert>>() {
            @Override
            public void onFailure(Exception error) {
                if (view != null)
                    view.showError("请求失败");
            }

            @Override
            public void onSuccess(BaseBean<UserTrainCheckCert> bean) {
                if (view == null) return;
                // Here only code 0 counts as success, and isSuccess is not consulted. Any other
                // code passes the server's message to showError.
                if (bean.getCode() == 0) {
                    view.showCheckResult(bean.getData());
                } else {
                    view.showError(bean.getMessage());
                }
            }
        });

    }


    public void loadCertificates() {
         certificateApi.getMyCertificates(new ResponseCallback<BaseBean<List<CertificateBean>>>() {
             @Override
             public void onFailure(Exception error) {
                 if (view != null)
                     view.showError("获取证书失败");
             }

             @Override
             public void onSuccess(BaseBean<List<CertificateBean>> bean) {
                 if (view == null) return;
                 int code = bean.getCode();
                 boolean isSuccess = bean.isSuccess();
                 // Listing needs both code 0 and isSuccess true. Otherwise the server message is
                 // toasted and a fixed failure text also goes to showError, so the user can see
                 // two messages for one failure.
                 if (code == 0 && isSuccess) {
                     List<CertificateBean> certificates = bean.getData();
                     getView().showCertificates(certificates);
                 } else {
                     ToastUtil.showShortToast(bean.getMessage());
                     view.showError("获取证书失败");
                 }
             }
       });
    }

}
