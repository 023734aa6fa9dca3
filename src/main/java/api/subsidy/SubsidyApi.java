/*
 * Reads a single certificate record with its check data by id, and lists the current user's
 * certificates.
 */
package api.subsidy;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.CertificateBean;
import com.teltevex.hrss.student.bean.UserTrainCheckCert;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  现金补贴相关
 */
public class SubsidyApi {


    /**
     * 获取现金补贴详情
     */
    public void getCertificateById(String id, ResponseCallback<BaseBean<UserTrainCheckCert>> callback){
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpClient.get("subsidy/v1/certificate/findByIdWithCheck",params,callback);
    }
    
    /**
     * 获取用户证书详情
     */
    public void getMyCertificates(ResponseCallback<BaseBean<List<CertificateBean>>> callback){
        // Passes null instead of a parameter map because no query values are sent, and the
        // callback expects a list of CertificateBean.
        HttpClient.get("subsidy/v1/certificate/findMyCertificates",null,callback);
    }

}
