package com.edu.quyuansu;

import com.bumptech.glide.Glide;
import com.edu.backend.Backend;
import com.edu.lib.http.RetrofitManager;
import com.edu.quyuansu.db.DBManager;
import com.edu.quyuansu.event.LiveBus;

import java.lang.reflect.Field;

/**
 * The app as Robolectric starts it for the tests and the shell (robolectric.properties): before
 * BaseApplication starts, the backend stand-in is back at its data file's state and RetrofitManager
 * points at it. Robolectric keeps static fields from one test to the next, so DBManager's database,
 * LiveBus (with the observers of an earlier test's screens) and Glide (with its disk cache) are dropped
 * too.
 */
public class LocalBackendApplication extends BaseApplication {

    @Override
    public void onCreate() {
        Backend backend = Backend.get();
        // Reset before super.onCreate, so requests made at app start already see the data file's
        // state.
        backend.reset();
        RetrofitManager.BASE_URL = backend.baseUrl();
        RetrofitManager.PAY_BASE_URL = backend.payBaseUrl();
        // The names must match DBManager's static fields. If one is renamed, clear() throws and
        // every test fails at app start.
        for (String name : new String[]{"instance", "openHelper", "daoMaster", "daoSession"}) {
            clear(DBManager.class, name);
        }
        // Without this, observers from an earlier test's screens would still receive this test's
        // posts.
        clear(LiveBus.class, "instance");
        Glide.tearDown();
        super.onCreate();
    }

    private static void clear(Class<?> owner, String staticField) {
        try {
            Field field = owner.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
