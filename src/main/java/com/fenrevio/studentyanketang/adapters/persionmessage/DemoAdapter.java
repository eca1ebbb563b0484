/*
 * Shows a list of strings, each as a tile. The marker "1" shows an add tile, and a tap on it
 * reports position 0 through OnRecyclerViewItemClickListener. Any other string is loaded as an
 * image through GlideUtils. replaceAll is how data enters: it swaps the whole list and refreshes.
 * Every row is a OneViewHolder, bound through the setData method that BaseViewHolder declares.
 */
package com.fenrevio.studentyanketang.adapters.persionmessage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.RCRelativeLayout;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.ArrayList;

public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.BaseViewHolder> {

    private ArrayList<String> dataList = new ArrayList<>();//图种数据源
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Clears first, so null or empty input leaves an empty list. notifyDataSetChanged then redraws
     * all rows.
     */
    public void replaceAll(ArrayList<String> datas) {
        dataList.clear();
        if (datas != null && datas.size() > 0) {
            dataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.one, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    private class OneViewHolder extends BaseViewHolder {
        private ImageView ivImage;
        private RCRelativeLayout rc2;
        private RCRelativeLayout rc1;

        public OneViewHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.ivImage);
            rc2 = (RCRelativeLayout) view.findViewById(R.id.rc2);
            rc1 =  view.findViewById(R.id.rcl);
            //动态设置图片
            int winWidth = ((Activity) ivImage.getContext()).getWindowManager().getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
            int width = winWidth / 2;
            // Width is half the screen, so 1080 px gives 540. Height is Math.random()*400+200,
            // truncated to a whole number from 200 to 599. This is set once when the holder is
            // created, so a recycled holder keeps its size when it is rebound.
            int height = (int) (Math.random() * 400 + 200);
            layoutParams.width = width;
            layoutParams.height = height;
            ivImage.setLayoutParams(layoutParams);
        }

        @Override
        void setData(Object o, final int position) {
            if (o != null) {
                String s = (String) o;
                //根据返回的界面显示，判断是否显示添加
                if(s.equals("1")) {
                    rc2.setVisibility(View.VISIBLE);
                    rc1.setVisibility(View.GONE);
                    rc2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //接口回调
                            mOnItemClickListener.onItemClick(0);
                        }
                    });
                }else{
                    rc2.setVisibility(View.GONE);
                    rc1.setVisibility(View.VISIBLE);
                    // Any other string is treated as the image source, with zanwu shown as the
                    // placeholder.
                    GlideUtils.setImage( itemView.getContext(),
                             s, R.drawable.zanwu, ivImage);
                }

            }
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A no-op base, so onBindViewHolder can call setData on any holder.
         */
        void setData(Object o, int position) {
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(final int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


}
