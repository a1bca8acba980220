/*
 * Registers and signs in with passkeys through the AndroidX Credential Manager, turning the
 * results and credential exceptions into an ApiResponse of a string. Each public call builds a
 * request from the caller's JSON, creates a CredentialManager for the held context and awaits it.
 * It then maps the outcome: the platform's response JSON on success, or an error JSONObject from
 * makeError for a failure, a caught credential exception or an unexpected result type. makeError
 * strips the dotted prefix from the type and looks up a numeric code.
 */
package com.prirador.v2.android.sdk.main

import android.content.Context
import android.os.Build
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import com.prirador.v2.android.sdk.utils.ApiResponse
import org.json.JSONObject

class PriradorWebAuthn(private val context: Context) {
    /**
     * Fails fast below Android 9 (API 28). For example, on API 27 the error message is
     * UNSUPPORTED_ANDROID_VERSION:Passkeys are not supported on Android version 27. with code 500.
     */
    suspend fun registerPasskey(
        requestStr: String
    ): ApiResponse<String> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return ApiResponse.Error(
                makeError(
                    type = "UNSUPPORTED_ANDROID_VERSION",
                    errorDescription = "Passkeys are not supported on Android version ${Build.VERSION.SDK_INT}."
                )
            )
        }
        val credentialManager = CredentialManager.create(context)
        val request = CreatePublicKeyCredentialRequest(
            requestJson = requestStr
        )

        // Only CreateCredentialException is caught here; any other exception propagates to the
        // caller.
        return try {
            val result = credentialManager.createCredential(
                context = context,
                request = request
            )
            handlePasskeyRegistrationResult(result)
        } catch (e: CreateCredentialException) {
            ApiResponse.Error(
                makeError(
                    type = e.type,
                    errorDescription = e.message
                        ?: "Authorization attempt failed."
                )
            )
        }
    }

    /**
     * createCredential returns a general response type, so only the public-key subtype counts as
     * success; anything else reports its full class name.
     */
    private fun handlePasskeyRegistrationResult(result: Any): ApiResponse<String> = when (result) {
        is CreatePublicKeyCredentialResponse -> ApiResponse.Success(result.registrationResponseJson)
        else -> ApiResponse.Error(
            makeError(
                type = "unexpected_result_type",
                errorDescription = "Unexpected result type: ${result::class.java.name}"
            )
        )
    }

    suspend fun signInViaPasskey(
        requestStr: String
    ): ApiResponse<String> {
        // A password option is offered alongside the passkey, so the user may pick a saved
        // password, which handleSignInResult turns into an error. Unlike registerPasskey, there is
        // no Android version check here.
        val signInOptions = listOf(
            GetPasswordOption(),
            GetPublicKeyCredentialOption(
                requestJson = requestStr
            )
        )
        val signInRequest = GetCredentialRequest(
            credentialOptions = signInOptions
        )

        val credentialManager = CredentialManager.create(context)

        // Sign in the user using the registered credentials.
        return try {
            val result = credentialManager.getCredential(
                request = signInRequest,
                context = context
            )
            handleSignInResult(result)
        } catch (e: GetCredentialException) {
            ApiResponse.Error(
                makeError(
                    type = e.type,
                    errorDescription = e.message
                        ?: "Authorization attempt failed."
                )
            )
        }
    }

    /**
     * Example: a password credential gives the errorMessage unexpected_result_type:Unexpected
     * credential type: PasswordCredential with code 500, because that type has no dot and no
     * mapping.
     */
    private fun handleSignInResult(result: GetCredentialResponse): ApiResponse<String> {
        return when (val credential = result.credential) {
            is PublicKeyCredential -> {
                return ApiResponse.Success(
                    credential.authenticationResponseJson
                )
            }

            else -> {
                return ApiResponse.Error(
                    makeError(
                        type = "unexpected_result_type",
                        errorDescription = "Unexpected credential type: ${credential::class.java.simpleName}"
                    )
                )
            }
        }
    }

    private fun makeError(type: String, errorDescription: String): JSONObject {
        return JSONObject().apply {
            try {
                // substringAfterLast returns the whole string when there is no dot. For example,
                // a.b.TYPE_USER_CANCELED yields TYPE_USER_CANCELED and code 9005.
                put("errorCode", getErrorCodeFromType(type.substringAfterLast(".")))
                put("errorMessage", "${type.substringAfterLast(".")}:${errorDescription}")
            } catch (_: Exception) {
                // Fields that fail to serialize are left out of the error object.
            }
        }
    }

    /**
     * Suffixes with no mapping, including this class's own error types, fall back to 500.
     */
    private fun getErrorCodeFromType(type: String) = when (type) {
        "TYPE_NO_CREATE_OPTIONS" ->
            "9006"

        "TYPE_CONSTRAINT_ERROR" ->
            "9009"

        "TYPE_INTERRUPTED" ->
            "9002"

        "TYPE_UNKNOWN" ->
            "9004"

        "TYPE_NOT_ALLOWED_ERROR" ->
            "9007"

        "TYPE_USER_CANCELED" ->
            "9005"

        "TYPE_NO_CREDENTIAL" ->
            "9003"

        "TYPE_TIMEOUT_ERROR" ->
            "9008"

        else -> "500"
    }
}
