/*
 * Declares the user-auth endpoints as Retrofit suspend calls, all but getState keyed by a state
 * path segment. Each returns a Response wrapper, so callers check the status code themselves
 * instead of catching HTTP errors.
 */
package com.prirador.v2.android.sdk.network.api

import com.prirador.v2.android.sdk.network.model.IntentResponse
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.network.model.PostIntentRequestBody
import com.prirador.v2.android.sdk.network.model.StateApiResponse
import com.prirador.v2.android.sdk.network.model.TransactionStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

internal interface UserAuthAPI {

    /**
     * Every path starts with '/', so Retrofit resolves it from the host root and ignores any path
     * in the base URL.
     */
    companion object {
        private const val MERCHANT_CONFIG_PATH = "/v2/lp/merchant/config/{state}"
        private const val SNA_TRANSACTION_STATUS_PATH = "/v3/lp/user/transaction/silent-auth-status/{state}"
        private const val OTP_VERIFICATION_PATH = "/v3/lp/user/transaction/otp/{state}"
        private const val TRANSACTION_STATUS_PATH = "/v3/lp/user/transaction/status/{state}"
        private const val STATE_PATH = "/v2/state"
        private const val INTENT_PATH = "/v3/lp/user/transaction/intent/{state}"
        private const val SSO_CODE_VERIFICATION_PATH = "/v3/lp/user/transaction/code/{state}"
    }

    @GET(MERCHANT_CONFIG_PATH)
    suspend fun getMerchantConfig(
        @Path("state") state: String,
        @QueryMap queryParams: Map<String, String>,
    ): Response<MerchantConfigResponse>

    @GET(SNA_TRANSACTION_STATUS_PATH)
    suspend fun getSNATransactionStatus(
        @Path("state") state: String,
        @QueryMap queryParams: Map<String, String>,
    ): Response<TransactionStatusResponse>

    @GET(OTP_VERIFICATION_PATH)
    suspend fun verifyOtp(
        @Path("state") state: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<TransactionStatusResponse>

    @GET(SSO_CODE_VERIFICATION_PATH)
    suspend fun verifySSOCode(
        @Path("state") state: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<TransactionStatusResponse>

    /**
     * Without a query map, the only query parameters are the shared ones the client adds.
     */
    @GET(TRANSACTION_STATUS_PATH)
    suspend fun getTransactionStatus(
        @Path("state") state: String,
    ): Response<TransactionStatusResponse>


    @GET(STATE_PATH)
    suspend fun getState(
        @QueryMap queryParams: Map<String, String>
    ): Response<StateApiResponse>

    /**
     * Gson serialises this body first, and the client's POST interceptor then reparses it as a
     * JSON object and merges the shared fields into it.
     */
    @POST(INTENT_PATH)
    suspend fun postIntent(
        @Path("state") state: String,
        @Body body: PostIntentRequestBody
    ): Response<IntentResponse>
}
