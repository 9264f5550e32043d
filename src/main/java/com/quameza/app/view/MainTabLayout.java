/*
 * A LinearLayout subclass with only the inflation constructor; it adds no behaviour of its own.
 */
package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MainTabLayout extends LinearLayout {
    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
