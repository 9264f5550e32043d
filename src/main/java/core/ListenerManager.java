/*
 * Keeps listeners in a plain list, and for each add hooks an observer onto the given lifecycle
 * that removes that listener on ON_DESTROY.
 */
package core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps listeners, each dropped when the lifecycle it was added with is destroyed.
 */
public class ListenerManager<L> {
    public final List<L> listeners = new ArrayList<>();

    public void addListener(Lifecycle lifecycle, L listener) {
        // A listener added twice is stored twice, and each of its two observers removes one copy.
        listeners.add(listener);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeListener(listener);
            }
        });
    }

    public void removeListener(L listener) {
        // List.remove drops only the first equal entry, and a listener that is not in the list
        // leaves it unchanged.
        listeners.remove(listener);
    }

    /** A copy, so that a listener may remove itself while it is called. */
    public List<L> getListeners() {
        return new ArrayList<>(listeners);
    }
}
