/*
 * Fetches a homework answer result as a raw JSON string, using an answer id and the user token
 * read from the given Context. The string is parsed with Gson into a QueryAnswerResBean and passed
 * to QueryHomeWorkResView. Failures are shown through ToastUtil, while empty replies and null
 * parses reach no callback.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.QueryAnswerResBean;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class QueryHomeWorkResPresenter extends BasePresenter<QueryHomeWorkResView, BaseActivity> {
    public QueryHomeWorkResPresenter(QueryHomeWorkResView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity mActivity) {
        // Skips registration when there is no activity or the argument is not a BaseActivity, and
        // a null argument counts as not a BaseActivity.
        if(getActivity()!=null && mActivity instanceof BaseActivity){
            getActivity().setOnLifeCycleListener(this);
        }
    }
    public void queryHomeWorkRes(Context mContext , String answerId){
        // The activity must be a LifecycleProvider, or this cast fails.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit()
                .queryHomeWorkResult(AppConstant.getUserToken(mContext ), answerId),(LifecycleProvider) getActivity(),
                ActivityEvent.DESTROY).subscribe(new HttpRxObserver<String>() {
            @Override
            protected void onError(ApiException mException) {
                ToastUtil.showMessage(mException.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(String mString) {
                // TextUtils.isEmpty covers both null and zero-length bodies, so neither of them
                // reaches Gson.
                if(!TextUtils.isEmpty(mString)){
                    Gson gson = new Gson();
                    // Malformed JSON makes fromJson throw JsonSyntaxException from inside
                    // onSuccess.
                    QueryAnswerResBean mQueryAnswerResBean = gson.fromJson(mString.toString() , QueryAnswerResBean.class);
                    if(mQueryAnswerResBean!=null){
                        // The parsed bean is delivered through the mView field rather than through
                        // getView().
                        mView.queryHomeWorkRes(mQueryAnswerResBean);
                    }
                }
            }
        });
    }
}
