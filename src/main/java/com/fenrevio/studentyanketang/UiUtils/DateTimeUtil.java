/*
 * Formats a timestamp or date string with a pattern supplied by the caller. Parsing goes through
 * DateUtils.parse, so this class accepts the same inputs and returns "" in the same cases.
 */
package com.fenrevio.studentyanketang.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateTimeUtil {

    /**
     * 按 pattern 格式化时间（时间戳秒或毫秒，或 yyyy-MM-dd HH:mm:ss 形式的字符串）；无法解析时返回 ""
     */
    public static String formatDateTime(String time, String pattern) {
        Date date = DateUtils.parse(time);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按 pattern 格式化时间戳（秒或毫秒）
     */
    public static String formatDateTime(long time, String pattern) {
        // The number becomes its decimal string, so a 10-digit value is read as seconds and a
        // 13-digit value as milliseconds.
        return formatDateTime(String.valueOf(time), pattern);
    }
}
