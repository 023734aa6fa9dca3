/*
 * Checked exception whose message describes a translated request failure.
 */
package app.net.request;

/**
 * 请求异常对象
 */
public class ApiException extends Exception {

    public ApiException(int code, String msg) {
        super(msg);
    }
}
