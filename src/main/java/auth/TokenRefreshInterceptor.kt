/*
 * Retries a request once with the current access token when the first attempt fails with 401 and
 * its body mentions "expired". Refresh work runs under a lock that all instances share. The
 * refresh service is called synchronously, and the new token pair goes to the two callbacks. The
 * token is then re-read through the fetcher and the rebuilt request is sent again.
 */
package auth

import android.content.Context
import app.network.PwRefreshTokenService
import app.network.RequestHeaders
import app.util.ResultCallback
import app.util.ValueProvider
import com.fendavo.data.remote.request.PwRefreshTokenRequest
import com.fendavo.data.remote.response.PwRefreshTokenResponse
import com.fenvovo.pluto.PlutoLog
import okhttp3.Interceptor
import okhttp3.Response

class TokenRefreshInterceptor(
    private val context: Context,
    private val accessTokenFetcher: ValueProvider<*>,
    private val accessTokenCallback: ResultCallback<String>,
    private val refreshTokenFetcher: ValueProvider<*>,
    private val refreshTokenCallback: ResultCallback<String>,
    private val pwRefreshTokenService: PwRefreshTokenService,
) : Interceptor {
    companion object {
        /**
         * Because the lock sits in the companion, every interceptor instance uses the same lock,
         * and only one refresh runs at a time.
         */
        private val lock = Any()
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        var response = chain.proceed(requestBuilder.build())
        // peekBody reads a copy of the body, so the original response stays readable if it is
        // returned as is.
        if (!response.isSuccessful && response.code == 401 && response.peekBody(Long.MAX_VALUE).string().contains("expired")) {
            val oldAccessToken = accessTokenFetcher.getValue() as String?
            var newAccessToken: String?
            var newRefreshToken: String?
            synchronized (lock) {
                newAccessToken = accessTokenFetcher.getValue() as String?
                // Refresh only if no other thread has replaced the access token in the meantime.
                if (oldAccessToken != null && newAccessToken != null && oldAccessToken == newAccessToken) {
                    val oldRefreshToken = refreshTokenFetcher.getValue() as String?
                    if (oldRefreshToken != null) {
                        val pwRefreshTokenRequest = PwRefreshTokenRequest(clientId = "system-admin", refreshToken = oldRefreshToken)
                        var serverResponse: retrofit2.Response<PwRefreshTokenResponse>? = null
                        try {
                            // A thrown exception leaves serverResponse null, which falls through
                            // to the failure branch and returns the original 401.
                            serverResponse = pwRefreshTokenService.refresh(pwRefreshTokenRequest).execute()
                        } catch (e: Exception) {
                            PlutoLog.d("token_refresh_test", "Refresh fail: ${e.message}")
                            e.printStackTrace()
                        }
                        if (serverResponse?.isSuccessful == true) {
                            val body = serverResponse.body()
                            newAccessToken = body?.data?.accessToken
                            newRefreshToken = body?.data?.refreshToken
                            if (newAccessToken == null || newRefreshToken == null) {
                                PlutoLog.d("token_refresh_test", "Refresh fail")
                                // If the body lacks either token, the original 401 is returned
                                // without a retry.
                                return response
                            } else {
                                PlutoLog.d("token_refresh_test", "Refresh success")
                                accessTokenCallback.onResult(newAccessToken)
                                refreshTokenCallback.onResult(newRefreshToken)
                            }
                        } else {
                            PlutoLog.d("token_refresh_test", "Refresh fail")
                            return response
                        }
                    }
                }
                // This is reached after a successful refresh, and also when no refresh ran here.
                // The retry uses whatever the fetcher now holds.
                newAccessToken = accessTokenFetcher.getValue() as String?
                if (newAccessToken != null) {
                    val accessTokenKey = RequestHeaders.Key.ACCESS_TOKEN
                    requestBuilder.removeHeader(accessTokenKey.value)
                    requestBuilder.addHeader(accessTokenKey.value, "Bearer $newAccessToken")
                }
                // The first response is closed before calling proceed again on the same chain.
                response.body?.close()
                response = chain.proceed(requestBuilder.build())
                return response
            }
        }
        return response
    }
}
