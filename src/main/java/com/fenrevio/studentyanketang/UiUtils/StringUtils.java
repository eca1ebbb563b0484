/*
 * Cuts the tail of a string and converts between epoch seconds and date-time text. time() splits a
 * "yyyy-MM-dd HH:mm:ss" tail into a date part, read by getSecondsFromDate, and a clock part, read
 * by formatTurnSecond, then adds the two.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class StringUtils {

    /**
     * 截取字符串后几位
     * @param sourceStr,需要截取的字符串,
     * @param lastNumber,后几位数字
     */
    public static String cutLast3(String sourceStr,int lastNumber){
        // lastNumber must lie between 0 and the string's length, or substring throws
        // StringIndexOutOfBoundsException.
        return sourceStr.substring(sourceStr.length() - lastNumber);
    }

    /**
     * 将秒级时间戳按给定格式转换为字符串
     * @param mSec 秒
     * @param parse 日期格式
     */
    public static String paserTimeTwo(int mSec, String parse) {
        // Changes the default time zone of the whole process, so later default-zone parsing,
        // including getSecondsFromDate, also uses Asia/Shanghai.
        System.setProperty("user.timezone", "Asia/Shanghai");
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        TimeZone.setDefault(tz);
        SimpleDateFormat format = new SimpleDateFormat(parse);
        // The 1000L makes this long arithmetic; in int, anything above about 2.1 million seconds
        // would overflow.
        String times = format.format(new Date(mSec * 1000L));
        return times;
    }

    /**
     * Expects two colons, e.g. "01:02:03" gives 1*3600 + 2*60 + 3 = 3723; other shapes throw.
     */
    private static long formatTurnSecond(String formatTime) {
        int first = formatTime.indexOf(":");
        int last = formatTime.indexOf(":", first + 1);

        int hour = Integer.parseInt(formatTime.substring(0, first));
        int minute = Integer.parseInt(formatTime.substring(first + 1, last));
        int second = Integer.parseInt(formatTime.substring(last + 1));
        return hour * 60 * 60 + minute * 60 + second;
    }


    /**
     * 字符串以 "yyyy-MM-dd HH:mm:ss" 结尾，返回对应的秒数
     */
    public static long time(String mInfocurTime) {
        if (!TextUtils.isEmpty(mInfocurTime)) {

            String infocurTime = mInfocurTime.substring(0, mInfocurTime.length());
            // Strings shorter than 19 characters make these substring calls throw.
            String timefo = infocurTime.substring(infocurTime.length() - 8);


            String substring = infocurTime.substring(0, infocurTime.length() - 9);
            // Starts at the date and keeps the clock part too; parse(String) only needs the
            // leading "yyyy-MM-dd" to match.
            String startTime = infocurTime.substring(substring.length() - 10);

            long mTime = formatTurnSecond(timefo);

            // Midnight of that date plus seconds since midnight gives the full timestamp in epoch
            // seconds.
            long allStartTime = getSecondsFromDate(startTime);

            long allTime = allStartTime + mTime;
            return allTime;
        }
        return 0;
    }

    /**
     * @param date 将yyyy-MM-dd转换为时间戳
     */
    private static long getSecondsFromDate(String date) {
        if (date == null || date.trim().equals("")) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long seconds = simpleDateFormat.parse(date).getTime() / 1000;
            return seconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
