package app.network

import com.fendavo.data.remote.request.PwRefreshTokenRequest
import com.fendavo.data.remote.response.PwRefreshTokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Token refresh on the vendor auth host; TokenRefreshInterceptor calls it synchronously.
 */
interface PwRefreshTokenService {
    @POST("https://api.vendor.example/v3/oauth/refresh-token")
    @Headers("API_AUTH_TYPE: public")
    fun refresh(@Body body: PwRefreshTokenRequest): Call<PwRefreshTokenResponse>
}
