package com.quameza.app.main.security;

import common.BaseActivity;
import common.ColorUtils;
import common.ComponentFactory;
import common.SecurityStatus;
import common.TaskTimer;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.quameza.app.view.MyToolbar;
import com.leaf.xuanfeng.phone.clean.R;

public class CompleteSecurityActivity extends BaseActivity {

    @BindView
    public TextView tickView;
    @BindView
    public TextView tvOptimizeInfo;
    @BindView
    public LinearLayout llText;
    @BindView
    public FrameLayout flAdContainer;
    @BindView
    public ScrollView scrollView;
    @BindView
    public LinearLayout linSecond;
    @BindView
    public MyToolbar myToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_security;
    }

    @Override
    public void initView() {
        // Marked complete as soon as the view is built, so the status holds even if the user
        // closes this page at once.
        SecurityStatus.markComplete();
        getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.blueMain));

        TaskTimer timer = ComponentFactory.getInstance().create(TaskTimer.class);

        myToolbar.setTitle("杀毒");

        initCloseListener();

        animateScrollIn();
    }

    // Slides the result list up from below once it has been measured
    public final void animateScrollIn() {
        // Posted so it runs after layout, when the measured height is known. The null check covers
        // the runnable running after unbind has cleared the field.
        scrollView.post(() -> {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                int contentHeight = scrollView.getMeasuredHeight();
                // Starts one full height below its place and slides to 0. For example, a measured
                // height of 1200 px moves up 1200 px over 700 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(scrollView, "translationY", contentHeight, 0);
                animator.setDuration(700);
                animator.start();
            }
        });
    }

    public final void initCloseListener() {
        myToolbar.setOnClickCloseListener(v -> finish());
    }
}
