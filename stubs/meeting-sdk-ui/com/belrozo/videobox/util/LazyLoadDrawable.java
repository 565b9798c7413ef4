/*
 * Stand-in for the meeting SDK's image drawable: the file is decoded when first drawn, scaled down
 * by powers of two until it has no more pixels than the maximum area, and drawn over the bounds.
 */
package com.belrozo.videobox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class LazyLoadDrawable extends Drawable {
    private final String path;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int maxArea;
    private Bitmap bitmap;

    public LazyLoadDrawable(String path) {
        this.path = path;
    }

    public void setMaxArea(int maxArea) {
        this.maxArea = maxArea;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (maxArea > 0 && (long) (options.outWidth / options.inSampleSize) * (options.outHeight / options.inSampleSize) > maxArea) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
