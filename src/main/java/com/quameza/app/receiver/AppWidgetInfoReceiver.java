/*
 * Draws every placed copy of the widget with the current memory use, both when the system asks for
 * an update and whenever update is called directly. A tap opens HomeActivity.
 */
package com.quameza.app.receiver;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.quameza.app.main.HomeActivity;
import com.leaf.xuanfeng.phone.clean.R;

import core.MemoryUtils;

/**
 * The home-screen widget: it shows the share of memory in use and opens the app.
 */
public class AppWidgetInfoReceiver extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The ids passed in go unused here, because update redraws all of this provider's widgets.
        update(context);
    }

    public static int[] getWidgetIds(Context context) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, AppWidgetInfoReceiver.class));
    }

    /** True when forced, or when a widget of this app is placed. */
    public static boolean needsUpdate(Context context, boolean force) {
        return force || getWidgetIds(context).length > 0;
    }

    public static void update(Context context) {
        long total = MemoryUtils.getTotalMemory(context);
        // Used memory is total minus available, so the two calls must return the same unit.
        long used = total - MemoryUtils.getAvailableMemory(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_memory);
        // Multiplying before dividing keeps integer precision. For example, total 8000 and
        // available 2000 give used 6000, and 600000 / 8000 = 75%.
        views.setTextViewText(R.id.tv_memory, "内存已用 " + used * 100 / total + "%");
        // Immutable, since newer Android versions require every pending intent to state its
        // mutability.
        views.setOnClickPendingIntent(R.id.tv_memory, PendingIntent.getActivity(context, 0,
                new Intent(context, HomeActivity.class), PendingIntent.FLAG_IMMUTABLE));
        AppWidgetManager.getInstance(context).updateAppWidget(getWidgetIds(context), views);
    }
}
