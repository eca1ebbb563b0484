/*
 * Plays one course video in the Polyv player, shows chat and question tabs under it, and reports
 * study time to the server. Extras are read into fields first, then the player views and tab
 * fragments are built from them. play then starts the chosen video either at once or behind a
 * preview view. A repeating handler task and the completion listener share the time and code
 * fields: the task sends 60 seconds while the video plays, completion sends the full duration with
 * "finish", and the CourseTongJi reply resets code. The lifecycle methods pass pause, resume, stop
 * and destroy on to the player and its controller.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseContentActivity;
import com.fenrevio.studentyanketang.UiBean.CourseJiShiTimeBean;
import com.fenrevio.studentyanketang.UiFragment.home.childfragment.ChatFragment;
import com.fenrevio.studentyanketang.UiFragment.home.childfragment.QuestionFragment;
import com.fenrevio.studentyanketang.UiPresenter.userful.CourseTongJiPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.CourseTongJiView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.MyPagerAdapter;
import com.fenrevio.studentyanketang.polyvsdk.player.FindMediaController;
import com.fenrevio.studentyanketang.polyvsdk.player.PolyvPlayerAudioCoverView;
import com.fenrevio.studentyanketang.polyvsdk.player.PolyvPlayerPreviewView;
import com.fenrevio.studentyanketang.polyvsdk.util.PolyvErrorMessageUtils;
import com.fenrevio.studentyanketang.polyvsdk.util.PolyvScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程视频播放页：上面是保利威视频播放器，下面是“聊天”和“提问”两个标签页（ChatFragment、QuestionFragment）。
 * 播放器的接法同 FindChildDetilsActivity；学习时长与 HomeCourseContentActivity 一样每 60 秒上报一次，
 * 视频播放完时上报完成。
 */
public class VideoPlayerActivity extends BaseContentActivity implements CourseTongJiView {

