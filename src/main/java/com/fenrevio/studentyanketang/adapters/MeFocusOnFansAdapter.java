/*
 * Adapts the followed/fan list for a grid whose cells are built in code: a vertical LinearLayout
 * with a square image view above one line of centered text. The list goes to the base class
 * through bindDatas, and getmViews reads rows back from the inherited mDatas. Each bind sets the
 * name and hands the small avatar URL, the no_head_image resource and the image view to
 * GlideUtils.setHeaderImage.
 */
package com.fenrevio.studentyanketang.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.MeFollowBean;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.ArrayList;

/**
 * 关注/粉丝网格：每格是圆形头像和名字（有真实姓名时显示真实姓名，否则显示昵称）。
 * 列表按引用保存，页面改动后 notifyDataSetChanged 即可。格子在代码中生成。
 */
public class MeFocusOnFansAdapter extends ListViewBaseAdapter<MeFollowBean.DataBean.ListBean> {

    private final Activity mContext;

    public MeFocusOnFansAdapter(Activity context, ArrayList<MeFollowBean.DataBean.ListBean> list) {
        super(context);
        this.mContext = context;
        bindDatas(list);
    }

    @Override
    public View getmViews(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Sizes are truncated, not rounded: at density 2.75 the padding is 22 px, the head 154
            // px and the text's top padding 11 px.
            float density = mContext.getResources().getDisplayMetrics().density;
            LinearLayout cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = (int) (8 * density);
            cell.setPadding(pad, pad, pad, pad);
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            holder = new Holder();
            holder.head = new ImageView(mContext);
            int size = (int) (56 * density);
            cell.addView(holder.head, new LinearLayout.LayoutParams(size, size));
            holder.name = new TextView(mContext);
            holder.name.setTextColor(Color.rgb(51, 51, 51));
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.name.setSingleLine(true);
            // A single line with an ellipsis at the end keeps long names from making some cells
            // taller than others.
            holder.name.setEllipsize(TextUtils.TruncateAt.END);
            holder.name.setGravity(Gravity.CENTER);
            holder.name.setPadding(0, pad / 2, 0, 0);
            cell.addView(holder.name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = cell;
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        MeFollowBean.DataBean.ListBean bean = mDatas.get(position);
        // A null or empty real name falls back to the nickname.
        holder.name.setText(TextUtils.isEmpty(bean.getTruename()) ? bean.getNickname() : bean.getTruename());
        GlideUtils.setHeaderImage(mContext, bean.getSmallAvatar(), R.mipmap.no_head_image, holder.head);
        return convertView;
    }

    private static class Holder {
        ImageView head;
        TextView name;
    }
}
