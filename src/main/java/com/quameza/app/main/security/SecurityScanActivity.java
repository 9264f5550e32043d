/*
 * Passes the from tag straight on to SecurityEndActivity.launch and finishes.
 */
package com.quameza.app.main.security;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The security entry. The scan itself is not in the code: it hands on to the closing screen.
 */
public class SecurityScanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SecurityEndActivity.launch(this, getIntent().getStringExtra("from"));
        // Finishing takes this screen off the back stack, so Back skips it.
        finish();
    }
}
