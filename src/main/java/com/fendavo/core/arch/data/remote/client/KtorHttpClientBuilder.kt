/*
 * Builds a configured Ktor HttpClient against a fixed base URL, with JSON content negotiation,
 * retries, timeouts, logging, default headers and auth header injection. The chainable setters
 * only overwrite fields, and build() reads those fields when it runs, so setters must be called
 * before build() to take effect. Each build() call returns a new client.
 */
package com.fendavo.core.arch.data.remote.client

import com.evdaren.core.network.NetworkHeaders
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

class KtorHttpClientBuilder(
    private val baseUrl: String,
    private val dataStore: AppPreferencesDataStore
) {

    /**
     * Created when the builder is constructed, even if engine() later replaces it.
     */
    private var engine: HttpClientEngine = getKtorHttpClientEngine()
    /**
     * When true, Ktor throws for non-2xx responses instead of returning them.
     */
    private var expectSuccess: Boolean = true
    private var contentNegotiationConfig: ContentNegotiationConfig.() -> Unit = {
        json(Json {
            prettyPrint = true
            // Lenient parsing plus ignored unknown keys lets server fields that the models lack
            // pass without errors.
            isLenient = true
            ignoreUnknownKeys = true
        })
    }
    private var logLevel: LogLevel = LogLevel.INFO
    private var customLogger: Logger = object: Logger {
        override fun log(message: String) {
            Napier.d(message, tag = "Ktor")
        }
    }

    /**
     * Each setter returns the builder via apply, so calls chain.
     */
    fun engine(engine: HttpClientEngine) = apply { this.engine = engine }
    fun expectSuccess(expect: Boolean) = apply { this.expectSuccess = expect }
    fun contentNegotiation(config: ContentNegotiationConfig.() -> Unit) = apply {
        this.contentNegotiationConfig = config
    }

    fun logLevel(logLevel: LogLevel) = apply { this.logLevel = logLevel }
    fun customLogger(logger: Logger) = apply { this.customLogger = logger }

    fun build(): HttpClient {
        return HttpClient(engine) {
            expectSuccess = this@KtorHttpClientBuilder.expectSuccess
            install(ContentNegotiation, contentNegotiationConfig)

            install(HttpRequestRetry) {
                // Up to 2 retries after exceptions, timeouts included, and after 5xx responses,
                // with growing delays between attempts.
                retryOnException(maxRetries = 2, retryOnTimeout = true)
                retryOnServerErrors(maxRetries = 2)
                exponentialDelay()
            }

            install(HttpTimeout) {
                // With 2 retries, one call can wait up to about 3 × 30 s plus the retry delays.
                val maxTimeOut = 30000L
                requestTimeoutMillis = maxTimeOut
                connectTimeoutMillis = maxTimeOut
                socketTimeoutMillis = maxTimeOut
            }

            install(Logging) {
                logger = customLogger
                level = logLevel
            }

            defaultRequest {
                contentType(ContentType.Application.Json)
                // Relative request paths resolve against this base URL.
                url(baseUrl)
                NetworkHeaders.AppHeaders(this) {}
            }
            with(BearerAuthPlugin) { PwAuth(dataStore) }
        }.apply {
            // Attach the current access token, when one is stored, and random id to every outgoing request
            plugin(HttpSend).intercept { request ->
                val accessToken = dataStore.accessToken.first()
                // The token and id are read from the data store on every request, so later changes
                // apply without rebuilding.
                val randomId = dataStore.getRandomId()
                Napier.d { "AuthHttpClient :: Bearer ***" }
                // With no stored token, the request is sent without an Authorization header.
                if (accessToken != null) {
                    request.headers[HttpHeaders.Authorization] = "Bearer $accessToken"
                }
                request.headers["randomid"] = randomId
                // Continues the send chain with the modified request.
                execute(request)
            }
        }
    }
}
