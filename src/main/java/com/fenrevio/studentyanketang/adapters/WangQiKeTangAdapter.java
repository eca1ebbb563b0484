/*
 * Shows a sectioned list of courses. Header rows turn a section key into a heading. Content rows
 * show a course name, a background chosen by course type, a class-time line and an optional
 * student count. The class-time line comes from two lists on the item: weeks joined with "、", and
 * nodes each turned into a DataUtils.getWeek label plus a lesson number or lesson range. Either
 * list may be null, and the final text depends on which of the two built strings is empty.
 */
package com.fenrevio.studentyanketang.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseSectionQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.SectionWangQiKeTangBean;
import com.fenrevio.studentyanketang.UiBean.WangQiKeTangBean;
import com.fenrevio.studentyanketang.UiUtils.DataUtils;
import com.fenrevio.studentyanketang.UiUtils.TextSetUtils;

import java.util.List;

public class WangQiKeTangAdapter extends BaseSectionQuickAdapter<SectionWangQiKeTangBean, BaseViewHolder> {


    public WangQiKeTangAdapter(List<SectionWangQiKeTangBean> data) {
        super(R.layout.activity_wangqiketang_item, R.layout.activity_wangqiketang_item_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionWangQiKeTangBean item) {
        // item.header must be non-null for the switch; keys other than "course" and "mobileCourse"
        // set no heading text.
        switch (item.header) {
            case "course":
                helper.setText(R.id.tv_wang_name, "我的课程");
                break;
            case "mobileCourse":
                helper.setText(R.id.tv_wang_name, "最近加入");
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionWangQiKeTangBean item) {

        RelativeLayout rl = helper.getView(R.id.rel_back);
        WangQiKeTangBean.DataBean.ItemBean contentItem = item.t;
        helper.setText(R.id.tv_wq_name, contentItem.getName());
        // getType must be non-null for the switch; types other than the two listed set no
        // background.
        switch (contentItem.getType()) {
            case "course":
                rl.setBackgroundResource(R.drawable.fragment_news_bg1);
                break;
            case "mobileCourse":
                rl.setBackgroundResource(R.drawable.fragment_news_bg2);
                break;
        }
        String node = "";
        String week = "";
        if (contentItem.getWeeks() != null) {
            // Entries are joined with "、" and nothing follows the last one, so weeks [1, 2, 5]
            // give "1、2、5".
            for (int w = 0; w < contentItem.getWeeks().size(); w++) {
                if (w == contentItem.getWeeks().size() - 1) {
                    week += contentItem.getWeeks().get(w);
                } else {
                    week += contentItem.getWeeks().get(w)  + "、";
                }
            }
        }

        if (contentItem.getNodes() != null) {
            for (int i = 0; i < contentItem.getNodes().size(); i++) {
                if (i == contentItem.getNodes().size() - 1) {
                    // Node and node_time must parse as integers. A node_time above 1 turns the
                    // start lesson into a range ending at node + node_time - 1. Node "3" with
                    // node_time "2" gives the getWeek text followed by "3-4节", while node_time "1"
                    // gives "3节".
                    if (Integer.parseInt(contentItem.getNodes().get(i).getNode_time()) > 1) {
                        node += DataUtils.getWeek(contentItem.getNodes().get(i).getWeek()) + contentItem.getNodes().get(i).getNode() + "-" + (Integer.parseInt(contentItem.getNodes().get(i).getNode()) + Integer.parseInt(contentItem.getNodes().get(i).getNode_time()) - 1) + "节";
                    } else {
                        node += DataUtils.getWeek(contentItem.getNodes().get(i).getWeek()) + contentItem.getNodes().get(i).getNode() + "节";
                    }

                } else {
                    // Entries before the last use the same format with "、" appended as a
                    // separator.
                    if (Integer.parseInt(contentItem.getNodes().get(i).getNode_time()) > 1) {
                        node += DataUtils.getWeek(contentItem.getNodes().get(i).getWeek()) + contentItem.getNodes().get(i).getNode() + "-" + (Integer.parseInt(contentItem.getNodes().get(i).getNode()) + Integer.parseInt(contentItem.getNodes().get(i).getNode_time()) - 1) + "节、";
                    } else {
                        node += DataUtils.getWeek(contentItem.getNodes().get(i).getWeek()) + contentItem.getNodes().get(i).getNode() + "节、";
                    }
                }
            }
        }

        // With no weeks and no nodes, the line says class weeks and lessons are not yet set.
        if (TextUtils.isEmpty(node) && TextUtils.isEmpty(week)) {
            helper.setText(R.id.tv_home_classroom_tiem, "上课时间:暂未设置上课周数,节数");
        } else {

            // The "周" suffix is added only when weeks exist; otherwise the line is the prefix, two
            // spaces and the node text.
            if (!TextUtils.isEmpty(week)) {
                helper.setText(R.id.tv_home_classroom_tiem, "上课时间:" + week + "周  " + node);
            } else {
                helper.setText(R.id.tv_home_classroom_tiem, "上课时间:" + week + "  " + node);
            }
        }

        TextView student = helper.getView(R.id.tv_home_classroom_name);
        // A null or empty student count makes the view INVISIBLE, which unlike GONE keeps its
        // space in the layout.
        if(!TextUtils.isEmpty(contentItem.getStudentCount())){
            student.setVisibility(View.VISIBLE);
            TextSetUtils.setText(student, "学生人数:  " + contentItem.getStudentCount());
        }else {
            student.setVisibility(View.INVISIBLE);
        }
    }
}
