package com.fendavo.ui

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fendavo.BuildKonfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Compose jobs whose calls pass the first commit's arguments again, as a signed-in user meets them. */
@RunWith(RobolectricTestRunner::class)
class CallFormsTest : PausedComposeFlow() {

    private fun barsShown() = ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.statusBars())

    /** The help-centre link's page takes the whole screen (the status and navigation bars hide) till the user leaves it. */
    @Test
    fun helpCentreLinkOpensItsPageFullScreen() {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        link("https://learnapp.example/help-center")
        await("the help page") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl == BuildKonfig.WEB_URL + "/help-center" } }
        await("the system bars to hide") { barsShown()?.takeIf { !it } }
        activity.onBackPressedDispatcher.onBackPressed()
        await("the system bars back") { barsShown()?.takeIf { it } }
    }
}
