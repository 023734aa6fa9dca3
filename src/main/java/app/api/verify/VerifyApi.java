/*
 * Calls the identity-verification endpoints: obtaining a verification token, reading the
 * verification result, comparing a face image and fetching the privacy policy text. Token and
 * result are GETs keyed by "tokenType". The face comparison posts its image as JSON.
 */
package app.api.verify;

import com.teltevex.hrss.student.bean.BaseBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class VerifyApi {

    //获取认证结果接口
    public void getVerifyResult(String tokenType, ResponseCallback<BaseBean> responseCallback){
        Map<String,String> params=new HashMap<>();
        // getVerifyToken sends its argument under this same "tokenType" key.
        params.put("tokenType",tokenType);
        HttpClient.get("monitor/v1/user/oauth/verifyResult",params,responseCallback);
    }
    //人脸对比
    public void compareFace(String userImage, ResponseCallback<BaseBean> responseCallback){
        Map<String,String> params=new HashMap<>();
        // The image string is sent unchanged as a JSON field.
        params.put("userImage",userImage);
        HttpClient.postJson("monitor/v1/humanFace/comparison"
                , params, responseCallback);
    }

    public void getPrivacyPolicy(ResponseCallback<BaseBean<String>> responseCallback) {
        // There are no parameters, and the result is parsed as a String payload.
        HttpClient.get("monitor/v1/user/oauth/privacyPolicy"
                , null, responseCallback);
    }


    //获取认证token
    public void getVerifyToken(String clientType, ResponseCallback<BaseBean> responseCallback) {
        Map<String,String> params=new HashMap<>();
        // The clientType argument travels as "tokenType", just as in getVerifyResult.
        params.put("tokenType",clientType);
        HttpClient.get( "monitor/v1/ali/token/getVerifyToken",params, responseCallback);
    }
}
