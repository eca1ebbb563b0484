/*
 * Shows a list of photo path strings as a grid of image tiles and reports taps on each tile to an
 * outside listener. The host first sets the listener and passes the data through update, and then
 * refreshes the adapter. Each bind loads the image for its position through GlideUtils, with
 * R.drawable.zanwu as the fallback resource, and attaches a click handler that reports that
 * position.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.RCRelativeLayout;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页适配器
 */
public class MyMineFindAdapter extends RecyclerView.Adapter<MyMineFindAdapter.MyViewHolder> {

    /**
     * The adapter owns this list. update replaces its contents rather than keeping the caller's
     * list, so later changes the caller makes to its own list are not seen here.
     */
    private List<String> arrayList = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private MyMineFindAdapter.MyClickListener myClickListener;

    // 构造方法
    public MyMineFindAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    // 传递数据
    public void update(List<String> arrayList) {
        // Clears and then copies, and does not notify the RecyclerView. The caller has to call
        // notifyDataSetChanged afterwards for the new items to be drawn.
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // 说说照片适配
        GlideUtils.setImage(context, arrayList.get(position), R.drawable.zanwu, holder.imageView);
        holder.rcrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound. myClickListener is
                // called without a null check, so setOncLickListener must be called before any
                // tile can be tapped.
                myClickListener.onCommentClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is created when the field is declared and is never reassigned, so the count is
        // its size. An empty update gives zero rows.
        return arrayList != null ? arrayList.size() : 0;
    }

    // 内部类
    class MyViewHolder extends RecyclerView.ViewHolder {

        // 子项控件
        public ImageView imageView;
        public RCRelativeLayout rcrl;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
            rcrl = itemView.findViewById(R.id.rcrl);
        }
    }

    // 获取外面传进来的点击事件
    public void setOncLickListener(MyMineFindAdapter.MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    // 接口
    public interface MyClickListener {
        void onCommentClick(int position);
    }
}
