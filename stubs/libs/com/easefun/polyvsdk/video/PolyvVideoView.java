// Stand-in for the Polyv SDK's PolyvVideoView (com.easefun.polyvsdk, not served by any registry).
// A renderer with no video service behind it: it draws no picture and keeps the play state of
// the video set with setVid (vid, position, duration, preparing/playing/paused/completed/error),
// moving the position with the clock while playing, and calls the listeners the app sets as that
// state changes. The duration is read from the media when the vid names a local file or a URL;
// a cloud vid plays for the "seconds" of stubs/polyv-video.properties (without it the length is
// unknown, 0, and playback runs until paused). mustFromLocal plays only a
// local file, else reports ERROR_NOT_LOCAL. Gestures (when enabled) reach the gesture listeners;
// brightness and volume act on the window and the music stream. Ads, teasers, questions,
// subtitles and marquees come from the video service, so those listeners are kept but not called.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PolyvVideoView extends FrameLayout {
    /** onVideoPlayError code: mustFromLocal was set and the vid is no local file. */
    public static final int ERROR_NOT_LOCAL = 1;

    private enum State {IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, ERROR}

    /** Where each vid was left, for setAutoContinue. */
    private static final Map<String, Integer> lastPositions = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private String vid, studentId;
    private int bitRate, duration, position;
    private long playingSince;
    private boolean autoContinue, needGestureDetector, playingAtStop;
    private boolean openAd, openTeaser, openQuestion, openSRT, openMarquee, openPreload;
    private int preloadSeconds;
    private View mediaController;
    private PolyvAuxiliaryVideoView auxiliaryVideoView;
    private ProgressBar bufferingIndicator;

    private IPolyvOnPreparedListener2 onPrepared;
    private IPolyvOnPreloadPlayListener onPreloadPlay;
    private IPolyvOnInfoListener2 onInfo;
    private IPolyvOnPlayPauseListener onPlayPause;
    private IPolyvOnChangeModeListener onChangeMode;
    private IPolyvOnVideoStatusListener onVideoStatus;
    private IPolyvOnVideoPlayErrorListener2 onVideoPlayError;
    private IPolyvOnErrorListener2 onError;
    private IPolyvOnAdvertisementOutListener2 onAdvertisementOut;
    private IPolyvOnAdvertisementCountDownListener onAdvertisementCountDown;
    private IPolyvOnAdvertisementEventListener2 onAdvertisementEvent;
    private IPolyvOnQuestionOutListener2 onQuestionOut;
    private IPolyvOnTeaserOutListener onTeaserOut;
    private IPolyvOnTeaserCountDownListener onTeaserCountDown;
    private IPolyvOnQuestionAnswerTipsListener onQuestionAnswerTips;
    private IPolyvOnCompletionListener2 onCompletion;
    private IPolyvOnVideoSRTListener onVideoSRT;
    private IPolyvOnGestureClickListener onGestureClick;
    private IPolyvOnGestureLeftUpListener onGestureLeftUp;
    private IPolyvOnGestureLeftDownListener onGestureLeftDown;
    private IPolyvOnGestureRightUpListener onGestureRightUp;
    private IPolyvOnGestureRightDownListener onGestureRightDown;
    private IPolyvOnGestureSwipeLeftListener onGestureSwipeLeft;
    private IPolyvOnGestureSwipeRightListener onGestureSwipeRight;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != State.PLAYING) return;
            if (duration > 0 && getCurrentPosition() >= duration) complete();
            else handler.postDelayed(this, 500);
        }
    };

    public PolyvVideoView(Context context) {
        super(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---- playback ----

    public void setVid(final String vid, int bitRate, boolean mustFromLocal) {
        release();
        this.vid = vid;
        // In this stub, bitRate is only stored and nothing reads it, while the Polyv SDK uses it
        // to pick which encoding of the video to play.
        this.bitRate = bitRate;
        if (vid == null || vid.isEmpty()) return;
        if (mustFromLocal && !new File(vid).isFile()) {
            fail(ERROR_NOT_LOCAL);
            return;
        }
        state = State.PREPARING;
        showBuffering(true);
        if (onInfo != null) onInfo.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int ms = probeDuration(vid);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == State.PREPARING && vid.equals(PolyvVideoView.this.vid)) prepared(ms);
                    }
                });
            }
        }, "polyv-prepare").start();
    }

    /** As setVid; the student id names the viewer in the (absent) service's statistics. */
    public void setVidWithStudentId(String vid, int bitRate, boolean mustFromLocal, String studentId) {
        this.studentId = studentId;
        setVid(vid, bitRate, mustFromLocal);
    }

    private int probeDuration(String source) {
        boolean url = source.matches("(?i)(https?|file|content)://.*");
        if (!url && !new File(source).isFile()) return cloudLength(); // a cloud vid: the length the setting gives
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            if (source.startsWith("http")) r.setDataSource(source, new HashMap<String, String>());
            else if (url) r.setDataSource(getContext(), Uri.parse(source));
            else r.setDataSource(source);
            String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Integer.parseInt(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Milliseconds a cloud vid plays: "seconds" in stubs/polyv-video.properties under the working directory (0 without it). */
    private static int cloudLength() {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream("stubs/polyv-video.properties")) {
            p.load(in);
        } catch (IOException e) {
            return 0;
        }
        return Integer.parseInt(p.getProperty("seconds", "0").trim()) * 1000;
    }

    private void prepared(int ms) {
        state = State.PREPARED;
        duration = ms;
        showBuffering(false);
        if (onInfo != null) onInfo.onInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        if (onPrepared != null) onPrepared.onPrepared();
        Integer last = lastPositions.get(vid);
        if (autoContinue && last != null) position = duration > 0 ? Math.min(last, duration) : last;
        start();
    }

    private void fail(int code) {
        state = State.ERROR;
        showBuffering(false);
        boolean handled = onVideoPlayError != null && onVideoPlayError.onVideoPlayError(code);
        if (!handled && onError != null) onError.onError();
    }

    public void start() {
        if (state != State.PREPARED && state != State.PAUSED && state != State.COMPLETED) return;
        if (state == State.COMPLETED && duration > 0 && position >= duration) position = 0;
        state = State.PLAYING;
        playingSince = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 500);
        if (onPlayPause != null) onPlayPause.onPlay();
    }

    public void pause() {
        if (state != State.PLAYING) return;
        position = getCurrentPosition();
        state = State.PAUSED;
        handler.removeCallbacks(tick);
        if (onPlayPause != null) onPlayPause.onPause();
    }

    private void complete() {
        position = duration;
        state = State.COMPLETED;
        handler.removeCallbacks(tick);
        if (autoContinue) lastPositions.remove(vid);
        if (onPlayPause != null) onPlayPause.onCompletion();
        if (onCompletion != null) onCompletion.onCompletion();
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    public void seekTo(int msec) {
        if (!isInPlaybackState()) return;
        position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        playingSince = SystemClock.uptimeMillis();
    }

    public int getCurrentPosition() {
        if (state != State.PLAYING) return position;
        long now = position + SystemClock.uptimeMillis() - playingSince;
        return (int) (duration > 0 ? Math.min(now, duration) : now);
    }

    public int getDuration() {
        return duration;
    }

    public String getVid() {
        return vid;
    }

    public boolean isCompletedState() {
        return state == State.COMPLETED;
    }

    /** Playback ended by an error rather than by reaching the end. */
    public boolean isExceptionCompleted() {
        return state == State.ERROR;
    }

    public boolean isInPlaybackState() {
        return state == State.PREPARED || state == State.PLAYING || state == State.PAUSED || state == State.COMPLETED;
    }

    /** "video": this renderer has no audio-only mode. */
    public String getPriorityMode() {
        return "video";
    }

    /** Pauses, and says whether it was playing (onActivityResume resumes only then). */
    public boolean onActivityStop() {
        playingAtStop = isPlaying();
        pause();
        return playingAtStop;
    }

    public void onActivityResume() {
        if (playingAtStop) start();
        playingAtStop = false;
    }

    /** Stops the current video and forgets it (its position is kept for setAutoContinue). */
    public void release() {
        if (vid != null && isInPlaybackState() && state != State.COMPLETED) lastPositions.put(vid, getCurrentPosition());
        handler.removeCallbacks(tick);
        state = State.IDLE;
        position = duration = 0;
        showBuffering(false);
    }

    public void destroy() {
        release();
        vid = null;
        mediaController = null;
        auxiliaryVideoView = null;
        bufferingIndicator = null;
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // ---- options and collaborators ----

    /** Replays a video from where it was left. */
    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean needGestureDetector) {
        this.needGestureDetector = needGestureDetector;
    }

    public void setOpenAd(boolean openAd) {
        this.openAd = openAd;
    }

    public void setOpenTeaser(boolean openTeaser) {
        this.openTeaser = openTeaser;
    }

    public void setOpenQuestion(boolean openQuestion) {
        this.openQuestion = openQuestion;
    }

    public void setOpenSRT(boolean openSRT) {
        this.openSRT = openSRT;
    }

    public void setOpenMarquee(boolean openMarquee) {
        this.openMarquee = openMarquee;
    }

    public void setOpenPreload(boolean openPreload, int preloadSeconds) {
        this.openPreload = openPreload;
        this.preloadSeconds = preloadSeconds;
    }

    /** The app's controller view over this player. */
    public void setMediaController(View mediaController) {
        this.mediaController = mediaController;
    }

    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView auxiliaryVideoView) {
        // In this stub, the auxiliary view is only kept and nothing is ever shown in it, while the
        // Polyv SDK plays ads and teasers there.
        this.auxiliaryVideoView = auxiliaryVideoView;
    }

    public void setPlayerBufferingIndicator(ProgressBar bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
        showBuffering(state == State.PREPARING);
    }

    // ---- brightness and volume, 0 to 100 ----

    public int getBrightness(Activity activity) {
        float b = activity.getWindow().getAttributes().screenBrightness;
        if (b >= 0) return Math.round(b * 100);
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return system * 100 / 255;
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(1, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(lp);
    }

    public int getVolume() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setVolume(int volume) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(100, volume)) * max / 100, 0);
    }

    // ---- gestures ----

    private static final int NONE = 0, LEFT_UP = 1, LEFT_DOWN = 2, RIGHT_UP = 3, RIGHT_DOWN = 4, SWIPE_LEFT = 5, SWIPE_RIGHT = 6;
    private int gesture = NONE;
    private boolean vertical;
    private float travelled;

    private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (onGestureClick != null) onGestureClick.callback(true, true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            if (gesture == NONE) vertical = Math.abs(dy) > Math.abs(dx);
            // one callback per step of finger travel (about 16dp), not per touch event
            travelled += Math.abs(vertical ? dy : dx);
            float step = 16 * getResources().getDisplayMetrics().density;
            if (vertical) {
                boolean left = (e1 == null ? e2.getX() : e1.getX()) < getWidth() / 2f;
                gesture = left ? (dy > 0 ? LEFT_UP : LEFT_DOWN) : (dy > 0 ? RIGHT_UP : RIGHT_DOWN);
            } else {
                gesture = dx > 0 ? SWIPE_LEFT : SWIPE_RIGHT;
            }
            for (; travelled >= step; travelled -= step) fire(gesture, true, false);
            return true;
        }
    });

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) return super.onTouchEvent(event);
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gesture != NONE) {
            fire(gesture, false, true);
            clearGestureInfo();
        }
        return true;
    }

    private void fire(int g, boolean start, boolean end) {
        if (g == LEFT_UP && onGestureLeftUp != null) onGestureLeftUp.callback(start, end);
        else if (g == LEFT_DOWN && onGestureLeftDown != null) onGestureLeftDown.callback(start, end);
        else if (g == RIGHT_UP && onGestureRightUp != null) onGestureRightUp.callback(start, end);
        else if (g == RIGHT_DOWN && onGestureRightDown != null) onGestureRightDown.callback(start, end);
        else if (g == SWIPE_LEFT && onGestureSwipeLeft != null) onGestureSwipeLeft.callback(start, end);
        else if (g == SWIPE_RIGHT && onGestureSwipeRight != null) onGestureSwipeRight.callback(start, end);
    }

    /** Forgets a gesture in progress. */
    public void clearGestureInfo() {
        gesture = NONE;
        travelled = 0;
    }

    // ---- listeners ----

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        onPrepared = l;
    }

    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener l) {
        onPreloadPlay = l;
    }

    public void setOnInfoListener(IPolyvOnInfoListener2 l) {
        onInfo = l;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener l) {
        onPlayPause = l;
    }

    public void setOnChangeModeListener(IPolyvOnChangeModeListener l) {
        onChangeMode = l;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener l) {
        onVideoStatus = l;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        onVideoPlayError = l;
    }

    public void setOnErrorListener(IPolyvOnErrorListener2 l) {
        onError = l;
    }

    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 l) {
        onAdvertisementOut = l;
    }

    public void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener l) {
        onAdvertisementCountDown = l;
    }

    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 l) {
        onAdvertisementEvent = l;
    }

    public void setOnQuestionOutListener(IPolyvOnQuestionOutListener2 l) {
        onQuestionOut = l;
    }

    public void setOnTeaserOutListener(IPolyvOnTeaserOutListener l) {
        onTeaserOut = l;
    }

    public void setOnTeaserCountDownListener(IPolyvOnTeaserCountDownListener l) {
        onTeaserCountDown = l;
    }

    public void setOnQuestionAnswerTipsListener(IPolyvOnQuestionAnswerTipsListener l) {
        onQuestionAnswerTips = l;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 l) {
        onCompletion = l;
    }

    public void setOnVideoSRTListener(IPolyvOnVideoSRTListener l) {
        onVideoSRT = l;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        onGestureClick = l;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener l) {
        onGestureLeftUp = l;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener l) {
        onGestureLeftDown = l;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener l) {
        onGestureRightUp = l;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener l) {
        onGestureRightDown = l;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener l) {
        onGestureSwipeLeft = l;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener l) {
        onGestureSwipeRight = l;
    }
}
