/*
 * Lists the replies under one comment, each as author name and filtered text. Only the last row
 * shows the collapse label. Tapping it calls the OnCloseListener, which HomeArticlePingLunAdapter
 * uses to hide this list and show its one-line preview again.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.SquareArticlesContentBean;
import com.fenrevio.studentyanketang.UiUtils.WordUtil;

import java.util.List;

public class HomeArticleRepeatAdapter extends BaseQuickAdapter<SquareArticlesContentBean.DataBean.PostsBeanX.ReplyBean.PostsBean, BaseViewHolder> {

    /**
     * Same list as the adapter's data, kept so convert can find the last row.
     */
    List<SquareArticlesContentBean.DataBean.PostsBeanX.ReplyBean.PostsBean> posts;

    public HomeArticleRepeatAdapter(@Nullable List<SquareArticlesContentBean.DataBean.PostsBeanX.ReplyBean.PostsBean> data) {
        super(R.layout.activity_hone_guangchang_repeat_item, data);
        this.posts = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareArticlesContentBean.DataBean.PostsBeanX.ReplyBean.PostsBean item) {
        helper.setText(R.id.huifu_name, item.getUser().getName() + ":");
        helper.setText(R.id.huifu_content, WordUtil.stringFilter(item.getContent()));
        helper.setText(R.id.huifu_size, "收起回复>");
        TextView huifu_size = helper.getView(R.id.huifu_size);
        // Only the last position shows the collapse label, e.g. index 2 of three replies; every
        // other row hides it.
        if (helper.getLayoutPosition() == (posts.size() - 1)) {
            huifu_size.setVisibility(View.VISIBLE);
        } else {
            huifu_size.setVisibility(View.GONE);
        }
        huifu_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnCloseListener must run before the label can
                // be tapped.
                onCloseListener.onCloseClick();
            }
        });
    }


    private OnCloseListener onCloseListener;

    public interface OnCloseListener {
        void onCloseClick();
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
