/*
 * Shows one post from the discovery feed: author header, tags and text, an image strip or an
 * embedded Polyv video player, and the threaded comment list. Startup binds the player's overlay
 * views, configures playback from the launch intent, then asks the presenters for the post detail,
 * whose callback fills the page. Comment, like, follow and delete actions go through presenters,
 * and their callbacks usually request the detail again. The flags isNeedRefreshAll and
 * isNeedRefresh, plus the remembered reply-thread id, decide how much of the page a reload
 * redraws. Lifecycle callbacks pause, resume and destroy the player together with the activity.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.DeleteFindBean;
import com.fenrevio.studentyanketang.UiCustView.TagTextView;
import com.fenrevio.studentyanketang.UiPresenter.find.DeleteFindPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.DeleteFindView;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMesgDetilsPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMesgDetilsView;
import com.fenrevio.studentyanketang.UiPresenter.find.FollowStatusDetilsPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FollowStatusView;
import com.fenrevio.studentyanketang.UiPresenter.find.ReReplyMesgDetilsPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.ReReplyMesgDetilsView;
import com.fenrevio.studentyanketang.UiPresenter.find.ReplyMesgPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.ReplyMesgView;
import com.fenrevio.studentyanketang.UiPresenter.find.ZanReplyMesgPresenter;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.ShareUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.MyMineFindAdapter;
import com.fenrevio.studentyanketang.adapters.MyRecyclerAdapter;
import com.fenrevio.studentyanketang.adapters.MyReplyRecyclerAdapter;
import com.fenrevio.studentyanketang.beans.FindMesgDetilsBean;
import com.fenrevio.studentyanketang.beans.FindMesgDetilsReadBean;
import com.fenrevio.studentyanketang.beans.FollowStatusBean;
import com.fenrevio.studentyanketang.beans.ReReplyBean;
import com.fenrevio.studentyanketang.beans.ReplyMessageBean;
import com.fenrevio.studentyanketang.customdialog.CharmCommitDialog;
import com.fenrevio.studentyanketang.polyvsdk.player.FindMediaController;
import com.fenrevio.studentyanketang.polyvsdk.player.PolyvPlayerAnswerView;
import com.fenrevio.studentyanketang.polyvsdk.player.PolyvPlayerAudioCoverView;
import com.fenrevio.studentyanketang.polyvsdk.player.PolyvPlayerAuditionView;
import com.fenrevio.studentyanketang.polyvsdk.player.PolyvPlayerAuxiliaryView;
import com.fenrevio.studentyanketang.polyvsdk.player.PolyvPlayerLightView;
import com.fenrevio.studentyanketang.polyvsdk.player.PolyvPlayerPreviewView;
import com.fenrevio.studentyanketang.polyvsdk.player.PolyvPlayerProgressView;
import com.fenrevio.studentyanketang.polyvsdk.player.PolyvPlayerVolumeView;
import com.fenrevio.studentyanketang.polyvsdk.util.PolyvErrorMessageUtils;
import com.fenrevio.studentyanketang.polyvsdk.util.PolyvScreenUtils;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 发现 动态详情界面
 */

public class FindChildDetilsActivity extends BaseActivity implements FindMesgDetilsView, ReplyMesgView, ReReplyMesgDetilsView, FollowStatusView, DeleteFindView {

