/*
 * Backs the nested reply list inside a question row. update copies the given replies into a list
 * the adapter owns. Each bound row shows the replier's name and the content converted by
 * AppUtils.GetHtmlText. The collapse label appears only on the last row, and tapping it calls the
 * OnCloseListener that QuestionAdapters registers to fold the replies away.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.CourseJuTiStudyRenWuListBean;
import com.fenrevio.studentyanketang.UiUtils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionReplyAdapter extends RecyclerView.Adapter<QuestionReplyAdapter.MyViewHolder> {
     private List<CourseJuTiStudyRenWuListBean.DataBean.QuestionBean> arrayList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;
    private final String name;

    public QuestionReplyAdapter(Context context,String name) {
        this.context = context;
        this.name=name;
        layoutInflater = LayoutInflater.from(context);

    }

    public void update(List<CourseJuTiStudyRenWuListBean.DataBean.QuestionBean> dat){
        // The list is cleared even for null or empty input, so those leave zero rows. No notify is
        // issued, so callers fill the list before attaching the adapter.
        arrayList.clear();
        if(dat!=null && dat.size()>0){
            this.arrayList.addAll(dat);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=layoutInflater.inflate(R.layout.question_reply_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.huifu_name.setText(arrayList.get(position).getTruename()+": ");
        holder.huifu_content.setText(AppUtils.GetHtmlText(arrayList.get(position).getContent()));
        holder.huifu_size.setText("收起回复>");
        // Only the last row shows the collapse label; with 4 replies it is visible at position 3
        // and hidden at 0 to 2, and each recycled row has it set again.
        if (position==arrayList.size()-1){
            holder.huifu_size.setVisibility(View.VISIBLE);
        }else {
            holder.huifu_size.setVisibility(View.GONE);
        }

        holder.huifu_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // There is no null check here, so setOnCloseListener must be called before a
              // collapse tap can happen.
              onCloseListener.onCloseClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return  arrayList!=null?arrayList.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
       public TextView huifu_name;
        public TextView huifu_content;
        public TextView huifu_size;



        MyViewHolder(View view) {
            super(view);
            huifu_name =  view.findViewById(R.id.huifu_name);
            huifu_content =  view.findViewById(R.id.huifu_content);
            huifu_size = view.findViewById(R.id.huifu_size);

        }


    }

    private OnCloseListener onCloseListener;

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public interface OnCloseListener {
        void onCloseClick();
    }
}
