/*
 * Requests one page of the current user's find list and passes the parsed FindListBean straight to
 * the view. The host activity registers the presenter as its lifecycle listener, the request is
 * tied to the activity's DESTROY event, and failures only show a short toast with the error
 * message.
 */
package com.fenrevio.studentyanketang.UiPresenter.mine;

import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineListView;
import com.fenrevio.studentyanketang.beans.FindListBean;

import io.reactivex.disposables.Disposable;

public class MeFindListPresenter extends BasePresenter<FindMineListView, BaseActivity> {

    public MeFindListPresenter(FindMineListView findMineListView, BaseActivity baseActivity) {
        super(findMineListView, baseActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // The presenter registers itself only when an activity is attached, and the cast assumes
        // the host is a BaseActivity.
        if (getActivity() != null && activity instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setOnLifeCycleListener(this);
        }
    }

    public void getNetWork(String token, String pa) {
        // Sends the token, the fixed value "my" and the page pa, with the other two arguments
        // empty; the cast requires the host activity to implement LifecycleProvider.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().getMeFindList(token, "", "my", pa,""), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FindListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Prefixing an empty string makes a null message show as the text "null"
                        // instead of throwing.
                        Toast.makeText(getActivity(), "" + e.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    protected void onStart(Disposable disposable) {
                    }
                    @Override
                    protected void onSuccess(FindListBean findListBean) {
                        // No result code is checked here, so the view gets the bean as parsed.
                        getView().getList(findListBean);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
