/*
 * Lists square articles in activity_guangchang_list_item rows. BaseQuickAdapter supplies the
 * holder and calls convert for each item, which fills in the category, title and formatted
 * creation time and loads a rounded thumbnail.
 */
package com.fenrevio.studentyanketang.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.SquareArticlesBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

public class GuangChangListAdapter extends BaseQuickAdapter<SquareArticlesBean.DataBean, BaseViewHolder> {

    public GuangChangListAdapter(List<SquareArticlesBean.DataBean> data) {
        super(R.layout.activity_guangchang_list_item, data);
    }

    private List<String> mlistsetcategoryTitle;
    public void setcategoryTitle(List<String> categoryTitle){
        this.mlistsetcategoryTitle =categoryTitle;
    }
    @Override
    protected void convert(BaseViewHolder helper, SquareArticlesBean.DataBean item) {
        // Category, title and time are set only when the title is non-empty. Otherwise they are
        // cleared, so the reused holder shows no texts of the item it showed before.
        if(!(TextUtils.isEmpty(item.getTitle()))){
            helper.setText(R.id.leixing,item.getCategoryName());
            helper.setText(R.id.tv_content, item.getTitle());
            // The creation time is formatted by DateUtils.timesTwo, a different formatter from the
            // time and times used by the other adapters.
            helper.setText(R.id.creatime, DateUtils.timesTwo(item.getCreatedTime()));
        } else {
            helper.setText(R.id.leixing, "");
            helper.setText(R.id.tv_content, "");
            helper.setText(R.id.creatime, "");
        }

        // The thumbnail is requested whether or not the title is set, with corner radius 10 and
        // class_img_default as the placeholder. This way a recycled image view always gets a new
        // request.
        GlideUtils.setRoundImage(mContext,item.getThumb(),10,R.mipmap.class_img_default,(ImageView) helper.getView(R.id.iv_icon));

    }
}
