/*
 * Builds a Ktor client for calls made on a child's behalf, with JSON content, HTTPS to the base
 * domain, client-type MOBILE, fixed timeouts and debug-only logging, but no retry or shared auth
 * plugin. An HttpSend interceptor reads the child's access token from ChildAuthPrefs on every
 * send, so a token stored after the client is created is still picked up.
 */
package com.evdaren.core.network.client

import com.evdaren.core.BuildKonfig
import com.evdaren.core.di.TIMEOUT_DURATION
import com.evdaren.core.extensions.value
import com.evdaren.core.localprefs.ChildAuthPrefs
import com.evdaren.core.network.NetworkHeaders
import com.evdaren.core.utils.JSON

import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.appendIfNameAndValueAbsent

fun mapChildToParentClient(
    httpClientEngine: HttpClientEngine,
    childAuthPrefs: ChildAuthPrefs
): HttpClient {
    return HttpClient(httpClientEngine) {
        install(ContentNegotiation) {
            json(JSON)
        }
        install(DefaultRequest) {
            url {
                protocol = URLProtocol.HTTPS
                host = BuildKonfig.BASE_DOMAIN
                NetworkHeaders.ParentAppHeaders(this@install) {
                    // Added only when absent, so a client-type set by the caller is kept; unlike
                    // the basic client, nothing here rewrites it later.
                    appendIfNameAndValueAbsent("client-type", MOBILE)
                }
            }
        }

        install(HttpTimeout) {
            requestTimeoutMillis = TIMEOUT_DURATION
            connectTimeoutMillis = TIMEOUT_DURATION
            socketTimeoutMillis = TIMEOUT_DURATION
        }

        if (BuildKonfig.DEBUG) {
            install(Logging) {
                level = LogLevel.ALL
                logger = object : Logger {
                    override fun log(message: String) {
                        Napier.d(message)
                    }
                }
            }
        }
    }.also {
        it.plugin(HttpSend).intercept { request ->
            val childToken = childAuthPrefs.getChildAccessToken().value
            // The log masks the token so debug output never shows its value.
            Napier.d {
                "AuthHttpClient :: ChildAuthToken :: Bearer ***"
            }
            // Assignment replaces any Authorization header the caller set, so every request
            // carries the current child token.
            request.headers[HttpHeaders.Authorization] = "Bearer ${childToken}"
            execute(request)
        }
    }
}
