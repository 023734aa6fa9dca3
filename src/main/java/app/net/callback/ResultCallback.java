package app.net.callback;

/**
 请求结果回调
 **/
public interface ResultCallback {
    /**
     * On success the callback gets a code, a message and a data string; on failure, only the code
     * and message.
     */
    void onSuccess(String code, String msg,String data);
    void onFailure(String code, String msg);
}
