/*
 * Plays one course session in a full-screen activity, either as a live class with chat, emoji,
 * quizzes and an elapsed-time clock, or as a recorded playback with seek bar, speed and bookmark
 * points, picked by the "playType" intent extra. initView reads the extras, binds the shared views
 * and then calls either the playback setup or the live, chat and live-time setup, so most fields
 * are only filled for one mode. A single main-thread Handler drives the timed work: auto-hiding
 * the control panel, re-enabling the screenshot button, the playback clock, the live clock and the
 * first seek after preparation. Results from the view model arrive as LiveBus events observed in
 * initObserve. releaseResources removes all pending messages and destroys the chat manager,
 * players, PPT view and chat view, and nulls each one so a second call skips them.
 */
package com.edu.quyuansu.live;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent;
import com.easefun.polyv.businesssdk.api.common.ppt.PolyvCloudClassPPTProcessor;
import com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTVodProcessor;
import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams;
import com.easefun.polyv.businesssdk.model.video.PolyvPlaybackVideoParams;
import com.easefun.polyv.businesssdk.sub.marquee.PolyvMarqueeItem;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvConnectStatusListener;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo;
import com.easefun.polyv.cloudclass.model.answer.PolyvQuestionSocketVO;
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.easefun.polyv.cloudclass.video.api.IPolyvCloudClassListenerEvent;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;
import com.easefun.polyv.commonui.utils.PolyvChatEventBus;
import com.easefun.polyv.commonui.utils.PolyvFaceManager;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.easefun.polyv.foundationsdk.utils.PolyvControlUtils;
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil;
import com.easefun.polyv.foundationsdk.utils.PolyvTimeUtils;
import com.easefun.polyv.linkmic.PolyvLinkMicWrapper;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ScreenUtils;
import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.DateFormatUtil;
import com.edu.lib.utils.FileUtil;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.beans.AnswerBean;
import com.edu.quyuansu.beans.VideoPoint;
import com.edu.quyuansu.common.AppStorage;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.live.adapters.EmojAdapter;
import com.edu.quyuansu.live.media.NoOpMediaController;
import com.edu.quyuansu.live.model.LiveTimeInfo;
import com.edu.quyuansu.live.viewmodel.LiveViewModel;
import com.edu.quyuansu.live.views.AnswerViewLayout;
import com.edu.quyuansu.live.views.ChatViewLayout;
import com.edu.quyuansu.live.views.QysSeekBar;
import com.edu.quyuansu.mycourse.view.CalendarCourseDetailActivity;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the chat UI through LiveChatHost; besides getChatManager, most host callbacks here are
 * empty or return null/false.
 */
public class VideoLiveActivity extends BaseLifecycleActivity<LiveViewModel> implements LiveChatHost {
    private FrameLayout controlsOverlay;
    private PolyvCloudClassVideoView cloudClassVideoView;
    private PolyvPPTItem pptItem;
    private LinearLayout pptContainer;
    private LinearLayout noStreamView;
    private ChatViewLayout chatView;
    private FrameLayout rootFrame;

    private CommonDoubleClickDialog exitDialog;
    private CommonDoubleClickDialog liveFinishDialog;


    /**
     * Intent extras copied in readIntentExtras; they feed the player params, the chat login and
     * the bookmark requests.
     */
    private String channelId;
    private String videoId;
    private String userId;
    private int playType;
    private String subnodeId;
    private String subnodeName;
    /**
     * Semicolon-separated playback positions in milliseconds, e.g. "12000;45000"; each becomes a
     * marker point on the seek bar once the video is prepared.
     */
    private String marks;
    /**
     * Playback position in milliseconds to jump to about one second after preparation; it is
     * parsed with Integer.parseInt, so it must be numeric when non-empty.
     */
    private String seekMark;

    private PolyvCloudClassVideoParams cloudClassParams;
    private boolean isStudent;
    protected RecyclerView emojiRecyclerView;
    private ImageView emojiButton;
    private TextView emojiCloseView;
    private EmojAdapter emojiAdapter;
    private RelativeLayout emojiPanel;
    /**
     * Live elapsed time in milliseconds: set from the server's live-time answer, then advanced by
     * 1000 on each UPDATE_COUNT_TIME tick, and used as the bookmark position in live mode.
     */
    private long liveTimeMillis = 0;
    /**
     * Planned session length read from the "timeDuration" extra and shown as whole minutes, e.g.
     * 45 becomes "45:00".
     */
    private long durationMinutes;


    /**
     * 聊天管理类
     */
    private PolyvChatManager chatManager = PolyvChatManager.getInstance();
    private RelativeLayout controlPanel;
    private ImageView screenshotButton;
    private ImageView retryButton;
    private PolyvPlaybackVideoView playbackVideoView;


    private LinearLayout playbackLayout;
    private LinearLayout cloudClassLayout;

    private String accountId;
    private String accountName;

    private TextView titleView;
    private TextView elapsedTimeView;
    private TextView durationView;
    private LinearLayout quizLayout;
    private AnswerViewLayout answerView;
    private CheckBox answerToggleCheckBox;
    private LinearLayout backButton;

    private PolyvPlaybackVideoParams playbackParams;
    private QysSeekBar progressBar;
    private boolean isViewer;
    private ImageView rewindButton;
    private CheckBox playPauseCheckBox;
    private ImageView forwardButton;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private TextView speedButton;

