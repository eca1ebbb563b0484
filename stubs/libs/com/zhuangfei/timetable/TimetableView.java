// Stand-in for TimetableView 2.0.x (com.zhuangfei:TimetableView, not served for the support library):
// a week timetable. A date header (month, then Monday..Sunday with dates), and under it, scrolling, a
// column of section numbers beside seven day columns in which each course of source(...) sits at its
// weekday, from section `start` for `step` sections. curWeek(start date) counts the current week from
// the term's start; the shown week (changeWeekOnly) decides which courses are "this week"; others are
// greyed, or hidden with isShowNotCurWeek(false). Today's column is tinted while the current week shows,
// unless isShowFlaglayout(false). Taps report every course of that weekday and section.
package com.zhuangfei.timetable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zhuangfei.timetable.listener.ISchedule;
import com.zhuangfei.timetable.listener.OnItemBuildAdapter;
import com.zhuangfei.timetable.listener.OnSlideBuildAdapter;
import com.zhuangfei.timetable.model.Schedule;
import com.zhuangfei.timetable.model.ScheduleEnable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimetableView extends LinearLayout {
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int[] COLORS = {0xFF7FD0C4, 0xFFF5A97F, 0xFF8AB6F0, 0xFFF08A9E, 0xFFB39DDB,
            0xFFA5D66F, 0xFFFFC95C, 0xFF64C5E8, 0xFFE59BD8, 0xFF9CCC9C};
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final List<Schedule> schedules = new ArrayList<>();
    private long termStart = monday(System.currentTimeMillis());
    private int curWeek = 1;
    private int showWeek = 1;
    private int maxSlideItem = 12;
    private float dateAlpha = 1, slideAlpha = 1, itemAlpha = 1;
    private boolean showFlaglayout = true;
    private boolean showNotCurWeek = true;
    private ISchedule.OnItemClickListener itemClickListener;
    private OnItemBuildAdapter itemBuildAdapter = new OnItemBuildAdapter();
    private final OnSlideBuildAdapter slideAdapter = new OnSlideBuildAdapter();
    private final LinearLayout dateRow;
    private final LinearLayout slideColumn;
    private final FrameLayout[] dayColumns = new FrameLayout[7];
    private final int itemHeight;

    private final ISchedule.OnDateBuildListener dateBuilder = new ISchedule.OnDateBuildListener() {
        @Override
        public void onUpdateDate(int curWeek, int targetWeek) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(monday(System.currentTimeMillis()));
            day.add(Calendar.DAY_OF_MONTH, (targetWeek - curWeek) * 7);
            dateRow.removeAllViews();
            dateRow.addView(cell((day.get(Calendar.MONTH) + 1) + "\n月", Color.GRAY), new LayoutParams(dp(32), LayoutParams.MATCH_PARENT));
            for (int i = 0; i < 7; i++) {
                String date = String.format(Locale.ROOT, "%02d-%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
                dateRow.addView(cell(WEEKDAYS[i] + "\n" + date, Color.DKGRAY), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    };

    public TimetableView(Context context) {
        this(context, null);
    }

    public TimetableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemHeight = dp(50);
        dateRow = new LinearLayout(context);
        addView(dateRow, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        ScrollView scroll = new ScrollView(context);
        LinearLayout body = new LinearLayout(context);
        slideColumn = new LinearLayout(context);
        slideColumn.setOrientation(VERTICAL);
        body.addView(slideColumn, new LayoutParams(dp(32), LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 7; i++) {
            dayColumns[i] = new FrameLayout(context);
            body.addView(dayColumns[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        scroll.addView(body, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    private TextView cell(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        tv.setTextColor(color);
        tv.setText(text);
        return tv;
    }

    /** Midnight of the Monday of the week holding time. */
    private static long monday(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return c.getTimeInMillis();
    }

    public TimetableView source(List<? extends ScheduleEnable> source) {
        schedules.clear();
        if (source != null) {
            for (ScheduleEnable s : source) schedules.add(s.getSchedule());
        }
        return this;
    }

    /** Sets the term's first day ("yyyy-MM-dd HH:mm:ss"); the current week counts from its week, week 1. */
    public TimetableView curWeek(String startTime) {
        termStart = monday(System.currentTimeMillis());
        try {
            if (startTime != null) termStart = monday(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(startTime).getTime());
        } catch (ParseException e) {
            // an unreadable start date counts this week as week 1
        }
        long weeks = Math.round((monday(System.currentTimeMillis()) - termStart) / (7.0 * DAY_MS));
        curWeek = (int) Math.max(1, weeks + 1);
        showWeek = curWeek;
        return this;
    }

    public int curWeek() {
        return curWeek;
    }

    public TimetableView maxSlideItem(int maxSlideItem) {
        this.maxSlideItem = maxSlideItem;
        return this;
    }

    /** Opacity of the date header, the section column and the course views. */
    public TimetableView alpha(float dateAlpha, float slideAlpha, float itemAlpha) {
        this.dateAlpha = dateAlpha;
        this.slideAlpha = slideAlpha;
        this.itemAlpha = itemAlpha;
        return this;
    }

    public TimetableView callback(ISchedule.OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public TimetableView callback(OnItemBuildAdapter adapter) {
        itemBuildAdapter = adapter != null ? adapter : new OnItemBuildAdapter();
        return this;
    }

    public TimetableView isShowFlaglayout(boolean show) {
        showFlaglayout = show;
        return this;
    }

    public TimetableView isShowNotCurWeek(boolean show) {
        showNotCurWeek = show;
        return this;
    }

    public ISchedule.OnDateBuildListener onDateBuildListener() {
        return dateBuilder;
    }

    public OnSlideBuildAdapter onSlideBuildListener() {
        return slideAdapter;
    }

    /** Builds the whole table for the current week. */
    public void showView() {
        dateBuilder.onUpdateDate(curWeek, showWeek);
        dateRow.setAlpha(dateAlpha);
        updateSlideView();
        updateView();
    }

    /** Shows another week's courses; the current week and the date header stay. */
    public void changeWeekOnly(int week) {
        showWeek = week;
        updateView();
    }

    public void updateSlideView() {
        slideColumn.removeAllViews();
        slideColumn.setBackgroundColor(slideAdapter.getBackground());
        slideColumn.setAlpha(slideAlpha);
        for (int i = 1; i <= maxSlideItem; i++) {
            slideColumn.addView(slideAdapter.getView(getContext(), i), new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    /** Tints today's column while the current week is shown. */
    public void updateFlaglayout() {
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        for (int i = 0; i < 7; i++) {
            boolean flag = showFlaglayout && showWeek == curWeek && i == today;
            dayColumns[i].setBackgroundColor(flag ? 0x1A00AE8B : Color.TRANSPARENT);
        }
    }

    /** Lays out the courses for the shown week. */
    public void updateView() {
        for (FrameLayout column : dayColumns) {
            column.removeAllViews();
            column.setMinimumHeight(maxSlideItem * itemHeight);
        }
        for (Schedule s : schedules) {
            if (s.getDay() < 1 || s.getDay() > 7 || s.getStart() < 1) continue;
            List<Schedule> slot = new ArrayList<>();
            Schedule shown = null;
            for (Schedule o : schedules) {
                if (o.getDay() == s.getDay() && o.getStart() == s.getStart()) {
                    slot.add(o);
                    if (shown == null && o.isInWeek(showWeek)) shown = o;
                }
            }
            if (shown == null && showNotCurWeek) shown = slot.get(0);
            if (shown == s) addItem(s, slot);
        }
        updateFlaglayout();
    }

    private void addItem(Schedule s, final List<Schedule> slot) {
        boolean thisWeek = s.isInWeek(showWeek);
        FrameLayout item = new FrameLayout(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        int key = s.getColorRandom() != 0 ? s.getColorRandom() : String.valueOf(s.getName()).hashCode();
        background.setColor(thisWeek ? COLORS[Math.abs(key % COLORS.length)] : Color.parseColor("#E3EFF5"));
        item.setBackground(background);
        item.setAlpha(itemAlpha);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(VERTICAL);
        texts.setPadding(dp(2), dp(2), dp(2), dp(2));
        int textColor = thisWeek ? Color.WHITE : Color.GRAY;
        TextView name = cell((thisWeek ? "" : "[非本周]") + s.getName(), textColor);
        TextView room = cell(s.getRoom() == null ? "" : "@" + s.getRoom(), textColor);
        texts.addView(name);
        texts.addView(room);
        item.addView(texts, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(v, slot);
            }
        });
        itemBuildAdapter.onItemUpdate(item, name, room, s, background);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, s.getStep()) * itemHeight - dp(2));
        lp.topMargin = (s.getStart() - 1) * itemHeight + dp(1);
        lp.leftMargin = lp.rightMargin = dp(1);
        dayColumns[s.getDay() - 1].addView(item, lp);
    }
}
