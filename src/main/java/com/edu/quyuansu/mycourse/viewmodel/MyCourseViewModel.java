/*
 * Turns course-list and calendar queries into parameter maps and hands them to MyCourseApi, which
 * createApi supplies to the base class as api. Results are not returned from these methods.
 */
package com.edu.quyuansu.mycourse.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.edu.quyuansu.BaseApplication;
import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.mycourse.api.MyCourseApi;

import java.util.HashMap;

public class MyCourseViewModel extends AbsViewModel<MyCourseApi> {
    public MyCourseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected MyCourseApi createApi() {
        return new MyCourseApi();
    }

    /**
     * Reads the token from the current account and prefixes it with "Bearer ". The other two
     * loaders instead take the whole authorization string from the caller.
     */
    public void loadMyCourses(String type, String subject, String status) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("type", type);
        params.put("subject", subject);
        params.put("status", status);
        String token = BaseApplication.getAccountInfo().getToken();
        api.getMyCourses("Bearer " + token, params);
    }

    public void loadCalendarMonth(String authorization, String yearMonth) {
        HashMap<String, Object> params = new HashMap<>(1);
        // The month query uses the key YearMonth with this capitalisation, while the day query
        // uses date.
        params.put("YearMonth", yearMonth);
        api.getCalendarData(authorization, params);
    }

    public void loadCalendarDay(String authorization, String date) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("date", date);
        api.getCourseNodes(authorization, params);
    }
}