    /**
     * Message codes handled by uiHandler; they must stay distinct, since removeMessages clears by
     * code.
     */
    private final int UPDATE_TIME = 3;
    private final int CONTROL_PANEL_DISMISS = 2;
    private final int HIDE_WATERMARK = 1;
    private final int UPDATE_COUNT_TIME = 4;
    private final int UPDATE_SEEK_TIME = 333;
    /**
     * 5000 ms: both the idle time before the control panel hides and the step used by the rewind
     * and forward buttons.
     */
    private int hideControlsDelay = 5 * 1000;
    private RelativeLayout videoContainer;
    /**
     * Playback speeds cycled by the speed button; speedIndex is wrapped with a modulo so it always
     * stays a valid index.
     */
    private float[] speedOptions = new float[]{1f, 1.2f, 1.5f, 2f};
    private int speedIndex = 0;
    private GestureDetector gestureDetector;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_live;
    }

    /**
     * Sets a translucent status bar and immersive-sticky full-screen flags; it is called again on
     * restart and whenever the soft keyboard shows, because those can bring the system bars back.
     */
    @Override
    protected void hideSystemBars() {
        View decor = getWindow().getDecorView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏导航栏
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decor.setSystemUiVisibility(option);
    }

    /**
     * readIntentExtras must run first, because the title, the mode choice and the player setup
     * below all read the extras.
     */
    @Override
    protected void initView() {
        readIntentExtras();
        rootFrame = findViewById(R.id.media_frame);
        videoContainer = findViewById(R.id.contaner_video);
        controlsOverlay = findViewById(R.id.fl_controls);
        cloudClassVideoView = findViewById(R.id.video_cloudclass_video);
        pptItem = findViewById(R.id.ppt_item_live);
        chatView = findViewById(R.id.chat_live_chat);
        controlPanel = findViewById(R.id.contaner_top);
        ImageView back = findViewById(R.id.iv_back);
        backButton = findViewById(R.id.ll_back);
        retryButton = findViewById(R.id.iv_retry);
        quizLayout = findViewById(R.id.ll_live_quiz);
        answerToggleCheckBox = findViewById(R.id.cb_answer);
        answerView = findViewById(R.id.tv_answer_live_quiz);

        screenshotButton = findViewById(R.id.iv_screenshot);
        playbackVideoView = findViewById(R.id.video_playback_video);
        playbackLayout = findViewById(R.id.contaner_pb_bottom);
        cloudClassLayout = findViewById(R.id.contaner_cc_bottom);
        titleView = findViewById(R.id.tv_title);
        elapsedTimeView = findViewById(R.id.tv_current);
        durationView = findViewById(R.id.tv_duration);
        noStreamView = findViewById(R.id.ll_no_stream_view);
        pptContainer = findViewById(R.id.ll_ppt_view);

        // The global layout listener watches for the soft keyboard and re-hides the system bars;
        // releaseResources removes it again.
        rootFrame.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        titleView.setText(subnodeName);

        // On screens wider than 3:4 the video box stops sharing space by weight and gets a fixed
        // 4:3 width; e.g. a 1920x1080 screen gives 1.78 > 0.75, so the width becomes 1080 * 4 / 3
        // = 1440 px.
        float screenRatio = 1.0f * ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight();
        if (screenRatio > 0.75) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoContainer.getLayoutParams();
            layoutParams.width = (int) ((4f * ScreenUtils.getScreenHeight()) / 3);
            layoutParams.weight = 0;
            videoContainer.setLayoutParams(layoutParams);
        }

        backButton.setOnClickListener(view -> showExitDialog());
        gestureDetector = createGestureDetector();
        // The screenshot button is disabled and shows its off image for five seconds
        // (HIDE_WATERMARK re-enables it), which keeps one tap from producing several captures.
        screenshotButton.setOnClickListener(view -> {
            scheduleHideControls();
            screenshotButton.setEnabled(false);
            screenshotButton.setBackgroundResource(R.drawable.ic_screenshot_off);
            uiHandler.sendEmptyMessageDelayed(HIDE_WATERMARK, 5000);
            // The PPT view is captured as a bitmap and saved under the app data directory with a
            // millisecond timestamp as its file name, so each capture gets its own file.
            String filename = System.currentTimeMillis() + ".jpg";
            FileUtil.saveFile(Util.getCacheBitmapFromView(pptItem), filename, AppStorage.DATA_DIR);
            // The bookmark is only sent when checkToken(true) from the base activity returns true;
            // playback sends the player's current position, live sends the counted elapsed time,
            // and both send the saved image path.
            if (checkToken(true)) {
                if (playType == CalendarCourseDetailActivity.PLAY_BACK) {
                    viewModel.saveMark(subnodeId, String.valueOf(playbackVideoView.getCurrentPosition()), AppStorage.DATA_DIR + File.separator + filename);
                } else {
                    viewModel.saveMark(subnodeId, String.valueOf(liveTimeMillis), AppStorage.DATA_DIR + File.separator + filename);
                }
            }
        });
        // Touches on the control panel go only to the gesture detector, which handles brightness
        // and volume swipes and toggles the controls on a confirmed single tap; returning true
        // consumes every touch.
        controlPanel.setOnTouchListener((view, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            return true;
        });
        pptItem.setOnClickListener(view -> toggleControls());
        controlsOverlay.setOnClickListener(view -> toggleControls());

        // Playback sets up its own controls and player; live sets up the live player, logs into
        // chat and asks the view model for the time already elapsed.
        if (playType == CalendarCourseDetailActivity.PLAY_BACK) {
            initPlaybackControls();
        } else {
            initCloudClassLive();
            initChat();
            viewModel.getLiveTime(channelId);
        }
    }


    @Override
    protected void initObserve() {
        // Only a LiveTimeInfo payload updates the clock; any other object is ignored and the
        // previous value, 0 at first, stays.
        LiveBus.getInstance().getLiveData("getLiveTimeSuccess").observe(this, o -> {
            if (o != null && o instanceof LiveTimeInfo) {
                liveTimeMillis = ((LiveTimeInfo) o).getLiveTime();
            }
        });
        // When the live-time request finishes, successful or not, the clock is shown and the
        // one-second UPDATE_COUNT_TIME loop starts.
        LiveBus.getInstance().getLiveData("getLiveTimeComplete").observe(this, o -> {
            elapsedTimeView.setText(DateFormatUtil.INSTANCE.timeParse(liveTimeMillis));
            uiHandler.sendEmptyMessageDelayed(UPDATE_COUNT_TIME, 1000);
        });
        LiveBus.getInstance().getLiveData("saveMarkSuccess").observe(this, o -> {
            ToastUtil.INSTANCE.showToast(mContext, "标记成功");
        });
        // Raised when the login token has to be fetched again; the dialog cannot be dismissed and
        // offers only a button that finishes the activity.
        LiveBus.getInstance().getLiveData("liveGetTokenAgain").observe(this, o -> {
            CommonDoubleClickDialog commonDoubleClickDialog = new CommonDoubleClickDialog(mContext);
            commonDoubleClickDialog.setDismissible(false).setRightButtonVisible(false).setLeftButtonText("退出")
                    .setMessage("可能有其他设备正在登录，登录已失效，请检查并重新登录")
                    .setOnLeftClickListener(this::finish);
            commonDoubleClickDialog.show();
        });
    }


    /**
     * Created on the main thread without a looper argument, so it posts to the main looper, and
     * every view update here runs on the UI thread.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_WATERMARK:
                    screenshotButton.setEnabled(true);
                    screenshotButton.setBackgroundResource(R.drawable.ic_screenshot);
                    break;
                case CONTROL_PANEL_DISMISS:
                    toggleControls();
                    break;
                // Refreshes the playback clock and seek bar, then reschedules itself for the next
                // whole second of the video; e.g. at 12340 ms the remainder is 340, so the next
                // tick comes 660 ms later, at about 13000 ms.
                case UPDATE_TIME:
                    int currentPosition = playbackVideoView.getCurrentPosition();
                    currentTimeView.setText(PolyvTimeUtils.generateTime(currentPosition));
                    // A buffer above 95 percent is drawn as fully buffered, so the bar doesn't
                    // stop just short of the end.
                    if (playbackVideoView.getBufferPercentage() > 95) {
                        progressBar.setProgresses(100, currentPosition);
                    } else {
                        progressBar.setProgresses(playbackVideoView.getBufferPercentage(), currentPosition);
                    }
                    //设置定时循环
                    sendMessageDelayed(obtainMessage(UPDATE_TIME), 1000 - (currentPosition) % 1000);
                    break;
                // The live clock is local: each tick adds exactly one second and reschedules, so
                // it only follows the server value fetched at start.
                case UPDATE_COUNT_TIME:
                    liveTimeMillis += 1000;
                    elapsedTimeView.setText(DateFormatUtil.INSTANCE.timeParse(liveTimeMillis));
                    uiHandler.sendEmptyMessageDelayed(UPDATE_COUNT_TIME, 1000);
                    break;
                // Sent one second after playback is prepared; with a seekMark it seeks there,
                // moves the bar to the same position and starts playing, and without one it does
                // nothing.
                case UPDATE_SEEK_TIME:
                    if (!TextUtils.isEmpty(seekMark)) {
                        playbackVideoView.seekTo(Integer.parseInt(seekMark));
                        progressBar.setProgress(Integer.parseInt(seekMark));
                        playbackVideoView.start();
                    }
                    break;
            }
        }
    };

    @Override
    protected LiveViewModel createViewModel() {
        return new ViewModelProvider(this).get(LiveViewModel.class);
    }

    /**
     * Wires three chat listeners and then logs in; the listeners are added before login so that no
     * early status change or message is missed.
     */
    private void initChat() {
        chatManager.setAccountId(userId);
        // Connection status and raw messages are reposted on the chat event bus as ChatViewLayout
        // events, which lets the chat view update without holding a reference to the manager.
        chatManager.addConnectStatusListener(new PolyvConnectStatusListener() {
            @Override
            public void onConnectStatusChange(int status, @Nullable Throwable e) {
                PolyvChatEventBus.get().post(new ChatViewLayout.ConnectStatusEvent(status, e));
            }
        });
        chatManager.addNewMessageListener(new PolyvNewMessageListener2() {
            @Override
            public void onNewMessage(String message, String event, String socketListen) {
                PolyvChatEventBus.get().post(new ChatViewLayout.NewMessageEvent(message, event, socketListen));
            }

            @Override
            public void onDestroy() {

            }
        });
        // This listener handles quiz events itself and reposts every non-null message as a
        // PolyvSocketMessageVO on the Rx bus for other listeners.
        chatManager.addNewMessageListener(new PolyvNewMessageListener() {
            @Override
            public void onNewMessage(String message, String event) {
                Log.e("chatManager", "chatManager  message " + message + "      event " + event);
                if (message != null && event != null) {
                    switch (event) {
                        case "GET_TEST_QUESTION_CONTENT":
                            AnswerBean answerBean = PolyvGsonUtil.fromJson(AnswerBean.class, message);
                            // Only questions of type "R" or "C" are shown in the quiz area;
                            // STOP_TEST_QUESTION hides it again whatever type was shown.
                            if (answerBean.getType().equals("R") || answerBean.getType().equals("C")) {
                                answerView.setAnswerBean(answerBean);
                                quizLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "STOP_TEST_QUESTION":
                            quizLayout.setVisibility(View.GONE);
                            break;
                    }
                    PolyvRxBus.get().post(new PolyvSocketMessageVO(message, event));
                }
            }

            @Override
            public void onDestroy() {

            }
        });
        // The user type starts from isStudent ("student" or "slice"), and isViewer overrides it
        // with "viewer".
        chatManager.userType = isStudent ? "student" : "slice";
        if (isViewer) {
            chatManager.userType = "viewer";
        }
        chatManager.login(accountId, channelId, accountName);
    }

    /**
     * Clears any pending auto-hide before scheduling a new one, so each user action restarts the
     * full five-second countdown instead of adding a second message.
     */
    private void scheduleHideControls() {
        uiHandler.removeMessages(CONTROL_PANEL_DISMISS);
        uiHandler.sendEmptyMessageDelayed(CONTROL_PANEL_DISMISS, hideControlsDelay);
    }

    /**
     * Runs on every layout pass of the root frame, so isKeyboardShown must stay cheap.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            boolean hasKeyboardShown = isKeyboardShown(rootFrame);
            if (hasKeyboardShown) {
                hideSystemBars();
            }
        }
    };

    /**
     * Posts a "star" watch status and an empty lecturer detail bean on the Rx bus once the live
     * video is prepared, for subscribers outside this class.
     */
    private void postTeacherStatus() {
        // ppt栏状态
        PolyvTeacherStatusInfo teacherStatusInfo = new PolyvTeacherStatusInfo();
        teacherStatusInfo.setWatchStatus("star");
        PolyvRxBus.get().post(teacherStatusInfo);
        // 讲师的信息
        PolyvLiveClassDetailVO.DataBean dataBean = new PolyvLiveClassDetailVO.DataBean();
        PolyvRxBus.get().post(dataBean);
    }

    /**
     * Fades the control panel in or out over 500 ms. Hiding cancels the pending auto-hide and the
     * playback clock ticks; showing in playback mode restarts the clock loop once and schedules
     * the auto-hide.
     */
    private void toggleControls() {
        if (controlPanel.getVisibility() == View.VISIBLE) {
            AlphaAnimation animator = new AlphaAnimation(1.0f, 0.0f);
            animator.setDuration(500);
            controlPanel.startAnimation(animator);
            controlPanel.setVisibility(View.GONE);
            uiHandler.removeMessages(CONTROL_PANEL_DISMISS);
            uiHandler.removeMessages(UPDATE_TIME);
        } else {
            // UPDATE_TIME is removed before it is sent, because the clock message reschedules
            // itself and two copies would run two loops.
            if (playType == CalendarCourseDetailActivity.PLAY_BACK) {
                uiHandler.removeMessages(UPDATE_TIME);
                uiHandler.sendEmptyMessage(UPDATE_TIME);
            }
            AlphaAnimation animator = new AlphaAnimation(0.0f, 1.0f);
            animator.setDuration(500);
            controlPanel.startAnimation(animator);
            controlPanel.setVisibility(View.VISIBLE);
            uiHandler.sendEmptyMessageDelayed(CONTROL_PANEL_DISMISS, hideControlsDelay);
        }
    }

    /**
     * The dialog is built once and reused; its message depends on whether a live class or a
     * recording is playing.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new CommonDoubleClickDialog(mContext);
            exitDialog.setLeftButtonText("取消").setRightButtonText("确定")
                    .setMessage(playType == CalendarCourseDetailActivity.PLAY_BACK ? "确定退出吗?" : "直播进行中，确定退出吗?");
            exitDialog.setOnLeftClickListener(() -> {
                exitDialog.dismiss();
            });
            // Resources are released before finish() so the players and chat stop at once instead
            // of waiting for onDestroy; the later call in onDestroy finds the fields null and
            // skips them.
            exitDialog.setOnRightClickListener(dialog -> {
                exitDialog.dismiss();
                releaseResources();
                finish();
            });
        }
        exitDialog.show();
    }

    /**
     * Attaches the processor for the current mode to the PPT web view, if there is one, and
     * registers the JS callbacks that link the slides to the player.
     */
    private void initPptProcessor() {
        if (playType == CalendarCourseDetailActivity.PLAY_BACK) {
            PolyvPPTVodProcessor pptVodProcessor = new PolyvPPTVodProcessor(null);
            if (pptItem != null && pptItem.getPPTView() != null) {
                pptItem.getPPTView().addWebProcessor(pptVodProcessor);
            }
            pptVodProcessor.registerJSHandler(new PolyvPPTVodProcessor.PolyvVideoPPTCallback() {
                @Override
                public void callVideoDuration(CallBackFunction function) {
                    if (playbackVideoView == null) {
                        return;
                    }
                    // Answers the PPT page's time request with JSON of the current playback
                    // position in milliseconds, e.g. {"time":12340}, so the slides can follow the
                    // video.
                    function.onCallBack("{\"time\":" + playbackVideoView.getCurrentPosition() + "}");
                }

                @Override
                public void pptPrepare() {
                    pptItem.getPPTView().setLoadingViewVisible(View.INVISIBLE);
                }

            });
        } else {
            PolyvCloudClassPPTProcessor pptCloudClassProcessor = new PolyvCloudClassPPTProcessor(null);
            if (pptItem != null && pptItem.getPPTView() != null) {
                pptItem.getPPTView().addWebProcessor(pptCloudClassProcessor);
            }
            // Of these live callbacks only startOrPause and backTopActivity do something; the
            // others are left empty.
            pptCloudClassProcessor.registerJSHandler(new PolyvCloudClassPPTProcessor.CloudClassJSCallback() {
                @Override
                public void screenPLSwitch(boolean isLandscape) {
                    //do nothing
                }

                @Override
                public void screenBSSwitch(boolean isBig) {
                    //do nothing
                }

                @Override
                public void backTopActivity() {
                    Log.e("TAG", "backTopActivity");
                }

                // The PPT page can start or pause the live video through this callback.
                @Override
                public void startOrPause(boolean isStart) {
                    if (isStart) {
                        cloudClassVideoView.start();
                    } else {
                        cloudClassVideoView.pause();
                    }
                }

                @Override
                public void brushPPT(String isEnableBrush) {

                }

                @Override
                public void reloadVideo() {
                }
            });
        }
    }

    /**
     * Binds the playback-only views first, since the listeners below use them; loadAccountInfo
     * must run before initPlaybackListeners because the playback params read accountId and
     * accountName.
     */
    private void initPlaybackControls() {
        bindPlaybackViews();

        // Dragging the bar seeks directly; while the user is tracking, the auto-hide and clock
        // ticks stop so the bar isn't moved under the finger, and releasing restarts only the
        // auto-hide.
        progressBar.setOnProgressChangeListener(new QysSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                if (playbackVideoView != null) {
                    playbackVideoView.seekTo(progress);
                }
            }

            @Override
            public void onTrackingChanged(boolean tracking) {
                if (tracking) {
                    uiHandler.removeMessages(CONTROL_PANEL_DISMISS);
                    uiHandler.removeMessages(UPDATE_TIME);
                } else {
                    scheduleHideControls();
                }
            }
        });
        loadAccountInfo();
        initPlaybackListeners();
        // Rewind steps back five seconds and stops at 0; e.g. 12000 ms goes to 7000, and 3000 ms
        // goes to 0.
        rewindButton.setOnClickListener(v -> {
            scheduleHideControls();
            if (playbackVideoView != null) {
                uiHandler.removeMessages(UPDATE_TIME);
                int currentPosition = playbackVideoView.getCurrentPosition();
                // A position at or below five seconds cannot step back the full amount, so it
                // seeks to the start instead of a negative value.
                if (currentPosition > hideControlsDelay) {
                    playbackVideoView.seekTo(currentPosition - hideControlsDelay);
                } else {
                    playbackVideoView.seekTo(0);
                }
                progressBar.setProgress(playbackVideoView.getCurrentPosition());
            }
        });

        forwardButton.setOnClickListener(v -> {
            scheduleHideControls();
            if (playbackVideoView != null) {
                uiHandler.removeMessages(UPDATE_TIME);
                int currentPosition = playbackVideoView.getCurrentPosition();
                // Forward steps five seconds, but when fewer than five seconds remain it seeks to
                // the duration; e.g. at 58000 of 60000 ms it goes to 60000.
                if (playbackVideoView.getDuration() > currentPosition + hideControlsDelay) {
                    playbackVideoView.seekTo(currentPosition + hideControlsDelay);
                } else {
                    playbackVideoView.seekTo(playbackVideoView.getDuration());
                }
                progressBar.setProgress(playbackVideoView.getCurrentPosition());
            }
        });

        // Checked means paused. Unchecking at or after the end only seeks back to 0 and doesn't
        // call start, while anywhere else it resumes play.
        playPauseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                scheduleHideControls();
                if (isChecked) {
                    playbackVideoView.pause();
                } else {
                    if (playbackVideoView.getDuration() <= playbackVideoView.getCurrentPosition()) {
                        playbackVideoView.seekTo(0);
                    } else {
                        playbackVideoView.start();
                    }
                }
            }
        });

        // Each tap moves to the next speed, wrapping after 2x back to 1x; the label is the float
        // plus "x", e.g. "1.2x".
        speedButton.setOnClickListener(v -> {
            scheduleHideControls();
            speedIndex++;
            speedIndex = speedIndex % speedOptions.length;
            playbackVideoView.setSpeed(speedOptions[speedIndex]);
            speedButton.setText(speedOptions[speedIndex] + "x");
        });
    }

    /**
     * Registers the player callbacks, attaches the PPT processor and then starts playback; the
     * playback params are built last, after every listener is set.
     */
    private void initPlaybackListeners() {
        playbackVideoView.setKeepScreenOn(true);

        playbackVideoView.setOnPPTShowListener(new IPolyvVideoViewListenerEvent.OnPPTShowListener() {
            @Override
            public void showPPTView(int mode) {
                if (pptItem != null) {
                    pptItem.show(mode);
                    pptContainer.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void showNoPPTLive(boolean show) {

            }
        });

        playbackVideoView.setOnPreparedListener(new IPolyvVideoViewListenerEvent.OnPreparedListener() {

            @Override
            public void onPreparing() {
                Log.e("TAG", "onPreparing");
            }

            // Once the player is ready the no-stream view hides, the PPT view accepts taps again,
            // and the time labels and the bar's maximum are set from the duration.
            @Override
            public void onPrepared() {
                noStreamView.setVisibility(View.GONE);
                pptItem.setEnabled(true);
                currentTimeView.setText(PolyvTimeUtils.generateTime(playbackVideoView.getCurrentPosition()));
                totalTimeView.setText(PolyvTimeUtils.generateTime(playbackVideoView.getDuration()));
                progressBar.setMaxProgress(playbackVideoView.getDuration());
                // Each mark becomes a VideoPoint appended to the bar's list, which is fetched
                // again and set back on every pass; a non-numeric entry makes Integer.parseInt
                // throw.
                if (!TextUtils.isEmpty(marks)) {
                    String[] split = marks.split(";");
                    for (String item : split) {
                        VideoPoint videoPoint = new VideoPoint();
                        videoPoint.setPoint(Integer.parseInt(item));
                        List<VideoPoint> points = progressBar.getPoints();
                        if (points == null) {
                            points = new ArrayList<>();
                        }
                        points.add(videoPoint);
                        progressBar.setPoints(points);
                    }
                }
                // The saved seek position is applied a second later through UPDATE_SEEK_TIME
                // instead of right away in this callback.
                uiHandler.sendEmptyMessageDelayed(UPDATE_SEEK_TIME, 1000);
            }
        });

        playbackVideoView.setOnVideoPlayListener(isPlay -> {

        });

        playbackVideoView.setOnVideoPauseListener(() -> {

        });

        // At the end of the video the play/pause box is checked, showing the paused state; its
        // listener then pauses the player.
        playbackVideoView.setOnCompletionListener(() -> playPauseCheckBox.setChecked(true));

        playbackVideoView.setOnErrorListener(new IPolyvVideoViewListenerEvent.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {

            }

            @Override
            public void onError(PolyvPlayError error) {
                int playStage = error.playStage;
                if (playStage != 1 && playStage != 3 && playStage != 2) {
                    error.isMainStage();
                }
                ToastUtil.INSTANCE.showToast(mContext, "播放异常,请重试!");

            }
        });

        playbackVideoView.setOnInfoListener((what, extra) -> {
            // Seeking is blocked while buffering, and the clock resumes after.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {//卡顿开始
                rewindButton.setEnabled(false);
                forwardButton.setEnabled(false);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {//卡顿结束
                rewindButton.setEnabled(true);
                forwardButton.setEnabled(true);
                uiHandler.sendEmptyMessage(UPDATE_TIME);
            }
        });

        initPptProcessor();

        // Playback params combine the video, channel and user ids with the account from
        // loadAccountInfo; the account name is passed as "params2".
        playbackParams = new PolyvPlaybackVideoParams(videoId, channelId, userId, accountId);
        playbackParams.buildOptions("wait_ad", true)
                .buildOptions("marquee", true)
                .buildOptions("IS_PPT_PLAY", true)
                .buildOptions("params2", accountName)
                .buildOptions("enable_accurate_seek", true);
        playbackVideoView.playByMode(playbackParams, 1001);
    }

    /**
     * Switches the layout to playback: the playback player and bottom bar show, the live ones
     * hide, chat enters playback mode and the PPT view is bound to this player. PPT taps stay off
     * until onPrepared.
     */
    private void bindPlaybackViews() {
        progressBar = findViewById(R.id.bar_pb_trace);
        rewindButton = findViewById(R.id.btn_pb_rewind);
        forwardButton = findViewById(R.id.btn_pb_forward);
        playPauseCheckBox = findViewById(R.id.cb_pb_play);
        currentTimeView = findViewById(R.id.tv_pb_time);
        totalTimeView = findViewById(R.id.tv_pb_duration);
        speedButton = findViewById(R.id.tv_pb_speed);
        pptItem.setEnabled(false);
        chatView.enterPlaybackMode();
        playbackVideoView.setVisibility(View.VISIBLE);
        cloudClassVideoView.setVisibility(View.GONE);
        playbackLayout.setVisibility(View.VISIBLE);
        cloudClassLayout.setVisibility(View.GONE);
        playbackVideoView.bindPPTView(pptItem.getPPTView());
    }


    /**
     * Sets up the live player with an empty media controller and a marquee, adds its listeners and
     * the PPT processor, then starts playing with params built from the channel and account.
     */
    private void initCloudClassPlayer() {
        cloudClassVideoView = findViewById(R.id.video_cloudclass_video);
        cloudClassVideoView.setMediaController(new NoOpMediaController());
        cloudClassVideoView.setMarqueeView(null, new PolyvMarqueeItem());
        cloudClassVideoView.setOnErrorListener(new IPolyvVideoViewListenerEvent.OnErrorListener() {

            @Override
            public void onError(int what, int extra) {
            }

            @Override
            public void onError(PolyvPlayError error) {
                int playStage = error.playStage;
                if (playStage != 1 && playStage != 3 && playStage != 2) {
                    error.isMainStage();
                }
                error.isMainStage();
                ToastUtil.INSTANCE.showToast(mContext, "播放异常,请重新刷新!");
            }
        });
        // When the live video restarts, the PPT page is reloaded so the slides match the stream
        // again.
        cloudClassVideoView.setOnVideoViewRestartListener(isRestart -> {
            if (pptItem != null && pptItem.getPPTView() != null) {
                pptItem.getPPTView().reLoad();
            }
        });

        cloudClassVideoView.setOnPreparedListener(new IPolyvVideoViewListenerEvent.OnPreparedListener() {
            @Override
            public void onPrepared() {
                postTeacherStatus();
            }

            @Override
            public void onPreparing() {

            }
        });

        // Mode 0 hides the PPT container and reports "live_ppt"; any other mode shows it and
        // reports "live_no_ppt".
        cloudClassVideoView.setOnPPTShowListener(new IPolyvVideoViewListenerEvent.OnPPTShowListener() {
            @Override
            public void showPPTView(int mode) {
                updateTeacherStatus(mode == 0);
                if (pptItem != null) {
                    pptItem.show(mode);
                    pptContainer.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void showNoPPTLive(boolean show) {
            }
        });

        cloudClassVideoView.setOnCameraShowListener(isShow -> {
            if (!isShow && pptItem != null) {
                pptItem.hideSubView();
            }
        });

        // Live end posts an empty class detail and leaves the link-mic channel; no live at present
        // posts a "no_stream" watch status.
        cloudClassVideoView.setOnNoLiveAtPresentListener(new IPolyvCloudClassListenerEvent.OnNoLiveAtPresentListener() {
            @Override
            public void onLiveEnd() {
                PolyvRxBus.get().post(new PolyvLiveClassDetailVO.DataBean());
                PolyvLinkMicWrapper.getInstance().leaveChannel();
            }

            @Override
            public void onNoLiveAtPresent() {
                PolyvTeacherStatusInfo teacherStatusInfo = new PolyvTeacherStatusInfo();
                teacherStatusInfo.setWatchStatus("no_stream");
                PolyvRxBus.get().post(teacherStatusInfo);
            }
        });

        initPptProcessor();

        cloudClassParams = new PolyvCloudClassVideoParams(channelId, userId, accountId);
        cloudClassParams.buildOptions("wait_ad", true)
                .buildOptions("marquee", true)
                .buildOptions("params2", accountName);
        cloudClassVideoView.playByMode(cloudClassParams, 1002);
    }

    /**
     * Maps the flag to a watch status posted on the Rx bus: true gives "live_ppt", false gives
     * "live_no_ppt".
     */
    protected void updateTeacherStatus(boolean isShow) {
        PolyvTeacherStatusInfo teacherStatusInfo = new PolyvTeacherStatusInfo();
        teacherStatusInfo.setWatchStatus(isShow ? "live_ppt" : "live_no_ppt");
        PolyvRxBus.get().post(teacherStatusInfo);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * playType defaults to LIVE when the extra is missing, so an intent without it opens the live
     * mode.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        channelId = intent.getStringExtra("channelId");
        userId = intent.getStringExtra("userId");
        videoId = intent.getStringExtra("videoId");
        intent.getBooleanExtra("isNormalLivePlayBack", false);
        playType = intent.getIntExtra("playType", CalendarCourseDetailActivity.LIVE);
        subnodeId = intent.getStringExtra("subnodeId");
        subnodeName = intent.getStringExtra("subnodeName");
        marks = intent.getStringExtra("marks");
        seekMark = intent.getStringExtra("seekMark");
    }

    /**
     * Switches the layout to live mode and wires the quiz, emoji, retry and live-finish handlers;
     * loadAccountInfo runs before initCloudClassPlayer because the live params use the account.
     */
    private void initCloudClassLive() {
        durationMinutes = getIntent().getLongExtra("timeDuration", 0);

        playbackVideoView.setVisibility(View.GONE);
        cloudClassVideoView.setVisibility(View.VISIBLE);
        playbackLayout.setVisibility(View.GONE);
        cloudClassLayout.setVisibility(View.VISIBLE);
        cloudClassVideoView.setNoStreamIndicator(noStreamView);
        durationView.setText(durationMinutes + ":" + "00");
        // Checked hides the answer view and unchecked shows it, so the box works as a collapse
        // toggle.
        answerToggleCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                answerView.setVisibility(View.GONE);
            } else {
                answerView.setVisibility(View.VISIBLE);
            }
        });
        initEmojiPanel();
        loadAccountInfo();
        initCloudClassPlayer();

        // A submitted answer is sent over the chat socket with the answer and question ids, the
        // channel and the chat user id, and the result is then shown locally.
        answerView.setOnSendResultCallback(answerBean -> {
            if (chatManager != null) {
                PolyvQuestionSocketVO questionSocketVO = new PolyvQuestionSocketVO(answerBean.getAnswerId(), accountName, answerBean.getQuestionId(), channelId, chatManager.userId);
                chatManager.sendScoketMessage("message", questionSocketVO);
                //展示答案回执消息
                answerView.showResult(answerBean.getAnswer(), answerBean.getAnswerId());
            }
        });
        // Retry starts the live stream again with the same params, if the player has been set up.
        retryButton.setOnClickListener(view -> {
            if (cloudClassParams != null) {
                cloudClassVideoView.playByMode(cloudClassParams, 1002);
            }
            scheduleHideControls();
        });

        // When the PPT page reports that the live class has finished, one dialog that cannot be
        // dismissed is created once and shown, and its only button releases everything and closes.
        if (pptItem.getPPTView() != null) {
            pptItem.getPPTView().setOnLiveFinishListener(() -> {
                if (liveFinishDialog == null) {
                    liveFinishDialog = new CommonDoubleClickDialog(mContext);
                    liveFinishDialog.setMessage("直播结束").setDismissible(false).setLeftButtonText("确定").setRightButtonVisible(false).setOnLeftClickListener(() -> {
                        releaseResources();
                        finish();
                    });
                }
                if (!liveFinishDialog.isShowing()) {
                    liveFinishDialog.show();
                }
            });
        }

    }

    /**
     * Uses the logged-in account when there is one; without it, the device serial becomes the id
     * and the name is a fixed prefix plus that id.
     */
    private void loadAccountInfo() {
        if (BaseApplication.getAccountInfo() != null) {
            accountId = BaseApplication.getAccountInfo().getId();
            accountName = BaseApplication.getAccountInfo().getUserInfo().getCustomerName();
        } else {
            accountId = "" + Build.SERIAL;
            accountName = "学员" + accountId;
        }
    }

    @Override
    public PolyvChatManager getChatManager() {
        return chatManager;
    }

    /**
     * Also releases here so leaving by any other route frees the players and chat; fields nulled
     * by an earlier release are skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }


    /**
     * Back first closes an open emoji panel; otherwise it asks before exiting. The event is
     * consumed either way, so the activity never closes directly on back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**
         * 返回键关闭播放器
         */
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (emojiPanel != null && emojiPanel.getVisibility() == View.VISIBLE) {
                showOrHindEmoji();
            } else {
                showExitDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returning null here and in the other host getters below means the chat view gets no image
     * viewer, edit container or session id from this activity.
     */
    @Override
    public ViewGroup getImageViewerContainer() {
        return null;
    }

    /**
     * Re-applies the immersive flags when the activity returns from the background.
     */
    @Override
    protected void onRestart() {
        hideSystemBars();
        super.onRestart();
    }

    public void updatePaintStatus(boolean showPaint) {

    }

    @Override
    public void addUnreadChat(int count) {


    }

    public void addUnreadQuiz(int count) {

    }

    @Override
    public boolean isSelectedChat() {
        return false;
    }

    public boolean isSelectedQuiz() {
        return false;
    }

    @Override
    public ViewGroup getChatEditContainer() {
        return null;
    }

    public void moveChatLocation(boolean isMove) {

    }

    @Override
    public void sendDanmu(CharSequence s) {

    }

    @Override
    public String getSessionId() {
        return null;
    }

    /**
     * Flips the emoji panel between shown and gone; the back key uses it to close the panel.
     */
    public void showOrHindEmoji() {
        if (emojiPanel.getVisibility() == View.VISIBLE) {
            emojiPanel.setVisibility(View.GONE);
        } else {
            emojiPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts the keyboard as shown when the visible frame ends more than 100 dp above the root's
     * bottom; e.g. at density 3 that threshold is 300 px.
     */
    private boolean isKeyboardShown(View rootView) {
        final int KEYBOARD_MIN_HEIGHT = 100;
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        float minHeightPx = KEYBOARD_MIN_HEIGHT * metrics.density;
        int heightDiff = rootView.getBottom() - rect.bottom;
        return heightDiff > minHeightPx;
    }

    /**
     * Clears every handler message code first so no delayed callback touches views that are about
     * to be destroyed, then tears each component down and nulls it.
     */
    private void releaseResources() {
        rootFrame.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        uiHandler.removeMessages(UPDATE_TIME);
        uiHandler.removeMessages(CONTROL_PANEL_DISMISS);
        uiHandler.removeMessages(HIDE_WATERMARK);
        uiHandler.removeMessages(UPDATE_COUNT_TIME);
        uiHandler.removeMessages(UPDATE_SEEK_TIME);
        // After this the chat manager field is null, so getChatManager returns null from then on.
        if (chatManager != null) {
            chatManager.destroy();
            chatManager = null;
        }
        if (cloudClassVideoView != null) {
            cloudClassVideoView.destroy();
            cloudClassVideoView = null;
        }
        if (playbackVideoView != null) {
            playbackVideoView.destroy();
            playbackVideoView = null;
        }
        if (pptItem != null) {
            pptItem.getPPTView().destroy();
            pptItem = null;
        }
        if (chatView != null) {
            chatView.release();
            chatView = null;
        }
    }

    /**
     * Vertical swipes on the left half of the screen change brightness, and on the right half
     * volume; swipes that are more horizontal than vertical are ignored.
     */
    private GestureDetector createGestureDetector() {
        return new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            /**
             * 按下的时候
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }

            /**
             * 滑动的时候
             */
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous minus the current Y, so it is positive when the finger
                // moves up, which raises brightness or volume.
                if (e1.getX() < ScreenUtils.getScreenWidth() / 2) {//左边滑动
                    //滑动方向
                    //上下
                    if (Math.abs(distanceX) < Math.abs(distanceY)) {
                        //调节亮度
                        int brightness = cloudClassVideoView.getBrightness(VideoLiveActivity.this.mActivity);
                        // A negative reading is treated as 0 before adjusting, and the result is
                        // clamped to 0..100, so each qualifying scroll event moves brightness by
                        // one step.
                        if (brightness < 0) {
                            brightness = 0;
                        }
                        // Moves of 8 px or less per event are ignored, which filters jitter from a
                        // finger that is held still.
                        if (Math.abs(distanceY) > 8) {
                            if (distanceY > 0) {
                                brightness++;
                            } else if (distanceY < 0) {
                                brightness--;
                            }
                            if (brightness < 0) {
                                brightness = 0;
                            }
                            if (brightness > 100) {
                                brightness = 100;
                            }
                            cloudClassVideoView.setBrightness(VideoLiveActivity.this.mActivity, brightness);
                        }
                    }
                } else {//右边滑动
                    if (Math.abs(distanceX) < Math.abs(distanceY)) {
                        //调节音量
                        int currentVolume = cloudClassVideoView.getVolume();
                        if (currentVolume < 0) {
                            currentVolume = 0;
                        }
                        // Volume moves by the step that PolyvControlUtils gives for an input of 2,
                        // added or subtracted according to the swipe direction.
                        if (Math.abs(distanceY) > 8) {
                            if (distanceY > 0) {
                                currentVolume += PolyvControlUtils.getVolumeValidProgress(VideoLiveActivity.this.mContext, 2);
                            } else if (distanceY < 0) {
                                currentVolume -= PolyvControlUtils.getVolumeValidProgress(VideoLiveActivity.this.mContext, 2);
                            }
                            cloudClassVideoView.setVolume(currentVolume);
                        }
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            // A confirmed single tap, not a double tap, toggles the control panel, the same as
            // tapping the PPT or the overlay.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleControls();
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }
        });
    }


    /**
     * Live mode only: builds the emoji grid from the face manager's keys and routes clicks to the
     * chat view.
     */
    private void initEmojiPanel() {
        emojiPanel = findViewById(R.id.qys_btm_container);
        emojiRecyclerView = findViewById(R.id.recycler_view_emoji);
        // Emojis are laid out 10 per row, and the spacing decoration is built for the same 10 columns.
        emojiRecyclerView.setLayoutManager(new GridLayoutManager(this, 10, RecyclerView.VERTICAL, false));
        emojiRecyclerView.setHasFixedSize(true);
        emojiRecyclerView.addItemDecoration(new EmojAdapter.GridSpacingItemDecoration(10, ConvertUtils.dp2px(4f), true));
        // The keys are copied into a list once, so a clicked position maps to the same key that
        // the adapter shows at that position.
        List<String> stringList = new ArrayList<>(PolyvFaceManager.getInstance().getFaceMap().keySet());
        emojiAdapter = new EmojAdapter(stringList, this);
        emojiAdapter.setOnItemClickListener((view, position) -> {
            chatView.appendEmoji(stringList.get(position), false);
        });
        emojiRecyclerView.setAdapter(emojiAdapter);
        emojiButton = findViewById(R.id.iv_emoji);
        emojiButton.setOnClickListener(view -> chatView.onEmojiButtonClick());

        emojiCloseView = findViewById(R.id.tv_close_emoji);
        // Closing tells the chat view first and then hides the panel, so the chat view can update
        // its own emoji state.
        emojiCloseView.setOnClickListener(view -> {
            chatView.onEmojiPanelClose();
            emojiPanel.setVisibility(View.GONE);
        });
    }

}
