/*
 * Binds each answer choice of one question into a result card in a RecyclerView. It compares the
 * choice's index with the question's correct answers and with the student's own answers. Both
 * lists hold choice indexes as strings, so a row is marked by whether its position, written as
 * text, appears in either list. The four combinations pick the check or cross icon, the letter
 * colour and the border and header drawables. The choice's HTML is then rendered into a web view.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.KeTangShuJuBean;
import com.fenrevio.studentyanketang.UiCustView.MyNoScollWebView;

import java.util.ArrayList;
import java.util.List;

public class KeTangShuJuItemAdapter extends RecyclerView.Adapter<KeTangShuJuItemAdapter.MyViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    private KeTangShuJuBean.DataBean.QuestionsBean data;
    private List<String> arrayList = new ArrayList<>();
    private List<String> integer = new ArrayList<>();
    /**
     * Letters for choices by position, from A for 0 up to Q for 16, so the choice list is expected
     * to hold no more than 17 entries.
     */
    private String[] tag={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q"};

    public KeTangShuJuItemAdapter(Context context, KeTangShuJuBean.DataBean.QuestionsBean data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = layoutInflater.inflate(R.layout.ktshuju_item_item_, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Positions are compared as text, so position 2 matches only the entry "2" in the answer
        // list. A correct choice gets the blue border and green header whether or not the student
        // picked it.
        if (data.getAnswer().contains(position+"")) {
            LogUtil.e("msg**", TextUtils.join(",",data.getAnswer())+"----"+TextUtils.join(",",data.getMyAnswer())+"//");
            // When the choice is correct and picked, the letter is hidden and the check icon takes
            // its place. When it is correct but not picked, the letter stays and is shown in
            // white.
            if (data.getMyAnswer().contains(position+"")) {
                holder.tlable.setVisibility(View.GONE);
                holder.ttitle_img.setVisibility(View.VISIBLE);
                holder.ttitle_img.setImageResource(R.mipmap.mobile_ico_check);
            } else {
                holder.tlable.setVisibility(View.VISIBLE);
                holder.ttitle_img.setVisibility(View.GONE);
                holder.tlable.setTextColor(Color.parseColor("#ffffff"));
            }
            holder.linearLayout1.setBackgroundResource(R.drawable.choose_line_blue);
            holder.linearLayout2.setBackgroundResource(R.drawable.choose_head_green);

        } else {
            // The choice is not correct here. A picked one shows the cross icon with red
            // drawables, and an unpicked one shows the letter in dark grey on grey drawables.
            if (data.getMyAnswer().contains(position+"")) {
                holder.tlable.setVisibility(View.GONE);
                holder.ttitle_img.setVisibility(View.VISIBLE);
                holder.ttitle_img.setImageResource(R.mipmap.mobile_ico_cross);
                holder.linearLayout1.setBackgroundResource(R.drawable.choose_line_rad);
                holder.linearLayout2.setBackgroundResource(R.drawable.choose_head_red);
            } else {
                holder.tlable.setVisibility(View.VISIBLE);
                holder.ttitle_img.setVisibility(View.GONE);
                holder.tlable.setTextColor(Color.parseColor("#333333"));
                holder.linearLayout1.setBackgroundResource(R.drawable.choose_line_gray);
                holder.linearLayout2.setBackgroundResource(R.drawable.choose_head_gray);
            }
        }
        // The letter is set even when the icon hides it, so a recycled row that later shows the
        // letter has the right one.
        holder.tlable.setText(tag[position]);
        // The choice string is rendered as UTF-8 HTML rather than as plain text.
        holder.myNoScollWebView.loadDataWithBaseURL("about:blank", data.getChoices().get(position), "text/html","utf-8", null);

    }

    @Override
    public int getItemCount() {
        // A question with no choices list shows no rows, which also keeps onBindViewHolder from
        // reading a null list.
        return data.getChoices() == null ? 0 : data.getChoices().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tlable;
        ImageView ttitle_img;
        MyNoScollWebView myNoScollWebView;
RelativeLayout linearLayout1,linearLayout2;
        public MyViewHolder(View view) {
            super(view);
            tlable = (TextView) view.findViewById(R.id.ttitle);
            linearLayout1 =(RelativeLayout) view.findViewById(R.id.r1);
            linearLayout2 =(RelativeLayout) view.findViewById(R.id.r2);
            myNoScollWebView = (MyNoScollWebView) view.findViewById(R.id.tcontent);
            ttitle_img = (ImageView) view.findViewById(R.id.ttitle_img);
        }
    }
}
