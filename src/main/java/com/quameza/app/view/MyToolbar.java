/*
 * Builds its children in code rather than from XML: a close mark and then a title, in one row,
 * centred vertically.
 */
package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A toolbar with a close control and a title.
 */
public class MyToolbar extends LinearLayout {
    public final TextView closeView;
    public final TextView titleView;

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Adding the close view first puts it at the start of the row, before the title.
        closeView = addText("✕");
        titleView = addText("");
    }

    public TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Converts 12 dp to pixels, for example 36 px at density 3. The cast truncates rather than
        // rounds.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        addView(view);
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Only the close mark gets a listener through this method; the title has none.
     */
    public void setOnClickCloseListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}
