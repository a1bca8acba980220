package com.fendavo.ui

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.net.URL
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loader, messages and error dialog that screens ask HandleBaseUiComponents for, under the flags they name. */
@RunWith(RobolectricTestRunner::class)
class BaseUiComponentsTest : PausedComposeFlow() {

    private fun spinners() = nodes().filter { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate }

    /** The coupon list (showLoader, its view model handed in as baseMVIViewModel) shows the loader while a code is
     * checked: the backend is held till the loader is seen. */
    @Test
    fun couponListShowsTheLoaderWhileACodeIsChecked() {
        signInByPhone("9000000950")
        awaitText("Welcome, Tara")
        link("https://www.example.com/batches/batch-1")
        click("Buy Now")
        awaitText("WELCOME10")
        click("View all Coupons")
        awaitText("Available Coupons")
        typeInto(0, "NOSUCHCODE")
        assertTrue(spinners().isEmpty())
        synchronized(backend) {
            click("APPLY")
            await("the loader") { spinners().takeIf { it.isNotEmpty() } }
        }
        awaitText("Oops! Coupon does not exist.")
        await("the loader to go") { true.takeIf { spinners().isEmpty() } }
    }

    /** The profile (isError) shows a failed update's full-screen error as a dialog, which OK closes. */
    @Test
    fun profileUpdateWithoutAConnectionShowsTheErrorTillOk() {
        signInByPhone("9000000943")
        awaitText("Welcome, Mira")
        await("Home to store the user's status") { withStore { userStatus.first() } }
        tap("Profile", 1)
        await("the profile to load") { texts().firstOrNull { it.matches(Regex("Class \\d+ \\| .+")) } }
        tap("Edit")
        awaitText("Edit Details")
        typeInto(0, "Mira Dasgupta")
        val port = URL(backend.baseUrl()).port
        backend.stop()
        try {
            tap("Update")
            awaitText("No Internet Connection")
        } finally {
            backend.start(port)
        }
        click("OK")
        await("the dialog to close") { texts().takeIf { "No Internet Connection" !in it && "Edit Details" in it } }
    }
}
