/*
 * Connects a HomeActivity to its inflated layout. The constructor looks up nine views by resource
 * id and stores them in the activity's fields. It then attaches debounced click listeners to four
 * text views, and each of these forwards to the activity's onViewClicked. This object keeps those
 * four listener views in its own fields so that unbind can detach their listeners and drop every
 * reference. The constructor runs once on an existing layout, and unbind may be called at most
 * once after it.
 */
package com.quameza.app.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.view.TabAnimView;
import com.quameza.app.view.MainTabLayout;
import com.quameza.app.view.MyViewPager;
import com.leaf.xuanfeng.phone.clean.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and unbind uses that to detect a second call.
     */
    public HomeActivity target;
    /**
     * Each of these four fields is held only so that unbind can clear the click listener set on
     * that view.
     */
    public View viewRateUs;
    public View viewTermOfService;
    public View viewPrivacy;
    public View viewContactUs;

    public HomeActivity_ViewBinding(HomeActivity homeActivity, View view) {
        this.target = homeActivity;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class. The quoted text names the field in that message.
        homeActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
        homeActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", MainTabLayout.class);
        homeActivity.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        // Looked up without a class check, so any View satisfies it.
        homeActivity.mainView = Utils.findRequiredView(view, R.id.main_view, "field 'mainView'");
        homeActivity.llRoot = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
        homeActivity.ivAd = Utils.findRequiredViewAsType(view, R.id.iv_ad, "field 'ivAd'", LottieAnimationView.class);
        homeActivity.mFlContainer = Utils.findRequiredViewAsType(view, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        homeActivity.tabAnimView = Utils.findRequiredViewAsType(view, R.id.tab_anim_view, "field 'tabAnimView'", TabAnimView.class);
        homeActivity.mIvDrawerTop = Utils.findRequiredViewAsType(view, R.id.iv_drawer_top, "field 'mIvDrawerTop'", ImageView.class);
        View rateUs = Utils.findRequiredView(view, R.id.tv_rate_us, "method 'onViewClicked'");
        this.viewRateUs = rateUs;
        // A debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap calls onViewClicked once.
        rateUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four views share the activity's onViewClicked, which receives the clicked
                // view to tell them apart.
                homeActivity.onViewClicked(v);
            }
        });
        View termOfService = Utils.findRequiredView(view, R.id.tv_term_of_service, "method 'onViewClicked'");
        this.viewTermOfService = termOfService;
        termOfService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                homeActivity.onViewClicked(v);
            }
        });
        View privacy = Utils.findRequiredView(view, R.id.tv_privacy, "method 'onViewClicked'");
        this.viewPrivacy = privacy;
        privacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                homeActivity.onViewClicked(v);
            }
        });
        View contactUs = Utils.findRequiredView(view, R.id.tv_contact_us, "method 'onViewClicked'");
        this.viewContactUs = contactUs;
        contactUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                homeActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity homeActivity = this.target;
        // A non-null target means this is the first unbind. The field is cleared before anything
        // else, so a repeat call falls through to the exception.
        if (homeActivity != null) {
            this.target = null;
            homeActivity.viewPager = null;
            homeActivity.tabLayout = null;
            homeActivity.drawerLayout = null;
            homeActivity.mainView = null;
            homeActivity.llRoot = null;
            homeActivity.ivAd = null;
            homeActivity.mFlContainer = null;
            homeActivity.tabAnimView = null;
            homeActivity.mIvDrawerTop = null;
            // Listeners are detached before their references are dropped, because each anonymous
            // listener captures the activity and would keep it reachable from the view.
            this.viewRateUs.setOnClickListener(null);
            this.viewRateUs = null;
            this.viewTermOfService.setOnClickListener(null);
            this.viewTermOfService = null;
            this.viewPrivacy.setOnClickListener(null);
            this.viewPrivacy = null;
            this.viewContactUs.setOnClickListener(null);
            this.viewContactUs = null;
            return;
        }
        // Reached only on a second call, after target was set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
