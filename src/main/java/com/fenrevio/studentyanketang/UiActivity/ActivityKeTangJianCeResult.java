/*
 * Shows the results of an in-class quiz. getExtrData reads the "CourseId" and "courseTastId"
 * extras, a list and adapter are built, and KeTangJianCeResultPresenter is asked for results by
 * user token and courseTastId. The presenter also receives the adapter itself. getKeTangJianCeRes
 * then refills the list, giving judge questions the same two fixed choices the quiz screen uses.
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
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeResultBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.KeTangJianCeResultPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.KeTangJianCeResultView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.Uidialog.TiJiaoAnswerDialog;
import com.fenrevio.studentyanketang.adapters.KeTangJianCeResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityKeTangJianCeResult extends BaseActivity implements KeTangJianCeResultView {


    @BindView(R.id.answer_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_title)
    TextView topTitle;



    /**
     * Backing list owned by keTangJianCeResultAdapter; it is cleared and refilled in place rather
     * than replaced.
     */
    private List<KeTangJianCeResultBean.DataBean> mListData;
    private KeTangJianCeResultAdapter keTangJianCeResultAdapter;
    private KeTangJianCeResultPresenter keTangJianCeResultPresenter;
    private String title;
    private String courseId;
    private TiJiaoAnswerDialog homeQianDialog;
    private String courseTastId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiance_result;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        topTitle.setText("检测结果");
        initRecycleData();

    }

    /**
     * getExtrData must run before initNetWork because the request reads courseTastId.
     */
    public void initRecycleData(){
        getExtrData();


        mListData = new ArrayList<KeTangJianCeResultBean.DataBean>();
        keTangJianCeResultAdapter = new KeTangJianCeResultAdapter(mListData);
        // Disables the list's own nested scrolling so it scrolls together with its surrounding
        // layout.
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(ActivityKeTangJianCeResult.this));
        mRecycleView.setAdapter(keTangJianCeResultAdapter);
        initNetWork();
    }
    public void initNetWork() {
        keTangJianCeResultPresenter = new KeTangJianCeResultPresenter(this, this);
        keTangJianCeResultPresenter.getKeTangJianCeRes(keTangJianCeResultAdapter, AppConstant.getUserToken(ActivityKeTangJianCeResult.this), courseTastId);
    }

    @OnClick({R.id.iv_notice})
    void onClick() {
        finish();
    }

    public void getExtrData() {
        // Each extra overwrites its field only when non-empty; otherwise the field stays null and
        // a null courseTastId goes to the presenter.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("CourseId"))) {
            courseId = getIntent().getStringExtra("CourseId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("courseTastId"))) {
            courseTastId = getIntent().getStringExtra("courseTastId");
        }

    }

    @Override
    public void getKeTangJianCeRes(KeTangJianCeResultBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            mListData.clear();
            for (int i = 0; i < bean.getData().size(); i++) {
                // Judge questions get their choices replaced by index 1 "错" and index 2 "对", so
                // results render with the same two options the quiz offered.
                if (bean.getData().get(i).getType().equals("determine")){
                    List<KeTangJianCeResultBean.DataBean.ChoicesBean> choicesBeans = new ArrayList<>();
                    KeTangJianCeResultBean.DataBean.ChoicesBean bean1 = new KeTangJianCeResultBean.DataBean.ChoicesBean();
                    bean1.setIndex(1);
                    bean1.setContent("错");
                    choicesBeans.add(bean1);

                    KeTangJianCeResultBean.DataBean.ChoicesBean bean2 = new KeTangJianCeResultBean.DataBean.ChoicesBean();
                    bean2.setIndex(2);
                    bean2.setContent("对");
                    choicesBeans.add(bean2);
                    bean.getData().get(i).setChoices(choicesBeans);
                }
                mListData.add(bean.getData().get(i));

            }
        } else {
            // An empty or null payload clears the list so no stale results remain shown.
            mListData.clear();
        }
        keTangJianCeResultAdapter.notifyDataSetChanged();

    }




}
