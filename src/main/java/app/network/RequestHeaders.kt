package app.network

import app.util.ValueProvider

/**
 * What AuthHeaderInterceptor sends with each request: the stored access token, the static API
 * key and the device, Android version and app language of this install.
 */
class RequestHeaders(
    val getAccessToken: ValueProvider<String?>,
    val getApiKey: String,
    val getDeviceId: ValueProvider<String?>,
    val getAndroidVersion: ValueProvider<Int>,
    val getAppLang: ValueProvider<String?>,
) {
    enum class Key(val value: String) {
        ACCESS_TOKEN("Authorization"),
        API_KEY("x-api-key"),
        DEVICE_ID("device-id"),
        ANDROID_VERSION("android-version"),
        APP_LANG("app-lang"),
        TIMEZONE_OFFSET("timezone-offset");

        val headerName: String get() = value
    }

    /** The value of the internal API_AUTH_TYPE marker that ApiService methods carry. */
    enum class AuthType(val value: String) {
        PUBLIC("public"),
        PROTECTED("protected"),
    }
}
