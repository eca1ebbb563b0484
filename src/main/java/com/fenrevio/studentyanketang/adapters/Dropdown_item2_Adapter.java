/*
 * Shows a group's sub-tags as a single-choice list. A tap stores the row's layout position in
 * positions, reports the sub-tag's id and name through callBackStr, and refreshes so that convert
 * highlights only that row. singleChoice is never changed from true, so every bind applies either
 * the selected or the unselected style. A separate SparseBooleanArray of checked flags is read and
 * written only through its three accessors and does not affect styling.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.GetMoreKeChengBean;

import java.util.List;

public class Dropdown_item2_Adapter extends BaseQuickAdapter<GetMoreKeChengBean.DataBean.TagGroupsBean.SubsBean,BaseViewHolder> {

    /**
     * Maps positions to checked flags apart from positions; isItemChecked returns false for a
     * position that was never stored.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean singleChoice = true;  // 是否单选
    /**
     * Starts at -1, so no row is highlighted before the first tap.
     */
    private  int positions = -1;
    private callBackStr mCallBack ;
    public Dropdown_item2_Adapter(@Nullable List<GetMoreKeChengBean.DataBean.TagGroupsBean.SubsBean> data) {
        super(R.layout.dropdown_item2,data);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final GetMoreKeChengBean.DataBean.TagGroupsBean.SubsBean item) {
        TextView name=helper.getView(R.id.name);
        RelativeLayout rel_bac= (RelativeLayout) helper.getView(R.id.rel_bac);
        helper.setText(R.id.name, item.getName());
        if (singleChoice) {  // 单选
            // Both branches set the text colour and the background, so a recycled row never keeps
            // another row's highlight.
            if (positions == helper.getLayoutPosition()) {
                name.setTextColor(Color.parseColor("#28B496"));
                rel_bac.setBackgroundColor(Color.parseColor("#CCEFE8"));
            } else {
                rel_bac.setBackgroundColor(Color.parseColor("#FFFFFF"));
                name.setTextColor(Color.parseColor("#343434"));
            }
        }
        rel_bac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the refresh so the rebind sees it: tapping row 3 after row 1 sets
                // positions to 3, and the full refresh then restyles row 1 as unselected.
                positions = helper.getLayoutPosition();
                if (mCallBack != null) {
                    mCallBack.setCallData(item.getId(), item.getName());
                }
                // notifyDataSetChanged rebinds every row, which clears the previous highlight;
                // notifying only the tapped item would restyle just that row.
                notifyItemChanged(helper.getLayoutPosition());
                notifyDataSetChanged();
            }
        });
    }
    public void setItemChecked(int pos,boolean checked){
        mSelectedPositions.put(pos,checked);
    }
    public boolean isItemChecked(int pos){
        return mSelectedPositions.get(pos);
    }
    /**
     * Returns the adapter's own array, so a caller's edits change later isItemChecked results.
     */
    public SparseBooleanArray getCheckedItemPositions() {
        return mSelectedPositions;
    }

    public void setCallBack(callBackStr str) {
        this.mCallBack = str;
    }
    public interface callBackStr{
        void setCallData(String id, String name);
    }
}
