/*
 * Hands the application context to AppFactory as the process starts, before any screen runs.
 */
package com.quameza.app;

import android.app.Application;

import common.AppFactory;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppFactory.init(this);
    }
}
