/*
 * Shows one week per item, labelled from its name (e.g. name 5 gives 第5周), in a colour chosen by
 * the item's type flag.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.HomeSyllabusNumBean;

import java.util.List;

public class HomeSyllabusAdapter extends BaseQuickAdapter<HomeSyllabusNumBean,BaseViewHolder>{
    public HomeSyllabusAdapter(@Nullable List<HomeSyllabusNumBean> data) {
        super(R.layout.home_syllabus_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSyllabusNumBean item) {
        // True gets #ffc555 and false gets #999999. Both branches set a colour because a recycled
        // row keeps the colour of its previous item.
        if(item.getType()){
            ((TextView)helper.getView(R.id.tv_tiem)).setTextColor(Color.parseColor("#ffc555"));
        }else {
            ((TextView)helper.getView(R.id.tv_tiem)).setTextColor(Color.parseColor("#999999"));
        }
        helper.setText(R.id.tv_tiem,"第"+item.getName()+"周");

    }
}
