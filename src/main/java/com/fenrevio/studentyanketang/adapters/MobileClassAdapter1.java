/*
 * Binds a sectioned course list. Header rows map a section key ("learning", "course",
 * "mobileCourse") to a fixed Chinese title. Item rows unwrap the course held in item.t, colour its
 * name and background by that same type key, and build a class-time line from the course's week
 * list and period list.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseSectionQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.MobileMyCourseBean;
import com.fenrevio.studentyanketang.UiBean.SelectionMobileMyCourseBean;
import com.fenrevio.studentyanketang.UiUtils.DataUtils;

import java.util.List;

public class MobileClassAdapter1 extends BaseSectionQuickAdapter<SelectionMobileMyCourseBean,BaseViewHolder> {


    public MobileClassAdapter1(List<SelectionMobileMyCourseBean> data) {
        // The first layout is used for course rows and the second for section headers.
        super(R.layout.activity_mobileclass_item1, R.layout.activity_mobileclass_itemhead, data);

    }
    @Override
    protected void convertHead(BaseViewHolder helper, SelectionMobileMyCourseBean item) {
        // "learning" shows ongoing classes, "course" shows my courses and "mobileCourse" shows
        // recently joined. Any other key leaves tv_name unchanged.
        switch (item.header) {
            case "learning":
                helper.setText(R.id.tv_name, "正在进行的课堂");
                break;
            case  "course":
                helper.setText(R.id.tv_name, "我的课程");
                break;
            case"mobileCourse":
                helper.setText(R.id.tv_name, "最近加入");
                break;
            default:
                break;
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, SelectionMobileMyCourseBean item) {
        final MobileMyCourseBean.DataBean.ItemBean it = item.t;

        RelativeLayout rel_back =helper.getView(R.id.rel_back);
        // A default background is set first so that an unrecognised type still has one. rel_back
        // and rel_backNew are the same view, so the switch below replaces this background for each
        // known type.
        rel_back.setBackground(mContext.getResources().getDrawable(R.drawable.fragment_news_bg));
        TextView tv_name= helper.getView(R.id.tv_home_classroom_name);
        RelativeLayout rel_backNew= helper.getView(R.id.rel_back);

        // Each known type gets its own name colour and background drawable, using the same keys as
        // the headers in convertHead. The default branch keeps the background above and whatever
        // text colour the view already had.
        switch (it.getType()) {
            case "learning":
                tv_name.setTextColor(Color.parseColor("#FF7B7B"));
                rel_backNew.setBackgroundResource(R.drawable.fragment_news_bg);
                break;
            case "mobileCourse":
                tv_name.setTextColor(Color.parseColor("#FDC524"));
                rel_backNew.setBackgroundResource(R.drawable.fragment_news_bg2);
                break;
            case "course":
                tv_name.setTextColor(Color.parseColor("#01AE8C"));
                rel_backNew.setBackgroundResource(R.drawable.fragment_news_bg1);
                break;
            default:
                break;

        }

        String str1 = "";
        String strNode = "";
        // Joins the week numbers with the Chinese enumeration comma and puts no separator after
        // the last one, so weeks [1, 2, 5] give "1、2、5". A null list leaves str1 empty.
        if (it.getWeeks() != null) {
            for (int i = 0; i < it.getWeeks().size(); i++) {
                if (i == it.getWeeks().size() - 1) {
                    str1 = str1 + it.getWeeks().get(i);
                } else {
                    str1 = str1 + it.getWeeks().get(i) + "、";
                }
            }
        }
        // Each period becomes the weekday label from DataUtils.getWeek, then the start period.
        // When node_time exceeds 1, it adds "-" and an end period of node + node_time - 1, then
        // "节"; for example, node "3" with node_time "2" yields "3-4节". Entries are separated by
        // "、" except after the last. Integer.parseInt throws NumberFormatException on a
        // non-numeric node or node_time.
        if (it.getNodes() != null) {
            for (int i = 0; i < it.getNodes().size(); i++) {
                if (i == it.getNodes().size() - 1) {
                    if (Integer.parseInt(it.getNodes().get(i).getNode_time()) > 1) {
                        strNode = strNode + DataUtils.getWeek(it.getNodes().get(i).getWeek()) + it.getNodes().get(i).getNode() + "-" + ((Integer.parseInt(it.getNodes().get(i).getNode()) + Integer.parseInt(it.getNodes().get(i).getNode_time()) - 1)) + "节";
                    } else {
                        strNode = strNode + DataUtils.getWeek(it.getNodes().get(i).getWeek()) + it.getNodes().get(i).getNode() + "节";
                    }
                } else {
                    if (Integer.parseInt(it.getNodes().get(i).getNode_time()) > 1) {
                        strNode = strNode + DataUtils.getWeek(it.getNodes().get(i).getWeek()) + it.getNodes().get(i).getNode() + "-" + ((Integer.parseInt(it.getNodes().get(i).getNode()) + Integer.parseInt(it.getNodes().get(i).getNode_time()) - 1)) + "节、";
                    } else {
                        strNode = strNode + DataUtils.getWeek(it.getNodes().get(i).getWeek()) + it.getNodes().get(i).getNode() + "节、";
                    }

                }

            }
        }

        // With neither weeks nor periods, a not-yet-set notice replaces the time line.
        if (TextUtils.isEmpty(strNode) && TextUtils.isEmpty(str1)) {
            helper.setText(R.id.tv_home_classroom_tiem, "上课时间:暂未设置上课周数,节数");
        } else {
            // "周" is appended only when there are weeks, so a course with only periods shows the
            // prefix, two spaces and then the period text.
            helper.setText(R.id.tv_home_classroom_tiem, "上课时间:" + (!TextUtils.isEmpty(str1) ? str1 + "周" : str1) + "  " + strNode);
        }
        helper.setText(R.id.tv_home_classroom_name, it.getName());
    }


}
