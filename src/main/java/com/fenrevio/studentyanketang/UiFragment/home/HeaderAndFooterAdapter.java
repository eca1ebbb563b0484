/*
 * Shows a list of sample rows in the fragment_home_ad layout and fills each row's header icon and
 * name when the list binds it; the initial rows come from DataServer.getSampleData(count).
 */
package com.fenrevio.studentyanketang.UiFragment.home;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;

public class HeaderAndFooterAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    public HeaderAndFooterAdapter(int count) {
        super(R.layout.fragment_home_ad, DataServer.getSampleData(count));
    }

    @Override
    protected void convert(BaseViewHolder helper, Status item) {
        // The row's layout position modulo 3 picks a branch, but branches 0, 1 and 2 set the same
        // launcher icon and the same title text, so those rows look identical. A position of 3,
        // for example, gives 0.
        switch (helper.getLayoutPosition() %
                3) {
            case 0:
                helper.setImageResource(R.id.headicon, R.mipmap.ic_launcher);
                helper.setText(R.id.headname,"矩阵论");
                break;
            case 1:
                helper.setImageResource(R.id.headicon, R.mipmap.ic_launcher);
                helper.setText(R.id.headname,"矩阵论");
                break;
            case 2:
                helper.setImageResource(R.id.headicon, R.mipmap.ic_launcher);
                helper.setText(R.id.headname,"矩阵论");
                break;
        }
    }
}
