/*
 * Installs Ktor bearer authentication whose tokens live in AppDefaultDataStorePrefs. Ktor calls
 * loadTokens to seed the pair from the prefs, and refreshTokens after an unauthorized response. A
 * refresh either hands back the stored pair or posts the old refresh token to the refresh
 * endpoint. A successful refresh saves both new tokens before returning them. Log lines mask token
 * values.
 */
package com.evdaren.core.network

import com.evdaren.core.extensions.value
import com.evdaren.core.localprefs.AppDefaultDataStorePrefs
import com.evdaren.core.network.data.dto.RefreshTokenDto
import com.evdaren.core.network.data.dto.RefreshTokenPayload
import com.evdaren.core.network.response.ApiResponse
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.request.request
import io.ktor.client.statement.request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal object PwBearerAuthPlugin : KoinComponent {
    /**
     * Resolved lazily from Koin on first use, so Koin must be started before any tokens are
     * loaded.
     */
    private val prefs: AppDefaultDataStorePrefs by inject()

    // Keeps token values out of the logs, only shows whether one is set
    private fun String.masked(): String = if (isEmpty()) "" else "***"

    internal fun HttpClientConfig<*>.PwAuth() {
        Auth {
            bearer {
                loadTokens {
                    val accessToken = prefs.getAccessToken().value
                    val refreshToken = prefs.getRefreshToken().value

                    Napier.d("AuthorizationTest: refreshTokens: fromPref: -> accessToken: ${accessToken.masked()}, refreshToken: ${refreshToken.masked()}")
                    BearerTokens(accessToken, refreshToken)
                }

                refreshTokens {
                    val lastApi = response.request.url.toString()

                    val accessToken = oldTokens?.accessToken.value
                    val refreshToken = oldTokens?.refreshToken.value

                    val fromPrefAccessToken = prefs.getAccessToken().value
                    val fromPrefRefreshToken = prefs.getRefreshToken().value

                    Napier.d("AuthorizationTest: refreshTokens: fromCache: -> lastAPI:$lastApi, accessToken: ${accessToken.masked()}, refreshToken: ${refreshToken.masked()}")
                    Napier.d("AuthorizationTest: refreshTokens: fromPref: -> accessToken: ${fromPrefAccessToken.masked()}, refreshToken: ${fromPrefRefreshToken.masked()}")

                    // Without a cached pair there is nothing to refresh with. The stored pair is
                    // returned instead, which picks up tokens written to the prefs after this
                    // client loaded its own.
                    if (accessToken.isEmpty() || refreshToken.isEmpty()) {
                        return@refreshTokens BearerTokens(fromPrefAccessToken, fromPrefRefreshToken)
                    }

                    val apiResponse = client.request {
                        Napier.d("AuthorizationTest: refreshTokens: calling api -> /v3/oauth/refresh-token")

                        POST(
                            "v3/oauth/refresh-token",
                            body = RefreshTokenPayload(
                                refreshToken = refreshToken,
                                clientId = "system-admin"
                            )
                        )
                        // Flags this call so the Auth plugin does not attempt another refresh if
                        // the refresh request itself is rejected.
                        markAsRefreshTokenRequest()
                    }
                        .body<ApiResponse<RefreshTokenDto>>()
                        .data

                    val newAccessToken = apiResponse?.accessToken.value
                    val newRefreshToken = apiResponse?.refreshToken.value

                    Napier.d("AuthorizationTest: refreshTokens: fromApi: -> accessToken: ${newAccessToken.masked()}, refreshToken: ${newRefreshToken.masked()}")

                    // Returning null tells Ktor the refresh failed, so the original unauthorized
                    // response goes back to the caller and the prefs stay unchanged.
                    if (newAccessToken.isEmpty()) {
                        return@refreshTokens null
                    }

                    // Saved before returning so that later reads of the prefs get the new pair;
                    // the refresh token is stored even when it is empty.
                    prefs.saveAccessToken(newAccessToken)
                    prefs.saveRefreshToken(newRefreshToken)

                    BearerTokens(
                        accessToken = newAccessToken,
                        refreshToken = newRefreshToken
                    )
                }
            }
        }
    }
}
