package com.quameza.app.main.clean;

import androidx.appcompat.app.AppCompatActivity;

/** The deep clean screen; the code holds nothing of it but its name and its start. */
public class DeepCleanActivity extends AppCompatActivity {
}
