/*
 * Robolectric tests of the pro_ui demo screens: a text click that shows a toast, two activities
 * that bind SecondService and call it, and one that starts and stops it. callReachesService
 * registers the real service's binder for the bind intent, presses bind and then call, and reports
 * whether SecondService logged "innerMethod". Every press goes through AppTests.click, which
 * dispatches real touch events.
 */
package com.fenrevio.pro_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.fenrevio.pro_ui.UiAcitivity.BindServiceActivity;
import com.fenrevio.pro_ui.UiAcitivity.BindServiceActivity1;
import com.fenrevio.pro_ui.UiAcitivity.BindServiceActivity2;
import com.fenrevio.pro_ui.UiService.SecondService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProUiTest {

  @Test
  public void clickOnTextShowsToast() {
    EActivity activity = Robolectric.setupActivity(EActivity.class);
    com.fenrevio.studentyanketang.AppTests.click(activity.findViewById(R.id.tvvv));
    // The toast may be posted to the main looper, so the looper is drained before the text is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("2", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void boundServiceMethodIsReached() {
    assertTrue(callReachesService(Robolectric.setupActivity(BindServiceActivity.class)));
  }

  @Test
  public void boundServiceIsReachedThroughItsInterfaceAndUnbound() {
    BindServiceActivity1 activity = Robolectric.setupActivity(BindServiceActivity1.class);
    assertTrue(callReachesService(activity));
    com.fenrevio.studentyanketang.AppTests.click(activity.findViewById(R.id.unbind_service));
    // After the unbind button, the shadow application records exactly one unbound connection.
    assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
  }

  /** Binds SecondService from the activity's bind button, then presses its call button. */
  private static boolean callReachesService(android.app.Activity activity) {
    SecondService service = Robolectric.setupService(SecondService.class);
    // The binder the service returns from onBind; registering it for this intent lets the
    // activity's bindService receive it.
    IBinder binder = service.onBind(null);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondService.class);
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName(RuntimeEnvironment.getApplication(), SecondService.class), binder);

    com.fenrevio.studentyanketang.AppTests.click(activity.findViewById(R.id.bind_service));
    // Lets onServiceConnected run before the call button needs the bound interface.
    shadowOf(Looper.getMainLooper()).idle();
    // Clears earlier log lines so only those from the call are checked.
    ShadowLog.clear();
    com.fenrevio.studentyanketang.AppTests.click(activity.findViewById(R.id.call_service_method));

    boolean reached = false;
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SecondService")) {
      // Any log line under the SecondService tag whose message is exactly "innerMethod" counts as
      // reached.
      reached |= item.msg.equals("innerMethod");
    }
    return reached;
  }

  @Test
  public void serviceIsStartedAndStopped() {
    BindServiceActivity2 activity = Robolectric.setupActivity(BindServiceActivity2.class);
    com.fenrevio.studentyanketang.AppTests.click(activity.findViewById(R.id.start_service));
    assertEquals(SecondService.class.getName(),
        shadowOf(activity).getNextStartedService().getComponent().getClassName());
    com.fenrevio.studentyanketang.AppTests.click(activity.findViewById(R.id.stop_service));
    assertEquals(SecondService.class.getName(),
        shadowOf(activity).getNextStoppedService().getComponent().getClassName());
  }
}
