package com.evdaren.core.utils

import io.ktor.http.encodeURLParameter

/**
 * Utility class for formatting web URLs with authentication data and platform-specific parameters
 */
object WebUrlFormatter {

    /**
     * Formats a URL with authentication token, platform information, and other required parameters.
     *
     * @param url The base URL
     * @param authToken The authentication token to append for authenticated access
     * @param childId The child ID to append
     * @param redirectUrl URL to redirect to. If empty, no redirect parameter is added
     * @param requireVersionName When true, uses the version name, when false uses the version code
     * @return The complete URL with all required parameters appended
     */
    fun getFormattedUrl(
        url: String,
        authToken: String,
        redirectUrl: String,
        requireVersionName: Boolean = false,
        childId: String,
    ): String {
        // Both branches build the same query; redirect_url is added only when redirectUrl is
        // non-empty.
        return if (redirectUrl.isNotEmpty()) {
            // TOKEN and redirect_url are percent-encoded; other values are interpolated as given, and
            // "?" is always appended, so url must carry no query string of its own.
            val deviceInfo = appendDeviceInfo()
            val versionParam = if (requireVersionName) {
                AppUtils.getAppVersion()
            } else {
                AppUtils.getAppVersionCode()
            }
            val deviceId = AppUtils.deviceUUID()
            // The enum name is lowercased, so Type.iOS becomes "ios".
            val platform = Platform.type.name.lowercase()

            "${url}?TOKEN=${authToken.encodeURLParameter()}$deviceInfo&sub_org=PARENT&coming_from=parent&childId=${childId}&redirect_url=${redirectUrl.encodeURLParameter()}&APP_VERSION=$versionParam&client_type=MOBILE&random_id=$deviceId&from_app=true&platform=$platform"
        } else {
            val deviceInfo = appendDeviceInfo()
            val versionParam = if (requireVersionName) {
                AppUtils.getAppVersion()
            } else {
                AppUtils.getAppVersionCode()
            }
            val deviceId = AppUtils.deviceUUID()
            val platform = Platform.type.name.lowercase()
            "${url}?TOKEN=${authToken.encodeURLParameter()}$deviceInfo&sub_org=PARENT&coming_from=parent&childId=${childId}&APP_VERSION=$versionParam&client_type=MOBILE&random_id=$deviceId&from_app=true&platform=$platform"
        }
    }

    /**
     * Appends device-specific information to the URL for iOS devices.
     * For other platforms, returns an empty string as no device_info parameter is needed.
     *
     * @return Device information parameter for iOS or empty string otherwise
     */
    private fun appendDeviceInfo(): String {
        // Only iOS gets device_info; the leading "&" lets it follow TOKEN directly, and other
        // platforms add nothing.
        return if (Platform.type == Type.iOS) "&device_info=${AppUtils.deviceModel()}" else ""
    }
}
