/*
 * Callbacks that CertificatePresenter drives: the loaded certificate list, the check result for
 * one certificate, or an error text for either request.
 */
package app.ui.certificate;

import com.teltevex.hrss.student.bean.CertificateBean;
import com.teltevex.hrss.student.bean.UserTrainCheckCert;

import app.fragment.MvpView;

import java.util.List;

public interface CertificateView extends MvpView {
    void showCertificates(List<CertificateBean> certificates);

    void showError(String message);

    void showCheckResult(UserTrainCheckCert userTrainCheckCert);
}
