/*
 * Maps a weekday number, given as an int or a numeric string, to its Chinese label.
 */
package com.fenrevio.studentyanketang.UiUtils;

/**
 * 星期转换
 */
public class DataUtils {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * 星期几的数字（1 = 周一 … 7 = 周日，0 也当作周日）转成“周一”…；无法识别时返回 ""
     */
    public static String getWeek(int week) {
        // Indexes 0 and 7 both give 周日, so either Sunday convention works. Values such as 8 or -1
        // give "".
        if (week < 0 || week >= WEEK.length) {
            return "";
        }
        return WEEK[week];
    }

    public static String getWeek(String week) {
        if (week == null) {
            return "";
        }
        try {
            // trim() lets " 3 " parse as 3; text that is not a number falls to the catch and gives
            // "".
            return getWeek(Integer.parseInt(week.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
