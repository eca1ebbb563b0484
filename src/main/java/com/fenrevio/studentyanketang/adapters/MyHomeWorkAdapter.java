/*
 * Binds homework list entries: title, source course, formatted time, teacher score and comment,
 * then hands the row to SelectType to show a status badge and submit control. convert stores the
 * row's sumb view in a field before calling SelectType, which reads that field, so SelectType
 * relies on convert having just run for the same row.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.MyZuoYeBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;

import java.util.List;

public class MyHomeWorkAdapter extends BaseQuickAdapter<MyZuoYeBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Holds the submit view of the row currently being bound; it is overwritten on every convert.
     */
    private TextView sumb;

    public MyHomeWorkAdapter(List<MyZuoYeBean.DataBean.ListBean> data) {
        super(R.layout.item_activity_myhomework, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyZuoYeBean.DataBean.ListBean item) {
//        作业标题
        helper.setText(R.id.tv_title, item.getTitle());
//        分类
        helper.setText(R.id.tv_from, "来自课程：" + item.getCourse().getTitle());
//        时间
        if (!TextUtils.isEmpty((DateUtils.time(item.getTime())))) {
            // An empty formatted time yields a blank field instead of keeping the time of a
            // recycled row.
            helper.setText(R.id.tv_time, DateUtils.time(item.getTime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }
//        老师评分
        helper.setText(R.id.tv_pinggen, item.getScore());
//        老师评语
        helper.setText(R.id.tv_pingyu, item.getComment());

        LinearLayout body = helper.getView(R.id._relpost);

        sumb = helper.getView(R.id.sumb);
        SelectType(helper, item);

    }


    //status：reviewing(待批阅)、history(历史)、finished(已批阅)
    //reviewing 时再根据 remark 判断作业的提交类型（online(在线提交)、file(附件提交)）

    public void SelectType(BaseViewHolder helper, MyZuoYeBean.DataBean.ListBean item) {

        // Both the badge and the submit view start hidden so a recycled row shows only what this
        // item's status sets; an empty or unrecognised status leaves both hidden.
        TextView tv_status = helper.getView(R.id.tv_status);
        tv_status.setVisibility(View.GONE);
        sumb.setVisibility(View.GONE);
//        根据status进行状态的判断进行样式以及显示状态的判断
        if (!TextUtils.isEmpty(item.getStatus())) {
            switch (item.getStatus()) {
                // Reviewing items get the yellow pending badge; the submit view appears only for
                // remark online or file, and an empty remark keeps it hidden.
                case "reviewing":
//                        有状态进行中就得根据remark再次进行判断类型
                    helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_status, "待批阅");
                    tv_status.setBackgroundResource(R.drawable.piyue_soon_study1);
                    tv_status.setTextColor(Color.parseColor("#FFC736"));
                    if (!TextUtils.isEmpty(item.getRemark())) {
                        switch (item.getRemark()) {
//                            在线提交
                            case "online":
                                sumb.setVisibility(View.VISIBLE);

                                break;
//                            文件提交
                            case "file":
                                sumb.setVisibility(View.VISIBLE);

                                break;
                            default:
                                sumb.setVisibility(View.GONE);

                                break;

                        }
                    }

                    break;
                // "history" falls through into "finished", so both show the grey reviewed badge;
                // sumb becomes INVISIBLE here, keeping its space in the layout, unlike the GONE
                // used elsewhere.
                case "history":
//                    历史作业一律显示已批阅 所以直接设置为批阅
                case "finished":
//                    已批阅
                    sumb.setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_status, "已批阅");
                    tv_status.setBackgroundResource(R.drawable.piyue_soon_study2);
                    tv_status.setTextColor(Color.parseColor("#A7A7A7"));
                    break;
            }
        }


    }
}
