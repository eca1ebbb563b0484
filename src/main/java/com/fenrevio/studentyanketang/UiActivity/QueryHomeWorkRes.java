/*
 * Screen that shows the activity_homeworkres_ layout. initNet creates a QueryHomeWorkResPresenter
 * with this activity as both context and view, and asks it for results with the argument "10". The
 * presenter reports back through queryHomeWorkRes, which checks for a 200 code.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.QueryAnswerResBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.QueryHomeWorkResPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.QueryHomeWorkResView;

public class QueryHomeWorkRes extends BaseActivity implements QueryHomeWorkResView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homeworkres_;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);

    }

    public void initNet(){
        // A new presenter is created on each call, and only a local variable refers to it.
        QueryHomeWorkResPresenter queryAnswerResPresenter= new QueryHomeWorkResPresenter(QueryHomeWorkRes.this,QueryHomeWorkRes.this);
        queryAnswerResPresenter.queryHomeWorkRes(QueryHomeWorkRes.this,"10");
    }

    @Override
    public void queryHomeWorkRes(QueryAnswerResBean answerResBean) {
        if(answerResBean.getCode()==200){

        }
    }
}
