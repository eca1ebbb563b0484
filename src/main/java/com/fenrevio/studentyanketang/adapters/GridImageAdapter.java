/*
 * Drives a RecyclerView grid of picked media plus an optional add cell at the end. Every cell is
 * one SquareLayout built in code, and onBindViewHolder switches its children between the add look
 * and the thumbnail look by view type. The list is shared with the caller, so deleting a cell
 * removes the item from the caller's list, refreshes the cells that follow and then reports the
 * old position. Clicks on the add cell go to the constructor's listener; clicks on media cells and
 * deletions go to the one set through setOnItemClickListener.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态时已选图片/视频的网格：每格是一张缩略图和右上角的删除按钮；
 * 未选满 selectMax 张时最后一格是“+”，点击回调 onAddPicClick 去选图。
 * 格子在代码中生成（正方形，宽度由网格列宽决定）。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * TYPE_CAMERA is the add cell and TYPE_PICTURE a media cell.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /** 点击“+”格 */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        /** 点击某张已选图片/视频 */
        void onItemClick(int position, View v);

        /** 删除了某一项（已从列表移除），position 为删除前的位置 */
        void onDeleteClick(int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Changing the limit also changes the item count, so the adapter needs a refresh afterwards.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /** 已选列表按引用保存：删除会直接改动调用方的列表 */
    public void setList(List<LocalMedia> list) {
        // A null list is replaced by a new empty list. Nothing is refreshed here, so the caller
        // notifies the adapter after setting the list.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // The add cell exists only below the limit. With selectMax 9, three items give four cells
        // with the add cell at position 3, while nine items give nine cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same cell class and differ only in visibility, so any holder can
        // be rebound to either type.
        return new ViewHolder(new SquareLayout(mContext));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Every visibility is set in both branches because a holder may last have shown the
            // other type.
            holder.mImg.setVisibility(View.GONE);
            holder.llDel.setVisibility(View.INVISIBLE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.tvAdd.setVisibility(View.GONE);
        holder.mImg.setVisibility(View.VISIBLE);
        holder.llDel.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        Glide.with(mContext).load(media.getPath()).into(holder.mImg);
        holder.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured at bind time, since earlier
                // deletions shift the cells. The size check ignores a click on a cell that no
                // longer holds an item.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinding from index to the end, add cell included, refreshes every cell
                    // whose position shifted.
                    notifyItemRangeChanged(index, list.size() + 1);
                    if (mItemClickListener != null) {
                        mItemClickListener.onDeleteClick(index);
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;
        final TextView llDel;
        final TextView tvAdd;

        ViewHolder(SquareLayout view) {
            super(view);
            mImg = view.img;
            llDel = view.del;
            tvAdd = view.add;
        }
    }

    /** 正方形格子：缩略图 + 右上角删除 + “+” */
    static class SquareLayout extends FrameLayout {
        final ImageView img;
        final TextView del;
        final TextView add;

        SquareLayout(Context context) {
            super(context);
            int pad = dp(context, 4);
            setPadding(pad, pad, pad, pad);
            img = new ImageView(context);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Children are added in the order image, add, delete, so the delete circle is drawn
            // above the thumbnail.
            addView(img, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            add = new TextView(context);
            add.setText("+");
            add.setGravity(Gravity.CENTER);
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            add.setTextColor(Color.rgb(170, 170, 170));
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(context, 1), Color.rgb(204, 204, 204));
            add.setBackground(border);
            addView(add, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            del = new TextView(context);
            del.setText("×");
            del.setGravity(Gravity.CENTER);
            del.setTextColor(Color.WHITE);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.argb(160, 0, 0, 0));
            del.setBackground(circle);
            int size = dp(context, 20);
            addView(del, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
            // The cell fills the grid column's width; its height comes from onMeasure.
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // 高度等于宽度
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }

        private static int dp(Context context, int dp) {
            // Rounds to the nearest pixel: 20 dp at density 1.5 gives 30 + 0.5, stored as 30.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
