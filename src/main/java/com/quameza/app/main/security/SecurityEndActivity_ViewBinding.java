/*
 * Binds SecurityEndActivity's back image and animation view, and sends back-image clicks to
 * onViewClicked. The back view is also kept in imageBackView, so unbind can detach its listener.
 * unbind nulls target and both fields, then removes the listener; a second call throws.
 */
package com.quameza.app.main.security;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.leaf.xuanfeng.phone.clean.R;

public class SecurityEndActivity_ViewBinding implements Unbinder {
    public SecurityEndActivity target;
    /**
     * Held only so that unbind can remove the click listener the constructor set on it.
     */
    public View imageBackView;

    public SecurityEndActivity_ViewBinding(SecurityEndActivity target, View source) {
        this.target = target;
        // The text names both the field and the method, because one view serves both; it appears
        // in the exception if the id is missing.
        View view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // Clicks go through DebouncingOnClickListener and are forwarded to the activity's
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.lottieEnd = Utils.findRequiredViewAsType(source, R.id.lottie_end, "field 'lottieEnd'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        SecurityEndActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageBack = null;
        target.lottieEnd = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
    }
}
