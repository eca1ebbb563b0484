/*
 * Shows a student's report details as a vertical list. initOnCreateView creates the presenter and
 * requests data of kind "report" with an empty id, then attaches an adapter over an empty list.
 * The reply arrives through qiandaoxiangqing, which refills that same list in place. getID repeats
 * the request with a caller-given id.
 */
package com.fenrevio.studentyanketang.UiFragment.mine.childframent;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.QianDaoXiangQingBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.StudentQianDaoXqPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.StudentQianDaoXqView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.adapters.SignXqAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生的日报详情页面
 */
public class SignXqFragment extends BaseFragment implements StudentQianDaoXqView {
    @BindView(R.id.dataRecycl)
    RecyclerView mRecycleView;
    private StudentQianDaoXqPresenter studentQianDaoXqPresenter;
    /**
     * This is the list object handed to the adapter; it must be cleared and refilled, not
     * reassigned, or the adapter would keep showing the old list.
     */
    List<QianDaoXiangQingBean.DataBean.ReportBean> mListsign;
    SignXqAdapter signXqAdapter;

    @Override
    public int getFragemetViewLayout() {
        return R.layout.fragment3_sign_;
    }

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
        mListsign = new ArrayList<>();
        studentQianDaoXqPresenter = new StudentQianDaoXqPresenter(this, mActivity);
        // The second argument is empty on this first request; getID later passes a real id in the
        // same slot.
        studentQianDaoXqPresenter.qdaoxq(AppConstant.getUserToken(mActivity), "", AppConstant.getUserIds(mActivity), "report");
        mRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        signXqAdapter = new SignXqAdapter(mListsign);
        mRecycleView.setAdapter(signXqAdapter);
    }

    @Override
    public void qiandaoxiangqing(QianDaoXiangQingBean listData) {
        // A null data or a null report leaves the rows already shown; an empty report empties the list.
        if (listData.getData()!=null){
            if (listData.getData().getReport()!=null){
                // Clearing before addAll replaces the rows rather than appending. For example,
                // three old rows and a reply with two give two rows, and notifyDataSetChanged then
                // redraws the whole list.
                mListsign.clear();
                mListsign.addAll(listData.getData().getReport());
                signXqAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Unlike TaskTongJiFragment.getID, the id is not checked here. The presenter only exists after
     * initOnCreateView, so this must not be called before it.
     */
    public void getID(String id) {
        studentQianDaoXqPresenter.qdaoxq(AppConstant.getUserToken(mActivity), id, AppConstant.getUserIds(mActivity), "report");

    }
}
