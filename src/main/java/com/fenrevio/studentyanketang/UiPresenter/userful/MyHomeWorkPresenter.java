/*
 * Loads the student's homework list, filtered by course set and type, and shows a loading or blank
 * empty view in the given adapter while the request is in flight. The filter map is a field reused
 * on every call, so each getChongZhiNetWork call updates it before sending it with the token.
 * onStart, onSuccess and onError then switch the adapter's empty view, and a code-200 MyZuoYeBean
 * is passed to MyHomeWorkView.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.text.TextUtils;
import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.MyZuoYeBean;
import com.fenrevio.studentyanketang.adapters.MyHomeWorkAdapter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的作业
 */

public class MyHomeWorkPresenter extends BasePresenter<MyHomeWorkView, BaseActivity> {
    /**
     * Created once in the constructor and shared by every request from this presenter.
     */
    private Map<String, String> map = null;

    public MyHomeWorkPresenter(MyHomeWorkView view, BaseActivity activity) {
        super(view, activity);
        map = new HashMap<>();
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * 我的作业
     *
     * @param token
     */
    public void getChongZhiNetWork(MyHomeWorkAdapter myHomeWorkAdapter, String token, String courseSetId, String type) {
        // An empty or null courseSetId removes the key, so a previous course filter does not carry
        // over.
        if (!TextUtils.isEmpty(courseSetId)) {
            map.put("courseSetId", courseSetId);
        } else {
            map.remove("courseSetId");
        }
        // type has no removal branch: after a call with type 1, a later call with an empty type
        // still sends type 1.
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }


        HttpRxObservable.getObservable(RetrofitBuild.retrofit().MyHomeWork(token, map), getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<MyZuoYeBean>() {
                    @Override
                    protected void onStart(Disposable d) {
                        if (myHomeWorkAdapter != null) {
                            View empty = View.inflate(mActivity, R.layout.layout_lodding_view, null);
                            myHomeWorkAdapter.setEmptyView(empty);
                        }
                    }

                    @Override
                    protected void onSuccess(MyZuoYeBean myZuoYeBean) {
                        // A null body keeps the loading layout, since neither branch below runs.
                        if (myZuoYeBean != null) {
                            // Only a non-null bean with code 200 reaches myZuoYe; any other code
                            // replaces the loading view with a blank one.
                            if (myZuoYeBean.getCode() == 200) {
                                getView().myZuoYe(myZuoYeBean);
                            } else if (myHomeWorkAdapter != null) {
                                myHomeWorkAdapter.setEmptyView(new View(mActivity));
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // No toast is shown here; a failure only swaps the loading layout for a
                        // blank View.
                        if (myHomeWorkAdapter != null) {
                            myHomeWorkAdapter.setEmptyView(new View(mActivity));
                        }
                    }
                });


    }

}
