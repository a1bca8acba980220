/*
 * Builds an SNAUseCaseResponse from a transaction status that the caller supplies lazily, invoked
 * exactly once here. The status's quantumLeap part supplies the channel token, asId, uid and
 * optional timer settings. The isInitResponse flag chooses between a two-entry init result and a
 * single one-tap-or-failure result.
 */
@file:JvmName("ConvertutilsKt")

package com.prirador.v2.android.sdk.utils

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.network.model.TransactionStatusResponse
import com.prirador.v2.android.sdk.usecase.SNAUseCaseResponse

import org.json.JSONObject

internal fun makeSnaUseCaseResponse(otpLength : Int, timeSettingRequired: Boolean, isInitResponse: Boolean, provideStatusResponse: () -> TransactionStatusResponse) :SNAUseCaseResponse {
    val transactionStatusResponse = provideStatusResponse.invoke()
    val quantumLeap = transactionStatusResponse.quantumLeap
    // Timer settings are kept only when the caller asks for them and the server marks polling as
    // required; otherwise, or when quantumLeap is null, they are null.
    val timerSettings =  if(timeSettingRequired && quantumLeap?.pollingRequired == true)
        quantumLeap.timerSettings
    else null
    // The init path always returns two entries in this order: a 400 verify-failed SILENT_AUTH
    // response, then a successful initiate response. The initiate response uses the channel token
    // (empty if absent), PriradorSDK.authType for both type arguments, the communication mode and
    // otpLength.
    val responses : Array<PriradorResponse> = if(isInitResponse) {
        val first  = PriradorResponse.createVerifyFailed(400,JSONObject().apply {
            put("errorCode","400")
            put("errorMessage","Silent Authentication failed.")
        },"SILENT_AUTH")
        val second = PriradorResponse.createSuccessfulInitiateResponse(quantumLeap?.channelAuthToken?: "",PriradorSDK.authType,PriradorSDK.authType, quantumLeap?.communicationMode,otpLength)
        arrayOf(first,second)
    } else {
        // When oneTap is present its JSON is wrapped as a 200 ONETAP response; without it the
        // single entry is the same 400 SILENT_AUTH failure as in the init path.
        val response = transactionStatusResponse.oneTap?.let {
            PriradorResponse(
                responseType = ResponseTypes.ONETAP,
                response = it.toJson(),
                statusCode = 200
            )
        } ?:  PriradorResponse.createVerifyFailed(400,JSONObject().apply {
            put("errorCode","400")
            put("errorMessage","Silent Authentication failed.")
        },"SILENT_AUTH")

        arrayOf(response)
    }
    // Missing quantumLeap fields become empty strings, so only timerSettings in the returned token
    // data can be null.
    val tokenAsIdUIdAndTimerSettings = TokenAsIdUIdAndTimerSettings(quantumLeap?.channelAuthToken ?: "", quantumLeap?.asId ?:"",quantumLeap?.uid ?:"", timerSettings)
    return SNAUseCaseResponse(
        tokenAsIdUIdAndTimerSettings = tokenAsIdUIdAndTimerSettings,
        priradorResponse = responses
    )
}
