/*
 * Offers a boost in a one-time dialog. Building the object is what shows it, and a saved flag
 * stops it on every later build.
 */
package com.quameza.app.main.boost;

import common.BaseActivity;
import common.Prefs;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

/**
 * Offers a boost the first time the home page opens, and never again.
 */
public class FirstBoostDialog {
    public static final String KEY_OFFERED = "first_boost_offered";

    public FirstBoostDialog(BaseActivity activity) {
        if (Prefs.getBoolean(KEY_OFFERED, false)) {
            return;
        }
        // The flag is saved before the dialog shows, so leaving or turning the screen without
        // answering still counts as offered.
        Prefs.putBoolean(KEY_OFFERED, true);
        new AlertDialog.Builder(activity)
                .setTitle("手机加速")
                .setMessage("第一次使用，先给手机加加速吧")
                .setPositiveButton("立即加速", (dialog, which) ->
                        activity.startActivity(new Intent(activity, BoostActivity.class).putExtra("from", "first_boost")))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
