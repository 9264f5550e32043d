/*
 * Records when a job of each type finished and starts the result page for a type. BaseFragment
 * reads the time back to decide whether to send an entry here.
 */
package com.quameza.app.main.result;

import common.Prefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The result page: its label says that the job of its type is done, and it records when, by type.
 */
public class CompletePageActivity extends AppCompatActivity {
    public static final String KEY_COMPLETE_TIME = "complete_time_";

    public static void launch(Activity activity, int type, String from) {
        activity.startActivity(new Intent(activity, CompletePageActivity.class).putExtra("type", type).putExtra("from", from));
    }

    /** When the job of this type last finished, in ms; 0 when it never did. */
    public static long getCompleteTime(int type) {
        // Each key adds the type to the prefix, so type 3 is stored as complete_time_3.
        return Prefs.get().getLong(KEY_COMPLETE_TIME + type, 0L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without a type records the time under type 0.
        Prefs.get().edit().putLong(KEY_COMPLETE_TIME + getIntent().getIntExtra("type", 0), System.currentTimeMillis()).apply();
    }
}
