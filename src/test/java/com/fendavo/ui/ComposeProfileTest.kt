package com.fendavo.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import com.fendavo.BuildKonfig
import com.google.gson.JsonObject
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile jobs (profile home, edit, rating, report card, links, settings and logout, app settings, account
 * deletion), reached from Home's profile icon after phone + OTP sign-in, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ComposeProfileTest : PausedComposeFlow() {

    /** Signs in, waits for Home to have loaded the user's batches (the profile's report-card check reads the paid or
     * free status Home stores), taps the toolbar's profile icon (the second "Profile": the first is help) and waits for
     * the user's details (the edit sheet needs the cohorts that come with them). */
    private fun openProfile(phone: String, firstName: String) {
        signInByPhone(phone)
        awaitText("Welcome, $firstName")
        await("Home to store the user's status") { withStore { userStatus.first() } }
        tap("Profile", 1)
        await("the profile to load") { texts().firstOrNull { it.matches(Regex("Class \\d+ \\| .+")) } }
    }

    /** Taps the [index]th node showing exactly [text] (or the nearest clickable node above it). */
    /** Taps the control (radio button, check box) laid out just before the text [text] on its row. */
    private fun tapBefore(text: String) {
        val label = awaitText(text)
        val row = label.parent!!.children
        val control = row[row.indexOfFirst { it.id == label.id } - 1]
        control.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            ?: throw AssertionError("nothing to tap before \"$text\": " + row.map { textOf(it) })
    }

    private fun enabled(text: String) = clickable(awaitText(text))!!.config.getOrNull(SemanticsProperties.Disabled) == null

    /** The address of the next view intent the app started (no browser runs here). */
    private fun startedUrl(): String = await("a view intent") {
        shadowOf(context as Application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }


    private fun user(phone: String): JsonObject = db().getAsJsonArray("users").map { it.asJsonObject }.first { it.get("phone").asString == phone }

    /** The access tokens the backend still takes. */
    private fun backendTokens() = Backend::class.java.getDeclaredField("accessTokens").apply { isAccessible = true }.get(backend) as Map<*, *>

    @Test
    fun profileShowsTheSignedInUser() {
        openProfile("9000000943", "Mira")
        awaitText("Mira Das")
        awaitText("Class 6 | Class 6")
        awaitText("9000000943")
    }

    @Test
    fun editedProfileIsSavedByTheBackend() {
        openProfile("9000000944", "Tara")
        tap("Edit")
        awaitText("Edit Details")
        typeInto(0, "Ta")
        assertFalse(enabled("Update"))
        typeInto(0, "Tara Mehra")
        tap("Update")
        await("the sheet to close on the new name") { texts().takeIf { "Edit Details" !in it && "Tara Mehra" in it } }
        assertEquals("Tara Mehra", user("9000000944").get("name").asString)
        assertEquals("Tara", user("9000000944").get("firstName").asString)
        assertEquals("Mehra", user("9000000944").get("lastName").asString)
    }

    @Test
    fun lowRatingIsSavedAndRateUsGoes() {
        openProfile("9000000945", "Vik")
        tap("Rate Us")
        awaitText("You like this app ?")
        tap("rating", 1)
        awaitText("Poor")
        assertFalse(enabled("Submit"))
        typeInto(0, "Too many ads")
        tap("Submit")
        awaitText("Thank you for your feedback")
        val saved = db().getAsJsonArray("appRatings").map { it.asJsonObject }.first { it.get("userId").asString == user("9000000945").get("_id").asString }
        assertEquals(2, saved.get("rating").asInt)
        await("Rate Us to go") { texts().takeIf { t -> "Rate Us" !in t && "Settings" in t } }
    }

    @Test
    fun highRatingLeadsToTheStore() {
        openProfile("9000000943", "Mira")
        tap("Rate Us")
        tap("rating", 4)
        awaitText("Excellent")
        typeInto(0, "Great")
        tap("Submit")
        tap("Please show Love on Play Store")
        assertEquals("market://details?id=" + context.packageName, startedUrl())
    }

    @Test
    fun reportCardOpensSignedIn() {
        openProfile("9000000943", "Mira")
        tap("Report Card")
        val url = await("a page to load") { webViews().firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue(url, url.startsWith(BuildKonfig.WEB_URL + "/authenticate?token=") && url.endsWith("&from_app=true&webview=true&redirectUrl="
            + java.net.URLEncoder.encode(BuildKonfig.WEB_URL + "/report", "UTF-8")))
    }

    @Test
    fun reportCardShowsOnlyForACohortThatHasOne() {
        openProfile("9000000955", "Uma")
        awaitText("Class 5 | Class 5")
        await("the report-card check") { backend.quietMillis().takeIf { it > 500 } }
        assertFalse("Report Card" in texts())
        moveToClass6()
        awaitText("Report Card")
        assertEquals("cohort-6", user("9000000955").get("cohortId").asString)
        activity.onBackPressedDispatcher.onBackPressed() // reopened, the profile reloads the user from users/self
        tap("Profile", 1)
        assertEquals("Class 6 | Class 6", await("the reloaded profile") { texts().firstOrNull { it.matches(Regex("Class .+ \\| .+")) } })
    }

    /** A paid user's report card follows the cohort's flag for paid users, not the one other users go by: Pia (paid, in
     * Class 5, whose card is for paid users only) has it; moved to Class 6 (whose card is for the others only) she has not. */
    @Test
    fun paidUsersReportCardFollowsThePaidUsersFlag() {
        openProfile("9000001080", "Pia")
        assertEquals("paid", withStore { userStatus.first() })
        awaitText("Report Card")
        moveToClass6()
        await("the report card to go") { texts().takeIf { "Class 6 | Class 6" in it && "Report Card" !in it } }
        await("the report-card check") { backend.quietMillis().takeIf { it > 500 } }
        assertFalse("Report Card" in texts())
    }

    /** Edits the profile's cohort from Class 5 to Class 6 in the edit sheet. */
    private fun moveToClass6() {
        tap("Edit")
        tap("Class 5")
        tap("Class 6")
        tap("Select Grade")
        tap("6")
        tap("Update")
    }

    @Test
    fun linksOpenOutsideTheApp() {
        openProfile("9000000943", "Mira")
        tap("Youtube")
        assertEquals("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", startedUrl())
        tap("Facebook")
        assertEquals("https://www.facebook.com/ExampleCompany", startedUrl())
        tap("Contact Us")
        assertEquals("https://www.company.example/contact-us", startedUrl())
        tap("Settings")
        tap("Privacy Policy")
        assertEquals("https://vendor.example/policies/privacy", startedUrl())
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheStore() {
        openProfile("9000000946", "Ada")
        val token = withStore { accessToken.first() }!!
        tap("Settings")
        tap("Logout")
        awaitText("Are you sure you want to logout?")
        tap("No")
        await("the sheet to close") { texts().takeIf { "Are you sure you want to logout?" !in it } }
        tap("Logout")
        tap("Yes, Logout")
        awaitText("Mobile Number")
        assertNull(withStore { user.first() })
        assertFalse(backendTokens().containsKey(token))
    }

    @Test
    fun appSettingsLeadToDeleteAccountAndCancelComesBack() {
        openProfile("9000000943", "Mira")
        tap("Settings")
        tap("App Settings")
        tap("Delete Account")
        awaitText("Please read this carefully")
        tap("Cancel")
        await("App Settings again") { texts().takeIf { "Delete Account" in it && "Please read this carefully" !in it } }
        assertFalse(user("9000000943").has("deactivated"))
    }

    /** Walks the deletion sheet up to the OTP step, and returns the OTP the backend sent for it. */
    private fun deletionOtp(phone: String): String {
        tap("Settings")
        tap("App Settings")
        tap("Delete Account")
        tap("Continue")
        tap("Agree")
        tapBefore("Privacy concerns")
        assertFalse(enabled("Submit"))
        tapBefore("Yes, I want to permanently close")
        tap("Submit")
        awaitText("Account Verification")
        return await("a deletion OTP") { backend.otp(phone) }
    }

    @Test
    fun deletedAccountIsClosedAndEndsAtPhoneEntry() {
        openProfile("9000000947", "Om")
        val token = withStore { accessToken.first() }!!
        typeInto(0, deletionOtp("9000000947"))
        tap("Verify OTP")
        awaitText("Your account has been successfully deleted.")
        assertTrue(user("9000000947").get("deactivated").asBoolean)
        assertEquals("Privacy concerns", user("9000000947").get("deactivationReason").asString)
        tap("Okay")
        awaitText("Mobile Number")
        assertNull(withStore { accessToken.first() })
        assertFalse(backendTokens().containsKey(token))
    }

    /** "Others" with the reason written in: the written reason, not the option's label, is what the backend keeps. */
    @Test
    fun deletionReasonWrittenUnderOthersIsSent() {
        openProfile("9000000091", "Ravi")
        tap("Settings")
        tap("App Settings")
        tap("Delete Account")
        tap("Continue")
        tap("Agree")
        tapBefore("Others")
        typeInto(0, "I use another app now")
        tapBefore("Yes, I want to permanently close")
        tap("Submit")
        awaitText("Account Verification")
        typeInto(0, await("a deletion OTP") { backend.otp("9000000091") })
        tap("Verify OTP")
        awaitText("Your account has been successfully deleted.")
        assertEquals("I use another app now", user("9000000091").get("deactivationReason").asString)
    }

    @Test
    fun wrongDeletionOtpIsRefused() {
        openProfile("9000000956", "Ira")
        val otp = deletionOtp("9000000956")
        typeInto(0, if (otp == "1111") "2222" else "1111")
        tap("Verify OTP")
        awaitText("Please Enter a Valid OTP")
        assertFalse(user("9000000956").has("deactivated"))
    }

    /** The deletion OTP never arrived: once the 30 s countdown has run out, Resend OTP asks the backend for another, which closes the account. */
    @Test
    fun deletionOtpIsSentAgainAfterItsCountdown() {
        openProfile("9000001042", "Neel")
        deletionOtp("9000001042")
        otps().remove("9000001042")
        awaitText("Resend OTP in")
        // The countdown runs on the looper's clock: moved past its 30 s at once, as 100 ms a wait step may not get there in time on a slow machine.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val resend = await("the countdown to end") { nodes().firstOrNull { n -> textOf(n).any { it.startsWith("Didn't receive OTP?") && " in " !in it } } }
        val link = resend.children.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: throw AssertionError("no link in " + textOf(resend))
        link.config[SemanticsActions.OnClick].action!!.invoke()
        typeInto(0, await("a new deletion OTP") { backend.otp("9000001042") })
        tap("Verify OTP")
        awaitText("Your account has been successfully deleted.")
    }
}
