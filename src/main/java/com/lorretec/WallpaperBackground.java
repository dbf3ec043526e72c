/*
 * Loads a window background off the main flow and then applies it. loadDrawable clears the shared
 * DrawableCache map, then returns either the bundled default drawable or a downsampled decode of
 * the "wp" file in the app's files directory. It records a custom or fallback result in that map.
 * applyDrawable receives that result as an Object and sets it on the window.
 */
package com.lorretec;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.R;

import java.io.File;
import java.util.Map;

public final class WallpaperBackground extends BackgroundTask {
    public final DrawableCache store;
    public final boolean useDefault;
    public final Window window;

    public WallpaperBackground(DrawableCache store, boolean useDefault, Window window) {
        this.store = store;
        this.useDefault = useDefault;
        this.window = window;
    }

    @Override
    public final Object loadDrawable() {
        // Cleared first so the map holds only this load's entry; on the useDefault path it stays
        // empty.
        store.map.clear();

        final Map map = store.map;
        Drawable drawable;
        if (this.useDefault) {
            drawable = ContextCompat.getDrawable(
                    App.context(),
                    R.drawable.vod_thum2
            );
        } else {
            String path = FileUtils.getPath(App.context().getFilesDir()) + "/wp";
            File file = new File(path);
            if (!file.exists()) {
                drawable = null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                float height = options.outHeight;
                float width = options.outWidth;
                float widthRatio = width / 1080;
                float heightRatio = height / 720;
                // Sample size from the image's scale against a 1080x720 reference
                float sampleSize;
                // Example: 4320x1440 gives ratios 4 and 2, so the second branch picks 4; 1080x2160
                // gives 1 and 3, picking 3; 2160x1440 gives equal ratios of 2 and falls to the
                // default of 2.
                if (widthRatio >= 1.0f && widthRatio < heightRatio) {
                    sampleSize = heightRatio;
                } else if (heightRatio >= 1.0f && heightRatio < widthRatio) {
                    sampleSize = widthRatio;
                } else {
                    sampleSize = 2.0f;
                }
                options.inJustDecodeBounds = false;
                // The cast truncates, so a ratio of 2.7 becomes a sample size of 2.
                options.inSampleSize = (int) sampleSize;

                Resources res = App.context().getResources();
                Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                // A failed decode gives a null bitmap, which leads to the fallback below.
                drawable = bm == null ? null : new BitmapDrawable(res, bm);

            }
            if (drawable != null) {
                map.put("custom", drawable);
            } else {
                drawable = ContextCompat.getDrawable(
                        App.context(),
                        R.drawable.vod_thum2
                );

                // The "reset" key records that the file was missing or undecodable.
                map.put("reset", drawable);
            }
        }

        return drawable;
    }

    @Override
    public final void applyDrawable(Object drawable) {
        // Casts back to Drawable, matching what loadDrawable returns.
        this.window.setBackgroundDrawable((Drawable) drawable);
    }
}
