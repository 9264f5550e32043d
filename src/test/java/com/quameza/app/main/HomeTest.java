/*
 * Robolectric tests of HomeActivity and its MainFragment. They cover the single, non-swiping page;
 * the entry tiles, which start their screens only when all three PERMISSIONS are granted; and the
 * redirect to CompletePageActivity for a job finished within BaseFragment.INTERCEPT_WINDOW_MS.
 * They also cover the drawer opened from the title, the one-time memory record with its boost
 * offer, and the memory widget refresh. Every test starts HomeActivity through start(), which
 * drains the main looper, and reads started activities through click(). setUp fakes 4000 bytes of
 * total and 3000 of available memory, and the expected numbers rest on these figures.
 */
package com.quameza.app.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.leaf.xuanfeng.phone.clean.R;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.clean.DeepCleanActivity;
import com.quameza.app.main.new_clean.JunkCleanActivity;
import com.quameza.app.main.result.CompletePageActivity;
import com.quameza.app.main.security.SecurityScanActivity;
import com.quameza.app.main.wechat.WeChatCleanActivity;
import com.quameza.app.receiver.AppWidgetInfoReceiver;
import com.quameza.app.view.MyViewPager;

import common.AppFactory;
import common.BaseFragment;
import common.Prefs;
import core.BoostConfigManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * All three must be granted; entriesOnlyToastWithoutPermissions leaves out the last one to see
     * the entries refuse.
     */
    static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // resumeCount is static and Robolectric keeps static state between tests in one run, so it
        // is zeroed here so that each test starts from the same count.
        MainFragment.resumeCount = 0;
        // With 1000 of 4000 bytes in use, memory is 25% used, which is the first figure
        // resumeRefreshesPlacedWidget expects.
        setMemory(4000L, 3000L);
    }

    void setMemory(long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        // Robolectric's ActivityManager shadow then gives this MemoryInfo to every getMemoryInfo
        // call, until the next setMemory.
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    ActivityController<HomeActivity> start() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs the tasks posted while the activity started, such as a dialog, before the test
        // looks at the screen.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    Intent click(HomeActivity home, int id) {
        // performClick runs the listener at once; the idle lets any work it posted run before the
        // started activity is read.
        home.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // Takes the oldest recorded activity start off the queue, or null when none was made, so
        // each start can be read only once.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lets the drawer's slide run to its end, as the frames that draw it would. */
    static void settle(HomeActivity home) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the second has passed, the drawer's scroller is done, so this single call puts the
        // drawer at its final position.
        home.drawerLayout.computeScroll();
        shadowOf(getMainLooper()).idle();
    }

    static void assertOpens(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Every entry tested must pass on from=main, the same value that MainFragment's arguments
        // carry.
        assertEquals("main", intent.getStringExtra("from"));
    }

    @Test
    public void homePageShowsInPagerThatDoesNotSwipe() {
        HomeActivity home = start().get();
        assertTrue(home.viewPager.isNoScroll());
        // The outer pager holds only the home fragment; page.mViewPager is a separate pager inside
        // that fragment.
        assertEquals(1, home.viewPager.getAdapter().getCount());
        MainFragment page = (MainFragment) home.getSupportFragmentManager().getFragments().get(0);
        assertEquals("main", page.getArguments().getString("from"));
        assertEquals(View.VISIBLE, page.tvDragLabel.getVisibility());
        assertEquals(0, page.mViewPager.getCurrentItem());
        // The indicator starts invisible, yet its first dot is already selected.
        assertEquals(View.INVISIBLE, page.mLlIndicator.getVisibility());
        assertTrue(page.mLlIndicator.getChildAt(0).isSelected());
        assertTrue(home.findViewById(R.id.tv_title).isShown());
    }

    @Test
    public void entriesOpenTheirScreensWithPermissions() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        HomeActivity home = start().get();
        assertOpens(click(home, R.id.fl_1), BoostActivity.class);
        assertOpens(click(home, R.id.fl_2), DeepCleanActivity.class);
        Intent course = click(home, R.id.fl_3);
        assertOpens(course, CourseAnimActivity.class);
        // fl_3 and fl_4 both open CourseAnimActivity and differ only in the course extra, 3 and 2;
        // getting 0 back would mean the extra is missing.
        assertEquals(3, course.getIntExtra("course", 0));
        assertEquals(2, click(home, R.id.fl_4).getIntExtra("course", 0));
        assertOpens(click(home, R.id.fl_5), WeChatCleanActivity.class);
        assertOpens(click(home, R.id.fl_6), SecurityScanActivity.class);
        assertOpens(click(home, R.id.iv_inside_circle), JunkCleanActivity.class);
    }

    @Test
    public void entriesOnlyToastWithoutPermissions() {
        // Only the first two permissions are granted, so WRITE_EXTERNAL_STORAGE is missing and the
        // entries must refuse.
        shadowOf(app).grantPermissions(PERMISSIONS[0], PERMISSIONS[1]);
        HomeActivity home = start().get();
        // null means the click started no activity.
        assertNull(click(home, R.id.fl_1));
        assertNull(click(home, R.id.iv_inside_circle));
        // Only the latest toast is read, so this checks the text of the last refused click.
        assertEquals("请允许应用读写文件和手机状态权限后再使用哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedCleanJobsGoToTheirResultPageForAWhile() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        for (int type : new int[] {0, 4}) {
            // Setting up CompletePageActivity with types 0 and 4 stores their completion times,
            // which the home entries then find.
            Robolectric.buildActivity(CompletePageActivity.class,
                    new Intent().putExtra("type", type)).setup();
        }
        HomeActivity home = start().get();
        Intent deep = click(home, R.id.fl_2);
        assertOpens(deep, CompletePageActivity.class);
        // Type 4 is the result page of the fl_2 entry, and type 0 is the result page of the
        // central iv_inside_circle button.
        assertEquals(4, deep.getIntExtra("type", -1));
        Intent junk = click(home, R.id.iv_inside_circle);
        assertOpens(junk, CompletePageActivity.class);
        assertEquals(0, junk.getIntExtra("type", -1));

        // One full window back: by the time of the click the stored time is at least
        // INTERCEPT_WINDOW_MS old, which already counts as expired.
        long expired = System.currentTimeMillis() - BaseFragment.INTERCEPT_WINDOW_MS;
        // Keys are KEY_COMPLETE_TIME with the type appended; apply updates the in-memory
        // preferences at once, so the next click sees the change without waiting for the disk
        // write.
        Prefs.get().edit().putLong(CompletePageActivity.KEY_COMPLETE_TIME + 0, expired)
                .putLong(CompletePageActivity.KEY_COMPLETE_TIME + 4, expired).apply();
        assertOpens(click(home, R.id.fl_2), DeepCleanActivity.class);
        assertOpens(click(home, R.id.iv_inside_circle), JunkCleanActivity.class);
    }

    @Test
    public void titleOpensDrawerWhoseLinksOpenTheirPages() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        HomeActivity home = start().get();
        // The title click only starts the drawer's slide; settle runs it to the end.
        click(home, R.id.tv_title);
        settle(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        Intent rate = click(home, R.id.tv_rate_us);
        // The rate link points at the market details page for the app's own package name.
        assertEquals("market://details?id=com.leaf.xuanfeng.phone.clean", rate.getDataString());
        assertEquals(home.getString(R.string.term_of_service_url), click(home, R.id.tv_term_of_service).getDataString());
        assertEquals(home.getString(R.string.privacy_url), click(home, R.id.tv_privacy).getDataString());
        Intent mail = click(home, R.id.tv_contact_us);
        // Contact goes through ACTION_SENDTO with a mailto URI built from the contact_email
        // string.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + home.getString(R.string.contact_email), mail.getDataString());
        // By the end of the links the drawer has been closed, and it reads as shut once its slide
        // settles.
        settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void firstStartRecordsMemoryAndOffersBoostOnce() {
        HomeActivity home = start().get();
        // With setUp's memory figures the stored initial memory is 10; the end of this test shows
        // that a later start with other figures keeps that value.
        assertEquals(10L, Prefs.get().getLong(BoostConfigManager.KEY_INITIAL_MEMORY, -1));
        // button1 is the positive button of an AlertDialog; clicking it must start BoostActivity.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(BoostActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // New memory figures and a cleared dialog record, so a second offer or a rewritten value
        // would show up.
        setMemory(8000L, 1000L);
        ShadowDialog.reset();
        start();
        // No dialog on the second start, so the boost offer is made only once.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(AppFactory.getInstance().create(BoostConfigManager.class).needsInitialMemory());
        // Still 10 even though memory is now 8000/1000, so the first record is never overwritten.
        assertEquals(10L, Prefs.get().getLong(BoostConfigManager.KEY_INITIAL_MEMORY, -1));
    }

    @Test
    public void laterResumesStayOnCleanPageWhileNoAdShows() {
        ActivityController<HomeActivity> controller = start();
        for (int i = 0; i < 2; i++) {
            // Two later pause/resume cycles, each followed by two seconds of clock so that delayed
            // tasks run; with no ad shown, the inner pager must stay on page 0, unswipeable, with
            // its indicator hidden.
            controller.pause().resume();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        MainFragment page = (MainFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        MyViewPager pager = page.mViewPager;
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pager.isNoScroll());
        assertEquals(View.INVISIBLE, page.mLlIndicator.getVisibility());
    }

    @Test
    public void resumeRefreshesPlacedWidget() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // With no widget placed, needsUpdate answers false.
        assertFalse(AppWidgetInfoReceiver.needsUpdate(app, false));
        // Robolectric's createWidget places the widget and calls its provider's onUpdate, which
        // writes the used-memory text.
        int id = shadowOf(widgets).createWidget(AppWidgetInfoReceiver.class, R.layout.widget_memory);
        TextView text = shadowOf(widgets).getViewFor(id).findViewById(R.id.tv_memory);
        assertEquals("内存已用 25%", text.getText().toString());

        // Now 3000 of 4000 bytes are used, which is 75%, and starting HomeActivity must rewrite
        // the placed widget.
        setMemory(4000L, 1000L);
        start();
        text = shadowOf(widgets).getViewFor(id).findViewById(R.id.tv_memory);
        assertEquals("内存已用 75%", text.getText().toString());
    }
}
