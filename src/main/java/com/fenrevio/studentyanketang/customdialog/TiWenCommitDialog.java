/*
 * Reuses the comment dialog for asking a question, changing only the input hint and the listener
 * type.
 */
package com.fenrevio.studentyanketang.customdialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;

/**
 * 提问/回复输入框：与评论框 HomePingLunCommitDialog 相同（底部弹出、200 字计数、空内容提示），
 * 发送时把本对话框和去掉首尾空白的内容交给 OnSendListener，由它决定是否关闭。
 */
public class TiWenCommitDialog extends HomePingLunCommitDialog {

    public interface OnSendListener {
        void sendComment(TiWenCommitDialog dialog, String comment);
    }

    public TiWenCommitDialog(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The hint is set after super.onCreate so that the input view is looked up once the
        // parent's setup has run.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.et_comment)).setHint("说说你的问题~");
    }

    /**
     * Wraps the caller's listener in the parent's listener type and passes this dialog as a
     * TiWenCommitDialog. The listener must not be null, because it is called without a check when
     * a comment is sent.
     */
    public void setOnSendListener(final OnSendListener onSendListener) {
        super.setOnSendListener(new HomePingLunCommitDialog.OnSendListener() {
            @Override
            public void sendComment(HomePingLunCommitDialog dialog, String commentText) {
                onSendListener.sendComment(TiWenCommitDialog.this, commentText);
            }
        });
    }
}
