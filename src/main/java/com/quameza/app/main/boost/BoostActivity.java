package com.quameza.app.main.boost;

import androidx.appcompat.app.AppCompatActivity;

/** The boost screen; the code holds nothing of it but its name and its starts. */
public class BoostActivity extends AppCompatActivity {
}
