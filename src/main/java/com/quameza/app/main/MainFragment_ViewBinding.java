/*
 * Connects a MainFragment to its view. The constructor stores the drag label, pager and indicator
 * row in the fragment's fields. It sets debounced click listeners on six tiles and the title, each
 * forwarding to the fragment's onViewClicked and from there to onEntryClicked. The seven listener
 * views are kept here so that unbind can detach them. unbind nulls the fragment's three view
 * fields, so fragment code that can run afterwards checks them for null, as setDragLabelVisible,
 * scheduleAutoScroll and onDestroyView do.
 */
package com.quameza.app.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.app.view.MyViewPager;
import com.leaf.xuanfeng.phone.clean.R;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind; a second call finds it null and throws.
     */
    public MainFragment target;
    public View viewFl1;
    public View viewFl2;
    public View viewFl3;
    public View viewFl4;
    public View viewFl5;
    public View viewFl6;
    public View viewTitle;

    public MainFragment_ViewBinding(MainFragment mainFragment, View view) {
        this.target = mainFragment;
        // A missing id or wrong view class throws at bind time, with the quoted field name in the
        // message.
        mainFragment.tvDragLabel = Utils.findRequiredViewAsType(view, R.id.tv_drag_label, "field 'tvDragLabel'", TextView.class);
        // Bound as MyViewPager, the type the fragment relies on for setNoScroll, isNoScroll and
        // setDuation.
        mainFragment.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
        mainFragment.mLlIndicator = Utils.findRequiredViewAsType(view, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
        // The ids fl_1 to fl_6 match the switch cases in MainFragment.onEntryClicked; the center
        // circle is not bound here.
        View fl1 = Utils.findRequiredView(view, R.id.fl_1, "method 'onViewClicked'");
        this.viewFl1 = fl1;
        // Debouncing drops a tap that arrives before the previous debounced click has been
        // released, so a quick double tap calls onViewClicked once.
        fl1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainFragment.onViewClicked(v);
            }
        });
        View fl2 = Utils.findRequiredView(view, R.id.fl_2, "method 'onViewClicked'");
        this.viewFl2 = fl2;
        fl2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainFragment.onViewClicked(v);
            }
        });
        View fl3 = Utils.findRequiredView(view, R.id.fl_3, "method 'onViewClicked'");
        this.viewFl3 = fl3;
        fl3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainFragment.onViewClicked(v);
            }
        });
        View fl4 = Utils.findRequiredView(view, R.id.fl_4, "method 'onViewClicked'");
        this.viewFl4 = fl4;
        fl4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainFragment.onViewClicked(v);
            }
        });
        View fl5 = Utils.findRequiredView(view, R.id.fl_5, "method 'onViewClicked'");
        this.viewFl5 = fl5;
        fl5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainFragment.onViewClicked(v);
            }
        });
        View fl6 = Utils.findRequiredView(view, R.id.fl_6, "method 'onViewClicked'");
        this.viewFl6 = fl6;
        fl6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainFragment.onViewClicked(v);
            }
        });
        // The title shares the same handler and is told apart by its id.
        View title = Utils.findRequiredView(view, R.id.tv_title, "method 'onViewClicked'");
        this.viewTitle = title;
        title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mainFragment.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainFragment mainFragment = this.target;
        if (mainFragment != null) {
            this.target = null;
            mainFragment.tvDragLabel = null;
            mainFragment.mViewPager = null;
            mainFragment.mLlIndicator = null;
            // Listeners are removed before the references, so the views no longer hold the
            // fragment through the captured reference.
            this.viewFl1.setOnClickListener(null);
            this.viewFl1 = null;
            this.viewFl2.setOnClickListener(null);
            this.viewFl2 = null;
            this.viewFl3.setOnClickListener(null);
            this.viewFl3 = null;
            this.viewFl4.setOnClickListener(null);
            this.viewFl4 = null;
            this.viewFl5.setOnClickListener(null);
            this.viewFl5 = null;
            this.viewFl6.setOnClickListener(null);
            this.viewFl6 = null;
            this.viewTitle.setOnClickListener(null);
            this.viewTitle = null;
            return;
        }
        // Reached only on a repeated unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
