/*
 * Keeps the running Application in a static field so code without a Context can reach it;
 * context() returns null until onCreate has run.
 */
package com.lorretec;

import android.app.Application;
import android.content.Context;

public final class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context context() {
        return instance;
    }
}
