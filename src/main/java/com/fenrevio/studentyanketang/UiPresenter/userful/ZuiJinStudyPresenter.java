/*
 * Loads one page of a user's ZuiJinStudyBean and manages both a ZuiJinStudyView and a
 * SoonStudayAdapter's empty view around the request. Before the request the adapter shows a
 * loading layout. On an error or a code other than 200 the adapter gets a blank View, and on code
 * 200 the bean goes to the view while the adapter is left untouched. The adapter may be null, and
 * then only the toast and the view call happen.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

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
import com.fenrevio.studentyanketang.UiBean.ZuiJinStudyBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.SoonStudayAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ZuiJinStudyPresenter extends BasePresenter<ZuiJinStudyView, BaseActivity> {

    public ZuiJinStudyPresenter(ZuiJinStudyView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * page and page_size are passed as strings with no parsing or range check, so the caller
     * decides how pages are numbered.
     */
    public void getZuiJinStudy(SoonStudayAdapter soonStudayAdapter,String user_id, String page, String page_size) {

        Observable<ZuiJinStudyBean> zuiJinStudyList = RetrofitBuild.retrofit().zuijinStudy(user_id, page,page_size);


        HttpRxObservable.getObservable(zuiJinStudyList, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<ZuiJinStudyBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Appending an empty string turns a null message into the text "null"
                        // instead of passing null to the toast.
                        ToastUtil.showMessage( e.getMsg()+"");
                        if (soonStudayAdapter != null) {
                            // A new blank View built from mActivity replaces the loading layout,
                            // so the list shows nothing.
                            soonStudayAdapter.setEmptyView(new View(mActivity));
                        }
                    }

                    @Override
                    protected void onSuccess(ZuiJinStudyBean zuiJinStudyBean) {

                    // A null bean changes nothing, so the loading layout set in onStart stays as
                    // the empty view.
                    if (zuiJinStudyBean!=null) {
                        if (zuiJinStudyBean.getCode() == 200) {
                            // The adapter is not touched on success; whether the loading layout is
                            // replaced depends on what the view does with the bean.
                            getView().getZuiJinStudy(zuiJinStudyBean);

                        } else if (soonStudayAdapter != null) {
                            soonStudayAdapter.setEmptyView(new View(mActivity));
                        }
                    }


                    }


                    @Override
                    protected void onStart(Disposable d) {

                        // show the loading view while the request runs
                        if (soonStudayAdapter != null) {
                            // Replaces the adapter's empty view with the loading layout. After an
                            // error or a code other than 200 it is replaced by a blank view.
                            View inflate = View.inflate(mActivity, R.layout.layout_lodding_view, null);
                            soonStudayAdapter.setEmptyView(inflate);
                        }

                    }
                });


    }


}
