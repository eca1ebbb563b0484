/*
 * Base for fragments that builds its view only once. Later onCreateView calls return the same root
 * after detaching it from any old parent. The first call binds ButterKnife and then runs
 * initOnCreateView and initData. The fragment also owns an ImmersionBar, which is created after
 * the host activity is created and again each time the fragment is shown, and is destroyed in
 * onDestroy.
 */
package com.fenrevio.studentyanketang.UiBase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * fragment 基类：加载 getFragemetViewLayout() 的布局、绑定 ButterKnife，再调用 initOnCreateView 和 initData。
 * 布局只创建一次并缓存，ViewPager 里重建视图时不会重复初始化（子类在初始化时注册了 EventBus）。
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * Set only when the host is a BaseActivity; otherwise it stays null, so subclasses must check
     * it before use.
     */
    protected BaseActivity mActivity;
    /**
     * Created by initImmersionBar and released in onDestroy.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Cached root view; a non-null value means the init hooks have already run for this fragment
     * instance.
     */
    private View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView != null) {
            // A view can have only one parent, so attaching the reused root to a new container
            // would throw if it were not removed first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        mRootView = inflater.inflate(getFragemetViewLayout(), container, false);
        ButterKnife.bind(this, mRootView);
        initOnCreateView(savedInstanceState);
        // Reused views skip both init hooks, so savedInstanceState reaches initOnCreateView only
        // on the first build.
        initData();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isImmersionBarEnabled()) {
            // Runs after the host activity's onCreate, so ImmersionBar can reach the activity
            // window.
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 首页各个 tab 切换显示时，重新设置自己的状态栏颜色
        if (!hidden && isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            // Releases the bar built by initImmersionBar; it stays null when the bar was never
            // created.
            mImmersionBar.destroy();
        }
    }

    /**
     * 布局 id
     */
    public abstract int getFragemetViewLayout();

    /**
     * 初始化控件
     */
    public abstract void initOnCreateView(Bundle savedInstanceState);

    /**
     * 初始化数据，在 initOnCreateView 之后调用
     */
    public void initData() {
    }

    /**
     * 是否使用沉浸式状态栏
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * 创建 mImmersionBar；需要改状态栏的子类覆写，先调 super 再设置颜色并 init()
     */
    protected void initImmersionBar() {
        // Only creates the builder; the status bar does not change until a subclass calls init().
        mImmersionBar = ImmersionBar.with(this);
    }

    /**
     * 不带参数跳转页面
     */
    public void goStartActivity(Class<?> cls) {
        // Uses getActivity() as the Context, which is null while the fragment is detached.
        startActivity(new Intent(getActivity(), cls));
    }
}
