/*
 * Starts the analytics SDK and sets up what it records. initAnalytics builds the options, starts
 * the SDK, then sends the install event, registers the common properties and turns on fragment
 * page-view tracking. The last three go through sharedInstance, so they must run after
 * startWithConfigOptions.
 */
package app.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsUtil {

    public static void initAnalytics(Context context) {
        String SA_SERVER_URL = "https://analytics.example/sa?project=production";
        if (TextUtils.isEmpty(SA_SERVER_URL)) {
            SA_SERVER_URL = "https://analytics.example/sa?project=default";
        }
        SAConfigOptions options = new SAConfigOptions(SA_SERVER_URL);
        // Automatic events are limited to app start, app end, clicks and page views. SDK logging
        // is off and crashes are tracked.
        options.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START | SensorsAnalyticsAutoTrackEventType.APP_END |
                SensorsAnalyticsAutoTrackEventType.APP_CLICK |
                SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN).enableLog(false).enableTrackAppCrash();
        //关闭可视化全埋点
        options.enableVisualizedAutoTrack(false);
        SensorsDataAPI.startWithConfigOptions(context, options);
        //追踪App安装事件
        trackInstall();
        //公共事件属性
        registerAppProperties();
        // Extends page-view tracking to fragments.
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }


    /**
     * 注册APP公共属性
     */
    public static void registerAppProperties() {
        try {
            JSONObject properties = new JSONObject();
            //设置追踪事件使用的终端
            properties.put("platform_type", "Android");
            //设置追踪事件使用的产品名称
            properties.put("product_name", "学员端");
            properties.put("user_type", "学员");
            // These properties are attached to later events. A JSONException from put is only
            // printed.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 追踪App安装事件
     */
    public static void trackInstall() {
        try {
            JSONObject properties = new JSONObject();
            // Sends the install event with no extra properties. Any exception is printed and
            // swallowed so startup continues.
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
