/*
 * Loads home-page courses, course lists for a class, and banners through apiService, composing
 * each request with RxSchedulers.ioMainTransformer and reporting results by posting named events
 * with a payload. Each subscription hands its Disposable to addDisposable from ApiRepository.
 * Receivers must match the exact event strings, including the "_" plus subject suffix used by
 * fetchHomeCourse. Failures go to ApiCallBack's own onFail; only the subject path of
 * fetchHomeCourse also posts a failure as an event.
 */
package com.edu.quyuansu.homecourse.repository;

import android.text.TextUtils;

import com.edu.lib.http.BaseResponse;
import com.edu.quyuansu.base.ApiRepository;
import com.edu.quyuansu.homecourse.model.BannerInfo;
import com.edu.quyuansu.homecourse.model.CourseListInfo;
import com.edu.quyuansu.homecourse.model.HomeCourseInfo;
import com.edu.quyuansu.network.ApiCallBack;
import com.edu.quyuansu.util.RxSchedulers;

import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class HomeCourseRepository extends ApiRepository {

    /**
     * An empty subject posts home-page events; otherwise every event name ends in "_" plus the
     * subject, so each subject's listener only gets its own results.
     */
    public void fetchHomeCourse(HashMap<String, Object> params, String subject, String token) {
        // The token is passed as its own argument to getClassList, and params is passed unchanged.
        apiService.getClassList(token, params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<HomeCourseInfo>>() {
                    @Override
                    protected void success(BaseResponse<HomeCourseInfo> result) {
                        // TextUtils.isEmpty is true for both null and "", so a null subject also
                        // takes the home-page branch.
                        if (TextUtils.isEmpty(subject)) {
                            // The data is posted without a null check, so a receiver may get null
                            // here.
                            post("getHomeCourseSuccess", result.getData());
                        } else {
                            post("getCourseSuccess_" + subject, result.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Complete events carry null data and use the same subject key as the
                        // success events, so each subject's listener can pair the two.
                        if (TextUtils.isEmpty(subject)) {
                            post("getHomeCourseComplete", null);
                        } else {
                            post("getCourseComplete_" + subject, null);
                        }
                    }

                    @Override
                    protected void onFail(String message) {
                        // The base failure handling runs first; with an empty subject nothing more
                        // is posted, so home-page listeners receive no failure event.
                        super.onFail(message);
                        if (!TextUtils.isEmpty(subject)) {
                            // A failure for a subject is posted under the success event with the
                            // error message as data, so that receiver gets either a HomeCourseInfo
                            // or a String.
                            post("getCourseSuccess_" + subject, message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void fetchCourseWithClassId(HashMap<String, Object> params) {
        apiService.getCourseList(params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<CourseListInfo>>() {
                    @Override
                    protected void success(BaseResponse<CourseListInfo> result) {
                        // Posts only when data is non-null, and then posts the inner resultList
                        // rather than the CourseListInfo wrapper; null data produces no success
                        // event.
                        if (null != result.getData()) {
                            post("getCourseWithClassIdSuccess", result.getData().getResultList());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Posted with null data whether or not a success event was posted.
                        post("getCourseWithClassIdComplete", null);
                    }

                    @Override
                    protected void onFail(String message) {
                        super.onFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }

    public void fetchBanners(HashMap<String, Object> params) {
        apiService.getBannerList(params)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<List<BannerInfo>>>() {
                    @Override
                    protected void success(BaseResponse<List<BannerInfo>> result) {
                        // The banner list is posted as received, which may be null or empty.
                        post("getBannerSuccess", result.getData());
                    }

                    @Override
                    public void onComplete() {
                        // Banners post no completion event; only the base onComplete runs.
                        super.onComplete();
                    }

                    @Override
                    protected void onFail(String message) {
                        // No event is posted on failure; only the base handling runs.
                        super.onFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        addDisposable(d);
                    }
                });
    }
}
