/*
 * Adds startService and stopService buttons to the IServiceControl bind flow for SecondService.
 * The service can then be started, bound, or both at the same time. Binding, unbinding and calling
 * the service work as in BindServiceActivity1, with mBound guarding unbindService.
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
import com.fenrevio.pro_ui.UiService.IServiceControl;
import com.fenrevio.pro_ui.UiService.SecondService;

public class BindServiceActivity2 extends Activity {


  private IServiceControl mCommunicateBinder;
  private boolean mBound;
  private ServiceConnection mServiceConnection= new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      if (iBinder instanceof IServiceControl) {
        mCommunicateBinder=(IServiceControl) iBinder;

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
    if (mBound) {
      unbindService(mServiceConnection);
      mBound = false;
    }
    super.onDestroy();
  }


  public void bindServiceClick(View view){
    // BIND_AUTO_CREATE creates the service if it is not yet running; mBound is set before the
    // connection callback arrives.
    bindService(new Intent(this, SecondService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    mBound = true;
  }

  public void startServiceClick(View view){
    // A started service keeps running after all clients unbind, until stopService is called.
    startService(new Intent(this, SecondService.class));
  }
  public void stopServiceClick(View view){
    // While a client is still bound, stopService does not destroy the service; it is destroyed
    // once the last binding is also released.
    stopService(new Intent(this, SecondService.class));
  }
  public void unBindServiceClick(View view){
    // Unbinding a service that was also started leaves it running until stopServiceClick.
    if (mServiceConnection!=null && mBound) {
      unbindService(mServiceConnection);
      mBound = false;
    }
  }


  public void callServiceMethod(View view){
    // Stays null until the connection callback delivers an IServiceControl binder.
    if (mCommunicateBinder!=null){
      mCommunicateBinder.callServiceInnerMethod();
    }
  }
}
