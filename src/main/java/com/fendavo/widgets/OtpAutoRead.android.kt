package com.fendavo.widgets

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.fendavo.util.ContextUtils
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.evdaren.core.extensions.findActivity
import java.util.regex.Pattern

  /**
   * Stores the callback and length in the receiver's shared fields before starting the retriever.
   * A later call replaces both. Nothing happens if no application is available.
   */
  fun startOtpListener(onOtpReceived: (String) -> Unit, otpLength: Int) {
    ContextUtils.application?.let { context ->
      SmsBroadcastReceiver.otpListener = onOtpReceived
      SmsBroadcastReceiver.otpLength = otpLength
      // The retriever delivers its result as a broadcast that SmsBroadcastReceiver handles, until
      // a message arrives or it times out.
      val client = SmsRetriever.getClient(context)
      client.startSmsRetriever()
    }
  }

@Composable
fun ShowPhoneNumberHint(onPhoneNumberReceived: (String) -> Unit) {
	val context = LocalContext.current
	// Returns without doing anything when the composition is not hosted in an Activity.
	val activity: Activity = context.findActivity() ?: return
	if (remember(activity) { isGooglePlayServicesAvailable(activity) })
		RequestPhoneNumberHint(onPhoneNumberReceived)
}

@Composable
private fun RequestPhoneNumberHint(function: (String) -> Unit) {
	val context = LocalContext.current
	val activity: Activity = context.findActivity() ?: return
	if (activity is ComponentActivity) {
		val request = GetPhoneNumberHintIntentRequest.builder().build()
		val contract = ActivityResultContracts.StartIntentSenderForResult()
		val launcher =
			rememberLauncherForActivityResult(contract = contract) {
				try {
					val phoneNumber = Identity.getSignInClient(activity).getPhoneNumberFromIntent(it.data)
					function(phoneNumber)
				} catch (e: Exception) {
					Log.d("PhoneNumberHint", "ActivityResult: failure: " + e.message + "\nStackTrace: " + e.stackTrace)
				}
			}
		// The launcher must exist before this call, because the success listener launches the
		// picker through it.
		LaunchedEffect(activity) {
		Identity.getSignInClient(activity)
			.getPhoneNumberHintIntent(request)
			.addOnSuccessListener { pending ->
				val intentSender = pending.intentSender
				launcher.launch(IntentSenderRequest.Builder(intentSender).build())
			}
			.addOnFailureListener {
				Log.d("PhoneNumberHint", "getPhoneNumberHintIntent: OnFailure: " + it.message + "\nStackTrace: " + it.stackTrace)
			}
		}
	}
}

/**
 * A null activity gives a null status and returns false with no dialog.
 */
private fun isGooglePlayServicesAvailable(activity: Activity?): Boolean {
	val googleApiAvailability = GoogleApiAvailability.getInstance()
	val status = activity?.let { googleApiAvailability.isGooglePlayServicesAvailable(it) }
	if (status != ConnectionResult.SUCCESS) {
		// A dialog is offered only for user-resolvable errors. The result is still false, so no
		// hint is requested this time.
		if (status != null && googleApiAvailability.isUserResolvableError(status)) {
			googleApiAvailability.getErrorDialog(activity!!, status, 2404)?.show()
		}
		return false
	}
	return true
}

/**
 * Returns the first run of otpLength consecutive digits anywhere in the message, or "" if there is
 * none. For example, "Code 123456" with length 4 gives "1234".
 */
internal fun extractOTP(message: String, otpLength: Int = 4): String {
	// create a regex pattern to match an OTP of otpLength digits.
	val pattern = Pattern.compile("(|^)\\d{$otpLength}")
	val matcher = pattern.matcher(message)

	// if the message matches the pattern, return the matched group (which is the OTP), otherwise return an empty string.
	return if (matcher.find()) matcher.group(0) ?: "" else ""
}

/**
 * With a null default region, only numbers in international form parse. For example,
 * "+919876543210" gives "91" and "9876543210". Anything else falls back to an empty country code
 * and the raw input.
 */
fun parsePhoneNumber(phoneNumber: String): ParsedPhoneNumber {
	val phoneUtil = PhoneNumberUtil.getInstance() // A library for parsing and formatting phone numbers

	return try {
		// Parse the phone number; the second parameter is the default region, but we pass null to let the library figure it out
		val numberProto = phoneUtil.parse(phoneNumber, null)

		// Create a ParsedPhoneNumber with the country code and national number
		ParsedPhoneNumber(
			countryCode = numberProto.getCountryCode().toString(),
			nationalNumber = numberProto.getNationalNumber().toString()
		)
	} catch (e: NumberParseException) {
		// Handle exception if the phone number could not be parsed
		ParsedPhoneNumber(
			countryCode = "",
			nationalNumber = phoneNumber
		)
	}
}
