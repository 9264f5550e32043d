/*
 * Robolectric tests of the notification blocker. They cover NotificationListActivity's access
 * prompt, with its settings fallback and status-bar colors, the single ongoing bar notification,
 * one fragment after recreation and the first-visit tip. They also cover AppListActivity's
 * checkbox choices kept between openings, and NotificationBlockService cancelling notifications
 * from checked apps while the detail list shows them newest first. setUp clears the static BLOCKED
 * store, resets listener access to none, and installs two launchable fake apps, Chat and Mail,
 * which the app list shows as rows 0 and 1.
 */
package com.quameza.app.main.notificatoin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.leaf.xuanfeng.phone.clean.R;
import com.quameza.app.main.notificatoin.applist.AppListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // BLOCKED is static and would otherwise keep what an earlier test blocked.
        NotificationBlockService.BLOCKED.clear();
        // NotificationManagerCompat keeps the last parsed list while the setting is unset.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        for (String name : new String[] {"Chat", "Mail"}) {
            // Gives com.example.chat and com.example.mail, the package names that notifications
            // are posted as later.
            String packageName = "com.example." + name.toLowerCase();
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            // nonLocalizedLabel is the label that the app list and the detail rows show, Chat or
            // Mail.
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(app.getPackageManager()).installPackage(info);
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = packageName;
            launcher.activityInfo.name = packageName + ".Main";
            launcher.activityInfo.applicationInfo = info.applicationInfo;
            // A MAIN/LAUNCHER ResolveInfo makes each fake app come back from a query for
            // launchable apps.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        }
    }

    static void grantAccess(Application app) {
        // NotificationManagerCompat reads this setting to find the packages with listener access,
        // so storing this service's flattened component grants the app access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationBlockService.class).flattenToString());
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    void statusBarColor(NotificationListActivity activity, int colorRes) {
        // getStatusBarColor returns an ARGB int, so the resource is resolved to its color before
        // comparing.
        assertEquals(ContextCompat.getColor(app, colorRes), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void withoutAccessPromptOpensListenerSettings() {
        NotificationListActivity activity = Robolectric.setupActivity(NotificationListActivity.class);
        assertEquals(View.VISIBLE, activity.linStub.getVisibility());
        statusBarColor(activity, R.color.colorPurples);

        // The first try is ACTION_NOTIFICATION_LISTENER_SETTINGS; Robolectric does not check
        // started intents by default, so this start succeeds.
        activity.tvStart.performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());
        // At 300 ms the hint toast has shown while linStub is still visible; by 1.3 s linStub is
        // gone, so it hides between the two times.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("通知使用权"));
        assertEquals(View.VISIBLE, activity.linStub.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.linStub.getVisibility());
    }

    @Test
    public void promptFallsBackToSettingsComponent() {
        ComponentName settings = new ComponentName("com.android.settings",
                "com.android.settings.Settings$NotificationAccessSettingsActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        // checkActivities(true) makes an unresolvable start throw ActivityNotFoundException, and
        // the action is not registered here, so the screen must fall back to the Settings
        // component registered above.
        shadowOf(app).checkActivities(true);
        NotificationListActivity activity = Robolectric.setupActivity(NotificationListActivity.class);
        activity.tvStart.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(settings, intent.getComponent());
        // The fallback also names the fragment to open through the :settings:show_fragment extra.
        assertEquals("NotificationAccessSettings", intent.getStringExtra(":settings:show_fragment"));
    }

    @Test
    public void withAccessPanelHidesAndBarIsPostedOnce() {
        grantAccess(app);
        ActivityController<NotificationListActivity> controller =
                Robolectric.buildActivity(NotificationListActivity.class).setup();
        assertEquals(View.GONE, controller.get().linStub.getVisibility());
        statusBarColor(controller.get(), R.color.blueMain);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly one notification is posted, and FLAG_ONGOING_EVENT marks it as ongoing.
        assertEquals(1, shadowOf(manager).size());
        assertTrue((shadowOf(manager).getAllNotifications().get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // After cancelAll, neither a resume nor a second NotificationListActivity posts again, so
        // the once-only rule outlives the first activity.
        manager.cancelAll();
        controller.pause().resume();
        Robolectric.setupActivity(NotificationListActivity.class);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void recreatedScreensKeepOneFragment() {
        for (Class<? extends FragmentActivity> type : List.of(NotificationListActivity.class, AppListActivity.class)) {
            // recreate rebuilds the activity from its saved state, and the fragment manager
            // restores the old fragment, so a count above 1 means another fragment was added on
            // top.
            ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(type).setup().recreate();
            idle();
            assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        }
    }

    @Test
    public void tipShowsOnFirstVisitUntilTouched() {
        NotificationListActivity first = Robolectric.setupActivity(NotificationListActivity.class);
        View tip = first.findViewById(R.id.notification_block_tip_container);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // A touch down at (1, 400) sent to the tip container is enough to hide it at once.
        tip.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 400f, 0));
        assertEquals(View.GONE, tip.getVisibility());

        // A new activity keeps the tip hidden, so the dismissal is stored beyond the first
        // activity.
        NotificationListActivity second = Robolectric.setupActivity(NotificationListActivity.class);
        assertEquals(View.GONE, second.findViewById(R.id.notification_block_tip_container).getVisibility());
    }

    RecyclerView openAppList() throws InterruptedException {
        // Stops after start so that the progress layout can be seen before the list is ready.
        ActivityController<AppListActivity> controller = Robolectric.buildActivity(AppListActivity.class).create().start();
        AppListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_layout).getVisibility());
        controller.resume().visible();
        // The list is loaded off the main thread: up to 200 rounds of 50 ms, 10 s in all, of real
        // sleep, each followed by idle so that the result posted back can set the adapter.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
        // Nothing lays the list out by itself here, so an UNSPECIFIED measure and a 320x480 layout
        // create the row holders that row() reads.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        return list;
    }

    static View row(RecyclerView list, int position, int id) {
        // Throws NullPointerException when no laid-out holder exists for that position.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void menuOpensAppListWhereChoicesAreKept() throws InterruptedException {
        NotificationListActivity screen = Robolectric.setupActivity(NotificationListActivity.class);
        // clickMenuItem fires the options item action_settings, which must start AppListActivity.
        shadowOf(screen).clickMenuItem(R.id.action_settings);
        assertEquals(AppListActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        RecyclerView list = openAppList();
        assertEquals(2, list.getAdapter().getItemCount());
        CheckBox chat = (CheckBox) row(list, 0, R.id.checkbox);
        // Apps start unchecked; this click checks Chat.
        assertFalse(chat.isChecked());
        chat.performClick();
        // Checking Mail shows its tv_select_gone view, and clicking that unchecks Mail again, so
        // the reopened list has Chat checked and Mail not.
        row(list, 1, R.id.checkbox).performClick();
        assertEquals(View.VISIBLE, row(list, 1, R.id.tv_select_gone).getVisibility());
        row(list, 1, R.id.tv_select_gone).performClick();

        // A new AppListActivity reads the saved choices, so they outlive the activity that made
        // them.
        list = openAppList();
        assertTrue(((CheckBox) row(list, 0, R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(list, 1, R.id.checkbox)).isChecked());
        AppListActivity activity = (AppListActivity) list.getContext();
        // iv_finish finishes the screen once posted work has run.
        activity.findViewById(R.id.iv_finish).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listenerBlocksSelectedAppsAndDetailListsThem() throws InterruptedException {
        grantAccess(app);
        ActivityController<NotificationListActivity> screen =
                Robolectric.buildActivity(NotificationListActivity.class).setup();
        ListView detail = screen.get().findViewById(R.id.list_view);
        // The empty view shows while nothing has been blocked.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.empty_view).getVisibility());

        // Checks Chat, row 0, so that its notifications get blocked.
        row(openAppList(), 0, R.id.checkbox).performClick();
        NotificationBlockService service = Robolectric.setupService(NotificationBlockService.class);
        for (String[] posted : new String[][] {{"com.example.chat", "Hi"}, {"com.example.mail", "Mail"},
                {"com.example.chat", "Again"}}) {
            Notification notification = new Notification.Builder(app, "c").setContentTitle(posted[1])
                    .setContentText("text").build();
            // Ids come from the title lengths, 2, 4 and 5, so the two Chat notifications get
            // different keys.
            String key = shadowOf(service).addActiveNotification(posted[0], posted[1].length(), notification);
            // Finds the StatusBarNotification just added by its key and hands it to
            // onNotificationPosted, as the system would when the notification is posted.
            for (StatusBarNotification active : service.getActiveNotifications()) {
                if (active.getKey().equals(key)) {
                    service.onNotificationPosted(active);
                }
            }
        }
        // Both Chat notifications were cancelled, and only Mail's is still active.
        assertEquals(1, service.getActiveNotifications().length);
        assertEquals("com.example.mail", service.getActiveNotifications()[0].getPackageName());

        // The resume makes the detail list read the blocked notifications again.
        screen.pause().resume();
        assertEquals(2, detail.getAdapter().getCount());
        // Each row joins the label, title and text with newlines; Again comes first because it was
        // posted after Hi.
        assertEquals("Chat\nAgain\ntext", detail.getAdapter().getItem(0));
        assertEquals("Chat\nHi\ntext", detail.getAdapter().getItem(1));
        assertEquals(View.GONE, screen.get().findViewById(R.id.empty_view).getVisibility());
    }
}
