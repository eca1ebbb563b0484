/*
 * Composes and publishes a feed post made of text plus either images or a single video, tagged
 * with one or more labels. Setup prepares the media grid, asks FindMineTablePresenter for the tag
 * list and creates SendNewMessagePresenter. Media picked through the choice dialog and picture
 * selector comes back in onActivityResult, which sets the post type and, for a video, the upload
 * fields. The post button builds a multipart map and sends it. A video is first uploaded with the
 * Polyv uploader, and the uploader's callbacks feed the handler, which then sends the post with
 * the returned vid. A 200 reply closes the screen and broadcasts a refresh event.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.upload.IPolyvUploader;
import com.easefun.polyvsdk.upload.PolyvUploader;
import com.easefun.polyvsdk.upload.PolyvUploaderManager;
import com.easefun.polyvsdk.util.GetPathFromUri;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.RefreshMessage;
import com.fenrevio.studentyanketang.UiCustView.FullyGridLayoutManager;
import com.fenrevio.studentyanketang.UiCustView.MyGridView;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineTablePresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineTableView;
import com.fenrevio.studentyanketang.UiPresenter.find.SendNewMessagePresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.SendNewMessageView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.PictureSeleteUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.UiUtils.VideoUtils;
import com.fenrevio.studentyanketang.Uidialog.FindPictureChoiceDialog;
import com.fenrevio.studentyanketang.Uidialog.UploaderDialog;
import com.fenrevio.studentyanketang.adapters.FindShareTabAdapter;
import com.fenrevio.studentyanketang.adapters.GridImageAdapter;
import com.fenrevio.studentyanketang.beans.FindMineTableBean;
import com.fenrevio.studentyanketang.beans.SendNewMessage;
import com.fenrevio.studentyanketang.polyvsdk.bean.PolyvUploadInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享界面
 */
public class FindShareActivity extends BaseActivity implements SendNewMessageView, FindMineTableView {


    @BindView(R.id.bt_more)
    TextView btMore;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.gv_find_new)
    MyGridView gv_find_new;

    /**
     * Theme passed to the picture selector when previewing images.
     */
    private int themeId;
    private GridImageAdapter adapter;
    /**
     * Media chosen in the picker and shared with the grid adapter; onActivityResult swaps in a new
     * list object, so the adapter has to be handed that list again there.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private SendNewMessagePresenter newMessagePresenter;
    //标签
    private FindShareTabAdapter menuParentAdapter;
    /**
     * message holds every tag from the server; list holds only the selected ones in tap order, and
     * that order fixes the order of the tabId and tabType strings.
     */
    private List<FindMineTableBean.MessageBean> message = new ArrayList<>();
    private List<FindMineTableBean.MessageBean> list = new ArrayList<>();
    private FindPictureChoiceDialog homeQianDialog;
    private IPolyvUploader uploader;
    /**
     * path, title, desc and cataid are the inputs to the Polyv uploader; handle() fills them for a
     * kept video and onActivityResult clears them when no video is kept.
     */
    private String path = "";
    private UploaderDialog dialog;
    private String title = "";
    private String desc = "";
    private String cataid = "";
    /**
     * Post kind sent as locationType: "text", "image" or "video".
     */
    private String type = "text";
    private FindMineTablePresenter findMineTablePresenter;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int progress = (int) msg.obj;
                    if (dialog != null) {
                        // Only even percentages are pushed to the dialog: for example 42 updates
                        // it and 43 is skipped.
                        if (progress % 2 == 0) {
                            dialog.setProgress(progress);
                        } else {
                            if (progress == 100) {
                                dialog.dismiss();

                            }
                        }
                    }
                    break;
                case 1:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ToastUtil.showMessage("视频上传失败，请稍后重试！");
                    break;
                case 2:
                    // The cover is a compressed frame taken from the chosen video file and is sent
                    // together with the vid from the uploader.
                    File file = VideoUtils.compressImage(VideoUtils.getBitmap(videoPath));
                    if (file.exists()&&file!=null){
                        if (!TextUtils.isEmpty(path)){
                            RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            Map<String, RequestBody> map = new HashMap<>();
                            map.put("content", convertToRequestBody(et_content.getText().toString()));
                            map.put("tabId", convertToRequestBody(getTabIds()));
                            map.put("tabType", convertToRequestBody(getTabType()));
                            map.put("locationType", convertToRequestBody(type));
                            map.put("vid", convertToRequestBody((String) msg.obj));
                            // The key carries a filename attribute inside the part name, so the
                            // cover goes out as a file part and not as a plain field.
                            map.put("video_cover\"; filename=\"" + file.getName(), fbody);
                            newMessagePresenter.getNetWork(AppConstant.getUserToken(FindShareActivity.this), map);
                        }else {
                            ToastUtil.showMessage("请上传视频");
                        }
                    }
                    // The dialog is closed whether or not the post request went out.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private String videoPath;

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        initView();
    }


    public void initView() {
        // The grid and the tag request are set up before the post presenter. The post presenter is
        // first used only when the user taps post.
        themeId = R.style.picture_default_style;
        initRecyclerView();
        initTabGridView();
        initNetWork();
    }

    private void initNetWork() {
        newMessagePresenter = new SendNewMessagePresenter(this, this);
    }

    /**
     * 标签
     * */
    private void initTabGridView() {
        findMineTablePresenter = new FindMineTablePresenter(this, this);
        // The tag list arrives later, in getMineTable.
        findMineTablePresenter.getTokenNet(AppConstant.getUserToken(this));
    }
    //添加到list列表中
