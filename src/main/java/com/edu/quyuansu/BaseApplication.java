/*
 * Runs the app-wide startup once in onCreate and keeps process-wide static state that screens
 * read: the account loaded from the database, the grade read from shared preferences, the latest
 * network type and the activity in front. The account is mirrored to a one-row table by
 * setAccountInfo, while grade and network state live only in memory. An activity lifecycle
 * callback keeps the current activity up to date.
 */
package com.edu.quyuansu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.edu.lib.http.RetrofitManager;
import com.edu.lib.network.NetworkUtil;
import com.edu.lib.utils.SharePreferenceHelper;
import com.edu.quyuansu.auth.model.AccountInfo;
import com.edu.quyuansu.db.AccountInfoDao;
import com.edu.quyuansu.db.DBManager;
import com.edu.quyuansu.grade.model.GradeInfo;
import com.edu.quyuansu.gtpush.GtMessageReceiver;
import com.edu.quyuansu.gtpush.QysIntentService;
import com.edu.quyuansu.util.JsonUtil;
import com.edu.quyuansu.util.WebViewPool;
import com.igexin.sdk.PushManager;

/**
 * The app: sets up the network client and the account database once, and holds the account, the
 * chosen grade, the network state and the screen in front.
 */
public class BaseApplication extends Application {

    /**
     * Assigned first in onCreate, so it is null only before the application is created.
     */
    public static Application application;

    /**
     * One of com.edu.lib.network.NetworkState's values; null until the first change is reported.
     */
    public static String networkState;

    private static AccountInfo accountInfo;
    private static GradeInfo gradeInfo;
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        RetrofitManager.get().init(this);
        DBManager.getInstance(this);
        // unique() allows at most one row; setAccountInfo keeps it that way by emptying the table
        // before every insert.
        accountInfo = DBManager.getDaoSession().getAccountInfoDao().queryBuilder().unique();
        String grade = SharePreferenceHelper.getValue(this, "gradeAndGradeCode", String.class);
        // Missing or empty saved JSON leaves no grade chosen (null).
        gradeInfo = TextUtils.isEmpty(grade) ? null : JsonUtil.fromJson(grade, GradeInfo.class);
        NetworkUtil networkUtil = new NetworkUtil(this);
        // The callback writes the static field directly; readers such as checkNetwork see the last
        // reported type.
        networkUtil.setCurrentNetworkType(type -> networkState = type);
        networkUtil.registerNetwork();
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        WebViewPool.getInstance().preloadWebView();
        PushManager.getInstance().initialize(this, GtMessageReceiver.class);
        PushManager.getInstance().registerPushIntentService(this, QysIntentService.class);
    }

    /**
     * The stored account; with none stored yet, an empty one (no token, empty profile).
     */
    public static AccountInfo getAccountInfo() {
        // The empty account is kept in memory only, never written to the database, and the same
        // instance is returned on later calls until one is set.
        if (accountInfo == null) {
            accountInfo = new AccountInfo();
            accountInfo.setUserInfo(new AccountInfo.UserInfoBean());
        }
        return accountInfo;
    }

    /**
     * Keeps the account and stores it as the one account of the database.
     */
    public static void setAccountInfo(AccountInfo info) {
        accountInfo = info;
        // Null or an account without id replaces only the in-memory copy; the stored row is left
        // as it is, so onCreate loads it again at the next start.
        if (info != null && info.getId() != null) {
            AccountInfoDao dao = DBManager.getDaoSession().getAccountInfoDao();
            dao.deleteAll();
            dao.insert(info);
        }
    }

    public static GradeInfo getGradeInfo() {
        return gradeInfo;
    }

    public static void setGradeInfo(GradeInfo info) {
        // Changes only the in-memory grade; the saved JSON read at startup is not updated here.
        gradeInfo = info;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    private static class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // Both creation and resume set it, so it follows whichever activity came forward last.
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Cleared only if the destroyed one is still current; another activity may have been
            // resumed since.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    }
}
