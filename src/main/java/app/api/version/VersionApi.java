/*
 * Asks the server whether a newer app version exists. It sends client type "1" and the current
 * version name to an absolute address, through a request builder separate from HttpClient, and
 * delivers the parsed result to the supplied callback.
 */
package app.api.version;

import com.teltevex.hrss.student.bean.VersionBean;

import app.common.util.AppVersion;

import e.b.b.d_2;

import java.util.HashMap;
import java.util.Map;

//版本号
public class VersionApi {

    /**
     * 检查app版本
     */
    public void checkVersion(d_2<VersionBean> callback) {

        Map<String, String> params = new HashMap<>();
        params.put("clientType", "1");
        // The key is "versionCode", but the value comes from AppVersion.getVersionName.
        params.put("versionCode", AppVersion.getVersionName());
        e.b.h.d_2 makePost = e.b.a_2.e().d();
        // Unlike the other API classes, this request uses a full absolute URL with host and port
        // instead of a relative path.
        makePost.a("http://203.0.113.10:8082/app/v2/getAppVersion");
        makePost.c(params);
        makePost.d().c(true).a(callback);
    }
}
