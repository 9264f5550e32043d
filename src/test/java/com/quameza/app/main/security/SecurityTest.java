/*
 * Robolectric tests of the security flow. CompleteSecurityActivity stores
 * SecurityStatus.KEY_COMPLETE_TIME and slides its result in. SecurityScanActivity passes from=main
 * on to SecurityEndActivity and finishes. SecurityEndActivity opens CompletePageActivity with type
 * 9 after two seconds: back cancels that, and leaving the screen delays it to the next resume.
 * CompletePageActivity stores a completion time for each type.
 */
package com.quameza.app.main.security;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.leaf.xuanfeng.phone.clean.R;
import com.quameza.app.main.result.CompletePageActivity;

import common.Prefs;
import common.SecurityStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    Application app = RuntimeEnvironment.getApplication();

    ActivityController<SecurityEndActivity> openEnd() {
        // Frames come only as the test moves the clock, so the playing animation doesn't move it.
        ShadowChoreographer.setPaused(true);
        // from=main goes in through the intent and must come back on the result page's intent.
        return Robolectric.buildActivity(SecurityEndActivity.class,
                new Intent(app, SecurityEndActivity.class).putExtra("from", "main")).setup();
    }

    void assertResultPageOpened() {
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(CompletePageActivity.class.getName(), result.getComponent().getClassName());
        // 9 is the type that SecurityEndActivity passes; resultPageRecordsItsJobTime stores its
        // time under the same type.
        assertEquals(9, result.getIntExtra("type", 0));
        assertEquals("main", result.getStringExtra("from"));
    }

    @Test
    public void completeScreenRecordsAndSlidesInResult() {
        CompleteSecurityActivity activity = Robolectric.setupActivity(CompleteSecurityActivity.class);
        assertEquals(ContextCompat.getColor(app, R.color.blueMain), activity.getWindow().getStatusBarColor());
        assertEquals("杀毒", activity.myToolbar.titleView.getText().toString());
        // Creating the screen stores a positive completion time right away.
        assertTrue(Prefs.get().getLong(SecurityStatus.KEY_COMPLETE_TIME, 0) > 0);
        // After a second the slide-in has finished, so the scroll view is visible and back at a
        // translation of 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        assertEquals(0f, activity.scrollView.getTranslationY(), 0.01f);

        // The toolbar's close view finishes the activity.
        activity.myToolbar.closeView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeSecurityEntryReachesEndScreen() {
        // The scan screen, set up with from=main, starts the end screen at once and finishes
        // itself.
        SecurityScanActivity scan = Robolectric.buildActivity(SecurityScanActivity.class,
                new Intent().putExtra("from", "main")).setup().get();
        Intent end = shadowOf(app).getNextStartedActivity();
        assertEquals(SecurityEndActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("main", end.getStringExtra("from"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void endScreenOpensResultPageAfterTwoSeconds() {
        SecurityEndActivity activity = openEnd().get();
        // At 1.9 s nothing has started yet; the next 0.1 s reaches 2 s, the result page opens and
        // the end screen finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertResultPageOpened();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesEndScreenAtOnce() {
        SecurityEndActivity activity = openEnd().get();
        // Back finishes the screen at once and drops the timed start, so even 3 s later no
        // activity starts.
        activity.imageBack.performClick();
        assertTrue(activity.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void endScreenLeftAndResumedGoesToResultPage() {
        ActivityController<SecurityEndActivity> controller = openEnd();
        // While stopped, 3 s pass with no start, so the timed start waits for the screen to come
        // back to the front.
        controller.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
        // On restart and resume the result page opens at once, without waiting another two
        // seconds.
        controller.restart().resume();
        assertResultPageOpened();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void resultPageRecordsItsJobTime() {
        long before = System.currentTimeMillis();
        Robolectric.buildActivity(CompletePageActivity.class, new Intent().putExtra("type", 9)).setup();
        // The stored time for type 9 is a millisecond time no earlier than the start of this test,
        // and a type never stored answers 0.
        assertTrue(CompletePageActivity.getCompleteTime(9) >= before);
        assertEquals(0L, CompletePageActivity.getCompleteTime(4));
    }
}
