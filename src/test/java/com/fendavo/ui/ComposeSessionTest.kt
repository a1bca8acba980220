package com.fendavo.ui

import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
