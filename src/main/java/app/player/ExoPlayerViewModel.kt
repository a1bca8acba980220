/*
 * Serves a video player screen by reading remote config values, loading and saving a video token,
 * and getting signed cookies for a video URL. fetchSignedCookies starts a coroutine in
 * viewModelScope that collects the repository flow through SignedCookieCollector, which writes a
 * cookie header string into the LiveData returned to the caller. signUrlIfNeeded parses the secure
 * CDN config on each call and, when it is enabled, passes the URL to rewriteHost to swap its host.
 * The remaining methods hand off directly to the config or token repositories or the tracker.
 */
package app.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.remote.repository.VideoKeyRepository
import app.remote.repository.VideoAccessRepository as VideoRepository
import app.remoteconfig.defaults.SecureCDNConfig as SecureCdnConfig
import app.remoteconfig.defaults.parseConfig
import com.fendavo.data.remote.response.GetSignedCookieResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.net.URI
import java.net.URISyntaxException

class ExoPlayerViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val videoTokenRepository: VideoKeyRepository,
    private val videoRepository: VideoRepository,
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    override fun loadInitialData() {

    }

    fun getRemoteInt(): Int {
        return remoteConfigRepository.getControllerShowTimeoutInMs().toInt()
    }

    /**
     * The LiveData is returned at once and holds no value until the flow emits or fails. Every
     * emission overwrites the previous value. viewModelScope runs on the main dispatcher, so
     * setting value directly from the collector is allowed.
     */
    fun fetchSignedCookies(videoUrl: String): LiveData<String> {
        val resLiveData = MutableLiveData<String>()
        viewModelScope.launch {
            try {
                videoRepository
                    .fetchVideoByUrl(videoUrl)
                    .collect(SignedCookieCollector(resLiveData))
            } catch (e: Exception) {
                e.printStackTrace()
                // An empty string marks failure for observers, since a successful emission always
                // yields the three key names even when their values are null.
                resLiveData.value = ""
            }
        }
        return resLiveData
    }

    fun getVideoToken(): String? {
        return videoTokenRepository.getVideoToken()
    }

    fun getRemoteFlagInt(): Int {
        return remoteConfigRepository.getVideoAccessTokenStringLength()
    }

    fun signUrlIfNeeded(videoUrl: String): String {
        val rawConfig = remoteConfigRepository.getEnableVideoSecureCdnForVod()
        val config = rawConfig.parseConfig()
        return if (config.enable) rewriteHost(videoUrl, config) else videoUrl
    }

    /**
     * Only a URL whose host equals cdnToReplace is changed. Its scheme, user info, port, path,
     * query and fragment are kept, and only the host becomes secureCDN.
     */
    private fun rewriteHost(videoUrl: String, config: SecureCdnConfig): String {
        var transformedUrl = videoUrl
        try {
            val originalUri = URI(videoUrl)
            if (originalUri.host == config.cdnToReplace) {
                // The multi-argument URI constructor always quotes '%', so passing the raw path or
                // query here would double-encode existing escapes. The constructor gets only
                // scheme, user info, host and port, and a port of -1 is left out of the string.
                val baseUri = URI(
                    /* scheme = */ originalUri.scheme,
                    /* userInfo = */ originalUri.userInfo,
                    /* host = */ config.secureCDN,
                    /* port = */ originalUri.port,
                    /* path = */ null,
                    /* query = */ null,
                    /* fragment = */ null
                )
                // The already-encoded raw parts are appended as text and re-parsed, and the '?'
                // and '#' separators are added only when that part exists.
                val newUri = URI(
                    baseUri.toString() +
                        (originalUri.rawPath ?: "") +
                        (originalUri.rawQuery?.let { "?$it" } ?: "") +
                        (originalUri.rawFragment?.let { "#$it" } ?: "")
                )
                transformedUrl = newUri.toString()
            } else {
                // For a parsed URI, toString gives back the original string, so a non-matching
                // host leaves the URL as it was.
                transformedUrl = originalUri.toString()
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
        return transformedUrl
    }

    fun isRemoteFlagEnabled(): Boolean {
        return remoteConfigRepository.getIsEnableVideoCookiesForVod()
    }

    fun saveVideoToken(videoToken: String) {
        videoTokenRepository.saveVideoToken(videoToken)
    }

    fun saveOption(option: String) {
        tracker.logNvpOptionClick(option)
    }

    // Builds the CloudFront signed-cookie header value and publishes it
    private class SignedCookieCollector(private val liveData: MutableLiveData<String>) :
        FlowCollector<GetSignedCookieResponse> {
        /**
         * Each response emitted by the flow replaces the published cookie string.
         */
        override suspend fun emit(value: GetSignedCookieResponse) {
            buildCookieString(value)
        }

        /**
         * All three keys are always written, each ending in ';'. A null value leaves its
         * entry empty, e.g. "CloudFront-Policy=;CloudFront-Signature=;CloudFront-Key-Pair-Id=;".
         */
        private fun buildCookieString(response: GetSignedCookieResponse) {
            var cookieString = ""
            val tmpKeyPolicy = "CloudFront-Policy"
            val tmpKeySignature = "CloudFront-Signature"
            val tmpKeyPairId = "CloudFront-Key-Pair-Id"
            cookieString += "$tmpKeyPolicy=${response.signedCookieData.policy ?: ""};"
            cookieString += "$tmpKeySignature=${response.signedCookieData.signature ?: ""};"
            cookieString += "$tmpKeyPairId=${response.signedCookieData.key ?: ""};"
            liveData.value = cookieString
        }
    }

    companion object
}
