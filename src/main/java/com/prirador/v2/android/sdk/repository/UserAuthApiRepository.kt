package com.prirador.v2.android.sdk.repository

import android.content.Context
import android.net.Uri
import android.os.Build
import com.prirador.v2.android.sdk.network.api.ApiManager
import com.prirador.v2.android.sdk.network.cellular.PriradorCellularNetwork
import com.prirador.v2.android.sdk.network.cellular.PriradorCellularNetworkImpl
import com.prirador.v2.android.sdk.network.model.IntentResponse
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse
import com.prirador.v2.android.sdk.network.model.PostIntentRequestBody
import com.prirador.v2.android.sdk.network.model.StateApiResponse
import com.prirador.v2.android.sdk.network.model.TransactionStatusResponse
import com.prirador.v2.android.sdk.utils.ApiResponse
import com.prirador.v2.android.sdk.utils.Logger
import com.prirador.v2.android.sdk.utils.parseResponse
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Repository layer handling user authentication API calls.
 *
 * @property context Android context for network operations
 * @property userAuthApiTimeout Timeout for standard API calls
 * @property snaTimeout Timeout for SNA calls
 * @property enableLogging Flag to enable/disable logging
 */
internal class UserAuthApiRepository(
    private val context: Context,
    userAuthApiTimeout: Long,
    snaTimeout: Long,
    enableLogging: Boolean
) : BaseRepository() {

    /**
     * Built eagerly with both timeouts, so standard calls and the SNA client share one manager.
     * The cellular network below takes its sekuraApi.
     */
    private val apiManager = ApiManager(
        context,
        userAuthApiTimeout,
        snaTimeout,
        enableLogging
    )

    /**
     * Lazy-loaded instance of the cellular network implementation.
     *
     * This property initializes a [PriradorCellularNetworkImpl] instance only if the API level is 26 (Android O) or higher.
     */
    private val priradorCellularNetwork: PriradorCellularNetwork? by lazy {
        // Evaluated once, on first access through the lazy delegate, so the SDK check and
        // construction run only when an SNA call is actually made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PriradorCellularNetworkImpl(
                context,
                apiManager.sekuraApi
            )
        } else {
            null
        }
    }

    /**
     * Gets the current auth state using query params.
     *
     * @param queryParams The query parameters for the request.
     * @return [ApiResponse] containing [StateApiResponse]
     */
    suspend fun getState(queryParams: Map<String, String>): ApiResponse<StateApiResponse> = safeApiCall {
        parseResponse(apiManager.userAuthAPI.getState(queryParams))
    }

    /**
     * Fetches merchant configuration.
     *
     * @param state The state value.
     * @param queryParams The query parameters for the request.
     * @return [ApiResponse] containing [MerchantConfigResponse]
     */
    suspend fun getMerchantConfig(
        state: String,
        queryParams: Map<String, String>
    ): ApiResponse<MerchantConfigResponse> = safeApiCall {
        parseResponse(
            apiManager.userAuthAPI.getMerchantConfig(state, queryParams)
        )
    }

    /**
     * Posts authentication intent.
     *
     * @param state The state value.
     * @param body The request body of type [PostIntentRequestBody].
     * @return [ApiResponse] containing [IntentResponse]
     */
    suspend fun postIntent(
        state: String,
        body: PostIntentRequestBody
    ): ApiResponse<IntentResponse> = safeApiCall {
        parseResponse(apiManager.userAuthAPI.postIntent(state, body))
    }

    /**
     * Retrieves the status of a specific transaction.
     *
     * @param state The state value.
     * @return [ApiResponse] containing [TransactionStatusResponse].
     */
    suspend fun getTransactionStatus(state: String): ApiResponse<TransactionStatusResponse> = safeApiCall {
        parseResponse(apiManager.userAuthAPI.getTransactionStatus(state))
    }

    /**
     * Verifies SSO code with the given query parameters.
     *
     * @param queryParams The query parameters for the request.
     * @param state The state value.
     * @return [ApiResponse] containing [TransactionStatusResponse].
     */
    suspend fun verifySSOCode(queryParams: Map<String, String>, state: String): ApiResponse<TransactionStatusResponse> = safeApiCall {
        // The API takes state first, while this method receives it as the second argument.
        parseResponse(apiManager.userAuthAPI.verifySSOCode(state,queryParams))
    }

    /**
     * Verifies OTP with the given query parameters.
     *
     * @param queryParams The query parameters for the request.
     * @param state The state value.
     * @return [ApiResponse] containing [TransactionStatusResponse].
     */
    suspend fun verifyOTP(queryParams: Map<String, String>, state: String): ApiResponse<TransactionStatusResponse> = safeApiCall {
        // Same argument swap as verifySSOCode: state goes first to the API.
        parseResponse(apiManager.userAuthAPI.verifyOtp(state,queryParams))
    }

    /**
     * Initiates a device-level cellular network request.
     *
     * @param url Request URL.
     * @return [ApiResponse] containing the response.
     */
    suspend fun makeSNACall(url: String): ApiResponse<String> {
        // This method does not go through safeApiCall like the others. Failures from URL parsing
        // or the cellular request are caught here and turned into an ApiResponse.Error rather than
        // thrown.
        try {
            // Attempt to use PriradorCellularNetwork; if not found, return error
            val response: ApiResponse<String>? = priradorCellularNetwork
                ?.openWithDataCellular(Uri.parse(url))

            // The fallback error is returned both below API 26, where no cellular network instance
            // exists, and when the cellular call itself yields null. It uses the same
            // "cause"/"brief" keys as the exception branch below, so callers read one shape.
            return response ?: ApiResponse.Error(
                JSONObject().apply {
                    put("cause", "sdk_error")
                    put("brief", "Null instance of PriradorCellularNetwork found.")
                }
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.log(e)
            return ApiResponse.Error(
                JSONObject().apply {
                    put("cause", "sdk_error")
                    // An exception message can be null, so a fixed brief keeps the "brief" field
                    // always present.
                    put("brief", e.message ?: "Unknown Exception triggered.")
                }
            )
        }
    }

    /**
     * Gets the transaction status for a SNA.
     *
     * @param queryParams The query parameters for the request.
     * @param state The state value.
     * @return [ApiResponse] containing [TransactionStatusResponse]
     */
    suspend fun getSNATransactionStatus(
        queryParams: Map<String, String>,
        state: String
    ): ApiResponse<TransactionStatusResponse> = safeApiCall {
        parseResponse(
            apiManager.userAuthAPI.getSNATransactionStatus(state, queryParams)
        )
    }

    /**
     * Sends an event to the backend.
     *
     * @param queryParams The event to be sent, represented as a `Map<String, String>`.
     */
    fun pushEvent(queryParams: Map<String, String>) {
        // This method neither suspends nor returns a result. The event is handed to
        // EventApiRepository rather than sent through this repository's apiManager.
        EventApiRepository.sendEvent(queryParams)
    }
}
