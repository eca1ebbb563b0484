/*
 * Renders course-set filter chips and, when single-choice mode is on, highlights the chip whose
 * layout position equals positions. Callers enable the mode through isboolean and move the
 * highlight with setPosition, which redraws all rows so the previously selected chip reverts to
 * the unselected style.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.MyZuoYeBean;

import java.util.List;

public class MyHomeWoreShaiXuanAdapter extends BaseQuickAdapter<MyZuoYeBean.DataBean.CourseSetsBean, BaseViewHolder> {

    private boolean singleChoice;
    /**
     * -1 means nothing is selected, since no layout position is negative.
     */
    public int positions = -1;

    public MyHomeWoreShaiXuanAdapter(@Nullable List<MyZuoYeBean.DataBean.CourseSetsBean> data) {
        super(R.layout.activity_myhomework_shaixuan_item, data);
    }




    @Override
    protected void convert(BaseViewHolder holder, MyZuoYeBean.DataBean.CourseSetsBean item) {
        RelativeLayout relativeLayout = holder.getView(R.id.rel_bac);
        TextView name = holder.getView(R.id.name);
        name.setText(item.getTitle());
        // Outside single-choice mode only the title is bound, leaving colour and background as the
        // layout or an earlier bind left them.
        if (singleChoice){
//            是否是单选
//            如果当前的item是选中的则改变字体颜色
            if (positions == holder.getLayoutPosition()){
                name.setTextColor(Color.parseColor("#28B496"));
                relativeLayout.setBackgroundResource(R.drawable.homework_shaixuan_bg1);

            }else {
                name.setTextColor(Color.parseColor("#C0C0C0"));
                relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                relativeLayout.setBackgroundResource(R.drawable.homework_shaixuan_bg2);
            }
        }

    }



//    是否为单选
    public void isboolean(boolean mSingleChoice){
        this.singleChoice = mSingleChoice;
    }

//  更新当前选中的位置
    public void setPosition(int position){
        this.positions = position;
        notifyDataSetChanged();
    }
}
