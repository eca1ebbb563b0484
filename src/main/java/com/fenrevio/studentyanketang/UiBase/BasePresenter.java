/*
 * Holds a page's view interface and host activity, and receives that page's lifecycle events as an
 * OnLifeCycleListener. The lifecycle methods are empty by default, so subclasses override only the
 * events they need. The constructor assigns both fields and then registers through
 * setPresenterListener.
 */
package com.fenrevio.studentyanketang.UiBase;

import android.os.Bundle;

/**
 * presenter 基类
 *
 * @param <V> 页面实现的 view 接口
 * @param <A> 所在页面（BaseActivity / BaseContentActivity），也是网络请求绑定的 LifecycleProvider
 */
public abstract class BasePresenter<V, A> implements BaseActivity.OnLifeCycleListener {

    /**
     * Assigned once in the constructor and never cleared here.
     */
    protected V mView;
    protected A mActivity;

    public BasePresenter(V view, A activity) {
        this.mView = view;
        this.mActivity = activity;
        // 字段赋值之后再注册，子类的 setPresenterListener 会读 getActivity()/mActivity
        setPresenterListener(activity);
    }

    /**
     * 向页面注册生命周期监听
     */
    protected abstract void setPresenterListener(A activity);

    public V getView() {
        return mView;
    }

    public A getActivity() {
        return mActivity;
    }

    /**
     * BaseActivity calls this after onCreateViews, so a presenter created in onCreateViews still
     * receives it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
