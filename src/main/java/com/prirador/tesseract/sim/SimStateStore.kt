/*
 * Keeps the SIM state history as one JSON array string in private shared preferences, appending
 * one entry per call and returning the whole list.
 */
package com.prirador.tesseract.sim

import android.content.Context
import com.prirador.tesseract.SimStateEntry
import org.json.JSONArray
import org.json.JSONObject

private const val PREFS = "prirador_tesseract"
private const val KEY_SIM_STATES = "sim_state_entries"

/**
 * Appends [entry] to the SIM state history kept in shared preferences and returns the whole list.
 */
@Synchronized
internal fun Context.saveSimEjectionStateEntry(entry: SimStateEntry): List<SimStateEntry> {
    val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    // Starts from an empty array when nothing is stored yet; no entry is ever removed here, so the
    // history grows with each call.
    val array = JSONArray(prefs.getString(KEY_SIM_STATES, "[]"))
    array.put(JSONObject().put("state", entry.state).put("timestamp", entry.timestamp))
    prefs.edit().putString(KEY_SIM_STATES, array.toString()).apply()
    // The list is built from the in-memory array, so it already holds the new entry even though
    // apply writes to disk later.
    return (0 until array.length()).map {
        val item = array.getJSONObject(it)
        SimStateEntry(item.getString("state"), item.getLong("timestamp"))
    }
}
