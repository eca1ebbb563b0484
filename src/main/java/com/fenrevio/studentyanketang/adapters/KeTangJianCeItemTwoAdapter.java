/*
 * Shows the choices of one EnterTaskBean question as lettered rows with HTML content, and records
 * which ones the user has picked. Call isSingleChoice before binding: in single mode the chosen
 * index lives in positions, and in multi mode a flag per row lives in mSelectedPositions. Each
 * bind colours the row from that state and stores it in the bean's check flag. Each tap changes
 * the state, requests a rebind and hands the choices list to the callBackTwoData listener.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.EnterTaskBean;
import com.fenrevio.studentyanketang.UiCustView.MyNoScollWebView;

import java.util.ArrayList;
import java.util.List;

public class KeTangJianCeItemTwoAdapter extends BaseQuickAdapter<EnterTaskBean.DataBean.QuestionsBean.ChoicesBean,
        BaseViewHolder> {
    /**
     * Labels exist for positions 0 to 16 only, so a question can have at most seventeen choices.
     */
    private String[] tag = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q"};
    private List<String> arrayList;

    /**
     * Per-position flags for multi mode; a position never written reads as false.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean singleChoice;
    /**
     * Single-mode selection, where -1 means nothing has been picked yet.
     */
    private int positions;
    /**
     * Filled once in the constructor with the same bean objects as the adapter data, and passed
     * whole to the listener on each tap.
     */
    private List<EnterTaskBean.DataBean.QuestionsBean.ChoicesBean> choices;
    private callBackTwoData mcallBackData;

    public interface callBackTwoData {
        void callbackTwoList(List<EnterTaskBean.DataBean.QuestionsBean.ChoicesBean> list);
    }

    public void setCallBackData(callBackTwoData callBackData) {
        mcallBackData = callBackData;
    }

    public KeTangJianCeItemTwoAdapter(List<EnterTaskBean.DataBean.QuestionsBean.ChoicesBean> data) {
        super(R.layout.activity_answerlist_data_item_item, data);
        this.arrayList = new ArrayList<>();
        this.mSelectedPositions = new SparseBooleanArray();
        this.positions = -1;
        this.choices = new ArrayList<>();
        choices.clear();
        choices.addAll(data);
        Log.e("dfsa", data.size() + "fdsf");
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterTaskBean.DataBean.QuestionsBean.ChoicesBean item) {
        TextView ttitle = helper.getView(R.id.ttitle);
        RelativeLayout r1 = helper.getView(R.id.r1);
        RelativeLayout r2 = helper.getView(R.id.r2);
        if (singleChoice) {
            // At most one row matches positions, so a new pick clears the old highlight once all
            // rows rebind.
            if (positions == helper.getLayoutPosition()) {
                item.setCheck(true);
                r1.setBackgroundResource(R.drawable.choose_line_blue);
                r2.setBackgroundResource(R.drawable.choose_head_green);
                ttitle.setTextColor(Color.parseColor("#ffffff"));
            } else {
                item.setCheck(false);
                ttitle.setTextColor(Color.parseColor("#333333"));
                r1.setBackgroundResource(R.drawable.choose_line_gray);
                r2.setBackgroundResource(R.drawable.choose_head_gray);
            }

        } else {
            // In multi mode a row is highlighted whenever its flag is true, independently of the
            // other rows.
            if (isItemChecked(helper.getLayoutPosition())) {
                item.setCheck(true);
                ttitle.setTextColor(Color.parseColor("#ffffff"));
                r1.setBackgroundResource(R.drawable.choose_line_blue);
                r2.setBackgroundResource(R.drawable.choose_head_green);
            } else {
                item.setCheck(false);
                r1.setBackgroundResource(R.drawable.choose_line_gray);
                r2.setBackgroundResource(R.drawable.choose_head_gray);
                ttitle.setTextColor(Color.parseColor("#333333"));
            }
        }
        helper.setText(R.id.ttitle, tag[helper.getLayoutPosition()]);
        MyNoScollWebView tcontent = helper.getView(R.id.tcontent);
        tcontent.loadDataWithBaseURL("about:blank", item.getContent(), "text/html", "utf-8", null);
        r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In single mode setItemChecked never writes the flags, so this test is always
                // false there and each tap picks the tapped row.
                if (isItemChecked(helper.getLayoutPosition())) {
                    setItemChecked(helper.getLayoutPosition(), false);
                } else {
                    setItemChecked(helper.getLayoutPosition(), true);
                }
                KeTangJianCeItemTwoAdapter.this.notifyItemChanged(helper.getLayoutPosition());
                // Rebinds every row, which single mode needs so that the previously picked row
                // turns gray.
                KeTangJianCeItemTwoAdapter.this.notifyDataSetChanged();
                // Called on each tap, so setCallBackData must come first.
                mcallBackData.callbackTwoList(choices);
            }
        });
    }

    public boolean isSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
        return singleChoice;
    }

    /**
     * Single mode ignores isChecked, and the new position replaces the old one.
     */
    public void setItemChecked(int position, boolean isChecked) {
        if (singleChoice) {
            positions = position;
        } else {
            mSelectedPositions.put(position, isChecked);
        }
    }

    public boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

}
