// A stand-in for the PDF view library's PDFView (the library is not served here); not the vendor's code.
// A plain renderer: load() copies the stream to a cache file, opens it with Android's PdfRenderer,
// reports the page count and shows the first page as a bitmap.
package com.evdaren.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.evdaren.pdfviewer.listener.OnPageScrollListener
import java.io.File
import java.io.InputStream

class PDFView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val page = ImageView(context).also { addView(it) }

    fun fromStream(stream: InputStream) = Configurator(stream)

    fun zoomTo(zoom: Float) {
        page.scaleX = zoom
        page.scaleY = zoom
    }

    inner class Configurator(private val stream: InputStream) {
        private var onLoad: (Int) -> Unit = {}
        private var onPageError: (Int, Throwable) -> Unit = { _, _ -> }
        private var scrollListener: OnPageScrollListener? = null

        fun onLoad(listener: (Int) -> Unit) = apply { onLoad = listener }
        fun onPageScroll(listener: OnPageScrollListener) = apply { scrollListener = listener }
        fun onPageError(listener: (Int, Throwable) -> Unit) = apply { onPageError = listener }
        /**
         * Ignored here; the library applies these options, such as the password for an encrypted
         * file.
         */
        fun password(password: String?) = this
        fun enableAnnotationRendering(enable: Boolean) = this
        fun defaultPage(page: Int) = this
        fun spacing(spacing: Int) = this
        fun enableSwipe(enable: Boolean) = this
        fun swipeHorizontal(horizontal: Boolean) = this
        fun enableDoubletap(enable: Boolean) = this

        /**
         * Runs synchronously, showing page one only; the library loads in the background and
         * renders every page.
         */
        fun load() {
            try {
                val file = File.createTempFile("pdf", ".pdf", context.cacheDir)
                file.outputStream().use { stream.copyTo(it) }
                PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                    if (renderer.pageCount > 0) renderer.openPage(0).use { first ->
                        val bitmap = Bitmap.createBitmap(first.width, first.height, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        first.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        post { page.setImageBitmap(bitmap) }
                    }
                    onLoad(renderer.pageCount)
                    scrollListener?.onPageScrolled(0, 0f)
                }
            } catch (e: Exception) {
                // A failed load goes to onPageError here, not the library's onError.
                onPageError(0, e)
            }
        }
    }
}
