/*
 * Shows the course list for one subject inside the home pager. The subject arrives in the fragment
 * arguments, and its id forms the names of the LiveBus channels (getCourseSuccess_ and
 * getCourseComplete_ plus the id), so each subject page listens on its own channels while sharing
 * HomeCourseViewModel. Results are flattened into courseItems and the adapter is notified.
 * Pull-to-refresh and logout both go back through onLazyLoad.
 */
package com.edu.quyuansu.homecourse.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.lib.toast.ToastUtil;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.base.BaseLifecycleFragment;
import com.edu.quyuansu.dialogs.CallPhoneDialog;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.grade.model.SubjectInfo;
import com.edu.quyuansu.homecourse.CourseRecyclerAdapter;
import com.edu.quyuansu.homecourse.model.CourseResultInfo;
import com.edu.quyuansu.homecourse.model.CourserInfo;
import com.edu.quyuansu.homecourse.model.HomeCourseInfo;
import com.edu.quyuansu.homecourse.viewmodel.HomeCourseViewModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页课程
 */
public class SubjectCourseFragment extends BaseLifecycleFragment<HomeCourseViewModel> {

    /**
     * Set by SubjectCourseFragment_ViewBinding from the inflated layout.
     */
    XRecyclerView xrecycler;
    TextView textEmpty;
    private CourseRecyclerAdapter courseAdapter;
    private SubjectInfo subjectInfo;
    /**
     * Holds only course entries; unlike HomeCourseFragment, no group names are inserted.
     */
    private List<Object> courseItems = new ArrayList<>();

    /**
     * subjectInfo is kept in the arguments, so a fragment recreated by the system has it too.
     */
    public static Fragment newInstance(SubjectInfo info) {
        SubjectCourseFragment fragment = new SubjectCourseFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("subjectInfo", info);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initView() {
        // Must be read before any observer is registered, because the channel names depend on it.
        // The arguments must hold the SubjectInfo that newInstance puts there.
        subjectInfo = (SubjectInfo) getArguments().getSerializable("subjectInfo");


        // A null or non-HomeCourseInfo payload is ignored, leaving the list and the empty view
        // unchanged.
        LiveBus.getInstance().getLiveData("getCourseSuccess_" + subjectInfo.getSubject()).observe(this, param -> {
            if (param != null) {
                if (param instanceof HomeCourseInfo) {
                    HomeCourseInfo info = (HomeCourseInfo) param;

                    // Example: groups holding 2 and 3 courses give 5 items, with nothing between
                    // them.
                    courseItems.clear();
                    if (info.getResultList() != null && info.getResultList().size() > 0) {
                        for (CourseResultInfo courseResultInfo : info.getResultList()) {
                            courseItems.addAll(courseResultInfo.getList());
                        }
                        textEmpty.setVisibility(View.GONE);
                    } else {
                        // No text is set here, so textEmpty shows whatever text it already has.
                        textEmpty.setVisibility(View.VISIBLE);
                    }
                    courseAdapter.notifyDataSetChanged();
                }
            }
        });

        // Stops this subject's refresh animation, independent of the success payload.
        LiveBus.getInstance().getLiveData("getCourseComplete_" + subjectInfo.getSubject()).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object param) {

                xrecycler.refreshComplete();
            }
        });
        // Every subject page reloads on logout, each with its own subject id.
        LiveBus.getInstance().getLiveData("logout").observe(this,param->{
            onLazyLoad();
        });
    }

    protected void call() {
        new CallPhoneDialog().show(getParentFragmentManager(),null);
    }

    /**
     * Unlike HomeCourseFragment, no header views are added to the list.
     */
    @Override
    public void initListener() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        xrecycler.setLayoutManager(linearLayoutManager);
        xrecycler.setLoadingMoreEnabled(false);
        //下拉刷新
        xrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // The offline check sits in onRefresh, so it covers pull-to-refresh only; the
                // logout observer calls onLazyLoad directly without it.
                if ("none".equals(BaseApplication.networkState)) {
                    ToastUtil.INSTANCE.showToast(getContext(), "无法连接至网络");
                    xrecycler.refreshComplete();
                    return;
                }


                onLazyLoad();
            }

            @Override
            public void onLoadMore() {

            }
        });
        courseAdapter = new CourseRecyclerAdapter(courseItems, getActivity());
        // Same routing as the home page: only CourserInfo items react, class-type ones open
        // CourseListActivity and the others CourseDetailActivity.
        courseAdapter.setOnItemClickListenerWithData(param -> {
            if (param instanceof CourserInfo) {
                CourserInfo courserInfo = (CourserInfo) param;
                if (courserInfo.isIsClass()) {
                    startActivity(new Intent(getActivity(), CourseListActivity.class).putExtra("courserInfo", courserInfo));
                } else {
                    startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("courserInfo", courserInfo));
                }

            }
        });
        xrecycler.setAdapter(courseAdapter);

    }

    /**
     * The subject id is passed as a string, so subject 3 becomes "3". Logged-in users add "Bearer
     * " plus their token, others an empty string. A stored grade is required, and so is account
     * info when logged in.
     */
    @Override
    public void onLazyLoad() {
        if (checkLogin(false)) {
            viewModel.loadCourse(BaseApplication.getGradeInfo().getDickey(), "" + subjectInfo.getSubject(), "Bearer " + BaseApplication.getAccountInfo().getToken());

        } else {

            viewModel.loadCourse(BaseApplication.getGradeInfo().getDickey(), "" + subjectInfo.getSubject(), "");

        }


    }

    @Override
    protected HomeCourseViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeCourseViewModel.class);
    }

    /**
     * Same layout value as HomeCourseFragment, so this binding finds the same xrecycler, textEmpty
     * and call views.
     */
    @Override
    public int getLayoutId() {
        return 2131492961;
    }
}
