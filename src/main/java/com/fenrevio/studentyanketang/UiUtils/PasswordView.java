/*
 * A View that acts as a text editor for a fixed six-digit code. Digits come from the soft
 * keyboard's InputConnection or from hardware keys, and they are kept in one StringBuilder. append
 * and delete are the only paths that change it, and both call changed, which redraws the view and
 * notifies the listener. A touch takes focus and forces the numeric keyboard open. The done action
 * and the Enter key both end in doneKey.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * 6 位数字验证码输入框（课堂签到码）：点击弹出数字键盘，逐格显示输入的数字。
 * 每次改动回调 passwordChange，输满回调 passwordComplete，按完成键或调用 doneKey 时回调 keyEnterPress。
 */
public class PasswordView extends View {

    public interface PasswordListener {
        /**
         * 输入内容改变
         */
        void passwordChange(String password);

        /**
         * 输满位数
         */
        void passwordComplete();

        /**
         * 按下完成键
         *
         * @param isComplete 是否已输满位数
         */
        void keyEnterPress(String password, boolean isComplete);
    }

    private static final int PASSWORD_LENGTH = 6;

    /**
     * Holds at most six characters, each '0'-'9', because append rejects anything else.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordListener passwordListener;
    /**
     * Read in onDraw: when true, each entered digit is drawn as a filled dot.
     */
    private boolean cipherEnable;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
        borderPaint.setColor(Color.parseColor("#cccccc"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        // Both focus flags are needed so that requestFocus on touch succeeds; showSoftInput only
        // works for the focused view.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /**
     * 是否以圆点代替数字显示
     */
    void setCipher(boolean cipherEnable) {
        // Package-private; PayPassWordView exposes it as setCipherEnable. invalidate redraws the
        // existing digits in the new style.
        this.cipherEnable = cipherEnable;
        invalidate();
    }

    /**
     * 结束输入：收起键盘，并把当前内容通过 keyEnterPress 交出去
     */
    public void doneKey() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (passwordListener != null) {
            // isComplete is true only at exactly six digits, so a partial code is still handed
            // over, for example "123" with false.
            passwordListener.keyEnterPress(password.toString(), password.length() == PASSWORD_LENGTH);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as doneKey
                // does. Returning true claims the whole gesture.
                imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
            }
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Reporting this view as a text editor is what makes the input method call
        // onCreateInputConnection.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The number input type asks for a digit keyboard, and IME_ACTION_DONE makes the action
        // key arrive in performEditorAction.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) {
                    // Each committed character is checked on its own, so pasting "12a34" keeps 1,
                    // 2, 3 and 4, and digits beyond six are dropped.
                    append(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes one digit per call, whatever lengths are requested.
                delete();
                return true;
            }

            @Override
            public boolean performEditorAction(int actionCode) {
                doneKey();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digit key codes are consecutive, so KEYCODE_7 minus KEYCODE_0 is 7, which gives '7'.
            append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            doneKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void append(char c) {
        // passwordChange fires first, then passwordComplete fires each time a sixth digit is
        // added, including again after a delete and a retype.
        if (c < '0' || c > '9' || password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(c);
        changed();
        if (password.length() == PASSWORD_LENGTH && passwordListener != null) {
            passwordListener.passwordComplete();
        }
    }

    private void delete() {
        // Deleting when empty does nothing and sends no passwordChange.
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        changed();
    }

    private void changed() {
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(password.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is split into six equal cells, for example 100 px each in a 600 px view. Each
        // border is inset by half the stroke width so the whole line stays inside the view.
        float cell = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        float inset = borderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float left = i * cell;
            canvas.drawRect(left + inset, inset, left + cell - inset, height - inset, borderPaint);
            if (i < password.length()) {
                float cx = left + cell / 2;
                if (cipherEnable) {
                    canvas.drawCircle(cx, height / 2, dp(5), textPaint);
                } else {
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    // Shifting the baseline by half of ascent plus descent centers the digit
                    // vertically on height / 2.
                    canvas.drawText(String.valueOf(password.charAt(i)), cx, height / 2 - (fm.ascent + fm.descent) / 2, textPaint);
                }
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
