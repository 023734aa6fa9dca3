/*
 * Sends the login and login-page verification-code requests as JSON. Before posting, it stamps
 * each caller map with the analytics distinct id under "did". A shared instance is created lazily
 * and handed out by getInstance.
 */
package app.api.account;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.teltevex.hrss.student.bean.BaseBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.util.Map;

public class AccountLoginApi {
    public static AccountLoginApi instance;

    public static AccountLoginApi getInstance(){
        // The instance is created on the first call and the same object is returned afterwards.
        if(instance==null){
            instance=new AccountLoginApi();
        }
        return instance;
    }

    /**
     * 用户登录
     *  参数 did
     */
    public void login(Map<String, String> params, boolean isAuthCode, ResponseCallback<BaseBean> responseCallback) {
        // This writes into the caller's map, so the map must be mutable and the caller sees the
        // added "did" entry afterwards.
        params.put("did", SensorsDataAPI.sharedInstance().getDistinctId());
        // True selects the code-based login path; false selects the plain login path. The body is
        // the same map either way.
        String url=isAuthCode?"usercenter/v1/account/loginByAuthCode":"usercenter/v1/account/login";
        HttpClient.postJson(url,
                params,
                responseCallback);
    }

    /***
     *  公信 登录页面-获取手机验证码
     */
    public void getAuthCode(Map<String,String>params
            ,ResponseCallback<BaseBean<Boolean>>responseCallback){
        params.put("did", SensorsDataAPI.sharedInstance().getDistinctId());

        String url="usercenter/v1/account/getAuthCodeGongxin";
        HttpClient.postJson(url,
                params,
                responseCallback);
    }


}
