/*
 * Advances the pager one page every DEFAULT_INTERVAL milliseconds through one self-reposting
 * Runnable. startAutoScroll begins the chain and stopAutoScroll ends it.
 */
package com.edu.lib.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every few seconds while auto scroll runs; with cycle on it
 * starts over after the last page.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 3000;

    private boolean cycle;
    private boolean scrolling;

    /**
     * Each run moves at most one page, then posts itself again while scrolling is set.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            // With zero or one page nothing moves, but the chain keeps running.
            if (count > 1) {
                int item = getCurrentItem() + 1;
                // Past the end: with 3 pages and page 2 shown, item becomes 3, so cycle gives 0
                // and otherwise 2, which keeps the last page.
                if (item >= count) {
                    item = cycle ? 0 : count - 1;
                }
                setCurrentItem(item, true);
            }
            if (scrolling) {
                postDelayed(this, DEFAULT_INTERVAL);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void startAutoScroll() {
        // Removing the pending post first keeps a second call from starting a second chain.
        removeCallbacks(next);
        scrolling = true;
        postDelayed(next, DEFAULT_INTERVAL);
    }

    public void stopAutoScroll() {
        scrolling = false;
        removeCallbacks(next);
    }
}
