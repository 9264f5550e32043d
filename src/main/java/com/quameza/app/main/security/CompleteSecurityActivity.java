/*
 * Shows the finished security-scan screen. initView records completion through SecurityStatus,
 * colors the status bar, creates a TaskTimer through AppFactory, sets the toolbar title, makes the
 * toolbar's close button finish the activity, and then starts the slide-in of the scroll view. The
 * slide reads the scroll view's height inside a posted block, so the height is read after initView
 * returns rather than while it runs.
 */
package com.quameza.app.main.security;

import common.AppFactory;
import common.BaseActivity;
import common.SecurityStatus;
import common.TaskTimer;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quameza.app.view.MyToolbar;
import com.leaf.xuanfeng.phone.clean.R;

public class CompleteSecurityActivity extends BaseActivity {

    @BindView(R.id.tick_view)
    public TextView tickView;
    @BindView(R.id.tv_optimize_info)
    public TextView tvOptimizeInfo;
    @BindView(R.id.ll_text)
    public LinearLayout llText;
    @BindView(R.id.fl_ad_container)
    public FrameLayout flAdContainer;
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.lin_second)
    public LinearLayout linSecond;
    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_security;
    }

    @Override
    public void initView() {
        SecurityStatus.markComplete();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));

        AppFactory.getInstance().create(TaskTimer.class);

        myToolbar.setTitle("杀毒");

        initCloseListener();

        animateScrollIn();
    }

    // Slides the result list up from below once it has been measured
    public final void animateScrollIn() {
        // post defers the block until after layout, so getMeasuredHeight reports the real height
        // instead of 0. The null check covers bindings that unbind cleared before the block ran.
        scrollView.post(() -> {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                int contentHeight = scrollView.getMeasuredHeight();
                // The view starts one full height below its resting place and moves back to 0. For
                // example, a 1200 px tall scroll view starts at translationY 1200 and reaches 0
                // after 700 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(scrollView, "translationY", contentHeight, 0);
                animator.setDuration(700);
                animator.start();
            }
        });
    }

    public final void initCloseListener() {
        // Closing finishes only this activity and starts no other screen.
        myToolbar.setOnClickCloseListener(v -> finish());
    }
}
