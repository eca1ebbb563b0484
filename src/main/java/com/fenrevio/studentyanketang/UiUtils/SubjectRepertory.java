/*
 * Parses the timetable string into MySubject objects. One leading and one trailing quote are
 * stripped, entries are split on ';', and each entry's '|' fields are read by position. An entry
 * with fewer than six fields is skipped whole, and so is one with any number that fails to parse,
 * including a bad week, so one bad course never stops the rest. Null or empty input gives an empty
 * list.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.text.TextUtils;

import com.fenrevio.studentyanketang.UiBean.MySubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 课表数据转课程列表。
 * 课表接口最后一个值是一串文字（可带引号），不含 ':' 和 '}'：每门课用 ";" 分隔，一门课的各项用 "|" 分隔：
 * 课程名|老师|星期几(1-7)|开始节次|节数|上课周。上课周用 "," 分隔，也可写区间，如 "1-8,10,12"。
 * 例：高等数学|张老师|1|1|2|1,2,3;大学英语|李老师|3|5|2|1-8
 */
public class SubjectRepertory {

    public static List<MySubject> loadDefaultSubjects(String data) {
        List<MySubject> subjects = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return subjects;
        }
        String text = data.trim();
        if (text.startsWith("\"")) {
            text = text.substring(1);
        }
        if (text.endsWith("\"")) {
            text = text.substring(0, text.length() - 1);
        }
        // 同名的课用同一种颜色
        List<String> names = new ArrayList<>();
        // The color index is the order in which a name first appears: courses named 高等数学, 大学英语,
        // 高等数学 get 0, 1, 0.
        for (String entry : text.split(";")) {
            String[] f = entry.split("\\|");
            if (f.length < 6) {
                continue;
            }
            try {
                String name = f[0].trim();
                int day = Integer.parseInt(f[2].trim());
                int start = Integer.parseInt(f[3].trim());
                int step = Integer.parseInt(f[4].trim());
                List<Integer> weeks = parseWeeks(f[5]);
                if (!names.contains(name)) {
                    names.add(name);
                }
                subjects.add(new MySubject(name, "", f[1].trim(), weeks, start, step, day, names.indexOf(name)));
            } catch (NumberFormatException ignored) {
                // 格式不对的一门课跳过
            }
        }
        return subjects;
    }

    private static List<Integer> parseWeeks(String weeks) {
        List<Integer> list = new ArrayList<>();
        for (String part : weeks.split(",")) {
            String p = part.trim();
            if (p.isEmpty()) {
                continue;
            }
            int dash = p.indexOf('-');
            // dash > 0 treats a '-' as a range only after the first character, so "-3" goes to
            // parseInt and becomes -3. A range like "8-1" adds nothing because the loop never
            // runs.
            if (dash > 0) {
                int from = Integer.parseInt(p.substring(0, dash).trim());
                int to = Integer.parseInt(p.substring(dash + 1).trim());
                for (int w = from; w <= to; w++) {
                    list.add(w);
                }
            } else {
                list.add(Integer.parseInt(p));
            }
        }
        return list;
    }
}
