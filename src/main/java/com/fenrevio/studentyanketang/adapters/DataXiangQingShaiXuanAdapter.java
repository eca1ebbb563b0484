/*
 * Lists titles and highlights at most one row, the one whose layout position was last passed to
 * getP.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.MeStudentCourseDataBean;

import java.util.List;

public class DataXiangQingShaiXuanAdapter extends BaseQuickAdapter<MeStudentCourseDataBean.DataBean.ListBean, BaseViewHolder> {
    public DataXiangQingShaiXuanAdapter(@Nullable List<MeStudentCourseDataBean.DataBean.ListBean> data) {
        super(R.layout.dataxq_all_item, data);
    }
    /**
     * The value -1 means no row is selected. Assigning the public field directly does not refresh
     * the list, whereas getP both stores the value and triggers a redraw.
     */
    public  int position=-1;
    @Override
    protected void convert(BaseViewHolder helper, MeStudentCourseDataBean.DataBean.ListBean item) {
            RelativeLayout l = helper.getView(R.id.rel_);
            // The selected row gets the date_xq_b2 drawable and green text, and every other row
            // gets a white background and dark text. Both branches set both properties, so a
            // recycled row is restyled in full.
            if (position==helper.getLayoutPosition()){
                //设置选中的样式
                l.setBackgroundResource(R.drawable.date_xq_b2);
                TextView tv = helper.getView(R.id.tv);
                tv.setTextColor(Color.parseColor("#00ae8b"));
            }else{
                //系统默认
                l.setBackgroundColor(Color.parseColor("#ffffff"));

                TextView tv = helper.getView(R.id.tv);
                tv.setTextColor(Color.parseColor("#333333"));
            }
        helper.setText(R.id.tv,item.getTitle());


    }
    public void getP(int position){
        this.position=position;
        // Every row is rebound, so the row selected before loses its highlight.
        notifyDataSetChanged();
    }
}
