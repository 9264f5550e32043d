/*
 * Gives the screen height in pixels from the resources' DisplayMetrics and gets the width from
 * DensityUtils.getDisplayWidth.
 */
package core;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return DensityUtils.getDisplayWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
