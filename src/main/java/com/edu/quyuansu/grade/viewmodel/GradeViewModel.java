/*
 * Turns grade-screen actions into single-key parameter maps and hands them to the
 * GradeRemoteSource that createApi supplies; neither load method returns anything to the caller.
 */
package com.edu.quyuansu.grade.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.edu.quyuansu.base.AbsViewModel;
import com.edu.quyuansu.grade.remote.GradeRemoteSource;

import java.util.HashMap;

public class GradeViewModel extends AbsViewModel<GradeRemoteSource> {

    public GradeViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    protected GradeRemoteSource createApi() {
        return new GradeRemoteSource();
    }

    public void loadDefaultType(){
        HashMap<String,Object> params = new HashMap<>(1);
        params.put("type",100);
        api.fetchGrades(params);
    }

    /**
     * The grade number is sent under the key "grade" to fetchSubjects, not to fetchGrades.
     */
    public void loadByGrade(int grade){
        HashMap<String,Object> params = new HashMap<>(1);
        params.put("grade",grade);
        api.fetchSubjects(params);
    }
}
