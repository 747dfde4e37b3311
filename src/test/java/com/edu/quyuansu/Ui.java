package com.edu.quyuansu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What a user does on a screen, for the tests. */
public final class Ui {
    private Ui() {
    }

    public static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent extras) {
        // The component is set on the caller's intent itself, not on a copy.
        return Robolectric.buildActivity(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls)).setup();
    }

    /** Starts the screen the intent names, as the system would. */
    public static ActivityController<? extends Activity> start(Intent intent) {
        try {
            // The intent must name a component. Without one getComponent() is null and this
            // throws.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks go through ButterKnife's debouncing, which lets the next click pass once the main looper ran. */
    public static void click(View view) {
        view.performClick();
        // A condition that is always true runs the looper for one 10 ms step and returns.
        Waits.until(() -> true);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The next screen the app started, once it did. */
    public static Intent started(Activity from) {
        // Peeks first so a start that has not happened yet is awaited. The get then removes it, so
        // the next call sees the following start.
        Waits.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    public static String toast() {
        // Reads the text from the app's own toast layout. The result is null when no toast was
        // shown yet.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_message)).getText().toString();
    }

    /** The row at position of a list (header views count), laid out on a long enough screen. */
    public static View row(RecyclerView list, int position) {
        // A 12000 px tall screen lays out long lists fully. A row beyond that height is not
        // created and comes back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 12000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    public static Fragment dialog(FragmentActivity a) {
        // The last fragment added counts as the dialog. A screen that already holds fragments
        // returns at once with the last of them.
        Waits.until(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        return a.getSupportFragmentManager().getFragments().get(a.getSupportFragmentManager().getFragments().size() - 1);
    }
}
