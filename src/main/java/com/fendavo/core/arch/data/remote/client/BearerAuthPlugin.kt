/*
 * Installs Ktor's bearer Auth plugin so that requests carry tokens read from the preferences
 * store, and supplies new tokens when the server refuses a request. When the plugin has no cached
 * tokens and the refused request did not carry the stored access token, the refresh step hands
 * back the stored pair. Otherwise it posts the stored refresh token to the refresh endpoint, saves
 * the returned pair and returns it. A missing refresh token or any failure in that call clears the
 * store and emits LOGOUT on a shared flow taken from Koin, then returns null. Log lines show only
 * whether a token is present.
 */
package com.fendavo.core.arch.data.remote.client

import com.fendavo.BuildKonfig
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.data.remote.dto.CjrApiResponse
import com.fendavo.di.GlobalEvent
import com.evdaren.core.extensions.value
import com.evdaren.core.network.data.dto.RefreshTokenDto
import com.evdaren.core.network.data.dto.RefreshTokenPayload
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object BearerAuthPlugin : KoinComponent {

    /**
     * Reading and saving go through the same dataStore, so a pair saved by a refresh is what the
     * next loadTokens call sees.
     */
    internal fun HttpClientConfig<*>.PwAuth(dataStore: AppPreferencesDataStore) = Auth {
        bearer {
            loadTokens {
                // A missing access token becomes an empty string, while the refresh token is
                // passed on as stored and may be null.
                val accessToken = dataStore.accessToken.first().orEmpty()
                val refreshToken = dataStore.refreshToken.first()
                Napier.d(
                    message = "AuthorizationTest: refreshTokens: fromPref: -> " +
                            "accessToken: ${mask(accessToken)}, refreshToken: ${mask(refreshToken)}"
                )
                BearerTokens(
                    accessToken = accessToken,
                    refreshToken = refreshToken
                )
            }
            refreshTokens {
                val lastAPI = response.request.url.toString()
                // oldTokens holds the tokens the plugin last used, and may be null when none have
                // been loaded.
                val cachedAccessToken = oldTokens?.accessToken.value
                val cachedRefreshToken = oldTokens?.refreshToken.value
                val accessTokenPref = dataStore.accessToken.first()
                val refreshTokenPref = dataStore.refreshToken.first()
                Napier.d(
                    message = "refreshTokens: fromCache: -> " +
                            "lastAPI:$lastAPI, accessToken: ${mask(cachedAccessToken)}, " +
                            "refreshToken: ${mask(cachedRefreshToken)}",
                    tag = "Authorization"
                )
                Napier.d(
                    message = "refreshTokens: fromPref: -> " +
                            "accessToken: ${mask(accessTokenPref)}, refreshToken: ${mask(refreshTokenPref)}",
                    tag = "Authorization"
                )
                // Without a stored refresh token (null, empty or whitespace) the endpoint cannot
                // be called, so logout starts at once. Returning null makes Ktor hand the refused
                // response to the caller.
                if (refreshTokenPref.isNullOrBlank()) {
                    emitLogout(dataStore)
                    return@refreshTokens null
                }
                // Nothing cached yet: reuse the stored tokens instead of calling the refresh API,
                // unless the refused request already carried the stored access token.
                if (cachedAccessToken.isEmpty() && cachedRefreshToken.isEmpty() &&
                    !accessTokenPref.isNullOrBlank() && !refreshTokenPref.isBlank() &&
                    response.request.headers[HttpHeaders.Authorization] != "Bearer $accessTokenPref"
                ) {
                    // Example: the stored access token is "abc" and the refused request carried no
                    // header or "Bearer xyz", so Ktor retries with "abc". If the request had
                    // carried "Bearer abc", the stored token itself was refused, and the code
                    // falls through to the endpoint.
                    return@refreshTokens BearerTokens(
                        accessToken = accessTokenPref,
                        refreshToken = refreshTokenPref
                    )
                }
                // Any exception from parsing the URL, sending the call or decoding the body ends
                // in the catch block below, which logs out.
                try {

                    // The host is taken from the base URL, not its path. If it cannot be parsed,
                    // the scheme is stripped and the rest is used as the host.
                    val host = try {
                        Url(BuildKonfig.PW_BASE_URL).host
                    } catch (e: Exception) {
                        BuildKonfig.PW_BASE_URL.removePrefix("https://")
                    }

                    val refreshRequest = HttpRequestBuilder().apply {
                        Napier.d(
                            message = "AuthorizationTest: refreshTokens: calling api -> /v3/oauth/refresh-token",
                            tag = "Authorization"
                        )
                        method = HttpMethod.Post
                        val payload = RefreshTokenPayload(
                            refreshTokenPref,
                            "system-admin"
                        )
                        setBody(payload)
                        url {
                            this.host = host
                            // The base URL's port too: a request given only a host goes to its
                            // scheme's default port, not to a server on another port.
                            port = Url(BuildKonfig.PW_BASE_URL).port
                            path("v3/oauth/refresh-token")
                        }
                        // Marks the call as a refresh request so the Auth plugin does not treat
                        // its own 401 as a reason to refresh again, which would loop.
                        markAsRefreshTokenRequest()
                    }
                    // Runs through the plugin's own client, so that client's configuration and
                    // plugins apply to the refresh call.
                    val refreshResponse = HttpStatement(refreshRequest, client).execute()
                    val pwResponse = refreshResponse.body<CjrApiResponse<RefreshTokenDto>>()
                    val rtdto = pwResponse.data
                    val newAccessToken = rtdto?.accessToken.value
                    val newRefreshToken = rtdto?.refreshToken.value

                    Napier.d(
                        "AuthorizationTest: refreshTokens: fromApi: -> " +
                                "accessToken: ${mask(newAccessToken)}, refreshToken: ${mask(newRefreshToken)}",
                        tag = "Authorization"
                    )

                    // Saving keeps the store in step with what Ktor caches, so later loads and the
                    // stored-token comparison above see the new pair.
                    dataStore.saveAccessToken(newAccessToken)
                    dataStore.saveRefreshToken(newRefreshToken)

                    BearerTokens(
                        accessToken = newAccessToken,
                        refreshToken = newRefreshToken,
                    )
                } catch (e: Exception) {
                    Napier.e("AuthorizationTest: refreshTokens failed : $e", tag = "Authorization")
                    emitLogout(dataStore)
                    // Returning null ends this refresh attempt, and the refused response is
                    // returned to the caller.
                    null
                }
            }
        }
    }

    // Keeps token values out of the logs while still showing whether one is present.
    private fun mask(token: String?): String = if (token.isNullOrEmpty()) "<empty>" else "***"

    /**
     * The store is cleared before LOGOUT is emitted, so listeners see empty preferences. The
     * coroutine runs on its own scope, so refreshTokens returns without waiting for either step.
     */
    private fun emitLogout(pref: AppPreferencesDataStore) {
        val logoutFlow: MutableSharedFlow<GlobalEvent> by inject()
        CoroutineScope(Dispatchers.Default).launch {
            pref.clear()
            logoutFlow.emit(GlobalEvent.LOGOUT)
        }
    }
}
