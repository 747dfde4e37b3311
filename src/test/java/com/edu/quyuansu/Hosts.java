/*
 * Puts a fragment into a plain AppCompatActivity's content view and commits at once. It then runs
 * the main looper for one pass so queued work settles before a test looks.
 */
package com.edu.quyuansu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

/** A plain screen holding one of the app's tab fragments. */
public final class Hosts {
    private Hosts() {
    }

    public static AppCompatActivity show(Fragment fragment) {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Waits.until(() -> true);
        return host;
    }
}
