package com.edu.quyuansu.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TaskRunner {

    /**
     * The task runs once off the main thread; its result is ignored and an error is printed.
     */
    public static void runInBackground(final Task task) {
        Observable.create(emitter -> {
            task.callback();
            emitter.onNext(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {

                }, Throwable::printStackTrace);
    }

    public interface Task {
        void callback();
    }

}
