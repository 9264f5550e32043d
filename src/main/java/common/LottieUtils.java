/*
 * Stops Lottie animations for screens that are done with them.
 */
package common;

import com.airbnb.lottie.LottieAnimationView;

public class LottieUtils {
    /**
     * Unlike release, this doesn't check for null and keeps the listeners.
     */
    public static void cancelAnimation(LottieAnimationView view) {
        view.cancelAnimation();
    }

    /** Stops the animation and drops its listeners, so a finished screen isn't kept running. */
    public static void release(LottieAnimationView view) {
        if (view != null) {
            view.cancelAnimation();
            view.removeAllAnimatorListeners();
        }
    }
}
