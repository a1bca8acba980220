/*
 * Handles SIM state change broadcasts: it records each reported state with the current time
 * through saveSimEjectionStateEntry on an IO coroutine, then passes the returned list to every
 * listener in PriradorSimStateReceiverApi.simStateChangeListeners on the main thread.
 */
package com.prirador.tesseract.sim

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.prirador.tesseract.SimStateEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PriradorSimStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != "android.intent.action.SIM_STATE_CHANGED") return
        val bundle = intent.extras ?: return // Get the extras from the intent
        context ?: return

        // Persist the new SIM state off the main thread, then notify listeners on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            // If the "ss" extra is missing, an entry with an empty state is still saved, so every
            // accepted broadcast adds a record.
            val simState = bundle.getString("ss") ?: ""
            val simStateEntry = SimStateEntry(simState, System.currentTimeMillis())
            val simList = context.saveSimEjectionStateEntry(simStateEntry)
            PriradorSimStateReceiverApi.simStateChangeListeners.forEach {
                // Each listener runs in its own main-thread child coroutine, so the listeners only
                // run after the save has returned its list.
                launch(Dispatchers.Main) {
                    it.invoke(simList)
                }
            }
            Log.d("TESSERACT", "Sim state receiver called with state: $simState at ${System.currentTimeMillis()}")
        }
    }
}
