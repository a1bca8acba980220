package ih

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.webkit.WebView

/** Screenshots of the lesson pages for sharing. */
object ScreenshotHelper {

    /** Draws webView's visible page into a bitmap with watermark written at its bottom left. */
    fun captureWebView(webView: WebView, watermark: String): Bitmap {
        val bitmap = Bitmap.createBitmap(webView.width.coerceAtLeast(1), webView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = bitmap.height / 24f
            setShadowLayer(2f, 1f, 1f, Color.BLACK)
        }
        canvas.drawText(watermark, paint.textSize, bitmap.height - paint.textSize, paint)
        return bitmap
    }
}
