/*
 * Glide transformation that crops an image to a rounded rectangle and strokes the same rounded
 * outline in the border color. Radius and stroke width come from the border in density-independent
 * units and are multiplied by densityScale. The drawing order matters: a white rounded mask is
 * filled first, then the image is drawn with SRC_IN so it survives only inside that mask, and the
 * stroke is drawn on top last.
 */
package com.moengage.inapp.internal.engine.viewbuilder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.moengage.inapp.internal.engine.getColor
import com.moengage.inapp.internal.model.Border
import java.security.MessageDigest

/**
 * Glide Transformation class to appropriately apply border on the image.
 */
internal class BorderTransformation(val border: Border?, private val densityScale: Float) :
    BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        bitmap: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The output takes the source bitmap's size, not outWidth/outHeight, and is allocated
        // directly rather than taken from the pool.
        return addBorderToImage(bitmap, border, densityScale)
    }

    /**
     * Create a [Bitmap] from the image [Bitmap] with corners rounded by the border radius,
     * and draw the border stroke in the border color with the border width, both scaled by [densityScale].
     */
    private fun addBorderToImage(image: Bitmap, border: Border?, densityScale: Float): Bitmap {
        val output = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // A null border gives radius 0 and square corners. For example, radius 8 at densityScale
        // 2.0 gives 16 px.
        val radius = (border?.radius ?: 0.0) * densityScale
        val strokeWidth = (border?.width ?: 0.0) * densityScale

        val paint = Paint()
        val rect = Rect(0, 0, image.width, image.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL

        // Clearing to fully transparent leaves the pixels outside the rounded mask transparent in
        // the result.
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)

        // SRC_IN keeps source pixels only where the destination already has alpha, so the image is
        // clipped to the white rounded shape.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(image, rect, rect, paint)

        // A null border or null color gives a transparent stroke, which leaves only the rounded
        // clipping visible.
        paint.color = border?.color?.let { getColor(it) } ?: Color.TRANSPARENT
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()

        // The stroke is centered on the bitmap edge, so the outer half of its width falls outside
        // the bitmap and is cut off.
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        return output
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
