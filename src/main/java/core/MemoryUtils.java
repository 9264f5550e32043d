/*
 * Each call fills a new ActivityManager.MemoryInfo from the system service, so getTotalMemory and
 * getAvailableMemory make separate queries and may read different moments.
 */
package core;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's memory in bytes.
 */
public class MemoryUtils {
    public static long getTotalMemory(Context context) {
        return getMemoryInfo(context).totalMem;
    }

    public static long getAvailableMemory(Context context) {
        return getMemoryInfo(context).availMem;
    }

    /**
     * The caller gets its own fresh MemoryInfo, filled in place by ActivityManager.getMemoryInfo.
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
