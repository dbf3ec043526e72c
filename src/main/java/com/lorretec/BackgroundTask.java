/*
 * Runs loadDrawable on a new worker thread, then posts the result to the main looper so
 * applyDrawable always runs on the UI thread; subclasses supply both steps and call start once.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

public abstract class BackgroundTask {
    public abstract Object loadDrawable();

    public abstract void applyDrawable(Object drawable);

    // Loads off the main thread, then applies on it, where a Window may be touched.
    public final void start() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Object drawable = loadDrawable();
            main.post(() -> applyDrawable(drawable));
        }).start();
    }
}
