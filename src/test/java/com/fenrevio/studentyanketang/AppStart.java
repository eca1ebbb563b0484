package com.fenrevio.studentyanketang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start, as its host does it: Robolectric starts the launcher activity that the manifest names,
 * with the manifest's Application class, against the running backend (the stand-in, see README), follows
 * the screens it opens and prints what each shows. Not a test (surefire does not pick it up by its name):
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * With -Dstart.user=... -Dstart.password=... it signs in on the login screen as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

  @Test
  public void start() throws Exception {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
    for (int screen = 0; screen < 3 && intent != null; screen++) {
      String name = screen == 0 ? launcher.activityInfo.name : intent.getComponent().getClassName();
      Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
          .setup().get();
      for (int i = 0; i < 30; i++) { // 3 s: the splash waits 1 s, screens load from the server
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
      }
      System.out.println("== Screen: " + name);
      print(activity.getWindow().getDecorView(), "  ");
      String user = System.getProperty("start.user");
      if (user != null && activity.findViewById(R.id.et_username) != null) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(user);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(System.getProperty("start.password", ""));
        AppTests.click(activity.findViewById(R.id.btn_login));
        System.out.println("   (signed in as " + user + ")");
        for (int i = 0; i < 30 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
          Thread.sleep(100);
        }
      }
      intent = shadowOf(activity).getNextStartedActivity();
    }
  }

  private static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      String shown = text.getText().toString();
      if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) shown = "[" + text.getHint() + "]";
      if (!shown.isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
    }
  }
}
