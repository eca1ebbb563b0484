package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.PrivateSiXinListBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

/**
 * 私信列表的适配器
 */
public class NewsPrivateListAdapter extends BaseQuickAdapter<PrivateSiXinListBean.DataBean, BaseViewHolder> {

    private RecyclerView.LayoutManager mLayoutManager;   //recyclerview的加载类型
    Context context;

    public NewsPrivateListAdapter(List<PrivateSiXinListBean.DataBean> data) {
        // Each row uses activity_newsprivate_list. The data list goes to BaseQuickAdapter.
        super(R.layout.activity_newsprivate_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PrivateSiXinListBean.DataBean bean) {
        final ImageView headimg = helper.getView(R.id.icon_head);
        TextView tv_content = helper.getView(R.id.tv_news_item_num);

        if (!TextUtils.isEmpty(bean.getFrom_truename())) {//判断昵称是否为空
            helper.setText(R.id.tv_ninkname, bean.getFrom_truename());//设置昵称
        }

        if (!TextUtils.isEmpty(bean.getLatestMessageContent())) {//判断具体的内容，是否为空
            helper.setText(R.id.tv_content, bean.getLatestMessageContent());//设置最新的内容
        }

        // 未读消息数
        if (!TextUtils.isEmpty(bean.getUnreadNum())) {
            // A non-numeric unreadNum throws NumberFormatException. Zero or negative hides the
            // badge; above 99 shows "99+". For example, 150 → "99+" and 5 → "5".
            if (Integer.parseInt(bean.getUnreadNum()) > 0) {
                tv_content.setVisibility(View.VISIBLE);
                if (Integer.parseInt(bean.getUnreadNum()) > 99) {
                    tv_content.setText("99+");
                } else {
                    tv_content.setText(bean.getUnreadNum());
                }
            } else {
                tv_content.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(bean.getLatestMessageTime())) {
            // The time is formatted only when present. The nickname and content above are likewise
            // set only when non-empty.
            helper.setText(R.id.it_time, DateUtils.tim(bean.getLatestMessageTime()));//格式化时间
        }
        // mContext is the context held by BaseQuickAdapter. The avatar is loaded with the
        // no_head_image placeholder.
        GlideUtils.setHeaderImage(mContext,bean.getSmallAvatar() , R.mipmap.no_head_image, headimg);//将用户自己上传的头像展现给用户看
    }
}
