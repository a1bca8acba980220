/*
 * Builds the shared Ktor client for the parent app, with JSON bodies, retries with exponential
 * back-off, HTTPS against the configured base domain, bearer auth through PwBearerAuthPlugin,
 * fixed timeouts, and full logging in debug builds. Once the client is built, an HttpSend
 * interceptor rewrites every outgoing request, replacing the default client-type header based on
 * the internal api marker header.
 */
package com.evdaren.core.network.client

import com.evdaren.core.BuildKonfig
import com.evdaren.core.di.TIMEOUT_DURATION
import com.evdaren.core.network.NetworkHeaders
import com.evdaren.core.network.PwBearerAuthPlugin
import com.evdaren.core.utils.JSON

import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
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

const val MOBILE = "MOBILE"

const val PARENT = "PARENT"

const val PARENT_AS_STUDENT = "PARENT_AS_STUDENT"

/**
 * Callers put USERS_TOKEN or GET_OTP_CHILD in the API header to choose a client type; any other or
 * missing value falls back to PARENT.
 */
const val USERS_TOKEN = "users_token"

const val ANN = "ann"

const val API = "api"

const val GET_OTP_CHILD = "get_otp_child"

const val DEVICE_FCM_TOKEN = "device_fcm_token"

fun getBasicHttpClient(httpClientEngine: HttpClientEngine): HttpClient {
    return HttpClient(httpClientEngine) {
        install(ContentNegotiation) {
            json(JSON)
        }

        install(HttpRequestRetry) {
            // Retries on thrown exceptions, timeouts included, and separately on 5xx responses,
            // with the wait between attempts growing exponentially.
            retryOnException(5, true)
            retryOnServerErrors(3)
            exponentialDelay()
        }

        install(DefaultRequest) {
            url {
                protocol = URLProtocol.HTTPS
                host = BuildKonfig.BASE_DOMAIN
                NetworkHeaders.ParentAppHeaders(this@install) {
                    appendIfNameAndValueAbsent("client-type", PARENT)
                }
            }
        }

        with(PwBearerAuthPlugin) { PwAuth() }

        install(HttpTimeout) {
            requestTimeoutMillis = TIMEOUT_DURATION
            connectTimeoutMillis = TIMEOUT_DURATION
            socketTimeoutMillis = TIMEOUT_DURATION
        }

        // LogLevel.ALL logs headers and bodies, and only debug builds install it.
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
        // The internal "api" header picks the client type and is stripped before sending.
        it.plugin(HttpSend).intercept { request ->
            if (request.headers[API] == GET_OTP_CHILD) {
                // OTP requests for a child go out as MOBILE, and any Authorization header present
                // at this point is dropped.
                request.headers["client-type"] = MOBILE
                request.headers.remove(HttpHeaders.Authorization)
            } else if (request.headers[API] == USERS_TOKEN) {
                // Token requests for the parent-as-student flow also go out without an
                // Authorization header.
                request.headers["client-type"] = PARENT_AS_STUDENT
                request.headers.remove(HttpHeaders.Authorization)
            } else {
                // Every other request, including one with no api header, gets PARENT, which
                // replaces rather than appends to the default value.
                request.headers["client-type"] = PARENT
            }
            // Removed after the branch so the marker never reaches the server, whichever branch
            // ran.
            request.headers.remove(API)
            execute(request)
        }
    }
}
