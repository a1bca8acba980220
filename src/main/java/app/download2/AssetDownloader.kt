package app.download2

import app.network.RequestHeaders
import app.util.DateUtils
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress

/**
 * Downloads assets, sending the app's request headers with each request.
 */
class AssetDownloader(private val requestHeaders: RequestHeaders) {

    companion object {
    }

    /**
     * Downloads an asset from the specified URL.
     *
     * @param url The URL of the asset to download.
     * @param dirPath The directory path to store the downloaded asset.
     * @param fileName The name of the downloaded file.
     * @param startCallback Called when the download starts.
     * @param progressCallback Called with progress updates.
     * @param completionCallback Called upon successful download completion.
     * @param errorCallback Called if an error occurs during download.
     */
    fun download(
        url: String,
        dirPath: String,
        fileName: String,
        startCallback: () -> Unit,
        progressCallback: (Progress) -> Unit,
        completionCallback: () -> Unit,
        errorCallback: (Error) -> Unit
    ) {
        // All headers are set on this object before its a() call at the end.
        val requestHeader = PRDownloader.download(url, dirPath, fileName)

        requestHeaders.getAccessToken.apply {
            getValue()?.let {
                val bearerToken = "Bearer $it"
                requestHeader.setHeader(RequestHeaders.Key.ACCESS_TOKEN.headerName, bearerToken)
            }
        }

        requestHeaders.getApiKey.apply {
            // apiKey is passed as is, without a get() call.
            requestHeader.setHeader(RequestHeaders.Key.API_KEY.headerName, this)
        }

        requestHeaders.getDeviceId.apply {
            // The device id header is left out when get() returns null.
            this.getValue()
                ?.let { value ->
                    requestHeader.setHeader(RequestHeaders.Key.DEVICE_ID.headerName, value)
                }
        }

        requestHeaders.getAndroidVersion.apply {
            // The string template turns a null value into the text "null", so this header is
            // always sent.
            requestHeader.setHeader(RequestHeaders.Key.ANDROID_VERSION.headerName, "${this.getValue()}")
        }

        requestHeaders.getAppLang.apply {
            // Same as above: a null language is sent as "null", not omitted.
            requestHeader.setHeader(RequestHeaders.Key.APP_LANG.headerName, "${this.getValue()}")
        }

        // The offset is sent as a decimal count of minutes.
        requestHeader.setHeader(
            RequestHeaders.Key.TIMEZONE_OFFSET.headerName, "${DateUtils.getTimeZoneOffsetMinutes()}"
        )

        val downloadCallbacks = DownloadCallbacks(
            completionCallback = completionCallback, errorCallback = errorCallback
        )

        // Callbacks are attached only after every header has been set.
        requestHeader.build().apply {
            setOnStartOrResumeListener {
                startCallback()
            }.setOnProgressListener {
                progressCallback(it)
            }.start(downloadCallbacks)
        }
    }

    /**
     * onDownloadComplete() forwards to completionCallback and onError() forwards the error to errorCallback.
     */
    private class DownloadCallbacks(
        private val completionCallback: () -> Unit,
        private val errorCallback: (Error) -> Unit
    ) : OnDownloadListener {

        override fun onDownloadComplete() {
            completionCallback()
        }

        override fun onError(error: Error) {
            errorCallback(error)
        }
    }
}
