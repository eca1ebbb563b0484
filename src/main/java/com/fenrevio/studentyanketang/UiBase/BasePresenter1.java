package com.fenrevio.studentyanketang.UiBase;

/**
 * 不注册生命周期监听的 presenter 基类，给不是 BaseActivity 的宿主用（如 RxFragmentActivity 里的 fragment）。
 * 请求仍通过 getActivity()（LifecycleProvider）在页面销毁时取消。
 */
public abstract class BasePresenter1<V, A> {

    protected V mView;
    protected A mActivity;

    public BasePresenter1(V view, A activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public V getView() {
        return mView;
    }

    public A getActivity() {
        return mActivity;
    }
}
