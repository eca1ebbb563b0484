/*
 * Loads a page of square articles and the square's carousel banner, each through RetrofitBuild and
 * HttpRxObservable with the activity as a LifecycleProvider and ActivityEvent.DESTROY. The article
 * request also drives an optional GuangChangListAdapter's empty view. It shows a loading layout
 * while the request runs, then a blank View on failure or on a non-200 reply. Only replies with
 * status 200 reach SquareArticlesView, and the banner request drops all others silently.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.content.Context;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.SquareArticlesBean;
import com.fenrevio.studentyanketang.UiBean.ZixunLunBoBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.GuangChangListAdapter;

import io.reactivex.disposables.Disposable;

public class SquareArticlesPresenter extends BasePresenter<SquareArticlesView, BaseActivity> {
    public SquareArticlesPresenter(SquareArticlesView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity mActivity) {
        if (getActivity() != null && mActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * The adapter may be null, in which case only the view callback runs. squareType, order_type
     * and pageNum pass through unchanged, followed by a fixed fourth argument of "600".
     */
    public void getNetWork(GuangChangListAdapter adapter, String squareType, String order_type, String pageNum) {
        HttpRxObservable.getObservable(
                RetrofitBuild.retrofit().getSquareArticles(squareType, order_type, pageNum, "600"),
                (LifecycleProvider) getActivity(),
                ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<SquareArticlesBean>() {
                    @Override
                    protected void onError(ApiException mException) {
                        ToastUtil.showMessage("" + mException.getMsg());
                        // Replacing the loading layout with an empty View keeps the loading
                        // placeholder from staying on screen after an error. mActivity is cast to
                        // Context for the View constructor.
                        if (adapter != null) {
                            adapter.setEmptyView(new View((Context) mActivity));
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {
                        if (adapter != null) {
                            // The layout is inflated with a null parent, so its root LayoutParams
                            // are ignored. It is set in onStart, before any reply arrives, so the
                            // loading layout shows while the request is pending.
                            View view = View.inflate((Context) mActivity, R.layout.layout_lodding_view, null);
                            adapter.setEmptyView(view);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onSuccess(SquareArticlesBean mSquareArticlesBean) {
                        // Non-200 responses are dropped, and a blank view replaces the loading
                        // empty view.
                        if (mSquareArticlesBean != null && mSquareArticlesBean.getCode() == 200) {
                            getView().getSquareArticles(mSquareArticlesBean);
                        } else if (adapter != null) {
                            // A null bean also lands here. After a 200 reply the adapter is left
                            // untouched, so replacing the loading layout is left to the view's
                            // getSquareArticles.
                            adapter.setEmptyView(new View((Context) mActivity));
                        }
                    }
                });
    }


    /*广场轮播数据*/
    public void getZiXunBanner(String zixunType) {
        HttpRxObservable.getObservable(
                RetrofitBuild.retrofit().getZiXunBanner(zixunType),
                (LifecycleProvider) getActivity(),
                ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<ZixunLunBoBean>() {
                    @Override
                    protected void onError(ApiException mException) {
                        ToastUtil.showMessage("" + mException.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(ZixunLunBoBean mZixunLunBoBean) {
                        // Banner replies with a null bean or a non-200 code are dropped with no
                        // toast and no callback.
                        if (mZixunLunBoBean != null && mZixunLunBoBean.getCode() == 200) {
                            getView().getZiXunBanner(mZixunLunBoBean);
                        }
                    }
                });
    }

}
