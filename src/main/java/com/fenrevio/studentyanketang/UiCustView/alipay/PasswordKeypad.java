/*
 * Shows a bottom sheet dialog that collects a numeric password of passwordCount digits, with every
 * view built in code. Digit and delete keys edit mPassword. The cells show one dot for each
 * entered digit. When the last digit is entered the keypad locks and hands the password to the
 * callback. The caller must then call setPasswordState: success reports onPasswordCorrectly,
 * failure clears the input and shows a red tip. The close button, back key and taps outside report
 * onCancel.
 */
package com.fenrevio.studentyanketang.UiCustView.alipay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 仿支付宝的支付密码键盘（从底部弹出）：上方是 N 个密码格（默认 6 位），下方是数字键盘。
 * 输满位数后回调 onInputCompleted 并进入“验证中”；调用方校验后调用 setPasswordState：
 * 正确时回调 onPasswordCorrectly，错误时显示错误信息并清空输入。
 * 界面全部在代码中生成，不依赖布局文件。
 */
public class PasswordKeypad extends DialogFragment {

    /**
     * Only positive values are accepted. The count is read when the view is created, so it must be
     * set before the dialog is shown.
     */
    private int passwordCount = 6;
    private Callback mCallback;
    /**
     * Holds the digits as text. Its length is never more than passwordCount.
     */
    private final StringBuilder mPassword = new StringBuilder();
    /** 已提交、等待调用方校验 */
    private boolean mVerifying;

    /**
     * Exist only between onCreateView and onDestroyView. Methods that touch them check for null
     * first.
     */
    private TextView[] mCells;
    private TextView mTipView;

    public void setPasswordCount(int passwordCount) {
        if (passwordCount > 0) {
            this.passwordCount = passwordCount;
        }
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /** 密码校验通过 */
    public void setPasswordState(boolean correct) {
        // On success a null message is passed. On failure the default text is passed, and the
        // two-argument overload falls back to the same text when msg is null.
        setPasswordState(correct, correct ? null : "支付密码错误，请重新输入");
    }

    /**
     * @param correct 密码是否正确
     * @param msg     错误时显示的提示
     */
    public void setPasswordState(boolean correct, String msg) {
        // Clears the lock. After success mPassword stays full, so inputDigit still ignores keys.
        mVerifying = false;
        if (correct) {
            showTip("验证成功", Color.rgb(47, 223, 189));
            if (mCallback != null) {
                mCallback.onPasswordCorrectly();
            }
        } else {
            // Failure empties the buffer and the cells so the user can type the whole password
            // again.
            mPassword.setLength(0);
            refreshCells();
            showTip(msg == null ? "支付密码错误，请重新输入" : msg, Color.rgb(240, 80, 80));
        }
    }

    /** 按下数字键 */
    void inputDigit(int digit) {
        // Keys do nothing while waiting for the caller's answer or when the buffer is already
        // full.
        if (mVerifying || mPassword.length() >= passwordCount) {
            return;
        }
        // append(int) adds the decimal text, which is one character for the digits 0 to 9.
        mPassword.append(digit);
        refreshCells();
        // Example with the default count of 6: the sixth digit locks input, shows the waiting tip
        // and passes the six-character string to onInputCompleted.
        if (mPassword.length() == passwordCount) {
            mVerifying = true;
            showTip("验证中…", Color.GRAY);
            if (mCallback != null) {
                mCallback.onInputCompleted(mPassword.toString());
            }
        } else {
            // Clears any earlier error tip as soon as the user types again.
            showTip("", Color.GRAY);
        }
    }

    /** 按下删除键 */
    void deleteDigit() {
        // Delete is ignored while waiting or when nothing has been entered.
        if (mVerifying || mPassword.length() == 0) {
            return;
        }
        mPassword.deleteCharAt(mPassword.length() - 1);
        refreshCells();
    }

    private void refreshCells() {
        // Does nothing before the view exists or after it is destroyed.
        if (mCells == null) {
            return;
        }
        for (int i = 0; i < mCells.length; i++) {
            // Filled cells show a dot and never the digit itself.
            mCells[i].setText(i < mPassword.length() ? "●" : "");
        }
    }

    private void showTip(String text, int color) {
        if (mTipView != null) {
            mTipView.setText(text);
            mTipView.setTextColor(color);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must come before the dialog gets its content, or the title request has no effect.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // A transparent, bottom-aligned window at full width makes the white content look like
            // a sheet rising from the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Each new view starts empty and unlocked, so reopening the keypad never shows an old
        // entry.
        mPassword.setLength(0);
        mVerifying = false;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 标题栏：关闭 + 标题
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text(context, "×", 22, Color.DKGRAY);
        close.setPadding(dp(16), dp(8), dp(16), dp(8));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not go through onCancel(DialogInterface), so the callback is called
                // here directly and only once.
                dismiss();
                if (mCallback != null) {
                    mCallback.onCancel();
                }
            }
        });
        TextView title = text(context, "请输入支付密码", 17, Color.rgb(51, 51, 51));
        title.setGravity(Gravity.CENTER);
        titleBar.addView(close);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        View spacer = new View(context);
        // A fixed-width spacer on the right offsets the close button on the left, so the title
        // sits nearer the centre.
        titleBar.addView(spacer, new LinearLayout.LayoutParams(dp(48), 1));
        root.addView(titleBar);

