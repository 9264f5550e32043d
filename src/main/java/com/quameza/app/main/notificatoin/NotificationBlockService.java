/*
 * Runs as the notification listener. Each posted notification is checked against the saved
 * selection. If its app is selected, the notification is cancelled and recorded as a three-line
 * text entry at the front of BLOCKED.
 */
package com.quameza.app.main.notificatoin;

import common.AppFactory;
import common.AppListManager;

import android.app.Notification;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The app's notification listener: it cancels the notifications of the selected apps and keeps
 * them, newest first, for DetailFragment.
 */
public class NotificationBlockService extends NotificationListenerService {
    /** App name, title and text of each blocked notification, one line each. */
    public static final List<String> BLOCKED = new ArrayList<>();

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        // The selection is read fresh from the preferences for every notification, so changes made
        // in the app apply at once.
        if (!AppFactory.getInstance().create(AppListManager.class).getSelectedPackages().contains(packageName)) {
            return;
        }
        cancelNotification(sbn.getKey());
        Bundle extras = sbn.getNotification().extras;
        // Inserting at index 0 keeps the newest entry first. A missing title or text becomes an
        // empty line rather than null.
        BLOCKED.add(0, getAppName(packageName)
                + "\n" + Objects.toString(extras.getCharSequence(Notification.EXTRA_TITLE), "")
                + "\n" + Objects.toString(extras.getCharSequence(Notification.EXTRA_TEXT), ""));
    }

    public String getAppName(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // A package the package manager can't find is shown by its package name.
            return packageName;
        }
    }
}
