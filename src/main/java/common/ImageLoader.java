/*
 * Shows a drawable resource in an ImageView, synchronously.
 */
package common;

import android.app.Activity;
import android.widget.ImageView;

public class ImageLoader {
    public static void load(Activity activity, ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
