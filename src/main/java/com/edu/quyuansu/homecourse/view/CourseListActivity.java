/*
 * Lists the courses of one class and lets the user narrow them by time slot and subject. For a
 * class entry, initView starts HomeCourseViewModel.loadClassDetail, and the
 * "getCourseWithClassIdSuccess" event hands the course list to loadCourseFilters. That method
 * collects the distinct dates and subjects, fills filteredList and rebuilds the chip row in
 * updateFilterViews. Tapping a chip opens a FilterPopup; the choice is kept in selectedDates or
 * selectedSubject, and filterCourses rebuilds filteredList from courseList. The adapter shows
 * filteredList, and that same list object is cleared and refilled in place, so each change ends
 * with notifyDataSetChanged.
 */
package com.edu.quyuansu.homecourse.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.edu.lib.toast.ToastUtil;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleActivity;
import com.edu.quyuansu.dialogs.CallPhoneDialog;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.homecourse.CourseRecyclerAdapter;
import com.edu.quyuansu.homecourse.widget.FilterPopup;
import com.edu.quyuansu.homecourse.model.CourserInfo;
import com.edu.quyuansu.homecourse.viewmodel.HomeCourseViewModel;
import com.edu.quyuansu.widget.DropDownItemView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseLifecycleActivity<HomeCourseViewModel> {

    TextView textBarTitle;
    XRecyclerView recyclerView;
    LinearLayout layoutFilter;
    ImageView imageBarBack;
    // 课程数据
    private List<CourserInfo> courseList = new ArrayList<>();
    /**
     * This is the adapter's own list; it is never replaced, only cleared and refilled, so the
     * adapter keeps seeing it.
     */
    private List<Object> filteredList = new ArrayList<>();
    private List<String> subjectOptions; // 从数据中动态获取
    private List<String> dateOptions;    // 从数据中动态获取
    private CourseRecyclerAdapter adapter;
    private CourserInfo courserInfo;
    View viewGb;
    /**
     * Empty or null means no subject filter; at most one subject is chosen at a time.
     */
    private String selectedSubject;
    /**
     * Any number of dates can be chosen; a course passes if its date matches any of them.
     */
    private List<String> selectedDates = new ArrayList<>();

    /**
     * Rebuilds the filter row from scratch. A 时段 chip goes at index 0 when there are at least two
     * dates, a 科目 chip follows when there are at least two subjects, and a weighted spacer closes
     * the row. With a single option there is no chip, because choosing that option would filter
     * nothing out.
     */
    private void updateFilterViews() {
        layoutFilter.removeAllViews();
        if (dateOptions != null && dateOptions.size() > 1) {
            DropDownItemView view = new DropDownItemView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    Util.dp2px(this, 28));
            params.bottomMargin = Util.dp2px(this, 14);
            view.setItemContent("时段");
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.r4_f7f7f7);
            view.setOnClickListener(v -> {
                showFilterPopup(0);
            });
            if (selectedDates.size() > 0) {
                StringBuilder builder = new StringBuilder();
                // Each date is added with a leading comma and the first character is then dropped:
                // for dates A and B the builder holds ",A,B" and the chip reads "A,B".
                for (int i = 0; i < selectedDates.size(); i++) {
                    builder.append("," + selectedDates.get(i));
                }
                String s = builder.substring(1);
                view.setItemTextColor(R.color.colorAccent);
                view.setItemContent(s);
            }
            layoutFilter.addView(view);
        }
        if (subjectOptions != null && subjectOptions.size() > 1) {
            DropDownItemView view = new DropDownItemView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    Util.dp2px(this, 28));
            params.bottomMargin = Util.dp2px(this, 14);
            view.setItemContent("科目");
            view.setLayoutParams(params);
            // A count of 1 here means the 时段 chip is already in the row, so the 科目 chip gets a 10
            // dp gap from it.
            if (layoutFilter.getChildCount() == 1) {
                params.leftMargin = Util.dp2px(this, 10);
            }
            if (!TextUtils.isEmpty(selectedSubject)) {
                view.setItemContent(selectedSubject);
                view.setItemTextColor(R.color.colorAccent);
            }
            view.setBackgroundResource(R.drawable.r4_f7f7f7);
            view.setOnClickListener(v -> {
                showFilterPopup(1);
            });
            layoutFilter.addView(view);
        }
        // The trailing spacer takes the leftover width and keeps the chips at the left. It also
        // makes the 科目 chip the second-to-last child, which subjectChip relies on. With no chips
        // the whole row is hidden.
        if (layoutFilter.getChildCount() != 0) {
            layoutFilter.setVisibility(View.VISIBLE);
            View view = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Util.dp2px(this, 28));
            params.weight = 1;
            view.setLayoutParams(params);
            layoutFilter.addView(view);
        } else {
            layoutFilter.setVisibility(View.GONE);
        }
    }

    protected void click(View v) {
        int id = v.getId();
        // CourseListActivity_ViewBinding wires this same numeric id to click, and the view with
        // that id closes the screen.
        if (id == 2131296662) {
            finish();
        } else if (id == R.id.imagePhone) {
            new CallPhoneDialog().show(getSupportFragmentManager(), null);
        }
    }

    @Override
    protected void initView() {
        courserInfo = (CourserInfo) getIntent().getSerializableExtra("courserInfo");
        if (courserInfo != null) {
            // Only a class entry sets up the list. For any other CourserInfo, or with no extra,
            // the list stays empty and adapter stays null.
            if (courserInfo.isIsClass()) {
                textBarTitle.setText(Util.getNotNullStr(courserInfo.getClassName()));
                viewModel.loadClassDetail(courserInfo.getClassId());
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLoadingMoreEnabled(false);
                recyclerView.setLayoutManager(manager);
                recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        // With networkState "none", the pull-to-refresh spinner is stopped at once
                        // and no request is sent. Otherwise the class is reloaded, and the
                        // "getCourseWithClassIdComplete" event stops the spinner.
                        if("none".equals(BaseApplication.networkState)){
                            ToastUtil.INSTANCE.showToast(mActivity,"无法连接至网络");
                            recyclerView.refreshComplete();
                        }else {
                            if (courserInfo != null && courserInfo.isIsClass()) {
                                viewModel.loadClassDetail(courserInfo.getClassId());
                            }
                        }
                    }

                    @Override
                    public void onLoadMore() {

                    }
                });
                adapter = new CourseRecyclerAdapter(filteredList, this);
                adapter.setOnItemClickListenerWithData(data -> {
                    if (data instanceof CourserInfo) {
                        // Rows that are themselves classes do nothing. A course row opens
                        // CourseDetailActivity with that row's CourserInfo, which shadows the
                        // activity's field here.
                        CourserInfo courserInfo = (CourserInfo) data;
                        if(!courserInfo.isIsClass()){
                            startActivity(new Intent(mContext, CourseDetailActivity.class)
                                    .putExtra("courserInfo", courserInfo));
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void releaseMemory() {
        // The payload is cast to List<CourserInfo> without checking its elements. The list itself
        // goes to loadCourseFilters, and courseList keeps a copy of its items for later filtering
        // from the popup.
        LiveBus.getInstance().getLiveData("getCourseWithClassIdSuccess").observe(this, o -> {
            if (o != null && o instanceof List) {
                List<CourserInfo> courserInfos = (List<CourserInfo>) o;
                loadCourseFilters(courserInfos);
                courseList.clear();
                courseList.addAll(courserInfos);
                adapter.notifyDataSetChanged();
            }
        });
        LiveBus.getInstance().getLiveData("getCourseWithClassIdComplete").observe(this, o -> {
            recyclerView.refreshComplete();
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Nullable
    @Override
    protected HomeCourseViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeCourseViewModel.class);
    }

    /**
     * A course passes when its date is among selectedDates (if any are chosen) and its subject
     * equals selectedSubject (if one is chosen); with neither set, every course passes. For
     * example, dates {A, B} with subject M keep a course dated B in M but drop one dated B in N.
     */
    private void filterCourses(List<CourserInfo> courseList) {
        filteredList.clear();
        for (CourserInfo course : courseList) {
            if (selectedDates != null && selectedDates.size() > 0) {
                if (TextUtils.isEmpty(selectedSubject)) {
                    if (selectedDates.contains(course.getCourseDate()))
                        filteredList.add(course);
                } else {
                    if (selectedDates.contains(course.getCourseDate()) && selectedSubject.equals(course.getSubjectName()))
                        filteredList.add(course);
                }
            } else if (!TextUtils.isEmpty(selectedSubject)) {
                if (selectedSubject.equals(course.getSubjectName()))
                    filteredList.add(course);
            } else {
                filteredList.add(course);
            }
        }
    }

    private void loadCourseFilters(List<CourserInfo> courseList) {
        // Runs on the main thread, because filteredList is the adapter's list, which it reads.
        Observable.create(emitter -> {
            filteredList.clear();
            // For a null or empty list only filteredList is cleared; dateOptions and
            // subjectOptions keep whatever an earlier load put there, and the row is rebuilt from
            // them.
            if (courseList != null && courseList.size() > 0) {
                if (dateOptions == null) {
                    dateOptions = new ArrayList<>();
                } else {
                    dateOptions.clear();
                }
                if (subjectOptions == null) {
                    subjectOptions = new ArrayList<>();
                } else {
                    subjectOptions.clear();
                }
                // Options keep the order in which they are first met and appear once each: dates
                // A, B, A give the options A, B.
                for (CourserInfo course : courseList) {
                    if (!dateOptions.contains(course.getCourseDate())) {
                        dateOptions.add(course.getCourseDate());
                    }
                    if (!subjectOptions.contains(course.getSubjectName())) {
                        subjectOptions.add(course.getSubjectName());
                    }
                }

                filterCourses(courseList);
            }
            // Emits the list that was filled in place; the subscriber ignores the value and only
            // redraws.
            emitter.onNext(filteredList);
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objects -> {
                    adapter.notifyDataSetChanged();
                    updateFilterViews();
                });
    }

    /**
     * The 科目 chip: the child before the gap that closes the filter row, also when it is the only
     * chip.
     */
    private View subjectChip() {
        return layoutFilter.getChildAt(layoutFilter.getChildCount() - 2);
    }

    /**
     * Type 0 is the 时段 chip with multiple choice, and type 1 is the 科目 chip with a single choice.
     * While the popup is open, viewGb fades in over 300 ms and the chip shows the up arrow;
     * dismissing the popup hides viewGb and restores the down arrow.
     */
    private void showFilterPopup(int type) {
        FilterPopup filterPopup = new FilterPopup(this, type);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        viewGb.setAnimation(animation);
        viewGb.startAnimation(animation);
        viewGb.setVisibility(View.VISIBLE);
        filterPopup.setOnDismissListener(() -> {
            viewGb.setVisibility(View.GONE);
            viewGb.clearAnimation();
            if (type == 0) {
                ((DropDownItemView) layoutFilter.getChildAt(0)).setDropDown(R.drawable.drop_down);
            } else if (type == 1) {
                ((DropDownItemView) subjectChip()).setDropDown(R.drawable.drop_down);
            }
        });
        if (type == 0) {
            ((DropDownItemView) layoutFilter.getChildAt(0)).setDropDown(R.drawable.drop_up);
            ((DropDownItemView) layoutFilter.getChildAt(0)).setItemTextColor(R.color.colorAccent);
            // The popup starts from the current selection, so reopening it shows what was picked
            // before.
            filterPopup.setItems(dateOptions);
            filterPopup.setSelectedMulti(selectedDates);
        } else if (type == 1) {
            ((DropDownItemView) subjectChip()).setDropDown(R.drawable.drop_up);
            ((DropDownItemView) subjectChip()).setItemTextColor(R.color.colorAccent);
            filterPopup.setItems(subjectOptions);
            filterPopup.setSelectedSingle(selectedSubject);
        }
        filterPopup.setOnItemSelectListener((filterType, selectedItems) -> {
            if (filterType == 0) {
                // A null result leaves the previous dates in place. The chip label is then rebuilt
                // the same way as in updateFilterViews, or reset to 时段 with the default colour
                // when no date is chosen.
                if (selectedItems != null) {
                    List<String> items = (List<String>) selectedItems;
                    selectedDates.clear();
                    selectedDates.addAll(items);
                }
                if (layoutFilter.getChildCount() > 0 && layoutFilter.getChildAt(0) instanceof DropDownItemView) {
                    DropDownItemView childAt = (DropDownItemView) layoutFilter.getChildAt(0);
                    childAt.setDropDown(R.drawable.drop_up);
                    String s = "时段";
                    if (selectedDates.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < selectedDates.size(); i++) {
                            builder.append("," + selectedDates.get(i));
                        }
                        s = builder.substring(1);
                        childAt.setItemTextColor(R.color.colorAccent);
                    } else {
                        childAt.setItemTextColor(R.color.color_333333);
                    }
                    childAt.setItemContent(s);
                }
            } else if (filterType == 1) {
                if (selectedItems != null) {
                    // A null result keeps the previous subject, and an empty subject restores the
                    // 科目 label.
                    selectedSubject = (String) selectedItems;
                }
                // The count check keeps subjectChip from reading a negative index when the row
                // holds fewer than two children.
                if (layoutFilter.getChildCount() > 1 && subjectChip() instanceof DropDownItemView) {
                    DropDownItemView childAt = (DropDownItemView) subjectChip();
                    childAt.setDropDown(R.drawable.drop_up);
                    if (!TextUtils.isEmpty(selectedSubject)) {
                        childAt.setItemContent(selectedSubject);
                        childAt.setItemTextColor(R.color.colorAccent);
                    } else {
                        childAt.setItemContent("科目");
                        childAt.setItemTextColor(R.color.color_333333);
                    }
                }
            }
            // Filters the activity's courseList, the full set from the last load, then redraws the
            // adapter's filteredList.
            filterCourses(courseList);
            adapter.notifyDataSetChanged();
        });
        filterPopup.showAsDropDown(layoutFilter);
    }

}
