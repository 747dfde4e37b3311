package com.edu.quyuansu.base;

import com.edu.lib.http.RetrofitManager;
import com.edu.quyuansu.event.LiveBus;
import com.edu.quyuansu.network.ApiService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Data source of a view model: calls the server through ApiService and reports results on LiveBus
 * keys that the screens observe.
 */
public class ApiRepository {

    protected ApiService apiService;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public ApiRepository() {
        // Each repository makes its own service from the shared RetrofitManager, which
        // BaseApplication initialises at start.
        apiService = RetrofitManager.get().create(ApiService.class);
    }

    protected void post(Object key, Object value) {
        // Results go out by key, not back to the caller; screens tell their own apart themselves,
        // as LoginActivity does with smsRequested.
        LiveBus.getInstance().postValue(key, value);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clear() {
        // clear() disposes running requests but leaves the container usable, so later requests can
        // still be added.
        disposables.clear();
    }
}
