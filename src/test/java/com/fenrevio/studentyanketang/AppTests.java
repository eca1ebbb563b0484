package com.fenrevio.studentyanketang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrevio.stubserver.StubServer;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBase.ServerConfig;
import com.fenrevio.studentyanketang.UiBean.LoginTokenBean;
import com.fenrevio.studentyanketang.UiUtils.AcacheUtils;
import com.fenrevio.studentyanketang.UiUtils.XXTEA;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the app's tests: a fresh stand-in server for each test, with the app's setting pointed
 * at it; signing a seeded user in through the app's own login call; letting the paused main looper run
 * until the io thread's results have arrived.
 */
public final class AppTests {

  private AppTests() {
  }

  /** Starts a fresh stand-in server (seed state) on a free loopback port and points the app at it. */
  public static String startServer() throws Exception {
    StubServer.stop();
    String base = StubServer.start();
    System.setProperty(ServerConfig.PROPERTY, base);
    return base;
  }

  /** Signs a seeded user in with the login screen's call and stores the user as the login screen does. */
  public static LoginTokenBean signIn(String mobile, String password) {
    LoginTokenBean bean = RetrofitBuild.retrofit().LoginTokenBean(mobile,
        XXTEA.encryptToBase64String(password, "XXTEA_KEY_PLACEHOLDER"), "", "", "", "").blockingFirst();
    AcacheUtils.saveUserInFo(RuntimeEnvironment.getApplication(), bean.getData().getUser().getId(),
        bean.getData().getToken(), bean.getData().getUser().getVerifiedMobile());
    return bean;
  }

