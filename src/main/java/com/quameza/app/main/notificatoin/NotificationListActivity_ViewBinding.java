/*
 * Binds the activity's views: the constructor looks up each id in the source view and stores it in
 * the matching public field of the activity, and unbind nulls those fields again.
 * findRequiredViewAsType throws if a view is missing or has another type, naming the field in the
 * message, so a layout mismatch shows up at bind time rather than as a later NullPointerException.
 */
package com.quameza.app.main.notificatoin;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leaf.xuanfeng.phone.clean.R;

public class NotificationListActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    public NotificationListActivity target;

    public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.blockListTipView = Utils.findRequiredViewAsType(source, R.id.block_list_tip_view, "field 'blockListTipView'", ViewStub.class);
        target.blockListMenu = Utils.findRequiredViewAsType(source, R.id.block_list_menu, "field 'blockListMenu'", AppCompatImageView.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.linStub = Utils.findRequiredViewAsType(source, R.id.lin_stub, "field 'linStub'", RelativeLayout.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'mIvTopBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotificationListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so a second unbind call throws
        // instead of running again.
        this.target = null;

        target.toolbar = null;
        target.blockListTipView = null;
        target.blockListMenu = null;
        target.flContainer = null;
        target.linStub = null;
        target.imageBack = null;
        target.tvStart = null;
        target.mIvTopBg = null;
    }
}
