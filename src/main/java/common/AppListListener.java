/*
 * A callback base for AppListManager with empty defaults, so subclasses override only what they
 * need.
 */
package common;

import com.quameza.app.bean.AppInfo;

import java.util.List;

/**
 * Hears AppListManager's loading; override what you need.
 */
public class AppListListener {
    public void onAppsLoaded(List<AppInfo> appInfoList) {
    }

    public void onLoadingChanged(boolean isLoading) {
    }
}
