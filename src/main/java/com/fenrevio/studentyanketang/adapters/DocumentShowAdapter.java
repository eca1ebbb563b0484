/*
 * Builds one home-page section card per DocumentListBean: a title coloured from the bean's
 * txtcolor, a background picked by name, an optional Glide-loaded icon, and a nested two-column
 * grid backed by DocumentGraShowAdapter over the bean's child list. A tap inside a nested grid is
 * passed to the callBackOnClick registered through setCllListener, together with the tapped index
 * and that section's whole child list.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.DocumentListBean;
import com.fenrevio.studentyanketang.UiBean.TestBean;

import java.util.List;

public class DocumentShowAdapter extends BaseQuickAdapter<DocumentListBean,BaseViewHolder> {
    /**
     * Stays null until setCllListener is called, and grid taps are ignored while it is null.
     */
    private callBackOnClick callBackOnClick;
    public DocumentShowAdapter(@Nullable List<DocumentListBean> data) {
        super(R.layout.activity_home_model_itm, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final DocumentListBean item) {
        TextView lable=helper.getView(R.id.lable);
        RelativeLayout rl_item=helper.getView(R.id.rl_item);
        ImageView doc_img=helper.getView(R.id.doc_img);
        RecyclerView gv=helper.getView(R.id.gv);
        lable.setText(item.getName());
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, so
        // each bean needs a valid txtcolor.
        lable.setTextColor(Color.parseColor(item.getTxtcolor()));

        // Only the three listed names set a background; any other name leaves the background the
        // recycled row already had, and a null name throws NullPointerException from the string
        // switch.
        switch (item.getName()){
            case "我的学习":
                rl_item.setBackgroundResource(R.drawable.home_item_bg_one);
                break;
            case "学路无忧":
                rl_item.setBackgroundResource(R.drawable.home_item_bg_two);
                break;
            case "校园生活":
                rl_item.setBackgroundResource(R.drawable.home_item_bg_three);
                break;
        }
        // Zero means the bean has no icon, and GONE makes the image take no layout space; any
        // other value is handed to Glide as the image source.
        if(item.getIconn()!=0){
            doc_img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getIconn()).into(doc_img);
        }else {
            doc_img.setVisibility(View.GONE);
        }
        // The manager and the inner adapter are rebuilt on every bind because the recycled row
        // must show only this item's children.
        gv.setLayoutManager(new GridLayoutManager(mContext,2));
        DocumentGraShowAdapter documentShowAdapter=new DocumentGraShowAdapter(item.getData().getList());
        gv.setAdapter(documentShowAdapter);
        // The listener captures this bind's item, so position indexes into that item's child list.
        documentShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(callBackOnClick!=null){
                    callBackOnClick.OnClickListener(position,item.getData().getList());
                }
            }
        });
    }
    public void setCllListener(callBackOnClick listener) {
        this.callBackOnClick = listener;
    }
    public interface callBackOnClick{
      void   OnClickListener(int pos,List<TestBean.DataBean.ChildrenBean> listBean);
    }
}
