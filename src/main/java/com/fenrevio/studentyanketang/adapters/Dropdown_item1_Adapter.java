/*
 * Lists category names for a dropdown, and its look depends on the public fields singleChoice and
 * positions, which callers set before refreshing the adapter. When singleChoice is true, the row
 * whose layout position equals positions gets the selected background and text colour, and every
 * other row gets the unselected pair. When it is false, rows keep the look from their layout.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.GetMoreKeChengBean;

import java.util.List;

public class Dropdown_item1_Adapter extends BaseQuickAdapter<GetMoreKeChengBean.DataBean.CategoriesBean, BaseViewHolder> {

    /**
     * Defaults to false, so no row is styled until a caller turns this on.
     */
    public boolean singleChoice = false;   // 是否单选
    private callBackStr mCallBack;
    /**
     * -1 matches no layout position, so nothing is highlighted until a caller stores one.
     */
    public int positions = -1;


    public Dropdown_item1_Adapter(@Nullable List<GetMoreKeChengBean.DataBean.CategoriesBean> data) {
        super(R.layout.dropdown_item1, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, GetMoreKeChengBean.DataBean.CategoriesBean item) {
        TextView name = (TextView) helper.getView(R.id.name);
        RelativeLayout rel_bac = (RelativeLayout) helper.getView(R.id.rel_bac);
        helper.setText(R.id.name, item.getName());
        if (singleChoice) {  // 单选
            // Compares layout positions, so after rows are inserted or removed the highlight stays
            // on the index, not on the category.
            if (positions == helper.getLayoutPosition()) {
                name.setTextColor(Color.parseColor("#28B496"));
                rel_bac.setBackgroundResource(R.drawable.more_course_green);
            } else {
                rel_bac.setBackgroundResource(R.drawable.more_course_gray);
                name.setTextColor(Color.parseColor("#343434"));
            }
        }


    }
    public void setCallBack(callBackStr str) {
        this.mCallBack = str;
    }
    public interface callBackStr{
        void setCallData(String id, String name);
    }
}