    @BindView(R.id.rl_1)
    RelativeLayout mRlChat;
    @BindView(R.id.rl_2)
    RelativeLayout mRlQuestion;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.view_chat)
    View viewChat;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.view_question)
    View viewQuestion;

    private RelativeLayout viewLayout = null; // 视频和控制器区域
    private PolyvVideoView videoView = null; // 视频播放
    private FindMediaController mediaController = null; // 控制器
    private TextView srtTextView = null; // 字幕
    private PolyvPlayerPreviewView firstStartView = null; // 播放前预览
    private PolyvPlayerAudioCoverView coverView = null; // 音频封面
    private ProgressBar loadingProgress = null; // 视频初始加载动画
    private LinearLayout videoErrorLayout;
    private TextView videoErrorContent;
    private TextView videoErrorRetry;

    private String vid; // 视频id
    /**
     * Bitrate passed to setVid; it defaults to PolyvBitRate.ziDong when the extra is missing.
     */
    private int bitrate; // 视频码率
    private boolean isMustFromLocal; // 是否必须播放本地
    /**
     * Set in onStop from videoView.onActivityStop and read in onResume to decide whether to call
     * onActivityResume; false until the first stop.
     */
    private boolean isPlay = false;

    private String courseId;
    private String categoryId;
    private String taskId;
    private String chapterId;

    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    private CourseTongJiPresenter courseTongJiPresenter;
    /**
     * Runs the repeating study-time task; all of its callbacks are removed in onDestroy.
     */
    private Handler mhandler;
    /**
     * 本次上报的秒数；code 为 false 表示这次是“学完”上报，成功后提示学习完成。
     */
    int time;
    /**
     * code starts true. Completion sets it to false until the reply comes back, and while it is
     * false the periodic task skips its report.
     */
    private boolean code = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // getExtra must run first: the player setup, the tab arguments and play all use the ids
        // read there.
        getExtra();
        initPlayerView();
        initViewPager();
        // Created before the first timer tick, 60 seconds later, and before any completion
        // callback can use it.
        courseTongJiPresenter = new CourseTongJiPresenter(this, this);

        //每60秒上报一次学习时长
        mhandler = new Handler();
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rescheduling comes first, so a skipped tick still keeps the task running every
                // 60 seconds.
                mhandler.postDelayed(this, 60 * 1000);
                // No report is sent while the video is not playing, nor while a finish report is
                // waiting for its reply.
                if (!videoView.isPlaying() || !code)
                    return;
                // Each periodic report counts a fixed 60 seconds.
                time = 60;
                code = true;
                // The last argument is empty for a periodic report and "finish" for the completion
                // report.
                courseTongJiPresenter.CourSeTongJi(AppConstant.getUserToken(VideoPlayerActivity.this), courseId, taskId, time + "", "");
            }
        }, 60 * 1000);

        // The default is portrait's code 4; an unknown code gives null and falls back to portrait.
        PlayMode playMode = PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PlayMode.portrait.getCode()));
        if (playMode == null)
            playMode = PlayMode.portrait;
        switch (playMode) {
            case portrait:
                mediaController.changeToPortrait();
                break;
            case landScape:
                mediaController.changeToLandscape();
                break;
        }
        // startNow defaults to false, so the preview view is shown and the video loads only after
        // its start button is tapped.
        play(vid, bitrate, getIntent().getBooleanExtra("startNow", false), isMustFromLocal);
    }

    public void getExtra() {
        vid = getIntent().getStringExtra("value");
        bitrate = getIntent().getIntExtra("bitrate", PolyvBitRate.ziDong.getNum());
        isMustFromLocal = getIntent().getBooleanExtra("isMustFromLocal", false);
        courseId = getIntent().getStringExtra("courseId");
        categoryId = getIntent().getStringExtra("categoryId");
        taskId = getIntent().getStringExtra("taskId");
        chapterId = getIntent().getStringExtra("chapterId");
    }

    private void initPlayerView() {
        viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        videoView = (PolyvVideoView) findViewById(R.id.polyv_video_view);
        mediaController = (FindMediaController) findViewById(R.id.polyv_player_media_controller);
        srtTextView = (TextView) findViewById(R.id.srt);
        firstStartView = (PolyvPlayerPreviewView) findViewById(R.id.polyv_player_first_start_view);
        coverView = (PolyvPlayerAudioCoverView) findViewById(R.id.polyv_cover_view);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        videoErrorLayout = (LinearLayout) findViewById(R.id.video_error_layout);
        videoErrorContent = (TextView) findViewById(R.id.video_error_content);
        videoErrorRetry = (TextView) findViewById(R.id.video_error_retry);

        // 需先执行，将视频View和媒体控制器传递给各功能组件
        mediaController.initConfig(viewLayout);
        mediaController.setAudioCoverView(coverView);
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        PolyvScreenUtils.generateHeight16_9(this);

        // Subtitles, auto-continue and gesture detection are switched on; subtitle lines reach
        // srtTextView through the SRT listener below.
        videoView.setOpenSRT(true);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);

        // Once the video is ready, the controller sets up its views.
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                mediaController.preparedView();
            }
        });
        // The audio cover animation follows play and pause, and stops when the video ends.
        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                coverView.stopAnimation();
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
        videoView.setOnChangeModeListener(new IPolyvOnChangeModeListener() {
            @Override
            public void onChangeMode(String nextMode) {
                coverView.changeModeFitCover(videoView, nextMode);
            }
        });
        // Play errors turn the error code into a message through PolyvErrorMessageUtils and show
        // it in the overlay with its retry button.
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int errorCode) {
                showErrorView(PolyvErrorMessageUtils.getPlayErrorMessage(errorCode) + "!");
                return true;
            }
        });
        // General errors show a fixed message both in the overlay and as a toast.
        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                showErrorView("当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)");
                Toast.makeText(VideoPlayerActivity.this, "当前视频无法播放，请尝试切换网络重新播放或者向管理员反馈(error code 20001)", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        // 视频看完：上报本视频的时长并标记完成
        videoView.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // The duration is divided by 1000 with integer division, e.g. 125400 gives 125
                // seconds.
                time = videoView.getDuration() / 1000;
                // Setting code to false before the call makes the periodic task stand down and
                // marks the coming reply as a finish report.
                code = false;
                courseTongJiPresenter.CourSeTongJi(AppConstant.getUserToken(VideoPlayerActivity.this), courseId, taskId, time + "", "finish");
            }
        });
        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(@Nullable PolyvSRTItemVO srtItemVO) {
                // A null item clears the text; the view is made visible in both cases.
                if (srtItemVO == null)
                    srtTextView.setText("");
                else
                    srtTextView.setText(srtItemVO.getSubTitle());
                srtTextView.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean verticalGesture, boolean isFullScreen) {
                // Taps toggle the controller only while the player is in a playback state or has
                // ended with an exception.
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
                    if (mediaController.isShowing())
                        mediaController.hide();
                    else
                        mediaController.show();
                }
            }
        });
        videoErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry hides the overlay and plays the same video at once, without the preview.
                videoErrorLayout.setVisibility(View.GONE);
                play(vid, bitrate, true, isMustFromLocal);
            }
        });
    }

    /**
     * 与 HomeCourseContentActivity 相同：第 0 页聊天（按章节 id 进聊天室），第 1 页提问（按任务和课程）。
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.nsvp);
        // Both lists are cleared before being filled, so page 0 is the chat tab and page 1 the
        // question tab.
        fragmentList.clear();
        titleList.clear();

        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseChapterId", chapterId);
        chatFragment.setArguments(bundle);
        fragmentList.add(chatFragment);
        QuestionFragment questionFragment = new QuestionFragment();
        Bundle b = new Bundle();
        b.putString("taskId", taskId);
        b.putString("courseId", courseId);
        questionFragment.setArguments(b);
        fragmentList.add(questionFragment);
        titleList.add("聊天");
        titleList.add("提问");
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, titleList));
        // Starts on the chat tab with its colours applied.
        selectTab(0);
    }

    /**
     * 选中的标签文字和下划线为 #00ae8b，另一个文字 #666666、下划线白色。
     */
    private void selectTab(int position) {
        viewPager.setCurrentItem(position);
        tvChat.setTextColor(Color.parseColor(position == 0 ? "#00ae8b" : "#666666"));
        viewChat.setBackgroundColor(Color.parseColor(position == 0 ? "#00ae8b" : "#ffffff"));
        tvQuestion.setTextColor(Color.parseColor(position == 1 ? "#00ae8b" : "#666666"));
        viewQuestion.setBackgroundColor(Color.parseColor(position == 1 ? "#00ae8b" : "#ffffff"));
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                selectTab(0);
                break;
            case R.id.rl_2:
                selectTab(1);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Loads vid into the player, either at once or after the preview's start button, after
     * clearing what the previous video left on screen; onCreateViews and the retry button both
     * call it.
     */
    public void play(final String vid, final int bitrate, boolean startNow, final boolean isMustFromLocal) {
        // An empty vid only shows a toast; the current player is left as it is.
        if (TextUtils.isEmpty(vid)) {
            ToastUtil.showMessage("该视频不存在或已被删除");
            return;
        }
        // The old video is released, and the subtitle, controller, loading spinner and preview are
        // hidden, so nothing from the last video stays on screen.
        videoView.release();
        srtTextView.setVisibility(View.GONE);
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        firstStartView.hide();

        if (startNow)
            videoView.setVid(vid, bitrate, isMustFromLocal);
        else {
            // 设置启动前预览信息，点击开始后才加载视频
            firstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
                @Override
                public void onClickStart() {
                    videoView.setVid(vid, bitrate, isMustFromLocal);
                }
            });
            firstStartView.show(vid);
        }
        // When the player's priority mode is video, the audio cover is hidden.
        if ("video".equals(videoView.getPriorityMode()))
            coverView.hide();
    }

    /**
     * The overlay stays up until the retry button hides it.
     */
    public void showErrorView(String errorMessage) {
        videoErrorLayout.setVisibility(View.VISIBLE);
        videoErrorContent.setText(errorMessage);
    }

    @Override
    public void CourseTongJi(CourseJiShiTimeBean courseJiShiTimeBean) {
        // Whether this reply belongs to a finish report is read before code is reset. Example:
        // after completion code is false, so finished is true and a 200 reply shows the completion
        // toast; a periodic reply leaves code true and shows nothing.
        boolean finished = !code;
        code = true;
        // Any other reply code only resets code; no new request is sent.
        if (courseJiShiTimeBean.getCode() == 200) {
            if (finished) {
                ToastUtil.showMessage("恭喜您,该课程学习完成！");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a player that was playing when the page stopped is resumed.
        if (isPlay) {
            videoView.onActivityResume();
        }
        mediaController.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaController.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The return value is kept for onResume.
        isPlay = videoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks stops the self-rescheduling report task, which would otherwise
        // keep calling the presenter after the page is gone.
        if (mhandler != null)
            mhandler.removeCallbacksAndMessages(null);
        // Each part is checked for null before it is released.
        if (videoView != null)
            videoView.destroy();
        if (firstStartView != null)
            firstStartView.hide();
        if (mediaController != null)
            mediaController.disable();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 横屏时返回键先回到竖屏
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(this) && mediaController != null) {
            mediaController.changeToPortrait();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These extra keys must match getExtra and onCreateViews: the video id travels under "value",
     * and the play mode as its number.
     */
    public static Intent newIntent(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow, boolean isMustFromLocal,
                                   String courseId, String categoryId, String taskId, String chapterId) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("playMode", playMode.getCode());
        intent.putExtra("value", vid);
        intent.putExtra("bitrate", bitrate);
        intent.putExtra("startNow", startNow);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        intent.putExtra("courseId", courseId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("chapterId", chapterId);
        return intent;
    }

    public static void intentTo(Context context, PlayMode playMode, String vid, int bitrate, boolean startNow, boolean isMustFromLocal,
                                String courseId, String categoryId, String taskId, String chapterId) {
        context.startActivity(newIntent(context, playMode, vid, bitrate, startNow, isMustFromLocal, courseId, categoryId, taskId, chapterId));
    }

    /**
     * 放在 intent 里的是 code（3、4），其他值 getPlayMode 返回 null，按竖屏处理。
     */
    public enum PlayMode {
        landScape(3), portrait(4);

        /**
         * The number stored in the intent; getPlayMode maps it back to the constant.
         */
        private final int code;

        PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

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
}
