/*
 * Adapts d_2 to two abstract callbacks, onSuccess and onFailure. The overridden c logs the
 * exception and passes it through translateException into onFailure. The overridden e routes null
 * responses into c, intercepts BaseBean code 303 with a logout, and otherwise logs the response as
 * JSON and calls onSuccess.
 */
package app.net.request;

import com.teltevex.hrss.student.bean.BaseBean;

import app.common.util.CommonUtil;
import app.common.util.GsonHolder;
import app.common.util.LogUtil;
import app.common.util.ToastUtil;

import e.b.b.d_2;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 请求返回结果处理
 */
public abstract class ResponseCallback<T> extends d_2<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailure(Exception e);

    @Override
    public void c(Exception e) {
        super.c(e);
        e.printStackTrace();
        onFailure(translateException(e));
    }

    /**
     * A null response becomes ApiException 104 and goes through c; translateException returns an
     * ApiException unchanged, so onFailure receives it.
     */
    @Override
    public void e(T response) {
        super.e(response);
        if (response == null) {
            c(new ApiException(104, "解析出错"));
        } else {
            if (response instanceof BaseBean) {
                // Code 303 triggers CommonUtil.logoutToLogin and returns, so neither onSuccess nor
                // onFailure runs.
                if (((BaseBean) response).getCode() == 303) {
                    //请先登录
                    LogUtil.info("=====================请先登录====================");
                    CommonUtil.logoutToLogin();
                    return;
                }

            }
            LogUtil.info("response_data=" + GsonHolder.getGson().toJson(response));
            onSuccess(response);
        }
    }

    /**
     * Order matters: ConnectException is a SocketException, so it is matched earlier as code 101
     * with a toast rather than as 103. Unmatched exceptions are returned as they are.
     */
    public static Exception translateException(Exception e) {
        if (e instanceof SocketTimeoutException) {
            e = new ApiException(102, "网络连接超时");
        } else if (e instanceof ConnectTimeoutException) {
            e = new ApiException(102, "网络连接超时");
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            ToastUtil.showShortToast("网络状态异常");
            e = new ApiException(101, "网络状态异常");
        } else if (e instanceof e.b.e.a_2) {
            e = new ApiException(103, "服务器异常");
        } else if (e instanceof SocketException) {
            e = new ApiException(103, "您的网络已断开");
        }
        return e;
    }
}
