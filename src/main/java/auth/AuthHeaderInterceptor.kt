/*
 * Rewrites each outgoing OkHttp request to add authentication and client headers before passing it
 * on. A per-request marker header picks which auth headers are added and is then removed, so it is
 * not sent to the server. The other values come from the injected RequestHeaders providers and
 * DateUtils.
 */
package auth

import app.network.RequestHeaders
import app.util.DateUtils
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(private val requestHeaders: RequestHeaders) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val apiTypeKey = "API_AUTH_TYPE"
        var authType: String? = request.header(apiTypeKey)
        // A request without the marker is treated as protected, so callers must opt out explicitly
        // to avoid the bearer token.
        if (authType == null) authType = RequestHeaders.AuthType.PROTECTED.value
        requestBuilder.removeHeader(apiTypeKey)
        when (authType) {
            RequestHeaders.AuthType.PROTECTED.value -> {
                // If no access token is available, a protected request carries only the API key.
                val accessToken = requestHeaders.getAccessToken.getValue() as String?
                if (accessToken != null) {
                    requestBuilder.addHeader(RequestHeaders.Key.ACCESS_TOKEN.value, "Bearer $accessToken")
                }
                requestBuilder.addHeader(RequestHeaders.Key.API_KEY.value, requestHeaders.getApiKey)
            }
            RequestHeaders.AuthType.PUBLIC.value -> {
                requestBuilder.addHeader(RequestHeaders.Key.API_KEY.value, requestHeaders.getApiKey)
            }
            else -> {
                requestBuilder.addHeader(RequestHeaders.Key.API_KEY.value, requestHeaders.getApiKey)
            }
        }
        (requestHeaders.getDeviceId.getValue() as String?)?.let {
            requestBuilder.addHeader(RequestHeaders.Key.DEVICE_ID.value, it)
        }
        requestBuilder.addHeader(
            RequestHeaders.Key.ANDROID_VERSION.value,
            "${requestHeaders.getAndroidVersion.getValue()}"
        )
        requestBuilder.addHeader(RequestHeaders.Key.APP_LANG.value, "${requestHeaders.getAppLang.getValue()}")
        requestBuilder.addHeader(RequestHeaders.Key.TIMEZONE_OFFSET.value, "${DateUtils.getTimeZoneOffsetMinutes()}")
        return chain.proceed(requestBuilder.build())
    }
}
