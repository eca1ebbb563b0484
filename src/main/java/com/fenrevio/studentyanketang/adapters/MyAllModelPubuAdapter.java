/*
 * Binds a list of image URLs in which a null entry marks an add tile. That row shows the rc2
 * layout and reports taps through OnAddClickListener. Every other row shows the card and hands its
 * URL to GlideUtils.setImage, with zanwu as the resource argument. The host registers the callback
 * with setOnAddClickListener.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.RCRelativeLayout;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

public class MyAllModelPubuAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    private OnAddClickListener onAddClickListener;

    /**
     * Callback for the add tile. It takes no arguments, so the host decides what adding means.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public MyAllModelPubuAdapter(List<String> data) {
        super(R.layout.activity_pubu_allmodel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RCRelativeLayout rc2=helper.getView(R.id.rc2);
        CardView cv=helper.getView(R.id.cv);
        ImageView headicon=helper.getView(R.id.headicon);
        // a null item stands for the "add" tile
        if(item==null){
            // Each branch sets both visibilities because a recycled row may have shown the other
            // kind of tile before.
            rc2.setVisibility(View.VISIBLE);
            cv.setVisibility(View.GONE);
            rc2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so it must be registered before
                    // an add tile can be tapped.
                    onAddClickListener.onAddClick();

                }
            });
        }else {
            rc2.setVisibility(View.GONE);
            cv.setVisibility(View.VISIBLE);
            // FIT_XY stretches the image to fill the view and does not keep its aspect ratio.
            headicon.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtils.setImage(mContext,item,R.drawable.zanwu,headicon);
        }
    }

}
