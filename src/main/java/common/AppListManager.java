/*
 * Keeps listeners through ListenerManager. loadApps signals that loading has begun, queries
 * launcher activities off the main thread and posts the result back. The blocked packages are kept
 * in shared preferences as a string set.
 */
package common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.quameza.app.bean.AppInfo;

import core.ListenerManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Loads the launchable apps other than this one, and keeps the set of apps whose notifications
 * are blocked.
 */
public class AppListManager extends ListenerManager<AppListListener> {
    public static final String KEY_SELECTED = "selected_apps";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Loads on a background thread; the listeners hear of it on the main thread. */
    public void loadApps(PackageManager pm) {
        // This call runs on the caller's thread, before the query starts.
        for (AppListListener listener : getListeners()) {
            listener.onLoadingChanged(true);
        }
        String ownPackage = AppFactory.getContext().getPackageName();
        // The own package and the selection are read before the thread starts, so the background
        // work uses only these copies.
        Set<String> selected = getSelectedPackages();
        new Thread(() -> {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Map<String, AppInfo> apps = new LinkedHashMap<>();
            for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
                String packageName = info.activityInfo.packageName;
                // An app with several launcher activities appears once, as the first one in query
                // order. This app itself is left out.
                if (!packageName.equals(ownPackage) && !apps.containsKey(packageName)) {
                    apps.put(packageName, new AppInfo(packageName, info.loadLabel(pm).toString(), info.loadIcon(pm),
                            selected.contains(packageName)));
                }
            }
            List<AppInfo> list = new ArrayList<>(apps.values());
            // Listeners are called on the main thread. Each gets the list first and then the end
            // of loading.
            mainHandler.post(() -> {
                for (AppListListener listener : getListeners()) {
                    listener.onAppsLoaded(list);
                    listener.onLoadingChanged(false);
                }
            });
        }).start();
    }

    public Set<String> getSelectedPackages() {
        // Returns a copy, because the set getStringSet returns must not be modified. Callers may
        // change the result freely.
        return new HashSet<>(Prefs.get().getStringSet(KEY_SELECTED, new HashSet<>()));
    }

    public void addSelectedApp(AppInfo appInfo) {
        Set<String> selected = getSelectedPackages();
        selected.add(appInfo.getPackageName());
        // A new set object is written each time, so the preferences see a changed value and store
        // it.
        Prefs.get().edit().putStringSet(KEY_SELECTED, selected).apply();
    }

    public void removeSelectedApp(AppInfo appInfo) {
        Set<String> selected = getSelectedPackages();
        // Removing a package that isn't selected just rewrites the same contents.
        selected.remove(appInfo.getPackageName());
        Prefs.get().edit().putStringSet(KEY_SELECTED, selected).apply();
    }
}
