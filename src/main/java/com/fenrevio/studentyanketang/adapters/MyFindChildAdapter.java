/*
 * Builds each row of a feed list from FindListBean.MessageBean items held in an in-memory list,
 * choosing between an image strip, a video cover and plain text by the item's location type.
 * setData replaces the list, updateData appends to it and updateDatas patches the counters and
 * flags of one row; each then calls notifyDataSetChanged so getView redraws. getView reuses row
 * views through a ViewHolder and rebinds every field and click handler on each call. Clicks are
 * forwarded with the row position to the OnZanClickListener registered through
 * setOnZanClickListener.
 */
package com.fenrevio.studentyanketang.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.RCRelativeLayout;
import com.fenrevio.studentyanketang.UiCustView.TagTextView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.beans.FindListBean;

import java.util.ArrayList;
import java.util.List;

public class MyFindChildAdapter extends BaseAdapter {
    private Activity context;
    /**
     * Backing rows for the adapter; the field is created here and only cleared or added to, never
     * reassigned, so getCount's null check always takes the size branch.
     */
    private List<FindListBean.MessageBean> list = new ArrayList<>();
    private ViewPager viewPager;

    public MyFindChildAdapter(Activity context, ViewPager viewPager) {
        this.context = context;
        this.viewPager = viewPager;
    }

    /**
     * Replaces all rows: clearing before addAll means a refresh never keeps earlier pages. A null
     * argument makes addAll throw after the list has already been cleared.
     */
    public void setData(List<FindListBean.MessageBean> messageBeanList) {
        list.clear();
        list.addAll(messageBeanList);
        this.notifyDataSetChanged();
    }

    /**
     * Appends a further page after the existing rows, e.g. 10 shown plus 10 passed gives getCount
     * 20; earlier rows keep their positions, so positions already captured by listeners still
     * point at the same items.
     */
    public void updateData(List<FindListBean.MessageBean> messageBeanList) {
        if (list != null) {
            list.addAll(messageBeanList);

        }
        this.notifyDataSetChanged();
    }

    /**
     * Copies only seven interaction fields (likes, follow count and flag, like flag, reply count,
     * views, state) from messageBean into the row at position, leaving text, images and author
     * untouched, then redraws; position must be within 0..getCount()-1 or list.get throws.
     */
    public void updateDatas(final int position, FindListBean.MessageBean messageBean) {
        list.get(position).setAssist(messageBean.getAssist());
        list.get(position).setFollowCounts(messageBean.getFollowCounts());
        list.get(position).setIsFollow(messageBean.getIsFollow());
        list.get(position).setIsLikes(messageBean.getIsLikes());
        list.get(position).setReturnNums(messageBean.getReturnNums());
        list.get(position).setScan(messageBean.getScan());
        list.get(position).setState(messageBean.getState());
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public FindListBean.MessageBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to a different item after setData
        // reorders or replaces rows.
        return position;
    }

    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    @Override
    public int getViewTypeCount() {
        return 2;//type的总数
    }

