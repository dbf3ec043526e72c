/*
 * Holds drawables in a public map keyed by string; callers read and write it directly.
 */
package com.lorretec;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public final class DrawableCache {
    public final Map<String, Drawable> map = new HashMap<>();
}
