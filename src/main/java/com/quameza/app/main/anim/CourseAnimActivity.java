/*
 * Starts the course screen with the course number and the caller's from tag, passed as the extras
 * course and from.
 */
package com.quameza.app.main.anim;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** The course screen; the code holds nothing of it but its name and its start. */
public class CourseAnimActivity extends AppCompatActivity {
    public static void start(Activity activity, int course, String from) {
        activity.startActivity(new Intent(activity, CourseAnimActivity.class).putExtra("course", course).putExtra("from", from));
    }
}
