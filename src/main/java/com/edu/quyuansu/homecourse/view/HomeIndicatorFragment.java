/*
 * Hosts the home tab strip: a grade label, a sliding tab layout and a view pager. The pager's
 * first page is HomeCourseFragment, followed by one SubjectCourseFragment per subject. Picking or
 * restoring a grade posts the grade key on the getSubject channel, and the observer in initView
 * then loads subjects through GradeViewModel. getSubjectSuccess rebuilds the pager, while
 * getSubjectFail swaps the pager for a refresh prompt, so the dialog callbacks and the refresh
 * button all share one path.
 */
package com.edu.quyuansu.homecourse.view;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.R;
import com.edu.quyuansu.base.BaseLifecycleFragment;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.grade.model.SubjectInfo;
import com.edu.quyuansu.grade.view.GradeChooseDialog;
import com.edu.quyuansu.grade.viewmodel.GradeViewModel;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

/**
 * 首页
 */
public class HomeIndicatorFragment extends BaseLifecycleFragment<GradeViewModel> {


    /**
     * These four fields are set by HomeIndicatorFragment_ViewBinding.
     */
    TextView grade;
    SlidingTabLayout indicator;
    ViewPager viewPager;
    TextView textRefresh;
    /**
     * Created either at launch when no grade is stored or on the first tap of the label. Later
     * taps reuse it, so whichever listener it got first stays in use.
     */
    private GradeChooseDialog gradeDialog;

    private TabAdapter tabAdapter;

    public static Fragment newInstance() {
        return new HomeIndicatorFragment();
    }


    @Override
    public void initListener() {

        // Falls back to a direct lookup when binding has not set grade yet.
        if (grade == null) {
            grade = getRootView().findViewById(R.id.grade);
        }


        // With no stored grade, the user must choose one and the dialog's callback starts subject
        // loading. Otherwise the stored grade is shown and loaded at once.
        if (BaseApplication.getGradeInfo() == null) {
            gradeDialog = new GradeChooseDialog();
            gradeDialog.setListener(gradeInfo -> {
                LiveBus.getInstance().postValue("getSubject" , gradeInfo.getDickey());
            });
            gradeDialog.show(getActivity().getSupportFragmentManager(), "");

        } else {
            grade.setText(BaseApplication.getGradeInfo().getDicval());
            LiveBus.getInstance().postValue("getSubject", BaseApplication.getGradeInfo().getDickey());
        }

        grade.setOnClickListener(view -> {
            if (gradeDialog == null) {
                gradeDialog = new GradeChooseDialog();
                gradeDialog.setListener(gradeInfo -> {
                    grade.setText(gradeInfo.getDicval());
                    // Posts refreshGrade with no payload, then reloads subjects for the newly
                    // chosen grade key.
                    LiveBus.getInstance().postValue("refreshGrade", null);
                    LiveBus.getInstance().postValue("getSubject", gradeInfo.getDickey());
                });
            }
            gradeDialog.show(getParentFragmentManager(), "");

        });


    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // setStatusBarColor exists only from API 21, hence the version check. The colour is set
        // again each time the page becomes visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(2131099826));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Bound to clicks on textRefresh. When checkNetwork() returns false it does nothing; otherwise
     * it reposts the stored grade key on getSubject.
     */
    protected void refresh() {
        if (!checkNetwork()) {
            return;
        }
        LiveBus.getInstance().postValue("getSubject", BaseApplication.getGradeInfo().getDickey());

    }

    @Override
    protected void initView() {

        // Every grade source ends up here. The label is refreshed from BaseApplication rather than
        // the payload, and the payload must be an Integer key.
        LiveBus.getInstance().getLiveData("getSubject").observe(this, param -> {
            //刷新Grade文字
            grade.setText(BaseApplication.getGradeInfo().getDicval());
            viewModel.loadByGrade((Integer) param);
        });

        // Shows the pager and tabs even for a non-list payload; only a List rebuilds them.
        LiveBus.getInstance().getLiveData("getSubjectSuccess").observe(this, param -> {
            textRefresh.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            if (param != null && param instanceof List) {
                List<SubjectInfo> subjectInfos = (List<SubjectInfo>) param;
                tabAdapter = null;
                // Removes all page listeners, including the previous HomeTabPageListener, before
                // new ones are attached to the fresh adapter.
                viewPager.clearOnPageChangeListeners();
                // With this behavior only the current page reaches RESUMED; the other pages stay
                // at STARTED.
                tabAdapter = new TabAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                tabAdapter.setSubjects(subjectInfos);
                viewPager.setAdapter(tabAdapter);

                indicator.setViewPager(viewPager);

                viewPager.addOnPageChangeListener(new HomeTabPageListener(this));

                // Resets to the home tab and gives its title the size HomeTabPageListener uses for
                // a selected tab.
                viewPager.setCurrentItem(0);
                indicator.setCurrentTab(0);
                indicator.getTitleView(0).setTextSize(20);
                indicator.onPageSelected(0);
            }

        });

        // Hides the pager and tabs and shows textRefresh, whose click calls refresh().
        LiveBus.getInstance().getLiveData("getSubjectFail").observe(this, param -> {
            textRefresh.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);

        });


    }

    @Override
    protected GradeViewModel createViewModel() {
        return new ViewModelProvider(this).get(GradeViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return 2131492962;
    }

    /**
     * Page 0 is always the home course page, and subject i sits at page i + 1. Example: three
     * subjects give four pages, and page 2 shows subjects.get(1). setSubjects must run before the
     * adapter is attached, since getCount dereferences subjects.
     */
    public class TabAdapter extends FragmentStatePagerAdapter {
        private List<SubjectInfo> subjects;


        public TabAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        public void setSubjects(List<SubjectInfo> subjects) {
            this.subjects = subjects;
        }

        @Override
        public int getCount() {
            return subjects.size() + 1;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return HomeCourseFragment.newInstance();
            }
            return SubjectCourseFragment.newInstance(subjects.get(position - 1));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "首页";
            }
            return subjects.get(position - 1).getSubjectName();
        }
    }
}
