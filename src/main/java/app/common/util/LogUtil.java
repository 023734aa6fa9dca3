package app.common.util;

import d.f.a.d_2;
import d.f.a.e_2;
import d.f.a.h_2;

/**
 * 自定义日志工具类
 */
public class LogUtil {

    public static void info(String msg) {
        e_2.a(msg);
    }

    /**
     * When isSaveInFile is set, the message also goes through logToFile into app_live_log.txt.
     */
    public static void logAndSave(String msg, boolean isSaveInFile){
        e_2.a(msg);
        if(isSaveInFile){
            logToFile(msg);
        }
    }

    public static void error(String msg) {
        e_2.b(msg);
    }

    public static void configureHttpLog(boolean enableLog) {
        //log配置
        h_2 config = e_2.c("LogHttpInfo");
        config.e();
        config.g(enableLog?d_2.FULL:d_2.NONE);
        config.h(2);
    }

    public static void logToFile(String msg) {
        // msg is inserted as is, without escaping. For example, "hi" at 1700000000000 ms becomes
        // {,"message":"hi","time":"1700000000000"}.
        String saveMsg = "{" + "," + "\"message\":\"" + msg + "\"," + "\"time\":\"" + System.currentTimeMillis() + "\"" + "}";
        FileLogger.appendLiveLog(saveMsg);
    }
}
