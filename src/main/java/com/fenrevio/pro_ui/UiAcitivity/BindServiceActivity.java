/*
 * Binds to SecondService on a button click and keeps its CommunicateBinder once connected. Another
 * click then calls callInnerMethod through that binder. mBound records that bindService was
 * requested, so unbinding happens once, from the unbind button or from onDestroy.
 */
package com.fenrevio.pro_ui.UiAcitivity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import com.fenrevio.pro_ui.R;
import com.fenrevio.pro_ui.UiService.SecondService;

public class BindServiceActivity extends Activity {


  private SecondService.CommunicateBinder mCommunicateBinder;
  private boolean mBound;
  private ServiceConnection mServiceConnection= new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      // Only a CommunicateBinder is kept; with any other binder mCommunicateBinder stays null and
      // callServiceMethod does nothing.
      if (iBinder instanceof SecondService.CommunicateBinder) {
        mCommunicateBinder=(SecondService.CommunicateBinder) iBinder;

      }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bind_service);
  }

  @Override
  protected void onDestroy() {
    // unbindService on a connection that is not bound throws IllegalArgumentException, hence the
    // mBound guard.
    if (mBound) {
      unbindService(mServiceConnection);
      mBound = false;
    }
    super.onDestroy();
  }

  /**
   * 绑定的时候 BIND_AUTO_CREATE表示这个时候才会创建service
   * @param view
   */
  public void bindServiceClick(View view){
    bindService(new Intent(this, SecondService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    // mBound is set as soon as binding is requested, before onServiceConnected runs, so an unbind
    // before connection still releases it.
    mBound = true;
  }
  public void unBindServiceClick(View view){
    if (mBound) {
      unbindService(mServiceConnection);
      mBound = false;
    }
  }


  public void callServiceMethod(View view){
    if (mCommunicateBinder!=null){
      mCommunicateBinder.callInnerMethod();
    }
  }
}
