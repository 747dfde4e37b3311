/*
 * Shows the signed-in user's courses under current and finished headings, or a login prompt when
 * signed out. Requests go through MyCourseViewModel, and results come back as LiveBus events that
 * initView subscribes to. Success rebuilds the shared courseItems list that MyCourseAdapter
 * renders, failure shows the message, and completion ends pull-to-refresh. lazyLoad checks login
 * and loads; pull-to-refresh, each filter choice, a getMyCourseAgain event and logout all reload
 * with the three current filter codes. The adapter is created in initListener, so that must run
 * before the first success event arrives.
 */
package com.edu.quyuansu.mycourse.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.edu.quyuansu.R;
import com.edu.quyuansu.auth.LoginActivity;
import com.edu.quyuansu.base.BaseLifecycleFragment;
import com.edu.quyuansu.beans.CourseTypeInfo;
import com.edu.quyuansu.beans.MyCourseStatusInfo;
import com.edu.quyuansu.beans.SubjectInfo;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.mycourse.adapters.MyCourseAdapter;
import com.edu.quyuansu.mycourse.model.MyCourseRequestInfo;
import com.edu.quyuansu.mycourse.viewmodel.MyCourseViewModel;
import com.edu.quyuansu.widget.DropDownItemView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程：未登录时提示登录；登录后按状态、学科、班型筛选当前和已结束的课程，并可打开课程日历
 */
public class MyCourseFragment extends BaseLifecycleFragment<MyCourseViewModel> {
    LinearLayout layoutCourseCalendar;
    LinearLayout layoutOfflineCache;
    XRecyclerView recyclerView;
    DropDownItemView itemViewStatus;
    DropDownItemView itemViewSubject;
    DropDownItemView itemViewType;
    View viewGray;
    TextView textEmpty;
    TextView textLoginOrRegister;
    LinearLayout layoutLogin;
    LinearLayout layoutContent;

    /**
     * Rows: the period titles (String) and the courses under them.
     */
    private final List<Object> courseItems = new ArrayList<>();
    private MyCourseAdapter adapter;
    /**
     * Current filter choices; each is null until picked, and loadCourses sends an empty code for
     * null.
     */
    private MyCourseStatusInfo status;
    private SubjectInfo subject;
    private CourseTypeInfo type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    protected MyCourseViewModel createViewModel() {
        return new ViewModelProvider(this).get(MyCourseViewModel.class);
    }

    @Override
    protected void initView() {
        // Rebuilds the same list object the adapter was given. A heading goes in only when its
        // group is non-empty: two current and no finished courses give three rows.
        LiveBus.getInstance().getLiveData("getMyCourseSuccess").observe(this, o -> {
            // Cleared first, so a payload that is not a MyCourseRequestInfo leaves the list empty
            // and shows the empty text.
            courseItems.clear();
            if (o instanceof MyCourseRequestInfo) {
                MyCourseRequestInfo info = (MyCourseRequestInfo) o;
                if (info.getCourseList() != null && !info.getCourseList().isEmpty()) {
                    courseItems.add("当前课程");
                    courseItems.addAll(info.getCourseList());
                }
                if (info.getOverCourseList() != null && !info.getOverCourseList().isEmpty()) {
                    courseItems.add("已结束课程");
                    courseItems.addAll(info.getOverCourseList());
                }
            }
            textEmpty.setText("暂时还没有课程哦");
            textEmpty.setVisibility(courseItems.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
        // Shows the failure payload as text; the rows from the last success stay in place.
        LiveBus.getInstance().getLiveData("getMyCourseFail").observe(this, o -> {
            textEmpty.setText(String.valueOf(o));
            textEmpty.setVisibility(View.VISIBLE);
        });
        // Ends the pull-to-refresh spinner once the request completes.
        LiveBus.getInstance().getLiveData("getMyCourseComplete").observe(this, o -> recyclerView.refreshComplete());
        LiveBus.getInstance().getLiveData("getMyCourseAgain").observe(this, o -> lazyLoad());
        // Logout reruns lazyLoad, which checks login again and switches between the prompt and the
        // content.
        LiveBus.getInstance().getLiveData("logout").observe(this, o -> lazyLoad());
    }

    @Override
    public void initListener() {
        itemViewStatus.setItemContent("课程状态");
        itemViewSubject.setItemContent("学科");
        itemViewType.setItemContent("班型");
        adapter = new MyCourseAdapter(courseItems, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more is off, so onLoadMore stays empty and only pull-to-refresh reloads.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadCourses();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // checkLogin(false) picks which of the login prompt and the course content is visible;
        // courses load only when it is true.
        boolean loggedIn = checkLogin(false);
        layoutLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        layoutContent.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (loggedIn) {
            loadCourses();
        }
    }

    private void loadCourses() {
        // Arguments go in the order class type, subject, status; a filter not yet chosen becomes
        // an empty string.
        viewModel.loadMyCourses(type == null ? "" : type.getCode(), subject == null ? "" : subject.getCode(), status == null ? "" : status.getCode());
    }

    /**
     * Click handler for the fragment's views, dispatched by view id.
     */
    protected void click(View view) {
        int id = view.getId();
        if (id == R.id.layoutCourseCalendar) {
            startActivity(new Intent(getActivity(), CalendarActivity.class));
        } else if (id == R.id.textLoginOrRegister) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (id == R.id.itemViewStatus) {
            showFilter(0, itemViewStatus, status);
        } else if (id == R.id.itemViewSubject) {
            showFilter(1, itemViewSubject, subject);
        } else if (id == R.id.itemViewType) {
            showFilter(2, itemViewType, type);
        }
    }

    /**
     * Type 0 status, 1 subject, 2 class type; a choice narrows the list and names the chip.
     */
    private void showFilter(int filterType, DropDownItemView item, Object selected) {
        MyCourseFilterPopup popup = new MyCourseFilterPopup(getActivity(), filterType);
        // Passes the current choice, possibly null, so the popup can mark it.
        popup.updateAdapter(selected);
        // The arrow points up and a gray overlay shows while the popup is open; the dismiss
        // listener restores both however the popup closes.
        item.setDropDown(R.drawable.drop_up);
        viewGray.setVisibility(View.VISIBLE);
        popup.setOnDismissListener(() -> {
            item.setDropDown(R.drawable.drop_down);
            viewGray.setVisibility(View.GONE);
        });
        // The clicked item's type picks which filter is set; anything not a status or subject is
        // cast to CourseTypeInfo. An item whose code is empty puts back the chip's default label
        // instead of the item's name.
        popup.setItemClickListener(data -> {
            String name;
            if (data instanceof MyCourseStatusInfo) {
                status = (MyCourseStatusInfo) data;
                name = status.getCode().isEmpty() ? "课程状态" : status.getName();
            } else if (data instanceof SubjectInfo) {
                subject = (SubjectInfo) data;
                name = subject.getCode().isEmpty() ? "学科" : subject.getName();
            } else {
                type = (CourseTypeInfo) data;
                name = type.getCode().isEmpty() ? "班型" : type.getName();
            }
            item.setItemContent(name);
            popup.dismiss();
            // Dismisses, then reloads with the new choice; the other two filters are kept.
            loadCourses();
        });
        popup.showAsDropDown(item);
    }
}
