/*
 * Screen that checks the user's stored phone number with an SMS code and then opens
 * SettingPayPassActivity. Tapping tv_register_yan asks YanZhengPhonePresenter for a code. Its
 * answer arrives in getVerfyCode, which opens YanZhengTanKuang with the image code, the phone and
 * the verified token. The result comes back through callbackCode, because this activity is
 * registered with the application's shared CommonIterface holder. callbackCode fills the code
 * field, stores the token and starts a 60-second countdown on the button. tv_up then sends the
 * code and token to ValidationPresenter, and getValidation passes both on to the next screen.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.CallBack.CommonIterface;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.UiBean.ValidationBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.ValidationPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.ValidationView;
import com.fenrevio.studentyanketang.UiPresenter.userful.YanZhengPhonePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.YanZhengPhoneView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.AppUtils;
import com.fenrevio.studentyanketang.UiUtils.CountDownTimerUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

public class ActivityVerifyPhone extends BaseActivity implements YanZhengPhoneView, CommonIterface, ValidationView {
    @BindView(R.id.et_pay_yan)
    EditText et_pay_yan;
    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_register_yan)
    TextView tv_register_yan;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private YanZhengPhonePresenter yanZhengPhonePresenter;
    private ValidationPresenter validationPresenter;
    private CountDownTimerUtils timer;
    /**
     * Null until callbackCode runs; tv_up refuses to validate without it.
     */
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_phone_yanzheng;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // Shows the stored phone, after passing it through AppUtils.replaceIndex, behind a fixed
        // label.
        tv_phone.setText("已绑定手机号  " + AppUtils.replaceIndex(AppConstant.getUserPhone(this)));
        // Both presenters get this activity as their view, so their results come back to
        // getVerfyCode and getValidation.
        yanZhengPhonePresenter = new YanZhengPhonePresenter(this, this);
        validationPresenter = new ValidationPresenter(this, this);
        ((BaseApplication) getApplication()).getCommonPublicUtils().setCommonIterface(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_register_yan, R.id.tv_up})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register_yan:
                // The presenter call takes no phone argument; this check only stops the request
                // when no phone is stored.
                if (!TextUtils.isEmpty(AppConstant.getUserPhone(this))) {
                    yanZhengPhonePresenter.getVerfCyCode();
                } else {
                    ToastUtil.showMessage("手机号码不能为空！");
                }
                break;
            case R.id.tv_up:
                // There are two checks: an empty code shows one toast, and a code with no token
                // shows another, because the token only comes from callbackCode.
                if (!TextUtils.isEmpty(et_pay_yan.getText().toString())) {
                    if (!TextUtils.isEmpty(token))
                        validationPresenter.getNetWork(et_pay_yan.getText().toString(), token, "sms_change_password");
                    else ToastUtil.showMessage("短信验证失败！");
                } else {
                    ToastUtil.showMessage("请输入验证码!");
                }
                break;
        }
    }

    @Override
    public void getVerfyCode(YanZhengCodeBean yanZhengCodeBean) {
        ((BaseApplication) getApplication()).getCommonPublicUtils().setCommonIterface(this);
        // Opens YanZhengTanKuang with the image code, the stored phone, the verified token and the
        // purpose sms_change_password. The callback registration just above makes its result land
        // in callbackCode.
        Intent intent = new Intent(this, YanZhengTanKuang.class);
        intent.putExtra("imgCode", yanZhengCodeBean.getData().getImg_code());
        intent.putExtra("phoneNum", AppConstant.getUserPhone(this));
        intent.putExtra("verifiedtoken", yanZhengCodeBean.getData().getVerified_token());
        intent.putExtra("验证type", "sms_change_password");
        startActivity(intent);
    }

    @Override
    public void callbackCode(String verifiedtoken, String token, String code) {
        // The code from the other screen is placed in the field, ready for tv_up.
        et_pay_yan.setText(code);
        this.token = token;
        // Cancelling any running timer first keeps two countdowns from writing to tv_register_yan
        // at once.
        if (timer != null) {
            timer.cancel();
        }
        // The countdown lasts 60 * 1000 ms and ticks every 1000 ms, which gives 60 one-second
        // updates on the button.
        timer = new CountDownTimerUtils(tv_register_yan, 60 * 1000, 1000);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so the countdown stops updating the view once the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void getValidation(ValidationBean validationBean) {
        // The bean's contents are not read; the code taken from the field and the stored token are
        // passed to SettingPayPassActivity.
        Intent intent = new Intent(this, SettingPayPassActivity.class);
        intent.putExtra("code", et_pay_yan.getText().toString());
        intent.putExtra("token", token);
        startActivity(intent);
    }
}
