/*
 * Turns server times into display strings. parse accepts all-digit epoch values or one of several
 * date patterns, and each formatter goes through format, so input that cannot be parsed yields ""
 * instead of an exception. times produces a relative-age wording instead of a fixed pattern.
 * IsToday stands apart: it parses only the slash form that timeslash produces, and it throws
 * ParseException on anything else.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器时间转显示文本。
 * 服务器给的时间可以是时间戳（10 位秒或 13 位毫秒），也可以是 yyyy-MM-dd HH:mm:ss / yyyy-MM-dd 字符串；
 * 解析不了时各方法返回 ""。
 */
public class DateUtils {

    /**
     * Tried in order, and the first successful parse wins. parse(String) can succeed on a leading
     * prefix, so each longer date-time form is listed before its shorter variants, for example
     * "yyyy-MM-dd HH:mm:ss" before "yyyy-MM-dd".
     */
    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"
    };

    /**
     * 解析服务器时间，失败返回 null
     */
    static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        // Digits only: up to 10 digits are seconds and are multiplied by 1000, longer values are
        // milliseconds, so "1500000000" and "1500000000000" give the same instant.
        if (t.matches("\\d+")) {
            long value = Long.parseLong(t);
            // 10 位及以下按秒，13 位按毫秒
            return new Date(t.length() <= 10 ? value * 1000L : value);
        }
        for (String pattern : INPUT_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Non-lenient mode rejects out-of-range fields such as month 13 instead of rolling
                // them into the next year, so the loop moves on to the next pattern or ends in
                // null.
                format.setLenient(false);
                return format.parse(t);
            } catch (ParseException | IllegalArgumentException ignored) {
                // 不是这种格式（Android 7.0 以下不认识 XXX 时区写法）
            }
        }
        return null;
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 记录列表的时间：2019-03-05 14:30
     */
    public static String time(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 日期：2019-03-05
     */
    public static String tim(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 动态、评论的发布时间：刚刚 / N分钟前 / N小时前 / N天前，超过 7 天显示日期
     */
    public static String times(String time) {
        return times(time, System.currentTimeMillis());
    }

    /**
     * Takes now as a parameter; the public overload passes the current clock. Integer division
     * truncates the counts: a difference of 150 minutes is past one hour and under one day, so it
     * gives 150/60 = 2 and "2小时前".
     */
    static String times(String time, long now) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        long diff = now - date.getTime();
        // A time in the future gives a negative difference, which also lands here as 刚刚.
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        } else if (diff < 7 * 24 * 60 * 60 * 1000L) {
            return diff / (24 * 60 * 60 * 1000L) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 月-日 时:分：03-05 14:30
     */
    public static String timesTwo(String time) {
        return format(time, "MM-dd HH:mm");
    }

    /**
     * 带年月日的中文日期：2019年03月05日 14:30
     */
    public static String timeyer(String time) {
        return format(time, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * 斜杠日期：2019/03/05（与 IsToday 配合）
     */
    public static String timeslash(String time) {
        return format(time, "yyyy/MM/dd");
    }

    /**
     * 时:分：14:30
     */
    public static String timeMinute(String time) {
        return format(time, "HH:mm");
    }

    /**
     * 月日：03月05日
     */
    public static String timedate(String time) {
        return format(time, "MM月dd日");
    }

    /**
     * 月份（不补 0）：3
     */
    public static String timss(String time) {
        return format(time, "M");
    }

    /**
     * 日（两位）：05
     */
    public static String timsss(String time) {
        return format(time, "dd");
    }

    /**
     * yyyy/MM/dd 形式的日期是否是今天
     */
    public static boolean IsToday(String day) throws ParseException {
        // Compares year and day-of-year in the default time zone, so any time within the current
        // calendar day counts as today.
        Date date = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).parse(day);
        Calendar that = Calendar.getInstance();
        that.setTime(date);
        Calendar today = Calendar.getInstance();
        return that.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && that.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }
}
