/*
 * Shows one course task taken from the intent extras, picks how to present it by its type, and
 * reports study time through a presenter. getExtra and initViewPager run first, and then bindData
 * chooses the content: HTML in the WebView, an audio player, or a page loaded from a URL. A
 * repeating handler task sends a 60-second report every minute, and the down button sends a finish
 * report. The shared code flag lets the presenter's reply tell whether it answers the finish
 * report, so only that reply shows the completion toast. Below the content, a ViewPager holds a
 * chat page and a question page, switched by two tab rows.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeCourseContentActivity extends BaseContentActivity implements CourseTongJiView {

    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    /**
     * Created only when type is audio and null for every other type, which is why onDestroy checks
     * it before releasing.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.view_chat)
    View viewChat;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.view_question)
    View viewQuestion;
    @BindView(R.id.down)
    TextView down;
    @BindView(R.id.quan)
    TextView quan;
    /**
     * Found by id in initViewPager rather than bound by annotation, so the binding class neither
     * sets nor clears it.
     */
    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private MyPagerAdapter adapter;
    private QuestionFragment questionFragment;
    /**
     * type, url, content, taskId, courseId and courseChapterId are copied from the intent in
     * getExtra. bindData and the pager read them, so getExtra must run first.
     */
    private String type;
    private String url;
    private String taskId;
    private String courseId;
    private String courseChapterId;

    private CourseTongJiPresenter courseTongJiPresenter;

    private boolean isPause = false;
    private Handler mhandler;
    private long currentSecond = 0;//当前计时秒数

    private String title;
    private String content;
    private String Status;

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // initView already builds the pager, and the call after bindData builds it again. Because
        // initViewPager clears both lists first, the pager still ends with two pages, not four.
        initView();
        bindData();
        initViewPager();
        // Created before any report can be sent, because the timer's first run is 60 seconds away
        // and taps arrive only after onCreateViews returns.
        courseTongJiPresenter = new CourseTongJiPresenter(this, this);

        //每60秒上报一次学习时长
        mhandler = new Handler();
       // The first run comes after 60 seconds. Each run re-posts itself before any check, so the
       // chain keeps ticking while reports are skipped, until onDestroy removes it.
       mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mhandler.postDelayed(this,60*1000);
                if (!code)
                    return;
                // Each periodic report always sends 60 seconds. None is sent while the finish
                // report's reply is pending, so that reply still shows the completion toast.
                time = 60;
                code = true;
                // Periodic reports pass an empty last argument, while the down button passes
                // finish.
                courseTongJiPresenter.CourSeTongJi(AppConstant.getUserToken(HomeCourseContentActivity.this) , courseId, taskId, time + "", "");
           }
       },60*1000);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_course_content;
    }

    public void initView() {
        getExtra();
        initViewPager();

    }

    @Override
    public void bindData() {
        // A missing type extra leaves type null, which makes this string switch throw
        // NullPointerException. An unknown value falls to default and only shows the quan button.
        switch (type) {
            case "text":
                quan.setVisibility(View.VISIBLE);
                wvContent.getSettings().setSupportZoom(true);
                wvContent.getSettings().setJavaScriptEnabled(true);
                // content is rendered as an HTML string rather than fetched, and the text and
                // discuss cases do the same thing.
                wvContent.loadDataWithBaseURL("about:blank", content, "text/html", "charset=UTF-8", null);
                break;
            case "discuss":
                quan.setVisibility(View.VISIBLE);
                wvContent.getSettings().setSupportZoom(true);
                wvContent.getSettings().setJavaScriptEnabled(true);
                wvContent.loadDataWithBaseURL("about:blank", content, "text/html", "charset=UTF-8", null);
                break;
            // Audio hides the WebView and the quan button and uses content as the media source
            // path.
            case "audio":
                quan.setVisibility(View.INVISIBLE);
                rlAudio.setVisibility(View.VISIBLE);
                wvContent.setVisibility(View.GONE);
                //初始化资源
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(content);//准备播放语音的路径
                    // prepareAsync returns at once, and the player can start only after buffering
                    // finishes.
                    mediaPlayer.prepareAsync();//异步进行缓冲
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage("音频加载失败");
                    rlAudio.setVisibility(View.GONE);
                }
                break;
            // download loads the url extra instead of content, with zoom, wide viewport, app cache
            // and DOM storage turned on.
            case "download":
                quan.setVisibility(View.VISIBLE);

                wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                wvContent.getSettings().setJavaScriptEnabled(true);// 设置能够解析Javascript
                wvContent.getSettings().setSupportZoom(true);
                wvContent.getSettings().setBuiltInZoomControls(true);
                //设置自适应屏幕，两者合用
                wvContent.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
                wvContent.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                wvContent.getSettings().setAppCacheEnabled(true);//是否使用缓存
                wvContent.getSettings().setDomStorageEnabled(true);//DOM Storage
                wvContent.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Each navigation is loaded in this same WebView. Returning true stops the
                        // system from handing the link to another app.
                        view.loadUrl(url);

                        return true;
                    }
                });
                wvContent.loadUrl(url);
                break;
            // homework and testpaper only show the quan button, and nothing is loaded into the
            // WebView for them.
            case "homework":
                quan.setVisibility(View.VISIBLE);
                break;
            case "testpaper":
                quan.setVisibility(View.VISIBLE);
                break;
            default:
                quan.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.nsvp);
        //清空掉list,否则会保存
        fragmentList.clear();
        titleList.clear();

        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        // The chat page gets courseChapterId, and the question page below gets taskId and
        // courseId.
        bundle.putString("courseChapterId", courseChapterId);
        chatFragment.setArguments(bundle);
        fragmentList.add(chatFragment);
        questionFragment = new QuestionFragment();
        //pass the parameter to fragment
        Bundle b = new Bundle();
        b.putString("taskId", taskId);
        b.putString("courseId", courseId);
        questionFragment.setArguments(b);
        fragmentList.add(questionFragment);
        titleList.add("聊天");
        titleList.add("提问");
        // Titles are added in the same order as fragments, so index 0 is chat and index 1 is
        // question, matching the rl_1 and rl_2 taps.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, titleList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // Marks the chat tab as active to match page 0. The same colour swap is repeated in
        // onViewClicked for each tab tap.
        tvChat.setTextColor(Color.parseColor("#00ae8b"));
        viewChat.setBackgroundColor(Color.parseColor("#00ae8b"));
        tvQuestion.setTextColor(Color.parseColor("#666666"));
        viewQuestion.setBackgroundColor(Color.parseColor("#ffffff"));

    }

    @OnClick({R.id.down, R.id.quan,R.id.iv_audio, R.id.rl_1, R.id.rl_2, R.id.iv_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_audio:
                // Toggles playback and swaps the icon to show what the next tap will do: the pause
                // icon while playing, the play icon while paused.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    iv_audio.setBackgroundResource(R.mipmap.class_ico_pause);
                } else {
                    mediaPlayer.pause();
                    iv_audio.setBackgroundResource(R.mipmap.class_btn_play);
                }
                break;
            case R.id.down:
                // Clearing code before the request marks the next reply as the finish reply and
                // pauses periodic reports until that reply comes back.
                code = false;
                // time holds 0 until the first tick and 60 after it. A tap on down 30 seconds
                // after opening therefore sends "0".
                courseTongJiPresenter.CourSeTongJi(AppConstant.getUserToken(this), courseId, taskId, time + "", "finish");
                break;
            case R.id.quan:
                // Passes the same four extras this activity received, so the full-screen screen
                // can show the same content.
                Intent intent = new Intent(this,ActivityWenDangQuanPing.class);
                intent.putExtra("url",url);
                intent.putExtra("title",title);
                intent.putExtra("content",content);
                intent.putExtra("type",type);
                startActivity(intent);
                break;
            case R.id.rl_1:
                viewPager.setCurrentItem(0);
                tvChat.setTextColor(Color.parseColor("#00ae8b"));
                viewChat.setBackgroundColor(Color.parseColor("#00ae8b"));
                tvQuestion.setTextColor(Color.parseColor("#666666"));
                viewQuestion.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case R.id.rl_2:
                viewPager.setCurrentItem(1);
                tvQuestion.setTextColor(Color.parseColor("#00ae8b"));
                viewQuestion.setBackgroundColor(Color.parseColor("#00ae8b"));
                tvChat.setTextColor(Color.parseColor("#666666"));
                viewChat.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case R.id.iv_notice:
                // Closing the screen leads to onDestroy, which stops the timer and the player.
                finish();
                break;
        }
    }

    public void getExtra() {
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        type = getIntent().getStringExtra("type");
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        taskId = getIntent().getStringExtra("taskId");
        courseId = getIntent().getStringExtra("courseId");
        courseChapterId = getIntent().getStringExtra("courseChapterId");
        String intent_Status = getIntent().getStringExtra("Status");
        // down stays visible when Status is missing or empty, or when it equals start. Any other
        // value, such as end, hides it.
        if (TextUtils.isEmpty(intent_Status)) {
            down.setVisibility(View.VISIBLE);
        } else {
            Status = getIntent().getStringExtra("Status");
            switch (Status) {
                case "start":
                    down.setVisibility(View.VISIBLE);
                    break;
                default:
                    down.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除所有的消息
        mhandler.removeCallbacksAndMessages(null);
        //播放停止
        if (mediaPlayer != null) {
            // stop runs only while the player is playing, but release runs in every case. The
            // field is then nulled so the released player is not reused.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    public void CourseTongJi(CourseJiShiTimeBean courseJiShiTimeBean) {
        // The flag is read before it is reset. A finish reply sees false, so finished is true,
        // while a periodic reply sees true.
        boolean finished = !code;
        code = true;
        // Any code other than 200 only resets the flag. A failed finish report therefore shows no
        // toast, and periodic reports resume.
        if (courseJiShiTimeBean.getCode() == 200) {
            if (finished) {
                ToastUtil.showMessage("恭喜您,该课程学习完成！");
            }
        }
    }

    /**
     * time is the seconds value sent in each report. code is false while the finish report's reply
     * is pending.
     */
    int time;
    /**
     * Starts true so that the first timer tick sends a report.
     */
    private boolean code = true;


}
