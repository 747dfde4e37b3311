/*
 * Drives the home screen fragment through grade choice, subject tabs, the grouped home list, retry
 * after a failed load, banners and the hotline dialog. It also covers a class's course list with
 * its time and subject filters, a screen rebuilt after recreation, and a rebound course row. Most
 * tests first store a grade with chooseGrade, show HomeIndicatorFragment in a host activity, then
 * wait for its pager with tabs and open one page with tab. Assertions on counts and titles rest on
 * the data loaded for each grade and class key, for example 301 giving three pages and five home
 * rows. Popups are read back as the latest one Robolectric recorded, and fragments are found
 * anywhere in the fragment tree.
 */
package com.edu.quyuansu.homecourse;

import static com.edu.quyuansu.Ui.click;
import static com.edu.quyuansu.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.edu.lib.utils.SharePreferenceHelper;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.Hosts;
import com.edu.quyuansu.R;
import com.edu.quyuansu.Ui;
import com.edu.quyuansu.Waits;
import com.edu.quyuansu.grade.model.GradeInfo;
import com.edu.quyuansu.homecourse.CourseRecyclerAdapter;
import com.edu.quyuansu.grade.view.GradeChooseDialog;
import com.edu.quyuansu.homecourse.model.CourserInfo;
import com.edu.quyuansu.homecourse.view.BannerDetailActivity;
import com.edu.quyuansu.homecourse.view.CourseListActivity;
import com.edu.quyuansu.homecourse.view.HomeIndicatorFragment;
import com.edu.quyuansu.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Sets the grade in application memory and also saves its JSON under "gradeAndGradeCode", so
     * the fragment finds a grade already chosen. For example, chooseGrade(301, "初一") yields dickey
     * 301 with parentkey 300. The first test, which stores no grade, is the one that sees the
     * chooser.
     */
    private static void chooseGrade(int dickey, String name) {
        GradeInfo grade = JsonUtil.fromJson("{\"dickey\":" + dickey + ",\"dicval\":\"" + name + "\",\"parentkey\":300}", GradeInfo.class);
        BaseApplication.setGradeInfo(grade);
        SharePreferenceHelper.saveValue(RuntimeEnvironment.getApplication(), "gradeAndGradeCode", JsonUtil.toJson(grade));
    }

    private static ViewPager tabs(AppCompatActivity host) {
        ViewPager pager = host.findViewById(R.id.viewPager);
        // The pager exists at once, but its adapter is set only later, so callers wait for the
        // adapter before reading pages.
        Waits.until(() -> pager.getAdapter() != null);
        return pager;
    }

    private static Fragment tab(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        // An always-true wait only lets pending work run after the page change.
        Waits.until(() -> true);
        // Asking the adapter for the page at that position and then calling finishUpdate completes
        // any transaction the adapter opened, so the returned fragment has its view before the
        // caller uses it.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        return page;
    }

    /** The list's rows as text: titles of groups, classes and courses. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        Ui.row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) { // header views, then the adapter's rows
            View row = Ui.row(list, i);
            // Each visible row is checked for all three title ids. A row with none of them adds
            // nothing, and a row holding more than one adds each text in this id order.
            for (int id : new int[]{R.id.home_title_tv, R.id.item_station_title, R.id.item_course_station_title}) {
                // Ui.row can give null for a position, and such a position is skipped.
                if (row != null && row.findViewById(id) != null) {
                    out.add(text(row, id));
                }
            }
        }
        return out;
    }

    @Test
    public void withNoGradeTheChooserComesFirstAndTheChoiceLoadsItsSubjects() {
        AppCompatActivity host = Hosts.show(HomeIndicatorFragment.newInstance());
        GradeChooseDialog chooser = (GradeChooseDialog) Ui.dialog(host);
        RecyclerView grades = chooser.getView().findViewById(R.id.recycler_grade);
        Waits.until(() -> grades.getAdapter().getItemCount() == 7);
        assertEquals(View.GONE, chooser.getView().findViewById(R.id.image_cancel).getVisibility());
        assertEquals("初中", text(Ui.row(grades, 3), R.id.item_text));
        click(Ui.row(grades, 4));

        ViewPager pager = tabs(host);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("首页", pager.getAdapter().getPageTitle(0));
        assertEquals("数学", pager.getAdapter().getPageTitle(1));
        assertEquals("初一", text(host, R.id.grade));
        assertEquals(301, JsonUtil.fromJson(SharePreferenceHelper.getValue(host, "gradeAndGradeCode", String.class), GradeInfo.class).getDickey());
    }

    @Test
    public void theHomeListShowsClassesGroupedByTypeAndASubjectTabOnlyItsSubject() {
        chooseGrade(301, "初一");
        AppCompatActivity host = Hosts.show(HomeIndicatorFragment.newInstance());
        ViewPager pager = tabs(host);
        RecyclerView home = tab(pager, 0).getView().findViewById(R.id.xrecycler);
        // Five items here are the two type headers 系统班 and 特价课, each followed by its classes, in
        // the order the rows helper reads them.
        Waits.until(() -> home.getAdapter().getItemCount() == 5);
        assertEquals(List.of("系统班", "初一春季双师系统班", "初一英语春季系统班", "特价课", "初一数学入门体验课"), rows(home));

        RecyclerView math = tab(pager, 1).getView().findViewById(R.id.xrecycler);
        Waits.until(() -> math.getAdapter().getItemCount() == 2);
        // The 数学 tab keeps only the two entries tied to that subject from the five on the home
        // list.
        assertEquals(List.of("初一春季双师系统班", "初一数学入门体验课"), rows(math));
    }

    @Test
    public void aFailedSubjectLoadOffersARetry() {
        // For grade 205 the subject load fails, so the screen shows the retry text instead of the
        // pager.
        chooseGrade(205, "五年级");
        AppCompatActivity host = Hosts.show(HomeIndicatorFragment.newInstance());
        Waits.until(() -> host.findViewById(R.id.textRefresh).isShown());
        // The stored grade is switched before the retry, so the reload runs with 301 and succeeds,
        // showing that retry reads the current grade again.
        chooseGrade(301, "初一");
        click(host, R.id.textRefresh);
        Waits.until(() -> host.findViewById(R.id.viewPager).isShown());
    }

    @Test
    public void aBannerWithALinkOpensItsPageAndOneWithoutDoesNothing() {
        chooseGrade(301, "初一");
        AppCompatActivity host = Hosts.show(HomeIndicatorFragment.newInstance());
        View page = tab(tabs(host), 0).getView();
        ViewPager banners = page.findViewById(R.id.pager_banner);
        // More than one banner is needed, since the first is expected to carry a link and the
        // second not.
        Waits.until(() -> banners.getAdapter().getCount() > 1);
        View first = (View) banners.getAdapter().instantiateItem(banners, 0);
        click(first.findViewById(R.id.image_banner));
        // getNextStartedActivity takes the intent off Robolectric's queue, so the null after the
        // second click means that click started nothing new.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(BannerDetailActivity.class.getName(), opened.getComponent().getClassName());
        View second = (View) banners.getAdapter().instantiateItem(banners, 1);
        click(second.findViewById(R.id.image_banner));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theHotlineDialogDials() {
        chooseGrade(301, "初一");
        AppCompatActivity host = Hosts.show(HomeIndicatorFragment.newInstance());
        View page = tab(tabs(host), 0).getView();
        click(page.findViewById(R.id.call));
        // The dialog is searched for through child fragment managers too, since it need not sit in
        // the activity's own manager.
        Fragment dialog = find(host.getSupportFragmentManager(), com.edu.quyuansu.dialogs.CallPhoneDialog.class);
        assertEquals("400-800-1234", text(dialog.getView(), R.id.textPhone));
        click(dialog.getView().findViewById(R.id.call_confirm));
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The shown number has dashes, while the dial intent carries digits only, and ACTION_DIAL
        // opens the dialer without placing the call.
        assertEquals("tel:4008001234", dial.getData().toString());
    }

    /** The course list of the class 初一春季双师系统班, once its three courses came. */
    private static Activity classC1() {
        // isClass true makes CourseListActivity load the class's courses by classId c1, and the
        // helper returns once all three have arrived.
        CourserInfo c1 = JsonUtil.fromJson("{\"classId\":\"c1\",\"className\":\"初一春季双师系统班\",\"isClass\":true}", CourserInfo.class);
        Activity list = Ui.start(CourseListActivity.class, new Intent().putExtra("courserInfo", c1)).get();
        RecyclerView courses = list.findViewById(R.id.recyclerView);
        Waits.until(() -> courses.getAdapter().getItemCount() == 3);
        return list;
    }

    @Test
    public void aClassOpensItsCoursesAndEachFilterNarrowsThem() {
        Activity list = classC1();
        RecyclerView courses = list.findViewById(R.id.recyclerView);
        // Row 0 has no status text and row 2 reads 已报满, so the label depends on each course's own
        // sign-up data.
        assertEquals("", text(Ui.row(courses, 0), R.id.item_station_sign_state_status));
        assertEquals("已报满", text(Ui.row(courses, 2), R.id.item_station_sign_state_status));
        android.widget.LinearLayout filters = list.findViewById(R.id.layoutFilter);
        assertEquals(3, filters.getChildCount()); // 时段, 科目, a gap

        click(filters.getChildAt(0));
        android.widget.PopupWindow popup = latestPopup();
        RecyclerView tags = popup.getContentView().findViewById(R.id.xrv_list);
        // Choosing a time tag and confirming cuts the list from three courses to two, and the
        // subject filter applied next cuts it to one.
        click(Ui.row(tags, 1)); // 周日 14:00-15:30
        click(popup.getContentView().findViewById(R.id.tv_confirm));
        Waits.until(() -> courses.getAdapter().getItemCount() == 2);

        click(filters.getChildAt(1));
        android.widget.PopupWindow subjects = latestPopup();
        RecyclerView subjectTags = subjects.getContentView().findViewById(R.id.xrv_list);
        click(Ui.row(subjectTags, 1)); // 英语
        click(subjects.getContentView().findViewById(R.id.tv_confirm));
        Waits.until(() -> courses.getAdapter().getItemCount() == 1);
        // Both filters hold together: the single remaining course matches the chosen time and 英语.
        assertEquals("英语音标", text(Ui.row(courses, 0), R.id.item_course_station_title));
    }

    @Test
    public void aSubjectTabComesBackWithItsSubjectWhenTheScreenIsRecreated() {
        chooseGrade(301, "初一");
        org.robolectric.android.controller.ActivityController<AppCompatActivity> c = org.robolectric.Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment at once under the tag "home", which is how it is found
        // again after recreate.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeIndicatorFragment.newInstance(), "home").commitNow();
        tab(tabs(c.get()), 1);
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // fragment, so the page at position 1 is rebuilt from saved state rather than from the
        // instance used before.
        c.recreate();
        Fragment home = c.get().getSupportFragmentManager().findFragmentByTag("home");
        RecyclerView math = tab(home.getView().findViewById(R.id.viewPager), 1).getView().findViewById(R.id.xrecycler);
        // The restored tab still lists the two 数学 entries, so its subject survives recreation.
        Waits.until(() -> math.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aRecycledCourseRowLosesTheFullLabel() {
        AppCompatActivity host = org.robolectric.Robolectric.setupActivity(AppCompatActivity.class);
        List<Object> courses = new ArrayList<>();
        // This course is full, with signCount equal to courseCount and signStatus 1, so its row
        // shows 已报满. The next course has signStatus 0.
        courses.add(JsonUtil.fromJson("{\"courseName\":\"英语音标\",\"signStatus\":1,\"remainTime\":2592000000,\"signCount\":20,\"courseCount\":20}", CourserInfo.class));
        courses.add(JsonUtil.fromJson("{\"courseName\":\"有理数\",\"signStatus\":0}", CourserInfo.class));
        CourseRecyclerAdapter adapter = new CourseRecyclerAdapter(courses, host);
        // The adapter is used without a RecyclerView: one holder is made for the first row's view
        // type and then bound twice, as a scrolled-out row would be reused.
        com.edu.lib.base.BaseViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(host), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals("已报满", text(row.getItemView(), R.id.item_station_sign_state_status));
        adapter.onBindViewHolder(row, 1); // the same row, scrolled to a course whose sign-up has not begun
        // The label must be cleared on rebind, not left over from the first course.
        assertEquals("", text(row.getItemView(), R.id.item_station_sign_state_status));
    }

    @Test
    public void aClassWithOneTimeAndTwoSubjectsFiltersBySubject() {
        Activity list = classC1();
        RecyclerView courses = list.findViewById(R.id.recyclerView);
        List<CourserInfo> oneTime = List.of( // what the server answers once the class keeps one time
                JsonUtil.fromJson("{\"courseName\":\"有理数\",\"courseDate\":\"周六 09:00-10:30\",\"subjectName\":\"数学\"}", CourserInfo.class),
                JsonUtil.fromJson("{\"courseName\":\"英语音标\",\"courseDate\":\"周六 09:00-10:30\",\"subjectName\":\"英语\"}", CourserInfo.class));
        // Posting on the key the course list listens to replaces its data directly, with both
        // courses sharing one time.
        com.edu.quyuansu.event.LiveBus.getInstance().postValue("getCourseWithClassIdSuccess", oneTime);
        Waits.until(() -> courses.getAdapter().getItemCount() == 2);
        android.widget.LinearLayout filters = list.findViewById(R.id.layoutFilter);
        // With a single time left there is nothing to filter by time, so only the subject filter
        // and the gap remain.
        assertEquals(2, filters.getChildCount()); // 科目, a gap
        click(filters.getChildAt(0));
        android.widget.PopupWindow subjects = latestPopup();
        click(Ui.row(subjects.getContentView().findViewById(R.id.xrv_list), 1)); // 英语
        click(subjects.getContentView().findViewById(R.id.tv_confirm));
        Waits.until(() -> courses.getAdapter().getItemCount() == 1);
        // The filter's first child is a group whose first TextView carries the label, and after
        // confirming it shows the chosen subject.
        assertEquals("英语", ((TextView) ((android.view.ViewGroup) filters.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /** A fragment of that class anywhere in the fragment tree. */
    private static Fragment find(androidx.fragment.app.FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            // The search is depth first: a fragment of the type is returned itself, otherwise its
            // child fragments are searched. The first match in getFragments order wins, and null
            // is returned when the whole tree has none.
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static android.widget.PopupWindow latestPopup() {
        // The wait only guards against no popup having been shown yet. Once one has been, it
        // returns whichever popup Robolectric recorded last.
        Waits.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
