package app.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The OkHttp/Retrofit set-up of ApiService and the services beside it, and where their servers
 * are. The production hosts are the default; the system property "fendavo.server" (for example
 * http://127.0.0.1:8080) sends the app API (<server>/v1/), the vendor API (<server>/vendor) and
 * the cohort service (<server>/k8) to that one server instead.
 */
object ApiClient {
    private const val PRODUCTION_BASE_URL = "https://api.codesprout.example/v1/"
    private val hostPaths = mapOf("api.vendor.example" to "vendor", "cohort-api.vendor.example" to "k8")

    private val server: String? get() = System.getProperty("fendavo.server")

    /** The Retrofit base URL (AppModule.provideBaseUrl). */
    val baseUrl: String get() = server?.let { "$it/v1/" } ?: PRODUCTION_BASE_URL

    /** Calls that name the vendor or cohort host go to the configured server, when one is set. */
    private val serverInterceptor = Interceptor { chain ->
        val request = chain.request()
        val path = hostPaths[request.url.host]
        val target = server?.toHttpUrl()
        if (path == null || target == null) return@Interceptor chain.proceed(request)
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port)
            .encodedPath("/$path${request.url.encodedPath}").build()
        chain.proceed(request.newBuilder().url(url).build())
    }

    /** The Moshi of the Retrofit converters: the generated adapters first, Kotlin reflection last. */
    val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    /** Builds [service] on [baseUrl]; the interceptors run in the order given. */
    fun <T> create(service: Class<T>, baseUrl: String, vararg interceptors: Interceptor): T {
        val client = OkHttpClient.Builder()
            .apply { interceptors.forEach { addInterceptor(it) } }
            .addInterceptor(serverInterceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(service)
    }
}
