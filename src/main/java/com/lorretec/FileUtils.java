/*
 * Turns a directory into its absolute path string; dir must not be null.
 */
package com.lorretec;

import java.io.File;

public final class FileUtils {
    public static String getPath(File dir) {
        return dir.getAbsolutePath();
    }
}
