/*
 * Loads the classroom checks for a course and passes a code-200 KeTangJianCeBean to
 * KeTangjianCeView's getKetjiance. The presenter registers itself as the BaseActivity's lifecycle
 * listener through setPresenterListener. Each GetKeTangJianCe call builds one request with the
 * token and course id, wraps it with the activity and ActivityEvent.DESTROY, and subscribes an
 * observer that toasts errors.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class KeTangJianCePresenter extends BasePresenter<KeTangjianCeView, BaseActivity> {


    public KeTangJianCePresenter(KeTangjianCeView view, BaseActivity activity) {
        super(view, activity);

    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // Registration is skipped when either the held activity or the parameter is null.
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * 获取课堂检测
     *
     * @param token
     * @param courseId
     */
    public void GetKeTangJianCe(String token, String courseId) {
        Observable<KeTangJianCeBean> observable = RetrofitBuild.retrofit().getKeTangJianCe(token, courseId);
        HttpRxObservable.getObservable(observable, getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<KeTangJianCeBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Because an empty string is appended, a null message shows as the word
                        // null instead of reaching the toast as null.
                        ToastUtil.showMessage(e.getMsg() + "");
                    }

                    @Override
                    protected void onSuccess(KeTangJianCeBean bean) {
                        if (bean != null) {
                            // Any other code is ignored without feedback, so the view keeps
                            // whatever it showed before.
                            if(bean.getCode()==200){
                                getView().getKetjiance(bean);
                            }
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }


}
