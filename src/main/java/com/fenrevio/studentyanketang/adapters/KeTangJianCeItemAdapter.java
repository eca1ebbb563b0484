/*
 * Renders one question's choices as lettered rows, each loading its HTML content into a web view,
 * and tracks which rows are selected. isSingleChoice sets the mode before binding: single mode
 * keeps one selected index in positions, and multi mode keeps per-row flags in mSelectedPositions.
 * convert reads that state to colour each row and write the bean's check flag. A tap updates the
 * state, asks for a rebind and passes the choices list to the listener from setCallBackData.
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
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeBean;
import com.fenrevio.studentyanketang.UiCustView.MyNoScollWebView;

import java.util.ArrayList;
import java.util.List;

public class KeTangJianCeItemAdapter extends BaseQuickAdapter<KeTangJianCeBean.DataBean.ChoicesBean, BaseViewHolder> {
    /**
     * Seventeen letters, so rows are labelled only for positions 0 to 16.
     */
    private String[] tag = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q"};
    private List<String> arrayList;

    /**
     * Multi-select flags by row position; keys never written read as false.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean singleChoice;
    /**
     * Selected row in single mode; it stays -1 until the first tap, so no row starts selected.
     */
    private int positions;
    /**
     * A separate list holding the same bean objects as the adapter data; it is what the listener
     * receives.
     */
    private List<KeTangJianCeBean.DataBean.ChoicesBean> choices;
    private callBackData mcallBackData;

    public interface callBackData {
        void callbackList(List<KeTangJianCeBean.DataBean.ChoicesBean> list);
    }

    public void setCallBackData(callBackData callBackData) {
        mcallBackData = callBackData;
    }

    public KeTangJianCeItemAdapter(List<KeTangJianCeBean.DataBean.ChoicesBean> data) {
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
    protected void convert(BaseViewHolder helper, KeTangJianCeBean.DataBean.ChoicesBean item) {
        TextView ttitle = helper.getView(R.id.ttitle);
        RelativeLayout r1 = helper.getView(R.id.r1);
        RelativeLayout r2 = helper.getView(R.id.r2);
        // Both branches apply the same blue/green or gray look with a white or dark letter; only
        // the source of the selected state differs.
        if (singleChoice) {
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
                // In single mode mSelectedPositions is never written, so this test is always false
                // and every tap selects the tapped row; a second tap on the same row keeps it
                // selected.
                if (isItemChecked(helper.getLayoutPosition())) {
                    setItemChecked(helper.getLayoutPosition(), false);
                } else {
                    setItemChecked(helper.getLayoutPosition(), true);
                }
                KeTangJianCeItemAdapter.this.notifyItemChanged(helper.getLayoutPosition());
                KeTangJianCeItemAdapter.this.notifyDataSetChanged();
                // Called on every tap, so setCallBackData must have been called first.
                mcallBackData.callbackList(choices);
            }
        });
    }

    /**
     * Acts as a setter: it stores the given flag and returns it.
     */
    public boolean isSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
        return singleChoice;
    }

    /**
     * In single mode isChecked is ignored and the position simply replaces the previous one.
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
