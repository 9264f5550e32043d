/*
 * Every call to create builds a new TaskTimer with its no-argument constructor.
 */
package core;

import common.TaskTimer;

public class TimerFactory {
    /** A timer of its own, not the shared one. */
    public static TaskTimer create() {
        return new TaskTimer();
    }
}
