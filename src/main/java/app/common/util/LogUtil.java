/*
 * Wraps the Logger library's debug and error calls and can also save a message to the live log
 * file through FileLogger.
 */
package app.common.util;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

/**
 * 自定义日志工具类
 */
public class LogUtil {

    public static void info(String msg) {
        Logger.d(msg);
    }

    public static void logAndSave(String msg, boolean isSaveInFile){
        Logger.d(msg);
        if(isSaveInFile){
            logToFile(msg);
        }
    }

    public static void error(String msg) {
        Logger.e(msg);
    }

    public static void configureHttpLog(boolean enableLog) {
        //log配置
        Settings config = Logger.init("LogHttpInfo");
        config.hideThreadInfo();
        // Logging is either fully on or fully off, depending on enableLog.
        config.logLevel(enableLog?LogLevel.FULL:LogLevel.NONE);
        config.methodOffset(2);
    }

    public static void logToFile(String msg) {
        // The message is inserted as it is: "hi" at time t gives {,"message":"hi","time":"t"}.
        String saveMsg = "{" + "," + "\"message\":\"" + msg + "\"," + "\"time\":\"" + System.currentTimeMillis() + "\"" + "}";
        FileLogger.appendLiveLog(saveMsg);
    }
}
