/*
 * Counts down from a given number of seconds on a java.util.Timer thread and reports each tick
 * through a Handler to an OnTimeChangeListener, passing the TextView and the remaining time as
 * "HH:mm:ss". Construct, set the listener, then call startTimer. resetTimer stops the countdown
 * and restores the start value, after which startTimer runs it again.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时，并更改显示的view中的内容
 */
public class TimeUtils {

    /**
     * Remaining seconds; the constructor always replaces the 5400.
     */
    private int timeCount = 5400;

    private Timer timer;
    private TimerTask task;
    private OnTimeChangeListener onTimeChangeListener;
    private final TextView textView;
    private final int count;

    public interface OnTimeChangeListener {

        void OnTimeChangeListener(TextView textView, String timeStr, int what);

        void OnTimeFinishListener(TextView textView, String timeStr, int what);
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so build this on a
     * Looper thread such as the main thread; listener calls then run there and may update the
     * TextView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The listener must be set before the first tick, or this throws
                    // NullPointerException; timeCount is read when the message is handled, not
                    // when it was sent.
                    onTimeChangeListener.OnTimeChangeListener(textView, String.valueOf(getTime(timeCount)), timeCount);
                    break;
                case 2:
                    onTimeChangeListener.OnTimeFinishListener(textView, "00:00:00", timeCount);
                    break;
            }
        }
    };

    /**
     * @param count    倒计时秒数
     * @param textView 显示剩余时间的view
     */
    public TimeUtils(int count, TextView textView) {
        this.timeCount = count;
        this.count = count;
        this.textView = textView;
        textView.setText(getTime(count));
        // Only prepares a timer; nothing runs until startTimer.
        initTimer();
    }


    private void initTimer() {
        // Cancels any earlier Timer so repeated calls never leave two timers counting.
        destoryTimer();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // Decrements before checking: a count of 3 reports 2 and 1, then finishes on the
                // third tick; a count of 0 or less finishes on the first tick.
                timeCount--;
                if (timeCount > 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    // Cancelling the Timer from inside its own task stops any further runs.
                    destoryTimer();
                }
            }
        };
    }

    public void startTimer() {
        initTimer();
        timer.schedule(task, 1000, 1000);
    }

    public void destoryTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void resetTimer() {
        timeCount = count;
        if (textView != null) {
            textView.setText(getTime(count));
        }
        // Stays stopped until startTimer is called again.
        destoryTimer();
    }

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    /**
     * Hours are not capped, so 360000 seconds gives "100:00:00".
     */
    public static String getTime(int Second) {
        String sExect = "";
        int h = 0;
        int d = 0;
        int s = 0;
        if (Second < 10) {
            sExect = "00:00:0" + Second;
        } else if (Second >= 10 && Second < 60) {
            sExect = "00:00:" + Second;
        } else if (Second >= 60 && Second < 3600) {
            d = Second / 60;
            s = Second - d * 60;
            if (d < 10) {
                if (s < 10) {
                    sExect = "00:0" + d + ":0" + s;
                } else {
                    sExect = "00:0" + d + ":" + s;
                }
            } else {
                if (s < 10) {
                    sExect = "00:" + d + ":0" + s;
                } else {
                    sExect = "00:" + d + ":" + s;
                }
            }
        } else {
            h = Second / 3600;
            d = (Second - h * 3600) / 60;
            // e.g. 3725: h = 1, d = 125 / 60 = 2, s = 3725 - 3600 - 120 = 5, giving "01:02:05".
            s = Second - h * 3600 - d * 60;

            if (h < 10) {
                if (d < 10) {
                    if (s < 10) {
                        sExect = "0" + h + ":0" + d + ":0" + s;
                    } else {
                        sExect = "0" + h + ":0" + d + ":" + s;
                    }
                } else {
                    if (s < 10) {
                        sExect = "0" + h + ":" + d + ":0" + s;
                    } else {
                        sExect = "0" + h + ":" + d + ":" + s;
                    }
                }
            } else {
                if (d < 10) {
                    if (s < 10) {
                        sExect = h + ":0" + d + ":0" + s;
                    } else {
                        sExect = h + ":0" + d + ":" + s;
                    }
                } else {
                    if (s < 10) {
                        sExect = h + ":" + d + ":0" + s;
                    } else {
                        sExect = h + ":" + d + ":" + s;
                    }
                }
            }
        }
        return sExect;
    }
}
