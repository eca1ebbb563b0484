/*
 * Lists one question's answer options, each with a letter label, HTML content in a web view and a
 * highlight when chosen. isSingleChoice picks where the selection is kept: a single index for
 * one-answer questions, or a sparse boolean map for multiple answers. Each bind copies the
 * highlight state onto the option bean's check flag. Each click updates the selection, requests a
 * rebind and passes the option list to the listener from setCallBackData.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.LianXiRenWuXiangQingBean;
import com.fenrevio.studentyanketang.UiCustView.MyNoScollWebView;

import java.util.ArrayList;
import java.util.List;

public class KeTangLianxiitemAdapter extends RecyclerView.Adapter<KeTangLianxiitemAdapter.MyViewHolder> {

    private Context context;
    private List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean.MetasBeanXXX> arrayList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Has 17 letters, A to Q, so a row at position 17 or later indexes past the array in
     * onBindViewHolder.
     */
    private String[] tag = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q"};

    /**
     * Starts false, so an adapter whose mode is never set behaves as multiple choice.
     */
    private boolean singleChoice;
    private boolean mIsSelectable = false;
    /**
     * Filled only in multiple-choice mode; single-choice picks go to positions instead.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    private boolean clickable;
    /**
     * Index of the single-choice pick, or -1 before any pick.
     */
    private int positions = -1;

    public KeTangLianxiitemAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Works as a setter despite its name and returns the value it stored.
     */
    public boolean isSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
        return singleChoice;
    }

    public boolean getSingleChoice() {
        return singleChoice;
    }

    /**
     * Reads only the multiple-choice map, so it returns false for every row in single-choice mode.
     */
    public boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;
    }


    public SparseBooleanArray getCheckedItemPositions() {
        return mSelectedPositions;
    }

    /**
     * Replaces the options but keeps positions and the map, so earlier picks carry over by index
     * to the new list.
     */
    public void update(List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean.MetasBeanXXX> list) {
        arrayList.clear();
        arrayList.addAll(list);
        Log.e("itemsice", list.size() + "--");
        notifyDataSetChanged();
    }

    public boolean setClickable(boolean clickable) {
        this.clickable = clickable;
        return clickable;
    }

    /**
     * In single mode isChecked is ignored: the clicked row becomes the only pick and replaces any
     * earlier one.
     */
    public void setItemChecked(int position, boolean isChecked) {
        if (singleChoice) {
            positions = position;
        } else {
            mSelectedPositions.put(position, isChecked);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = layoutInflater.inflate(R.layout.activity_answerlist_data_item_item, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The selection is copied into each bean's check flag here, so the list sent to the
        // listener marks the options chosen as of the last bind.
        if (singleChoice) {
            if (positions == position) {
                arrayList.get(position).setCheck(true);
                holder.r1.setBackgroundResource(R.drawable.choose_line_blue);
                holder.r2.setBackgroundResource(R.drawable.choose_head_green);
                holder.ttitle.setTextColor(Color.parseColor("#ffffff"));
            } else {
                arrayList.get(position).setCheck(false);
                holder.r1.setBackgroundResource(R.drawable.choose_line_gray);
                holder.r2.setBackgroundResource(R.drawable.choose_head_green);
                holder.ttitle.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            if (isItemChecked(position)) {// 选中
                arrayList.get(position).setCheck(true);
                holder.r1.setBackgroundResource(R.drawable.choose_line_blue);
                holder.r2.setBackgroundResource(R.drawable.choose_head_green);
                holder.ttitle.setTextColor(Color.parseColor("#ffffff"));
            } else {
                arrayList.get(position).setCheck(false);
                holder.r1.setBackgroundResource(R.drawable.choose_line_gray);
                holder.r2.setBackgroundResource(R.drawable.choose_head_green);
                holder.ttitle.setTextColor(Color.parseColor("#333333"));
            }
        }
        holder.ttitle.setText(tag[position]);
        holder.tcontent.loadDataWithBaseURL(
                "about:blank",
                arrayList.get(position).getContent(),
                "text/html",
                "utf-8",
                null);
        holder.r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multiple mode: a second click on row 1 sets it false and removes its highlight.
                // Single mode: isItemChecked is always false, so a repeat click selects the same
                // row again and a pick cannot be cleared by clicking.
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                } else {
                    setItemChecked(position, true);
                }
                notifyItemChanged(position);
                // A full rebind is needed in single mode so the previously picked row loses its
                // highlight.
                notifyDataSetChanged();
                // mcallBackData must be set before the first click.
                mcallBackData.callbackList(arrayList);
            }
        });

    }

    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView ttitle;
        MyNoScollWebView tcontent;
        RelativeLayout r1;
        RelativeLayout r2;

        MyViewHolder(View view) {
            super(view);
            ttitle = view.findViewById(R.id.ttitle);
            r1 = view.findViewById(R.id.r1);
            r2 = view.findViewById(R.id.r2);
            tcontent = view.findViewById(R.id.tcontent);


        }
    }

    private callBackData mcallBackData;

    public void setCallBackData(callBackData mcallBackData) {
        this.mcallBackData = mcallBackData;

    }

    public interface callBackData {
        void callbackList(List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean.MetasBeanXXX> mList);
    }
}
