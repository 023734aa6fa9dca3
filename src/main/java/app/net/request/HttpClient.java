/*
 * Builds requests for the API. Each public sender copies caller params into a fresh map and gets a
 * request from createRequest, which attaches the fixed origin, the stored actor, organ, branch and
 * token, the app version, the platform and the OS version through f. The sender then sets the URL
 * and either the param map or a Gson-built JSON body, and passes the callback to the d().c(true).a
 * chain. The stored values come from PrefsCache, which yields "" for keys never saved.
 */
package app.net.request;

import android.os.Build;
import android.text.TextUtils;

import com.teltevex.hrss.student.application.MyApplication;
import com.teltevex.hrss.student.bean.BaseBean;

import app.common.util.GsonHolder;
import app.user.cache.PrefsCache;

import e.b.h.d_2;

import java.util.HashMap;
import java.util.Map;

public class HttpClient {

    /**
     * get请求协议
     *
     * @param params   参数
     * @param callback 数据回调
     */
    public static void get(String endPoint, Map<String, String> params, final e.b.b.d_2 callback) {
        // Copying into a new map leaves the caller's map untouched; null or empty params give an
        // empty map.
        HashMap<String, String> newParams = newParams();
        if (params != null && !params.isEmpty()) {
            newParams.putAll(params);
        }
        d_2 request = createRequest(HttpMethod.doGet);
        request.a("https://api.example/" + endPoint);
        request.c(newParams);
        request.d().c(true)
                .a(callback);
    }

    /**
     * post请求协议
     *
     * @param params   参数
     * @param callback 数据回调
     */
    public static void post(String endPoint, Map<String, String> params, final e.b.b.d_2 callback) {
        HashMap<String, String> newParams = newParams();
        if (params != null && !params.isEmpty()) {
            newParams.putAll(params);
        }
        d_2 request = createRequest(HttpMethod.doPost);
        request.a("https://api.example/" + endPoint);
        request.c(newParams);
        request.d().c(true)
                .a(callback);
    }

    /**
     * json post请求协议
     */
    public static void postJson(String endPoint, Map<String, String> params, final e.b.b.d_2 callback) {
        HashMap<String, String> newParams = newParams();
        if (params != null && !params.isEmpty()) {
            newParams.putAll(params);
        }
        // Params are serialized to a JSON object string, e.g. {"id":"7"}, and only that string is
        // passed through e; the map is not passed through c here.
        String json = GsonHolder.getGson().toJson(newParams);
        d_2 request = createRequest(HttpMethod.doJsonPost);
        request.a("https://api.example/" + endPoint);
        request.e(json).d().c(true)
                .a(callback);
    }

    public static void getByUrl(String url, Map<String, String> params, final e.b.b.d_2<BaseBean> callback) {
        HashMap<String, String> newParams = newParams();
        if (params != null && !params.isEmpty()) {
            newParams.putAll(params);
        }
        if (!url.contains("http")) {
            url = "https://api.example/" + url;
        }
        d_2 request = createRequest(HttpMethod.doGet);
        request.a(url);
        request.c(newParams);
        request.d().c(true)
                .a(callback);
    }

    /**
     * json post请求，timingNotify 接口不带 userId 参数
     */
    public static void postJsonFiltered(String url, Map<String, String> params, final e.b.b.d_2<BaseBean>
            callback) {
        HashMap<String, String> newParams = newParams();
        if (params != null && !params.isEmpty()) {
            newParams.putAll(params);
        }
        // This is a substring match on the whole url. userId is removed before the JSON is built,
        // so it is absent from both the body and the map passed to c.
        if (url.contains("timingNotify")) {
            //过滤掉 userId 参数
            newParams.remove("userId");
        }
        String json = GsonHolder.getGson().toJson(newParams);
        if (!url.contains("http")) {
            url = "https://api.example/" + url;
        }
        d_2 request = createRequest(HttpMethod.doJsonPost).e(json);
        request.a(url);
        request.c(newParams);
        request.d().c(true)
                .a(callback);
    }

    /**
     * 转Json body
     */
    public static void postJsonBody(String endPoint, Object bs, final e.b.b.d_2<BaseBean> callback) {
        // The object is serialized as it is, with no params merged, and endPoint gets the same
        // "http" prefix check as getByUrl.
        String json = GsonHolder.getGson().toJson(bs);
        if (!endPoint.contains("http")) {
            endPoint = "https://api.example/" + endPoint;
        }
        d_2 request = createRequest(HttpMethod.doJsonPost).e(json);
        request.a(endPoint);
        request.d().c(true)
                .a(callback);
    }

    /**
     * Each getter reads PrefsCache on every call, so a value saved later is picked up by the next
     * request.
     */
    public static String getActor() {
        return PrefsCache.getInstance().getString("actor");
    }

    public static String getOrgan() {
        return app.user.cache.PrefsCache.getInstance().getString("organ");
    }

    public static String getBranch() {
        return app.user.cache.PrefsCache.getInstance().getString("organ_branch");
    }

    public static String getToken() {
        return PrefsCache.getInstance().getString("token");
    }

    /**
     * The method chooses which e.b.a_2.e() result is used; doGet and the default branch both use
     * d().
     */
    public static d_2 createRequest(HttpMethod method) {
        d_2 request;
        switch (method) {
            case doPost:
                request = e.b.a_2.e().c();
                break;
            case doGet:
                request = e.b.a_2.e().d();
                break;
            case doJsonPost:
                request = e.b.a_2.e().b();
                break;
            default:
                request = e.b.a_2.e().d();
                break;
        }
        request.f("origin", "https://portal.example");
        request.f("actor", getActor());
        request.f("organ", getOrgan());
        request.f("branch", getBranch());
        // A missing or empty token is sent as "".
        request.f("token", TextUtils.isEmpty(getToken()) ? "" : getToken());
        request.f("appVersion", MyApplication.getInstance().getVersionName());
        request.f("platform", "Android");
        request.f("osVersion", Build.VERSION.RELEASE);
        return request;
    }

    /**
     * A new map on every call keeps params from leaking between requests.
     */
    public static HashMap<String, String> newParams() {
        return new HashMap<>();
    }

    /**
     * Selects the branch taken in createRequest.
     */
    public enum HttpMethod {
        doJsonPost, doPost, doGet,
    }
}
