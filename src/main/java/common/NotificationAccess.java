/*
 * Looks for this app's package in the list of packages that currently have notification listener
 * access.
 */
package common;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationAccess {
    /** True when the user has enabled this app's notification listener in the settings. */
    public static boolean isGranted(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
