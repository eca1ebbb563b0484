/*
 * Binds search results of discovery posts to rows of find_child_item in a RecyclerView. update
 * refills the held list, then onBindViewHolder reads one MessageBean per row and sets author, text
 * with tags, counters, follow and like state, viewer avatars, and a media area chosen by location
 * type. Image posts nest a horizontal RecyclerView fed by MyMineFindAdapter. Every tap is passed
 * with the row position to the single OnZanClickListener from setOnZanClickListener. That listener
 * must be set before the first click, because the handlers call it without a check.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class FindSearchContentAdapter extends RecyclerView.Adapter<FindSearchContentAdapter.MyViewHolder> {
    private Context context;
    /**
     * The rows read from this list. It is created once and only refilled afterwards, so it is
     * never null.
     */
    private List<FindListBean.MessageBean> lists = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private OnZanClickListener onZanClickListener;


    public FindSearchContentAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Empties the held list and copies every element of infoLists into it, so later changes to the
     * caller's list don't reach the adapter. It does not notify the RecyclerView, so the caller
     * must refresh the views after calling it.
     */
    public void update(List<FindListBean.MessageBean> infoLists) {
        lists.clear();
        lists.addAll(infoLists);
    }


    @Override
    public FindSearchContentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, but attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.find_child_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FindSearchContentAdapter.MyViewHolder holder, int position) {


        // The handler keeps the position passed to this bind and reports it as the item index.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onZanClickListener.onItemClick(position);
            }
        });


        // Chooses the media area from the location type. "image" with at least one path shows the
        // image strip, and "video" shows the rounded cover layout. Text, unknown or empty types
        // hide both. Every branch sets both views, because a recycled holder may still show the
        // previous post's media.
        if (!TextUtils.isEmpty(lists.get(position).getLocationType())) {
            switch (lists.get(position).getLocationType()) {
                case "image":
                    if (lists.get(position).getLocation().size() > 0) {
                        holder.horizontalListView.setVisibility(View.VISIBLE);
                        holder.rcRelativeLayout.setVisibility(View.GONE);
                        //设置布局管理器
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        holder.horizontalListView.setLayoutManager(layoutManager);
                        List<String> strings = lists.get(position).getLocation();
                        // Every bind of an image post creates a new horizontal layout manager and
                        // a new nested adapter. Taps in the strip come back with the image index
                        // and are passed on after the outer row position, e.g. row 5 with image
                        // index 2 gives onImageClick(5, 2).
                        MyMineFindAdapter myFindAdapter = new MyMineFindAdapter(context);
                        myFindAdapter.update(strings);
                        holder.horizontalListView.setAdapter(myFindAdapter);
                        myFindAdapter.setOncLickListener(new MyMineFindAdapter.MyClickListener() {
                            @Override
                            public void onCommentClick(int positions) {
                                onZanClickListener.onImageClick(position, positions);
                            }
                        });
                    } else {
                        holder.horizontalListView.setVisibility(View.GONE);
                        holder.rcRelativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case "video":
                    holder.horizontalListView.setVisibility(View.GONE);
                    holder.rcRelativeLayout.setVisibility(View.VISIBLE);
                    break;
                case "text":
                    holder.horizontalListView.setVisibility(View.GONE);
                    holder.rcRelativeLayout.setVisibility(View.GONE);
                    break;
                default:
                    holder.horizontalListView.setVisibility(View.GONE);
                    holder.rcRelativeLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.horizontalListView.setVisibility(View.GONE);
            holder.rcRelativeLayout.setVisibility(View.GONE);
        }


        // A missing nickname is shown as the fixed text "佚名".
        if (!TextUtils.isEmpty(lists.get(position).getNickname())) {
            holder.tv.setText(lists.get(position).getNickname());
        } else {
            holder.tv.setText("佚名");
        }

        // With a non-empty tag list, the content goes through TagTextView.setContentAndTag, and ""
        // is passed when the content is missing. Without tags, the content is set as plain text.
        if (lists.get(position).getTagsList() != null && lists.get(position).getTagsList().size() > 0) {
            List<String> getTagsList = lists.get(position).getTagsList();
            if (!TextUtils.isEmpty(lists.get(position).getContent())) {
                holder.tv_content.setContentAndTag(lists.get(position).getContent(), getTagsList);
            } else {
                holder.tv_content.setContentAndTag("", getTagsList);
            }
        } else {
            if (!TextUtils.isEmpty(lists.get(position).getContent())) {
                holder.tv_content.setText(lists.get(position).getContent() + "");
            } else {
                holder.tv_content.setText("");
            }
        }


        // The view count is the raw scan string between a "+ " prefix and a fixed suffix, e.g.
        // scan "12" gives "+ 12次浏览". An empty value shows 0.
        if (!TextUtils.isEmpty(lists.get(position).getScan()) && !TextUtils.isEmpty(lists.get(position).getScan())) {
            holder.tv_scan_count.setText("+ " + lists.get(position).getScan() + "次浏览");
        } else {
            holder.tv_scan_count.setText("+ 0次浏览");
        }

        // The like count is the assist string as received. Its text color is set further down from
        // the like state.
        if (!TextUtils.isEmpty(lists.get(position).getAssist())) {
            //点赞数量
            holder.tv_zan_count.setText("" + lists.get(position).getAssist());
        } else {
            holder.tv_zan_count.setText("0");
        }

        // The follow button shows only on other users' posts. The current user's id from
        // AppConstant.getUserIds is compared with the post's userId.
        if (!AppConstant.getUserIds(context).equals(lists.get(position).getUserId())) {
            holder.tv_isfollow.setVisibility(View.VISIBLE);
        } else {
            holder.tv_isfollow.setVisibility(View.GONE);
        }

        // "ok" gives the grey followed style, and "no" or an empty value gives the green follow
        // style. Any other non-empty value leaves the button's text, color and background as they
        // were.
        if (!TextUtils.isEmpty(lists.get(position).getIsFollow())) {
            //是否关注
            switch (lists.get(position).getIsFollow()) {
                case "ok":
                    holder.tv_isfollow.setBackgroundResource(R.drawable.attention_bg_one);
                    holder.tv_isfollow.setText("已关注");
                    holder.tv_isfollow.setTextColor(Color.parseColor("#999999"));
                    break;
                case "no":
                    holder.tv_isfollow.setBackgroundResource(R.drawable.attention_bg);
                    holder.tv_isfollow.setText("+ 关注");
                    holder.tv_isfollow.setTextColor(Color.parseColor("#13af8b"));
                    break;
                default:
                    break;
            }
        } else {
            holder.tv_isfollow.setBackgroundResource(R.drawable.attention_bg);
            holder.tv_isfollow.setText("+ 关注");
            holder.tv_isfollow.setTextColor(Color.parseColor("#13af8b"));
        }


        // Likes follow the same pattern. "ok" selects the highlighted hand icon and a red count,
        // while "no" or an empty value selects the normal icon and a grey count.
        if (!TextUtils.isEmpty(lists.get(position).getIsLikes())) {
            //是否点赞
            switch (lists.get(position).getIsLikes()) {
                case "ok": //已经点赞
                    holder.iv_zan.setImageResource(R.mipmap.find_ico_hand_sel);
                    holder.tv_zan_count.setTextColor(Color.parseColor("#FD7D7C"));
                    break;
                case "no": //未点赞
                    holder.iv_zan.setImageResource(R.mipmap.find_ico_hand_nor);
                    holder.tv_zan_count.setTextColor(Color.parseColor("#999999"));

                    break;
                default:
                    break;
            }
        } else {
            holder.iv_zan.setImageResource(R.mipmap.find_ico_hand_nor);
            holder.tv_zan_count.setTextColor(Color.parseColor("#999999"));
        }

        //关注人数
        holder.tv_follow_count.setText(lists.get(position).getFollowCounts() + "人关注过他");
        //回复的数量
        holder.tv_huifu_count.setText("" + lists.get(position).getReturnNums());
        // Shows up to three viewer avatars. A list of size 1 to 3 loads that many images into iv,
        // iv2 and iv3, and shows rl_scan_2 or rl_scan_3 only when a second or third avatar exists.
        // A list longer than three takes the same path as an empty one. The list must not be null,
        // since its size is read directly.
        List<String> scanThreeImages = lists.get(position).getScanThreeImages();
        if (scanThreeImages.size() > 0) {
            switch (scanThreeImages.size()) {
                case 1:
                    //浏览的三个人的头像
                    GlideUtils.setImage(context, String.valueOf(scanThreeImages.get(0)), R.mipmap.no_head_image, holder.iv);
                    holder.rl_scan_2.setVisibility(View.GONE);
                    holder.rl_scan_3.setVisibility(View.GONE);
                    break;
                case 2:
                    //浏览的三个人的头像
                    GlideUtils.setImage(context, String.valueOf(scanThreeImages.get(0)), R.mipmap.no_head_image, holder.iv);
                    GlideUtils.setImage(context, String.valueOf(scanThreeImages.get(1)), R.mipmap.no_head_image, holder.iv2);
                    holder.rl_scan_2.setVisibility(View.VISIBLE);
                    holder.rl_scan_3.setVisibility(View.GONE);
                    break;
                case 3:
                    //浏览的三个人的头像
                    GlideUtils.setImage(context, String.valueOf(scanThreeImages.get(0)), R.mipmap.no_head_image, holder.iv);
                    GlideUtils.setImage(context, String.valueOf(scanThreeImages.get(1)), R.mipmap.no_head_image, holder.iv2);
                    GlideUtils.setImage(context, String.valueOf(scanThreeImages.get(2)), R.mipmap.no_head_image, holder.iv3);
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

        //用户小头像
        GlideUtils.setImage(context, lists.get(position).getSmallAvatar(), R.mipmap.no_head_image, holder.iv_head);

        // The video cover is requested for every post, even when the cover layout is hidden, with
        // zanwu as the placeholder.
        GlideUtils.setImage(context, lists.get(position).getVideo_cover(), R.drawable.zanwu, holder.iv_cover_img);

        //发布时间
        if (!TextUtils.isEmpty(lists.get(position).getTime())) {
            holder.tv_time.setText(DateUtils.times(lists.get(position).getTime()));
        } else {
            holder.tv_time.setText("");
        }

        // Like and follow taps report only the position. This adapter changes no like or follow
        // state itself.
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

    }


    /**
     * Holds the row's views, looked up once per inflated row so that binds don't search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv, tv_zan_count, tv_time, tv_isfollow, tv_huifu_count, tv_follow_count, tv_scan_count;
        public RecyclerView horizontalListView;
        public ImageView iv_head, iv, iv2, iv3, iv_zan, iv_cover_img;
        public TagTextView tv_content;
        public RelativeLayout rl_scan_1, rl_scan_2, rl_scan_3;
        public LinearLayout ll, ll_zan;
        public RCRelativeLayout rcRelativeLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_scan_count = itemView.findViewById(R.id.tv_scan_count);
            tv_isfollow = itemView.findViewById(R.id.tv_isfollow);

            tv_follow_count = itemView.findViewById(R.id.tv_follow_count);
            tv_zan_count = itemView.findViewById(R.id.tv_zan_count);

            iv_zan = itemView.findViewById(R.id.iv_zan);

            tv_huifu_count = itemView.findViewById(R.id.tv_huifu_count);
            tv_time = itemView.findViewById(R.id.tv_time);
            // In find_child_item, the image strip has the id hlv and the video cover frame has the
            // id rcl.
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


    @Override
    public int getItemCount() {
        return lists != null ? lists.size() : 0;
    }

    public FindListBean.MessageBean getItem(int position) {
        // Returns the bean behind a row, for example for the listener's handlers. A position
        // outside 0..size-1 throws IndexOutOfBoundsException from the list.
        return lists.get(position);
    }

    /**
     * Receives every tap from a row: onZanClick from ll_zan, onAttentionClick from the follow
     * button, onItemClick from ll, and onImageClick from the image strip with the row position
     * first and the image index second.
     */
    public interface OnZanClickListener {
        void onZanClick(int position);

        void onAttentionClick(int position);

        void onItemClick(int positions);

        void onImageClick(int positions, int indext);
    }

    public void setOnZanClickListener(OnZanClickListener onZanClickListener) {
        this.onZanClickListener = onZanClickListener;
    }


}
