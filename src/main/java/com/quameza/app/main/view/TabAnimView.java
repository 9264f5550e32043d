/*
 * A View subclass with only the inflation constructor; it adds nothing to View.
 */
package com.quameza.app.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TabAnimView extends View {
    public TabAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
