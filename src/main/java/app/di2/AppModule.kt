/*
 * Builds application-wide objects from the single Application given to the constructor: storage
 * directories, default SharedPreferences, a FirebaseRemoteConfig with defaults applied, REST
 * services, token accessors and an analytics client. Some methods feed others:
 * provideRequestHeaders reuses provideAccessTokenProvider, while the base URL and interceptors
 * reach provideApiService as arguments. Token values live in UserPreferences, and the providers
 * and callbacks here read or write it only when they are invoked.
 */
package app.di2

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import analytics.AnalyticsClient
import analytics.MultiTrackerAnalytics
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import android.preference.PreferenceManager
import app.image.GlideHelper
import app.network.ApiClient
import app.network.ApiService
import app.network.NoAuthApiService
import app.network.RequestHeaders
import app.network2.NetworkHelper
import app.prefs.PreferenceStore
import app.prefs.UserPreferences
import app.theme.ThemeHelper
import app.util.ResultCallback
import app.util.ValueProvider
import auth.AuthHeaderInterceptor
import auth.TokenRefreshInterceptor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.remoteconfig.defaults.RemoteConfigDefaults
import java.io.File

/** The application-wide objects of the application graph (DaggerApplicationComponent), made from the app. */
class AppModule(private val app: Application) {

    fun provideApplication(): Application = app

    /**
     * Each call wraps the application in a new NetworkHelper.
     */
    fun context(): NetworkHelper = NetworkHelper(app)

    fun filesDir(): File = app.filesDir

    fun cacheDir(): File = app.cacheDir

    /**
     * Null when shared storage is unavailable, and ExternalDirProvider turns that null into a
     * NullPointerException.
     */
    fun externalDir(): File? = app.getExternalFilesDir(null)

    /**
     * Same directory as cacheDir(), so temporary files sit where the system may clear cached data.
     */
    fun provideTempDirectory(): File = app.cacheDir

    fun provideSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Type arguments are erased, so this cast is not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        // Applies the defaults to the shared getInstance() object again on every call.
        setDefaultsAsync(RemoteConfigDefaults.instance.defaults as Map<String, Any>)
    }

    /** ApiClient's base URL: production unless the fendavo.server setting points elsewhere. */
    fun provideBaseUrl(preferenceStore: PreferenceStore): String = ApiClient.baseUrl

    fun provideHeaderInterceptor(requestHeaders: RequestHeaders): AuthHeaderInterceptor =
        AuthHeaderInterceptor(requestHeaders)

    fun provideApiService(
        baseUrl: String,
        headerInterceptor: AuthHeaderInterceptor,
        tokenRefreshInterceptor: TokenRefreshInterceptor
    ): ApiService = ApiClient.create(ApiService::class.java, baseUrl, headerInterceptor, tokenRefreshInterceptor)

    /**
     * Same base URL and header interceptor as provideApiService, but no TokenRefreshInterceptor is
     * passed.
     */
    fun provideNoAuthApiService(baseUrl: String, headerInterceptor: AuthHeaderInterceptor): NoAuthApiService =
        ApiClient.create(NoAuthApiService::class.java, baseUrl, headerInterceptor)

    fun provideGlideHelper(requestHeaders: RequestHeaders): GlideHelper = GlideHelper(requestHeaders)

    /**
     * The lambda reads accessToken each time it runs, not once here.
     */
    fun provideAccessTokenProvider(userPreferences: UserPreferences): ValueProvider<String?> =
        ValueProvider { userPreferences.accessToken }

    fun resultCallback(userPreferences: UserPreferences): ResultCallback<String> =
        ResultCallback { userPreferences.setAccessToken(it) }

    /**
     * Same type as resultCallback, ResultCallback<String>, but it stores the refresh token
     * instead.
     */
    fun provideRefreshTokenSaver(userPreferences: UserPreferences): ResultCallback<String> =
        ResultCallback { userPreferences.setRefreshToken(it) }

    fun provideUserPreferencesStore(userPreferences: UserPreferences): ThemeHelper = ThemeHelper(userPreferences)

    fun provideAnalyticsTracker(userPreferences: UserPreferences): AnalyticsClient = MultiTrackerAnalytics(
        FirebaseAnalytics.getInstance(app), AppEventsLogger.newLogger(app), userPreferences, app
    )

    /**
     * The second argument is a fixed string. The other four are providers for the access token,
     * device id, SDK level and current language, and each is read when it is invoked.
     */
    fun provideRequestHeaders(userPreferences: UserPreferences): RequestHeaders = RequestHeaders(
        provideAccessTokenProvider(userPreferences), "FENDAVO_API_KEY", ValueProvider { userPreferences.deviceId },
        ValueProvider { Build.VERSION.SDK_INT }, ValueProvider { userPreferences.userCurrentLanguage }
    )

    /**
     * Same ValueProvider<String?> type as provideAccessTokenProvider, but it reads refreshToken.
     */
    fun tokenProvider(userPreferences: UserPreferences): ValueProvider<String?> =
        ValueProvider { userPreferences.refreshToken }
}
