/*
 * Shows a month calendar with the user's lesson days marked and, below it, the lessons of the
 * chosen day. initView sets up the listeners and the list, then asks MyCourseViewModel for the
 * current month's lesson days and today's lessons; onMonthChange and onCalendarSelect repeat these
 * requests for another month or day. Answers arrive through LiveBus: observers in releaseMemory
 * turn "getCalendarDataSuccess" into calendar marks and "getCourseNodeSuccess" into the contents
 * of courseNodes. Tapping a lesson opens CalendarCourseDetailActivity with that CourseNodeInfo.
 */
package com.edu.quyuansu.mycourse.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.edu.lib.utils.DateFormatUtil;
import com.edu.lib.views.RecyclerViewLayout;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.mycourse.adapters.CalendarCourseAdapter;
import com.edu.quyuansu.mycourse.model.CourseNodeInfo;
import com.edu.quyuansu.mycourse.viewmodel.MyCourseViewModel;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程日历页面
 */
public class CalendarActivity extends BaseLifecycleActivity<MyCourseViewModel> implements
        CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    @Override
    protected int getStatusBarColor() {
        return 2131099826;
    }

    /**
     * Package-private so that CalendarActivity_ViewBinding, in the same package, can assign them;
     * they are null until it has run.
     */
    LinearLayout layoutLeft;
    TextView textBarTitle;
    TextView textRight;
    TextView textYearMonth;
    CalendarView calendarView;
    RecyclerViewLayout recyclerViewLayout;

    private CalendarCourseAdapter courseAdapter;
    /**
     * Handed to the adapter and only changed in place, with clear or addAll followed by
     * notifyDataSetChanged; it is never reassigned.
     */
    private List<CourseNodeInfo> courseNodes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131492897;
    }

    @Override
    protected MyCourseViewModel createViewModel() {
        // Scoped to this activity, the provider hands back the same MyCourseViewModel for the
        // activity's whole lifetime, across configuration changes.
        return new ViewModelProvider(this).get(MyCourseViewModel.class);
    }

    @Override
    protected void initView() {
        textBarTitle.setText("课程日历");
        textRight.setText("今天");
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        courseAdapter = new CalendarCourseAdapter(courseNodes, this);
        recyclerViewLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewLayout.recyclerView.setLoadingMoreEnabled(false);
        recyclerViewLayout.recyclerView.setPullRefreshEnabled(false);
        recyclerViewLayout.recyclerView.setAdapter(courseAdapter);
        // The item is cast to CourseNodeInfo, so the adapter must report CourseNodeInfo items; it
        // travels as a Serializable extra under "nodeInfo".
        courseAdapter.setOnItemClickListenerWithData(item -> {
            startActivity(new Intent(mActivity, CalendarCourseDetailActivity.class)
            .putExtra("nodeInfo",(CourseNodeInfo)item));
        });
        //初始化当前的天数
        int curYear = calendarView.getCurYear();//当前年份
        int curMonth = calendarView.getCurMonth();//当前月份
        int curDay = calendarView.getCurDay();//当前日
        //加载当月的课程
        viewModel.loadCalendarMonth("Bearer " + BaseApplication.getAccountInfo().getToken(),curYear + "-" + (curMonth < 10 ? ("0" + curMonth) : curMonth));
        //加载当天的课程
        viewModel.loadCalendarDay("Bearer " + BaseApplication.getAccountInfo().getToken(), DateFormatUtil.INSTANCE.dateToLong(curYear + "-" + curMonth + "-" + curDay) + "");
        textYearMonth.setText(curYear + "年" + curMonth +"月");
    }

    @Override
    protected void releaseMemory() {
        //获取日历的数据
        LiveBus.getInstance().getLiveData("getCalendarDataSuccess").observe(this, obj -> {
            if (obj != null && obj instanceof List){
                Map<String, Calendar> map = new HashMap<>();
                for (String courseDate : (List<String>) obj){
                    // Each entry must be a numeric string, or Long.parseLong throws
                    // NumberFormatException. For example, "MM" gives "03", which parseInt reads as
                    // 3.
                    int year = Integer.parseInt(DateFormatUtil.INSTANCE.getFormatDateTime("yyyy",Long.parseLong(courseDate)));
                    int month = Integer.parseInt(DateFormatUtil.INSTANCE.getFormatDateTime("MM",Long.parseLong(courseDate)));
                    int day = Integer.parseInt(DateFormatUtil.INSTANCE.getFormatDateTime("dd",Long.parseLong(courseDate)));
                    // 标记有课的日期
                    map.put(buildSchemeDate(year,month,day,-15487760).toString(), buildSchemeDate(year,month,day,-15487760));
                }
                calendarView.setSchemeDate(map);
            }
        });

        //获取课程节点数据
        LiveBus.getInstance().getLiveData("getCourseNodeSuccess").observe(this,obj -> {
            if (obj != null && obj instanceof List){
                // Each day's result replaces the list, so a second answer for a day does not add
                // its lessons twice.
                courseNodes.clear();
                courseNodes.addAll((List<CourseNodeInfo>) obj);
                courseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * layout_left closes the page; the other three cases scroll the calendar back, forward, or to
     * the current date.
     */
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                finish();
                break;
            case 2131296637:
                calendarView.scrollToPre(true);
                break;
            case 2131296638:
                calendarView.scrollToNext(true);
                break;
            case 2131296672:
                calendarView.scrollToCurrent(true);
                break;
        }
    }

    //点击日期回调
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Log.e("TAG","onCalendarSelect");
        Log.e("TAG",DateFormatUtil.INSTANCE.dateToLong(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()) + "");
        //清除原有数据
        courseNodes.clear();
        courseAdapter.notifyDataSetChanged();
        //加载当天的课程
        viewModel.loadCalendarDay("Bearer " + BaseApplication.getAccountInfo().getToken(), DateFormatUtil.INSTANCE.dateToLong(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()) + "");
    }

    /**
     * Left empty: a date outside the calendar's range triggers nothing.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    //点击切换月份回调
    @Override
    public void onMonthChange(int year, int month) {
        Log.e("TAG","onMonthChange");
        // Only the month's marked days are requested here; courseNodes is not touched.
        textYearMonth.setText(year + "年" + month +"月");
        //加载当月的课程
        viewModel.loadCalendarMonth("Bearer " + BaseApplication.getAccountInfo().getToken(),year + "-" + (month < 10 ? ("0" + month) : month));
    }

    /**
     * Builds the date to mark from the year, month and day, sets the given scheme color, and
     * attaches one empty Scheme through addScheme.
     */
    private Calendar buildSchemeDate(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }
}
