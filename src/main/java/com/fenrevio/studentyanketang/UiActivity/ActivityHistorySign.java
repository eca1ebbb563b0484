/*
 * Shows the user's sign-in history as a month calendar with a list of records for the chosen day.
 * onCreateViews wires up the calendar, the list and the presenter, then requests today's date.
 * Each later day selection requests that day. getHistorySignList fills the header from the reply's
 * message, replaces the list contents and turns the month entries into coloured calendar marks
 * collected in map. That map is shared across replies and never cleared, so marks build up as more
 * months are viewed.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.HistoryListSignBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.HistorySignListPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.HistorySignListView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.TextSetUtils;
import com.fenrevio.studentyanketang.adapters.HistorySignListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 历史签到
 */
public class ActivityHistorySign extends BaseActivity implements HistorySignListView, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.yuefen)
    TextView yuefen;
    @BindView(R.id.singconut)
    TextView singconut;
    @BindView(R.id.riqi)
    TextView riqi;
    @BindView(R.id.recycleall)
    RecyclerView sign_recycle;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.ture_name)
    TextView ture_name;

    /**
     * Scheme marks keyed by the text form of a calendar; entries are only ever added, so the map
     * holds the marks from every reply since the screen opened.
     */
    Map<String, Calendar> map;
    private HistorySignListPresenter historySignListPresenter;
    private HistorySignListAdapter historySignListAdapter;
    /**
     * Backing list handed to the adapter; replies refill it in place instead of replacing it.
     */
    private List<HistoryListSignBean.DataBeanX.DataBean> mLisData;
    /**
     * Copy of the latest reply's month entries, used only while building the marks.
     */
    private List<HistoryListSignBean.DataBeanX.MonthBean> monthBeanList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_sign;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        mLisData = new ArrayList<>();
        monthBeanList = new ArrayList<>();
        // Year changes are received but ignored; day selections trigger a new request.
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        sign_recycle.setNestedScrollingEnabled(false);
        sign_recycle.setLayoutManager(new LinearLayoutManager(this));

        historySignListAdapter = new HistorySignListAdapter(mLisData);
        sign_recycle.setAdapter(historySignListAdapter);

        // The label shows only the month number followed by 月.
        yuefen.setText(calendarView.getCurMonth() + "月");
        map = new HashMap<>();
        historySignListPresenter = new HistorySignListPresenter(this, this);
        // The date is built as year-month-day without zero padding, so month 3 and day 5 end the
        // string in -3-5.
        historySignListPresenter.historysignlist(AppConstant.getUserToken(this), calendarView.getCurYear() + "-" + calendarView.getCurMonth() + "-" + calendarView.getCurDay());
        View view = View.inflate(this, R.layout.emimag_layout, null);
        historySignListAdapter.setFooterView(view);


    }


    @OnClick({R.id.iv_back, R.id.left, R.id.right})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.left:
                // The arrows only scroll the calendar; this handler sends no request itself.
                calendarView.scrollToPre();
                break;
            case R.id.right:
                calendarView.scrollToNext();
                break;
        }
    }


    @Override
    public void getHistorySignList(HistoryListSignBean historyListSignBean) {
        // Each of the three parts of the reply is applied only when present, but getData() itself
        // is called without a null check.
        if (historyListSignBean.getData().getMessage() != null) {
            TextSetUtils.setText(ture_name, historyListSignBean.getData().getMessage().getTruename());
            TextSetUtils.setText(riqi, historyListSignBean.getData().getMessage().getTo() + " " + historyListSignBean.getData().getMessage().getDay());
            GlideUtils.setHeaderImage(this, historyListSignBean.getData().getMessage().getSmallAvatar(), R.mipmap.head_icon, iv_head);
            // A count of zero or less shows the not-signed text; a count of 2, for example, shows
            // 今日签到2次.
            if (historyListSignBean.getData().getMessage().getCount() > 0) {
                singconut.setText("今日签到" + historyListSignBean.getData().getMessage().getCount() + "次");
            } else singconut.setText("暂未签到");
        }
        // The list is cleared and refilled only when the reply carries records; a reply without
        // them leaves the previous rows on screen.
        if (historyListSignBean.getData().getData() != null) {
            mLisData.clear();
            mLisData.addAll(historyListSignBean.getData().getData());
            historySignListAdapter.notifyDataSetChanged();
        }

        // Marks are only ever added; an empty or missing month list leaves the calendar marks as
        // they were.
        if (historyListSignBean.getData().getMonth() != null && historyListSignBean.getData().getMonth().size() > 0) {
            monthBeanList.clear();
            monthBeanList.addAll(historyListSignBean.getData().getMonth());
            for (int i = 0; i < monthBeanList.size(); i++) {
                // Switching on a null status throws NullPointerException, and any status other
                // than red, green or yellow adds no mark. Year, month and day go through
                // Integer.parseInt, which throws on non-numeric text.
                switch (monthBeanList.get(i).getStatus()) {
                    case "red":// 未 签到
                        // Key and value are two calendars built from the same arguments; the key
                        // is the toString() of one of them.
                        map.put(getSchemeCalendar(Integer.parseInt(monthBeanList.get(i).getYear()), Integer.parseInt(monthBeanList.get(i).getMonth()), Integer.parseInt(monthBeanList.get(i).getDay()), Color.parseColor("#FFE5E6"), "未签到").toString(),
                                getSchemeCalendar(Integer.parseInt(monthBeanList.get(i).getYear()), Integer.parseInt(monthBeanList.get(i).getMonth()), Integer.parseInt(monthBeanList.get(i).getDay()), Color.parseColor("#FFE5E6"), "未签到"));
                        break;
                    case "green":// 正常签到
                        map.put(getSchemeCalendar(Integer.parseInt(monthBeanList.get(i).getYear()), Integer.parseInt(monthBeanList.get(i).getMonth()), Integer.parseInt(monthBeanList.get(i).getDay()), Color.parseColor("#CEEEE8"), "正常").toString(),
                                getSchemeCalendar(Integer.parseInt(monthBeanList.get(i).getYear()), Integer.parseInt(monthBeanList.get(i).getMonth()), Integer.parseInt(monthBeanList.get(i).getDay()), Color.parseColor("#CEEEE8"), "正常"));
                        break;
                    case "yellow"://迟到
                        map.put(getSchemeCalendar(Integer.parseInt(monthBeanList.get(i).getYear()), Integer.parseInt(monthBeanList.get(i).getMonth()), Integer.parseInt(monthBeanList.get(i).getDay()), Color.parseColor("#FFC655"), "迟到").toString(),
                                getSchemeCalendar(Integer.parseInt(monthBeanList.get(i).getYear()), Integer.parseInt(monthBeanList.get(i).getMonth()), Integer.parseInt(monthBeanList.get(i).getDay()), Color.parseColor("#FFC655"), "迟到"));
                        break;
                }
                // Called inside the loop, once per entry, each time with the whole map so far; the
                // last call carries every mark.
                calendarView.setSchemeDate(map);
            }
        }
    }

    /**
     * Required by the listener interface; selections outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }


    /**
     * Builds the calendar for one marked day; it supplies both the map key text and the value.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The label follows the selected day's month, not the month the calendar was opened on.
        yuefen.setText(calendar.getMonth() + "月");
        // Uses the same date format as onCreateViews; the reply replaces the list and adds that
        // month's marks.
        historySignListPresenter.historysignlist(AppConstant.getUserToken(this), calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
    }

    /**
     * Year changes need no action here.
     */
    @Override
    public void onYearChange(int year) {

    }
}
