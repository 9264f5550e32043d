/*
 * Stores a memory reading once, under a key whose presence marks that the reading was taken.
 */
package core;

import common.Prefs;

/**
 * Keeps the memory in use that the app found on its first start.
 */
public class BoostConfigManager {
    public static final String KEY_INITIAL_MEMORY = "initial_memory";

    public boolean needsInitialMemory() {
        // Checks the key rather than the value, so a stored 0 still counts as set.
        return !Prefs.get().contains(KEY_INITIAL_MEMORY);
    }

    public void setInitialMemory(long memory) {
        Prefs.get().edit().putLong(KEY_INITIAL_MEMORY, memory).apply();
    }
}
