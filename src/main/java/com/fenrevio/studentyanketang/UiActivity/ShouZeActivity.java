/*
 * Shows an agreement page. The title is set on creation, bindData has ShouZePresenter fetch the
 * content, and the presenter calls back getShouZe, which loads the returned HTML into the WebView.
 * Tapping iv_notice closes the screen.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiPresenter.userful.ShouZePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.ShouZeView;
import com.fenrevio.studentyanketang.beans.ShouZeBean;

public class ShouZeActivity extends BaseActivity implements ShouZeView {

    @BindView(R.id.xieyi_tv)
    WebView xieyi_tv;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_xieyi;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        initView();
    }

    @Override
    public void bindData() {
        // The presenter is not kept in a field; its result arrives only through getShouZe.
        new ShouZePresenter(this, this).getNetWork();
    }

    /**
     * 初始化控件
     */
    public void initView() {
        tvTitle.setText("协议");
    }

    @OnClick(R.id.iv_notice)
    void onClick() {
        finish();
    }

    @Override
    public void getShouZe(ShouZeBean shouZeBean) {
        // Only code 200 loads content; any other code leaves the WebView blank and shows no
        // message.
        if (shouZeBean.getCode() == 200) {
            // The HTML string loads with about:blank as its base URL, so relative links in it
            // resolve against no server.
            xieyi_tv.loadDataWithBaseURL("about:blank", shouZeBean.getData(), "text/html", "charset=UTF-8", null);

        }
    }
}
