package com.prirador.tesseract.sim

import com.prirador.tesseract.SimStateEntry

object PriradorSimStateReceiverApi {
    /**
     * Each listener gets the stored SIM state history after every SIM state change.
     */
    val simStateChangeListeners = mutableListOf<(List<SimStateEntry>) -> Unit>()
}
