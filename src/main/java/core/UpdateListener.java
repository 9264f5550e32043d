/*
 * A callback with a single onUpdate method that takes no arguments; UpdateManager holds its
 * listeners.
 */
package core;

public interface UpdateListener {
    void onUpdate();
}
