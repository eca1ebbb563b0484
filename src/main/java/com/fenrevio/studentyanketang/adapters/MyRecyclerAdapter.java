/*
 * Binds the replies on a post's detail page. For each item it shows the text, the author name, the
 * formatted time, the like and comment counts and the avatar, plus a preview of the latest
 * sub-reply and a like state. Data comes in through update, which replaces the adapter's own list.
 * Every click is passed to one MyClickListener, which must be set before any tap. Each callback
 * receives the bound position and the adapter's live list. The nested rv_comment_reply only gets a
 * layout manager here. It is handed, together with ll_reply, to onMoreZanClick for the listener to
 * fill.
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
import com.fenrevio.studentyanketang.UiUtils.DateUtils;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.beans.FindMesgDetilsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的说说内容详情页的适配器
 */
public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {

    /**
     * This list belongs to the adapter. update clears it and copies items into it, and the same
     * list object is passed to every listener callback.
     */
    private List<FindMesgDetilsBean.MessageBean.ReturnListBean> arrayList = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private MyClickListener myClickListener;

    // 构造方法
    public MyRecyclerAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    // 传递数据
    public void update(List<FindMesgDetilsBean.MessageBean.ReturnListBean> arrayList) {
        // Replaces the contents and does not notify. The caller must refresh the adapter after
        // calling this.
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.find_child_detils_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // 说说步骤一：内容
        if (!TextUtils.isEmpty(arrayList.get(position).getContent())) {
            holder.tv_pinglun_content.setText(arrayList.get(position).getContent());
        } else {
            holder.tv_pinglun_content.setText("");
        }

        // 说说步骤二：发表说说的人的名字、发表说说的时间、点赞数、评论数
        if (!TextUtils.isEmpty(arrayList.get(position).getTruename())) {
            // A missing or empty name is shown as "佚名" instead of blank.
            holder.tv_pinglun_name.setText(arrayList.get(position).getTruename());
        } else {
            holder.tv_pinglun_name.setText("佚名");
        }

        if (!TextUtils.isEmpty(arrayList.get(position).getTime())) {
            // The raw time string goes through DateUtils.times before display. An empty time
            // clears the field.
            holder.tv_pinglun_time.setText(DateUtils.times(arrayList.get(position).getTime()));
        } else {
            holder.tv_pinglun_time.setText("");
        }

        // Likes and counts arrive as strings and are shown as they are. Empty or null becomes "0".
        if (!TextUtils.isEmpty(arrayList.get(position).getLikes())) {
            holder.tv_pinglun_zan_num.setText(arrayList.get(position).getLikes());
        } else {
            holder.tv_pinglun_zan_num.setText("0");
        }

        if (!TextUtils.isEmpty(arrayList.get(position).getCounts())) {
            holder.tv_pinglun_comment_num.setText(arrayList.get(position).getCounts());
        } else {
            holder.tv_pinglun_comment_num.setText("0");
        }

        // 说说步骤三：将用户自己上传的头像展现给用户看
        if (context != null) {
            String url;
            if (!TextUtils.isEmpty(arrayList.get(position).getSmallAvatar())) {
                if (arrayList.get(position).getSmallAvatar().contains("http://") || arrayList.get(position).getSmallAvatar().contains("https://")) {
                    url = arrayList.get(position).getSmallAvatar();
                } else {
                    url = "http://" + arrayList.get(position).getSmallAvatar();
                }
            } else {
                url = "";
            }
            // An empty avatar gives url "", which is passed to GlideUtils along with
            // R.mipmap.no_head_image.
            GlideUtils.setImage(context, url, R.mipmap.no_head_image, holder.iv_header);
        }

        // 说说步骤四：最新回复的内容：不为“0”才让其显示
        if (!TextUtils.isEmpty(arrayList.get(position).getLastId())) {
            if (!arrayList.get(position).getLastId().equals("0")) {
                holder.rl_comment_reply.setVisibility(View.VISIBLE);
                // 文字内容相等和不相等的情况
                if (!TextUtils.isEmpty(arrayList.get(position).getLastToTruename())) {
                    // When the reply's target is the post author, the preview reads "From：content"
                    // with a green colon and the "to" label hidden.
                    if (arrayList.get(position).getLastToTruename().equals(arrayList.get(position).getTruename())) {
                        holder.tv_last_reply.setText(arrayList.get(position).getLastFromTruename());
                        holder.tv_center.setText("：");
                        holder.tv_center.setTextColor(Color.parseColor("#00ae8b"));
                        holder.tv_last_reply_to.setVisibility(View.GONE);
                        holder.tv_last_reply_content.setText(arrayList.get(position).getLastContent());
                    } else {
                        // When the target is someone else, the preview reads "From 回复 To：content"
                        // with a grey connector, and the "to" label is shown.
                        holder.tv_last_reply.setText(arrayList.get(position).getLastFromTruename());
                        holder.tv_center.setText(" 回复 ");
                        holder.tv_center.setTextColor(Color.parseColor("#666666"));
                        holder.tv_last_reply_to.setText(arrayList.get(position).getLastToTruename() + "：");
                        holder.tv_last_reply_to.setVisibility(View.VISIBLE);
                        holder.tv_last_reply_content.setText(arrayList.get(position).getLastContent());
                    }
                } else {
                    // With no target name, the preview takes the same "From：content" form as a
                    // reply to the author.
                    holder.tv_last_reply.setText(arrayList.get(position).getLastFromTruename());
                    holder.tv_center.setText("：");
                    holder.tv_center.setTextColor(Color.parseColor("#00ae8b"));
                    holder.tv_last_reply_to.setVisibility(View.GONE);
                    holder.tv_last_reply_content.setText(arrayList.get(position).getLastContent());
                }
                // 展示最新回复消息的条数
                holder.tv_last_reply_count.setText("共" + arrayList.get(position).getCounts() + "条回复>");
            } else {//lastId= 0
                holder.rl_comment_reply.setVisibility(View.GONE);
            }
        } else {//lastId=null
            holder.rl_comment_reply.setVisibility(View.GONE);
        }

        // 说说步骤五：点赞“赞”的样式展示
        if (!TextUtils.isEmpty(arrayList.get(position).getIsLikes())) {
            // "no" gives the grey hand icon and "ok" gives the highlighted icon in pink. Any other
            // non-empty value matches neither case, so the icon and colour stay as the recycled
            // holder last had them.
            switch (arrayList.get(position).getIsLikes()) {
                case "no":
                    holder.iv_pinglun_zan.setImageResource(R.mipmap.find_ico_hand_nor);
                    holder.tv_pinglun_zan_num.setTextColor(Color.parseColor("#999999"));
                    break;
                case "ok":
                    holder.iv_pinglun_zan.setImageResource(R.mipmap.find_ico_hand_sel);
                    holder.tv_pinglun_zan_num.setTextColor(Color.parseColor("#FD7D7C"));
                    break;
            }
        } else {
            // An empty or null flag is treated like "no".
            holder.iv_pinglun_zan.setImageResource(R.mipmap.find_ico_hand_nor);
            holder.tv_pinglun_zan_num.setTextColor(Color.parseColor("#999999"));
        }

        // 将更多的回复内容放入rv展示出来
        holder.rv_comment_reply.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Turning off nested scrolling keeps the inner reply list from scrolling separately inside
        // the outer list.
        holder.rv_comment_reply.setNestedScrollingEnabled(false);

        // 点击评论的按钮
        holder.ll_pinglun_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler captures the position from this bind and passes the adapter's own
                // list, so the listener reads the item as list.get(position).
                myClickListener.onCommentClick(position, arrayList);
            }
        });

        //点击赞的按钮
        holder.ll_pinglun_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.onZanClick(position, arrayList);
            }
        });

        // 点击回复条数
        holder.tv_last_reply_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the reply-count label passes the holder's ll_reply and rv_comment_reply
                // views as well, so the listener can expand the full replies inside this row.
                myClickListener.onMoreZanClick(position, arrayList, holder.ll_reply, holder.rv_comment_reply);
            }
        });

        // 点击回复人的名字
        holder.tv_last_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sender name in the preview reports onReplyFromClick.
                myClickListener.onReplyFromClick(position, arrayList);
            }
        });

        holder.tv_last_reply_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the target name in the preview reports onReplyToClick.
                myClickListener.onReplyToClick(position, arrayList);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is never null, so this is its size.
        return arrayList != null ? arrayList.size() : 0;
    }

    // 内部类
    class MyViewHolder extends RecyclerView.ViewHolder {

        // 子项控件
        public TextView tv_pinglun_content, tv_pinglun_name, tv_pinglun_time, tv_pinglun_comment_num,
                tv_pinglun_zan_num, tv_last_reply, tv_last_reply_count, tv_last_reply_content, tv_center, tv_last_reply_to;
        public ImageView iv_pinglun_zan, iv_header;
        public LinearLayout ll_pinglun_comment, ll_pinglun_zan, ll_reply;
        public RelativeLayout rl_comment_reply;
        public RecyclerView rv_comment_reply;

        /**
         * Each view is looked up once, when the holder is created, and reused on every bind.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            // 说说部分
            tv_pinglun_content = itemView.findViewById(R.id.tv_pinglun_content);
            tv_pinglun_name = itemView.findViewById(R.id.tv_pinglun_name);
            tv_pinglun_time = itemView.findViewById(R.id.tv_pinglun_time);
            tv_pinglun_comment_num = itemView.findViewById(R.id.tv_pinglun_comment_num);
            tv_pinglun_zan_num = itemView.findViewById(R.id.tv_pinglun_zan_num);
            iv_pinglun_zan = itemView.findViewById(R.id.iv_pinglun_zan);
            iv_header = itemView.findViewById(R.id.iv_header);
            ll_pinglun_comment = itemView.findViewById(R.id.ll_pinglun_comment);
            ll_pinglun_zan = itemView.findViewById(R.id.ll_pinglun_zan);

            // 回复部分
            ll_reply = itemView.findViewById(R.id.ll_reply);
            tv_last_reply = itemView.findViewById(R.id.tv_last_reply);
            tv_last_reply_count = itemView.findViewById(R.id.tv_last_reply_count);
            tv_last_reply_content = itemView.findViewById(R.id.tv_last_reply_content);
            tv_center = itemView.findViewById(R.id.tv_center);
            tv_last_reply_to = itemView.findViewById(R.id.tv_last_reply_to);

            rl_comment_reply = itemView.findViewById(R.id.rl_comment_reply);
            rv_comment_reply = itemView.findViewById(R.id.rv_comment_reply);
        }
    }

    // 获取外面传进来的点击事件
    public void setOncLickListener(MyClickListener myClickListener) {
        // Must be called before the first tap. Each handler calls myClickListener directly,
        // without a null check.
        this.myClickListener = myClickListener;
    }

    // 接口
    public interface MyClickListener {
        /**
         * Each of the five callbacks receives the row position and the adapter's list.
         * onMoreZanClick also receives the expandable reply views.
         */
        void onCommentClick(int position, List<FindMesgDetilsBean.MessageBean.ReturnListBean> arrayList);

        void onZanClick(int position, List<FindMesgDetilsBean.MessageBean.ReturnListBean> arrayList);

        void onMoreZanClick(int position, List<FindMesgDetilsBean.MessageBean.ReturnListBean> arrayList, LinearLayout ll_reply, RecyclerView rv_comment_reply);

        void onReplyFromClick(int position, List<FindMesgDetilsBean.MessageBean.ReturnListBean> arrayList);

        void onReplyToClick(int position, List<FindMesgDetilsBean.MessageBean.ReturnListBean> arrayList);
    }
}
