package com.fendavo.ui

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Compose part's sign-in: phone entry, legal pages, OTP verification and its help sheet, personalisation of a
 * new user, and the start screen's routing of a stored session. */
@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class ComposeOnboardingTest : ComposeFlow() {

    /** The node showing exactly [text] (the helpers match parts of texts). */
    private fun exact(text: String) = await("\"$text\" exactly") {
        nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }

    private fun enabled(text: String) = clickable(exact(text))!!.config.getOrNull(SemanticsProperties.Disabled) == null

    private fun field(index: Int) =
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index].config.getOrNull(SemanticsProperties.EditableText)?.text

    /** Up to the OTP screen's "OTP Sent": a code an earlier test left unused stays at the backend till then. */
    private fun toOtpScreen(phone: String) {
        open()
        type("Mobile Number", phone)
        click("Continue")
        awaitText("Verify OTP")
        awaitText("OTP Sent")
    }

    private fun verify(phone: String) {
        typeInto(0, await("an OTP for $phone") { backend.otp(phone) })
        assertTrue(enabled("Verify OTP"))
        click("Verify OTP")
    }

    @Test
    fun phoneEntry_takesIndianMobileDigitsOnly_andSendsTheLoginOtp() {
        open()
        type("Mobile Number", "5123")
        assertEquals("", field(0))
        type("Mobile Number", "9000000063")
        assertTrue(enabled("Continue"))
        click("Continue")
        exact("9000000063")
        await("the login OTP") { backend.otp("9000000063") }
        awaitText("OTP Sent")
    }

    @Test
    fun termsLink_opensThePolicyPage() {
        open()
        val legal = awaitText("Terms of service")
        val links = legal.children.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        links[0].config[SemanticsActions.OnClick].action!!.invoke()
        awaitText("Terms and Conditions")
        val web = await("the web view") { webViews().firstOrNull() }
        assertEquals("https://brand.example/policies/terms-and-conditions", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun otp_signedUpUser_landsHome() {
        toOtpScreen("9000000062")
        verify("9000000062")
        awaitText("Welcome, Kiran!")
    }

    @Test
    fun otp_wrongCode_showsTheError() {
        toOtpScreen("9000000062")
        val otp = await("the login OTP") { backend.otp("9000000062") }
        typeInto(0, if (otp == "1111") "2222" else "1111")
        click("Verify OTP")
        awaitText("Please Enter a Valid OTP")
    }

    @Test
    fun otp_resendAfterCountdown_sendsANewCode_thenHelpSheetSendsAnEnquiry() {
        toOtpScreen("9000000062")
        await("the login OTP") { backend.otp("9000000062") }
        // The countdown runs from the screen's opening, on the looper's clock that each wait moves on, and the
        // backend's answer to the OTP request comes in real time: by "OTP Sent" it may show less than 00:30.
        await("the countdown") { nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.matches(Regex("00:[0-2]\\d|00:30")) } == true } }
        // Moved past the countdown at once, as 100 ms a wait step may not get there in time on a slow machine.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // Codes are drawn at random, so a resent one may repeat the first: the first is replaced by a mark no code can be.
        otps()["9000000062"] = "used"
        click("Resend OTP")
        val second = await("a new OTP") { backend.otp("9000000062")?.takeIf { it != "used" } }
        assertNotEquals("used", second)
        click("Help")
        val fields = await("the sheet's fields") { nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size >= 2 } }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Kiran Shah"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("kiran@example.com"))
        val submit = clickable(awaitText("Submit"))!!
        assertTrue(submit.config.getOrNull(SemanticsProperties.Disabled) == null)
        submit.config[SemanticsActions.OnClick].action!!.invoke()
        await("the sheet to close") { nodes().takeIf { n -> n.none { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.startsWith("Otp Not Received") } == true } } }
        verify("9000000062")
        awaitText("Welcome, Kiran!")
    }

    @Test
    fun newUser_registers_thenPicksGoalClassAndName_landsHome() {
        toOtpScreen("9000000917")
        verify("9000000917")
        awaitText("Select your goal!")
        clickable(exact("Class 6"))!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitText("for the Class 6 goal!")
        clickable(exact("Class 6"))!!.config[SemanticsActions.OnClick].action!!.invoke()
        typeInto(0, "Ta")
        awaitText("Name should be atleast 3 characters long!")
        assertFalse(enabled("Continue"))
        typeInto(0, "Tara Sen")
        click("Continue")
        awaitText("Welcome, Tara")
    }

    @Test
    fun storedSession_reopensStraightHome() {
        toOtpScreen("9000000062")
        verify("9000000062")
        awaitText("Welcome, Kiran!")
        closeApp()
        open()
        awaitText("Welcome, Kiran!")
        assertTrue(texts().none { it.contains("Mobile Number") })
    }

    /** The SMS Retriever hands the OTP message to the manifest's receiver: the code fills the OTP field, and Verify signs in. */
    @Test
    fun otp_retrievedSms_fillsTheCode_thenVerifyLandsHome() {
        toOtpScreen("9000000062")
        val otp = await("the login OTP") { backend.otp("9000000062") }
        context.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> $otp is your code. Do not share it. FA+9qCX9VSu"))
        await("the code in the OTP field") { field(0)?.takeIf { it == otp } }
        assertTrue(enabled("Verify OTP"))
        click("Verify OTP")
        awaitText("Welcome, Kiran!")
    }
}
