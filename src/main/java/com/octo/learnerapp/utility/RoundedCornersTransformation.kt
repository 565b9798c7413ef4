/*
 * Paints the source through a BitmapShader onto a new bitmap of the same size, filling only a
 * rounded rectangle, then recycles the source and returns the new bitmap.
 */
package com.octo.learnerapp.utility

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that clips the image to a rectangle with rounded corners of the given
 * radius, inset by margin on every side (the margin stays transparent).
 */
class RoundedCornersTransformation(private val radius: Int, private val margin: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // ARGB_8888 keeps an alpha channel, so everything outside the rounded rectangle stays
        // transparent.
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // With no shader matrix, the image's pixels land at their own coordinates, so the
        // rectangle shows the image uncropped and unscaled.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Example: a 100x80 source with margin 4 gives a rectangle from (4,4) to (96,76).
        val rect = RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat())
        Canvas(output).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle()
        return output
    }

    /**
     * Picasso caches results by this key, so both radius and margin are in it; equal pairs share
     * cached bitmaps.
     */
    override fun key(): String = "rounded(radius=$radius, margin=$margin)"
}
