/*
 * Shows the user's account balance above a two-page pager whose pages are kept in step with a pair
 * of radio buttons. onCreateViews registers with EventBus, asks YuErPresenter for the balance,
 * builds the pager, then attaches listeners so that the radio group and the pager each update the
 * other. The presenter delivers its result through Yuer. A "payok" event sends the same balance
 * request again, and onDestroy unregisters from EventBus.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.pro_core.AppUtils.StatusBarCompat;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.YuerBean;
import com.fenrevio.studentyanketang.UiFragment.mine.childframent.AccountChongZhiFragment;
import com.fenrevio.studentyanketang.UiFragment.mine.childframent.AccountXiaoFeiFragment;
import com.fenrevio.studentyanketang.UiPresenter.userful.YuErPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.YuErView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.adapters.CommonPagerAdapter;
import com.fenrevio.studentyanketang.evenbus.PublicDataEvenBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的账户
 */
public class ActivityMyAccounts extends BaseActivity implements YuErView {
    /**
     * Holds mListFragment in order: AccountXiaoFeiFragment at index 0 and AccountChongZhiFragment
     * at index 1. Both listeners rely on these indices.
     */
    CommonPagerAdapter commonPagerAdapter;
    private List<Fragment> mListFragment;
    /**
     * Created in initNet. onShowMessageEvent reuses it to send the balance request again, so it
     * must exist before a "payok" event arrives.
     */
    private YuErPresenter yuErPresenter;

    /**
     * These fields are filled by ActivityMyAccounts_ViewBinding, which assigns them directly. They
     * must stay non-private.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.yure)
    TextView yure;
    @BindView(R.id.bt_cz)
    LinearLayout btn_cz;
    @BindView(R.id.rb_custom)
    RadioButton rbCustom;
    @BindView(R.id.rb_pay)
    RadioButton rbPay;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @OnClick({R.id.iv_back, R.id.bt_cz})
    public void setOnClickItem(View v) {
        // Only the two ids listed in the annotation are routed here, so every click reaches one of
        // the two cases.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_cz:
                goStartActivity(ActivityMyAccountChongZhi.class); //充值界面
                break;
        }
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // Registration is paired with the unregister call in onDestroy. Without that call, the bus
        // would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        StatusBarCompat.translucentStatusBar(this, true); //设置沉浸式
        // The balance request goes out before the pager is built. Its answer reaches Yuer, not
        // this method.
        initNet();
        initData();
        // Checking a button moves the pager, and selecting a page repaints the backgrounds.
        // onPageSelected checks the matching button, and setCurrentItem on the page already shown
        // does not select it again, so the two listeners cannot trigger each other in a loop.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets both backgrounds, so only the checked button shows the filled
                // drawable. rb_custom maps to page 0 and rb_pay to page 1, matching the fragment
                // order in initData.
                switch (checkedId) {
                    case R.id.rb_custom:
                        rbCustom.setBackgroundResource(R.drawable.myaccount_bg_one);
                        rbPay.setBackgroundResource(R.drawable.myaccount_bg_two_white);
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_pay:
                        rbCustom.setBackgroundResource(R.drawable.myaccount_bg_one_white);
                        rbPay.setBackgroundResource(R.drawable.myaccount_bg_two);
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The adapter holds exactly two fragments, so positions 0 and 1 cover every page.
                switch (position) {
                    case 0:
                        rbCustom.setChecked(true);
                        rbCustom.setBackgroundResource(R.drawable.myaccount_bg_one);
                        rbPay.setBackgroundResource(R.drawable.myaccount_bg_two_white);
                        break;
                    case 1:
                        rbPay.setChecked(true);
                        rbCustom.setBackgroundResource(R.drawable.myaccount_bg_one_white);
                        rbPay.setBackgroundResource(R.drawable.myaccount_bg_two);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    public void initData() {
        // These calls run before onCreateViews attaches either listener, so nothing fires here.
        // That is why the backgrounds for the starting state are painted directly below.
        rbCustom.setChecked(true);
        mViewPager.setCurrentItem(0);
        mListFragment = new ArrayList<>();
        mListFragment.add(new AccountXiaoFeiFragment());
        mListFragment.add(new AccountChongZhiFragment());
        commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), mListFragment);
        rbCustom.setBackgroundResource(R.drawable.myaccount_bg_one);
        rbPay.setBackgroundResource(R.drawable.myaccount_bg_two_white);
        mViewPager.setAdapter(commonPagerAdapter);
    }


    public void initNet() {  //余额
        yuErPresenter = new YuErPresenter(this, this);
        // The request carries the user token that AppConstant reads for this context.
        yuErPresenter.Yuer(AppConstant.getUserToken(this));
    }


    @Override
    public void Yuer(YuerBean yuer) {
        // TextUtils.isEmpty is true for both null and "". An empty or missing cash value therefore
        // leaves the previously shown text unchanged.
        if (!TextUtils.isEmpty(yuer.getAccount().getCash())) {
            yure.setText(yuer.getAccount().getCash());
        }
    }

    /**
     * MAIN delivery lets the resulting balance update touch views. Any event whose type string is
     * not "payok" passes through the switch without effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//接受数据，相同的key
    public void onShowMessageEvent(PublicDataEvenBus bus) {
        String typeStr = bus.getTypeStr();
        switch (typeStr) {
            case "payok": //支付成功的回调
                yuErPresenter.Yuer(AppConstant.getUserToken(this));
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, and no further events are delivered once it returns.
        EventBus.getDefault().unregister(this);
    }
}
