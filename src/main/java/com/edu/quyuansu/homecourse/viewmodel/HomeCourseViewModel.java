package com.edu.quyuansu.homecourse.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.homecourse.repository.HomeCourseRepository;

import java.util.HashMap;

/**
 * Thin view model that turns screen inputs into request maps and hands them to the repository;
 * results come back through the repository, not as return values.
 */
public class HomeCourseViewModel extends AbsViewModel<HomeCourseRepository> {

    public HomeCourseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected HomeCourseRepository createApi() {
        return new HomeCourseRepository();
    }


    /**
     * pageKey serves two roles: it is sent as the "subject" filter and is also passed on
     * unchanged, together with loadMore, so the repository can tell which page and load mode the
     * result belongs to.
     */
    public void loadCourse(int grade, String pageKey, String loadMore) {
        final HashMap<String, Object> params = new HashMap<>(4);
        params.put("isSplit", 1);
        params.put("grade", grade);
        // An empty or null pageKey leaves "subject" out entirely, so the request is not filtered
        // by subject.
        if (!TextUtils.isEmpty(pageKey)) {
            params.put("subject", pageKey);
        }

        api.fetchHomeCourse(params, pageKey, loadMore);
    }

    public void loadBanner(int grade) {
        final HashMap<String, Object> params = new HashMap<>(3);
        params.put("grade", grade);
        api.fetchBanners(params);
    }


    public void loadClassDetail(String classId) {
        final HashMap<String, Object> params = new HashMap<>(3);
        params.put("classId", classId);

        api.fetchCourseWithClassId(params);
    }
}
