/*
 * A two-step screen for setting a pay password. The first panel (line1) takes the password in
 * passwordView1. The save button checks that it is 6 characters long and then swaps in the second
 * panel (line2). The finish button compares the entry in passwordView2 with the first one. It
 * XXTEA-encrypts the password to Base64 and sends it, with the code and token from the launching
 * Intent, through PayPassPresenter, which answers through getPayPass. Temppassword1 and
 * Temppassword2 are the state shared between the keypad listeners, which write them, and
 * setOnClick, which reads them. Back returns from step two to step one before it closes the
 * screen.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseContentActivity;
import com.fenrevio.studentyanketang.UiBean.PayPassBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.PayPassPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.PayPassView;
import com.fenrevio.studentyanketang.UiUtils.PayPassWordView;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.UiUtils.XXTEA;

public class SettingPayPassActivity extends BaseContentActivity implements PayPassView, PayPassWordView.PasswordListener {


    @BindView(R.id.passwordView1)
    PayPassWordView passwordView1;
    @BindView(R.id.passwordView2)
    PayPassWordView passwordView2;
    @BindView(R.id.save_bt)
    RelativeLayout save_bt;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;

    private PayPassPresenter payPassPresenter;  //支付密码的Presenter
    /**
     * Both come from the launching Intent's extras and go to the presenter unchanged on submit;
     * either is null if its extra is absent.
     */
    private String token, code;

    //记录两个输入的密码
    private String Temppassword1, Temppassword2;


    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        code = getIntent().getStringExtra("code");
        token = getIntent().getStringExtra("token");


        passwordView1.setCipherEnable(true);
        passwordView2.setCipherEnable(true);


        // The activity fills both constructor arguments; as PayPassView it receives the result in
        // getPayPass.
        payPassPresenter = new PayPassPresenter(this, this);

        //密码控件的一些监听事件
        passwordView1.setPasswordListener(new PayPassWordView.PasswordListener() {
            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void keyEnterPress(String password, boolean isComplete) {
                // Only an entry that the view reports as complete is kept; an incomplete enter
                // clears Temppassword1, so an earlier value cannot pass the save check.
                if (isComplete) {
                    Log.d("22", "完成");
                    Temppassword1 = password;
                } else {
                    Temppassword1 = null;
                }
            }

            @Override
            public void passwordComplete() {

            }

        });
        // The activity itself listens to the confirmation view and stores its entry in
        // Temppassword2 through keyEnterPress below.
        passwordView2.setPasswordListener(this);
    }


    /**
     * 布局资源文件
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_pass;
    }

    @OnClick({R.id.save_bt, R.id.wancheng_bt})
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.save_bt:
                //第一次点击下一步
                passwordView1.doneKey();
                // Temppassword1 stays null unless the last enter press was complete. A complete
                // "12345" fails the length test and shows the 6-digit toast, while "123456" hides
                // line1 and shows line2.
                if (!TextUtils.isEmpty(Temppassword1)) {
                    if (Temppassword1.length() == 6) {
                        line1.setVisibility(View.GONE);
                        line2.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.showMessage("请输入6位数的支付密码");
                    }
                } else {
                    ToastUtil.showMessage("请输入支付密码");
                }
                break;
            case R.id.wancheng_bt:
                //第二次点击完成
                passwordView2.doneKey();
                if (!TextUtils.isEmpty(Temppassword2)) {
                    // If the user went back and changed the first entry, Temppassword1 holds the
                    // new value, so the pair must match again. Only a matching value is encrypted
                    // with XXTEA into Base64 before it is passed on; the plain text never goes to
                    // the presenter.
                    if (Temppassword2.equals(Temppassword1)) {
                        payPassPresenter.getNetWork(this, XXTEA.encryptToBase64String(Temppassword2, "YOUR_XXTEA_KEY"), code, token);
                    } else {
                        ToastUtil.showMessage("密码不一致,请重新输入");
                    }


                } else {
                    ToastUtil.showMessage("确认支付密码不能为空！");
                }
                break;
        }
    }


    /**
     * 获取支付密码
     *
     * @param payPassBean
     */
    @Override
    public void getPayPass(PayPassBean payPassBean) {
        // Any callback from the presenter opens MainActivity and closes this screen; the bean's
        // content is not examined here.
        goStartActivity(MainActivity.class);
        finish();
    }


    @Override
    public void passwordChange(String password) {

    }

    @Override
    public void keyEnterPress(String password, boolean isComplete) {
        // Mirrors the first view's listener: a complete entry is kept and an incomplete one clears
        // Temppassword2, so the finish check sees an empty value.
        if (isComplete) {
            Log.d("22", "完成");
            Temppassword2 = password;


        } else {
            Temppassword2 = null;
        }
    }

    @Override
    public void passwordComplete() {

    }

    @Override
    public void onBackPressed() {
        // This code only sets line1 to VISIBLE or GONE. Back on step two restores step one instead
        // of leaving, and back on step one finishes. super is not called, so every back press is
        // handled here.
        switch (line1.getVisibility()) {
            case View.VISIBLE:
                finish();
                break;
            case View.GONE:
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                break;

        }
    }
}
