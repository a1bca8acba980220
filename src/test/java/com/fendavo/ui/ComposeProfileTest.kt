package com.fendavo.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile jobs: profile home, edit, rating, links, settings and logout, account deletion. */
@RunWith(RobolectricTestRunner::class)
class ComposeProfileTest : ComposeFlow() {

    private fun profileOf(phone: String) {
        signInByPhone(phone)
        awaitText("Welcome, ")
        tapNth("Profile", 1) // the toolbar's second "Profile" icon (the first opens help)
        see("Our Socials")
    }

    @Test
    fun profileShowsTheSignedInUser() {
        profileOf("9000000062")
        see("Kiran Shah")
        see("Class 6 |")
        see("9000000062")
    }

    @Test
    fun deepLinkOpensProfile() {
        signInByPhone("9000000062")
        awaitText("Welcome, ")
        open("https://learnapp.example/profile")
        see("Kiran Shah")
    }

    @Test
    fun editedNameComesBackFromTheBackend() {
        profileOf("9000000943")
        tap("Edit")
        see("Edit Details")
        enter("Name", "Ravi Kumar")
        tap("Update")
        await("the edit sheet to close") { if (all().none { "Edit Details" in it }) true else null }
        see("Ravi Kumar")
    }

    @Test
    fun ratingIsSentAndRateUsGoes() {
        profileOf("9000000944")
        tap("Rate Us")
        see("You like this app ?")
        tapNth("rating", 1)
        see("Poor")
        enter("Type here", "Too many ads")
        tap("Submit")
        see("Thank you for your feedback")
        see("Rating Submitted")
        await("Rate Us to go") { if (all().none { it == "Rate Us" }) true else null }
    }

    @Test
    fun linksOpenTheBrowser() {
        profileOf("9000000062")
        tap("Youtube")
        assertEquals("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", startedUrl())
        tap("Contact Us")
        assertEquals("https://www.company.example/contact-us", startedUrl())
        tap("Settings")
        tap("Privacy Policy")
        assertEquals("https://vendor.example/policies/privacy", startedUrl())
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheStore() {
        profileOf("9000000945")
        tap("Settings")
        tap("Logout")
        see("Are you sure you want to logout?")
        tap("Yes, Logout")
        awaitText("Mobile Number")
        assertNull(runBlocking { GlobalContext.get().get<AppPreferencesDataStore>().user.first() })
    }

    @Test
    fun deletedAccountEndsAtPhoneEntry() {
        val phone = "9000000946"
        profileOf(phone)
        val signInOtp = backend.otp(phone)
        tap("Settings")
        tap("App Settings")
        tap("Delete Account")
        see("Please read this carefully")
        tap("Continue")
        tap("Agree")
        tapLeftOf("Privacy concerns")
        tapLeftOf("Yes, I want to permanently close")
        tap("Submit")
        see("Account Verification")
        val otp = await("a deletion OTP") { backend.otp(phone).takeIf { it != signInOtp } }
        enterAt(0, otp)
        tap("Verify OTP")
        see("Your account has been successfully deleted.")
        tap("Okay")
        awaitText("Mobile Number")
    }

    @Test
    fun wrongDeletionOtpIsRefused() {
        val phone = "9000000947"
        profileOf(phone)
        tap("Settings")
        tap("App Settings")
        tap("Delete Account")
        tap("Continue")
        tap("Agree")
        tapLeftOf("Privacy concerns")
        tapLeftOf("Yes, I want to permanently close")
        tap("Submit")
        see("Account Verification")
        val otp = await("a deletion OTP") { backend.otp(phone) }
        enterAt(0, if (otp == "1111") "2222" else "1111")
        tap("Verify OTP")
        see("Please Enter a Valid OTP")
    }

    /** Every window's nodes, the activity's first (ComposeFlow.nodes() gives the top window's first). */
    private fun everyNode(): List<SemanticsNode> = nodes().asReversed()

    private fun textOf(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun all(): List<String> = everyNode().flatMap { textOf(it) }

    private fun see(t: String): SemanticsNode = await("\"$t\" shown") { everyNode().lastOrNull { n -> textOf(n).any { t in it } } }

    private fun clickUp(node: SemanticsNode, what: String) {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        (n?.config?.getOrNull(SemanticsActions.OnClick) ?: throw AssertionError("$what is not clickable")).action!!.invoke()
    }

    private fun tap(t: String) = clickUp(see(t), t)

    private fun tapNth(t: String, i: Int) =
        clickUp(await("$t #$i") { everyNode().filter { n -> textOf(n).any { t == it } }.getOrNull(i) }, t)

    /** Taps the control (radio button, check box) drawn on the left of the text [t], on its row. */
    private fun tapLeftOf(t: String) {
        val label = see(t).boundsInWindow
        val target = everyNode().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { it.boundsInWindow.right <= label.left && it.boundsInWindow.bottom > label.top && it.boundsInWindow.top < label.bottom }
            .maxByOrNull { it.boundsInWindow.right } ?: throw AssertionError("nothing to tap left of $t")
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun editable() = everyNode().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun enter(field: String, value: String) = await("a field \"$field\"") {
        editable().lastOrNull { n -> textOf(n).any { field in it } }
    }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))

    private fun enterAt(i: Int, value: String) = await("field $i") { editable().getOrNull(i) }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))

    /** The address of the last view intent the app started (no browser runs here). */
    private fun startedUrl(): String = await("a browser intent") {
        shadowOf(activity.application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }
}
