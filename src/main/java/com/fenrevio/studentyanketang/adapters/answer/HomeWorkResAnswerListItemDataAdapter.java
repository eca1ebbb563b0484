/*
 * Renders the options of one choice question as rows in a RecyclerView. Each row gets a letter
 * label from its position, the option's HTML body in a web view, and a highlighted or gray style
 * depending on whether its index appears in the answer string. A single ChoiceBean supplies both
 * the row count and each row's content, so position i always pairs letter tag[i] with metas entry
 * i.
 */
package com.fenrevio.studentyanketang.adapters.answer;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.MyNoScollWebView;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

public class HomeWorkResAnswerListItemDataAdapter extends RecyclerView.Adapter<HomeWorkResAnswerListItemDataAdapter.ViewHolder> {
    private Context context;
    /**
     * The one question whose options are listed. getMetas() gives the option bodies and
     * getAnswer() gives the chosen indexes as text.
     */
    private AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean data;
    /**
     * Position maps straight to a letter: 0 becomes "A" and 2 becomes "C". The array holds 17
     * letters.
     */
    private String[] tag={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q"};
    public HomeWorkResAnswerListItemDataAdapter(Context context, AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean data) {
        this.context = context;
        this.data=data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_classjianceres_item_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
       // The answer is read as text and matched by a substring search for the decimal position.
       // With answer "02", rows 0 and 2 get the blue line, green head and white label, and row 1
       // stays gray with dark text.
       if(data.getAnswer().contains(""+i)){
           viewHolder.linearLayout1.setBackgroundResource(R.drawable.choose_line_blue);
           viewHolder.linearLayout2.setBackgroundResource(R.drawable.choose_head_green);
           viewHolder.tlable.setTextColor(Color.parseColor("#ffffff"));
       }else{

           viewHolder.linearLayout1.setBackgroundResource(R.drawable.choose_line_gray);
           viewHolder.linearLayout2.setBackgroundResource(R.drawable.choose_head_gray);
           viewHolder.tlable.setTextColor(Color.parseColor("#333333"));
       }
        viewHolder.tlable.setText(tag[i]);
       // The option's HTML fragment is rendered with about:blank as its base URL, declared as
       // utf-8 text/html.
       viewHolder.myNoScollWebView.loadDataWithBaseURL(
               "about:blank",data.getMetas().get(i).getContent(),
               "text/html", "utf-8", null);
        // The click handler only logs the row position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("这里是点击每一行item的响应事件",""+i);
            }
        });
    }



    @Override
    public int getItemCount() {
        // Null metas gives zero rows, so onBindViewHolder never runs for this question.
        return data.getMetas() == null ? 0 : data.getMetas().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tlable;
        MyNoScollWebView myNoScollWebView;
        RelativeLayout linearLayout1,linearLayout2;

        public ViewHolder(View itemView) {
            super(itemView);
            tlable = itemView.findViewById(R.id.ttitle);
            linearLayout1=itemView.findViewById(R.id.r1);
            linearLayout2=itemView.findViewById(R.id.r2);
            myNoScollWebView = itemView.findViewById(R.id.tcontent);
        }
    }
}
