/*
 * The listener type that HomeStateManager keeps; a listener extends it and overrides only the
 * callbacks it needs.
 */
package core;

/**
 * Hears HomeStateManager; each callback does nothing until overridden.
 */
public class HomeStateAdapter {
    public void onStatusBarChanged(boolean active) {
    }

    public void onDragLabelChanged(boolean visible) {
    }

    public void onReset() {
    }
}
