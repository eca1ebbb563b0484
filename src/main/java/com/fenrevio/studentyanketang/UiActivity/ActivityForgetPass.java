/*
 * Drives a two-step password reset by SMS. Tapping vifycode checks the phone number and asks
 * revisePassWordPresenter for a verification request. Its reply opens YanZhengTanKuang, and the
 * code and token come back through callbackCode, which fills ms_et, stores Token and starts the
 * resend countdown. Tapping btn_resetPass sends the code and Token to validationPresenter, whose
 * reply in getValidation swaps lin_lin1 for lin_lin2. Tapping done_login then sends the encrypted
 * new password with the saved ms_code and Token, and that reply closes the screen. Token and
 * ms_code are the state shared between the steps, so the later steps only send requests once
 * callbackCode has supplied a token.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.pro_core.AppUtils.StatusBarCompat;
import com.fenrevio.studentyanketang.CallBack.CommonIterface;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.UiBean.ValidationBean;
import com.fenrevio.studentyanketang.UiBean.XiuGaiPassWordBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.RevisePassWordPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.RevisePassWordView;
import com.fenrevio.studentyanketang.UiPresenter.userful.ValidationPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.ValidationView;
import com.fenrevio.studentyanketang.UiUtils.AppUtils;
import com.fenrevio.studentyanketang.UiUtils.CountDownTimerUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.UiUtils.XXTEA;

/**
 * The presenters report results back through RevisePassWordView and ValidationView, and the
 * application-wide helper delivers the SMS result through CommonIterface.
 */
public class ActivityForgetPass extends BaseActivity implements RevisePassWordView, CommonIterface, ValidationView{