  /**
   * Runs the main looper (and lets io threads work) until the condition holds or 15 s have passed (a loaded
   * machine or a cold JVM answers its first requests slowly; a condition met early returns at once).
   */
  public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
    long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
    do {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (condition.getAsBoolean()) return true;
      Thread.sleep(50);
    } while (System.nanoTime() < end);
    return false;
  }

  /** Runs the main looper for a short while: enough for a local reply to arrive. */
  public static void settle() throws InterruptedException {
    for (int i = 0; i < 10; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(30);
    }
  }

  /**
   * Touches a view as a finger does: scrolls it into view, then dispatches a down and an up to its window at
   * the centre of its place on screen, and idles (ButterKnife's debounced listeners need that).
   */
  public static void click(View view) {
    touchAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
  }

  /** As click, but the finger lands at (x, y) inside the view (from its top left corner), e.g. on one cell of a grid it draws. */
  public static void touchAt(View view, float x, float y) {
    view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
    shadowOf(Looper.getMainLooper()).idle();
    if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
      throw new AssertionError("no area on screen to touch: " + view);
    }
    if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() == null && view.getBackground() == null) {
      throw new AssertionError("an image control that shows nothing: " + view);
    }
    if (x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) throw new AssertionError("not inside the view: " + view);
    int[] at = new int[2];
    view.getLocationInWindow(at);
    x += at[0];
    y += at[1];
    View window = view.getRootView();
    if (x >= window.getWidth() || y >= window.getHeight()) throw new AssertionError("outside the window: " + view);
    long now = android.os.SystemClock.uptimeMillis();
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
    drawFrames(window);
  }

  /** A finger dragging up on a refresh layout (pull-up: load more). */
  public static void pullUp(View layout) {
    long t = android.os.SystemClock.uptimeMillis();
    float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
    layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 5; i++) {
      layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y - i * 100, 0));
    }
    layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y - 500, 0));
  }

  /** Draws the window frame by frame for a moment, as a screen does (Robolectric draws none), so slides and scrolls end. */
  static void drawFrames(View window) {
    android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
        window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
    for (int i = 0; i < 20; i++) {
      window.draw(canvas);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
  }

  /** Starts an activity with an intent, as the app's screens are started. */
  public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /** The screen the activity started last (its class name), or null. */
  public static String nextScreen(Activity activity) {
    Intent next = shadowOf(activity).getNextStartedActivity();
    return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
  }

  /** Waits (running the looper) until the activity starts another screen; that screen's intent, or null. */
  public static Intent awaitNext(Activity activity) throws InterruptedException {
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Starts the screen an intent names (as the system would for startActivity). */
  public static Activity open(Intent intent) throws ClassNotFoundException {
    return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
  }

  /** Types text into the EditText with this id. */
  public static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /**
   * Answers the image-code dialog (YanZhengTanKuang) that the screen opened after its code request:
   * types the code the server drew and confirms; returns once the dialog has closed. The SMS code the
   * server then "sends" is StubServer.lastCode(mobile).
   */
  public static void passCaptcha(Activity screen) throws Exception {
    Intent intent = awaitNext(screen);
    Activity dialog = open(intent);
    type(dialog, R.id.edit_input, StubServer.lastCode(intent.getStringExtra("verifiedtoken")));
    click(dialog.findViewById(R.id.btn_sure));
    idleUntil(dialog::isFinishing);
  }

  /** Scrolls a list (linear or grid) so that the row at this position is laid out at the top. */
  public static void scrollTo(android.support.v7.widget.RecyclerView list, int position) throws InterruptedException {
    ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    settle();
  }

  /** The first visible TextView under root that shows exactly this text, or null. */
  public static TextView findText(View root, String text) {
    if (root.getVisibility() != View.VISIBLE) return null;
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Touches the text that shows this, as a finger on it would. */
  public static void clickText(View root, String text) {
    View v = findText(root, text);
    if (v == null) throw new AssertionError("no view shows \"" + text + "\"");
    click(v);
  }

  /** Everything the visible TextViews under root show, joined by " | " (for contains-checks). */
  public static String shown(View root) {
    StringBuilder out = new StringBuilder();
    shown(root, out);
    return out.toString();
  }

  private static void shown(View v, StringBuilder out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(" | ");
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
    }
  }

  /** The row view at this adapter position, scrolled into view (as a finger would scroll to it). */
  public static View row(android.support.v7.widget.RecyclerView list, int position) throws InterruptedException {
    list.scrollToPosition(position);
    settle();
    android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
    return holder.itemView;
  }

  /**
   * Reads the server's state under the lock its request and socket handlers hold while they change it
   * (its threads keep working while a test reads). Return values or copies, not live parts of the state.
   */
  public static <T> T server(java.util.function.Function<com.fenrevio.stubserver.Store, T> read) {
    com.fenrevio.stubserver.Store store = StubServer.current().store();
    synchronized (store) {
      return read.apply(store);
    }
  }

  /** A copy of the server's record with this id in one of its tables (seed.json names them), or null. */
  public static com.google.gson.JsonObject record(String table, String id) {
    return server(store -> {
      for (com.google.gson.JsonObject o : store.all(table)) {
        if (o.has("id") && id.equals(o.get("id").getAsString())) return o.deepCopy();
      }
      return null;
    });
  }

  /** A copy of one of the server's tables, in stored order. */
  public static java.util.List<com.google.gson.JsonObject> records(String table) {
    return server(store -> {
      java.util.List<com.google.gson.JsonObject> copy = new java.util.ArrayList<>();
      for (com.google.gson.JsonObject o : store.all(table)) copy.add(o.deepCopy());
      return copy;
    });
  }

  /** A copy of the server's user with this id. */
  public static com.google.gson.JsonObject user(String id) {
    return server(store -> store.user(id).deepCopy());
  }

  /** A small file in the app's cache folder, as a picker or camera would hand back. */
  public static java.io.File cacheFile(String name) throws java.io.IOException {
    java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    java.nio.file.Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
    return file;
  }

  /** Answers the picker the screen opened (startActivityForResult) with this local file. */
  public static void answerPicker(Activity screen, java.io.File file) {
    org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
    if (asked == null) throw new AssertionError("no picker was opened");
    shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
  }

  /** Row `position` as the list's adapter creates and binds it, for lists the small test window leaves no room to lay out. */
  public static View boundRow(android.support.v7.widget.RecyclerView list, int position) {
    android.support.v7.widget.RecyclerView.ViewHolder holder =
        list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
    list.getAdapter().bindViewHolder(holder, position);
    return holder.itemView;
  }
}
