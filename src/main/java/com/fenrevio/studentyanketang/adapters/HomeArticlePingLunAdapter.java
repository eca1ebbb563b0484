/*
 * Binds each comment on an article to a row with author, time, text, like and reply counts, and a
 * list of its replies that can be folded away. Each bind builds a nested HomeArticleRepeatAdapter
 * for that comment's replies and wires the row's taps. The comment button opens an input dialog,
 * and both the typed text and like taps reach the CallBackStr given to setCallBack, tagged with
 * the comment id. A show flag on each item decides whether the full reply list or a one-line
 * preview of the last reply is visible. Tapping the count label or the collapse label flips the
 * flag and rebinds every row.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.SquareArticlesContentBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.WordUtil;
import com.fenrevio.studentyanketang.customdialog.HomePingLunCommitDialog;

import java.util.ArrayList;

public class HomeArticlePingLunAdapter extends BaseQuickAdapter<SquareArticlesContentBean.DataBean.PostsBeanX, BaseViewHolder> {

    /**
     * Created anew on each pingLunToPersion call, so it holds the dialog opened most recently.
     */
    private HomePingLunCommitDialog commentDialog;
    /**
     * Receives typed comments and like taps; both are dropped while it is null.
     */
    private CallBackStr mCStr;
    /**
     * This field and recyclerView are reassigned on every convert, so they refer to the row bound
     * most recently.
     */
    HomeArticleRepeatAdapter homeArticleRepeatAdapter;
    private RecyclerView recyclerView;

    public HomeArticlePingLunAdapter(@Nullable ArrayList<SquareArticlesContentBean.DataBean.PostsBeanX> data) {
        super(R.layout.activity_hone_guangchang_pinglun_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SquareArticlesContentBean.DataBean.PostsBeanX item) {
        ImageView imageView = helper.getView(R.id.iv_header);
        GlideUtils.setHeaderImage(mContext, item.getUser().getAvatar(), R.mipmap.head_icon, imageView);
        helper.setText(R.id.tv_name, item.getUser().getName());
        helper.setText(R.id.tv_time, DateUtils.time(item.getCreatedTime()));
        helper.setText(R.id.tv_smscontenet, item.getContent());

        final LinearLayout ll_pinglun_comment = helper.getView(R.id.ll_pinglun_comment);
        LinearLayout ll_pinglun_zan = helper.getView(R.id.ll_pinglun_zan);
        final TextView tv_pinglun_zan_num = helper.getView(R.id.tv_pinglun_zan_num);
        TextView tv_pinglun_comment_num = helper.getView(R.id.tv_pinglun_comment_num);
        LinearLayout rel_huifu = helper.getView(R.id.rel_huifu);
        LinearLayout ll_reply = helper.getView(R.id.ll_reply);

        TextView huifu_size = helper.getView(R.id.huifu_size);
        recyclerView = helper.getView(R.id.rv_reply);
        // Each bind gives the nested list a fresh layout manager and adapter, because a recycled
        // row may have shown another comment's replies.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        homeArticleRepeatAdapter = new HomeArticleRepeatAdapter(item.getReply().getPosts());
        recyclerView.setAdapter(homeArticleRepeatAdapter);

        // TextUtils.isEmpty is true for null as well as "", so a missing like count shows "0"; the
        // reply count below follows the same rule.
        if (!TextUtils.isEmpty(item.getUps())) {
            tv_pinglun_zan_num.setText(item.getUps());
        } else {
            tv_pinglun_zan_num.setText("0");
        }

        if (!TextUtils.isEmpty(item.getSubposts())) {
            tv_pinglun_comment_num.setText(item.getSubposts());
        } else {
            tv_pinglun_comment_num.setText("0");
        }


        // The comment's id goes with the dialog so the text typed there is tied to this comment.
        ll_pinglun_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pingLunToPersion(item.getId());
            }
        });


        ll_pinglun_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCStr != null) {
                    mCStr.OnClickCallBack(item.getId());
                }
            }
        });
        // Collapsing clears the flag and calls notifyDataSetChanged, so every row is rebound and
        // its visibility comes from the flag; tapping the count label does the reverse.
        homeArticleRepeatAdapter.setOnCloseListener(new HomeArticleRepeatAdapter.OnCloseListener() {
            @Override
            public void onCloseClick() {
                item.setShow(false);
                recyclerView.setVisibility(View.GONE);
                rel_huifu.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }

        });
        huifu_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setShow(true);
                recyclerView.setVisibility(View.VISIBLE);
                rel_huifu.setVisibility(View.GONE);
                notifyDataSetChanged();
            }
        });
        // Only the flag chooses between the full reply list and the ll_reply block, so the state
        // kept on the item survives each rebind.
        if (item.isShow()) {
            recyclerView.setVisibility(View.VISIBLE);
            ll_reply.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            ll_reply.setVisibility(View.VISIBLE);
        }

        // A null or empty reply list hides the preview. Otherwise the preview shows the last
        // reply's author and filtered text plus the total, e.g. three replies put 3 in the count
        // label that expands the list.
        if (item.getReply().getPosts() != null && item.getReply().getPosts().size() > 0) {
            rel_huifu.setVisibility(View.VISIBLE);
            helper.setText(R.id.huifu_name, item.getReply().getPosts().get(item.getReply().getPosts().size() - 1).getUser().getName() + ": ");
            helper.setText(R.id.huifu_content, WordUtil.stringFilter(item.getReply().getPosts().get(item.getReply().getPosts().size() - 1).getContent()));
            huifu_size.setText("共有" + item.getReply().getPosts().size() + "条回复>");
        } else {
            rel_huifu.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a new input dialog for this comment id. On send, non-blank text is passed to
     * getCallBack together with the dialog and the id, and blank text is ignored.
     */
    public void pingLunToPersion(final String id) {
        commentDialog = new HomePingLunCommitDialog(mContext);
        commentDialog.setOnSendListener(new HomePingLunCommitDialog.OnSendListener() {
            @Override
            public void sendComment(HomePingLunCommitDialog tdialog, String comment) {
                if (!TextUtils.isEmpty(comment)) {
                    if (mCStr != null) {
                        mCStr.getCallBack(tdialog, comment, id);//获取所输入内容
                    }
                }
            }
        });
        commentDialog.show();
    }

    public void setCallBack(CallBackStr mCStr) {
        this.mCStr = mCStr;
    }

    /**
     * getCallBack gets the dialog, the typed text and the comment id; OnClickCallBack gets the id
     * of the comment whose like button was tapped.
     */
    public interface CallBackStr {
        public void getCallBack(HomePingLunCommitDialog customDialog, String str, String id);

        public void OnClickCallBack(String str);
    }
}
