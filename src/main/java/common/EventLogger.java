/*
 * Logs events at info level as a page, an event and an optional value.
 */
package common;

import android.content.Context;
import android.util.Log;

/**
 * Writes the app's events to logcat.
 */
public class EventLogger {
    public static final String TAG = "EventLogger";

    public static void log(String page, String event, Object value) {
        // For example, this gives main_click course 3. A null value leaves off the last part.
        Log.i(TAG, page + " " + event + (value != null ? " " + value : ""));
    }

    public static void log(Context context, String event) {
        log(context.getClass().getSimpleName(), event, null);
    }
}
