package com.fendavo.ui

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import backend.Backend
import com.fendavo.core.user.data.remote.apiService.UserApiService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Compose part's session: its bearer tokens refreshed or the user signed out, and the links it is opened with. */
@RunWith(RobolectricTestRunner::class)
class ComposeSessionTest : ComposeFlow() {
    @After
    fun tokenLife() { backend.tokenTtlMillis = 3_600_000L }

    /** Kiran signed in with tokens that expire a second later. */
    private fun signInShortLived() {
        backend.tokenTtlMillis = 1_000L
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        // Home's calls end first: one that outlived the token would refresh it before the test's steps.
        await("Home's calls") { backend.quietMillis().takeIf { it > 300 } }
        backend.tokenTtlMillis = 3_600_000L
        Thread.sleep(1_200)
    }

    @Test
    fun refusedRefreshSignsOut() {
        signInShortLived()
        withStore { saveRefreshToken("spent") }
        link("https://learnapp.example/profile")
        awaitText("Mobile Number")
        assertNull(withStore { accessToken.first() })
    }

    @Test
    fun expiredTokenIsRefreshedAndTheUserStaysSignedIn() {
        signInShortLived()
        val expired = withStore { accessToken.first() }
        link("https://learnapp.example/profile")
        awaitText("Class 6 |")
        awaitText("9000000062")
        val refreshed = withStore { accessToken.first() }
        assertTrue(refreshed != null && refreshed != expired)
    }

    /** The first call after the token ran out is refreshed too, though the client loaded its tokens before sign-in. */
    @Test
    fun firstCallAfterTheTokenRanOutIsRefreshed() {
        signInShortLived()
        val expired = withStore { accessToken.first() }!!
        // Off the main thread: a screen's own call may be refreshing on it at the same time.
        val self = CoroutineScope(Dispatchers.IO).async { GlobalContext.get().get<UserApiService>().getPwUserSelfProfile(expired) }
        await("the profile call") { self.takeIf { it.isCompleted } }
        assertEquals(200, runBlocking { self.await() }.status.value)
    }

    @Test
    fun linkOpensItsScreenForASignedInUser() {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        link("https://learnapp.example/profile")
        awaitText("Class 6 |")
        awaitText("9000000062")
    }

    @Test
    fun linkWithoutASessionResetsToPhoneEntry() {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        withStore { clear() }
        link("https://learnapp.example/home")
        awaitText("Mobile Number")
    }

    /** The Remote Config values the backend replacement serves (seed "remoteConfig"). */
    private val served get() = db()
        .getAsJsonObject("remoteConfig")

    /** Starts the app while the backend serves a minimum working version above the app's, waits for the gate's
     * dialog, then runs [then]. */
    private fun gated(then: () -> Unit) {
        served.addProperty("force_update_latest_working_version", 2)
        try {
            open()
            // The gate waits 2 s of the clock for the fetch, so the clock moves slowly until the dialog shows.
            val end = System.nanoTime() + 60_000_000_000L
            while (System.nanoTime() < end && texts().none { it == "Update required" }) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(25)
            }
            then()
        } finally {
            // The stand-in keeps what it last fetched: it fetches again, so no later start is gated.
            served.remove("force_update_latest_working_version")
            val refetch = FirebaseRemoteConfig.getInstance().fetchAndActivate()
            await("the config fetched again") { refetch.isComplete.takeIf { it } }
        }
    }

    @Test
    fun appOlderThanTheServedMinimumIsStoppedAtTheUpdateDialog() = gated {
        assertTrue(texts().containsAll(listOf("Update required", "Please update the app to continue.")))
        assertTrue(texts().none { it.contains("Mobile Number") })
        clickable(nodes().first { textOf(it).contains("Update") })!!.config[SemanticsActions.OnClick].action!!.invoke()
        val market = await("the store page") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=" + context.packageName, market.dataString)
    }

    /** The dialog cannot be dismissed into the app: backing out of it closes the app. */
    @Test
    fun backingOutOfTheUpdateDialogClosesTheApp() = gated {
        assertTrue(texts().contains("Update required"))
        ShadowDialog.getLatestDialog().onBackPressed()
        await("the app to close") { activity.isFinishing.takeIf { it } }
        assertTrue(texts().none { it.contains("Mobile Number") })
    }
}
