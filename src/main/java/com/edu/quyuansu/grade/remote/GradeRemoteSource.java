/*
 * Requests grade and subject lists from the API on an IO thread, handles replies on the main
 * thread, and publishes results by string key for observers such as GradeChooseDialog. Grade
 * results are reshaped into a flat list with title entries, so a single adapter can render grouped
 * sections.
 */
package com.edu.quyuansu.grade.remote;

import com.edu.lib.http.BaseResponse;
import com.edu.quyuansu.base.ApiRepository;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.grade.model.GradeInfo;
import com.edu.quyuansu.grade.model.SubjectInfo;
import com.edu.quyuansu.network.ApiCallBack;
import com.edu.quyuansu.util.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GradeRemoteSource extends ApiRepository {


    public void fetchGrades(HashMap map) {
        apiService.getGradeList(map)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<List<GradeInfo>>>() {
                    @Override
                    protected void success(BaseResponse<List<GradeInfo>> gradeInfos) {
                        // Walks the reply in order and starts a new section whenever description
                        // differs from the previous entry, so grades must arrive grouped by
                        // description. Example: descriptions A, A, B give title A, A1, A2, title
                        // B, B1.
                        List<GradeInfo> data = gradeInfos.getData();
                        List<GradeInfo> mList = new ArrayList<>();
                        if (data != null && data.size() != 0) {
                            for (int i = 0; i < data.size(); i++) {
                                if (i > 0) {
                                    if (data.get(i - 1).getDescription().equals(data.get(i).getDescription())) {
                                        mList.add(data.get(i));
                                    } else {

                                        // The title is a bare GradeInfo, so its parentkey and
                                        // dickey are 0, which marks it as a header in GradeAdapter
                                        // and in the dialog.
                                        GradeInfo titleInfo = new GradeInfo();
                                        titleInfo.setDescription(data.get(i).getDescription());
                                        mList.add(titleInfo);

                                        mList.add(data.get(i));
                                    }
                                } else {
                                    GradeInfo titleInfo = new GradeInfo();
                                    titleInfo.setDescription(data.get(i).getDescription());
                                    mList.add(titleInfo);

                                    mList.add(data.get(i));
                                }
                            }
                            // Only non-empty replies are published; an empty or null list posts
                            // nothing.
                            post("getGradeSuccess", mList);
                        }
                    }
                });
    }

    public void fetchSubjects(HashMap<String, Object> map) {
        apiService.getGradeSubjects(map)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ApiCallBack<BaseResponse<List<SubjectInfo>>>() {
                    @Override
                    protected void success(BaseResponse<List<SubjectInfo>> listBaseResponse) {
                        LiveBus.getInstance().postValue("getSubjectSuccess", listBaseResponse.getData());
                    }

                    @Override
                    protected void onFail(String message) {
                        // Failure is signalled on its own key with a null value, so observers of
                        // getSubjectSuccess hear nothing.
                        LiveBus.getInstance().postValue("getSubjectFail", null);
                    }
                });

    }

}
