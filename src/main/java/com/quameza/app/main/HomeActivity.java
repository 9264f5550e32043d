/*
 * Sets up the main screen on top of BaseActivity's layout and binding: one page in a pager with
 * swiping off, plus a side drawer. onTitleClicked opens the drawer. onViewClicked turns a drawer
 * item into an intent, closes the drawer and then starts the intent, showing a toast when no app
 * can handle it.
 */
package com.quameza.app.main;

import common.BaseActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.view.TabAnimView;
import com.quameza.app.view.MainTabLayout;
import com.quameza.app.view.MyViewPager;
import com.leaf.xuanfeng.phone.clean.R;

import core.ToastUtils;

/**
 * The launcher screen: the home page in a pager that doesn't swipe, and a drawer of links.
 */
public class HomeActivity extends BaseActivity {
    public MyViewPager viewPager;
    public MainTabLayout tabLayout;
    public DrawerLayout drawerLayout;
    public View mainView;
    public RelativeLayout llRoot;
    public LottieAnimationView ivAd;
    public FrameLayout mFlContainer;
    public TabAnimView tabAnimView;
    public ImageView mIvDrawerTop;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
        // With a single page there is nothing to swipe to, and turning swiping off lets touches
        // reach the page's own views.
        viewPager.setNoScroll(true);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position gets a new MainFragment with the from value main. Since getCount
                // is 1, only position 0 is ever asked for.
                return MainFragment.newInstance("main");
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    public void onTitleClicked() {
        // START follows the layout direction, so the drawer comes in from the right in
        // right-to-left locales.
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /** The drawer's links: the store page, the two documents and a mail to us. */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_rate_us:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                break;
            case R.id.tv_term_of_service:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.term_of_service_url)));
                break;
            case R.id.tv_privacy:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url)));
                break;
            // Any view id not listed above falls to the mail intent, not only a contact item.
            default:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)));
                break;
        }
        // The drawer closes first, so it is already shut when the user comes back, even if the
        // start fails.
        drawerLayout.closeDrawers();
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有可以打开它的应用");
        }
    }
}
