/*
 * Holds two public home-page flags, the status bar starting inactive and the drag label visible,
 * and through ListenerManager keeps the HomeStateAdapter listeners.
 */
package core;

/**
 * The home page's state: whether the status bar is active and the drag label shows.
 */
public class HomeStateManager extends ListenerManager<HomeStateAdapter> {
    /**
     * Public and set directly, so writing this field calls no listener by itself.
     */
    public boolean statusBarActive;
    public boolean dragLabelVisible = true;

    public boolean isStatusBarActive() {
        return statusBarActive;
    }

    public boolean isDragLabelVisible() {
        return dragLabelVisible;
    }
}
