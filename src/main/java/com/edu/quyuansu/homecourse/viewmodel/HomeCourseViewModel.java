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
     * subject is sent as the "subject" filter and is also passed on, so the repository posts the
     * result under that subject's events; token is the Token header ("" when logged out).
     */
    public void loadCourse(int grade, String subject, String token) {
        final HashMap<String, Object> params = new HashMap<>(4);
        params.put("isSplit", 1);
        params.put("grade", grade);
        // An empty or null subject leaves "subject" out entirely, so the request is not filtered
        // by subject.
        if (!TextUtils.isEmpty(subject)) {
            params.put("subject", subject);
        }

        api.fetchHomeCourse(params, subject, token);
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
