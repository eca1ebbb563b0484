/*
 * Runs a one-to-one chat screen. Messages go out as JSON over a socket connection that opens in
 * onResume and closes in onPause. Any incoming socket message triggers a reload of the
 * conversation through a presenter, and the result replaces the rows shown in the ListView. Text
 * is sent straight from the input box. An image is first chosen with a camera or gallery dialog,
 * then uploaded through a second presenter, and the returned URL is sent over the socket as an
 * image message. The intent extras id, type, fromId and toId decide which history is loaded and
 * which users each message carries.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.ServerConfig;
import com.fenrevio.studentyanketang.UiBean.NewOtherPrivateContentBean;
import com.fenrevio.studentyanketang.UiBean.NewPrivateContentBean;
import com.fenrevio.studentyanketang.UiBean.PostImageInMessageBean;
import com.fenrevio.studentyanketang.UiPresenter.news.PostImageInMessagePresenter;
import com.fenrevio.studentyanketang.UiPresenter.news.PostImageInMessgaeView;
import com.fenrevio.studentyanketang.UiPresenter.userful.NewPrivateContentPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.NewPrivateContentView;
import com.fenrevio.studentyanketang.UiService.Socket.ServerConnection;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.PictureSeleteUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.PrivateLetterDetilsAdapter;
import com.fenrevio.studentyanketang.customdialog.PictureChoiceDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateLetterDetilsActivity extends BaseActivity implements ServerConnection.ServerListener, NewPrivateContentView, PostImageInMessgaeView {
    @BindView(R.id.topTitle)
    TextView tvTitle;
    @BindView(R.id.lv_find_me)
    ListView mListView;
    @BindView(R.id.et_news_content)
    EditText etNewsContent;
    @BindView(R.id.srl_smartRefresh)
    SmartRefreshLayout srlSmartRefresh;
    /**
     * The rows shown by the adapter. getNewPrivateContent refills this same list in place and then
     * notifies the adapter that was bound to it.
     */
    private ArrayList<NewPrivateContentBean.DataBean> list = new ArrayList<NewPrivateContentBean.DataBean>();
    private PrivateLetterDetilsAdapter adapter;
    private ServerConnection mServerConnection;
    private NewPrivateContentPresenter newPrivateContentPresenter;
    /**
     * Conversation id passed to getNetWork. It is replaced when getNewOtherPrivateContent finds a
     * conversation.
     */
    private String id;
    /**
     * When empty, history is loaded by id. Otherwise it is looked up by fromId first, and a
     * successful lookup sets this to "" so that later reloads use id.
     */
    private String type;
    private String name;
    private PostImageInMessagePresenter postImageInMessagePresenter;
    private PictureChoiceDialog homeQianDialog;
    /**
     * Passed to the picker utilities when a chooser opens, and replaced by the picker's result in
     * onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String fromId;
    private String toId;
    /**
     * Text of the last message sent. It is kept until the next incoming socket message, which uses
     * it to decide whether to clear the input box.
     */
    private String sentText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_letter_detils;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);

        // Keeps the soft keyboard from opening on its own when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        initView();
    }

    public void initView() {
        // The socket URL carries the user's token as a query parameter. The connection object is
        // only created here; onResume and onPause dereference it, so initView must have run before
        // them.
        String connectionUri = ServerConfig.getSocketUrl() + "websocket/?token=" + AppConstant.getUserToken(this);
        mServerConnection = new ServerConnection(connectionUri);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        fromId = getIntent().getStringExtra("fromId") ;
        toId = getIntent().getStringExtra("toId") ;
        tvTitle.setText(name);

        // Only pull-to-refresh is switched on, and no refresh listener is attached here.
        srlSmartRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srlSmartRefresh.setEnableLoadmore(false);//是否启用上拉加载功能


        adapter = new PrivateLetterDetilsAdapter(this);
        adapter.bindDatas(list);
        mListView.setAdapter(adapter);
        // Only the upload presenter is created here. The history presenter is created in
        // onNewMessage.
        initPresenter();
    }

    private void initPresenter() {
        postImageInMessagePresenter = new PostImageInMessagePresenter(this, this);
    }

    @OnClick({R.id.iv_picture, R.id.iv_fasong, R.id.iv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                showDialogs();
                break;
            case R.id.iv_fasong:
                // An empty box sends nothing.
                if (!TextUtils.isEmpty(etNewsContent.getText().toString())) {
                    try {
                        JSONObject paramsJsonObject = new JSONObject();
                        paramsJsonObject.put("type", "6");
                        paramsJsonObject.put("contentType", "text");
                        // The message object has the same fields as the image message built in
                        // getRequest, except that contentType is "text".
                        paramsJsonObject.put("userId", toId);
                        paramsJsonObject.put("toUserId", fromId);
                        paramsJsonObject.put("content", etNewsContent.getText().toString());
                        // The box is not cleared here. sentText records what went out, and
                        // onNewMessage clears the box once the server answers.
                        mServerConnection.sendMessage(paramsJsonObject.toString());
                        sentText = etNewsContent.getText().toString();
                        Log.e("tijiao",paramsJsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.iv_notice:
                finish();
                break;
        }
    }

    private void showDialogs() {
        // A new dialog is built on every tap of the picture icon.
        homeQianDialog = new PictureChoiceDialog(PrivateLetterDetilsActivity.this, R.style.loading_dialog);
        homeQianDialog.setOnChoiceClickListener(new PictureChoiceDialog.OnChoiceClickListener() {
            @Override
            public void takePhoto(PictureChoiceDialog dialog) {  //相机
                // The camera picker is limited to images, and each dialog choice dismisses the
                // dialog after starting its picker.
                showCamera(PictureMimeType.ofImage());
                dialog.dismiss();
            }

            @Override
            public void choicePicture(PictureChoiceDialog dialog) {
                showGallery();  //相册
                dialog.dismiss();
            }
        });

        homeQianDialog.show();
    }


    private void showCamera(int chooseMode) {
        PictureSeleteUtils.showPrivateLetterCamera(PrivateLetterDetilsActivity.this, chooseMode, selectList);
    }


    private void showGallery() {
        PictureSeleteUtils.showPrivateLetterGallery(PrivateLetterDetilsActivity.this, selectList);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Connecting on resume and disconnecting on pause keeps the socket open only while the
        // screen is in the foreground.
        mServerConnection.connect(this);//连接服务器
    }

    @Override
    public void onPause() {
        super.onPause();
        mServerConnection.disconnect();//断开连接
    }

    @Override
    public void onNewMessage(String message) { //接受后台返回的信息，重新调用列表数据。
        // The message text itself is only logged. Any message, whatever its content, causes a full
        // reload of the conversation.
        Log.e("wsmessage", message);
        // An incoming message clears the input box only if it still holds the text just sent.
        if (sentText != null && sentText.equals(etNewsContent.getText().toString())) {
            etNewsContent.setText("");
            sentText = null;
        }
        // A new presenter is created for every message. getNewOtherPrivateContent calls getNetWork
        // on this field, so it relies on the field having been set here first.
        newPrivateContentPresenter = new NewPrivateContentPresenter(this, this);
        if (TextUtils.isEmpty(type)) {
            newPrivateContentPresenter.getNetWork(PrivateLetterDetilsActivity.this, id);
        } else {
            newPrivateContentPresenter.getNewOtherPrivateContent(this, fromId);
        }
    }

    @Override
    public void onStatusChange(ServerConnection.ConnectionStatus status) {
        // Any status other than CONNECTED is logged as "disconnected".
        String message = "disconnected";

        if (status == ServerConnection.ConnectionStatus.CONNECTED)
            message = "房间连接成功";

        if (!TextUtils.isEmpty(message)) Log.e("RES", message);
    }

    @Override
    public void getNewPrivateContent(NewPrivateContentBean newPrivateContentBean) {
        // A null or non-200 result leaves the list as it was.
        if (newPrivateContentBean != null && newPrivateContentBean.getCode() == 200) {
            list.clear();
            // Copies the data in reverse order. For example, server items at indexes 0, 1, 2 land
            // in the list as 2, 1, 0.
            for (int i = 0; i < newPrivateContentBean.getData().size(); i++) {
                list.add(newPrivateContentBean.getData().get(newPrivateContentBean.getData().size() - 1 - i));
            }
            Log.e("list", "" + list.size());
            // Scrolls to the last row of the refilled list.
            mListView.smoothScrollToPosition(list.size() - 1);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getNewOtherPrivateContent(NewOtherPrivateContentBean newOtherPrivateContentBean) {
        // A non-200 code, missing data or an id of 0 means no conversation was found, and nothing
        // is loaded.
        if (newOtherPrivateContentBean.getCode() == 200) {
            if (newOtherPrivateContentBean.getData() != null && newOtherPrivateContentBean.getData().getId() != 0) {
                // Clearing type switches onNewMessage to load by id from now on. The request below
                // uses the same id that is then stored in the field.
                type = "";
                newPrivateContentPresenter.getNetWork(PrivateLetterDetilsActivity.this, "" + newOtherPrivateContentBean.getData().getId() + "");
                id = newOtherPrivateContentBean.getData().getId() + "";

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks do nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    Map<String, RequestBody> meCertificationData = new HashMap<>();
                    RequestBody body = null;
                    File file = null;
                    for (int i = 0; i < selectList.size(); i++) {
                        // The cropped file is used when the picker cropped the image; otherwise
                        // the original path is used.
                        if (selectList.get(i).isCut()) {
                            file = new File(selectList.get(i).getCutPath());
                        } else {
                            file = new File(selectList.get(i).getPath());
                        }

                        body = RequestBody.create(MediaType.parse("image/*"), file);
                        // Embeds the filename in the part key. With IMG_1.jpg the key becomes
                        // images"; filename="IMG_1.jpg, so when quoted as a multipart part name it
                        // reads name="images"; filename="IMG_1.jpg". Files with the same name
                        // share a key, and only the last of them is kept.
                        meCertificationData.put("images\"; filename=\"" + file.getName(), body);
                    }

                    // All selected images go up in a single upload request.
                    postImageInMessagePresenter.postImage(AppConstant.getUserToken(this), meCertificationData);


                }
            }

        }
    }

    @Override
    public void getRequest(PostImageInMessageBean postImageInMessageBean) {
        // A null result is ignored, and an empty URL sends nothing and shows no message.
        if (postImageInMessageBean != null) {
            if (postImageInMessageBean.getCode() == 200) {
                if (postImageInMessageBean.getData() != null) {
                    if (!TextUtils.isEmpty(postImageInMessageBean.getData().getUrl())) {
                        String content = postImageInMessageBean.getData().getUrl();
                        try {
                            JSONObject paramsJsonObject = new JSONObject();
                            paramsJsonObject.put("type", "6");
                            paramsJsonObject.put("contentType", "image");
                            paramsJsonObject.put("userId", toId);
                            paramsJsonObject.put("toUserId", fromId);
                            paramsJsonObject.put("content", content);
                            // The content is the uploaded image's URL. sentText is left alone, so
                            // the text box is not affected by image messages.
                            mServerConnection.sendMessage(paramsJsonObject.toString());
                            Log.e("tijiao",paramsJsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                } else {
                    // Shown when the upload succeeded but returned no data.
                    ToastUtil.showMessage("文件不存在");
                }

            } else {
                // Shown for any non-200 upload result.
                ToastUtil.showMessage("图片上传失败，请检查网络，重新发送！");
            }
        }
    }


}
