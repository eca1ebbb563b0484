/*
 * Binds each in-progress course item to a row from fragment_home_ad, filling in the title, a job
 * and name line, a progress ring, a rounded cover image and a required or audit label.
 * BaseQuickAdapter calls convert once for every row it binds, passing the row's holder and the
 * item at that position.
 */
package com.fenrevio.studentyanketang.UiFragment.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.HomeKeChengStudyingBean;
import com.fenrevio.studentyanketang.UiCustView.RoundProgressBar;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;

import java.util.List;

public class HomesAdapter extends BaseQuickAdapter<HomeKeChengStudyingBean.DataBean, BaseViewHolder> {

    public HomesAdapter(List<HomeKeChengStudyingBean.DataBean> datas) {
        super(R.layout.fragment_home_ad, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeKeChengStudyingBean.DataBean item) {
        //圆角
        ImageView roundImageView = helper.getView(R.id.headicon);

        // The subtitle view is hidden on every bind, so the subtitle text set below is never
        // visible.
        TextView pro_lable = helper.getView(R.id.pro_lable);
        pro_lable.setVisibility(View.GONE);

        // Empty fields skip setText, so a recycled row keeps the previous item's text for that
        // view.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.project_name, item.getTitle());
        }

        if (!TextUtils.isEmpty(item.getSubtitle())) {
            helper.setText(R.id.pro_lable, item.getSubtitle());
        }

        if (!TextUtils.isEmpty(item.getTruename())) {
            // Only the name is checked; the text is job, a colon, then name, e.g. job "T" and name
            // "N" give "T:N".
            helper.setText(R.id.user_name, item.getJob() + ":" + item.getTruename());
        }
        RoundProgressBar mRoundProgressBar = helper.getView(R.id.RoundProgressBars);
        mRoundProgressBar.setProgress(item.getProgress());

        // The cover loads with corner radius 15 and class_img_default as placeholder; an empty URL
        // skips loading, leaving whatever image the row held.
        if (!TextUtils.isEmpty(item.getMiddlePicture()))
            GlideUtils.setRoundImage(mContext, item.getMiddlePicture(), 15, R.mipmap.class_img_default, roundImageView);


        // Any nonzero isChoice shows 必选 (required); only zero shows 旁听 (audit).
        if (item.getIsChoice() != 0) {
            helper.setText(R.id.state, "必选");
        } else {
            helper.setText(R.id.state, "旁听");
        }

    }
}