        // 密码格
        LinearLayout cells = new LinearLayout(context);
        cells.setGravity(Gravity.CENTER);
        cells.setPadding(dp(16), dp(16), dp(16), dp(8));
        // One cell for each digit, sized from passwordCount at the moment the view is created.
        mCells = new TextView[passwordCount];
        for (int i = 0; i < passwordCount; i++) {
            TextView cell = text(context, "", 18, Color.BLACK);
            cell.setGravity(Gravity.CENTER);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, Color.rgb(204, 204, 204));
            cell.setBackground(border);
            cells.addView(cell, new LinearLayout.LayoutParams(dp(44), dp(44)));
            mCells[i] = cell;
        }
        root.addView(cells);

        // 提示 + 忘记密码
        mTipView = text(context, "", 13, Color.GRAY);
        mTipView.setGravity(Gravity.CENTER);
        root.addView(mTipView);
        TextView forget = text(context, "忘记密码？", 13, Color.rgb(47, 150, 223));
        forget.setGravity(Gravity.END);
        forget.setPadding(dp(16), dp(4), dp(16), dp(12));
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onForgetPassword();
                }
            }
        });
        root.addView(forget);

        // 数字键盘：1-9，空，0，删除
        GridLayout keyboard = new GridLayout(context);
        keyboard.setColumnCount(3);
        keyboard.setBackgroundColor(Color.rgb(238, 238, 238));
        // Single-character keys are digits. The empty key gets no listener. The longer label is
        // the delete key.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        // Example: a screen 1080px wide gives a key width of 360. Subtracting 2 makes room for the
        // 1px margin on each side, so three keys fill the row.
        int keyWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
        for (final String key : keys) {
            TextView keyView = text(context, key, 20, Color.BLACK);
            keyView.setGravity(Gravity.CENTER);
            keyView.setBackgroundColor(key.length() == 1 ? Color.WHITE : Color.rgb(238, 238, 238));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = keyWidth - 2;
            lp.height = dp(52);
            lp.setMargins(1, 1, 1, 1);
            if (key.length() == 1) {
                keyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Converts the character to its number, for example '7' - '0' = 7.
                        inputDigit(key.charAt(0) - '0');
                    }
                });
            } else if (key.length() > 1) {
                keyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDigit();
                    }
                });
            }
            keyboard.addView(keyView, lp);
        }
        root.addView(keyboard);
        // Runs after mCells exists, so the cells match the current buffer.
        refreshCells();
        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // 返回键或点外部关闭
        if (mCallback != null) {
            mCallback.onCancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the views lets later calls such as setPasswordState skip the UI instead of
        // writing to detached views.
        mCells = null;
        mTipView = null;
    }

    private TextView text(Context context, String s, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel. Example: 52dp at density 2.625 is 136.5, and adding 0.5
        // then truncating gives 137.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
