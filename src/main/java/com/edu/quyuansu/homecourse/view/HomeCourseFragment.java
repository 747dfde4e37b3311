/*
 * Shows the home course page for the current grade: a pull-to-refresh list with an auto-scrolling
 * banner header, a counsel header and then the course groups. onLazyLoad asks HomeCourseViewModel
 * for courses and banners. The results do not come back as return values; they arrive on LiveBus
 * channels that initView observes. Course results are flattened into courseItems, which is the
 * list handed to the adapter, and the adapter is then notified. Banner scrolling stops when the
 * page turns invisible and restarts when lazyLoad runs again.
 */
package com.edu.quyuansu.homecourse.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.lib.toast.ToastUtil;
import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.base.BaseLifecycleFragment;
import com.edu.quyuansu.dialogs.CallPhoneDialog;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.homecourse.CourseRecyclerAdapter;
import com.edu.quyuansu.homecourse.model.BannerInfo;
import com.edu.quyuansu.homecourse.model.CourseResultInfo;
import com.edu.quyuansu.homecourse.model.CourserInfo;
import com.edu.quyuansu.homecourse.model.HomeCourseInfo;
import com.edu.quyuansu.homecourse.viewmodel.HomeCourseViewModel;
import com.edu.quyuansu.widget.banner.BannerView;
import com.edu.quyuansu.widget.counsel.CounselHeadView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页课程
 */
public class HomeCourseFragment extends BaseLifecycleFragment<HomeCourseViewModel> {

    /**
     * Set by HomeCourseFragment_ViewBinding from the inflated layout, which is why these two
     * fields are package-private.
     */
    XRecyclerView xrecycler;
    TextView textEmpty;
    private CourseRecyclerAdapter adapter;
    private BannerView bannerView;
    /**
     * Mixed list given to the adapter: each group's type name followed by that group's items. It
     * is only cleared and refilled, never reassigned.
     */
    private List<Object> courseItems = new ArrayList<>();

    /**
     * Takes no arguments; the grade and login state are read from BaseApplication each time data
     * is loaded.
     */
    public static Fragment newInstance() {
        return new HomeCourseFragment();
    }

    @Override
    protected void initView() {

        // A null payload shows the empty message but leaves courseItems and the adapter as they
        // were.
        LiveBus.getInstance().getLiveData("getHomeCourseSuccess").observe(this, param -> {
            if (param == null) {
                textEmpty.setText("暂时还没有课程哦");
                textEmpty.setVisibility(View.VISIBLE);
                return;
            }
            // Payloads of any other type are ignored without touching the list or the empty view.
            if (param instanceof HomeCourseInfo) {
                HomeCourseInfo info = (HomeCourseInfo) param;

                // Clearing first makes a refresh replace the list rather than append. Example:
                // group A with 3 courses and group B with 2 courses give 7 items: A, its 3
                // courses, B, its 2 courses.
                courseItems.clear();
                if (info.getResultList() != null && info.getResultList().size() > 0) {
                    for (CourseResultInfo courseResultInfo : info.getResultList()) {
                        courseItems.add(courseResultInfo.getTypeName());
                        courseItems.addAll(courseResultInfo.getList());
                    }
                    textEmpty.setVisibility(View.GONE);

                } else {
                    textEmpty.setText("暂时还没有课程哦");
                    textEmpty.setVisibility(View.VISIBLE);
                }
                // Runs in both branches, so the adapter sees the cleared or refilled courseItems.
                adapter.notifyDataSetChanged();
            }
        });

        // A non-null payload is cast unchecked to a BannerInfo list and scrolling is restarted. A
        // null payload hands the banner an empty list instead.
        LiveBus.getInstance().getLiveData("getBannerSuccess").observe(this, param -> {
            if (param != null) {
                List<BannerInfo> bannerInfos = (List<BannerInfo>) param;
                bannerView.setBannerInfos(bannerInfos);
                bannerView.startAutoScroll();

            } else {
                bannerView.setBannerInfos(new ArrayList<BannerInfo>());

            }
        });


        // Ends the pull-to-refresh animation whenever this channel fires, whatever the success
        // channel carried.
        LiveBus.getInstance().getLiveData("getHomeCourseComplete").observe(this, param -> {
            xrecycler.refreshComplete();
        });

        // Reloads through onLazyLoad so that the token choice follows the current login state.
        LiveBus.getInstance().getLiveData("logout").observe(this,param->{
            onLazyLoad();
        });

    }

