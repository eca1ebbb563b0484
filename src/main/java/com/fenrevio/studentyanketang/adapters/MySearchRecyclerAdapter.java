/*
 * Shows search results as text rows and reports taps to a listener. update stores both the result
 * strings and the current search term. Each bind passes the row text and that term to
 * WordUtil.matcherSearchTitle and shows the SpannableString it returns. The whole row container
 * reports its position and the adapter's list through MyClickListener, which must be set before
 * any tap.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiUtils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class MySearchRecyclerAdapter extends RecyclerView.Adapter<MySearchRecyclerAdapter.MyViewHolder> {

    /**
     * This list belongs to the adapter. update clears and refills it, and it is never reassigned.
     */
    private List<String> arrayList = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    public MySearchRecyclerAdapter(Context context) {
        this.context = context;
        layoutInflater=LayoutInflater.from(context);
    }
    public void update(List<String> arrayList,String string) {
        // The term is stored before the list is refilled, and every later bind uses it. It stays
        // in place until the next update.
        this.string=string;
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);

    }

    /**
     * The current search term, set only through update and read during each bind.
     */
    private String string;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.find_search_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnClicksListener must be called before any
                // tap. The position is the one captured at bind time.
                myClickListener.onClick(position,arrayList);
            }
        });
        // A new WordUtil is created on each bind, and the styled title is rebuilt from the row
        // text and the stored term.
        WordUtil wordUtil=new WordUtil();
        SpannableString spannableString=wordUtil.matcherSearchTitle(arrayList.get(position),string);
        holder.tv_title.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        // The list is never null, so this is its size.
        return arrayList != null ? arrayList.size() : 0;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_title;
        public LinearLayout ll_parent;
        /**
         * Both views are looked up once per holder.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            ll_parent=itemView.findViewById(R.id.ll_parent);
        }
    }
    // 获取外面传进来的点击事件
    private  MySearchRecyclerAdapter.MyClickListener myClickListener;

    public void setOnClicksListener(MySearchRecyclerAdapter.MyClickListener myClickListener) {
        // One listener serves every row.
        this.myClickListener = myClickListener;
    }

    // 接口
    public interface MyClickListener {
        void onClick(int position, List<String> arrayList);
    }
}
