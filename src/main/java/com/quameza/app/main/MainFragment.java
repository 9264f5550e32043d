/*
 * Drives the main screen fragment. It holds a two-page pager, with an inflated clean entry view as
 * the first page and a page wrapping an ad container as the second, plus a row of entry tiles.
 * onViewCreated runs initViews, which registers home state and update listeners, creates managers,
 * starts ad preloads, then builds the pager and adjusts the entry animation's scaling. Every tap,
 * whether bound through MainFragment_ViewBinding or set directly on the center circle, ends in
 * onEntryClicked, which checks permissions and then dispatches by view id. Each resume bumps a
 * static counter and, from the second resume on, may start a timer that advances the pager;
 * onPause stops it, and onDestroyView removes the listeners.
 */
package com.quameza.app.main;

import common.AppFactory;
import common.BaseActivity;
import common.BaseFragment;
import common.EventLogger;
import common.LottieUtils;
import common.TaskTimer;
import core.AdHelper;
import core.BoostConfigManager;
import core.ClickStats;
import core.ConfigManager;
import core.DensityUtils;
import core.FragmentUtils;
import core.HomeStateAdapter;
import core.HomeStateManager;
import core.ListenerManager;
import core.MemoryUtils;
import core.PermissionUtils;
import core.ScreenUtils;
import core.ServiceManager;
import core.TimerFactory;
import core.ToastUtils;
import core.UpdateListener;
import core.UpdateManager;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.FirstBoostDialog;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.receiver.AppWidgetInfoReceiver;
import com.quameza.app.view.MyViewPager;
import com.quameza.app.view.RotatePageTransformer;
import com.leaf.xuanfeng.phone.clean.R;

import java.util.Random;

public class MainFragment extends BaseFragment {
    /**
     * Static, so it counts resumes across every instance of this fragment. scheduleAutoScroll
     * increments it and the home state reset callback decrements it.
     */
    public static int resumeCount = 0;
    public MainPagerAdapter pagerAdapter;
    public HomeStateAdapter homeStateListener;
    public HomeStateManager homeStateManager;
    /**
     * Set by scheduleAutoScroll and stopped in onPause.
     */
    public TaskTimer autoScrollTimer;
    /**
     * Ad size in dp. The width comes from the screen in initViewPager, and the height from the
     * pager's first layout. Both are passed on every view ad load.
     */
    public int adWidthDp;
    public int adHeightDp;
    /**
     * Second pager page; its only child is adContainer.
     */
    public RelativeLayout adPage;
    public UpdateManager updateManager;
    public UpdateListener updateListener = new UpdateListener() {
        @Override
        public void onUpdate() {
        }
    };
    public ViewPager.OnPageChangeListener pageChangeListener;
    public ObjectAnimator animator;
    public PopupWindow popupWindow;
    /**
     * updateIndicator allows paging only when this container has at least one child.
     */
    public FrameLayout adContainer;
    /**
     * First pager page. It is inflated once in initViewPager and reused by the adapter rather than
     * recreated.
     */
    public View cleanView;
    public LottieAnimationView cleanAnimView;
    @BindView(R.id.ll_indicator)
    public LinearLayout mLlIndicator;
    @BindView(R.id.view_pager)
    public MyViewPager mViewPager;
    @BindView(R.id.tv_drag_label)
    public TextView tvDragLabel;

    /**
     * Two pages: the clean entry view first, the ad page second.
     */
    public class MainPagerAdapter extends PagerAdapter {
        public MainPagerAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object object) {
            // Removes the same view instance that instantiateItem added, so a later
            // instantiateItem can add it again; adding a view that still has a parent would throw.
            viewGroup.removeView(position == 0 ? MainFragment.this.cleanView : MainFragment.this.adPage);
        }

