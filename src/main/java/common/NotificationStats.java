/*
 * Logs notification screen events through EventLogger under the page notification.
 */
package common;

public class NotificationStats {
    public static void logFrom(String from) {
        EventLogger.log("notification", "from", from);
    }

    public static void log(String event) {
        EventLogger.log("notification", event, null);
    }
}
