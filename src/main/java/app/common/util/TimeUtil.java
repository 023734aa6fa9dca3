/*
 * Formats second counts as hour figures or hh:mm:ss strings, and reformats or compares date
 * strings. The reformatting methods parse with ParsePosition, which returns null instead of
 * throwing, and then hand back the input unchanged; isAfter uses the throwing parse and answers
 * false on failure. A new SimpleDateFormat is built in each call.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimeUtil {
    /**
     * 获取小时数，保留两位小数
     */
    public static String formatHours(int seconds) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Example: 5400 s is 1.5 hours, formatted as 1.50; 10 s is about 0.0028 hours, which
        // rounds to 0.00 and is then shortened to 0.
        String p = decimalFormat.format((float) seconds / 3600);//format 返回的是字符串
        if (p.equals("0.00"))
            p = "0";
        return p;
    }

    /**
     * 获取时长
     */
    public static String formatDuration(long times) {
        String timeStr;
        long hour;
        long minute;
        long second;
        // Example: 3725 gives hour 1, remainder 125, minute 2 and second 5, so 01:02:05; hours are
        // not capped, so 360000 gives 100:00:00.
        hour = times / 3600;
        long remainSeconds = times % 3600;
        minute = remainSeconds / 60;
        second = remainSeconds % 60;
        timeStr = hour < 10 ? "0" + hour : ("" + hour);// 小时
        timeStr += ":";
        timeStr += minute < 10 ? "0" + minute : ("" + minute);// 分钟
        timeStr += ":";
        timeStr += second < 10 ? "0" + second : ("" + second);// 秒
        return timeStr;
    }

    /**
     * 获取小时数，保留两位小数
     */
    public static String formatHoursPrecise(int seconds) {
        // Unlike formatHours, zero stays 0.00, and the decimal separator follows the default
        // locale.
        return String.format("%.2f", (float) seconds / 3600);
    }

    /**
     * 时间比较，endTime 晚于 startTime 时返回 true
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isAfter(String startTime, String endTime) {
        // Null or empty on either side returns false, as do parse failures and equal times, since
        // the test is strictly later.
        if (TextUtils.isEmpty(endTime) || TextUtils.isEmpty(startTime))
            return false;
        else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDate;
            Date endDate;
            long start;
            long end;
            try {
                startDate = simpleDateFormat.parse(startTime);
                endDate = simpleDateFormat.parse(endTime);
                start = startDate.getTime();
                end = endDate.getTime();
                return end > start;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * 格式化yyyy-MM-dd 为yyyy.MM.dd
     */
    public static String formatDate(String date) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(date)) return "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        // 要转换的日期
        Date parsed = formatter.parse(date, pos);
        if (parsed == null) return date;
        String strtodate = formatter.format(parsed);
        return strtodate.replaceAll("-", ".");
    }

    /**
     * 格式化yyyy-MM-dd HH:mm 为yyyy.MM.dd HH:mm
     */
    public static String formatDateMinute(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        // 要转换的日期
        Date parsed = formatter.parse(date, pos);
        if (parsed == null) return date;
        String strtodate = formatter.format(parsed);
        return strtodate.replaceAll("-", ".");
    }

    /**
     * 格式化yyyy-MM-dd HH:mm 为MM月dd日 HH:mm
     */
    public static String formatMonthDay(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        // 要转换的日期
        Date parsed = formatter.parse(date, pos);
        if (parsed == null) return date;
        String strtodate = formatter.format(parsed);
        StringBuffer buffer = new StringBuffer();
        // Splits the re-formatted value into date and time, then the date into year, month and
        // day, and rebuilds it as month 月 day 日 followed by the time, dropping the year; if the
        // split shapes differ, the re-formatted value is returned.
        String[] dateList = strtodate.split(" ");
        if (dateList.length == 2) {
            String[] dates = dateList[0].split("-");
            if (dates.length == 3) {
                strtodate = buffer.append(dates[1]).append("月").append(dates[2]).append("日").append(" ").append(dateList[1]).toString();
            }
        }
        return strtodate;
    }
}
