package com.fendavo.ui

import android.content.pm.Signature
import backend.Backend
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.model.ScreenModelStore
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Phone sign-in through the PriraDor SDK, which the served remote config entry switches on with its app id. */
@RunWith(RobolectricTestRunner::class)
class ComposePriraDorSignInTest : ComposeFlow() {
    private val served get() = db().getAsJsonObject("remoteConfig")
    private lateinit var config: String

    /** An installed app has a signer (the SDK's SMS hash is made from it); Robolectric's package has none. */
    @Before
    fun priraDorOn() {
        @Suppress("DEPRECATION")
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signatures = arrayOf(Signature("0a1b2c3d4e5f"))
        config = served.get("otp_less_config").asString
        served.addProperty("otp_less_config", config.replace("\"otpLength\"", "\"appId\":\"FENDAVO\",\"otpLength\""))
    }

    /** The stand-in keeps what it last fetched: it fetches the seed's entry again, so no later start has PriraDor. */
    @After
    fun priraDorOff() {
        served.addProperty("otp_less_config", config)
        val refetch = FirebaseRemoteConfig.getInstance().fetchAndActivate()
        await("the config fetched again") { refetch.isComplete.takeIf { it } }
    }

    /** Phone entry once the screen has started the SDK, Continue, and the OTP screen with the code PriraDor sent. */
    @OptIn(InternalVoyagerApi::class)
    private fun continueWithPriraDor(phone: String) {
        open()
        await("the PriraDor SDK started") { ScreenModelStore.screenModels.values.filterIsInstance<OnBoardingViewModel>().singleOrNull()?.takeIf { it.isPriraDorInitialized() } }
        type("Mobile Number", phone)
        click("Continue")
        awaitText("Verify OTP")
        awaitText("OTP Sent")
        assertEquals(phone, db().getAsJsonArray("priradorStates").last().asJsonObject.get("phone").asString)
    }

    @Test
    fun codeCheckedByPriraDorSignsIn() {
        continueWithPriraDor("9000001000")
        typeInto(0, await("the backend to send an OTP") { backend.otp("9000001000") })
        click("Verify OTP")
        awaitText("Welcome, Meera")
        assertEquals("SUCCESS", db().getAsJsonArray("priradorStates").last().asJsonObject.get("status").asString)
        assertTrue(db().getAsJsonArray("priradorTokens").isEmpty)
    }

    @Test
    fun codeRefusedByPriraDorIsShownOnTheOtpScreen() {
        continueWithPriraDor("9000001001")
        val otp = await("the backend to send an OTP") { backend.otp("9000001001") }
        typeInto(0, if (otp == "1111") "2222" else "1111")
        click("Verify OTP")
        awaitText("Invalid OTP")
        awaitText("Please Enter a Valid OTP")
        assertEquals("PENDING", db().getAsJsonArray("priradorStates").last().asJsonObject.get("status").asString)
    }
}
