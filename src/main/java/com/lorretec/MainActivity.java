/*
 * On launch, starts the wallpaper load for this window in the background and shows the about
 * dialog at once, without waiting for it.
 */
package com.lorretec;

import android.app.Activity;
import android.os.Bundle;

public final class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WallpaperBackground(new DrawableCache(), false, getWindow()).start();
        new AboutDialog(this).show();
    }
}
