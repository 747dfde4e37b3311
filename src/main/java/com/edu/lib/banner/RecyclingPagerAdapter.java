package com.edu.lib.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A PagerAdapter that hands pages it took down back to getView, as a list adapter does.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * Pages taken down by destroyItem, newest first; poll gives null when empty, so getView then
     * gets a null convertView.
     */
    private final Deque<View> recycled = new ArrayDeque<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(position, recycled.poll(), container);
        // A reused view may still be attached, and adding a view that has a parent throws.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycled.push(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page objects are the views themselves, as instantiateItem returns them.
        return view == object;
    }

    /**
     * The page at position; convertView is an earlier page to reuse, or null.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);
}
