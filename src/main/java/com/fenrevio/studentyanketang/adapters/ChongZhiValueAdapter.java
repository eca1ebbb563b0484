/*
 * Shows each option as a price prefixed with ￥ and an amount suffixed with 研课贝, and highlights the
 * row whose layout position was last passed to getPostion.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.StudentChongZhiBiLiBean;

import java.util.List;

public class ChongZhiValueAdapter extends BaseQuickAdapter<StudentChongZhiBiLiBean.DataBean, BaseViewHolder> {
    /**
     * Each convert call reassigns these two fields, so they hold the views of the row bound most
     * recently.
     */
    TextView money_v1;
    TextView money_v2;
    /**
     * The value -1 means no row is selected, so every row starts in the default style.
     */
    private int positon = -1;

    public ChongZhiValueAdapter(@Nullable List<StudentChongZhiBiLiBean.DataBean> data) {
        super(R.layout.activity_chongzhi_value, data);
    }

    /**
     * Every row is rebound, so the row selected before returns to the default style.
     */
    public void getPostion(int postion){
        positon=postion;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentChongZhiBiLiBean.DataBean item) {
        //控件
        money_v1 = helper.getView(R.id.money_v1);
        money_v2 = helper.getView(R.id.money_v2);
        LinearLayout layout = helper.getView(R.id.bg_line);
        //赋值
        money_v1.setText("￥" + item.getMoney() + "");
        money_v2.setText(item.getBi() + "研课贝");
        // The selected row gets white text and the chongzhi_bg2 background. Every other row gets
        // yellow and gray text with chongzhi_bg1. Both branches set both text colours and the
        // background, so a recycled row is fully restyled.
        if (positon==helper.getLayoutPosition()){
            money_v2.setTextColor(Color.parseColor("#FFFFFF"));
            money_v1.setTextColor(Color.parseColor("#FFFFFF"));
            layout.setBackgroundColor(Color.parseColor("#FFC555"));
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.chongzhi_bg2));
            //选中
        }else{
            //默认
            money_v1.setTextColor(Color.parseColor("#FFC555"));
            money_v2.setTextColor(Color.parseColor("#666666"));
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.chongzhi_bg1));
        }
    }
}
