/*
 * Holds one launchable app as AppListManager loads it: its package, label, icon and a select flag.
 */
package com.quameza.app.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app, and whether its notifications are blocked.
 */
public class AppInfo {
    public String packageName;
    public String appName;
    public Drawable icon;
    /**
     * Set at load from the saved selection. setSelect changes only this object, so
     * AppListManager.addSelectedApp or removeSelectedApp must be called to keep the change.
     */
    public boolean select;

    public AppInfo(String packageName, String appName, Drawable icon, boolean select) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.select = select;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
