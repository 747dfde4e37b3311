/*
 * Covers the course tab, the lesson calendar and the lesson page's web bridge under Robolectric.
 * The tab's list mixes section headers with course rows. The helpers read those rows in order and
 * drive the filter chips through their popup windows, and each filter adds to the ones chosen
 * before it. The calendar test reads CalendarView's marked days by reflection and works out dates
 * from today. The lesson page tests send bridge messages with Page.send and check the replies, the
 * started player intents, a dialog and the clipboard.
 */
package com.edu.quyuansu.mycourse;

import static com.edu.quyuansu.Ui.click;
import static com.edu.quyuansu.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.quyuansu.Accounts;
import com.edu.quyuansu.Hosts;
import com.edu.quyuansu.Page;
import com.edu.quyuansu.R;
import com.edu.quyuansu.Ui;
import com.edu.quyuansu.Waits;
import com.edu.quyuansu.auth.LoginActivity;
import com.edu.quyuansu.dialogs.SingleContentTipDialog;
import com.edu.quyuansu.dsbridge.DWebView;
import com.edu.quyuansu.mycourse.model.CourseNodeInfo;
import com.edu.quyuansu.mycourse.view.CalendarActivity;
import com.edu.quyuansu.mycourse.view.CalendarCourseDetailActivity;
import com.edu.quyuansu.mycourse.view.MyCourseFragment;
import com.edu.quyuansu.util.JsonUtil;
import com.haibin.calendarview.CalendarView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {

    /**
     * The result of Ui.row is dropped; the call is there for its effect on the list before its
     * children are counted. A child with tv_period is a header and gives that text, and any other
     * child gives tv_course_title, so the five items read as header, course, course, header,
     * course.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        Ui.row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(text(row, row.findViewById(R.id.tv_period) != null ? R.id.tv_period : R.id.tv_course_title));
        }
        return out;
    }

    /**
     * The chip tap opens a PopupWindow, taken as the application's latest one, and the row at the
     * given index in its list is tapped.
     */
    private static void choose(AppCompatActivity host, int chip, int row) {
        click(host.findViewById(chip));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(Ui.row((RecyclerView) popup.getContentView().findViewById(R.id.recyclerView), row));
    }

    @Test
    public void loggedOutTheTabOffersTheLogin() {
        AppCompatActivity host = Hosts.show(new MyCourseFragment());
        assertTrue(host.findViewById(R.id.layoutLogin).isShown());
        click(host, R.id.textLoginOrRegister);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theListShowsTheAccountsCoursesAndEachFilterNarrowsIt() {
        Accounts.loginAsLiMing();
        AppCompatActivity host = Hosts.show(new MyCourseFragment());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        Waits.until(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(List.of("当前课程", "有理数", "英语音标", "已结束课程", "小升初衔接"), rows(list));

        // The filters add up: the subject alone leaves 4 items, adding the status leaves 2, and
        // adding the type leaves 0, which shows the empty text.
        choose(host, R.id.itemViewSubject, 2); // 数学
        Waits.until(() -> list.getAdapter().getItemCount() == 4);
        // The chip's first child is its label and takes the chosen subject's name.
        assertEquals("数学", ((android.widget.TextView) ((android.view.ViewGroup) host.findViewById(R.id.itemViewSubject)).getChildAt(0)).getText().toString());
        choose(host, R.id.itemViewStatus, 1); // 已结束课程
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("已结束课程", "小升初衔接"), rows(list));
        choose(host, R.id.itemViewType, 2); // 语文班: none
        Waits.until(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(host.findViewById(R.id.textEmpty).isShown());
    }

    @Test
    public void theCalendarMarksLessonDaysListsADaysLessonsAndMovesByMonth() {
        Accounts.loginAsLiMing();
        CalendarActivity calendar = Ui.start(CalendarActivity.class, new Intent()).get();
        // The RecyclerView is a public field of RecyclerViewLayout, not a view found by id.
        RecyclerView day = ((com.edu.lib.views.RecyclerViewLayout) calendar.findViewById(R.id.recycler_view_layout)).recyclerView;
        Waits.until(() -> day.getAdapter().getItemCount() == 2);
        assertEquals("第1讲 正数和负数", text(Ui.row(day, 0), R.id.tvClassHour));
        CalendarView view = calendar.findViewById(R.id.calendarView);
        LocalDate today = LocalDate.now();
        // schemes is a private Map of CalendarView read by reflection. Its keys are a four-digit
        // year followed by a two-digit month and a two-digit day, so month 3, day 7 ends in 0307.
        Waits.until(() -> !((Map<?, ?>) ReflectionHelpers.getField(view, "schemes")).isEmpty());
        assertTrue(((Map<?, ?>) ReflectionHelpers.getField(view, "schemes")).containsKey(String.format("%04d%02d%02d", today.getYear(), today.getMonthValue(), today.getDayOfMonth())));

        click(calendar, R.id.image_next_month);
        LocalDate next = today.plusMonths(1);
        Waits.until(() -> text(calendar, R.id.text_year_month).equals(next.getYear() + "年" + next.getMonthValue() + "月"));
        // After moving forward, the day list holds one lesson only when the day two days from
        // today is the first of next month (today is then the month's second-to-last day);
        // otherwise it holds none.
        Waits.until(() -> day.getAdapter().getItemCount() == (today.plusDays(2).equals(next.withDayOfMonth(1)) ? 1 : 0));
        click(calendar, R.id.image_last_month);
        // Going back a month and tapping the title's right button brings the list back to two
        // lessons.
        click(calendar, R.id.layout_right);
        Waits.until(() -> day.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theLessonPageGetsItsNodeAndOpensTheLiveClassAndTheReplay() {
        Accounts.loginAsLiMing();
        // The node is built from JSON and passed as the nodeInfo extra, as a calling screen would.
        CourseNodeInfo node = JsonUtil.fromJson("{\"subnodeId\":\"s1\",\"subnodeName\":\"第1讲\",\"channelId\":\"ch1\"}", CourseNodeInfo.class);
        CalendarCourseDetailActivity page = Ui.start(CalendarCourseDetailActivity.class, new Intent().putExtra("nodeInfo", node)).get();
        DWebView web = page.findViewById(R.id.webView);
        // Protocol 10013 asks the page for its node, and the reply carries the subnode id and the
        // account's bearer token.
        Page.send(web, "{\"protocol\":\"10013\"}");
        assertTrue(Page.lastMessage(web).contains("s1") && Page.lastMessage(web).contains("Bearer u1-token"));

        // Protocol 10008 starts the live class with playType 1002, passing channelId and passing
        // timeDuration as a long.
        Page.send(web, "{\"protocol\":\"10008\",\"data\":{\"channelId\":\"ch1\",\"subnodeId\":\"s1\",\"subnodeName\":\"第1讲\",\"timeDuration\":90}}");
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals("com.edu.quyuansu.live.VideoLiveActivity", live.getComponent().getClassName());
        assertEquals(1002, live.getIntExtra("playType", 0));
        assertEquals("ch1", live.getStringExtra("channelId"));
        assertEquals(90L, live.getLongExtra("timeDuration", 0));

        // Protocol 10009 starts the replay with playType 1001. vId becomes the videoId extra,
        // seekMark stays a string and isNormalLivePlayBack is set.
        Page.send(web, "{\"protocol\":\"10009\",\"data\":{\"channelId\":\"ch1\",\"vId\":\"v1\",\"marks\":\"1000;5000\",\"seekMark\":\"5000\"}}");
        Intent replay = shadowOf(page).getNextStartedActivity();
        assertEquals(1001, replay.getIntExtra("playType", 0));
        assertEquals("v1", replay.getStringExtra("videoId"));
        assertEquals("5000", replay.getStringExtra("seekMark"));
        assertTrue(replay.getBooleanExtra("isNormalLivePlayBack", false));
    }

    @Test
    public void theLessonPagesContactCommandCopiesTheTeachersNumber() {
        Accounts.loginAsLiMing();
        CourseNodeInfo node = JsonUtil.fromJson("{\"subnodeId\":\"s1\",\"channelId\":\"ch1\"}", CourseNodeInfo.class);
        CalendarCourseDetailActivity page = Ui.start(CalendarCourseDetailActivity.class, new Intent().putExtra("nodeInfo", node)).get();
        // Protocol 10012 copies teacherNum to the clipboard and shows a tip naming the teacher and
        // the number.
        Page.send(page.findViewById(R.id.webView), "{\"protocol\":\"10012\",\"data\":{\"teacherName\":\"王老师\",\"teacherNum\":\"wang_math\"}}");
        SingleContentTipDialog dialog = (SingleContentTipDialog) Ui.dialog(page);
        assertEquals("王老师微信号wang_math已复制，将打开微信添加", text(dialog.getView(), R.id.textContent));
        assertEquals("wang_math", page.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }
}
