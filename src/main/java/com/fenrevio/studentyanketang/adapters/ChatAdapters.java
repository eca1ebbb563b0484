/*
 * Binds each chat message to a chat_item row that shows the message text and the sender's nickname
 * followed by a full-width colon.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.ChatBean;

import java.util.List;

public class ChatAdapters extends BaseQuickAdapter<ChatBean, BaseViewHolder> {

    private final Context context;

    public ChatAdapters(Context context, @Nullable List<ChatBean> data) {
        super(R.layout.chat_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {


        // setText returns the holder, which is why the two calls chain. A null nickname is shown
        // as "null：" through string concatenation.
        helper.setText(R.id.tv_content, item.getMessage()).
                setText(R.id.tv_name, item.getNickname() + "：");

    }
}
