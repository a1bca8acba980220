package com.fendavo.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ComposeBatchTest : ComposeFlow() {
    /** The batch page's spinners animate for ever: frames come only as the clock moves (await moves it). */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun batchLinkOpensHomeworkWithPriceAndSharesTheBatch() {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        link("https://www.example.com/batches/batch-1#homework")
        awaitText("Coding Class 5")
        assertTrue(texts().containsAll(listOf("11999", "15999", "25 % OFF", "Buy Now")))
        assertTrue(webViews().any { shadowOf(it).lastLoadedUrl.orEmpty().contains("/web/authenticate?token=") &&
            shadowOf(it).lastLoadedUrl.endsWith("redirectUrl=%2Fbatches%2Fbatch-1%2Ftests%3Ftype%3Dall") })
        click("share")
        val chooser = await("the share sheet") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/web/batches/batch-1"))
    }
}
