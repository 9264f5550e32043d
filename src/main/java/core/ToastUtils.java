/*
 * Shows a short toast with AppFactory's context, so it must be called on a thread with a Looper.
 */
package core;

import android.widget.Toast;

import common.AppFactory;

public class ToastUtils {
    public static void show(String message) {
        Toast.makeText(AppFactory.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
