/*
 * Posts a long toast after a delay, naming this app in the text, so it shows over the settings
 * screen the caller opens.
 */
package common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Tells the user what to switch on in the settings screen that opens next. It shows after the
 * delay, so that it shows over that screen.
 */
public class SettingsGuide {
    public static void show(Activity activity, long delayMs) {
        // The label is read now, before the delay, from the app's own info.
        String message = "请找到「" + activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                + "」并打开通知使用权";
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show(), delayMs);
    }
}
