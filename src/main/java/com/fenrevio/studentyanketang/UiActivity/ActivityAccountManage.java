/*
 * Account-management screen that opens the change-password and pay-password flows, closes on the
 * back icon, and logs out. A quit tap passes the stored user token to AccountManagerPresenter,
 * which onCreateViews creates with this activity as its view. When the presenter answers through
 * getMesgDetils, the saved user info is overwritten with empty strings, the login screen is
 * started and ActivityManager's allfinsh is called. The activity is added to ActivityManager on
 * create and removed on destroy.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.ActivityManager;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.PhoneLogout;
import com.fenrevio.studentyanketang.UiPresenter.find.AccountManagerPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.AccountManagerView;
import com.fenrevio.studentyanketang.UiUtils.AcacheUtils;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;

public class ActivityAccountManage extends BaseActivity implements AccountManagerView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_manageaccount;
    }

    private AccountManagerPresenter accountManagerPresenter;

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        ActivityManager.getInstance().addActivity(ActivityAccountManage.this);
        initNetWork();
    }

    /**
     * Every id listed here also needs a case in the switch; ActivityAccountManage_ViewBinding
     * wires these same four ids to this method.
     */
    @OnClick({R.id.iv_notice, R.id.tv_quit, R.id.rl_pay_password, R.id.rl_change_password})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_password:
                goStartActivity(ActivityForgetPass.class);
                break;
            case R.id.rl_pay_password:
                goStartActivity(ActivityVerifyPhone.class);
                break;
            case R.id.iv_notice:
                finish();
                break;
            case R.id.tv_quit:
                accountManagerPresenter.logo(AppConstant.getUserToken(ActivityAccountManage.this));
                break;
        }
    }

    public void initNetWork() {
        accountManagerPresenter = new AccountManagerPresenter(this, this);
    }

    @Override
    public void getMesgDetils(PhoneLogout phoneLogout) {
        // The login screen is started only after the stored user info has been blanked.
        AcacheUtils.saveUserInFo(this, "", "", "");
        goStartActivity(ActivityUserLogin.class);
        ActivityManager.getInstance().allfinsh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().deleteActivity(ActivityAccountManage.this);
    }
}
