/*
 * Shows a photo list in which null entries are shown as an "add picture" tile and non-null strings
 * are loaded as images. getItemViewType maps each entry to type 0 or 1. onCreateViewHolder
 * inflates the matching layout into One or Two. onBindViewHolder checks the holder's class to
 * choose between a fixed resource and the entry's value, both loaded through Picasso. The caller's
 * list is kept by reference, so changes the caller makes later are read directly at bind time.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.fenrevio.studentyanketang.R;

import java.util.List;

/**
 * 相册列表的适配器
 */
public class MyXiangCeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private View view;

    /**
     * Holds the caller's list itself. Null entries are meaningful, because each one becomes an add
     * tile.
     */
    private List<String> mDatas; // 数据源

    private LayoutInflater inflater; // 布局加载器

    public MyXiangCeAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(this.mContext);
    }


    //设置两种布局类型
    @Override
    public int getItemViewType(int position) {

        // For example, with ["a", null] position 0 is type 1, an image, and position 1 is type 0,
        // the add tile.
        if (mDatas.get(position) == null) {
            //添加图片
            return 0;
        } else {
            //显示图片
            return 1;
        }
    }

    //获取当前的Item
    private String getItem(int position) {
        return mDatas.get(position);
    }


    @Override
    public int getItemCount() {
        // mDatas must be non-null here, because size is read without a check.
        return this.mDatas.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1, so one of these two cases always runs.
        switch (viewType) {
            case 0:
                // The view field is overwritten on every creation and keeps only the most recently
                // inflated item.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_pic_add, parent, false);
                return new One(view);
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.activity_pubu_allmodel_item, parent, false);
                return new Two(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof One) {
            One one = (One) holder;
            // The add tile always loads the same mipmap resource, whatever its position.
            Picasso.with(mContext).load(R.mipmap.user_ico_book).into(one.add);
        } else if (holder instanceof Two) {
            Two two = (Two) holder;
            // The entry is non-null for a Two holder, because only non-null entries get type 1,
            // and its string is given to Picasso.
            Picasso.with(mContext).load(mDatas.get(position)).into(two.headicon);
        }
    }

    //添加图片的布局
    public class One extends RecyclerView.ViewHolder {
        /**
         * The image view for the add tile.
         */
        ImageView add;

        public One(View view) {
            super(view);
            add = view.findViewById(R.id.add);
        }
    }

    //显示图片的布局
    public class Two extends RecyclerView.ViewHolder {
        /**
         * The image view that shows the entry's picture.
         */
        ImageView headicon;

        public Two(View view) {
            super(view);
            headicon = view.findViewById(R.id.headicon);
        }
    }
}
