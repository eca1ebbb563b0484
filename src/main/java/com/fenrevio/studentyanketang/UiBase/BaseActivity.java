package com.fenrevio.studentyanketang.UiBase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：设置布局、绑定 ButterKnife，再依次调用 onCreateViews 和 bindData。
 * 继承 RxFragmentActivity（QuestionFragment 要求宿主是它），presenter 直接把它当作 LifecycleProvider 绑定网络请求。
 */
public abstract class BaseActivity extends RxFragmentActivity {

    /**
     * 生命周期监听：presenter 通过 setOnLifeCycleListener 注册，页面的生命周期依次转发给它。
     */
    public interface OnLifeCycleListener {
        void onCreate(Bundle savedInstanceState);

        void onStart();

        void onRestart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();
    }

    /**
     * 一个页面可以有多个 presenter（如登录页的账号登录和第三方登录），都要收到回调。
     */
    private final List<OnLifeCycleListener> lifeCycleListeners = new ArrayList<>();
    private Bundle savedState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        setContentView(getLayoutId());
        // 不在 onDestroy 里 unbind：子类的 onDestroy 在 super 之后还会用到绑定的控件
        ButterKnife.bind(this);
        onCreateViews(savedInstanceState);
        if (isBindDataOnCreate()) {
            bindData();
        }
    }

    /**
     * 布局 id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件，子类覆写时先调用 super
     */
    public void onCreateViews(Bundle savedInstanceState) {
    }

    /**
     * 绑定数据，在 onCreateViews 之后调用
     */
    public void bindData() {
    }

    /**
     * onCreate 是否在 onCreateViews 之后自动调用 bindData
     */
    boolean isBindDataOnCreate() {
        return true;
    }

    /**
     * 是否使用沉浸式状态栏，默认不用
     */
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * 沉浸式状态栏，需要的子类覆写
     */
    protected void initImmersionBar() {
    }

    /**
     * 不带参数跳转页面
     */
    public void goStartActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 注册生命周期监听（presenter）。在 onCreate 之后注册的监听也会补收到 onCreate。
     */
    public void setOnLifeCycleListener(OnLifeCycleListener listener) {
        if (listener == null || lifeCycleListeners.contains(listener)) {
            return;
        }
        lifeCycleListeners.add(listener);
        listener.onCreate(savedState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (OnLifeCycleListener l : new ArrayList<>(lifeCycleListeners)) {
            l.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (OnLifeCycleListener l : new ArrayList<>(lifeCycleListeners)) {
            l.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (OnLifeCycleListener l : new ArrayList<>(lifeCycleListeners)) {
            l.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (OnLifeCycleListener l : new ArrayList<>(lifeCycleListeners)) {
            l.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (OnLifeCycleListener l : new ArrayList<>(lifeCycleListeners)) {
            l.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (OnLifeCycleListener l : new ArrayList<>(lifeCycleListeners)) {
            l.onDestroy();
        }
        lifeCycleListeners.clear();
    }
}
