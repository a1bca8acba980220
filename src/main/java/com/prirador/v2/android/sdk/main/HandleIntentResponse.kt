/*
 * Splits one posted-intent response into concurrent child jobs in the caller's scope, then
 * suspends until all of them finish. Each non-null field or set flag starts its own step. The
 * intent URL takes one of three paths: an https deeplink, the native verification branch, or an
 * ACTION_VIEW activity. Steps that touch the UI run on Dispatchers.Main. If the body throws, every
 * job collected so far is cancelled, and any failure other than cancellation is reported as an
 * unfulfilled intent.
 */
package com.prirador.v2.android.sdk.main

import android.content.Intent
import android.net.Uri
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse
import com.prirador.v2.android.sdk.utils.Logger
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.handleIntentResponse(
    intentResponse: PostIntentUseCaseResponse,
    impl: PriradorServiceImpl,
    onFetchAsIdAndToken: (TokenAsIdUIdAndTimerSettings) -> Unit,
    onFetchUId: (String?) -> Unit,
    priradorRequest: PriradorRequest
) {
    // Collects every launched or async job, so the function can wait on all of them or cancel all
    // of them in the catch block.
    val jobList = mutableListOf<Job>()
    try {
        intentResponse.priradorResponse?.let {
            jobList += launch {
                IntentResponseLaunch(impl, intentResponse).run()
            }
        }
        intentResponse.tokenAsIdUIdAndTimerSettings?.let { response ->
            jobList += launch {
                UidAndTokenFetch(response, onFetchAsIdAndToken, onFetchUId).run()
            }
        }
        intentResponse.sdkAuthParams?.let {
            jobList += launch {
                ExternalSdkAuthStep(impl, intentResponse, onFetchUId).run()
            }
        }
        intentResponse.passkeyRequestStr?.let {
            jobList += launch {
                PasskeyAuthStep(impl, intentResponse, priradorRequest, onFetchUId).run()
            }
        }
        // Polling and SNA exclude each other. An SNA response hands its intent URL to
        // SnaResponseStep, and the URL branch below skips it.
        if (intentResponse.isPollingRequired && !intentResponse.isSNA) {
            jobList += launch {
                TransactionStatusStep(impl, intentResponse).run()
            }
        }
        if (intentResponse.isSNA && !intentResponse.intent.isNullOrBlank()) {
            jobList += launch {
                SnaResponseStep(impl, intentResponse, onFetchAsIdAndToken).run()
            }
        }
        intentResponse.intent?.let { intentUrl ->
            if (
                intentUrl.isNotBlank() &&
                intentUrl.lowercase(Locale.ROOT) != "ok" &&
                !intentResponse.isSNA
            ) {
                val uri = Uri.parse(intentUrl)
                // An https URL is launched as a deeplink, and the return skips the checks below.
                // The joinAll at the end still waits for the launched job.
                if (uri.scheme == "https") {
                    jobList += launch(Dispatchers.Main) {
                        DeeplinkLaunch(uri, impl).run()
                    }
                    // https handled here
                    return@let
                }
                val trueCallerState = if (
                    uri.scheme == "truecallersdk" &&
                    uri.host == "truesdk"
                ) {
                    uri.getQueryParameter("state")
                } else {
                    null
                }
                if (trueCallerState != null) {
                    // native truecaller handled here
                    Logger.log("launching native truecaller")
                    val responseAsync = async {
                        impl.trueCallerUseCase.getVerificationCode(trueCallerState)
                    }
                    jobList += responseAsync
                    // The await runs inline, so an exception here reaches the outer catch and
                    // cancels the other jobs.
                    val response = responseAsync.await()
                    Logger.log("received result from of native truecaller")
                    // A non-null first element is passed on as an exception. Otherwise the second
                    // element is asserted non-null and verified.
                    val priradorResponse = if (response.first != null) {
                        Logger.logd(response.first!!)
                        impl.trueCallerUseCase.verifyAuthCodeOfTrueCaller(
                            exception = response.first!!
                        )
                    } else {
                        Logger.log("processing verify code native truecaller")
                        impl.trueCallerUseCase.verifyAuthCodeOfTrueCaller(
                            tcOAuth = response.second!!,
                            onFetchUId = onFetchUId
                        )
                    }
                    jobList += launch(Dispatchers.Main) {
                        impl.invokeResponse(priradorResponse)
                    }
                } else {
                    // all other scheme handled here
                    jobList += launch(Dispatchers.Main) {
                        try {
                            Intent(Intent.ACTION_VIEW, uri).apply {
                                // FLAG_ACTIVITY_NEW_TASK lets the activity start as a new task.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }.also {
                                impl.activity.startActivity(it)
                            }
                        } catch (exception: Exception) {
                            // A failed start is reported with its message, or with the URL if
                            // there is none. Cancellation is not reported as a failure.
                            if (exception !is CancellationException) {
                                impl.invokeResponse(
                                    impl.parseIntentNotFulfilled(exception.message
                                        ?: intentUrl)
                                )
                            }
                        }
                    }
                }
            }
        }
        jobList.joinAll()
    } catch (error: Exception) {
        // This cancels only the jobs started before the exception was thrown.
        jobList.forEach { it.cancel() }
        if (error !is CancellationException) {
            impl.invokeResponse(
                impl.parseIntentNotFulfilled(error.message ?: "Something Went Wrong")
            )
        }
    }
}
