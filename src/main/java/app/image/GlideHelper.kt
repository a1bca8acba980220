package app.image

import app.network.RequestHeaders
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/**
 * Wraps an image url in a GlideUrl that carries the app's request headers, so images behind the
 * API load with the same headers as its calls. The other names are the callers' names for buildUrl.
 */
class GlideHelper(private val requestHeaders: RequestHeaders) {

    fun buildUrl(url: String): GlideUrl {
        val headers = LazyHeaders.Builder()
        requestHeaders.getAccessToken.value?.let {
            headers.addHeader(RequestHeaders.Key.ACCESS_TOKEN.headerName, "Bearer $it")
        }
        headers.addHeader(RequestHeaders.Key.API_KEY.headerName, requestHeaders.getApiKey)
        requestHeaders.getDeviceId.value?.let {
            headers.addHeader(RequestHeaders.Key.DEVICE_ID.headerName, it)
        }
        headers.addHeader(RequestHeaders.Key.ANDROID_VERSION.headerName, "${requestHeaders.getAndroidVersion.value}")
        requestHeaders.getAppLang.value?.let {
            headers.addHeader(RequestHeaders.Key.APP_LANG.headerName, it)
        }
        return GlideUrl(url, headers.build())
    }

    fun getGlideUrl(url: String): GlideUrl = buildUrl(url)

    fun getImageUrl(url: String): GlideUrl = buildUrl(url)

    fun resolveUrl(url: String): GlideUrl = buildUrl(url)

    fun toGlideUrl(url: String): GlideUrl = buildUrl(url)
}
