/*
 * Shows, in a grid, either the users the current user follows or the user's fans, chosen by the
 * intent's "type" extra. Each onResume creates a presenter and requests page "1" with the stored
 * user token. The presenter answers through the MeFollowMyView callbacks, which refill the list
 * behind the grid's adapter and notify it.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.MeFollowBean;
import com.fenrevio.studentyanketang.UiPresenter.mine.MeFollowMyPresenter;
import com.fenrevio.studentyanketang.UiPresenter.mine.MeFollowMyView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.adapters.MeFocusOnFansAdapter;

import java.util.ArrayList;

public class MeFocusOnFansActivity extends BaseActivity implements MeFollowMyView {

    @BindView(R.id.gv_me_focus_fans)
    GridView gvMeFocusFans;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private MeFocusOnFansAdapter meFocusOnFansAdapter;
    private String type;

    /**
     * One list instance is handed to the adapter in bindData. The callbacks clear and refill it in
     * place rather than replacing it, so notifying the adapter shows the new contents.
     */
    ArrayList<MeFollowBean.DataBean.ListBean> message = new ArrayList<>();

    @Override
    public void bindData() {
        type = getIntent().getStringExtra("type");
        meFocusOnFansAdapter = new MeFocusOnFansAdapter(this, message);
        gvMeFocusFans.setAdapter(meFocusOnFansAdapter);

        gvMeFocusFans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_focus_fans;
    }

    @OnClick(R.id.iv_notice)
    void onClick() {
        finish();
    }

    @Override
    public void getMeFollowMy(MeFollowBean message) {
        // Only code 200 changes the list, and any other code leaves the previous contents shown. A
        // 200 response with null data empties the grid.
        if (message.getCode() == 200) {
            this.message.clear();
            if (message.getData() != null) {
                this.message.addAll(message.getData().getList());
            }
            meFocusOnFansAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMeFollow(MeFollowBean me) {
        if (me.getCode() == 200) {
            message.clear();
            if (me.getData() != null) {
                message.addAll(me.getData().getList());
            }
            meFocusOnFansAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MeFollowMyPresenter meFollowMyPresenter = new MeFollowMyPresenter(this, this);
        // The intent must carry "type". The value "focus" sets the follow title and calls
        // getMeFollow, and any other value sets the fans title and calls getNetWork. Because this
        // runs in onResume, the list reloads each time the screen returns to the foreground.
        if (type.equals("focus")) {
            tvTitle.setText("关注列表");
            meFollowMyPresenter.getMeFollow(AppConstant.getUserToken(this), "", "1");
        } else {
            tvTitle.setText("粉丝列表");
            meFollowMyPresenter.getNetWork(AppConstant.getUserToken(this), "", "1");
        }
    }
}
