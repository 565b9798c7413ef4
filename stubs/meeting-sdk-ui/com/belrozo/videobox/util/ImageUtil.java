/*
 * Stand-in for the meeting SDK's image checks.
 */
package com.belrozo.videobox.util;

import android.graphics.BitmapFactory;

public final class ImageUtil {
    private ImageUtil() {
    }

    /**
     * True when the path names a file that decodes as an image.
     */
    public static boolean isValidImageFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
