/*
 * Colours one progress cell per status string, where finish, without and start each select their
 * own background drawable.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.annotation.Nullable;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;

import java.util.List;

public class JinDuTongJiAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public JinDuTongJiAdapter(@Nullable List<String> data) {
        super(R.layout.fragmet_task_jindu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Any other string sets nothing, so the cell keeps the background it already had. A null
        // item throws NullPointerException in the string switch.
        switch (item){
            case "finish":
                helper.getView(R.id.rel).setBackgroundResource( R.drawable.rect_bg1);
                break;
            case "without":
                helper.getView(R.id.rel).setBackgroundResource( R.drawable.rect_bg2);
                break;
            case "start":
                helper.getView(R.id.rel).setBackgroundResource( R.drawable.rect_bg3);
                break;
        }
    }
}
