/*
 * Wraps the account endpoints for resetting a password, sending a phone verification code and
 * checking that code. Each method passes the caller's callback through to HttpClient unchanged.
 * Reset and code-sending send the caller's map as a JSON body. The code check instead puts its two
 * values in the query string and posts an empty map.
 */
package app.api.account;

import com.teltevex.hrss.student.bean.BaseBean;

import app.net.request.HttpClient;
import app.net.request.ResponseCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AccountApi {

    //重置密码
    public void resetPassword(Map<String, String> params,
                              ResponseCallback<BaseBean<Boolean>> responseCallback) {
        HttpClient.postJson("usercenter/v1/account/resetPasswordNew",
                params,
                responseCallback);
    }

    /***
     * 获取手机验证码接口
     */
    public void getAuthCode(Map<String, String> params,
                            ResponseCallback<BaseBean<Boolean>> responseCallback) {
        HttpClient.postJson("usercenter/v1/account/getAuthCodeGongxin",
                params,
                responseCallback);
    }

    /***
     * 忘记密码-验证验证码正确性
     * @param member            用户登录账号
     * @param authCode          验证码
     */
    public void checkAuthCode(String member, String authCode, ResponseCallback<BaseBean<Boolean>> responseCallback){
        Map<String,String> params=new HashMap<>();
        // Both values go through encodeQueryValue, so characters such as & or = in an account
        // cannot split the query into extra parameters.
        HttpClient.post("usercenter/v1/account/checkAuthCode?account="+encodeQueryValue(member)+"&authCode="+encodeQueryValue(authCode),
                params,
                responseCallback);
    }

    private static String encodeQueryValue(String value) {
        try {
            // String.valueOf turns a null argument into the text "null" before encoding. Every
            // Java platform must support UTF-8, so the checked exception is only rethrown
            // unchecked.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
