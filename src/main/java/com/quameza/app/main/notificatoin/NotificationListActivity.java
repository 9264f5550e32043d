/*
 * Runs the notification management screen. It builds the toolbar, places a detail fragment in the
 * container, shows a tip overlay on the first visit, and offers a panel that sends the user to the
 * system notification listener settings. init sets up the views and wires the click and touch
 * handlers. onResume re-checks notification access every time the screen comes back, for example
 * after returning from settings, and that access state sets both the status bar color and whether
 * the linStub panel is visible.
 */
package com.quameza.app.main.notificatoin;

import common.BaseActivity;
import common.AppFactory;
import common.ImageLoader;
import common.NotificationAccess;
import common.NotificationBar;
import common.NotificationStats;
import common.Prefs;
import common.SettingsGuide;
import common.TaskTimer;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.quameza.app.main.notificatoin.applist.AppListActivity;
import com.leaf.xuanfeng.phone.clean.R;

public class NotificationListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.block_list_tip_view)
    public ViewStub blockListTipView;
    @BindView(R.id.block_list_menu)
    public AppCompatImageView blockListMenu;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.lin_stub)
    public RelativeLayout linStub;
    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.iv_bg_top)
    public ImageView mIvTopBg;
    public View tipContainer;
    public TaskTimer timer;

    /**
     * Recolors the three-dot overflow icon by loading the AppCompat overflow drawable and applying
     * the color with SRC_ATOP, which keeps the icon's shape and alpha but gives its pixels the
     * color; a null toolbar, or a drawable that fails to load, leaves the icon unchanged.
     */
    public static void tintOverflowIcon(Toolbar toolbar, int colorRes) {
        if (toolbar == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(toolbar.getContext(), R.drawable.abc_ic_menu_overflow_material);
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(toolbar.getContext(), colorRes), PorterDuff.Mode.SRC_ATOP);
            toolbar.setOverflowIcon(drawable);
        }
    }

    @Override
    public void init() {
        String from = getIntent().getStringExtra("from");
        NotificationStats.logFrom(from);
        timer = AppFactory.getInstance().create(TaskTimer.class);
        setStatusBarColorRes(R.color.blueMain);

        Toolbar toolbar = findViewById(R.id.toolbar);
        tintOverflowIcon(toolbar, R.color.white);
        toolbar.setTitle("通知管理");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_fanhui));
        // The menu inflated in onCreateOptionsMenu shows on this toolbar only once it is installed
        // as the support action bar.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> NotificationListActivity.this.finish());

        ImageLoader.load(this, mIvTopBg, R.drawable.remind_bg);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager restores the earlier DetailFragment under the same
        // tag, so adding one only when the tag is absent keeps a second copy from stacking in
        // fl_container.
        if (fm.findFragmentByTag("fragment_notification") == null) {
            DetailFragment detailFragment = new DetailFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fl_container, detailFragment, "fragment_notification");
            ft.commit();
        }
        tipContainer = findViewById(R.id.notification_block_tip_container);
        // The flag is written as soon as the tip is made visible, so the tip appears on the first
        // visit only, even if the user leaves without touching it.
        if (!Prefs.getBoolean("first_notification", false)) {
            tipContainer.setVisibility(View.VISIBLE);
            Prefs.putBoolean("first_notification", true);
        }
        // inflate swaps the stub for its layout and returns the inflated view, held in a local
        // that shadows the field of the same name; a stub inflates only once, since a second call
        // finds it already detached from its parent and throws.
        View blockListTipView = ((ViewStub) findViewById(R.id.block_list_tip_view)).inflate();

        tipContainer.setBackgroundColor(getResources().getColor(R.color.notification_block_list_tip_bg));
        final View blockListMenuView = findViewById(R.id.block_list_menu);

        // Any touch on the overlay hides it at once; the return value decides only whether the
        // gesture is consumed here. Example: with the menu spanning x 900 to 1000, a touch at x
        // 950 (within its top and bottom too) returns false, while x 500 returns true.
        tipContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tipContainer.setVisibility(View.GONE);

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Touches on the block list menu pass through to it
                if (x < blockListMenuView.getLeft() || x > blockListMenuView.getRight() || y < blockListMenuView.getTop() || y > blockListMenuView.getBottom()) {
                    return true;
                }

                return false;
            }
        });
        // Hides the overlay and returns false, so the touch is not consumed by the tip view.
        blockListTipView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tipContainer.setVisibility(View.GONE);
                return false;
            }
        });

        // Logs the click, shows the settings guide, then opens the notification listener settings.
        // If starting that intent throws, for instance with ActivityNotFoundException when no
        // screen handles the action, it retries with an explicit settings component and fragment
        // extra; a second failure is only printed.
        tvStart.setOnClickListener(v -> {
            NotificationStats.log("click");
            SettingsGuide.show(NotificationListActivity.this, 275);
            try {
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // Fall back to opening the notification access settings screen directly
                try {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                    intent.setComponent(cn);
                    intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                    startActivity(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // The callback checks linStub for null because unbinding clears the field and the
            // callback may run after that; if access is still missing, the next onResume shows the
            // panel again.
            timer.start(1000L, 0L, aLong -> {
                if (linStub != null) {
                    linStub.setVisibility(View.GONE);
                }
            });
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only action_settings is handled here; other item ids fall through to the superclass.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, AppListActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from settings with access granted hides the panel
        // and restores the blue status bar right away.
        boolean hasAccess = NotificationAccess.isGranted(this);
        if (!hasAccess) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPurples));
            linStub.setVisibility(View.VISIBLE);
            NotificationStats.log("show");
        } else {
            linStub.setVisibility(View.GONE);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));
            // The flag is set before NotificationBar.show, so the bar appears once, on the first
            // resume with access granted, and is not retried if that call fails.
            if (!Prefs.getBoolean("first_notification_bar", false)) {
                Prefs.putBoolean("first_notification_bar", true);
                NotificationBar.show(this);
            }
        }
    }
}
