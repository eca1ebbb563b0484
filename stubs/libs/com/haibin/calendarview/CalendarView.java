// Stand-in for haibin CalendarView 3.x (com.haibin.calendarview, not served for the support library):
// a month grid (weeks start on Sunday) that opens on the current month with today selected. Days found in
// the setSchemeDate map (keyed by Calendar.toString()) are drawn on a disc of their scheme colour with the
// scheme text under the number. A tap on a day selects it (onCalendarSelect(day, true)); scrollToPre/Next
// turn the month and select its first day, or today in the current month (onCalendarSelect(day, false)),
// report a new year to OnYearChangeListener, and report a month outside 1971-2100 to onCalendarOutOfRange.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final String WEEK = "日一二三四五六";
    private static final int MIN_YEAR = 1971, MAX_YEAR = 2100;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final int curYear, curMonth, curDay;
    private int year, month;
    private Calendar selected;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Only the FrameLayout attributes in attrs take effect in this stub, and the colours drawn in
     * onDraw are fixed; the library reads its own styling attributes from the layout.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
        selected = day(curDay);
    }

    public int getCurYear() { return curYear; }
    public int getCurMonth() { return curMonth; }
    public int getCurDay() { return curDay; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /** Replaces the marked days; keys are Calendar.toString() of each day. */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes.clear();
        if (mSchemeDates != null) schemes.putAll(mSchemeDates);
        invalidate();
    }

    public void scrollToPre() {
        turnMonth(-1);
    }

    public void scrollToNext() {
        turnMonth(1);
    }

    private void turnMonth(int step) {
        int m = month + step, y = year;
        if (m < 1) { m = 12; y--; }
        if (m > 12) { m = 1; y++; }
        if (y < MIN_YEAR || y > MAX_YEAR) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(make(y, m, 1));
            return;
        }
        boolean yearChanged = y != year;
        year = y;
        month = m;
        requestLayout();
        if (yearChanged && yearListener != null) yearListener.onYearChange(y);
        select(day(y == curYear && m == curMonth ? curDay : 1), false);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    /** The given day of the shown month, with its mark if it has one. */
    private Calendar day(int d) {
        Calendar c = make(year, month, d);
        Calendar marked = schemes.get(c.toString());
        return marked != null ? marked : c;
    }

    private static Calendar make(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    /** Column of the 1st (0 = Sunday) and number of days of the shown month. */
    private int[] monthShape() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return new int[]{c.get(java.util.Calendar.DAY_OF_WEEK) - 1, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)};
    }

    private int headerHeight() { return (int) (32 * density); }
    private int rowHeight() { return (int) (48 * density); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] shape = monthShape();
        int rows = (shape[0] + shape[1] + 6) / 7;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(headerHeight() + rows * rowHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f, rowH = rowHeight(), top = headerHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(13 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK.substring(i, i + 1), cellW * (i + 0.5f), top * 0.65f, paint);
        }
        int[] shape = monthShape();
        float radius = Math.min(cellW, rowH) * 0.42f;
        for (int d = 1; d <= shape[1]; d++) {
            int cell = shape[0] + d - 1;
            float cx = cellW * (cell % 7 + 0.5f), cy = top + rowH * (cell / 7 + 0.5f);
            Calendar mark = schemes.get(make(year, month, d).toString());
            if (mark != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(mark.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, paint);
            }
            if (selected != null && selected.getYear() == year && selected.getMonth() == month && selected.getDay() == d) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.5f * density);
                paint.setColor(Color.parseColor("#00AE8B"));
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            boolean today = year == curYear && month == curMonth && d == curDay;
            paint.setColor(today ? Color.parseColor("#00AE8B") : Color.BLACK);
            paint.setTextSize(15 * density);
            canvas.drawText(String.valueOf(d), cx, mark != null && mark.getScheme() != null ? cy : cy + 5 * density, paint);
            if (mark != null && mark.getScheme() != null) {
                paint.setTextSize(9 * density);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(mark.getScheme(), cx, cy + 12 * density, paint);
            }
        }
    }

    /**
     * A touch only picks a day here, so the month turns only through scrollToPre or scrollToNext;
     * in the library the month pages can also be swiped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() != MotionEvent.ACTION_UP || event.getY() < headerHeight()) return false;
        int col = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) ((event.getY() - headerHeight()) / rowHeight());
        int[] shape = monthShape();
        int d = row * 7 + Math.min(col, 6) - shape[0] + 1;
        if (d >= 1 && d <= shape[1]) select(day(d), true);
        return true;
    }
}
