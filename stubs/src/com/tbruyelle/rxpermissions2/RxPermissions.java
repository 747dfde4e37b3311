/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, served by no registry here): asks the
 * system whether the permissions are granted; it shows no permission prompt of its own.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        // Unlike RxPermissions, no prompt is shown, so any permission not yet granted gives false
        // at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
