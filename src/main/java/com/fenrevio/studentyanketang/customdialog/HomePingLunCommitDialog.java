/*
 * A bottom-anchored comment dialog with a fixed hint from its layout. onCreate inflates and wires
 * the views, stretches the window to full width, and focuses the editor and opens the keyboard
 * when shown. Send trims the text, rejects empty input with a toast, and otherwise passes the
 * dialog and text to OnSendListener. The dialog does not dismiss itself, so the listener receives
 * the dialog to close it.
 */
package com.fenrevio.studentyanketang.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.EmojiEditText;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

public class HomePingLunCommitDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private OnSendListener onSendListener;
    private EmojiEditText mEdittext;
    private ImageView mIvSend;
    private TextView mTvCount;
    public void setOnSendListener(OnSendListener onSendListener){
        this.onSendListener=onSendListener;
    }
    public HomePingLunCommitDialog(Context context) {
        super(context, R.style.dialog_style);
        // requestWindowFeature has to run before content is set, and this constructor runs before
        // onCreate's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext=context;
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root= (ViewGroup) View.inflate(mContext, R.layout.question_comment_dialoglayout,null);
        initView(root);
        setContentView(root);
        setLayout();
        // The keyboard is requested on show, because showSoftInput needs the editor to be in a
        // visible, focused window.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mEdittext.setFocusableInTouchMode(true);
                mEdittext.requestFocus();
                InputMethodManager imm = (InputMethodManager) mEdittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                imm.showSoftInput(mEdittext, 1);
            }
        });
    }

    private void initView(View root) {
        mEdittext = (EmojiEditText) root.findViewById(R.id.et_comment);
        mIvSend = (ImageView) root.findViewById(R.id.iv_send);
        mTvCount = (TextView) root.findViewById(R.id.tv_count);
        mIvSend.setOnClickListener(this);
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter stops at 200. At 80 characters it reads "80/200"; at 200 or more it
                // reads "200/200" and a toast appears on each change.
                if (s.length() >= 200) {
                    ToastUtil.showMessage("已经超出了，最多200字哦！");
                    mTvCount.setText(200 +"/200");
                } else {
                    mTvCount.setText(s.length() + "/" + 200);
                }
            }
        });
    }

    private void setLayout() {
        Window dialogWindow = getWindow();
        // Zero decor padding and MATCH_PARENT width make the bottom-anchored window span the full
        // screen width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_send:
                // Trimming makes whitespace-only input count as empty, so it gets the toast.
                String commentText=mEdittext.getText().toString().trim();
                    if (TextUtils.isEmpty(commentText)) {
                    Toast.makeText(mContext,"请输入要说的话~",Toast.LENGTH_SHORT).show();
                    return;
                }else if(onSendListener!=null){
                    onSendListener.sendComment(this,commentText);
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }
    public interface OnSendListener{
        void sendComment(HomePingLunCommitDialog dialog, String commentText);

    }
}
