/*
 * Shows one answered question's choices as a result list, comparing each row position with the
 * indices of the correct answer and the user's answer. Both answer lists hold positions as
 * strings, so row n is matched by the text of n. Rows that are correct and picked show a check
 * icon on blue/green, and correct but unpicked rows keep a white letter on blue/green. Wrong picks
 * show a cross on red, and all other rows stay gray with a dark letter.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeResultBean;
import com.fenrevio.studentyanketang.UiCustView.MyNoScollWebView;

import java.util.ArrayList;

public class KeTangJianCeResItemAdapter extends RecyclerView.Adapter<KeTangJianCeResItemAdapter.ViewHolder> {
    private String[] tag = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q"};
    private Context context;
    /**
     * Holds the one question whose choices and answers every row reads.
     */
    private KeTangJianCeResultBean.DataBean data;
    ArrayList<Integer> arraylist1;

    public KeTangJianCeResItemAdapter(Context context, KeTangJianCeResultBean.DataBean data) {
        this.arraylist1 = new ArrayList<>();
        this.context = context;
        this.data = data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tlable;
        RelativeLayout linearLayout1, linearLayout2;
        MyNoScollWebView myNoScollWebView;
        ImageView ttitle_img;


        public ViewHolder(View view) {
            super(view);
            tlable = view.findViewById(R.id.ttitle);
            linearLayout1 = view.findViewById(R.id.r1);
            linearLayout2 = view.findViewById(R.id.r2);
            myNoScollWebView = view.findViewById(R.id.tcontent);
            ttitle_img = view.findViewById(R.id.ttitle_img);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_classjianceres_item_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Example: answer ["1"] with my answer ["2"] gives row B blue with a white letter, row C
        // red with a cross, and row A gray.
        if (data.getAnswer().contains("" + position)) {//这里是正确答案
            LogUtil.e("msg**", TextUtils.join(",", data.getAnswer()) +
                    "----" + TextUtils.join(",", data.getMyAnswer()) + "//");
            if (data.getMyAnswer().contains("" + position)) {
                // The letter is hidden in favour of the icon, and every branch sets both
                // visibilities, so a recycled row never shows both.
                viewHolder.tlable.setVisibility(View.GONE);
                viewHolder.ttitle_img.setVisibility(View.VISIBLE);
                viewHolder.ttitle_img.setImageResource(R.mipmap.mobile_ico_check);
            } else {
                viewHolder.tlable.setVisibility(View.VISIBLE);
                viewHolder.ttitle_img.setVisibility(View.GONE);
                viewHolder.tlable.setTextColor(Color.parseColor("#ffffff"));
            }
            // Applied to both correct cases, whether picked or not.
            viewHolder.linearLayout1.setBackgroundResource(R.drawable.choose_line_blue);
            viewHolder.linearLayout2.setBackgroundResource(R.drawable.choose_head_green);
        } else {
            if (data.getMyAnswer().contains("" + position)) { //这里是我的答案
                viewHolder.tlable.setVisibility(View.GONE);
                viewHolder.ttitle_img.setVisibility(View.VISIBLE);
                viewHolder.ttitle_img.setImageResource(R.mipmap.mobile_ico_cross);
                viewHolder.linearLayout1.setBackgroundResource(R.drawable.choose_line_rad);
                viewHolder.linearLayout2.setBackgroundResource(R.drawable.choose_head_red);
            } else {//这里是其他
                viewHolder.tlable.setVisibility(View.VISIBLE);
                viewHolder.ttitle_img.setVisibility(View.GONE);
                viewHolder.tlable.setTextColor(Color.parseColor("#333333"));
                viewHolder.linearLayout1.setBackgroundResource(R.drawable.choose_line_gray);
                viewHolder.linearLayout2.setBackgroundResource(R.drawable.choose_head_gray);
            }
        }
        // Seventeen labels cover positions 0 to 16.
        viewHolder.tlable.setText(tag[position]);
        // getItemCount returns 0 for null choices, so this line only runs when the list exists.
        viewHolder.myNoScollWebView.loadDataWithBaseURL("about:blank", data.getChoices().get(position).getContent(), "text/html", "utf-8", null);
        // The listener only logs the position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("这里是点击每一行item的响应事件", "" + position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null choices give an empty list rather than an error.
        return data.getChoices() == null ? 0 : data.getChoices().size();
    }


}
