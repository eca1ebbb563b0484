/*
 * Presents a group's sub-tags as a single-choice list in which tapping a row selects it. The click
 * handler records the layout position, sends the sub-tag's id and name to the registered
 * callBackStr, and refreshes every row. On rebind, convert compares each row's position with the
 * stored one and applies the selected or unselected colours. Checked flags live in a separate
 * SparseBooleanArray that is changed only through setItemChecked and has no effect on how rows
 * look.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Dropdown_item3_Adapter extends BaseQuickAdapter<GetMoreKeChengBean.DataBean.TagGroupsBean.SubsBean, BaseViewHolder> {
    /**
     * Holds position-to-flag entries set only by setItemChecked, apart from the highlighted
     * positions value.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean singleChoice = true;  // 是否单选
    /**
     * -1 matches no row, so the list opens with nothing highlighted.
     */
    private int positions = -1;
    private callBackStr mCallBack;
    private Map<String, String> mapStr;
    private List<Map<String, String>> mapList = new ArrayList<>();

    public Dropdown_item3_Adapter(@Nullable List<GetMoreKeChengBean.DataBean.TagGroupsBean.SubsBean> data) {
        super(R.layout.dropdown_item3, data);

    }


    @Override
    protected void convert(final BaseViewHolder helper, final GetMoreKeChengBean.DataBean.TagGroupsBean.SubsBean item) {
        TextView name = helper.getView(R.id.name);
        RelativeLayout rel_bac = (RelativeLayout) helper.getView(R.id.rel_bac);
        helper.setText(R.id.name, item.getName());
        if (singleChoice) {  // 单选
            // Each branch sets both colours so a recycled view carries no stale selection.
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
                // Read at tap time, so it is the row's current place even if rows shifted after
                // binding.
                positions = helper.getLayoutPosition();
                if (mCallBack != null) {
                    mCallBack.setCallData(item.getId(), item.getName());
                }
                notifyItemChanged(helper.getLayoutPosition());
                // The full refresh rebinds all rows, which is what turns the old selection back to
                // the unselected colours.
                notifyDataSetChanged();
            }
        });

    }

    public void setItemChecked(int pos, boolean checked) {
        mSelectedPositions.put(pos, checked);
    }

    public boolean isItemChecked(int pos) {
        // Returns false for any position never passed to setItemChecked.
        return mSelectedPositions.get(pos);
    }

    public SparseBooleanArray getCheckedItemPositions() {
        // Hands out the live array, not a copy.
        return mSelectedPositions;
    }

    public void setCallBack(callBackStr str) {
        this.mCallBack = str;
    }

    public interface callBackStr {
        void setCallData(String id, String name);
    }
}
