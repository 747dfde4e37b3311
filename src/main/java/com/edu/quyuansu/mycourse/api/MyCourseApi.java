/*
 * Fetches the user's courses, calendar data and course nodes through apiService and reports
 * results by posting keyed events with post. Each request is composed with
 * RxSchedulers.ioMainTransformer and subscribed with an ApiCallBack, and its Disposable is handed
 * to addDisposable. getMyCourses posts success, failure and completion events. The other two post
 * only on success and stay silent on failure or completion.
 */
package com.edu.quyuansu.mycourse.api;

import com.edu.lib.http.BaseResponse;
import com.edu.quyuansu.base.ApiRepository;
import com.edu.quyuansu.network.ApiCallBack;
import com.edu.quyuansu.mycourse.model.CourseNodeInfo;
import com.edu.quyuansu.mycourse.model.MyCourseRequestInfo;
import com.edu.quyuansu.util.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class MyCourseApi extends ApiRepository {

    /**
     * Posts "getMyCourseSuccess" with the response data, "getMyCourseFail" with the failure text,
     * and "getMyCourseComplete" with a null payload, so listeners for the completion key must
     * accept null.
     */
    public void getMyCourses(String token, HashMap<String, Object> data) {

        apiService.getMyCourse(token, data)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<MyCourseRequestInfo>>() {
                    @Override
                    protected void success(BaseResponse<MyCourseRequestInfo> response) {
                        post("getMyCourseSuccess",response.getData());
                    }

                    @Override
                    protected void onFail(String value) {
                       // The base failure handling runs before the failure event is posted.
                       super.onFail(value);
                        post("getMyCourseFail",value);
                    }

                    @Override
                    public void onSubscribe(Disposable bd) {
                      // Unlike the other two requests, the base onSubscribe still runs here before
                      // the Disposable is registered.
                      super.onSubscribe(bd);
                        addDisposable(bd);
                    }

                    @Override
                    public void onComplete() {
                        post("getMyCourseComplete",null);
                    }
                });
    }

 
    /**
     * Posts "getCalendarDataSuccess" with a list of strings. A failed request posts nothing, so a
     * listener waiting on this key gets no signal.
     */
    public void getCalendarData(String token, HashMap<String, Object> data) {

        apiService.getMyCalendar(token, data)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<List<String>>>() {
                    @Override
                    protected void success(BaseResponse<List<String>> response) {
                        post("getCalendarDataSuccess",response.getData());
                    }

                    @Override
                    protected void onFail(String value) {

                    }

                    // Overrides onSubscribe without calling the base, so only addDisposable
                    // receives the Disposable.
                    @Override
                    public void onSubscribe(Disposable bd) {
                        addDisposable(bd);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts "getCourseNodeSuccess" with a list of CourseNodeInfo, the element type
     * CalendarCourseAdapter binds. Failures and completion post nothing.
     */
    public void getCourseNodes(String token, HashMap<String, Object> data) {

        apiService.getMyCalendarDetail(token, data)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<List<CourseNodeInfo>>>() {
                    @Override
                    protected void success(BaseResponse<List<CourseNodeInfo>> response) {
                        post("getCourseNodeSuccess",response.getData());
                    }

                    @Override
                    protected void onFail(String value) {

                    }

                    // As in getCalendarData, the base onSubscribe is skipped.
                    @Override
                    public void onSubscribe(Disposable bd) {
                        addDisposable(bd);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
