/*
 * Shows the outcome of a WeChat payment and sends the user back to the accounts screen. The SDK's
 * handleIntent turns each launching or new intent into a call to onResp, which sets the status
 * text from the response code. Both the confirm button and back post the event tagged "payok" on
 * the default EventBus, whatever the code was, then open ActivityMyAccounts and finish.
 */
package com.fenrevio.studentyanketang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityMyAccounts;
import com.fenrevio.studentyanketang.evenbus.PublicDataEvenBus;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;
	private TextView tv;
	private View sure_btn;
	private PublicDataEvenBus bus;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.entry);
		tv= (TextView) findViewById(R.id.success);
		sure_btn= findViewById(R.id.sure_btn);
		bus=new PublicDataEvenBus();
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// handleIntent may call onResp right away, so tv must already be bound.
		api.handleIntent(getIntent(), this);
		sure_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bus.setTypeStr("payok");
				EventBus.getDefault().post(bus);
				Intent intent=new Intent(WXPayEntryActivity.this,ActivityMyAccounts.class);
				startActivity(intent);
				finish();
			}
		});
    }

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Storing the newer intent keeps getIntent() in step when this activity is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Codes other than 0, -1 and -2 leave the text as laid out.
		switch (resp.errCode) {
			case 0:
				tv.setText("支付成功");
				break;
			case -1:
				tv.setText("支付失败");
				break;
			case -2:
				tv.setText("取消支付");
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() already finishes the activity; the event post and navigation below
		// still run.
		super.onBackPressed();
		bus.setTypeStr("payok");
		EventBus.getDefault().post(bus);
		Intent intent=new Intent(WXPayEntryActivity.this,ActivityMyAccounts.class);
		startActivity(intent);
		finish();
	}
}