    /**
     * Alternates by parity: positions 0, 2, 4 give TYPE_1 and 1, 3, 5 give TYPE_2, within the two
     * types declared by getViewTypeCount; the list keeps recycled views separately for each type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position % 2 == 0) {
            return TYPE_1;
        }
        return TYPE_2;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        getItemViewType(position);
        ViewHolder holder;
        // Inflating only when no recycled view arrives, and storing the holder in the tag, avoids
        // repeating the findViewById lookups for reused rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.find_child_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Listeners are reattached on every bind because a recycled view would otherwise report
        // the position of the row it showed before; each captures the final position argument.
        // onZanClickListener must be set before a row is tapped, since every handler calls it
        // directly.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZanClickListener.onItemClick(position);

            }
        });

        // Every branch below sets both the image strip and the video container, so a recycled row
        // never keeps visibility left from a previous item; an empty or unknown type hides both.
        if (!TextUtils.isEmpty(list.get(position).getLocationType())) {

            /* 1.图片(传入集合)， 2.视频(传入视频资源)  ) */
            switch (list.get(position).getLocationType()) {

                /*1.图片集合(类型是image)*/
                case "image":
                    if (list.get(position).getLocation().size() > 0) {
                        holder.horizontalListView.setVisibility(View.VISIBLE);
                        holder.rcRelativeLayout.setVisibility(View.GONE);

                        // A new horizontal layout manager and MyMineFindAdapter are created on
                        // each bind; an image tap reports both this row's position and the tapped
                        // image index i to onImageClick.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        holder.horizontalListView.setLayoutManager(layoutManager);


                        final List<String> location = list.get(position).getLocation();
                        MyMineFindAdapter adapter = new MyMineFindAdapter(context);
                        adapter.update(location);
                        holder.horizontalListView.setAdapter(adapter);
                        adapter.setOncLickListener(new MyMineFindAdapter.MyClickListener() {
                            @Override
                            public void onCommentClick(int i) {
                                onZanClickListener.onImageClick(position, i);

                            }
                        });
                        break;
                    } else {
                        holder.horizontalListView.setVisibility(View.GONE);
                        holder.rcRelativeLayout.setVisibility(View.GONE);

                        break;
                    }

                /*2.视频是视频*/
                case "video":
                    holder.horizontalListView.setVisibility(View.GONE);
                    holder.rcRelativeLayout.setVisibility(View.VISIBLE);
                    break;

                /*3.文字是文字*/
                case "text":
                    holder.horizontalListView.setVisibility(View.GONE);
                    holder.rcRelativeLayout.setVisibility(View.GONE);
                    break;
                default:
                    holder.horizontalListView.setVisibility(View.GONE);
                    holder.rcRelativeLayout.setVisibility(View.GONE);
            }

        } else {
            holder.horizontalListView.setVisibility(View.GONE);
            holder.rcRelativeLayout.setVisibility(View.GONE);
        }


        // A missing nickname shows a fixed placeholder label rather than leaving the previous
        // row's name.
        if (!TextUtils.isEmpty(list.get(position).getNickname())) {
            holder.tv.setText(list.get(position).getNickname());
        } else {
            holder.tv.setText("佚名");
        }


        // Without tags both text views get the plain content, or blank; with tags, tv_contents
        // gets an HTML string and tv_content is handed the content and tag list separately.
        if (list.get(position).getTagsList() == null || list.get(position).getTagsList().size() <= 0) {
            if (!TextUtils.isEmpty(list.get(position).getContent())) {
                holder.tv_content.setText(list.get(position).getContent());
                holder.tv_contents.setText(list.get(position).getContent());
            } else {
                holder.tv_content.setText("");
                holder.tv_contents.setText("");
            }
        } else {

            //在这里进行循环添加标签 设置文本内容之前
            List<String> tags = list.get(position).getTagsList();
            String htmlText = "";
            // Each tag becomes an inline icon plus its HTML-escaped text, then the escaped content
            // is appended in a grey font tag; for tags [a, b] and content c the string is <img
            // src='ID'>  a   <img src='ID'>  b     <font color='#333333'>c</font>, with ID the
            // numeric resource id of find_ico_tag. Escaping keeps tag or content text containing <
            // or & from being read as markup.
            for (int t = 0; t < tags.size(); t++) {
                htmlText += "<img src='" + R.mipmap.find_ico_tag + "'>  " +
                        TextUtils.htmlEncode(String.valueOf(list.get(position).getTagsList().get(t))) + "   ";
            }
            htmlText = htmlText + "  " + "<" +
                    "font color='#333333'" + ">" + (TextUtils.isEmpty(list.get(position).getContent()) ? "" : TextUtils.htmlEncode(list.get(position).getContent())) + "</font>";

            holder.tv_contents.setText(Html.fromHtml(htmlText, new Html.ImageGetter() {

                @RequiresApi(api = 21)
                @Override
                public Drawable getDrawable(String source) {
                    // The img src carries the resource id as decimal text, so it is parsed back to
                    // an int to load the drawable; setBounds gives every tag icon a fixed 40 by 40
                    // pixel size inside the text.
                    int index = Integer.parseInt(source);

                    Drawable drawable = ContextCompat.getDrawable(context, index);

                    drawable.setBounds(0, 0, 40, 40);
                    return drawable;
                }
            }, null));

            if (!TextUtils.isEmpty(list.get(position).getContent())) {
                holder.tv_content.setContentAndTag(list.get(position).getContent(), tags);
            } else {
                holder.tv_content.setContentAndTag("", tags);
            }

        }


        // Missing counts fall back to zero text so recycled rows do not show the previous item's
        // numbers; e.g. scan 12 renders "+ 12" followed by the views suffix.
        if (!TextUtils.isEmpty(list.get(position).getScan())) {
            holder.tv_scan_count.setText("+ " + list.get(position).getScan() + "次浏览");
        } else {
            holder.tv_scan_count.setText("+ 0次浏览");
        }

        if (!TextUtils.isEmpty(list.get(position).getAssist())) {
            holder.tv_zan_count.setText("" + list.get(position).getAssist());
        } else {
            holder.tv_zan_count.setText("0");
        }

        /*判断userId是否与服务器返回UserId相同*/
        if (AppConstant.getUserIds(context).equals(list.get(position).getUserId())) {


            /*如果相同则直接GONE掉--隐藏*/
            holder.tv_isfollow.setVisibility(View.GONE);

        } else {
            // The follow button is shown only for posts whose userId differs from the signed-in
            // user's; an empty isFollow is styled the same as "no".
            holder.tv_isfollow.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(list.get(position).getIsFollow())) {
                switch (list.get(position).getIsFollow()) {


                    /*已关注*/
                    case "ok":
                        holder.tv_isfollow.setBackgroundResource(R.drawable.attention_bg_one);
                        holder.tv_isfollow.setText("已关注");
                        holder.tv_isfollow.setTextColor(Color.parseColor("#999999"));


                        break;

                    /*未关注*/
                    case "no":
                        holder.tv_isfollow.setBackgroundResource(R.drawable.attention_bg);
                        holder.tv_isfollow.setText("+ 关注");
                        holder.tv_isfollow.setTextColor(Color.parseColor("#13af8b"));

                        break;

                }
            } else {
                holder.tv_isfollow.setBackgroundResource(R.drawable.attention_bg);
                holder.tv_isfollow.setText("+ 关注");
                holder.tv_isfollow.setTextColor(Color.parseColor("#13af8b"));

            }
        }


        // "ok" shows the selected hand icon and colours the like count; an empty value falls back
        // to the unselected icon and grey count.
        if (!TextUtils.isEmpty(list.get(position).getIsLikes())) {
            switch (list.get(position).getIsLikes()) {
                case "ok":
                    holder.iv_zan.setImageResource(R.mipmap.find_ico_hand_sel);
                    holder.tv_zan_count.setTextColor(Color.parseColor("#FD7D7C"));
                    break;

                case "no":

                    holder.iv_zan.setImageResource(R.mipmap.find_ico_hand_nor);
                    holder.tv_zan_count.setTextColor(Color.parseColor("#999999"));
                    break;

            }
        } else {
            holder.iv_zan.setImageResource(R.mipmap.find_ico_hand_nor);
            holder.tv_zan_count.setTextColor(Color.parseColor("#999999"));

        }


        holder.tv_follow_count.setText(list.get(position).getFollowCounts() + "人关注过他");
        holder.tv_huifu_count.setText("" + list.get(position).getReturnNums());

        List<String> icon = list.get(position).getScanThreeImages();
        // Shows up to three viewer avatars: with 2 URLs iv and iv2 load them, rl_scan_2 is shown
        // and rl_scan_3 hidden; more than three, like none, loads only the placeholder into iv and
        // hides the other two slots. getScanThreeImages must not return null, as size() is called
        // on it directly.
        if (icon.size() > 0) {

            switch (icon.size()) {
                case 1:
                    GlideUtils.setImage(context, String.valueOf(icon.get(0)), R.mipmap.no_head_image, holder.iv);
                    holder.rl_scan_2.setVisibility(View.GONE);
                    holder.rl_scan_3.setVisibility(View.GONE);
                    break;

                case 2:
                    GlideUtils.setImage(context, String.valueOf(icon.get(0)), R.mipmap.no_head_image, holder.iv);
                    GlideUtils.setImage(context, String.valueOf(icon.get(1)), R.mipmap.no_head_image, holder.iv2);
                    holder.rl_scan_2.setVisibility(View.VISIBLE);
                    holder.rl_scan_3.setVisibility(View.GONE);
                    break;

                case 3:
                    GlideUtils.setImage(context, String.valueOf(icon.get(0)), R.mipmap.no_head_image, holder.iv);
                    GlideUtils.setImage(context, String.valueOf(icon.get(1)), R.mipmap.no_head_image, holder.iv2);
                    GlideUtils.setImage(context, String.valueOf(icon.get(2)), R.mipmap.no_head_image, holder.iv3);
                    holder.rl_scan_2.setVisibility(View.VISIBLE);
                    holder.rl_scan_3.setVisibility(View.VISIBLE);
                    break;

                default:
                    GlideUtils.setImage(context, "", R.mipmap.no_head_image, holder.iv);

                    holder.rl_scan_2.setVisibility(View.GONE);
                    holder.rl_scan_3.setVisibility(View.GONE);
                    break;


            }

        } else {
            GlideUtils.setImage(context, "", R.mipmap.no_head_image, holder.iv);
            holder.rl_scan_2.setVisibility(View.GONE);
            holder.rl_scan_3.setVisibility(View.GONE);

        }


        GlideUtils.setImage(context, list.get(position).getSmallAvatar(), R.mipmap.no_head_image, holder.iv_head);
        // The cover loads for every row regardless of type, with zanwu as fallback; it is seen
        // only when the video container is visible.
        GlideUtils.setImage(context, list.get(position).getVideo_cover(), R.drawable.zanwu, holder.iv_cover_img);
        if (!TextUtils.isEmpty(list.get(position).getTime())) {
            // DateUtils.times formats the stored time for display; an empty time clears the field
            // so a recycled row does not keep an old date.
            String s = DateUtils.times(list.get(position).getTime());
            holder.tv_time.setText(s);
        } else {
            holder.tv_time.setText("");
        }

        holder.ll_zan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onZanClickListener.onZanClick(position);

            }
        });

        holder.tv_isfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZanClickListener.onAttentionClick(position);

            }
        });

        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZanClickListener.onHeadClick(position);

            }
        });

        return convertView;
    }

    /**
     * Caches the subviews of one inflated find_child_item row so later binds only set values
     * instead of searching the view tree again.
     */
    class ViewHolder {
        TextView tv;
        TagTextView tv_content;//富文本内容
        TextView tv_contents;//文字内容
        TextView tv_scan_count;
        TextView tv_isfollow;
        TextView tv_follow_count;
        TextView tv_zan_count;
        ImageView iv_zan;
        TextView tv_huifu_count;
        TextView tv_time;
        private RecyclerView horizontalListView;
        private LinearLayout ll;

        private RCRelativeLayout rcRelativeLayout;


        ImageView iv, iv2, iv3;
        ImageView iv_head;
        ImageView iv_cover_img;
        RelativeLayout rl_scan_1;
        RelativeLayout rl_scan_2;
        RelativeLayout rl_scan_3;
        LinearLayout ll_zan;


        public ViewHolder(View itemView) {
            tv = itemView.findViewById(R.id.tv);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_contents = itemView.findViewById(R.id.tv_contents);
            tv_scan_count = itemView.findViewById(R.id.tv_scan_count);
            tv_isfollow = itemView.findViewById(R.id.tv_isfollow);
            tv_follow_count = itemView.findViewById(R.id.tv_follow_count);
            tv_zan_count = itemView.findViewById(R.id.tv_zan_count);
            iv_zan = itemView.findViewById(R.id.iv_zan);
            tv_huifu_count = itemView.findViewById(R.id.tv_huifu_count);
            tv_time = itemView.findViewById(R.id.tv_time);
            horizontalListView = itemView.findViewById(R.id.hlv);
            rcRelativeLayout = itemView.findViewById(R.id.rcl);
            iv = itemView.findViewById(R.id.iv);
            iv2 = itemView.findViewById(R.id.iv2);
            iv3 = itemView.findViewById(R.id.iv3);
            iv_head = itemView.findViewById(R.id.iv_head);
            rl_scan_1 = itemView.findViewById(R.id.rl_scan_1);
            rl_scan_2 = itemView.findViewById(R.id.rl_scan_2);
            rl_scan_3 = itemView.findViewById(R.id.rl_scan_3);
            ll_zan = itemView.findViewById(R.id.ll_zan);
            ll = itemView.findViewById(R.id.ll);
            iv_cover_img = itemView.findViewById(R.id.iv_cover_img);
        }
    }

    /**
     * Receiver for all row click callbacks; one listener serves every row, which is told apart by
     * the position argument.
     */
    private OnZanClickListener onZanClickListener;

    public void setOnZanClickListener(final OnZanClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }

    /**
     * Every callback receives the adapter position of the row; onImageClick also gets the index of
     * the tapped image within that row's image list.
     */
    public interface OnZanClickListener {

        void onZanClick(int position);

        void onAttentionClick(int position);

        void onHeadClick(int position);

        void onItemClick(int position);

        void onImageClick(int position, int i);
    }
}
