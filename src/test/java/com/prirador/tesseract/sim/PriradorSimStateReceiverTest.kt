/*
 * Sends SIM_STATE_CHANGED broadcasts to the manifest receiver under Robolectric. It checks two
 * things: what a listener added to the shared listener set hears, and the JSON list the receiver
 * keeps in shared preferences. Each delivery carries the whole kept history, not only the latest
 * change.
 */
package com.prirador.tesseract.sim

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.prirador.tesseract.SimStateEntry
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The manifest's SIM state receiver as the system reaches it: each change is kept and handed to the listeners. */
@RunWith(RobolectricTestRunner::class)
class PriradorSimStateReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val heard = mutableListOf<List<SimStateEntry>>()
    private val listener: (List<SimStateEntry>) -> Unit = { heard += it }

    init {
        // JUnit builds a new instance for each test, so the listener is added once per test and
        // removed in removeListener to keep tests apart.
        PriradorSimStateReceiverApi.simStateChangeListeners += listener
    }

    @After
    fun removeListener() {
        PriradorSimStateReceiverApi.simStateChangeListeners -= listener
    }

    @Test
    fun ejectionAndReinsertAreKeptAndHandedOn() {
        simStateChanged("ABSENT")
        simStateChanged("LOADED")

        // After ABSENT and then LOADED, heard holds [[ABSENT], [ABSENT, LOADED]].
        assertEquals(listOf(listOf("ABSENT"), listOf("ABSENT", "LOADED")), heard.map { list -> list.map { it.state } })
        assertEquals(listOf("ABSENT", "LOADED"), stored())
    }

    @Test
    fun changeWithoutExtrasIsDroppedAndOneWithoutStateIsKeptEmpty() {
        // A broadcast with no extras is expected to store nothing, so the test idles the looper
        // once instead of waiting for a listener call.
        app.sendBroadcast(Intent("android.intent.action.SIM_STATE_CHANGED"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), stored())

        simStateChanged(null)
        // heard has only this one entry, which shows that the broadcast without extras reached no
        // listener.
        assertEquals(listOf(listOf("")), heard.map { list -> list.map { it.state } })
    }

    private fun simStateChanged(state: String?) {
        val before = heard.size
        app.sendBroadcast(Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("slot", 0).putExtra("ss", state))
        // 1500 rounds of 20 ms give 30 s. Once heard grows, the remaining rounds do nothing. On a
        // timeout the helper returns quietly, and the test's assertions fail instead.
        repeat(1500) { // up to 30 s: the receiver stores off the main thread, then calls the listeners on it
            if (heard.size == before) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
    }

    private fun stored(): List<String> {
        // The "[]" default makes a missing key read as an empty list.
        val array = JSONArray(app.getSharedPreferences("prirador_tesseract", Context.MODE_PRIVATE).getString("sim_state_entries", "[]"))
        return (0 until array.length()).map { array.getJSONObject(it).getString("state") }
    }
}
