/*
 * String and number helpers for timestamps in the yyyy-MM-dd HH:mm:ss pattern and for durations.
 * compareDateTime is the base of isWithinRange, and formatDurationChinese relies on padTwoDigits
 * for its fields. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * calls.
 */
package app.common.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description:时间工具类
 */
public class DateTimeUtil {

    /**格式化毫秒为秒
     */
    public static int millisToSeconds(int millis) {
        // Zero and negative input give 0; division truncates, so 1999 ms becomes 1.
        int seconds = 0;
        if (millis > 0)
            seconds = millis / 1000;
        return seconds;
    }

    /**
     * 比较点两个时间，返回 1,0,-1
     * 时间参数是时间格式的字符串
     */
    public static int compareDateTime(String time1, String time2) {
        // Stays 0 when the times are equal or when either string fails to parse, so a parse error
        // reads the same as equality.
        int result = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(time1);
            Date dt2 = df.parse(time2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1在dt2后");
                result = 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2前");
                result = -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }



    /**
     * 当前日期时间
     *
     * @return 当前时间
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 字符串日期转换为精确到分
     */
    public static String formatToMinute(String dateStr) {
        Log.i("request_url:dateStr:", dateStr);
        LogUtil.error("request_url=dateStr:" + dateStr);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String strtodate = ".....";
        try {
            // Parses with the seconds pattern and re-formats without seconds; a ParseException
            // leaves the dotted placeholder as the result.
            strtodate = formatter2.format(formatter.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strtodate;

    }

    /**
     * 判断sDate是否在mDate与bDate之间，是返回1，否则返回-1
     */
    public static int isWithinRange(String sDate, String mDate, String bDate) {
        int mCopareResult = compareDateTime(sDate, mDate);
        int bCopareResult = compareDateTime(sDate, bDate);
        // Both bounds are inclusive, so a time equal to mDate or bDate returns 1; unparseable
        // input compares as 0 and therefore also returns 1.
        if ((mCopareResult >= 0) && (bCopareResult <= 0)) {
            return 1;
        }
        return -1;
    }

    /**
     * 格式化时间
     */
    public static String formatDurationChinese(int seconds) {
        if (seconds <= 0) return "00时00分00秒";
        else {
            int minutes = seconds / 60;
            if (minutes < 60) {
                int remainderSeconds = seconds % 60;
                return "00时" + padTwoDigits(minutes) + "分" + padTwoDigits(remainderSeconds) + "秒";
            } else {
                // Example: 3725 s gives 62 minutes, so 1 hour and 2 minutes, then 3725 - 3600 -
                // 120 = 5 seconds, shown as 01时02分05秒. From 360000 s (100 hours) up, the fixed
                // 99时59分59秒 is returned, keeping hours to two digits.
                int hours = minutes / 60;
                if (hours > 99)
                    return "99时59分59秒";
                minutes = minutes % 60;
                int remainderSeconds = seconds - hours * 3600 - minutes * 60;
                return padTwoDigits(hours) + "时" + padTwoDigits(minutes) + "分" + padTwoDigits(remainderSeconds) + "秒";
            }
        }
    }

    public static String padTwoDigits(int unit) {
        // Pads only 0 to 9; negative values and values of 10 or more come back as plain numbers.
        if (unit >= 0 && unit < 10)
            return "0" + Integer.toString(unit);
        else
            return "" + unit;
    }
}
