/*
 * Lists the announcements for one course. On create, it reads the course id from the
 * "MobileCourseId" extra, attaches an adapter to an empty list and asks the presenter for that
 * course's announcements. The presenter answers through courseGongGao, which copies the returned
 * items into the list the adapter shares. The back icon closes the screen.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.KeChengGongGaoBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.KeChengGongGaoPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.KeChengGongGaoView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.adapters.CourseGongGaoAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityCourseGongGao extends BaseActivity implements KeChengGongGaoView {
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.ry_course_gonggao)
    RecyclerView mRecycleViw;

    private CourseGongGaoAdapter couseHomeUserAdapter;
    private String CourseId;
    private List<KeChengGongGaoBean.DataBean> mListBean;
    private KeChengGongGaoPresenter keChengGongGaoPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_gonggao;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        ininCourseGg();
        topTitle.setText("课程公告");
    }

    public void ininCourseGg() {
        // A missing or empty extra leaves CourseId null, and initWork then makes no request, so
        // the list stays empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("MobileCourseId"))) {
            CourseId = getIntent().getStringExtra("MobileCourseId");
        }
        mListBean = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleViw.setLayoutManager(linearLayoutManager);

        // The adapter keeps this list instance, so courseGongGao updates the display by changing
        // the list in place.
        couseHomeUserAdapter = new CourseGongGaoAdapter(mListBean);
        mRecycleViw.setAdapter(couseHomeUserAdapter);
        initWork();
    }

    @OnClick(R.id.iv_notice)
    void onClick() {
        finish();
    }


    public void initWork() {
        keChengGongGaoPresenter = new KeChengGongGaoPresenter(this, this);
        // Sends no request without a course id, so courseGongGao is never called on that path.
        if (!TextUtils.isEmpty(CourseId)) {
            keChengGongGaoPresenter.getCourseGongGao(AppConstant.getUserToken(this), CourseId);
        }
    }

    @Override
    public void courseGongGao(KeChengGongGaoBean keChengGongGaoBean) {
        // Runs when the presenter delivers announcements. Old items are dropped before the new
        // data is added, and the adapter is notified only when the data is non-null and non-empty.
        mListBean.clear();
        if (keChengGongGaoBean.getData() != null && keChengGongGaoBean.getData().size() > 0) {
            mListBean.addAll(keChengGongGaoBean.getData());
            couseHomeUserAdapter.notifyDataSetChanged();
        }
    }
}
