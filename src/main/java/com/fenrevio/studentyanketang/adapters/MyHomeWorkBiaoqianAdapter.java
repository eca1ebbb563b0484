/*
 * Renders removable tag chips: each row shows the tag name with its delete icon made visible.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.MyHomeBiaoQianBean;

import java.util.List;

public class MyHomeWorkBiaoqianAdapter extends BaseQuickAdapter<MyHomeBiaoQianBean, BaseViewHolder> {

    public MyHomeWorkBiaoqianAdapter(@Nullable List<MyHomeBiaoQianBean> data) {
        super(R.layout.my_homework_tabs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHomeBiaoQianBean item) {
        helper.setText(R.id.tv_text, item.getName());
        ImageView delete = helper.getView(R.id.iv_delete);
        delete.setVisibility(View.VISIBLE);



        // Under FlexboxLayoutManager, flex grow 1 makes each chip stretch to share leftover row
        // width; the instanceof check lets the adapter run unchanged under other layout managers,
        // whose params have no flex settings.
        View view = helper.itemView;
        if (view.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams params = (FlexboxLayoutManager.LayoutParams) view.getLayoutParams();
//            item占满一行
            params.setFlexGrow(1.0f);
        }


    }


}
