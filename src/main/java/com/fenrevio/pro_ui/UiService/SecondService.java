/*
 * A service that can be both started and bound. Each bind returns a new CommunicateBinder, an
 * inner class, through which a client in the same process reaches the private innerMethod. A start
 * only logs and returns Service's default result.
 */
package com.fenrevio.pro_ui.UiService;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

/**
 * 既可以绑定也可以启动的服务，绑定时交出 CommunicateBinder，活动通过它调用服务内部的方法
 */
public class SecondService extends Service {

  private static final String TAG = "SecondService";

  @Override
  public IBinder onBind(Intent intent) {
    return new CommunicateBinder();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.d(TAG, "onStartCommand");
    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * 服务内部的方法
   */
  private void innerMethod() {
    Log.d(TAG, "innerMethod");
  }

  public class CommunicateBinder extends Binder implements IServiceControl {

    public void callInnerMethod() {
      innerMethod();
    }

    @Override
    public void callServiceInnerMethod() {
      innerMethod();
    }
  }
}
