/*
 * Shows questions as rows, each with the asker's name, title, update time and avatar, plus a
 * nested RecyclerView of replies. Every bind builds a fresh QuestionReplyAdapter for the item's
 * reply list. Whether the replies are expanded is kept in the item's show flag, not in the view,
 * so expand and collapse taps set the flag and call notifyDataSetChanged to rebind the rows. Taps
 * on the info label go to a CallBackHuiFu, which receives the question's id.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.CourseJuTiStudyRenWuListBean;
import com.fenrevio.studentyanketang.UiUtils.AppUtils;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

public class QuestionAdapters extends BaseQuickAdapter<CourseJuTiStudyRenWuListBean.DataBean,BaseViewHolder> {
    private final Context context;

    /**
     * Optional; when it is null, taps on the info label do nothing.
     */
    private CallBackHuiFu callBackHuiFu;
    public QuestionAdapters(Context context,@Nullable List<CourseJuTiStudyRenWuListBean.DataBean> data) {
        super(R.layout.question_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseJuTiStudyRenWuListBean.DataBean item) {

        final RecyclerView recyclerView = helper.getView(R.id.rv_reply);
       final TextView huifu_size=helper.getView(R.id.huifu_size);
      final LinearLayout rel_hufu=helper.getView(R.id.rel_huifu);
        final LinearLayout ll_reply=helper.getView(R.id.ll_reply);
        RelativeLayout rel_info_lable=helper.getView(R.id.rel_info_lable);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));

        // Nested scrolling is off so the inner reply list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);

        QuestionReplyAdapter adapter=new QuestionReplyAdapter(context,item.getTruename());

        // The reply list is filled before setAdapter because QuestionReplyAdapter.update sends no
        // change notification.
        adapter.update(item.getQuestion());
        recyclerView.setAdapter(adapter);
        adapter.setOnCloseListener(new QuestionReplyAdapter.OnCloseListener() {
            @Override
            public void onCloseClick() {
                item.setShow(false);
                recyclerView.setVisibility(View.GONE);
                rel_hufu.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });
        helper.setText(R.id.name,item.getTruename());
        helper.setText(R.id.tv_smscontenet,item.getTitle());
        helper.setText(R.id.tv_time, DateUtils.tim(item.getUpdatedTime()));
        ImageView iv_header=helper.getView(R.id.iv_header);

      // Visibility comes from the item's flag on each bind, so a recycled row shows the state of
      // its own item.
      if (item.isShow()){
          recyclerView.setVisibility(View.VISIBLE);
          ll_reply.setVisibility(View.GONE);
      }else {
          recyclerView.setVisibility(View.GONE);
          ll_reply.setVisibility(View.VISIBLE);
      }



      huifu_size.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              item.setShow(true);
              recyclerView.setVisibility(View.VISIBLE);
              rel_hufu.setVisibility(View.GONE);
              notifyDataSetChanged();
          }
      });
        rel_info_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackHuiFu != null) {
                    callBackHuiFu.setItemRelOnClick(item.getId());
                }
            }
        });


        // This runs after the visibility block and the listeners, so it sets rel_huifu's final
        // visibility on every bind. The view is shown whenever replies exist, which overrides what
        // the expand and collapse handlers set before the rebind.
        if (item.getQuestion()!=null&&item.getQuestion().size()>0){
            rel_hufu.setVisibility(View.VISIBLE);
            // The summary shows the last reply; with three replies it reads index 2, and the count
            // label includes 3.
            helper.setText(R.id.huifu_name,item.getQuestion().get(item.getQuestion().size()-1).getTruename()+": ");
            helper.setText(R.id.huifu_content, AppUtils.GetHtmlText(item.getQuestion().get(item.getQuestion().size()-1).getContent()));
            huifu_size.setText("共有"+item.getQuestion().size()+"条回复>");
        }else {
            rel_hufu.setVisibility(View.GONE);
        }

        GlideUtils.setHeaderImage(mContext, item.getAvatar(), R.mipmap.head_icon, iv_header);

    }

    public void setCallBackHuiFuClick(CallBackHuiFu callBackHuiFu) {
        this.callBackHuiFu = callBackHuiFu;
    }

    public interface CallBackHuiFu {
        void setItemRelOnClick(String itemid);
    }
}
