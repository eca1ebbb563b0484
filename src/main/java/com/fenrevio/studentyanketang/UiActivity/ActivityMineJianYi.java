/*
 * Lets a student send feedback: a radio choice picks a category and the text box holds the
 * message. On create the presenter is built and the first button in the group is checked, so a
 * category is selected from the start. Tapping post maps the checked button to a type string and
 * hands the token, type, role and text to the presenter, which reports back through
 * FanKuiBangZhuView. The notice icon closes the screen.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.FanKuiBangZhuBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.FanKuiBangZhuPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.FanKuiBangZhuView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

public class ActivityMineJianYi extends BaseActivity implements FanKuiBangZhuView {

    @BindView(R.id.tv_post)
    TextView tvpost;
    @BindView(R.id.rb_class)
    RadioButton mClass;
    @BindView(R.id.rb_others)
    RadioButton mOthers;
    @BindView(R.id.rb_product)
    RadioButton mProduct;
    @BindView(R.id.rg_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_use)
    RadioButton mUse;
    @BindView(R.id.et_fankui)
    EditText et_fankui;

    private FanKuiBangZhuPresenter fanKuiBangZhuPresenter;
    /**
     * Stays empty until a post tap maps the checked button; because it is a field, it keeps its
     * last value between taps.
     */
    private String type = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_jianyi;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        initNet();
    }

    public void initNet() {
        fanKuiBangZhuPresenter = new FanKuiBangZhuPresenter(this, this);

        // Every child of the group is cast to RadioButton, so the group must hold only radio
        // buttons.
        RadioButton[] radioButtons = new RadioButton[mRadioGroup.getChildCount()];
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            radioButtons[i] = (RadioButton) mRadioGroup.getChildAt(i);
        }
        radioButtons[0].setChecked(true); //默认设置第一个Radiobutotn被选中
    }

    @Override
    public void FanKuiBangZhuView(FanKuiBangZhuBean fanKuiBangZhuBean) {
        ToastUtil.showMessage("提交成功！");

    }

    @OnClick({R.id.tv_post, R.id.iv_notice})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                finish();
                break;
            case R.id.tv_post:
                // The checks run in this order, so if several buttons were checked the last match
                // would win; a RadioGroup keeps at most one of its buttons checked.
                if (mUse.isChecked()) {
                    type = "question";
                }
                if (mClass.isChecked()) {
                    type = "experience";
                }
                if (mProduct.isChecked()) {
                    type = "gongneng";
                }
                if (mOthers.isChecked()) {
                    type = "design";
                }
                // TextUtils.isEmpty covers both null and zero length, so an empty box only gets a
                // toast and nothing is sent; text made only of spaces still passes.
                if (!TextUtils.isEmpty(et_fankui.getText())) {
                    fanKuiBangZhuPresenter.getCourseJutiRenWu(AppConstant.getUserToken(ActivityMineJianYi.this), type,"student",et_fankui.getText().toString());
                } else {
                    ToastUtil.showMessage("内容不能为空！");
                }
                break;
        }
    }
}
