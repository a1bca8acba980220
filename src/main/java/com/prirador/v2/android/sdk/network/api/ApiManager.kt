/*
 * Builds two HTTP clients and exposes Retrofit services over them, each created lazily on first
 * access. The user-auth client runs every call through three interceptors in order: call
 * cancellation, error reporting, then a lambda that stamps shared SDK fields read from PriradorSDK
 * at request time onto GET queries or POST JSON bodies. The SNA client only sets timeouts, and
 * both base URLs yield to the fendavo.server system property.
 */
package com.prirador.v2.android.sdk.network.api

import android.content.Context
import com.google.gson.GsonBuilder
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.utils.DeviceInfoUtils
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Both timeout arguments are applied in seconds to the connect, read and write timeouts of their
 * own client.
 */
internal class ApiManager(
    private val context: Context,
    private val userAuthAPITimeout: Long,
    private val snaTimeout: Long,
    private val enableLogging: Boolean,
) {

    /**
     * server is a getter, but each lazy service below reads it only once, when first built.
     */
    companion object {
        private const val PRIRADOR_USER_AUTH_BASE_URL = "https://user-auth.authprovider.example/"
        private const val SEKURA_BASE_URL = "http://80.in.safr.sekuramobile.com"
        const val USER_AUTH_API_TIMEOUT = 20000L
        const val SNA_TIMEOUT = 5000L

        /** The system property "fendavo.server" (e.g. http://127.0.0.1:PORT) replaces both hosts. */
        private val server: String? get() = System.getProperty("fendavo.server")
    }

    // GSON Configuration
    private val gson = GsonBuilder()
        .setLenient()
        .create()

    // OkHttp Client Configuration
    private val userAuthAPIClient: OkHttpClient by lazy {
        // Interceptors run in the order added, so cancellation keys on the URL before shared
        // fields are added, and a call cancelled by a newer one fails inside the error reporter
        // and is reported without a status code.
        OkHttpClient.Builder().apply {
            // Configure timeouts
            connectTimeout(userAuthAPITimeout, TimeUnit.SECONDS)
            readTimeout(userAuthAPITimeout, TimeUnit.SECONDS)
            writeTimeout(userAuthAPITimeout, TimeUnit.SECONDS)

            // Add interceptors
            addInterceptor(CancellableCallInterceptor())
            addInterceptor(ApiErrorEventInterceptor())

            // Custom interceptor for adding common parameters
            addInterceptor { chain ->
                val originalRequest = chain.request()
                // GET requests get the shared fields as query parameters and POST requests get
                // them inside their JSON body, while other methods pass through unchanged.
                val modifiedRequest = if (originalRequest.method.equals("GET", ignoreCase = true)) {
                    // addQueryParameter appends rather than replaces, so a key already in the
                    // caller's URL or query map, say version, is sent twice.
                    val url = originalRequest.url.newBuilder().apply {
                        addQueryParameter("origin", "https://authprovider.example")
                        addQueryParameter("version", "V3")
                        addQueryParameter("tsId", PriradorSDK.tsId)
                        addQueryParameter("inId", PriradorSDK.inId)
                        addQueryParameter("isHeadless", "true")
                        addQueryParameter("platform", "android")
                        addQueryParameter("isLoginPage", "false")
                        addQueryParameter("packageName", PriradorSDK.packageName)
                        addQueryParameter("package", PriradorSDK.packageName)
                        // uid is sent only when not blank, and token and asId only when not empty.
                        if(PriradorSDK.uid.isNullOrBlank().not()) {
                            addQueryParameter("uid", PriradorSDK.uid)
                        }
                        if(PriradorSDK.token.isNotEmpty()) {
                            addQueryParameter("token", PriradorSDK.token)
                        }
                        if(PriradorSDK.asId.isNotEmpty()) {
                            addQueryParameter("asId", PriradorSDK.asId)
                        }
                        addQueryParameter("appId", PriradorSDK.appId)
                        addQueryParameter("loginUri", PriradorSDK.loginUri)
                        addQueryParameter("deviceInfo", PriradorSDK.deviceInfo.toString())
                    }.build()

                    val newRequest = originalRequest.newBuilder().url(url).build()

                    chain.proceed(newRequest)
                } else if (originalRequest.method.equals("POST", ignoreCase = true)) {
                    originalRequest.body?.let { body ->
                        val buffer = Buffer()
                        // The body is copied into a Buffer and parsed as a JSON object, and a body
                        // that is not a JSON object makes JSONObject throw here, so the request is
                        // never sent.
                        body.writeTo(buffer)
                        val existingBody = JSONObject(buffer.readString(Charsets.UTF_8))
                        // put overwrites, so a caller body of {"platform":"android"} leaves as
                        // {"platform":"HEADLESS"} with every other shared field added.
                        existingBody.put("origin", "https://authprovider.example")
                        existingBody.put("version", "V4")
                        existingBody.put("tsId", PriradorSDK.tsId)
                        existingBody.put("inId", PriradorSDK.inId)
                        existingBody.put("deviceInfo", PriradorSDK.deviceInfo.toString())
                        existingBody.put("loginUri", PriradorSDK.loginUri)
                        existingBody.put("appId", PriradorSDK.appId)
                        existingBody.put("isHeadless", true)
                        existingBody.put("packageName", PriradorSDK.packageName)
                        existingBody.put("package", PriradorSDK.packageName)
                        existingBody.put("otpHash", DeviceInfoUtils.getPreComputedAppHash())
                        existingBody.put("platform", "HEADLESS")
                        val updatedBody = existingBody.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                        // newBuilder keeps the original URL and headers, and only the body is
                        // replaced, now typed as UTF-8 JSON.
                        val newRequest = originalRequest.newBuilder().method(originalRequest.method, updatedBody).build()

                        chain.proceed(newRequest)
                    } ?: chain.proceed(originalRequest)
                } else {
                    chain.proceed(originalRequest)
                }
                modifiedRequest
            }
        }.build()
    }

    /**
     * This client has no interceptors, so its calls are not cancelled, reported or stamped with
     * SDK fields.
     */
    private val snaClient by lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(snaTimeout, TimeUnit.SECONDS)
            readTimeout(snaTimeout, TimeUnit.SECONDS)
            writeTimeout(snaTimeout, TimeUnit.SECONDS)
        }.build()
    }

    // Retrofit Configuration for User Auth API
    val userAuthAPI: UserAuthAPI by lazy {
        // A slash is appended to fendavo.server because Retrofit requires a base URL ending in
        // '/', and the lenient Gson accepts JSON that strict parsing rejects, such as unquoted
        // names.
        Retrofit.Builder()
            .baseUrl(server?.plus("/") ?: PRIRADOR_USER_AUTH_BASE_URL)
            .client(userAuthAPIClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(UserAuthAPI::class.java)
    }

    // Retrofit Configuration for Sekura API
    val sekuraApi: SekuraAPI by lazy {
        // The scalars converter hands response bodies back as raw strings.
        Retrofit.Builder()
            .baseUrl(server?.plus("/") ?: SEKURA_BASE_URL)
            .client(snaClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(SekuraAPI::class.java)
    }
}