        @Override
        public int getCount() {
            // Fixed at two, which keeps every position at 0 or 1.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            View view;
            // Any position other than 0 maps to the ad page.
            if (position == 0) {
                view = MainFragment.this.cleanView;
            } else {
                view = MainFragment.this.adPage;
            }
            viewGroup.addView(view);
            return view;
        }
    }

    public static Fragment newInstance(String from) {
        // The origin label is stored under the key "from" in the fragment arguments.
        Fragment fragment = FragmentUtils.instantiate(AppFactory.getContext(), MainFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_c;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews();
        // Logged after initViews, including when initViews returned early because no activity was
        // attached.
        EventLogger.log("main", "show", null);
    }

    public void initViews() {
        // Without a host activity nothing is built, so cleanView, adContainer and the adapter stay
        // unset.
        if (getActivity() == null) {
            return;
        }
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.main_status_color));
        // Home state is set up first so the drag label reflects stored state before the pager is
        // built.
        initHomeState();
        AppFactory.getInstance().create(ConfigManager.class);
        this.updateManager = AppFactory.getInstance().create(UpdateManager.class);
        // Registered against the fragment lifecycle and also removed explicitly in onDestroyView.
        this.updateManager.addListener(getLifecycle(), this.updateListener);
        new FirstBoostDialog((BaseActivity) getActivity());
        AppFactory.getInstance().create(ServiceManager.class);
        AdHelper.preload("interstitial_result", "main_create");
        AdHelper.preload("interstitial_exit", "main_create");
        AdHelper.load(getActivity(), "main_create");
        initViewPager();
        // Must follow initViewPager, which inflates the cleanView this method reads.
        adjustCleanViewScale();
    }

    public final void initHomeState() {
        this.homeStateManager = AppFactory.getInstance().create(HomeStateManager.class);
        // The initial memory figure is computed only when the boost config reports it is needed;
        // otherwise the stored value is left alone.
        if (AppFactory.getInstance().create(BoostConfigManager.class).needsInitialMemory()) {
            Random random = new Random();
            long memory = 0L;
            // random.nextInt(1) can only return 0, so the factor is always (0 + 1) / 100.0 = 0.01.
            // With a total of 4,000,000,000 and 1,000,000,000 available, memory becomes
            // 30,000,000. An exception from either query leaves it at 0, and 0 is then stored.
            try {
                // One percent of the memory currently in use
                memory = (long) ((MemoryUtils.getTotalMemory(getActivity()) - MemoryUtils.getAvailableMemory(getActivity()))
                        * ((random.nextInt(1) + 1) / 100.0));
            } catch (Exception ignored) {
            }
            AppFactory.getInstance().create(BoostConfigManager.class).setInitialMemory(memory);
            updateStatusBarColor(this.homeStateManager.isStatusBarActive());
        }
        setDragLabelVisible(this.homeStateManager.isDragLabelVisible());
        this.homeStateListener = new HomeStateAdapter() {
            @Override
            public void onStatusBarChanged(boolean active) {
                super.onStatusBarChanged(active);
                MainFragment.this.updateStatusBarColor(active);
            }

            @Override
            public void onDragLabelChanged(boolean visible) {
                super.onDragLabelChanged(visible);
                MainFragment.this.setDragLabelVisible(visible);
            }

            @Override
            public void onReset() {
                super.onReset();
                // A reset lowers the shared resume counter by one. The next resume's count is then
                // one lower and can fall below the threshold of 2 in scheduleAutoScroll.
                MainFragment.resumeCount--;
                MainFragment.this.updateStatusBarColor(MainFragment.this.homeStateManager.isStatusBarActive());
            }
        };
        this.homeStateManager.addListener(getLifecycle(), this.homeStateListener);
    }

    public final void initViewPager() {
        // Example: if px2dp returns 360 for the display width, adWidthDp is 335.
        this.adWidthDp = DensityUtils.px2dp(getActivity(), DensityUtils.getDisplayWidth(getActivity())) - 25;
        this.mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the ad loads once. The height is read only
                // after the pager has been laid out, because before layout it measures 0.
                MainFragment.this.mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a measured height that converts to 500 dp gives adHeightDp = 440.
                MainFragment.this.adHeightDp = DensityUtils.px2dp(MainFragment.this.getActivity(), MainFragment.this.mViewPager.getMeasuredHeight()) - 60;
                AdHelper.loadViewAd("view_ad_main", "main_create", MainFragment.this.adWidthDp, MainFragment.this.adHeightDp);
            }
        });
        // Inflated with the pager supplying layout params but not attached; the adapter attaches
        // it.
        this.cleanView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_clean, this.mViewPager, false);
        View insideCircle = this.cleanView.findViewById(R.id.iv_inside_circle);
        // cleanAnimView stays null when the layout holds a plain view, and onDestroyView checks for
        // that.
        if (insideCircle instanceof LottieAnimationView) {
            this.cleanAnimView = (LottieAnimationView) insideCircle;
        }
        // The center circle gets its listener here rather than through the view binding, and it
        // reaches the same onEntryClicked dispatch.
        insideCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainFragment.this.onEntryClicked(view);
            }
        });
        Context context = getActivity();
        if (context == null) {
            context = AppFactory.getContext();
        }
        this.adContainer = new FrameLayout(context);
        // adPage is created with getActivity() even when the container above fell back to the
        // application context.
        this.adPage = new RelativeLayout(getActivity());
        // The margins are 10 dp on every side.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        int margin = DensityUtils.dp2px(getContext(), 10.0f);
        layoutParams.setMargins(margin, margin, margin, margin);
        this.adContainer.setLayoutParams(layoutParams);
        if (getActivity() != null) {
            this.adContainer.setBackgroundResource(R.drawable.bg_ad_white);
            // setPadding takes pixels, so this inset is 5 px at any density, unlike the 10 dp
            // margins.
            this.adContainer.setPadding(5, 5, 5, 5);
        } else {
            // Plain white is used when no activity context is available.
            this.adContainer.setBackgroundColor(Color.WHITE);
        }
        this.adPage.addView(this.adContainer);
        this.pagerAdapter = new MainPagerAdapter();
        this.mViewPager.setAdapter(this.pagerAdapter);
        // Passing false keeps pages drawn in their normal order.
        this.mViewPager.setPageTransformer(false, new RotatePageTransformer());
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With two pages, position is 0 or 1, so index equals position. mLlIndicator must
                // have at least two children or the lines below get null.
                int index = position % 2;
                // Clearing both dots and then setting one keeps exactly one dot selected.
                MainFragment.this.mLlIndicator.getChildAt(0).setSelected(false);
                MainFragment.this.mLlIndicator.getChildAt(1).setSelected(false);
                MainFragment.this.mLlIndicator.getChildAt(index).setSelected(true);
            }
        };
        this.pageChangeListener = listener;
        this.mViewPager.addOnPageChangeListener(listener);
        // The first dot is selected directly to match page 0, which is set next.
        this.mLlIndicator.getChildAt(0).setSelected(true);
        this.mViewPager.setCurrentItem(0, false);
        this.mViewPager.setDuation(1000);
        // Paging stays off until the ad container has content.
        updateIndicator();
    }

    public final void adjustCleanViewScale() {
        int width = ScreenUtils.getScreenWidth(getActivity());
        int height = ScreenUtils.getScreenHeight(getActivity());
        View insideCircle = this.cleanView.findViewById(R.id.iv_inside_circle);
        // Example: 2400 x 1080 gives 2.22, which is above 16/9 = 1.78, so the scale type changes.
        // 1920 x 1080 matches 16:9 and is left as it is.
        float ratio = (float) height / width;
        float ratio16x9 = 16.0f / 9.0f;
        // Screens taller than 16:9 keep the animation inside its bounds
        if (ratio <= ratio16x9 || !(insideCircle instanceof LottieAnimationView)) {
            return;
        }
        ((LottieAnimationView) insideCircle).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @OnClick
    public void onViewClicked(View view) {
        onEntryClicked(view);
    }

    @SuppressLint("CheckResult")
    public final void onEntryClicked(View view) {
        // The permission check runs before any id is read, so without all three permissions every
        // tap, including the title, only shows a toast.
        if (!PermissionUtils.hasPermissions(view.getContext(), "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
            ToastUtils.show("请允许应用读写文件和手机状态权限后再使用哦~");
            return;
        }
        int id = view.getId();
        // The center circle skips both nested branches and reaches the junk clean flow at the end.
        // The title goes to the host, and the tiles go through the switch.
        if (id != R.id.iv_inside_circle) {
            // The title acts only when the host is a HomeActivity; under any other host the tap is
            // dropped.
            if (id != R.id.tv_title) {
                switch (id) {
                    case R.id.fl_1:
                        ClickStats.logBoostClick();
                        launch(BoostActivity.class, "main");
                        return;
                    case R.id.fl_2:
                        ClickStats.logDeepCleanClick();
                        // Only this tile and the center circle consult shouldIntercept, with codes
                        // 4 and 0; the center circle's intercept also passes the origin.
                        if (shouldIntercept(4)) {
                            intercept(4);
                            return;
                        }
                        launch(DeepCleanActivity.class, "main");
                        return;
                    case R.id.fl_3:
                        ClickStats.logCourse3Click();
                        CourseAnimActivity.start(getActivity(), 3, "main");
                        return;
                    case R.id.fl_4:
                        ClickStats.logCourse2Click();
                        CourseAnimActivity.start(getActivity(), 2, "main");
                        return;
                    case R.id.fl_5:
                        ClickStats.logWeChatClick();
                        WeChatCleanActivity.start(getActivity(), "main");
                        return;
                    case R.id.fl_6:
                        ClickStats.logSecurityClick();
                        Intent intent = new Intent(getActivity(), SecurityScanActivity.class);
                        intent.putExtra("from", "main");
                        startActivity(intent);
                        return;
                    // Any other id is ignored.
                    default:
                        return;
                }
            } else if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).onTitleClicked();
                return;
            } else {
                return;
            }
        }
        // Reached only for the center circle.
        ClickStats.logJunkCleanClick();
        if (shouldIntercept(0)) {
            intercept(0, "main");
            return;
        }
        JunkCleanActivity.start(getActivity(), "main");
    }

    public final void updateIndicator() {
        FrameLayout container = this.adContainer;
        // Null until initViewPager has created it, and in that case nothing changes.
        if (container == null) {
            return;
        }
        // Paging is only allowed once the ad page has content
        boolean hasAd = container.getChildCount() > 0;
        // A hidden indicator keeps its space.
        this.mLlIndicator.setVisibility(hasAd ? View.VISIBLE : View.INVISIBLE);
        // Example: an empty container hides the dots and sets noScroll to true, which also stops
        // scheduleAutoScroll from starting a timer.
        this.mViewPager.setNoScroll(!hasAd);
    }

    public final void updateStatusBarColor(boolean active) {
        // Guarded so that a missing activity or a failing color lookup is logged rather than
        // thrown.
        try {
            if (getActivity() == null) {
                return;
            }
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.main_status_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scheduleAutoScroll() {
        // The pre-increment makes the first resume yield 1, which starts nothing. From 2 on, a
        // timer starts only while the pager is bound, on an even page, and allowed to scroll.
        int count = ++resumeCount;
        ViewPager viewPager = this.mViewPager;
        if (viewPager != null && count >= 2 && viewPager.getCurrentItem() % 2 != 1 && !this.mViewPager.isNoScroll()) {
            TaskTimer timer = TimerFactory.create();
            // Each qualifying resume replaces this reference, and onPause stops only the timer held
            // here.
            this.autoScrollTimer = timer;
            timer.start(500L, 0L, tick -> {
                // Each tick moves one page forward with a smooth scroll; from page 0 that is the
                // ad page.
                this.mViewPager.setCurrentItem(this.mViewPager.getCurrentItem() + 1, true);
                // When the view ad load returns false, the dots and paging flag are recomputed
                // from the container's current children.
                if (!AdHelper.loadViewAd("view_ad_main", "main_create", this.adWidthDp, this.adHeightDp)) {
                    updateIndicator();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LottieAnimationView lottieAnimationView = this.cleanAnimView;
        if (lottieAnimationView != null) {
            LottieUtils.cancelAnimation(lottieAnimationView);
        }
        // Each teardown step is null-checked, because initViews may have returned early and left
        // these fields unset.
        ListenerManager stateManager = this.homeStateManager;
        if (stateManager != null) {
            stateManager.removeListener(this.homeStateListener);
        }
        ViewPager viewPager = this.mViewPager;
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        ListenerManager manager = this.updateManager;
        if (manager != null) {
            manager.removeListener(this.updateListener);
        }
        super.onDestroy();
    }

    public final void setDragLabelVisible(boolean visible) {
        // Null before the view binding runs and after it is unbound.
        TextView textView = this.tvDragLabel;
        if (textView != null) {
            // A hidden label gives up its space.
            textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Auto-scroll is stopped here and scheduled again from onResume.
        super.onPause();
        // Only the timer most recently stored by scheduleAutoScroll is stopped.
        TaskTimer timer = this.autoScrollTimer;
        if (timer != null) {
            timer.stop();
        }
        PopupWindow popup = this.popupWindow;
        if (popup != null) {
            try {
                // The field is cleared only when dismiss did not throw.
                popup.dismiss();
                this.popupWindow = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every onResume, so resumeCount goes up each time.
        scheduleAutoScroll();
        // The widget update runs only when the receiver reports that it is needed.
        if (AppWidgetInfoReceiver.needsUpdate(getActivity(), false)) {
            AppWidgetInfoReceiver.update(getActivity());
        }
    }
}
