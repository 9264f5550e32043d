/*
 * Stand-in for the ad network, which can't be had here: it asks for nothing and never has an ad.
 */
package core;

import android.app.Activity;

public class AdHelper {
    public static void preload(String placement, String from) {
    }

    public static void load(Activity activity, String from) {
    }

    /** Answers whether an ad view was placed: never, here. */
    public static boolean loadViewAd(String placement, String from, int widthDp, int heightDp) {
        return false;
    }
}
