/*
 * Runs AutoReadSDK's WhatsApp zero-tap flow under Robolectric and collects every result the SDK's
 * callback passes on in results. Setup makes the package manager list a receiver in com.whatsapp,
 * and registration then runs against it. Each test fakes WhatsApp's reply broadcast and compares
 * the collected results.
 */
package com.prirador.autoread.main

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.prirador.autoread.model.OTPAutoReadResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * WhatsApp zero tap: after the app announces itself to WhatsApp, WhatsApp's broadcast with the code
 * reaches the manifest's receiver, which hands the code on, or an error when the code is not WhatsApp's.
 */
@RunWith(RobolectricTestRunner::class)
class PriradorAutoReadZeroTapReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<OTPAutoReadResult>()

    @Before
    fun registerWithWhatsAppInstalled() {
        val whatsApp = ComponentName("com.whatsapp", "com.whatsapp.otp.OtpRequestReceiver")
        // Without this receiver and its filter, the package manager resolves nothing for the
        // OTP_REQUESTED action in com.whatsapp.
        shadowOf(app.packageManager).addReceiverIfNotPresent(whatsApp)
        shadowOf(app.packageManager).addIntentFilterForReceiver(whatsApp, IntentFilter("com.whatsapp.otp.OTP_REQUESTED"))
        AutoReadSDK.registerWhatsAppZeroTap(app) { results += it }
    }

    @Test
    fun codeFromWhatsAppIsHandedOn() {
        // Registration in setup must already have sent the request broadcast, aimed explicitly at
        // the com.whatsapp package.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.whatsapp.otp.OTP_REQUESTED" && it.`package` == "com.whatsapp" })
        whatsAppSends(from = "com.whatsapp", code = "482913")
        assertEquals(listOf(OTPAutoReadResult(otp = "482913")), results)
    }

    @Test
    fun codeNotFromWhatsAppOrWithoutCodeIsRefused() {
        whatsAppSends(from = "com.example.other", code = "482913")
        whatsAppSends(from = "com.whatsapp.w4b", code = null)
        // There is one result per broadcast, in the order the two were sent.
        assertEquals(listOf(
            OTPAutoReadResult(error = "INCORRECT_SENDER: The code did not come from WhatsApp."),
            OTPAutoReadResult(error = "MISSING_CODE: The intent holds no code.")
        ), results)
    }

    private fun whatsAppSends(from: String, code: String?) {
        // The sender is identified through this PendingIntent's creator package, so the shadow can
        // fake any sender; the intent inside it is never used.
        val caller = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        shadowOf(caller).setCreatorPackage(from)
        // setPackage aims the broadcast at this app's manifest receiver.
        app.sendBroadcast(Intent("com.whatsapp.otp.OTP_RETRIEVED").setPackage(app.packageName)
            .putExtra("_ci_", caller).putExtra("code", code))
        // Robolectric delivers broadcasts on the main looper, so results stays empty until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
