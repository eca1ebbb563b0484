package com.fenrevio.studentyanketang.UiBase;

/**
 * 内容页基类（课程内容、搜索课程、设置支付密码）。
 * 与 BaseActivity 相同，只是 bindData 由子类在需要的时机自己调用（它依赖 intent 里的参数），
 * onCreate 不再自动调用，免得执行两次。
 */
public abstract class BaseContentActivity extends BaseActivity {

    @Override
    boolean isBindDataOnCreate() {
        return false;
    }
}