//当我们选中某项的时候，将这一项放到这个集合中
    public void AddMenu(FindMineTableBean.MessageBean addMenu)
    {
        // Called by the tag grid's click handler when a tag becomes selected; the order of calls
        // becomes the order of ids in the post.
        list.add(addMenu);
    }
    //取消选中就删除
    public void DelMeun(FindMineTableBean.MessageBean delMenu){
        // Removes the first element equal to delMenu; the grid passes the same bean it added
        // earlier.
        list.remove(delMenu);
    }
    private void initRecyclerView() {
        // Four columns; the adapter below accepts at most five media items.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FindShareActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(FindShareActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(5);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Cases 1, 2 and 3 open the image, video and audio previewers; any other value
                // does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FindShareActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FindShareActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FindShareActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Deleting the last remaining item resets the post type to text; while any item
                // is left the type stays.
                if (selectList.isEmpty()){
                    type="text";
                }
            }


        });

        // Asks for storage permission: if granted, the picker's cache directory is cleared, and if
        // denied a toast is shown. Picking is not blocked here.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(FindShareActivity.this);
                        } else {
                            Toast.makeText(FindShareActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_share;
    }


    @OnClick({R.id.iv_back, R.id.bt_more, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_post:
                // Every post kind needs a tag and non-empty text. A video also needs a resolved
                // path, images need a selection, and text is sent only when no media is selected.
                // getTabIds shows its own hint toast whenever no tag is chosen.
                if (type.equals("video") && !TextUtils.isEmpty(getTabIds()) && et_content.getText().toString().length() > 0) {
                    if (!TextUtils.isEmpty(path)) {
                        uploaderVideo();
                    } else {
                        ToastUtil.showMessage("请选择要上传的视频");
                    }

                } else if (type.equals("image") && !TextUtils.isEmpty(getTabIds()) && et_content.getText().toString().length() > 0) {
                    if (selectList.size() > 0) {
                        uploaderImages();
                    }
                } else if (type.equals("text") && !TextUtils.isEmpty(getTabIds()) && et_content.getText().toString().length() > 0) {
                    if (selectList.size() > 0) {

                    } else {
                        uploaderText();
                    }
                }else if (TextUtils.isEmpty(getTabIds()) && et_content.getText().toString().length() > 0){
                    ToastUtil.showMessage("请先选择标签");
                }else if (!TextUtils.isEmpty(getTabIds()) && et_content.getText().toString().length() <= 0){
                    ToastUtil.showMessage("请输入要说的话");
                }else if (TextUtils.isEmpty(getTabIds()) && et_content.getText().toString().length() <= 0){
                    ToastUtil.showMessage("请输入要说的话并选择标签");
                }
                break;
            case R.id.bt_more:
                ToastUtil.showMessage("更多");
                Log.e("这是类型", "onViewClicked: " + type);
                break;
        }
    }

    /**
     * 图片上传
     */
    private void uploaderImages() {
        // Same text fields as a text post, plus one file part for each selected image.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("content", convertToRequestBody(et_content.getText().toString()));
        map.put("tabId", convertToRequestBody(getTabIds()));
        map.put("tabType", convertToRequestBody(getTabType()));
        map.put("locationType", convertToRequestBody(type));
        for (int i = 0; i < selectList.size(); i++) {
            File file = new File(selectList.get(i).getPath());
            RequestBody fbody = RequestBody.create(MediaType.parse("image/*"), file);
            // The key is built from the file name, so two files with the same name share one key
            // and only the last of them stays in the map.
            map.put("file[]\"; filename=\"" + file.getName(), fbody);
        }
        newMessagePresenter.getNetWork(AppConstant.getUserToken(this), map);
    }


    /**
     * 文字
     */
    private void uploaderText() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("content", convertToRequestBody(et_content.getText().toString()));
        map.put("tabId", convertToRequestBody(getTabIds()));
        map.put("tabType", convertToRequestBody(getTabType()));
        map.put("locationType", convertToRequestBody(type));
        newMessagePresenter.getNetWork(AppConstant.getUserToken(this), map);
    }

    /**
     * Wraps a form value as a text/plain request part.
     */
    private RequestBody convertToRequestBody(String param) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }

    /**
     * 获取tab
     */
    private String getTabIds() {
        // Joins the selected tag ids with commas in selection order: ids 3 then 7 give "3,7". With
        // no selection it shows a toast and returns an empty string.
        String temp = "";
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    temp = list.get(i).getId();
                } else {
                    temp = temp + "," + list.get(i).getId();
                }
            }
        } else {
            ToastUtil.showMessage("请先选择标签");

        }
        return temp;
    }

    private String getTabType() {
        // Builds a list that runs parallel to getTabIds and puts "none" in place of an empty type:
        // types "a" and empty give "a,none".
        String temp = "";
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    if (TextUtils.isEmpty(list.get(i).getTags_type())) {
                        temp = "none";
                    } else {
                        temp = list.get(i).getTags_type();
                    }
                } else {
                    if (TextUtils.isEmpty(list.get(i).getTags_type())) {
                        temp = temp + "," + "none";
                    } else {
                        temp = temp + "," + list.get(i).getTags_type();
                    }
                }
            }
        } else {
            ToastUtil.showMessage("请先选择标签");

        }
        return temp;
    }

    /**
     * 视频的上传
     */
    private void uploaderVideo() {
        // The dialog shows progress until the handler closes it on failure or after the post is
        // sent.
        dialog = new UploaderDialog(this, R.style.loading_dialog);
        dialog.show();
        // 通过PolyvUploaderManager创建对象
        uploader = PolyvUploaderManager.getPolyvUploader(path, title, desc, cataid);
        // 开始上传
        uploader.start();

        // 设置上传监听
        uploader.setUploadListener(new PolyvUploader.UploadListener() {
            @Override
            public void upCount(long count, long total) {
                // Multiplying before dividing keeps the integer result exact: 512 of 2048 bytes
                // gives 51200 / 2048 = 25.
                int progress = (int) (count * 100 / total);
                // 更新进度
                Message m = new Message();
                m.what = 0;
                m.obj = progress;
                handler.sendMessage(m);

            }

            @Override
            public void success(long sessionId, String vid) {
                Log.e("vid", "success: " + vid);
                //上传成功，交给handler提交动态
                Message m = new Message();
                // The vid is handed to the handler, which sends the post that references the
                // uploaded video.
                m.what = 2;
                m.obj = vid;
                handler.sendMessage(m);
            }

            @Override
            public void fail(int errorCode) {
                // 上传失败
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 拍摄图片或视频
     */
    private void showCamera(int type) {
        // Passes selectList so the selector can show what is already chosen.
        PictureSeleteUtils.showCamera(FindShareActivity.this, type, selectList);
    }

    private void showGallery() {

        PictureSeleteUtils.showGallery(FindShareActivity.this, selectList);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188：图片选择器的请求码
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Replaces selectList with the picker's result, which is why the adapter is given the
            // list again at the end.
            selectList = PictureSelector.obtainMultipleResult(data);
            List<LocalMedia> temp = new ArrayList<>();
            //评判是视频 还是 照片
            if (selectList.size() > 0) {
                // type follows the kept selection: a video is kept only when it is the first item,
                // and only then are type "video" and videoPath set; otherwise type is "image".
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getPictureType().equals("video/mp4")) {
                        if (i == 0) {
                            type = "video";
                            temp.add(selectList.get(i));
                            videoPath = selectList.get(i).getPath();
                        }
                    } else if (temp.isEmpty()) {
                        type = "image";
                    }

                }

            }
            // A kept video becomes the only item and its URI is resolved into the upload fields.
            // Otherwise those fields are cleared so an earlier video is not uploaded with this
            // post.
            if (temp.size() > 0) {
                selectList.clear();
                selectList.add(temp.get(0));
                handle(Uri.parse(temp.get(0).getPath()));
            } else {
                path = "";
                title = "";
                desc = "";
                cataid = "";

            }
            for (int i = 0; i < selectList.size(); i++) {
                Log.e("图片-----》", "onActivityResult: " + selectList.get(i).getPath());
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    private void handle(Uri... uris) {
        for (int i = 0; i < uris.length; i++) {
            String videoPath;
            String fileName;
            // Content URIs are resolved through the SDK path helper. Any other URI uses its own
            // path with everything up to the first slash removed.
            if (uris[i].toString().startsWith("content")) {
                videoPath = GetPathFromUri.getPath(this, uris[i]);
            } else {
                videoPath = uris[i].getPath().substring(uris[i].getPath().indexOf("/") + 1);
            }
            File videoFile = new File(videoPath);
            fileName = videoFile.getName();
            // Title is the file name without its last extension, for example "clip.mp4" gives
            // "clip"; the same value is also used as the description.
            String title = fileName.substring(0, fileName.lastIndexOf("."));
            long fileLength = videoFile.length();
            new PolyvUploadInfo(title, title, fileLength, videoPath, "0");
            path = videoPath;
            this.title = title;
            desc = title;
            // Uploads go to category "0".
            cataid = "0";
        }
    }


    @Override
    public void getMineTable(FindMineTableBean bean) {
        // Tags are replaced only on code 200 with a non-empty list; otherwise the grid keeps what
        // it had.
        if (bean.getCode() == 200) {
            if (bean.getMessage().size()>0){
                message = bean.getMessage();
                initTabGridViews(message);
            }
        }
    }

    private void initTabGridViews(List<FindMineTableBean.MessageBean> message) {
        // Clearing the selection and every select flag keeps list and the flags in step.
        list.clear();
        for (int i=0;i<message.size();i++){
            message.get(i).setSelect(false);
        }
        menuParentAdapter = new FindShareTabAdapter(this,message);
        gv_find_new.setAdapter(menuParentAdapter);
        gv_find_new.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tag: a selected tag is removed from list and unflagged, otherwise it
                // is added and flagged. The grid is then redrawn.
                if (menuParentAdapter.getItem(position).isSelect()){
                    DelMeun(menuParentAdapter.getItem(position));
                    menuParentAdapter.getItem(position).setSelect(false);
                }else {
                    AddMenu(menuParentAdapter.getItem(position));
                    menuParentAdapter.getItem(position).setSelect(true);
                }
                menuParentAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void getRequest(SendNewMessage message) {
        // On 200 the screen closes and a RefreshMessage is posted on EventBus so subscribers
        // reload the feed. On 404 only the server's text is shown, and other codes do nothing.
        if (message.getCode() == 200) {
            Log.e("这是返回值", "getRequest: 1"+message.getMessage());
            ToastUtil.showMessage(message.getData());
            finish();
            //刷新动态首页
            RefreshMessage rf = new RefreshMessage();
            rf.setRefresh("refresh");
            EventBus.getDefault().post(rf);
        }else if (message.getCode() == 404){
            Log.e("这是返回值", "getRequest: 2"+message.getMessage());
            ToastUtil.showMessage(message.getData());
        }
    }

    /**
     * 点击添加时弹出图片或视频的选择框
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Each choice closes the dialog, then opens the camera in video or image mode, or
            // opens the gallery.
            homeQianDialog = new FindPictureChoiceDialog(FindShareActivity.this, R.style.loading_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rl_video:
                            homeQianDialog.dismiss();
                            showCamera(PictureMimeType.ofVideo());
                            break;
                        case R.id.rl_zheng:
                            homeQianDialog.dismiss();
                            showCamera(PictureMimeType.ofImage());
                            break;
                        case R.id.rl_pu:
                            homeQianDialog.dismiss();
                            showGallery();
                            break;

                    }
                }
            });
            homeQianDialog.show();
        }
    };
    @Override
    protected void onDestroy() {
        // Detaching the upload listener and dropping queued messages keeps late upload callbacks
        // from reaching the finished activity.
        super.onDestroy();
        list.clear();
        if (uploader != null) {
            uploader.setUploadListener(null);
        }
        handler.removeCallbacksAndMessages(null);
    }
}
