package com.edu.quyuansu.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * ViewModel holding its data source, made once by createApi(); requests still running stop when the
 * screen goes away.
 */
public abstract class AbsViewModel<T> extends AndroidViewModel {

    protected T api;

    public AbsViewModel(@NonNull Application application) {
        super(application);
        // createApi runs inside the base constructor, before any subclass field is initialised, so
        // it must not use those fields.
        api = createApi();
    }

    protected abstract T createApi();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only ApiRepository sources hold requests to drop; other types are left alone.
        if (api instanceof ApiRepository) {
            ((ApiRepository) api).clear();
        }
    }
}
