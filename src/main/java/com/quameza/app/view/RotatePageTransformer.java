/*
 * Rotates pager pages as they scroll off.
 */
package com.quameza.app.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns a page about its bottom centre as it moves out, up to 20 degrees a page.
 */
public class RotatePageTransformer implements ViewPager.PageTransformer {
    public static final float MAX_ROTATION = 20f;

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight());
        // Position is clamped to [-1, 1] first, so 0.5 gives 10 degrees while -3 stays at -20.
        page.setRotation(Math.max(-1f, Math.min(1f, position)) * MAX_ROTATION);
    }
}
