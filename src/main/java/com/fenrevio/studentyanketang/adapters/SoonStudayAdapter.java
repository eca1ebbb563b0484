/*
 * Fills a sectioned list of recent study items. Header rows show the section title from
 * item.header. Content rows unwrap the item held in item.t and show the user name, course title,
 * task title, avatar and a status label. The item's mode decides which label set is used:
 * "homework" goes through state and other modes through state1. Both methods style and set the
 * text of the same piyue TextView, or hide it.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseSectionQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.SoonSectionBean;
import com.fenrevio.studentyanketang.UiBean.ZuiJinStudyBean;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

public class SoonStudayAdapter extends BaseSectionQuickAdapter<SoonSectionBean, BaseViewHolder> {


    /**
     * The raw List is handed to the superclass together with the two item layouts; its elements
     * must be SoonSectionBean, since convert and convertHead receive them as that type.
     */
    public SoonStudayAdapter(List data) {
        super(R.layout.activity_zuijinstudy_item1, R.layout.activity_zuijinstudy_item2, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SoonSectionBean item) {
        helper.setText(R.id.topTitle, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoonSectionBean item) {
        // item.t must be non-null on content rows, since every getter below reads it.
        ZuiJinStudyBean.DataBean.ItemBean soonstuday = item.t;

        ImageView tag = helper.getView(R.id._icontag);

        LinearLayout ll = helper.getView(R.id.lin_on);

        TextView piyueTv = helper.getView(R.id.piyue);
        // The user name gets a trailing ": " so it reads as a prefix in front of the course title.
        helper.setText(R.id.NikeName, soonstuday.getUserName() + ": ");
        helper.setText(R.id.child_lable, soonstuday.getCourseTitle());
        helper.setText(R.id.zuoye, soonstuday.getTitle());
        // The avatar is loaded only for a non-empty URL, with head_icon passed along. Otherwise
        // Glide shows head_icon and drops any earlier load.
        if (!TextUtils.isEmpty(soonstuday.getAvatar())) {
            GlideUtils.setHeaderImage(mContext,soonstuday.getAvatar(), R.mipmap.head_icon, tag);
        } else {
            GlideUtils.setHeaderImage(mContext, null, R.mipmap.head_icon, tag);
        }

        // The label is made visible first because state and state1 set it to GONE for unknown
        // statuses, and a reused holder would otherwise stay hidden.
        piyueTv.setVisibility(View.VISIBLE);
        // The sequence number becomes a task prefix, so a seq of 3 shows "任务 3: ".
        helper.setText(R.id.zuoyeType, "任务 " + soonstuday.getSeq() + ": ");
        // A null mode skips both state methods, so neither sets the label's text or style.
        if (soonstuday.getMode() != null) {
            switch (soonstuday.getMode()) {
                // Only the exact string "homework" uses the review labels; any other non-null
                // mode, including an empty string, gets the progress labels from state1.
                case "homework":
                    state(piyueTv, helper, soonstuday);
                    break;
                default:
                    state1(piyueTv, helper, soonstuday);
                    break;
            }
        }

    }

    /**
     * getStatus must not be null, because a switch on a null String throws. Statuses other than
     * "start" and "finish" hide the label.
     */
    public void state(TextView piyueTv, BaseViewHolder helper, ZuiJinStudyBean.DataBean.ItemBean soonstuday) {
        switch (soonstuday.getStatus()) {
            case "start":
                helper.setText(R.id.piyue, "待批阅");
                piyueTv.setBackgroundResource(R.drawable.piyue_soon_study1);
                piyueTv.setTextColor(Color.parseColor("#FFC736"));
                break;
            case "finish":
                helper.setText(R.id.piyue, "已批阅");
                piyueTv.setBackgroundResource(R.drawable.piyue_soon_study2);
                piyueTv.setTextColor(Color.parseColor("#A7A7A7"));
                break;
            default:
                piyueTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Uses the same drawables and colours as state, only with different labels. getStatus must not
     * be null here either, and other statuses hide the label.
     */
    public void state1(TextView piyueTv, BaseViewHolder helper, ZuiJinStudyBean.DataBean.ItemBean soonstuday) {
        switch (soonstuday.getStatus()) {
            case "start":
                helper.setText(R.id.piyue, "进行中");
                piyueTv.setBackgroundResource(R.drawable.piyue_soon_study1);
                piyueTv.setTextColor(Color.parseColor("#FFC736"));
                break;
            case "finish":
                helper.setText(R.id.piyue, "已完成");
                piyueTv.setBackgroundResource(R.drawable.piyue_soon_study2);
                piyueTv.setTextColor(Color.parseColor("#A7A7A7"));
                break;
            default:
                piyueTv.setVisibility(View.GONE);
                break;
        }
    }
}
