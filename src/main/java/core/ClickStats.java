/*
 * Logs a click event under the page main_click for each home entry, with the entry's name as the
 * event.
 */
package core;

import common.EventLogger;

/**
 * One event for each home page entry.
 */
public class ClickStats {
    public static void logBoostClick() {
        EventLogger.log("main_click", "boost", null);
    }

    public static void logDeepCleanClick() {
        EventLogger.log("main_click", "deep_clean", null);
    }

    /**
     * Both course entries share the event course and differ only by the value, 3 or 2.
     */
    public static void logCourse3Click() {
        EventLogger.log("main_click", "course", 3);
    }

    public static void logCourse2Click() {
        EventLogger.log("main_click", "course", 2);
    }

    public static void logWeChatClick() {
        EventLogger.log("main_click", "wechat", null);
    }

    public static void logSecurityClick() {
        EventLogger.log("main_click", "security", null);
    }

    public static void logJunkCleanClick() {
        EventLogger.log("main_click", "junk_clean", null);
    }
}
