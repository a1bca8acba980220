/*
 * Shows the Google Identity phone number hint picker and passes the chosen number, or an error
 * message, to a caller's callback. register must run first, on a FragmentActivity, to create the
 * result launcher. show then requests the hint intent and launches it through that launcher. The
 * result arrives in the launcher's callback, which turns it into a PhoneHintResponse and hands it
 * to handleResponse. handleResponse delivers it on the UI thread and clears the stored callback,
 * so each show call gets at most one response.
 */
package com.prirador.v2.android.sdk.main

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.prirador.v2.android.sdk.utils.Logger
import org.json.JSONObject

class PriradorPhoneHint{
    /**
     * Callback of the latest show call; it is null once a response has been delivered.
     */
    private var responseCallback:((PhoneHintResponse)->Unit)?  = null
    /**
     * Only register sets this. If show runs first, reading it throws inside the success listener,
     * and the catch there reports that as a failure.
     */
    private lateinit var phoneHintResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    fun register(activity: FragmentActivity){
        activity.let {
            // AndroidX requires registerForActivityResult before the activity reaches STARTED, so
            // register belongs in early setup such as onCreate.
            phoneHintResultLauncher = activity.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result ->
                PriradorSDK.pushEvent("native_activity_result", JSONObject())
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        try {
                            val client = Identity.getSignInClient(activity)
                            // getPhoneNumberFromIntent throws when the result holds no usable
                            // number, and the catch turns that into an error response.
                            val phoneNumber = client.getPhoneNumberFromIntent(result.data)
                            handleResponse(activity, PhoneHintResponse(phoneNumber = phoneNumber))
                        } catch (e: Exception) {
                            handleResponse(activity, PhoneHintResponse(errorMessage = e.message ?: "Failed to retrieve phone number"))
                        }
                    }

                    Activity.RESULT_CANCELED -> {
                        handleResponse(activity, PhoneHintResponse(errorMessage = "User canceled phone hint"))
                    }

                    else -> {
                        handleResponse(activity, PhoneHintResponse(errorMessage = "Unknown result"))
                    }
                }
            }
        }
    }

    fun show(activity: Activity, onResponse : (PhoneHintResponse)->Unit){
        PriradorSDK.pushEvent("native_show_phone_hint", JSONObject())
        // A second show before the first one resolves replaces this callback, so only the newest
        // caller receives the result.
        responseCallback = onResponse
        val request: GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build()
        Identity.getSignInClient(activity)
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener { result->
                try {
                    phoneHintResultLauncher.launch(IntentSenderRequest.Builder(result).build())
                } catch (e: Exception) {
                    handleNewPhoneHintFailure(activity, e)
                }

            }
            .addOnFailureListener { e: Exception ->
                handleNewPhoneHintFailure(activity, e)
            }
    }

    private fun handleNewPhoneHintFailure(activity: Activity, e: Exception) {
        Logger.log("Phone hint failed: ${e.message}")
        handleResponse(activity, PhoneHintResponse(errorMessage = e.message ?: "Failed to fetch phone number."))

    }

    /**
     * Clearing the callback right after invoking it means any later result for the same show is
     * dropped.
     */
    private fun handleResponse(activity: Activity, phoneHintResponse: PhoneHintResponse){
        activity.runOnUiThread {
            responseCallback?.invoke(phoneHintResponse)
            responseCallback = null
        }
    }
}
