/*
 * Chat room for one course chapter, backed by a ServerConnection socket. onActivityCreated reads
 * courseChapterId from the arguments, builds the socket URL from the user token and that id, and
 * sets up the message list. onResume connects with this fragment as the listener and onPause
 * disconnects, so messages arrive only while the page is resumed. Outgoing messages are built as
 * JSON in the comment dialog's send callback, and incoming JSON is parsed into ChatBean inside
 * onNewMessage. mListBean is the same list handed to ChatAdapters, which is why each addition is
 * followed by notifyDataSetChanged.
 */
package com.fenrevio.studentyanketang.UiFragment.home.childfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.HomeCourseContentActivity;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.UiBase.ServerConfig;
import com.fenrevio.studentyanketang.UiBean.ChatBean;
import com.fenrevio.studentyanketang.UiService.Socket.ServerConnection;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.adapters.ChatAdapters;
import com.fenrevio.studentyanketang.customdialog.CharmCommitDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ChatFragment extends Fragment implements ServerConnection.ServerListener {

    @BindView(R.id.srl_smartRefresh)
    SmartRefreshLayout srlSmartRefresh;
    @BindView(R.id.lv_chat)
    RecyclerView       lvChat;
    @BindView(R.id.tv_count)
    TextView           tvCount;
    @BindView(R.id.iv)
    ImageView          iv1;
    @BindView(R.id.iv2)
    ImageView          iv2;
    @BindView(R.id.iv3)
    ImageView          iv3;
    @BindView(R.id.rl_scan_1)
    RelativeLayout rl_scan_1;
    @BindView(R.id.rl_scan_2)
    RelativeLayout rl_scan_2;
    @BindView(R.id.rl_scan_3)
    RelativeLayout rl_scan_3;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind the
     * bound view fields are null until the next onCreateView.
     */
    Unbinder unbinder;
    private List<ChatBean> mListBean;

    /**
     * Stays null when the argument is missing or empty; string concatenation then puts the text
     * "null" into the socket URL.
     */
    String               courseChapterId;
    private ChatAdapters chatAdapters;
    private View         view;
    private String server_url;

    private ServerConnection mServerConnection;
    private HomeCourseContentActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Binding must happen here, before onActivityCreated touches srlSmartRefresh and lvChat.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the URL is built, because the URL embeds courseChapterId.
        getExtra();
        // The URL has the form socket base + "chatroom/?token=<token>&courseChapterId=<id>".
        server_url = ServerConfig.getSocketUrl() + "chatroom/?token=" + AppConstant.getUserToken(BaseApplication.mContext) + "&courseChapterId=" + courseChapterId;
        // The connection is only created here; opening it waits for onResume, which the lifecycle
        // calls after onActivityCreated.
        mServerConnection = new ServerConnection(server_url);


        // Both pull gestures are turned off, so the refresh layout acts only as a container for
        // the list.
        srlSmartRefresh.setEnableLoadmore(false);
        srlSmartRefresh.setEnableRefresh(false);

        mListBean = new ArrayList<>();
        lvChat.setLayoutManager(new LinearLayoutManager(mActivity));
        chatAdapters = new ChatAdapters(mActivity, mListBean);
        lvChat.setAdapter(chatAdapters);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.rel_submit)
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.rel_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the comment dialog; nothing is sent until its OnSendListener fires with the typed
     * text.
     */
    public void submit() {

        CharmCommitDialog dialog = new CharmCommitDialog(getActivity(), "");
        dialog.setOnSendListener(new CharmCommitDialog.OnSendListener() {

            @Override
            public void sendComment(CharmCommitDialog dialog, String content) {
                try {
                    JSONObject object = new JSONObject();
                    // Outgoing payloads carry type as the string "0", while onNewMessage compares
                    // incoming types against the ints 2 and 3.
                    object.put("type", "0");
                    // With org.json, putting a null value removes the key, so a null
                    // courseChapterId leaves this field out of the payload.
                    object.put("courseChapterId", courseChapterId);
                    object.put("message", content);
                    object.put("userId", AppConstant.getUserIds(BaseApplication.mContext));
                    mServerConnection.sendMessage(object.toString());
                    Log.e("ob", object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the try block, so the dialog closes even when building the JSON
                // throws and nothing is sent.
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    /**
     * Status changes are ignored; connecting and disconnecting happen only in onResume and
     * onPause.
     */
    @Override
    public void onStatusChange(ServerConnection.ConnectionStatus status) {

    }

    @Override
    public void onNewMessage(String message) {
        // type 2 is added to the chat list, type 3 carries the online count and avatars
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw JsonSyntaxException out of this callback.
        ChatBean chatBean = gson.fromJson(message, ChatBean.class);
        if (chatBean.getType() == 2) {
            mListBean.add(chatBean);
            // Scrolls to the last index, e.g. position 4 after the fifth message; the scroll is
            // requested before the adapter is notified of the new item.
            lvChat.smoothScrollToPosition(mListBean.size() - 1);
            chatAdapters.notifyDataSetChanged();
        } else if (chatBean.getType() == 3) {
            tvCount.setText("当前在线人数:" + chatBean.getCount());
            // A count of zero or below updates only the text, leaving the avatar slots as they
            // were.
            if (chatBean.getCount() > 0) {

                // Count 1 shows one slot, 2 shows two, and 3 or more show all three with the first
                // three avatars; avatars must hold at least min(count, 3) entries or get throws
                // IndexOutOfBoundsException.
                switch (chatBean.getCount()) {
                    case 1:
                        rl_scan_1.setVisibility(View.VISIBLE);
                        rl_scan_2.setVisibility(View.GONE);
                        rl_scan_3.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(chatBean.getAvatars().get(0)))
                            GlideUtils.setHeaderImage(getActivity(), chatBean.getAvatars().get(0), R.mipmap.no_head_image, iv1);
                        break;
                    case 2:
                        rl_scan_1.setVisibility(View.VISIBLE);
                        rl_scan_2.setVisibility(View.VISIBLE);
                        rl_scan_3.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(chatBean.getAvatars().get(0)))
                            GlideUtils.setHeaderImage(getActivity(), chatBean.getAvatars().get(0), R.mipmap.no_head_image, iv1);
                        if (!TextUtils.isEmpty(chatBean.getAvatars().get(1)))
                            GlideUtils.setHeaderImage(getActivity(), chatBean.getAvatars().get(1), R.mipmap.no_head_image, iv2);
                        break;
                    default:
                        rl_scan_1.setVisibility(View.VISIBLE);
                        rl_scan_2.setVisibility(View.VISIBLE);
                        rl_scan_3.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(chatBean.getAvatars().get(0)))
                            GlideUtils.setHeaderImage(getActivity(), chatBean.getAvatars().get(0), R.mipmap.no_head_image, iv1);
                        if (!TextUtils.isEmpty(chatBean.getAvatars().get(1)))
                            GlideUtils.setHeaderImage(getActivity(), chatBean.getAvatars().get(1), R.mipmap.no_head_image, iv2);
                        if (!TextUtils.isEmpty(chatBean.getAvatars().get(2)))
                            GlideUtils.setHeaderImage(getActivity(), chatBean.getAvatars().get(2), R.mipmap.no_head_image, iv3);
                        break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connects on every resume with this fragment as listener, paired with the disconnect in
        // onPause.
        mServerConnection.connect(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mServerConnection.disconnect();
    }

    public void getExtra() {
        // getArguments must be non-null; an empty or missing value leaves courseChapterId
        // unchanged.
        if (!TextUtils.isEmpty(getArguments().getString("courseChapterId"))) {
            courseChapterId = getArguments().getString("courseChapterId");
        }
    }
}
