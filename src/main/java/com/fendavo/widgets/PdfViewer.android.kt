/*
 * Shows a PDF downloaded over HTTP inside Compose by wrapping a PDFView in AndroidView, with a
 * loading spinner and a page counter laid over it. PDFViewer forwards to PWPdfViewer, which holds
 * page, total, zoom and loading state and hands callbacks down to PdfViewerImpl. Each view update
 * launches a coroutine that opens the connection on the IO dispatcher, then configures and loads
 * the view on Main. The page-count and scroll callbacks flow back up to update that state.
 * Failures report a count of 0, show a toast and, except for an empty URL, call onError.
 */
package com.fendavo.widgets

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.theme.LocalDimensions
import com.evdaren.core.extensions.toastS
import com.obvovo.ui.pwText.PWCText
import com.evdaren.pdfviewer.PDFView
import com.evdaren.pdfviewer.listener.OnPageScrollListener
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes its arguments straight to PWPdfViewer, with the url given as pdfUrl and the modifier
 * required rather than defaulted.
 */
@Composable
fun PDFViewer(
    url: String,
    modifier: Modifier,
    onError: (Throwable) -> Unit,
) {
    PWPdfViewer(
        modifier = modifier,
        pdfUrl = url,
        onError = onError
    )
}

@Composable
fun PWPdfViewer(
    modifier: Modifier = Modifier,
    pdfUrl: String,
    onError: (Throwable) -> Unit = {},
) {
    // States
    var pageNumber by remember { mutableIntStateOf(0) }
    // Stays 0 until the loader reports a count, and is set back to 0 by every failure path.
    var totalPages by remember { mutableIntStateOf(0) }
    // Nothing here reassigns this, so PdfViewerImpl always receives 1f.
    var zoom by remember { mutableFloatStateOf(1f) }
    // Cleared by the same callback that sets the total, so the spinner also hides when a load
    // fails and reports 0 pages.
    var isLoading by remember { mutableStateOf(true) }

    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The listener index is shifted by one for display, so index 2 shows as "3 / N". Before
        // any scroll event the counter reads "0 / N".
        PdfViewerImpl(
            modifier = Modifier.fillMaxSize(),
            pdfUrl = pdfUrl,
            zoomValue = zoom,
            onPageScroll = {
                pageNumber = it + 1
            },
            totalPagesCount = {
                totalPages = it
                isLoading = false
            },
            onError = onError,
        )

        if (isLoading) {
            // zIndex keeps the spinner drawn above the PDF view.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(LocalDimensions.current.dp24)
                    .zIndex(100f),
                color = LocalThemeColors.current.primaryColor.primary_500
            )
        }

        // The padding before clip and background leaves a margin outside the rounded bar. The
        // padding after them spaces the text inside it.
        Row(
            modifier = Modifier
                .padding(horizontal = LocalDimensions.current.dp16)
                .padding(bottom = LocalDimensions.current.dp16)
                .clip(RoundedCornerShape(LocalDimensions.current.dp8))
                .background(
                    LocalThemeColors.current.greyPaletteColors.black.copy(alpha = 0.7f)
                )
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = LocalDimensions.current.dp10)
                .padding(vertical = LocalDimensions.current.dp8),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Two spans with the same bold style: the label is grey_200 and the numbers are white.
            val text = buildAnnotatedString {
                withStyle(
                    style = LocalTextStyles.current.bodyRegBold.toSpanStyle()
                        .copy(color = LocalThemeColors.current.greyPaletteColors.grey_200)
                ) {
                    append("Page ")
                }
                withStyle(
                    style = LocalTextStyles.current.bodyRegBold.toSpanStyle()
                        .copy(color = LocalThemeColors.current.greyPaletteColors.white)
                ) {
                    append("$pageNumber / $totalPages")
                }
            }
            PWCText(
                text = text,
                color = LocalThemeColors.current.greyPaletteColors.grey_200,
                style = LocalTextStyles.current.bodyRegBold
            )
        }


    }
}

/**
 * Bridges the PDFView into Compose and starts a download and load whenever the view is updated.
 */
