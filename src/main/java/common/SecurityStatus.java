/*
 * Stores a completion time for the security job under its own key, separate from
 * CompletePageActivity's per-type keys.
 */
package common;

public class SecurityStatus {
    public static final String KEY_COMPLETE_TIME = "security_complete_time";

    /** Records when the security job completed. */
    public static void markComplete() {
        Prefs.get().edit().putLong(KEY_COMPLETE_TIME, System.currentTimeMillis()).apply();
    }
}
