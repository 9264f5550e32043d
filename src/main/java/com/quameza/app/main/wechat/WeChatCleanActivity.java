/*
 * Starts this clean screen with the caller's from tag as the extra from, the same key the other
 * starters use.
 */
package com.quameza.app.main.wechat;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** The WeChat clean screen; the code holds nothing of it but its name and its start. */
public class WeChatCleanActivity extends AppCompatActivity {
    public static void start(Activity activity, String from) {
        activity.startActivity(new Intent(activity, WeChatCleanActivity.class).putExtra("from", from));
    }
}
