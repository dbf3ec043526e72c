/*
 * Robolectric tests for startup and the wallpaper loader. They write a PNG named "wp" into the
 * app's files directory and then check three things: the about dialog's styled text, the window
 * background that appears once the background load posts back, and how loadDrawable picks, scales
 * and caches its result.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Writes a blank RGB image of the given size, replacing any earlier "wp" file, so the next
     * load sees the new size.
     */
    static void writeWallpaper(int width, int height) throws Exception {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png",
                new File(App.context().getFilesDir(), "wp"));
    }

    /**
     * Compares one "WxH" string so a failure shows both dimensions at once; the drawable must be a
     * BitmapDrawable or the cast fails.
     */
    static void assertSize(int width, int height, Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void startShowsStyledAboutAndWallpaper() throws Exception {
        writeWallpaper(3240, 1440);
        View decor = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        Spanned text = (Spanned) ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title1)).getText();
        assertTrue(text.toString().startsWith("公众号 星河工作室5.0.44.1更新日志:\n1."));
        assertTrue(text.toString().endsWith("\n8.历史记录优化\n"));
        // The first nine characters carry no span, while every character from index 9 to the end
        // must be both bold and red.
        assertEquals(0, text.getSpans(0, 9, Object.class).length);
        for (int i = 9; i < text.length(); i++) {
            assertEquals(Typeface.BOLD, text.getSpans(i, i + 1, StyleSpan.class)[0].getStyle());
            assertEquals(Color.RED, text.getSpans(i, i + 1, ForegroundColorSpan.class)[0].getForegroundColor());
        }

        // The background is set from a worker thread, so this polls up to 500 times, 10 ms apart,
        // idling the main looper each time so the posted applyDrawable can run.
        for (int i = 0; i < 500 && !(decor.getBackground() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The 3240x1440 source is expected back at 1080x480, a third of each side.
        assertSize(1080, 480, decor.getBackground());
    }

    @Test
    public void wallpaperIsSampledOrFallsBackToArt() throws Exception {
        DrawableCache cache = new DrawableCache();
        // No wallpaper has been written in this test, so the fallback art comes back and, with the
        // flag false, is cached under "reset".
        Drawable drawable = (Drawable) new WallpaperBackground(cache, false, null).loadDrawable();
        assertEquals(R.drawable.vod_thum2, shadowOf(drawable).getCreatedFromResId());
        assertEquals(Map.of("reset", drawable), cache.map);

        // With the flag true, the same art is returned but the cache ends up empty.
        drawable = (Drawable) new WallpaperBackground(cache, true, null).loadDrawable();
        assertEquals(R.drawable.vod_thum2, shadowOf(drawable).getCreatedFromResId());
        assertTrue(cache.map.isEmpty());

        // Each row gives source width and height, then the expected size: 2000x3000 is cut to a
        // quarter (500x750), while 1080x720 and 500x300 are halved.
        int[][] cases = {{2000, 3000, 500, 750}, {1080, 720, 540, 360}, {500, 300, 250, 150}};
        for (int[] c : cases) {
            writeWallpaper(c[0], c[1]);
            drawable = (Drawable) new WallpaperBackground(cache, false, null).loadDrawable();
            // After each load the cache holds only a single "custom" entry, replacing whatever was
            // there before.
            assertEquals(Map.of("custom", drawable), cache.map);
            assertSize(c[2], c[3], drawable);
        }
    }
}
