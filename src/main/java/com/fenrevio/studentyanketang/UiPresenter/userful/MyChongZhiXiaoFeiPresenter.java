/*
 * Loads a student's top-up records and spending records through two independent requests, each
 * ending in its own MeShouRuXiaoFeiView callback. Both methods wrap a Retrofit call with the
 * activity and ActivityEvent.DESTROY and forward a non-null, code-200 bean. Neither shows anything
 * on failure, since both onError handlers are empty. The presenter keeps no state of its own, so
 * the two requests may run in either order or together.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.ChongZhiJiluBean;
import com.fenrevio.studentyanketang.UiBean.XiaofeiJiluBean;

import io.reactivex.disposables.Disposable;

public class MyChongZhiXiaoFeiPresenter extends BasePresenter<MeShouRuXiaoFeiView, BaseActivity> {


    public MyChongZhiXiaoFeiPresenter(MeShouRuXiaoFeiView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // The presenter registers as the activity's lifecycle listener only when the held activity
        // and the parameter are both non-null.
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * 充值接口
     *
     * @param token
     * @param studentId
     */
    public void getChongZhiNetWork(String token, String studentId) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().chongzhi(token, studentId), getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<ChongZhiJiluBean>() {
                    // Errors end here with no toast and no view call, so the view keeps its
                    // previous contents.
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(ChongZhiJiluBean resultData) {
                        if (resultData != null) {
                            // Only code 200 reaches getChongZhi; other codes are dropped silently.
                            if (resultData.getCode() == 200) {
                                getView().getChongZhi(resultData);
                            }
                        }

                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });


    }

    /**
     * 消费接口
     *
     * @param token
     * @param studentId
     */
    public void getXiaoFeiNetWork(String token, String studentId, String isValid) {
        // isValid is passed through as given, together with the token and student id.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().xiaofei(token, studentId, isValid), getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<XiaofeiJiluBean>() {
                    @Override
                    protected void onSuccess(XiaofeiJiluBean xiaofeiJiluBean) {
                        // Null bodies and non-200 codes leave the view untouched.
                        if (xiaofeiJiluBean != null) {
                            if (xiaofeiJiluBean.getCode() == 200) {
                                getView().getXiaoFei(xiaofeiJiluBean);
                            }
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

}
