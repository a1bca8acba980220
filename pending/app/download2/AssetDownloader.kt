package app.download2

import app.network.RequestHeaders
import app.util.DateUtils
import h8.a_2
import h8.b_2
import h8.f_2
import h8.i_2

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
        progressCallback: (i_2) -> Unit,
        completionCallback: () -> Unit,
        errorCallback: (a_2) -> Unit
    ) {
        // All headers are set on this object before its a() call at the end.
        val requestHeader = f_2.b(url, dirPath, fileName)

        requestHeaders.accessToken.apply {
            get()?.let {
                val bearerToken = "Bearer $it"
                requestHeader.b(RequestHeaders.Key.ACCESS_TOKEN.headerName, bearerToken)
            }
        }

        requestHeaders.apiKey.apply {
            // apiKey is passed as is, without a get() call.
            requestHeader.b(RequestHeaders.Key.API_KEY.headerName, this)
        }

        requestHeaders.deviceId.apply {
            // The device id header is left out when get() returns null.
            this.get()
                ?.let { value ->
                    requestHeader.b(RequestHeaders.Key.DEVICE_ID.headerName, value)
                }
        }

        requestHeaders.androidVersion.apply {
            // The string template turns a null value into the text "null", so this header is
            // always sent.
            requestHeader.b(RequestHeaders.Key.ANDROID_VERSION.headerName, "${this.get()}")
        }

        requestHeaders.appLanguage.apply {
            // Same as above: a null language is sent as "null", not omitted.
            requestHeader.b(RequestHeaders.Key.APP_LANG.headerName, "${this.get()}")
        }

        // The offset is sent as a decimal count of minutes.
        requestHeader.b(
            RequestHeaders.Key.TIMEZONE_OFFSET.headerName, "${DateUtils.getTimeZoneOffsetMinutes()}"
        )

        val downloadCallbacks = DownloadCallbacks(
            completionCallback = completionCallback, errorCallback = errorCallback
        )

        // Callbacks are attached only after every header has been set.
        requestHeader.a().apply {
            D {
                startCallback()
            }.C {
                progressCallback(it)
            }.I(downloadCallbacks)
        }
    }

    /**
     * a() forwards to completionCallback and b() forwards the error to errorCallback.
     */
    private class DownloadCallbacks(
        private val completionCallback: () -> Unit,
        private val errorCallback: (a_2) -> Unit
    ) : b_2 {

        override fun a() {
            completionCallback()
        }

        override fun b(error: a_2) {
            errorCallback(error)
        }
    }
}
