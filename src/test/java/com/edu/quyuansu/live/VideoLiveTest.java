/*
 * Opens the live class and the replay as the lesson page does. A CalendarCourseDetailActivity is
 * started for a lesson node, a page command is sent through its DWebView, and the intent the page
 * starts is used to start VideoLiveActivity. Protocol 10008 opens a live class, and 10009 opens a
 * replay with its marks and a mark to seek to. The tests then push chat, quiz, kick and remove
 * events through the chat manager's deliver, call the video and slide views directly, and advance
 * the main looper's clock. This checks timed steps such as a five second mark cooldown, a delayed
 * seek and controls that hide themselves. Each test runs with the test account logged in by the
 * @Before method.
 */
package com.edu.quyuansu.live;

import static com.edu.quyuansu.Ui.click;
import static com.edu.quyuansu.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.easefun.polyv.commonui.player.ppt.PolyvPPTItem;
import com.edu.backend.Backend;
import com.edu.quyuansu.Accounts;
import com.edu.quyuansu.Page;
import com.edu.quyuansu.R;
import com.edu.quyuansu.Ui;
import com.edu.quyuansu.Waits;
import com.edu.quyuansu.dsbridge.DWebView;
import com.edu.quyuansu.live.views.QysSeekBar;
import com.edu.quyuansu.mycourse.model.CourseNodeInfo;
import com.edu.quyuansu.mycourse.view.CalendarCourseDetailActivity;
import com.edu.quyuansu.util.JsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The live class and the replay, started from the lesson page as a student opens them. */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveTest {

    @Before
    public void login() {
        Accounts.loginAsLiMing();
    }

    /** What the lesson page starts for that page command. */
    private static Intent fromLessonPage(String command) {
        // The node's subnodeId s1 and channelId ch1 match the ids in the page commands below.
        CourseNodeInfo node = JsonUtil.fromJson("{\"subnodeId\":\"s1\",\"subnodeName\":\"第1讲\",\"channelId\":\"ch1\"}", CourseNodeInfo.class);
        CalendarCourseDetailActivity page = Ui.start(CalendarCourseDetailActivity.class, new Intent().putExtra("nodeInfo", node)).get();
        DWebView web = page.findViewById(R.id.webView);
        Page.send(web, command);
        // The command makes the page start a screen, and Robolectric's record of that start is
        // returned so the caller can launch it.
        return shadowOf(page).getNextStartedActivity();
    }

    private static VideoLiveActivity live() {
        // The command carries a timeDuration of 90, which the screen shows as "90:00".
        return (VideoLiveActivity) Ui.start(fromLessonPage("{\"protocol\":\"10008\",\"data\":{\"channelId\":\"ch1\",\"subnodeId\":\"s1\",\"subnodeName\":\"第1讲 正数和负数\",\"timeDuration\":90}}")).get();
    }

    private static String chatRow(VideoLiveActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_chat);
        return text(Ui.row(list, position), R.id.plv_chatroom_tv_content);
    }

    /** A finger's touch down and up on the view, which a disabled view takes without a click. */
    private static void tap(View view) {
        // The events are dispatched by hand because performClick calls the click listener even on
        // a disabled view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void aLiveClassShowsTheServersLiveTimeAndTheChatEchoesASentMessage() {
        VideoLiveActivity screen = live();
        assertEquals("第1讲 正数和负数", text(screen, R.id.tv_title));
        assertEquals("90:00", text(screen, R.id.tv_duration));
        // The current time stays empty until the server's live time comes back.
        Waits.until(() -> !text(screen, R.id.tv_current).isEmpty());

        Ui.type(screen, R.id.edit_chat, "老师好");
        ((EditText) screen.findViewById(R.id.edit_chat)).setSelection(3);
        click(screen, R.id.iv_emoji);
        assertTrue(screen.findViewById(R.id.qys_btm_container).isShown());
        click(Ui.row(screen.findViewById(R.id.recycler_view_emoji), 0));
        click(screen, R.id.tv_close_emoji);
        assertFalse(screen.findViewById(R.id.qys_btm_container).isShown());
        click(screen, R.id.text_send);
        Waits.until(() -> ((RecyclerView) screen.findViewById(R.id.recycler_chat)).getAdapter().getItemCount() == 1);
        // A sent message is shown locally as the account's nickname, a colon and the text with its
        // emoji code.
        assertEquals("李明:老师好[微笑]", chatRow(screen, 0));

        PolyvChatManager.getInstance().deliver("{\"id\":\"m8\",\"user\":{\"userId\":\"s2\",\"nick\":\"小红\",\"userType\":\"student\"},\"objects\":[\"老师好\"]}", "SPEAK");
        PolyvChatManager.getInstance().deliver("{\"id\":\"m9\",\"user\":{\"userId\":\"t1\",\"nick\":\"王老师\",\"userType\":\"teacher\",\"actor\":\"讲师\"},\"objects\":[\"同学们好\"]}", "SPEAK");
        RecyclerView chat = screen.findViewById(R.id.recycler_chat);
        Waits.until(() -> chat.getAdapter().getItemCount() == 3);
        // A message with an actor is shown with the actor in brackets before the nickname.
        assertEquals("[讲师] 王老师:同学们好", chatRow(screen, 2));
        RecyclerView.ViewHolder row = chat.getChildViewHolder(Ui.row(chat, 1)); // 小红's row, with no role
        // Rebinding the holder of a message with no role to the teacher's message checks that the
        // role tag is made visible and refilled rather than kept hidden from the earlier binding.
        chat.getAdapter().onBindViewHolder(row, 2); // the same row, scrolled to the teacher's message
        TextView roleTag = row.itemView.findViewById(R.id.plv_chatroom_tv_roletag);
        assertEquals(View.VISIBLE, roleTag.getVisibility());
        assertEquals("讲师", roleTag.getText().toString());

        // A remove event with the teacher message's id m9 drops that message, taking the list from
        // three to two.
        PolyvChatManager.getInstance().deliver("{\"id\":\"m9\"}", "REMOVE_CONTENT");
        Waits.until(() -> chat.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theClassWaitsForTheStreamAndLeavingIsConfirmedOrTheEndClosesIt() {
        VideoLiveActivity screen = live();
        Waits.until(() -> screen.findViewById(R.id.ll_no_stream_view).isShown());
        ((PolyvCloudClassVideoView) screen.findViewById(R.id.video_cloudclass_video)).streamStarted(true);
        assertFalse(screen.findViewById(R.id.ll_no_stream_view).isShown());
        assertTrue(screen.findViewById(R.id.ll_ppt_view).isShown());

        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("直播进行中，确定退出吗?", text(exit.getWindow().getDecorView(), R.id.text_content));
        click(exit.findViewById(R.id.text_cancel));
        // Cancelling the exit confirmation closes the dialog and keeps the screen open.
        assertFalse(exit.isShowing() || screen.isFinishing());

        ((PolyvPPTItem) screen.findViewById(R.id.ppt_item_live)).getPPTView().liveFinished();
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("直播结束", text(end.getWindow().getDecorView(), R.id.text_content));
        // On the end-of-class dialog even the cancel button closes the screen.
        click(end.findViewById(R.id.text_cancel));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aReceivedQuizIsAnsweredAndTheResultShown() {
        VideoLiveActivity screen = live();
        PolyvChatManager.getInstance().deliver("{\"type\":\"C\",\"questionId\":\"q1\",\"option1\":\"1\",\"option2\":\"2\",\"option3\":\"3\",\"answer\":\"AC\"}", "GET_TEST_QUESTION_CONTENT");
        Waits.until(() -> screen.findViewById(R.id.ll_live_quiz).isShown());
        // A multiple-choice question with three options hides the fourth box.
        assertFalse(screen.findViewById(R.id.check_d).isShown());
        click(screen, R.id.image_commit); // nothing chosen: nothing is sent
        assertEquals("您没有选择要提交的答案", Ui.toast());
        // Submitting with nothing chosen shows a toast and no result layout.
        assertFalse(screen.findViewById(R.id.error_layout).isShown() || screen.findViewById(R.id.correct_layout).isShown());

        click(screen, R.id.check_a);
        click(screen, R.id.check_b);
        click(screen, R.id.image_commit);
        assertTrue(screen.findViewById(R.id.error_layout).isShown());
        assertEquals("AC", text(screen, R.id.text_correct));
        // Choosing A and B against the answer AC counts as wrong, and the result lists the correct
        // answer and the chosen one.
        assertEquals("AB", text(screen, R.id.text_error));

        PolyvChatManager.getInstance().deliver("{\"type\":\"R\",\"questionId\":\"q2\",\"option1\":\"1\",\"option2\":\"2\",\"answer\":\"B\"}", "GET_TEST_QUESTION_CONTENT");
        Waits.until(() -> screen.findViewById(R.id.radio_group).isShown());
        // A single-choice question with no option picked is not submitted either.
        click(screen, R.id.image_commit);
        assertFalse(screen.findViewById(R.id.error_layout).isShown() || screen.findViewById(R.id.correct_layout).isShown());
        click(screen, R.id.radio_b);
        click(screen, R.id.image_commit);
        assertTrue(screen.findViewById(R.id.correct_layout).isShown());
        assertEquals("B", text(screen, R.id.text_result));

        PolyvChatManager.getInstance().deliver("{\"type\":\"C\",\"questionId\":\"q3\",\"option1\":\"1\",\"option2\":\"2\",\"option3\":\"3\",\"option4\":\"4\",\"answer\":\"D\"}", "GET_TEST_QUESTION_CONTENT");
        // The fourth box shows again for a question with four options, so the option count is set
        // anew for each question.
        Waits.until(() -> screen.findViewById(R.id.check_d).isShown()); // hidden for the first question

        PolyvChatManager.getInstance().deliver("{}", "STOP_TEST_QUESTION");
        Waits.until(() -> !screen.findViewById(R.id.ll_live_quiz).isShown());
    }

    @Test
    public void beingKickedEndsTheClass() {
        VideoLiveActivity screen = live();
        // The kick names u1, the same user id the marks are stored under below, so it is taken as
        // aimed at this screen.
        PolyvChatManager.getInstance().deliver("{\"user\":{\"userId\":\"u1\"}}", "KICK");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(screen::isFinishing);
    }

    @Test
    public void aMarkIsUploadedAndASecondWithinFiveSecondsIsRefused() {
        VideoLiveActivity screen = live();
        View screenshot = screen.findViewById(R.id.iv_screenshot);
        click(screenshot);
        // The mark button uploads a mark, waits for the success toast, then stays disabled.
        Waits.until(() -> "标记成功".equals(Ui.toast()));
        assertEquals(1, Backend.get().marks("u1").size());
        assertFalse(screenshot.isEnabled());
        tap(screenshot);
        // Thirty more waits give any request from the tap time to reach the backend before the
        // count is checked again.
        for (int i = 0; i < 30; i++) {
            Waits.until(() -> true);
        }
        assertEquals(1, Backend.get().marks("u1").size());

        // Advancing the looper's clock by five seconds runs the delayed step that enables the
        // button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(screenshot.isEnabled());
    }

    @Test
    public void aReplaySeeksToItsMarkAndChangesSpeed() {
        // marks "1000;5000" gives two points on the bar, and seekMark 5000 is where the replay
        // should jump.
        VideoLiveActivity screen = (VideoLiveActivity) Ui.start(fromLessonPage("{\"protocol\":\"10009\",\"data\":{\"channelId\":\"ch1\",\"vId\":\"v1\",\"marks\":\"1000;5000\",\"seekMark\":\"5000\"}}")).get();
        PolyvPlaybackVideoView video = screen.findViewById(R.id.video_playback_video);
        QysSeekBar bar = screen.findViewById(R.id.bar_pb_trace);
        // The thumb position is read by reflection before the seek so it can be compared after it.
        float thumb = ReflectionHelpers.getField(bar, "thumbX");
        // The seek runs on a delay, and after 1100 ms the player is at 5000 or later with the
        // thumb moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(video.getCurrentPosition() >= 5000);
        assertNotEquals(thumb, ReflectionHelpers.getField(bar, "thumbX"), 0.0001f); // the thumb moved to the mark
        assertEquals(2, bar.getPoints().size());

        // One click on the speed label moves it to 1.2x, and the player's speed changes with it.
        click(screen, R.id.tv_pb_speed);
        assertEquals("1.2x", text(screen, R.id.tv_pb_speed));
        assertEquals(1.2f, video.getSpeed(), 0.001f);
    }

    @Test
    public void aReplayLeftAtOnceClosesAndATapOnItsThumbStillHidesTheControls() {
        Intent replay = fromLessonPage("{\"protocol\":\"10009\",\"data\":{\"channelId\":\"ch1\",\"vId\":\"v1\",\"marks\":\"1000\",\"seekMark\":\"1000\"}}");
        VideoLiveActivity screen = (VideoLiveActivity) Ui.start(replay).get();
        QysSeekBar bar = screen.findViewById(R.id.bar_pb_trace);
        float x = ReflectionHelpers.getField(bar, "thumbX");
        assertTrue(screen.findViewById(R.id.contaner_top).isShown());
        long now = SystemClock.uptimeMillis();
        // The touch lands on the thumb's x position at the bar's vertical middle, so it is a tap
        // on the thumb itself.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        // Six seconds later the top controls are hidden, so a tap on the thumb does not stop them
        // hiding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(screen.findViewById(R.id.contaner_top).isShown());

        // A second replay is started and left through the confirm dialog right away, before its
        // delayed seek.
        VideoLiveActivity left = (VideoLiveActivity) Ui.start(replay).get(); // leaves before its seek
        left.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm));
        // Letting the 1100 ms of the seek delay pass after leaving, the screen is still finishing,
        // so the pending seek does not keep it open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(left.isFinishing());
    }
}
