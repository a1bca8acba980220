/*
 * Starts a headless sign-in through the native Facebook or Google SDK held by impl, picking the
 * SDK from the channel type in the params. For those channels it logs an event, suspends the
 * calling coroutine and hands the SDK the params as JSON together with a response handler. That
 * handler is given the scope, impl, onFetchUId and the continuation. Any other channel is answered
 * at once with an inactive-channel error sent through impl, and the function returns without
 * suspending.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.authfusion.FacebookSignInSdk
import com.prirador.authfusion.GoogleCredentialSdk
import com.prirador.v2.android.sdk.dto.PriradorChannelType
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.SdkAuthParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns only when the continuation handed to the response handler is resumed or the coroutine is
 * cancelled.
 */
internal suspend fun CoroutineScope.startExternalSdkAuth(
    sdkAuthParams: SdkAuthParams,
    impl: PriradorServiceImpl,
    onFetchUId: (String) -> Unit
) {
    when (sdkAuthParams.channelType) {
        PriradorChannelType.FACEBOOK,
        PriradorChannelType.FACEBOOK_SDK -> {
            impl.pushEvent("native_facebook_sdk_headless_sdk")
            // The !! throws if facebookSignInSdk is null, before startAuth runs; scope = this is
            // the outer CoroutineScope receiver, since the continuation arrives as the plain
            // lambda parameter cont.
            suspendCancellableCoroutine<Unit> { cont ->
                val sdk: FacebookSignInSdk = impl.facebookSignInSdk!!
                sdk.startAuth(
                    sdkAuthParams.toJson(),
                    ExternalSdkAuthResponseHandler(
                        scope = this,
                        impl = impl,
                        onFetchUId = onFetchUId,
                        continuation = cont
                    )::invoke
                )
            }
        }

        PriradorChannelType.GMAIL,
        PriradorChannelType.GOOGLE_SDK -> {
            impl.pushEvent("native_google_sdk_headless_sdk")
            // As with Facebook, the Google callback gets onFetchUId, so the user id is passed
            // back from this path.
            suspendCancellableCoroutine<Unit> { cont ->
                val sdk: GoogleCredentialSdk = impl.googleSignInSdk!!
                sdk.startAuth(
                    sdkAuthParams.toJson(),
                    ExternalSdkAuthResponseHandler(
                        scope = this,
                        impl = impl,
                        onFetchUId = onFetchUId,
                        continuation = cont
                    )::invoke
                )
            }
        }

        else -> {
            // Any channel other than the four listed above lands here, and its enum name goes into
            // the error.
            impl.invokeResponse(
                PriradorResponse.createInactiveOAuthChannelError(
                    sdkAuthParams.channelType.name
                )
            )
        }
    }
}
