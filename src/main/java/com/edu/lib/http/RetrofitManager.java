/*
 * Holds one process-wide Retrofit instance and a cache of the service proxies it creates. An init
 * overload must run before create, because create calls the retrofit field. init builds an
 * OkHttpClient with logging, a disk cache, timeouts, a base-URL interceptor and any caller
 * interceptors, then builds a Retrofit on it with the RxJava2 call adapter and a converter.
 * Calling init again replaces the Retrofit, but proxies already in the cache keep the one they
 * were made from. async subscribes an Observable through a CustomObserver so results reach an
 * ObserverCallBack.
 */
package com.edu.lib.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.LruCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import com.edu.lib.http.callback.IInterceptorCallback;
import com.edu.lib.http.callback.ObserverCallBack;
import com.edu.lib.http.interceptor.BaseUrlInterceptor;

import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    public static final int CONNECT_TIME_OUT = 10;
    public static final int READ_TIME_OUT = 10;
    public static final int WRITE_TIME_OUT = 10;
    /**
     * This is read when init runs, so changing it afterwards does not affect the Retrofit already
     * built.
     */
    public static String BASE_URL = "https://api.edu-service.example/mobile/";
    public static String PAY_BASE_URL = "https://api.edu-service.example/pay/";

    private RetrofitManager() {

    }

    /**
     * @return RetrofitManager 实例
     */
    public static RetrofitManager get() {
        return RequestManagerHolder.INSTANCE;
    }

    /**
     * The JVM initialises this nested class on the first call to get(), which creates the instance
     * lazily and without explicit locking.
     */
    private static class RequestManagerHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    private Retrofit retrofit;
    private LruCache<String, Object> serviceCache;


    /**
     * 104857600 bytes is 100 × 1024 × 1024, which is 100 MB of cache in the private "http_cache"
     * directory. With retryOnConnectionFailure(false), a failed connection surfaces as an error
     * instead of being retried by OkHttp.
     */
    private OkHttpClient getOkHttpClient(Context context, IInterceptorCallback callback) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, so only a debuggable build logs them.
        interceptor.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        //100M的缓存
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .cache(new Cache(context.getDir("http_cache", Context.MODE_PRIVATE), 104857600L))
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(new BaseUrlInterceptor())
                .retryOnConnectionFailure(false);
        // Caller interceptors are added after the logging interceptor, so any change they make to
        // a request is not in the logged request.
        addInterceptor(okBuilder, callback);
        return okBuilder.build();
    }

    /**
     * A null callback, a null or empty list, and null entries are all skipped.
     */
    private void addInterceptor(OkHttpClient.Builder builder, IInterceptorCallback callback){
        if (callback != null) {
            List<Interceptor> interceptors = callback.getInterceptorList();
            if (interceptors != null && interceptors.size() > 0){
                for (Interceptor interceptor : interceptors) {
                    if (interceptor != null){
                        builder.addInterceptor(interceptor);
                    }
                }
            }
        }
    }

    public void init(Context context, Converter.Factory factory){
        init(context, factory, null);
    }

    /**
     * The one-argument overload passes a new Gson converter and no interceptor callback.
     */
    public void init(Context context){
        init(context, GsonConverterFactory.create());
    }

    public void init(Context context, IInterceptorCallback callback){
        init(context, GsonConverterFactory.create(), callback);
    }

    /**
     * Locking on the instance stops two concurrent init calls from mixing their builders; the last
     * one to finish sets the retrofit field.
     */
    public void init(Context context, Converter.Factory factory, IInterceptorCallback callback){

        synchronized (this) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getOkHttpClient(context, callback))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            //添加gson转换器
            if (factory == null) {
                // A null factory falls back to a Gson converter, the same one the shorter
                // overloads pass.
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            } else {
                retrofitBuilder.addConverterFactory(factory);
            }
            retrofit = retrofitBuilder.build();
        }
    }

    /**
     * 根据class类去实例化
     *
     * @param service Class
     * @param <T>     泛型
     * @return 实例化的service
     */
    public <T> T create(Class<T> service) {
        // A null class fails fast here instead of inside Retrofit.
        if (service == null) {
            throw new RuntimeException("API Service Is Null");
        }
        if (serviceCache == null) {
            // The cache is created on first use. LruCache counts one per entry by default, so it
            // holds 20 proxies, and the least recently used one is evicted and rebuilt on its next
            // request.
            serviceCache = new LruCache<>(20);
        }
        T result ;
        // Keyed by the full class name, so two service interfaces with the same simple name in
        // different packages keep their own entries.
        if (serviceCache.get(service.getName()) != null) {
            try {
                result = (T) serviceCache.get(service.getName());
            } catch (Throwable e) {
                // If reading the cached entry throws, a new proxy is built and replaces it.
                result = retrofit.create(service);
                serviceCache.put(service.getName(), result);
            }
        } else {
            result = retrofit.create(service);
            serviceCache.put(service.getName(), result);
        }
        return result;
    }

    /**
     * The subscription is not returned, so the caller cannot cancel it; the CustomObserver
     * disposes it when the stream ends.
     */
    public <T> void async(@NonNull Observable<T> observable, @NonNull ObserverCallBack<T> callBack) {
        // Work runs on the Schedulers.io() scheduler and results are delivered on the AndroidSchedulers.mainThread() scheduler.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomObserver<T>(callBack));
    }
}