    /**
     * Log tag for every Log call in this activity.
     */
    private static final String TAG = FindChildDetilsActivity.class.getSimpleName();
    @BindView(R.id.rv_detils)
    RecyclerView rvDetils;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_contents)
    TextView tv_contents;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TagTextView tv_content;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.tv_attention_count)
    TextView tv_attention_count;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.hlv)
    RecyclerView hlv;
    /**
     * Id of the post on display. It is read from the "id" extra and sent with every detail, reply,
     * reply-thread and delete request.
     */
    private String id;
    /**
     * Content kind from the "type" extra ("image", "video" or "text"). It only sets the first
     * visibility of the media areas before the server detail arrives.
     */
    private String type;
    private FindMesgDetilsPresenter findMesgDetilsPresenter;
    private MyRecyclerAdapter myRecyclerAdapter;
    /**
     * Author id taken from the last successful detail response. Until that response arrives it
     * stays null, so the follow, header and menu handlers treat the post as belonging to someone
     * else or do nothing.
     */
    private String userId;
    /**
     * Follow state from the last detail response, either "ok" (already following) or "no". The
     * follow button switches on it to choose between unfollow and follow.
     */
    private String isFollow;
    private DeleteFindPresenter deleteFindPresenter;
    private FollowStatusDetilsPresenter followStatusDetilsPresenter;
    /**
     * These static references are set on each create. onDestroy clears them only if they still
     * point at this instance's views, so a newer instance's views are not cleared.
     */
    public static RelativeLayout mRlTop;
    public static LinearLayout mLlTopContent;
    public static LinearLayout mLlBottomContent;
    public static LinearLayout mLlBottom;
    //回复
    private ReplyMesgPresenter replyMesgPresenter;
    //追加回复
    private ReReplyMesgDetilsPresenter reReplyMesgDetilsPresenter;
    /**
     * Adapter for the reply thread that is currently expanded. A new one replaces it on every
     * "more replies" click, and getReReplyMesgDetils fills it.
     */
    private MyReplyRecyclerAdapter replyRecyclerAdapter;
    /**
     * Reply list and "more replies" row of the comment whose thread was last expanded. They are
     * kept here so the asynchronous reply-thread result can switch their visibility.
     */
    private RecyclerView rv_comment_reply;
    private LinearLayout ll_reply;
    /**
     * True until the first reply is posted. While true, a detail response redraws the whole header
     * and media. After that, only the comment list is refreshed, so the video and images are not
     * rebuilt.
     */
    private boolean isNeedRefreshAll = true;
    /**
     * Id of the top-level comment whose reply thread was last expanded. Empty means none has been
     * expanded, so no thread reload follows a reply.
     */
    private String id1 = "";

    /**
     * The base class handles the rest of creation. This override only adds initView, which needs
     * the bound views to exist already.
     */
    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        initView();
    }

    private RelativeLayout viewLayout = null; // 视频和控制器区域
    private PolyvVideoView videoView = null; // 视频播放以及视频提问的根布局
    private PolyvMarqueeView marqueeView = null; // 跑马灯
    private PolyvMarqueeItem marqueeItem = null;
    private FindMediaController mediaController = null; // 控制器
    private TextView srtTextView = null; // 字幕
    private LinearLayout mVideoContainer;
    private PolyvPlayerAnswerView questionView = null; // 视频中间提问提示的Layout
    private PolyvPlayerAuditionView auditionView = null; // 视频试看对话框
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null; // 视频辅助播放
    private ProgressBar auxiliaryLoadingProgress = null; // 加载辅助播放的loading
    private PolyvPlayerAuxiliaryView auxiliaryView = null; // 辅助播放提示的Layout
    private TextView advertCountDown = null; // 广告倒计时
    private PolyvPlayerPreviewView firstStartView = null; // 播放前预览第一帧的图片
    private PolyvPlayerLightView lightView = null; // 视频播放滑动亮度提示
    private PolyvPlayerVolumeView volumeView = null; // 视频播放滑动音量提示
    private PolyvPlayerProgressView progressView = null; // 视频播放滑动进度提示、手势左右滑动seek提示
    private PolyvPlayerAudioCoverView coverView = null; // 音频封面
    private ProgressBar loadingProgress = null; // 视频初始加载动画
    private String vid; // 视频id
    private int bitrate; // 视频码率
    /**
     * Accumulated seek target while a horizontal swipe is still in progress. Zero means no swipe
     * is pending, so the next swipe event starts from the current playback position.
     */
    private int fastForwardPos = 0; // 滑动快进的位置
    /**
     * Whether the player was playing when the activity stopped. onResume resumes playback only if
     * this is true.
     */
    private boolean isPlay = false;
    private boolean isMustFromLocal; // 是否必须播放本地
    /**
     * Top-level comments from the last detail response. It is replaced on each response, and the
     * adapter callbacks receive their own list reference.
     */
    private List<FindMesgDetilsBean.MessageBean.ReturnListBean> returnList = new ArrayList<>();//集合
    private ImageView iv_vlms_cover;
    public static FindChildDetilsActivity instance;
    private NestedScrollView nestedScrollView;
    private LinearLayout videoErrorLayout;
    private TextView videoErrorContent;
    private TextView videoErrorRetry;

    /**
     * Order matters here: the views are found, then the player components are linked to the video
     * view and controller, and only then is the player configured and the post requested. The
     * comment adapter is created last.
     */
    public void initView() {
        // Resizes the window when the keyboard opens, so the comment input dialog is not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mRlTop = findViewById(R.id.rl_top);
        mLlTopContent = findViewById(R.id.ll_top_content);
        mLlBottomContent = findViewById(R.id.ll_bottom_content);
        mLlBottom = findViewById(R.id.ll_bottom);
        mVideoContainer = findViewById(R.id.ll_container);
        nestedScrollView = (NestedScrollView) findViewById(R.id.scrollView);
        videoErrorLayout = (LinearLayout) findViewById(R.id.video_error_layout);
        videoErrorContent = (TextView) findViewById(R.id.video_error_content);
        videoErrorRetry = (TextView) findViewById(R.id.video_error_retry);
        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        videoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);
        marqueeView = (PolyvMarqueeView) findViewById(R.id.polyv_marquee_view);
        mediaController = (FindMediaController) findViewById(R.id.polyv_player_media_controller);
        srtTextView = (TextView) findViewById(R.id.srt);
        questionView = (PolyvPlayerAnswerView) findViewById(R.id.polyv_player_question_view);
        auditionView = (PolyvPlayerAuditionView) findViewById(R.id.polyv_player_audition_view);
        auxiliaryVideoView = (PolyvAuxiliaryVideoView) findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryLoadingProgress = (ProgressBar) findViewById(R.id.auxiliary_loading_progress);
        auxiliaryView = (PolyvPlayerAuxiliaryView) findViewById(R.id.polyv_player_auxiliary_view);
        advertCountDown = (TextView) findViewById(R.id.count_down);
        firstStartView = (PolyvPlayerPreviewView) findViewById(R.id.polyv_player_first_start_view);
        lightView = (PolyvPlayerLightView) findViewById(R.id.polyv_player_light_view);
        volumeView = (PolyvPlayerVolumeView) findViewById(R.id.polyv_player_volume_view);
        progressView = (PolyvPlayerProgressView) findViewById(R.id.polyv_player_progress_view);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        coverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyv_cover_view);

        // 需先执行，将视频View和媒体控制器传递给各功能组件
        mediaController.initConfig(viewLayout);

        mediaController.setAudioCoverView(coverView);

        questionView.setPolyvVideoView(videoView);
        auditionView.setPolyvVideoView(videoView);
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        auxiliaryView.setPolyvVideoView(videoView);
        // 传递videoView对象给MediaController对象
        videoView.setMediaController(mediaController);
        // 设置辅助播放View
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        videoView.setPlayerBufferingIndicator(loadingProgress);

        // Starts the outer scroll view at the top.
        nestedScrollView.scrollTo(0, 0);

        initPolyvPlayer();
        initViews();

        rvDetils.setLayoutManager(new LinearLayoutManager(FindChildDetilsActivity.this, LinearLayoutManager.VERTICAL, false));
        // Turns off the list's own nested scrolling so the whole page scrolls as one inside the
        // NestedScrollView.
        rvDetils.setNestedScrollingEnabled(false);

        // The post id must be read before getData, because every presenter request uses it.
        id = getIntent().getStringExtra("id");
        getData(id);
        myRecyclerAdapter = new MyRecyclerAdapter(this);
        rvDetils.setAdapter(myRecyclerAdapter);

        // Each adapter callback checks that the comment row has an id before opening the input
        // dialog. Top-level actions set isNeedRefresh to false, so a successful reply reloads only
        // the detail and not an expanded thread.
        myRecyclerAdapter.setOncLickListener(new MyRecyclerAdapter.MyClickListener() {
            @Override
            public void onCommentClick(int position, List<FindMesgDetilsBean.MessageBean.ReturnListBean> returnList) {
                // An empty id means the comment data is missing, so a toast is shown instead of
                // the input dialog.
                if (!TextUtils.isEmpty(returnList.get(position).getId())) {
                    isNeedRefresh = false;
                    //点击评论
                    showEditText(returnList.get(position).getNickname(), returnList.get(position).getId(), "");
                } else {
                    ToastUtil.showMessage("未获得该评论信息或该评论被删除");
                }
            }

            @Override
            public void onZanClick(int position, List<FindMesgDetilsBean.MessageBean.ReturnListBean> returnList) {
                //点赞
                ZanReplyMesgPresenter zanReplyMesgPresenter = new ZanReplyMesgPresenter(FindChildDetilsActivity.this, FindChildDetilsActivity.this);
                // The like action is the reverse of the current state: "ok" (liked) sends "out"
                // and "no" sends "in". Any other non-empty value sends nothing.
                if (!TextUtils.isEmpty(returnList.get(position).getIsLikes())) {
                    switch (returnList.get(position).getIsLikes()) {
                        case "ok":
                            zanReplyMesgPresenter.getNetWork(AppConstant.getUserToken(FindChildDetilsActivity.this), returnList.get(position).getId(), "out");
                            break;
                        case "no":
                            zanReplyMesgPresenter.getNetWork(AppConstant.getUserToken(FindChildDetilsActivity.this), returnList.get(position).getId(), "in");
                            break;
                    }
                } else {
                    ToastUtil.showMessage("未获得该评论信息或该评论被删除");
                }
            }

            // Expands a comment's reply thread. The row's views and the comment id are stored
            // before the request, so getReReplyMesgDetils can fill and show this row when the
            // result arrives.
            @Override
            public void onMoreZanClick(int position, List<FindMesgDetilsBean.MessageBean.ReturnListBean> returnList, LinearLayout ll_reply, RecyclerView rv_comment_reply) {
                //查看更多回复
                FindChildDetilsActivity.this.rv_comment_reply = rv_comment_reply;
                FindChildDetilsActivity.this.ll_reply = ll_reply;
                reReplyMesgDetilsPresenter = new ReReplyMesgDetilsPresenter(FindChildDetilsActivity.this, FindChildDetilsActivity.this);
                // Remembered so that, after a reply posted inside this thread, getRequest can
                // reload the same thread.
                id1 = returnList.get(position).getId();
                reReplyMesgDetilsPresenter.getNetWork(AppConstant.getUserToken(FindChildDetilsActivity.this), id, returnList.get(position).getId());
                // A fresh adapter is built for each expansion with the parent comment's nickname,
                // and it is attached before the data arrives.
                replyRecyclerAdapter = new MyReplyRecyclerAdapter(FindChildDetilsActivity.this, returnList.get(position).getNickname());
                rv_comment_reply.setAdapter(replyRecyclerAdapter);

                // Collapsing only swaps visibility back; the loaded replies stay in the adapter.
                replyRecyclerAdapter.setOnPickUpListener(new MyReplyRecyclerAdapter.OnPickUpListener() {
                    @Override
                    public void onPickUpClick() {
                        //收起点击
                        rv_comment_reply.setVisibility(View.GONE);
                        ll_reply.setVisibility(View.VISIBLE);
                        myRecyclerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onReplyToClick(List<ReReplyBean.DataBean> data, int position) {
                        //回复TA点击
                        if (!TextUtils.isEmpty(data.get(position).getId())) {
                            // Replies written inside an expanded thread set isNeedRefresh, so the
                            // thread reloads once the reply succeeds.
                            isNeedRefresh = true;
                            showEditText(data.get(position).getToNickname(), data.get(position).getId(), data.get(position).getToUserId());
                        } else {
                            ToastUtil.showMessage("未获得该评论信息或该评论被删除");
                        }
                    }

                    @Override
                    public void onReplyFromClick(List<ReReplyBean.DataBean> data, int position) {
                        //给**回复点击
                        if (!TextUtils.isEmpty(data.get(position).getId())) {
                            isNeedRefresh = true;
                            showEditText(data.get(position).getNickname(), data.get(position).getId(), data.get(position).getUserId());
                        } else {
                            ToastUtil.showMessage("未获得该评论信息或该评论被删除");
                        }
                    }
                });
            }

            // The two top-level reply callbacks address the comment's latest "to" user or "from"
            // user, using the row's last-reply fields instead of the comment author.
            @Override
            public void onReplyToClick(int position, List<FindMesgDetilsBean.MessageBean.ReturnListBean> returnList) {
                //回复TA点击
                if (!TextUtils.isEmpty(returnList.get(position).getId())) {
                    // The reply is still attached to the top-level comment id; only the displayed
                    // name and the target user change.
                    isNeedRefresh = false;
                    showEditText(returnList.get(position).getLastToNickname(), returnList.get(position).getId(), returnList.get(position).getLastToUserId());
                } else {
                    ToastUtil.showMessage("未获得该评论信息或该评论被删除");
                }
            }

            @Override
            public void onReplyFromClick(int position, List<FindMesgDetilsBean.MessageBean.ReturnListBean> returnList) {
                //给**回复点击
                if (!TextUtils.isEmpty(returnList.get(position).getId())) {
                    isNeedRefresh = false;
                    showEditText(returnList.get(position).getLastFromNickname(), returnList.get(position).getId(), returnList.get(position).getLastUserId());
                } else {
                    ToastUtil.showMessage("未获得该评论信息或该评论被删除");
                }
            }
        });

    }

    /**
     * Reads the launch extras written by newIntent. Missing keys fall back to portrait mode, the
     * automatic bitrate, startNow false and isMustFromLocal false.
     */
    private void initPolyvPlayer() {
        // Sets the starting visibility of the video container and image strip from the intent's
        // type. An unknown type leaves both as the layout defines them, and the server's
        // locationType may override this later.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
            switch (type) {
                case "image":
                    mVideoContainer.setVisibility(View.GONE);
                    hlv.setVisibility(View.VISIBLE);
                    break;
                case "video":
                    mVideoContainer.setVisibility(View.VISIBLE);
                    hlv.setVisibility(View.GONE);
                    break;
                case "text":
                    mVideoContainer.setVisibility(View.GONE);
                    hlv.setVisibility(View.GONE);
                    break;
            }
        }
        PolyvScreenUtils.generateHeight16_9(this);

        // getPlayMode returns null for unknown codes, so an unexpected extra falls back to
        // portrait.
        PlayMode playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (playMode == null)
            playMode = PlayMode.portrait;

        // The video id travels under the "value" key. It can be null for posts without video, and
        // play then returns without touching the player.
        vid = getIntent().getStringExtra("value");
        bitrate = getIntent().getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
        boolean startNow = getIntent().getBooleanExtra("startNow", false);
        isMustFromLocal = getIntent().getBooleanExtra("isMustFromLocal", false);

        switch (playMode) {
            case portrait:
                mediaController.changeToPortrait();
                break;
            case landScape:
                mediaController.changeToLandscape();
                break;
        }

        // Playback starts at once only when startNow was passed. Otherwise play shows the preview
        // view and waits for a tap.
        play(vid, bitrate, startNow, isMustFromLocal);
    }

    /**
     * Creates the detail, delete, follow and reply presenters with this activity as their
     * callback, then sends the two detail requests. getTokenNet is the call that is repeated later
     * to reload the page after replies and follow changes.
     */
    private void getData(String id) {
        Log.e(TAG, "getData: " + id);
        findMesgDetilsPresenter = new FindMesgDetilsPresenter(FindChildDetilsActivity.this, FindChildDetilsActivity.this);
        deleteFindPresenter = new DeleteFindPresenter(FindChildDetilsActivity.this, FindChildDetilsActivity.this);
        followStatusDetilsPresenter = new FollowStatusDetilsPresenter(FindChildDetilsActivity.this, FindChildDetilsActivity.this);
        findMesgDetilsPresenter.getTokenNet(AppConstant.getUserToken(FindChildDetilsActivity.this), id);
        findMesgDetilsPresenter.getNet(AppConstant.getUserToken(FindChildDetilsActivity.this), id);
        // The reply presenter is created after the requests are sent. It is used only by
        // showEditText, which the user reaches later.
        replyMesgPresenter = new ReplyMesgPresenter(FindChildDetilsActivity.this, FindChildDetilsActivity.this);
    }


    /**
     * Click handlers for the header bar and the comment entry. They rely on userId and isFollow
     * from the last detail response.
     */
    @OnClick({R.id.ll_back, R.id.tv_attention, R.id.iv_more, R.id.iv_header, R.id.tv_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_attention:
                // Nothing happens until the detail has loaded both the author and the follow
                // state. A follow state other than "ok" or "no" also does nothing.
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(isFollow)) {
                    switch (isFollow) {
                        case "ok":
                            //已关注
                            followStatusDetilsPresenter.getNetWork(AppConstant.getUserToken(FindChildDetilsActivity.this), userId, "delete");
                            break;
                        // An empty action string follows; "delete" unfollows. The follow callback
                        // then reloads the detail, which updates the button.
                        case "no":
                            followStatusDetilsPresenter.getNetWork(AppConstant.getUserToken(FindChildDetilsActivity.this), userId, "");
                            break;
                    }
                }
                break;
            case R.id.iv_more:
                //弹出分享跟举报
                showPopupMenu(iv_more);
                break;
            // Opens the user's own profile page when the author is the signed-in user; otherwise
            // opens the author's profile with their id.
            case R.id.iv_header:
                if (TextUtils.isEmpty(userId)) {
                    break;
                }
                if (userId.equals(AppConstant.getUserIds(FindChildDetilsActivity.this))) {
                    startActivity(new Intent(FindChildDetilsActivity.this, ActivityPersionMain.class));
                } else {
                    Intent intent = new Intent(FindChildDetilsActivity.this, PersonMessageActivity.class);
                    intent.putExtra("id", userId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_comment:
                //点击评论
                isNeedRefresh = false;
                // Empty nickname, comment id and user id mean the new comment is on the post
                // itself, not a reply.
                showEditText("", "", "");
                break;
        }
    }

    //弹出分享跟举报
    @SuppressLint("RestrictedApi")
    private void showPopupMenu(View view) {
        // View 当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(FindChildDetilsActivity.this, view);
        // menu布局
        if (!AppConstant.getUserIds(FindChildDetilsActivity.this).equals(userId)) {
            // Other people's posts use menu_two and the user's own posts use menu. Items are told
            // apart by their titles: "分享" shares and "删除" deletes the post.
            popupMenu.getMenuInflater().inflate(R.menu.menu_two, popupMenu.getMenu());
        } else {
            popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
        }

        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (!TextUtils.isEmpty(item.getTitle())) {
                    if (item.getTitle().equals("分享")) {
                        ShareUtils.getShareFind(FindChildDetilsActivity.this);
                    } else if (item.getTitle().equals("删除")) {
                        deleteFindPresenter.getTokenNet(AppConstant.getUserToken(FindChildDetilsActivity.this), id);
                    }
                }
                // Returning false leaves the click unconsumed, so the menu's default handling
                // still applies.
                return false;
            }
        });

        // PopupMenu关闭事件
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });

        //强制显示图标
        try {
            // Reads PopupMenu's private mPopup field by reflection to force item icons to show. If
            // the field is missing or inaccessible, the trace is printed and the menu shows
            // without icons.
            Field field = popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper helper = (MenuPopupHelper) field.get(popupMenu);
            helper.setForceShowIcon(true);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        popupMenu.show();
    }

    /**
     * Set by each comment-entry path before the dialog opens. Only thread-level replies set it to
     * true, which tells getRequest to also reload the expanded thread.
     */
    private boolean isNeedRefresh = false;

    //显示评论输入框
    private void showEditText(String nickName, String commentId, String userId) {
        // The nickname is shown in the dialog. The userId parameter hides the field of the same
        // name, so the reply targets the given user, not the post author.
        CharmCommitDialog dialog = new CharmCommitDialog(this, nickName);
        //设置dialog的监听
        dialog.setOnSendListener(new CharmCommitDialog.OnSendListener() {
            @Override
            public void sendComment(CharmCommitDialog dialog, String commentText) {
                // Sends the post id, the target comment id, the text and the target user id. The
                // dialog closes right after the request is sent, without waiting for the result.
                replyMesgPresenter.getNetWork(AppConstant.getUserToken(FindChildDetilsActivity.this), id, commentId, commentText, userId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Turns on the player's ads, teaser, in-video questions, subtitles, preload, marquee,
     * auto-continue and gesture detection, then routes each player event to the matching overlay
     * view.
     */
    private void initViews() {
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);

        // 设置视频播放准备好的监听
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // 视频初次播放的缓冲界面的初始化
                mediaController.preparedView();
                // 视频播放滑动进度提示、手势左右滑动seek提示最大值的初始化
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });

        // 设置视频预加载监听
        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
            }
        });

        // 设置视频loading监听
        videoView.setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                return true;
            }
        });

        // 设置视频播放暂停和开始播放的监听
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {

            @Override
            public void onPause() {
                if (coverView != null) {
                    coverView.stopAnimation();
                }
            }

            @Override
            public void onPlay() {
                coverView.startAnimation();
            }

            @Override
            public void onCompletion() {
                coverView.stopAnimation();
            }

        });

        // 设置视频模式改变的监听
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String nextMode) {
                coverView.changeModeFitCover(videoView, nextMode);
            }
        });

        // 设置视频状态相关信息的监听
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int pos) {
                // Status positions below 60 are ignored; only values from 60 up are logged.
                if (pos >= 60) {
                    Log.d(TAG, String.format("状态正常 %d", pos));
                }
            }
        });

        // 设置视频播放错误相关信息的监听
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int errorCode) {
                // Turns the SDK error code into a message and shows it in the error layout.
                // Returning true marks the error as handled here.
                String msg = PolyvErrorMessageUtils.getPlayErrorMessage(errorCode) + "!";
                FindChildDetilsActivity.this.showErrorView(msg);
                return true;
            }
        });

        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // The generic error path shows the same text in the error layout and in a toast.
                FindChildDetilsActivity.this.showErrorView("当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)");
                Toast.makeText(FindChildDetilsActivity.this, "当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        // 设置视频广告出现的监听
        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(@NonNull PolyvADMatterVO adMatter) {
                auxiliaryView.show(adMatter);
            }
        });

        // 设置视频广告倒计时的监听
        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int time) {
                advertCountDown.setText("广告也精彩：" + time + "秒");
                advertCountDown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                advertCountDown.setVisibility(View.GONE);
                auxiliaryView.hide();
            }
        });

        // 设置视频广告显示过程中的一些监听操作
        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO polyvADMatterVO) {
                Log.i(TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO polyvADMatterVO) {
                // The ad address must parse as a URL. A malformed one is logged and the click is
                // ignored; a valid one opens in the system's view handler.
                if (!TextUtils.isEmpty(polyvADMatterVO.getAddrUrl())) {
                    try {
                        new URL(polyvADMatterVO.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(polyvADMatterVO.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });

        // 设置视频提问
        videoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(@NonNull PolyvQuestionVO questionVO) {
                // Question type 0 shows the answer overlay and type 1 shows the audition dialog.
                // Other types are ignored.
                switch (questionVO.getType()) {
                    case 0:
                        questionView.showAnswerContent(questionVO);
                        break;
                    case 1:
                        auditionView.show(questionVO);
                        break;
                    default:
                        break;
                }
            }
        });

        // 设置片头广告的监听
        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(@NonNull String teaseImg) {
                auxiliaryView.show(teaseImg);
            }
        });

        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });

        // 设置视频问答提示
        videoView.setOnQuestionAnswerTipsListener(new IPolyvOnQuestionAnswerTipsListener() {
            @Override
            public void onTips(@NonNull String msg) {
                questionView.showAnswerTips(msg);
            }

            @Override
            public void onTips(@NonNull String msg, int duration) {
                questionView.showAnswerTips(msg, duration);
            }
        });

        // 设置视频播放完成监听
        videoView.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {

            }
        });

        // 设置视频字幕
        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(@Nullable PolyvSRTItemVO srtItemVO) {
                // A null item means no subtitle is due, so the text is cleared; the view stays
                // visible either way.
                if (srtItemVO == null)
                    srtTextView.setText("");
                else
                    srtTextView.setText(srtItemVO.getSubTitle());
                srtTextView.setVisibility(View.VISIBLE);
            }
        });

        // 设置视频手势操作
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean verticalGesture, boolean isFullScreen) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", verticalGesture, isFullScreen, videoView.getBrightness(FindChildDetilsActivity.this)));
                // Each upward step on the left side raises brightness by 5, capped at 100. For
                // example, 98 becomes 100, not 103. The light overlay shows the new value.
                int pos = videoView.getBrightness(FindChildDetilsActivity.this) + 5;
                if (pos > 100)
                    pos = 100;
                videoView.setBrightness(FindChildDetilsActivity.this, pos);
                lightView.setViewLightValue(pos, isFullScreen);
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean verticalGesture, boolean isFullScreen) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", verticalGesture, isFullScreen, videoView.getBrightness(FindChildDetilsActivity.this)));
                // Each downward step lowers brightness by 5, floored at 0. For example, 3 becomes
                // 0.
                int pos = videoView.getBrightness(FindChildDetilsActivity.this) - 5;
                if (pos < 0)
                    pos = 0;
                videoView.setBrightness(FindChildDetilsActivity.this, pos);
                lightView.setViewLightValue(pos, isFullScreen);
            }
        });
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean verticalGesture, boolean isFullScreen) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", verticalGesture, isFullScreen, videoView.getVolume()));
                // Volume moves in steps of 10 between 0 and 100. For example, 95 becomes 100 and
                // the volume overlay shows it.
                int pos = videoView.getVolume() + 10;
                if (pos > 100)
                    pos = 100;
                videoView.setVolume(pos);
                volumeView.setViewVolumeValue(pos, isFullScreen);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean verticalGesture, boolean isFullScreen) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", verticalGesture, isFullScreen, videoView.getVolume()));
                // Lowers volume by 10 with a floor of 0; 4 becomes 0.
                int pos = videoView.getVolume() - 10;
                if (pos < 0)
                    pos = 0;
                videoView.setVolume(pos);
                volumeView.setViewVolumeValue(pos, isFullScreen);
            }
        });
        // While the flag is false the gesture only moves the pending target back by 10000 per
        // event. When it is true, the target is applied and reset. For example, from position
        // 30000, two events give 20000 and then 10000, and the final event seeks to 10000.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean verticalGesture, boolean isFullScreen) {
                Log.d(TAG, String.format("SwipeLeft %b %b", verticalGesture, isFullScreen));
                // Zero means no swipe is pending, so the target starts from the current playback
                // position.
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                // -1 marks a target already pushed below the start. It is clamped to 0 here before
                // seeking, and the player restarts if playback had completed.
                if (isFullScreen) {
                    if (fastForwardPos < 0)
                        fastForwardPos = 0;
                    videoView.seekTo(fastForwardPos);
                    if (videoView.isCompletedState())
                        videoView.start();
                    fastForwardPos = 0;
                } else {
                    // Reaching 0 or below is stored as -1, not 0. Otherwise the next event would
                    // read 0 as "no swipe pending" and jump back to the current position.
                    fastForwardPos -= 10000;
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1;
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFullScreen, false);
            }
        });
        // Mirrors the left swipe: it adds 10000 per event, caps at the duration, and applies the
        // target on the final event. With a duration of 60000 and a position of 55000, one event
        // gives 60000.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean verticalGesture, boolean isFullScreen) {
                Log.d(TAG, String.format("SwipeRight %b %b", verticalGesture, isFullScreen));
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                if (isFullScreen) {
                    // Clamped to the duration. A completed video is seeked and restarted only if
                    // the target is before the end, so swiping to the end of a finished video does
                    // nothing.
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                    if (!videoView.isCompletedState())
                        videoView.seekTo(fastForwardPos);
                    else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Pending forward target, clamped to the duration so the progress overlay
                    // never shows a point past the end.
                    fastForwardPos += 10000;
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFullScreen, true);
            }
        });
        // A tap toggles the controller while playing, or after an exceptional completion as long
        // as the controller exists.
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean verticalGesture, boolean isFullScreen) {
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted() && mediaController != null) {
                    if (mediaController.isShowing())
                        mediaController.hide();
                    else
                        mediaController.show();
                }
            }
        });

        // Retry hides the error and always starts playback immediately, whatever startNow was at
        // launch.
        videoErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoErrorLayout.setVisibility(View.GONE);
                play(vid, bitrate, true, isMustFromLocal);
            }
        });

    }

    /**
     * Resets the player for a new video: it releases the current one and hides every overlay, then
     * starts loading or shows the first-frame preview. An empty vid returns first, so the player
     * and overlays stay untouched.
     */
    public void play(String vid, int bitrate, boolean startNow, boolean isMustFromLocal) {

        if (TextUtils.isEmpty(vid))
            return;
        if (iv_vlms_cover != null
                && iv_vlms_cover.getVisibility() == View.VISIBLE) {
            iv_vlms_cover.setVisibility(View.GONE);
        }

        // Releasing before setVid stops the previous stream, and the hide calls clear overlays
        // left from earlier playback.
        videoView.release();
        srtTextView.setVisibility(View.GONE);
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        questionView.hide();
        auditionView.hide();
        auxiliaryVideoView.hide();
        auxiliaryLoadingProgress.setVisibility(View.GONE);
        auxiliaryView.hide();
        advertCountDown.setVisibility(View.GONE);
        firstStartView.hide();
        progressView.resetMaxValue();

        // With startNow the video loads at once. Otherwise the preview shows first and loading
        // waits for the start tap, which uses the same vid, bitrate and local flag.
        if (startNow)
            videoView.setVid(vid, bitrate, isMustFromLocal);
        else {
            // 设置启动前预览信息
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    videoView.setVidWithStudentId(vid, bitrate, isMustFromLocal, "123");
                }
            });
            firstStartView.show(vid);
        }

        // When the player's priority mode is "video", the audio cover is hidden.
        if ("video".equals(videoView.getPriorityMode()))
            coverView.hide();
    }


    /**
     * Clears the player's gesture state and hides the seek, volume and brightness overlays, so a
     * gesture cut off by pausing leaves nothing on screen.
     */
    private void clearGestureInfo() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    /**
     * Playback resumes only if the player was playing at onStop. A pause-advert overlay left from
     * that stop is hidden. The controller resumes either way.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isPlay) {
            videoView.onActivityResume();
            if (auxiliaryView.isPauseAdvert())
                auxiliaryView.hide();
        }
        mediaController.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears half-finished gestures before pausing the controller.
        clearGestureInfo();
        mediaController.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onActivityStop's result records whether playback was active, which onResume then reads.
        isPlay = videoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        initDestory();
        // Clears the shared static views only if they still belong to this instance, so a newer
        // instance's references survive.
        if (mRlTop == findViewById(R.id.rl_top)) {
            mRlTop = null;
            mLlTopContent = null;
            mLlBottomContent = null;
            mLlBottom = null;
        }
    }

    /**
     * Destroys the player and hides or disables each overlay. Each step is null-checked so a
     * partly initialised activity can still be torn down.
     */
    private void initDestory() {
        if (videoView != null)
            videoView.destroy();
        if (questionView != null)
            questionView.hide();
        if (auditionView != null)
            auditionView.hide();
        if (auxiliaryView != null)
            auxiliaryView.hide();
        if (firstStartView != null)
            firstStartView.hide();
        if (mediaController != null)
            mediaController.disable();
        if (volumeView != null)
            volumeView.hide();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, Back returns to portrait and is consumed; only in portrait does it reach
        // the default handling and close the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(this) && mediaController != null) {
            mediaController.changeToPortrait();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each shorter overload fills one default and delegates down: automatic bitrate, then startNow
     * false, then isMustFromLocal false.
     */
    public static Intent newIntent(Context context, PlayMode playMode, String vid, String id, String type) {
        return newIntent(context, playMode, vid, PolyvBitRate.ziDong.getNum(), id, type);
    }

    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate, String id, String type) {
        return newIntent(context, playMode, vid, bitrate, false, id, type);
    }

    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow, String id, String type) {
        return newIntent(context, playMode, vid, bitrate, startNow, false, id, type);
    }

    /**
     * The extra keys written here must match the ones initPolyvPlayer and initView read; the video
     * id goes under "value" and the post id under "id".
     */
    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow, boolean isMustFromLocal, String id, String type) {
        Intent intent = new Intent(context, FindChildDetilsActivity.class);
        intent.putExtra("playMode", playMode.getCode());
        intent.putExtra("value", vid);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Starts the activity with the same defaults as the matching newIntent overloads.
     */
    public static void intentTo(Context context, PlayMode playMode, String vid, String id, String type) {
        intentTo(context, playMode, vid, PolyvBitRate.ziDong.getNum(), id, type);
    }

    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate, String id, String type) {
        intentTo(context, playMode, vid, bitrate, false, id, type);
    }

    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow, String id, String type) {
        intentTo(context, playMode, vid, bitrate, startNow, false, id, type);
    }

    /**
     * All intentTo overloads end here; they build the intent with newIntent and start it from the
     * given context.
     */
    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow, boolean isMustFromLocal, String id, String type) {
        context.startActivity(newIntent(context, playMode, vid, bitrate, startNow, isMustFromLocal, id, type));
    }

    /**
     * Screen orientation for starting playback, sent through the intent as its integer code.
     */
    public enum PlayMode {
        landScape(3), portrait(4);

        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Maps a code back to its mode. Any code other than 3 or 4 gives null, and the caller must
         * handle that.
         */
        public static PlayMode getPlayMode(int code) {
            switch (code) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
                default:
                    return null;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_child_detils;
    }

    /**
     * Fills the page from a detail response. The comment list, empty state and follow button are
     * always updated. The header, tags, content, avatar and media are redrawn only while
     * isNeedRefreshAll is still true. A null bean does nothing; a non-200 code or a missing
     * message shows the empty state.
     */
    @Override
    public void getMesgDetils(FindMesgDetilsBean findMesgDetilsBean) {
        if (findMesgDetilsBean != null) {
            if (findMesgDetilsBean.getCode() == 200) {//成功
                if (findMesgDetilsBean.getMessage() != null) {
                    FindMesgDetilsBean.MessageBean messageBean = findMesgDetilsBean.getMessage();
                    // Replaces the field with the server's list. A null list skips the count and
                    // empty-state updates but is still passed to the adapter.
                    returnList = messageBean.getReturnList();
                    Log.e(TAG, "getMesgDetils: " + (returnList != null ? returnList.size() : 0));
                    if (returnList != null) {
                        // The count is the number of top-level entries in the list; three entries
                        // show "3条评论".
                        tv_comment_count.setText(returnList.size() + "条评论");
                        if (returnList.size() > 0) {
                            ll_empty.setVisibility(View.GONE);
                            rvDetils.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.VISIBLE);
                            rvDetils.setVisibility(View.GONE);
                        }
                    }
                    // Hides the follow button when the signed-in user is the author.
                    tvAttention.setVisibility(AppConstant.getUserIds(FindChildDetilsActivity.this).equals(messageBean.getUserId()) ? View.GONE : View.VISIBLE);
                    // "ok" shows the grey followed style and "no" or an empty value shows the
                    // green follow style. Any other non-empty value leaves the button as it was.
                    if (!TextUtils.isEmpty(messageBean.getIsFollow())) {
                        switch (messageBean.getIsFollow()) {
                            case "ok":
                                //已关注
                                tvAttention.setBackgroundResource(R.drawable.attention_bg_one);
                                tvAttention.setText("已关注");
                                tvAttention.setTextColor(Color.parseColor("#999999"));
                                break;
                            case "no":
                                tvAttention.setBackgroundResource(R.drawable.attention_bg);
                                tvAttention.setText("+ 关注");
                                tvAttention.setTextColor(Color.parseColor("#13af8b"));
                                break;
                        }
                    } else {
                        // A missing follow state is shown as not followed.
                        tvAttention.setBackgroundResource(R.drawable.attention_bg);
                        tvAttention.setText("+ 关注");
                        tvAttention.setTextColor(Color.parseColor("#13af8b"));
                    }
                    // Stored for the follow, header and menu handlers, which need the latest
                    // author and follow state.
                    userId = messageBean.getUserId();
                    isFollow = messageBean.getIsFollow();
                    //设置数据
                    if (isNeedRefreshAll) {
                        // First load, or any reload before the first reply: rebuilds the list and
                        // the whole header.
                        myRecyclerAdapter.update(returnList);
                        myRecyclerAdapter.notifyDataSetChanged();
                        if (!TextUtils.isEmpty(messageBean.getNickname())) {
                            tv_name.setText(messageBean.getNickname());
                        } else {
                            tv_name.setText("佚名");
                        }
                        tv_attention_count.setText(messageBean.getFollowCounts() + "人关注他");
                        if (!TextUtils.isEmpty(messageBean.getTime())) {
                            tv_time.setText(DateUtils.times(messageBean.getTime()));
                        } else {
                            tv_time.setText("暂无");
                        }
                        if (messageBean.getTagsList() != null && messageBean.getTagsList().size() > 0) {
                            // Builds HTML for tv_contents. Each tag is an img element whose src is
                            // the tag icon's resource id, followed by the escaped tag text. With
                            // two tags "a" and "b" the string holds two img elements, then "a",
                            // then "b", then the content.
                            String html = "";
                            for (int i = 0; i < messageBean.getTagsList().size(); i++) {
                                // img的src是标签图标的资源id
                                html = html + "<img src='" + R.mipmap.find_ico_tag + "'>  " + TextUtils.htmlEncode(String.valueOf(messageBean.getTagsList().get(i))) + "   ";
                            }
                            // The post content comes after all the tags, in a fixed grey. It is
                            // escaped before going into the HTML, so any markup in the content is
                            // shown as text.
                            html = html + "  <font color='#333333'>" + TextUtils.htmlEncode(TextUtils.isEmpty(messageBean.getContent()) ? "" : messageBean.getContent()) + "</font>";
                            // Html.fromHtml calls this getter for each img src. The src is parsed
                            // back into a resource id and the drawable is given fixed 40 by 40
                            // pixel bounds.
                            tv_contents.setText(Html.fromHtml(html, new Html.ImageGetter() {
                                @RequiresApi(api = 21)
                                @Override
                                public Drawable getDrawable(String source) {
                                    // The getter's local id hides the post-id field; here it is
                                    // the drawable resource id parsed from src.
                                    int id = Integer.parseInt(source);
                                    //根据id从资源文件中获取图片对象
                                    Drawable d = ContextCompat.getDrawable(FindChildDetilsActivity.this, id);
                                    d.setBounds(0, 0, 40, 40);//设置图片宽高
                                    return d;
                                }
                            }, null));
                            // tv_content gets the raw content and the tag list separately, and an
                            // empty content is passed as "".
                            if (!TextUtils.isEmpty(messageBean.getContent())) {
                                tv_content.setContentAndTag(messageBean.getContent(), messageBean.getTagsList());
                            } else {
                                tv_content.setContentAndTag("", messageBean.getTagsList());
                            }
                        } else {
                            // Without tags, both text views get the plain content, or are cleared
                            // when it is empty.
                            if (!TextUtils.isEmpty(messageBean.getContent())) {
                                tv_content.setText(messageBean.getContent());
                                tv_contents.setText(messageBean.getContent());
                            } else {
                                tv_content.setText("");
                                tv_contents.setText("");
                            }
                        }
                        // Falls back to the default head image when no avatar is given.
                        GlideUtils.setImage(this, messageBean.getSmallAvatar(), R.mipmap.no_head_image, iv_header);
                        //判断类型 设置视频或者图片
                        if (!TextUtils.isEmpty(messageBean.getLocationType())) {
                            // The server's locationType overrides the visibility set from the
                            // intent's type. "image" also builds the image strip, and an unknown
                            // value hides both media areas. An empty value changes nothing.
                            switch (messageBean.getLocationType()) {
                                case "video":
                                    mVideoContainer.setVisibility(View.VISIBLE);
                                    hlv.setVisibility(View.GONE);
                                    break;
                                case "image":
                                    mVideoContainer.setVisibility(View.GONE);
                                    hlv.setVisibility(View.VISIBLE);
                                    setImageList(messageBean);
                                    break;
                                case "text":
                                    mVideoContainer.setVisibility(View.GONE);
                                    hlv.setVisibility(View.GONE);
                                    break;
                                default:
                                    mVideoContainer.setVisibility(View.GONE);
                                    hlv.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    } else {
                        // After a reply, only the comment list is refreshed, so the player and
                        // images keep their state.
                        myRecyclerAdapter.update(returnList);
                        myRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    ll_empty.setVisibility(View.VISIBLE);
                    rvDetils.setVisibility(View.GONE);
                }
            } else {
                // A non-200 code shows the empty state but leaves the header as it was.
                ll_empty.setVisibility(View.VISIBLE);
                rvDetils.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the horizontal image strip. With no images the strip is hidden and no adapter is set.
     */
    private void setImageList(FindMesgDetilsBean.MessageBean data) {
        if (data.getLocation() != null && data.getLocation().size() > 0) {
            hlv.setVisibility(View.VISIBLE);
        } else {
            hlv.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        hlv.setLayoutManager(manager);
        final List<String> location = data.getLocation();
        MyMineFindAdapter adapter = new MyMineFindAdapter(this);
        adapter.update(location);
        hlv.setAdapter(adapter);
        adapter.setOncLickListener(new MyMineFindAdapter.MyClickListener() {
            @Override
            public void onCommentClick(int position) {
                Intent intent = new Intent(FindChildDetilsActivity.this, ImageShowActivity.class);
                // Passes the whole image list and the tapped index to the viewer. The cast
                // requires the bean's list to be an ArrayList.
                intent.putStringArrayListExtra("images", (ArrayList<String>) location);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Result of the second detail request. It is only logged, and here the code is compared as the
     * string "200".
     */
    @Override
    public void getMesgDetilsRead(FindMesgDetilsReadBean findMesgDetilsReadBean) {
        if (findMesgDetilsReadBean != null) {
            if (findMesgDetilsReadBean.getCode().equals("200")) {//成功
                Log.e(TAG, "getMesgDetilsRead: 浏览量+1");
            } else {
                Log.e(TAG, "getMesgDetilsRead: 浏览量+1 失败");
            }
        }
    }

    /**
     * After a successful reply, the detail is reloaded with isNeedRefreshAll turned off. If the
     * reply was made inside an expanded thread, that thread is fetched again as well.
     */
    @Override
    public void getRequest(ReplyMessageBean replyMessageBean) {
        if (replyMessageBean != null) {
            Log.e(TAG, "getRequest: " + replyMessageBean.getMessage());
            if (replyMessageBean.getCode() == 200) {
                isNeedRefreshAll = false;
                findMesgDetilsPresenter.getTokenNet(AppConstant.getUserToken(FindChildDetilsActivity.this), id);
                // id1 is empty until some thread has been expanded, so thread reloads happen only
                // after at least one "more replies" click.
                if (isNeedRefresh && !TextUtils.isEmpty(id1))
                    reReplyMesgDetilsPresenter.getNetWork(AppConstant.getUserToken(FindChildDetilsActivity.this), id, id1);
            }
        }
    }

    /**
     * Fills the thread adapter and row views stored by the last onMoreZanClick. Non-200 codes and
     * null data are ignored.
     */
    @Override
    public void getReReplyMesgDetils(ReReplyBean reReplyBean) {
        if (reReplyBean != null) {
            if (reReplyBean.getCode() == 200) {
                if (reReplyBean.getData() != null) {
                    List<ReReplyBean.DataBean> data = reReplyBean.getData();
                    replyRecyclerAdapter.update(data);
                    replyRecyclerAdapter.notifyDataSetChanged();
                    // Shows the replies and hides the "more replies" row, then refreshes the outer
                    // list so the row's new size is laid out.
                    rv_comment_reply.setVisibility(View.VISIBLE);
                    ll_reply.setVisibility(View.GONE);
                    myRecyclerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * On success it shows the server's data as a toast and reloads the detail, so the button
     * reflects the new follow state. The full header redraw happens only while isNeedRefreshAll is
     * still true.
     */
    @Override
    public void getRequest(FollowStatusBean followStatusBean) {
        if (followStatusBean != null) {
            if (followStatusBean.getCode() == 200) {
                ToastUtil.showMessage(followStatusBean.getData() + "");
                findMesgDetilsPresenter.getTokenNet(AppConstant.getUserToken(FindChildDetilsActivity.this), id);
            }
        }
    }

    /**
     * A successful delete shows the server's data and closes the page. A failure shows the server
     * message, or a fixed network hint when the message is empty.
     */
    @Override
    public void getDeleteResponse(DeleteFindBean deleteFindBean) {
        if (deleteFindBean != null) {
            if (deleteFindBean.getCode() == 200) {
                ToastUtil.showMessage(deleteFindBean.getData());
                finish();
            } else {
                if (!TextUtils.isEmpty(deleteFindBean.getMessage())) {
                    ToastUtil.showMessage(deleteFindBean.getMessage());
                } else {
                    ToastUtil.showMessage("删除动态失败，请检查网络后重试！");
                }
            }
        }
    }

    /**
     * 显示错误
     */
    public void showErrorView(String errorMessage) {
        // Shows the error overlay with the message on top of the player. The retry button hides it
        // again.
        videoErrorLayout.setVisibility(View.VISIBLE);
        videoErrorContent.setText(errorMessage);
    }
}