    @BindView(R.id.btn_resetPass)
    TextView btn_resetPass;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.ms_et)
    EditText ms_et;
    @BindView(R.id.vifycode)
    TextView vifycode;
    @BindView(R.id.lin_lin1)
    LinearLayout lin_lin1;

    @BindView(R.id.lin_lin2)
    LinearLayout lin_lin2;
    @BindView(R.id.creat_newpass_value)
    EditText creat_newpass_value;
    @BindView(R.id.repeat_new_pass)
    EditText repeat_new_pass;
    @BindView(R.id.done_login)
    TextView done_login;

    /**
     * SMS code as it was when step one was submitted; the password request sends this saved copy
     * instead of reading ms_et again.
     */
    private String ms_code;

    /**
     * Verification token delivered by callbackCode; it is null until then, which keeps both later
     * steps from sending anything.
     */
    private  String Token;
    private  RevisePassWordPresenter revisePassWordPresenter;
    private  ValidationPresenter validationPresenter;
    /**
     * Current countdown on vifycode, kept so it can be cancelled when a new code arrives or the
     * activity is destroyed; null before the first code.
     */
    private  CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_forgetpass;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this,true);
        // Both AppUtils input helpers are applied to the phone field, only the first one to the
        // two password fields, and neither to ms_et.
        AppUtils.setEditTextInhibitInputSpace(et_phone);
        AppUtils.setEditTextInhibitInputSpeChat(et_phone);
        AppUtils.setEditTextInhibitInputSpace(creat_newpass_value);
        AppUtils.setEditTextInhibitInputSpace(repeat_new_pass);
        initNetWork();
        ((BaseApplication) this.getApplication()).getCommonPublicUtils().setCommonIterface(this);
    }

    public   void  initNetWork(){
        revisePassWordPresenter= new RevisePassWordPresenter(this,this);
        validationPresenter=new ValidationPresenter(this,this);
    }


    @OnClick({R.id.btn_resetPass,  R.id.vifycode, R.id.iv_notice,R.id.done_login})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_resetPass:  //第一步
                // Step one needs a phone number, a code in ms_et and a Token; a typed code without
                // a token from callbackCode shows the failure toast instead of sending.
                if (!TextUtils.isEmpty(et_phone.getText()) && !TextUtils.isEmpty(ms_et.getText().toString())) {
                    if (!TextUtils.isEmpty(Token)) {
                        // Saved here so that the password step reuses exactly the code that was
                        // sent for validation.
                        ms_code=ms_et.getText().toString();
                        validationPresenter.getNetWork(ms_et.getText().toString(),Token,"sms_change_password");
                    } else {
                        ToastUtil.showMessage("验证失败请重新尝试！");
                    }
                } else {
                    ToastUtil.showMessage("请完善以上信息!");
                }
                break;

            case R.id.vifycode:  //找回获取验证码
                // The phone is checked first for emptiness, then with AppUtils.isMobileNO; the
                // request itself takes no arguments, and the number is read again later in
                // getVerfyCode.
                if (!TextUtils.isEmpty(et_phone.getText())) {
                    if (AppUtils.isMobileNO(et_phone.getText().toString())) {
                        revisePassWordPresenter.getVerfCyCode();
                    } else {
                        ToastUtil.showMessage("请输入正确的手机号码!");
                    }
                } else {
                    ToastUtil.showMessage("请您先输入手机号!");
                }
                break;
            case R.id.done_login: //修改密码
                // Both password fields must be filled and equal; if Token or ms_code is still
                // empty, the tap sends nothing and shows no message.
                if (!TextUtils.isEmpty(creat_newpass_value.getText()) && !TextUtils.isEmpty(repeat_new_pass.getText())) {
                    if (creat_newpass_value.getText().toString().equals(repeat_new_pass.getText().toString())) {
                        if (!TextUtils.isEmpty(Token)&& !TextUtils.isEmpty(ms_code)) {
                            // The repeated password is XXTEA-encrypted and Base64-encoded before
                            // sending; it equals creat_newpass_value at this point, so either
                            // field would give the same text.
                            revisePassWordPresenter.XiuGaiUserPass(XXTEA.encryptToBase64String(repeat_new_pass.getText().toString(),"XXTEA_KEY_PLACEHOLDER"),ms_code, Token);
                        }
                    }else {
                        ToastUtil.showMessage("两次密码输入不一样,请检查重新输入!");
                    }
                } else {
                    ToastUtil.showMessage("请完善以上信息");
                }
                break;

            // iv_notice has no bound field; tapping it only closes the screen.
            case R.id.iv_notice://退出
                finish();
                break;
        }
    }

    @Override
    public void getVerfyCode(YanZhengCodeBean yanZhengCodeBean) {
        ((BaseApplication) this.getApplication()).getCommonPublicUtils().setCommonIterface(this);
        Intent intent = new Intent(this, YanZhengTanKuang.class);
        // The popup gets the image code and token from the reply, the typed phone number, and the
        // same type string that step one later sends to validationPresenter.
        intent.putExtra("imgCode", yanZhengCodeBean.getData().getImg_code());
        intent.putExtra("phoneNum", et_phone.getText().toString());
        intent.putExtra("verifiedtoken", yanZhengCodeBean.getData().getVerified_token());
        intent.putExtra("验证type", "sms_change_password");
        startActivity(intent);
    }

    @Override
    public void getValidation(ValidationBean bean) {
        // The password fields appear only after the server accepts the code, and lin_lin1 stays
        // hidden from then on.
        lin_lin1.setVisibility(View.GONE);
        lin_lin2.setVisibility(View.VISIBLE);
    }

    @Override
    public void xiugaiPass(XiuGaiPassWordBean xiuGaiPassWordBean) {
        // A successful change just closes the screen; no message is shown here.
        finish();
    }

    @Override
    public void callbackCode(String first, String token, String smsCode) {
        // The first argument is not used; the SMS code is written into ms_et, and the token
        // replaces any earlier one.
        ms_et.setText(smsCode);
        Token= token;
        // Starts a countdown on vifycode of 60000 ms in 1000 ms ticks, which is 60 ticks. A new
        // countdown replaces the previous one every time a code arrives.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        countDownTimerUtils = new CountDownTimerUtils(vifycode, 60000L, 1000L);
        countDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops updating vifycode after the activity is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

}
