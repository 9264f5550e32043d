/*
 * Extends ViewPager with a noScroll flag that blocks user swipes, and with a way to fix how long
 * page changes take to animate.
 */
package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose swiping can be turned off and whose page changes scroll for a set time.
 */
public class MyViewPager extends ViewPager {
    public boolean noScroll;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public boolean isNoScroll() {
        return noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While noScroll is set, this method and onTouchEvent both return false, so the pager
        // neither steals nor handles touches and they reach the page's views. setCurrentItem still
        // changes pages.
        return !noScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !noScroll && super.onTouchEvent(event);
    }

    /** Sets how long a page change scrolls, in ms, by giving the pager a scroller of that length. */
    public void setDuation(int durationMs) {
        try {
            // mScroller is a private ViewPager field read by name. If it is missing, the exception
            // is caught and the default scroller stays.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // The duration ViewPager computes is dropped and durationMs is used instead,
                    // so every page change takes the same time.
                    super.startScroll(startX, startY, dx, dy, durationMs);
                }
            });
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
