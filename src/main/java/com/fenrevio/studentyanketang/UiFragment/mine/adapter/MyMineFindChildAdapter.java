/*
 * Fills a horizontal strip with count sample Status entries taken from DataServer. Each row gets
 * the same class_img_default picture and the Status itself is never read, so only the number of
 * entries matters.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.adapter;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiFragment.home.DataServer;
import com.fenrevio.studentyanketang.UiFragment.home.Status;

public class MyMineFindChildAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {
    public MyMineFindChildAdapter(int count) {
        super(R.layout.activity_mine_mfinditem2_item, DataServer.getSampleData(count));
    }

    @Override
    protected void convert(BaseViewHolder helper, Status item) {
        helper.setImageResource(R.id.headicon, R.mipmap.class_img_default);
    }
}
