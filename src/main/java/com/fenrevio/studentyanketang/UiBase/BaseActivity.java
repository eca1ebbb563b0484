/*
 * Base for pages: onCreate sets the layout from getLayoutId, binds ButterKnife views, runs the
 * subclass hook onCreateViews, optionally runs bindData, and then notifies a registered lifecycle
 * listener. Each later lifecycle callback runs the framework's own handling first and then
 * forwards the same event to that listener. A presenter therefore sees page events in order
 * without overriding anything. Only one listener is held, and a later setOnLifeCycleListener call
 * replaces the earlier one.
 */
package com.fenrevio.studentyanketang.UiBase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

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
     * Null until a presenter registers; every forwarding method checks for null, so pages without
     * a presenter work unchanged.
     */
    private OnLifeCycleListener onLifeCycleListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // content view.
        setContentView(getLayoutId());
        // 不在 onDestroy 里 unbind：子类的 onDestroy 在 super 之后还会用到绑定的控件
        ButterKnife.bind(this);
        // Presenters are usually created here, so the listener already exists by the time of the
        // null check below.
        onCreateViews(savedInstanceState);
        if (isBindDataOnCreate()) {
            // Skipped when a subclass returns false from isBindDataOnCreate and calls bindData
            // itself later.
            bindData();
        }
        // presenter 在 onCreateViews 里创建时注册监听
        if (onLifeCycleListener != null) {
            // Forwarded only after views and data are set up, so the presenter can use them in its
            // onCreate.
            onLifeCycleListener.onCreate(savedInstanceState);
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
        // Package-private, so only classes in this package can change when bindData runs.
        return true;
    }

    /**
     * 是否使用沉浸式状态栏，默认不用
     */
    protected boolean isImmersionBarEnabled() {
        // Default is false; PermissionActivity overrides it to return true.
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
        // Starts cls with an Intent that has no extras; a page that needs extras must build its
        // own Intent.
        startActivity(new Intent(this, cls));
    }

    /**
     * 注册生命周期监听（presenter）
     */
    public void setOnLifeCycleListener(OnLifeCycleListener listener) {
        // Replaces any listener set earlier; passing null stops all forwarding.
        onLifeCycleListener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (onLifeCycleListener != null) {
            onLifeCycleListener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (onLifeCycleListener != null) {
            onLifeCycleListener.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (onLifeCycleListener != null) {
            onLifeCycleListener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (onLifeCycleListener != null) {
            onLifeCycleListener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (onLifeCycleListener != null) {
            onLifeCycleListener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The framework's teardown runs first, and the presenter is notified afterwards.
        super.onDestroy();
        if (onLifeCycleListener != null) {
            onLifeCycleListener.onDestroy();
        }
    }
}