@Composable
fun PdfViewerImpl(
    modifier: Modifier = Modifier,
    pdfUrl: String,
    zoomValue: Float,
    onPageScroll: (Int) -> Unit,
    totalPagesCount: (Int) -> Unit,
    onError: (Throwable) -> Unit = {},
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on onPageScroll, so the listener is rebuilt only when a different callback instance
    // arrives.
    val pageScrollListener = remember(onPageScroll) {
        OnPageScrollListener { page, _ -> onPageScroll(page) }
    }
    // Remembered so the same view survives recomposition and is what the factory returns.
    val pdfView = remember { PDFView(context, null) }

    AndroidView(
        factory = { pdfView },
        modifier = modifier,
        update = { update ->
            scope.launch {
                // The update block runs after the first composition and again when the state it
                // reads changes, such as pdfUrl or zoomValue. Each run launches a fresh download
                // and load.
                update.loadPdfFromStream(
                    url = pdfUrl,
                    context = context,
                    pageScrollListener = pageScrollListener,
                    onPageLoad = totalPagesCount,
                    onError = onError
                )
                update.clipToOutline = true
                // Values below 1 are ignored, so the view is never zoomed out from here.
                if (zoomValue >= 1f) {
                    update.zoomTo(zoomValue)
                }
            }
        }
    )
}

/**
 * Fetches the PDF at url and loads it into this view, reporting every failure through
 * onPageLoad(0) plus a toast.
 */
private suspend fun PDFView.loadPdfFromStream(
    url: String,
    context: Context,
    pageScrollListener: OnPageScrollListener,
    onPageLoad: (Int) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // An empty URL returns before any network work. It reports 0 pages to clear the spinner, but
    // does not call onError.
    if (url.isEmpty()) {
        onPageLoad(0)
        context.toastS("Corrupted File")
        return
    }

    // Declared outside the IO block so the lambda can assign it. Because it is a captured var, the
    // later read needs !!.
    var pdfInputStream: InputStream? = null
    withContext(Dispatchers.IO) {
        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection = URL(url).openConnection() as HttpURLConnection

            // Only a 200 response yields a stream. Any other status, for example 404, falls to the
            // else branch.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                pdfInputStream = BufferedInputStream(urlConnection.inputStream)
            }

            if (pdfInputStream != null) {
                // PDFView is an Android View, so it is configured on the Main dispatcher.
                withContext(Dispatchers.Main) {
                    openPdfFromStream(
                        context = context,
                        inputStream = pdfInputStream!!,
                        pageScrollListener = pageScrollListener,
                        onPageLoad = onPageLoad
                    )
                }
            } else {
                // The status is read before disconnect so the error message can include it.
                val status = urlConnection.responseCode
                urlConnection.disconnect()
                withContext(Dispatchers.Main) {
                    onPageLoad(0)
                    context.toastS("Corrupted File")
                    onError(IOException("HTTP $status"))
                }
            }
        } catch (e: Exception) {
            // Catches a malformed URL, a failed cast, connection errors and anything thrown by
            // openPdfFromStream, since all of them run inside the try.
            urlConnection?.disconnect()
            withContext(Dispatchers.Main) {
                e.localizedMessage
                onPageLoad(0)
                context.toastS("Error")
                onError(e)
            }
        }
    }
}

/**
 * Builds the loader from the stream and wires page-count and scroll callbacks before opening.
 */
private fun PDFView.openPdfFromStream(
    context: Context,
    inputStream: InputStream,
    pageScrollListener: OnPageScrollListener,
    onPageLoad: (Int) -> Unit,
) {
    // onLoad forwards the page count, which PWPdfViewer uses to set the total and hide the
    // spinner.
    val pdfLoader = fromStream(inputStream)
        .onLoad { numberOfPage -> onPageLoad(numberOfPage) }
        .onPageScroll(pageScrollListener)
    // Page render errors only show a toast with the page number. They are not passed to onError.
    pdfLoader.openPDF {
        context.toastS("Page Error $it")
    }
}

/**
 * Applies a fixed configuration: no password, start at page 0, vertical scrolling, swipe and
 * double-tap on, no spacing. load() ends the chain and starts rendering with these settings.
 */
private fun PDFView.Configurator.openPDF(onError: (Int) -> Unit) {
    password(null)
        .enableAnnotationRendering(true)
        .defaultPage(0)
        .spacing(0)
        .enableSwipe(true)
        .swipeHorizontal(false)
        .enableDoubletap(true)
        .onPageError { pageNumber, _ -> onError(pageNumber) }
        .load()
}
