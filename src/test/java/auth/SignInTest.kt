/*
 * Runs real sign-in against an in-process Backend, using the app's ApiClient with header, refresh
 * and recording interceptors. setUp points the client at the backend through a system property and
 * wires both tokens to UserPreferences; signIn sends and verifies an OTP and stores the tokens it
 * gets. The recorder logs each request's Authorization header with its response code in sent,
 * which the tests compare against the stored tokens.
 */
package auth

import android.content.Context
import android.os.Build
import org.robolectric.RuntimeEnvironment
import app.network.ApiClient
import app.network.ApiService
import app.network.NoAuthApiService
import app.network.RequestHeaders
import app.prefs.UserPreferences
import app.remote.repository.ProfileRepository
import app.util.ResultCallback
import app.util.ValueProvider
import backend.Backend
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.LoginRepository

/** Sign-in and token refresh through the app's repositories, interceptors and Retrofit client. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignInTest {
    private val backend = Backend()
    private val phone = "9876500001"
    private lateinit var prefs: UserPreferences
    private val sent = mutableListOf<Pair<String?, Int>>()
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        backend.start(0)
        // Cleared again in tearDown so later tests do not see this backend's address.
        System.setProperty("fendavo.server", backend.baseUrl())
        val context: Context = RuntimeEnvironment.getApplication()
        prefs = UserPreferences(context.getSharedPreferences("user", Context.MODE_PRIVATE))
        val headers = RequestHeaders(
            ValueProvider { prefs.accessToken }, "api-key", ValueProvider { null },
            ValueProvider { Build.VERSION.SDK_INT }, ValueProvider { "en" },
        )
        val headerInterceptor = AuthHeaderInterceptor(headers)
        // Refresh calls go through a separate NoAuthApiService client that has only the header
        // interceptor, so they never reach the recorder and sent holds only ApiService requests.
        val refresh = TokenRefreshInterceptor(
            context, ValueProvider { prefs.accessToken }, ResultCallback<String> { prefs.setAccessToken(it) },
            ValueProvider { prefs.refreshToken }, ResultCallback<String> { prefs.setRefreshToken(it) },
            ApiClient.create(NoAuthApiService::class.java, ApiClient.baseUrl, headerInterceptor),
        )
        // The expired-token test expects this to see each attempt on its own, both the rejected
        // request and the retry after refresh.
        val recorder = Interceptor { chain ->
            chain.proceed(chain.request()).also { sent += chain.request().header("Authorization") to it.code }
        }
        api = ApiClient.create(ApiService::class.java, ApiClient.baseUrl, headerInterceptor, refresh, recorder)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("fendavo.server")
    }

    private fun signIn() = runBlocking {
        val login = LoginRepository(api)
        login.sendLoginOtp(phone).single()
        // The test reads the code the backend issued for phone straight from the backend instead
        // of receiving it.
        val data = login.verifyLoginOtp(phone, backend.otp(phone), null, null).single()
        prefs.setAccessToken(data.token.accessToken)
        prefs.setRefreshToken(data.token.refreshToken)
    }

    @Test
    fun signsInAndFetchesOwnProfile() {
        signIn()
        runBlocking { ProfileRepository(api).getPrivateProfile().single() }
        // The last recorded request is the profile call, sent with the stored access token and
        // answered 200.
        assertEquals("Bearer ${prefs.accessToken}" to 200, sent.last())
    }

    @Test
    fun expiredTokenIsRefreshedAndRequestRetriedOnce() {
        // A 1 ms lifetime makes the sign-in token expire during the 20 ms sleep; the lifetime is
        // then raised to 3,600,000 ms, one hour, so the refreshed token stays valid for the
        // profile call.
        backend.tokenTtlMillis = 1
        signIn()
        val oldToken = prefs.accessToken
        Thread.sleep(20)
        backend.tokenTtlMillis = 3_600_000L
        // Drops the sign-in requests so only the profile call's attempts are compared.
        sent.clear()
        runBlocking { ProfileRepository(api).getPrivateProfile().single() }
        assertNotEquals(oldToken, prefs.accessToken)
        // Exactly two attempts: the old token rejected with 401, then a single retry with the new
        // token answered 200.
        assertEquals(listOf("Bearer $oldToken" to 401, "Bearer ${prefs.accessToken}" to 200), sent)
    }
}
