/*
 * Checks the app's date and week-name formatters, the timetable string parser, phone validation
 * and masking, and saving and clearing the signed-in user. setUp fixes the default time zone to
 * Asia/Shanghai and tearDown restores it, because the formatted times depend on it.
 */
package com.fenrevio.studentyanketang.UiUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenrevio.studentyanketang.UiBean.MySubject;
import com.zhuangfei.timetable.model.Schedule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 列表上显示的时间和星期、课表数据、手机号校验与脱敏、登录用户的保存与退出登录清除。 */
@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    /**
     * The default zone before the test, restored afterwards so other tests see the JVM's own zone.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void dateFormatsOfTheLists() {
        // 2019-03-05 14:30:00 北京时间 = 1551767400 秒
        for (String t : new String[]{"2019-03-05 14:30:00", "1551767400", "1551767400000"}) {
            assertEquals("2019-03-05 14:30", DateUtils.time(t));
            assertEquals("2019-03-05", DateUtils.tim(t));
            assertEquals("03-05 14:30", DateUtils.timesTwo(t));
            assertEquals("2019年03月05日 14:30", DateUtils.timeyer(t));
            assertEquals("2019/03/05", DateUtils.timeslash(t));
            assertEquals("14:30", DateUtils.timeMinute(t));
            assertEquals("03月05日", DateUtils.timedate(t));
            // timss gives the month without a leading zero, and timsss gives the day with one.
            assertEquals("3", DateUtils.timss(t));
            assertEquals("05", DateUtils.timsss(t));
        }
        // Empty or unparsable input yields an empty string rather than an exception.
        assertEquals("", DateUtils.time(""));
        assertEquals("", DateUtils.time("not a time"));
        // This formatter takes epoch seconds.
        assertEquals("14:30", DateTimeUtil.formatDateTime(1551767400L, "HH:mm"));
    }

    @Test
    public void relativeTimeAndToday() throws ParseException {
        long now = 1551767400000L;
        // With now at 14:30: 20 s earlier gives 刚刚, 300 s earlier 5分钟前, two hours 2小时前, three days
        // 3天前.
        assertEquals("刚刚", DateUtils.times("1551767380", now));
        assertEquals("5分钟前", DateUtils.times("1551767100", now));
        assertEquals("2小时前", DateUtils.times("2019-03-05 12:30:00", now));
        assertEquals("3天前", DateUtils.times("2019-03-02 14:30:00", now));
        // About a month back falls through to a plain date.
        assertEquals("2019-02-01", DateUtils.times("2019-02-01 09:00:00", now));

        // Today's date in the yyyy/MM/dd form that IsToday parses.
        assertTrue(DateUtils.IsToday(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date())));
        assertFalse(DateUtils.IsToday("2019/03/05"));
    }

    @Test(expected = ParseException.class)
    public void isTodayRejectsAnEmptyDate() throws ParseException {
        // An empty input passed through timeslash makes IsToday throw ParseException.
        DateUtils.IsToday(DateUtils.timeslash(""));
    }

    @Test
    public void weekNames() {
        // Accepts a string or an int day from 1 to 7, with 7 as 周日; non-numeric input gives an
        // empty string.
        assertEquals("周一", DataUtils.getWeek("1"));
        assertEquals("周六", DataUtils.getWeek(6));
        assertEquals("周日", DataUtils.getWeek("7"));
        assertEquals("", DataUtils.getWeek("x"));
    }

    @Test
    public void timetableSubjects() {
        // The input is one double-quoted string of ';'-separated entries, each with six '|'
        // fields. 坏数据 lacks them and is dropped, leaving 3 subjects. Weeks 1-3,5 expand to 1, 2,
        // 3, 5, and 1|1|2 give day 1, start 1, step 2.
        List<MySubject> subjects = SubjectRepertory.loadDefaultSubjects(
                "\"高等数学|张老师|1|1|2|1-3,5;坏数据;大学英语|李老师|3|5|2|2;高等数学|张老师|5|3|2|4\"");
        assertEquals(3, subjects.size());
        Schedule math = subjects.get(0).getSchedule();
        assertEquals("高等数学", math.getName());
        assertEquals(Arrays.asList(1, 2, 3, 5), math.getWeekList());
        assertEquals(1, math.getDay());
        assertEquals(1, math.getStart());
        assertEquals(2, math.getStep());
        // 同一门课同一种颜色
        assertEquals(math.getColorRandom(), subjects.get(2).getSchedule().getColorRandom());
        // An empty quoted string gives no subjects.
        assertTrue(SubjectRepertory.loadDefaultSubjects("\"\"").isEmpty());
    }

    @Test
    public void phoneCheckAndMask() {
        // 13812345678 passes; a 12 prefix, 10 digits or an empty string fail.
        assertTrue(AppUtils.isMobileNO("13812345678"));
        assertFalse(AppUtils.isMobileNO("12812345678"));
        assertFalse(AppUtils.isMobileNO("1381234567"));
        assertFalse(AppUtils.isMobileNO(""));
        // Masks the middle four digits; an empty string stays empty.
        assertEquals("138****5678", AppUtils.replaceIndex("13812345678"));
        assertEquals("", AppUtils.replaceIndex(""));
    }

    @Test
    public void userIsKeptUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any save the token reads as an empty string.
        assertEquals("", AppConstant.getUserToken(context));

        // Stores id, token and phone, which the AppConstant getters then read back.
        AcacheUtils.saveUserInFo(context, "7", "token-7", "13812345678");
        assertEquals("7", AppConstant.getUserIds(context));
        assertEquals("token-7", AppConstant.getUserToken(context));
        assertEquals("13812345678", AppConstant.getUserPhone(context));

        // 退出登录（ActivityAccountManage）：三个空串清掉用户
        AcacheUtils.saveUserInFo(context, "", "", "");
        assertEquals("", AppConstant.getUserIds(context));
        assertEquals("", AppConstant.getUserToken(context));
        assertEquals("", AppConstant.getUserPhone(context));
    }
}
