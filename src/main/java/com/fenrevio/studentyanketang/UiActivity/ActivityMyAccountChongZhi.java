/*
 * Recharge screen for buying the in-app currency. It loads price tiers from the presenter into a
 * three-column grid. A tap on a tier, plus an optional quantity, sets the totals that calculate
 * stores in MoneytoleNum and YktoleNum. The user then picks Alipay or WeChat and presses recharge,
 * which sends the totals to the presenter. Presenter callbacks then either run Alipay's PayTask on
 * a worker thread, whose result comes back to the UI thread through AliPayHandler, or build a
 * WeChat PayReq and send it through msgApi. Both msgApi and mHandler are set in onCreateViews,
 * which must run before any payment callback.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.PersionChongZhiBean;
import com.fenrevio.studentyanketang.UiBean.StudentChongZhiBiLiBean;
import com.fenrevio.studentyanketang.UiBean.WxpayResultBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.PersionChongZhiPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.PersionChongZhiView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.AppUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.ChongZhiValueAdapter;
import com.fenrevio.studentyanketang.paymoney.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityMyAccountChongZhi extends BaseActivity implements PersionChongZhiView {
    @BindView(R.id.num_edit)
    EditText num_edit;
    @BindView(R.id.tv_pvalue)
    TextView tv_pvalue;
    @BindView(R.id.tv_v)
    TextView tv_v;
    @BindView(R.id._recycle_value)
    RecyclerView recyclerViewvalue;
    /**
     * The same list instance is handed to the adapter, so the presenter callback changes it in
     * place and then notifies the adapter.
     */
    private List<StudentChongZhiBiLiBean.DataBean> mListBean;
    private ChongZhiValueAdapter chongZhiValueAdapter;
    @BindView(R.id.aliPaySelect)
    RelativeLayout aliPaySelect;
    @BindView(R.id.wxPaySelect)
    RelativeLayout wxPaySelect;
    @BindView(R.id.iic_zhifu)
    ImageView iic_zhifu;
    @BindView(R.id.iic_wx)
    ImageView iic_wx;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Stays null until a payment row is tapped; afterwards it holds "ali" or "wx", which the
     * recharge branch switches on.
     */
    private String payType;
    private PersionChongZhiPresenter persionChongZhiPresenter;

    //微信支付（页面有了 Context 之后在 onCreateViews 里创建）
    private IWXAPI msgApi;
    private PayReq req;

    private String money;
    private int MoneytoleNum;
    /**
     * Both totals start at 0 and stay there until a tier is chosen, which makes the recharge
     * button show a toast instead of paying.
     */
    private int YktoleNum;//充值烟客币总数
    private String yankeBei;

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //全屏布局，状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Created here on the UI thread, so the handler belongs to the main looper and payment
        // results are handled on the UI thread.
        mHandler = new AliPayHandler();
        mListBean = new ArrayList<>();
        chongZhiValueAdapter = new ChongZhiValueAdapter(mListBean);
        recyclerViewvalue.setNestedScrollingEnabled(false);
        // Tiers are shown three per row; nested scrolling is off so the grid scrolls together with
        // its parent.
        recyclerViewvalue.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewvalue.setAdapter(chongZhiValueAdapter);
        persionChongZhiPresenter = new PersionChongZhiPresenter(this, this);
        // Requests the tier list; it arrives later in personChongZhnum and fills mListBean.
        persionChongZhiPresenter.PersionChongZhiNum(AppConstant.getUserToken(this));
        initData();
        // Attaches the quantity watcher, so every edit re-runs calculate against the currently
        // selected tier.
        textChange();
    }

    public void initData() {
        chongZhiValueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped position to the adapter, then copies that tier's price and
                // currency amount, both strings, into shared state before the totals are
                // recomputed.
                chongZhiValueAdapter.getPostion(position);
                money = mListBean.get(position).getMoney();
                yankeBei = mListBean.get(position).getBi();
                calculate();
            }
        });
    }

    @OnClick({R.id.tv_chongzhi, R.id.aliPaySelect, R.id.wxPaySelect, R.id.iv_back})
    public void setOnClic(View view) {
        // One handler serves the two payment rows, the recharge button and the back button; the
        // two payment rows also swap the selected and unselected check icons.
        switch (view.getId()) {
            case R.id.aliPaySelect://支付宝
                payType = "ali";
                iic_zhifu.setImageResource(R.drawable.user_ico_choice_sel);
                iic_wx.setImageResource(R.drawable.user_ico_choice_nor);
                break;
            case R.id.wxPaySelect://wx
                payType = "wx";
                iic_wx.setImageResource(R.drawable.user_ico_choice_sel);
                iic_zhifu.setImageResource(R.drawable.user_ico_choice_nor);
                break;
            case R.id.tv_chongzhi://充值
                // Checks run in order: first a positive total, which needs a tier, then a chosen
                // payment type, then whether the payment app is installed.
                if (MoneytoleNum > 0) {
                    if (!TextUtils.isEmpty(payType)) {
                        switch (payType) {
                            case "ali"://支付宝
                                if (AppUtils.isQQClientAvailable(this)) {//如果手机安装了支付宝
                                    // Amounts go to the presenter as decimal strings; the Alipay
                                    // reply arrives in personChongZh.
                                    persionChongZhiPresenter.PersionChongZhi(AppConstant.getUserToken(this), AppConstant.getUserIds(this), "alipay", MoneytoleNum + "", YktoleNum +"");
                                } else {
                                    ToastUtil.showMessage("微信未安装,请先安装!");
                                }
                                break;

                            case "wx"://微信
                                if (AppUtils.isWeixinAvilible(this)) {//如果微信已经安装
                                    // The WeChat order reply arrives in WxpayResultBean, which
                                    // builds and sends the pay request.
                                    persionChongZhiPresenter.PersionChongZhiWX(AppConstant.getUserToken(this), AppConstant.getUserIds(this), "wxpay", MoneytoleNum+"", YktoleNum+"");
                                } else {
                                    ToastUtil.showMessage("微信未安装,请先安装!");
                                }
                                break;

                        }
                    } else {
                        ToastUtil.showMessage("请选择支付方式");
                    }
                } else {
                    ToastUtil.showMessage("请选择充值价格！");
                }
                break;

            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    //完成支付宝的支付
    @Override
    public void personChongZh(PersionChongZhiBean persionChongZhiBean) {
        // The server's order string goes straight to the Alipay SDK on a background thread.
        payV2(persionChongZhiBean.getRes(), this);
    }

    //完成微信支付
    @Override
    public void WxpayResultBean(WxpayResultBean wxpayResultBean) {
        genPayReq(wxpayResultBean.getMessage());

    }

    @Override
    public void personChongZhnum(StudentChongZhiBiLiBean studentChongZhiBiLiBean) {
        // Replaces the list contents instead of reassigning the field, because the adapter holds
        // this same list.
        mListBean.clear();
        mListBean.addAll(studentChongZhiBiLiBean.getData());
        chongZhiValueAdapter.notifyDataSetChanged();
    }


    private static final int SDK_PAY_FLAG = 1;
    private AliPayHandler mHandler;

    /**
     * An inner class, so it can read the activity's current totals and start the success screen.
     */
    class AliPayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that payV2 posts with SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    String result = payResult.getResult();
                    // Only "9000" (success toast and success screen) and "6001" (cancel toast) get
                    // UI; every other status is only logged below.
                    switch (resultStatus) {
                        case "9000":
                            ToastUtil.showMessage("支付成功");
                            Intent intent1 = new Intent(ActivityMyAccountChongZhi.this, ActivityAliPaySuccess.class);
                            // The totals are passed as strings, taken from the fields as they are
                            // when the result arrives.
                            intent1.putExtra("MoneytoleNum", MoneytoleNum + "");
                            intent1.putExtra("YktoleNum", YktoleNum + "");
                            startActivity(intent1);
                            break;
                        case "6001":
                            ToastUtil.showMessage("取消支付");
                            break;
                    }
                    Log.e("打印结果：", resultStatus + "--------" + result);
                    break;
                }

            }
        }
    }

    /**
     * Runs PayTask on a new thread and returns at once; the result map goes back to the UI thread
     * through mHandler.
     */
    public void payV2(final String orderInfo, final Activity activity) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // Blocks this worker thread until the Alipay flow ends and returns its result as a
                // map.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private void genPayReq(WxpayResultBean.MessageBean messageBean) {
        // A new request is built for each order; the app id from the server is registered with
        // msgApi before the request is sent.
        req = new PayReq();
        msgApi.registerApp(messageBean.getAppid());
        req.appId = messageBean.getAppid();//微信基本参数appid
        req.partnerId = "YOUR_WX_PARTNER_ID";
        // The prepay id comes from the bean's packageX field, while packageValue is a fixed
        // string.
        req.prepayId = messageBean.getPackageX();
        req.packageValue = "Sign=" + "WXPay";
        req.nonceStr = messageBean.getNoncestr();//随机字符串
        req.timeStamp = messageBean.getTimestamp() + "";//时间戳：long
        req.sign = messageBean.getPaySign();
        msgApi.sendReq(req);
    }


    /**
     * With no quantity, the tier values are used as they are and the quantity labels are hidden.
     * With a quantity, that quantity is truncated to an int and multiplied in: money "30",
     * yankeBei "300" and quantity "2.7" give 2*30 = 60 and 2*300 = 600, and 60 is shown.
     */
    public void calculate() {
        if (TextUtils.isEmpty(num_edit.getText().toString())) {
            tv_pvalue.setVisibility(View.GONE);
            tv_v.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(yankeBei)) {
                MoneytoleNum = Integer.parseInt(money);
                YktoleNum = Integer.parseInt(yankeBei);
            }
        } else {


            // Because of truncation, inputs such as "0.5" count as 0 and are rejected here.
            if ((int) Double.parseDouble(num_edit.getText().toString()) <= 0) {
                ToastUtil.showMessage("请输入大于0的数量");
                // Clearing the text fires the watcher again, which re-enters calculate with empty
                // input and resets the totals to the tier values.
                num_edit.setText("");
                return;
            } else if ((int) Double.parseDouble(num_edit.getText().toString()) <= 9999) {
                // If no tier is chosen yet, a typed quantity leaves the totals at their current
                // values.
                if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(yankeBei)) {
                    MoneytoleNum = (int) Double.parseDouble(num_edit.getText().toString()) * (int) Double.parseDouble(money);
                    YktoleNum = (int) Double.parseDouble(num_edit.getText().toString()) * (int) Double.parseDouble(yankeBei);
                    tv_pvalue.setText(MoneytoleNum + "");
                    tv_pvalue.setVisibility(View.VISIBLE);
                    tv_v.setVisibility(View.VISIBLE);
                }
            }

        }
    }


    public void textChange() {
        textChange change = new textChange();
        num_edit.addTextChangedListener(change);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_accountchongzhi;
    }


    /**
     * Only onTextChanged does any work; it recalculates on every change to the quantity field.
     */
    class textChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            calculate();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
