/*
 * Binds the fragment's views and attaches onViewClicked to the iv_finish view through a
 * DebouncingOnClickListener, which ignores a click that arrives before the previous one has been
 * handled. unbind reverses this: it nulls the fields, detaches the click listener, and throws if
 * called twice.
 */
package com.quameza.app.main.notificatoin.applist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leaf.xuanfeng.phone.clean.R;

public class AppListFragment_ViewBinding implements Unbinder {

    public AppListFragment target;

    /**
     * Kept so that unbind can remove the listener, whose anonymous class holds a reference to
     * target.
     */
    public View finishView;

    public AppListFragment_ViewBinding(final AppListFragment target, View source) {
        this.target = target;

        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Fetched as a plain View first because the same view serves both the field and the click
        // listener; the message names both for the failure case.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AppListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.emptyText = null;
        target.emptyLayout = null;
        target.progressLayout = null;
        target.recyclerView = null;
        target.ivFinish = null;

        finishView.setOnClickListener(null);
        finishView = null;
    }
}
