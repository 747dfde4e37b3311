/*
 * Process-wide event bus that maps string keys, optionally suffixed by a tag, to shared LiveData
 * channels created on first request. Producers post through postValue or postValueWithTag, and
 * consumers observe the channel returned by getLiveData. Each channel counts its writes, and
 * observers added with observe receive only values written after they subscribed, so a late
 * observer does not replay the last value.
 */
package com.edu.quyuansu.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.ConcurrentHashMap;

public class LiveBus {

    private final ConcurrentHashMap<Object, LiveBusData<Object>> busMap = new ConcurrentHashMap<>();

    private static volatile LiveBus instance;

    private LiveBus() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures only one thread constructs it.
     */
    public static LiveBus getInstance() {
        if (instance == null) {
            synchronized (LiveBus.class) {
                if (instance == null) {
                    instance = new LiveBus();
                }
            }
        }
        return instance;
    }

    /**
     * @return key followed by tag, or the key alone when the tag is empty.
     */
    private String buildKey(Object key, String tag) {
        // With an empty tag the key is cast, so it must be a String; otherwise key "msg" with tag
        // "1" gives "msg1".
        return TextUtils.isEmpty(tag) ? (String) key : key + tag;
    }

    public <T> MutableLiveData<T> getLiveData(Object key) {
        return (MutableLiveData<T>) getLiveDataWithTag(key, "");
    }

    public <T> MutableLiveData<T> getLiveDataWithTag(Object key, String tag) {
        return (MutableLiveData<T>) getOrCreateLiveData(key, tag, Object.class);
    }

    /**
     * The class argument only drives the unchecked cast; every channel is a LiveBusData holding
     * Objects.
     */
    public <T> MutableLiveData<T> getOrCreateLiveData(Object key, String tag, Class<T> type) {
        String actualKey = buildKey(key, tag);
        // putIfAbsent is atomic, so two threads asking for a new key at once get the same channel.
        if (!busMap.containsKey(actualKey)) {
            busMap.putIfAbsent(actualKey, new LiveBusData<>());
        }
        return (MutableLiveData<T>) busMap.get(actualKey);
    }

    public <T> MutableLiveData<T> postValue(Object key, T value) {
        return postValueWithTag(key, null, value);
    }

    public <T> MutableLiveData<T> postValueWithTag(Object key, String tag, T value) {
        // A null tag is treated as empty, so postValue(key, v) and getLiveData(key) reach the same
        // channel.
        MutableLiveData<T> liveData = getLiveData(buildKey(key, tag));
        liveData.postValue(value);
        return liveData;
    }

    public void removeData(Object key) {
        removeDataWithTag(key, null);
    }

    public void removeDataWithTag(Object key, String tag) {
        if (busMap != null && busMap.size() > 0) {
            String actualKey = buildKey(key, tag);
            busMap.remove(actualKey);
        }
    }

    public static class LiveBusData<T> extends MutableLiveData<T> {
        /**
         * Bumped on every setValue and postValue; each wrapper captures it when it subscribes.
         */
        int version;

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, new ObserverWrapper<>(observer, version, this));
        }

        @Override
        public void postValue(T value) {
            version++;
            super.postValue(value);
        }

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }
    }

    /**
     * Forwards only values set after the observer was registered.
     */
    private static class ObserverWrapper<T> implements Observer<T> {

        private Observer<? super T> observer;
        private int version;
        private LiveBusData<T> source;

        @Override
        public void onChanged(@Nullable T t) {
            // Example: observe runs at version 2; LiveData redelivers the stored value on
            // subscribe, but 2 > 2 fails, so it is dropped; the next write makes version 3 and
            // passes.
            if (source.version > version) {
                if (observer != null) {
                    observer.onChanged(t);
                }
            }
        }

        private ObserverWrapper(Observer<? super T> observer, int version, LiveBusData<T> source) {
            this.observer = observer;
            this.version = version;
            this.source = source;
        }
    }

}
