package app.di2

import android.app.Application
import android.content.SharedPreferences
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
import java.io.File

/** The application-wide objects of the application graph (AppComponent2), made from the app. */
class AppModule(private val app: Application) {

    fun provideApplication(): Application = app

    fun context(): NetworkHelper = NetworkHelper(app)

    fun cacheDir(): File = app.cacheDir

    fun provideTempDirectory(): File = app.cacheDir

    fun provideSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    fun provideRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** ApiClient's base URL: production unless the fendavo.server setting points elsewhere. */
    fun provideBaseUrl(preferenceStore: PreferenceStore): String = ApiClient.baseUrl

    fun provideHeaderInterceptor(requestHeaders: RequestHeaders): AuthHeaderInterceptor =
        AuthHeaderInterceptor(requestHeaders)

    fun provideApiService(
        baseUrl: String,
        headerInterceptor: AuthHeaderInterceptor,
        tokenRefreshInterceptor: TokenRefreshInterceptor
    ): ApiService = ApiClient.create(ApiService::class.java, baseUrl, headerInterceptor, tokenRefreshInterceptor)

    fun provideNoAuthApiService(baseUrl: String, headerInterceptor: AuthHeaderInterceptor): NoAuthApiService =
        ApiClient.create(NoAuthApiService::class.java, baseUrl, headerInterceptor)

    fun provideGlideHelper(requestHeaders: RequestHeaders): GlideHelper = GlideHelper(requestHeaders)

    fun provideAccessTokenProvider(userPreferences: UserPreferences): ValueProvider<String?> =
        ValueProvider { userPreferences.accessToken }

    fun resultCallback(userPreferences: UserPreferences): ResultCallback<String> =
        ResultCallback { userPreferences.setAccessToken(it) }

    fun provideRefreshTokenSaver(userPreferences: UserPreferences): ResultCallback<String> =
        ResultCallback { userPreferences.setRefreshToken(it) }

    fun provideUserPreferencesStore(userPreferences: UserPreferences): ThemeHelper = ThemeHelper(userPreferences)
}