    /**
     * Wired to the call view's click in HomeCourseFragment_ViewBinding; shows the phone dialog on
     * the parent fragment manager with no tag.
     */
    protected void call() {
        new CallPhoneDialog().show(getParentFragmentManager(),null);
    }

    /**
     * Creates adapter and bannerView, both of which the LiveBus observers in initView dereference,
     * so these must exist before any payload is delivered.
     */
    @Override
    public void initListener() {
        textEmpty.setVisibility(View.GONE);
        bannerView = new BannerView(getActivity());
        bannerView.setOnBannerItemListener(bannerInfo -> {
            // Only banners with a non-empty href open the detail screen, carrying the BannerInfo
            // as the "banner" extra.
            if (!TextUtils.isEmpty(bannerInfo.getHref())) {
                startActivity(new Intent(getActivity(), BannerDetailActivity.class).putExtra("banner", bannerInfo));
            }
        });
        bannerView.startAutoScroll();
        // The banner header is added before the CounselHeadView header.
        xrecycler.addHeaderView(bannerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        xrecycler.setLayoutManager(linearLayoutManager);
        xrecycler.addHeaderView(new CounselHeadView(getActivity()));
        // Paging is off; onLoadMore below does nothing.
        xrecycler.setLoadingMoreEnabled(false);
        adapter = new CourseRecyclerAdapter(courseItems, getActivity());
        adapter.setOnItemClickListenerWithData(param -> {
            // Group-name entries are not CourserInfo, so clicking them does nothing. Class-type
            // courses open CourseListActivity and the others open CourseDetailActivity.
            if (param instanceof CourserInfo) {
                CourserInfo courserInfo = (CourserInfo) param;
                if (courserInfo.isIsClass()) {
                    startActivity(new Intent(getActivity(), CourseListActivity.class).putExtra("courserInfo", courserInfo));
                } else {
                    startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("courserInfo", courserInfo));
                }

            }
        });
        xrecycler.setAdapter(adapter);
        //下拉刷新
        xrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads both courses and banners along the same path as the first lazy
                // load.
                onLazyLoad();
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    /**
     * With no network it shows a toast and ends the refresh itself, because no load is started.
     * Logged-in users send "Bearer " plus their token and others send an empty string. The second
     * argument is empty here, where SubjectCourseFragment passes its subject id. A stored grade is
     * required, since getGradeInfo() is dereferenced directly.
     */
    @Override
    public void onLazyLoad() {


        if ("none".equals(BaseApplication.networkState)) {
            ToastUtil.INSTANCE.showToast(getContext(), "无法连接至网络");
            xrecycler.refreshComplete();
            return;
        }


        if (checkLogin(false)) {

            viewModel.loadCourse(BaseApplication.getGradeInfo().getDickey(), "", "Bearer " + BaseApplication.getAccountInfo().getToken());

        } else {
            //未登录
            viewModel.loadCourse(BaseApplication.getGradeInfo().getDickey(), "", "");

        }
        viewModel.loadBanner(BaseApplication.getGradeInfo().getDickey());


    }


    /**
     * bannerView is null until initListener has run, hence the check.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        if (bannerView != null)
            bannerView.stopAutoScroll();
    }

    /**
     * Restarts banner scrolling when the page becomes visible again.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (bannerView != null)
            bannerView.startAutoScroll();
    }

    @Override
    protected HomeCourseViewModel createViewModel() {
        return new ViewModelProvider(this).get(HomeCourseViewModel.class);
    }

    /**
     * Same layout value as SubjectCourseFragment; both bindings look up xrecycler, textEmpty and
     * call in it.
     */
    @Override
    public int getLayoutId() {
        return 2131492961;
    }
}
