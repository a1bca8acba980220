/*
 * Reads UNIQUE_IDENTIFIER from each incoming Preferences snapshot and emits it downstream, passing
 * null when that key has no value.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class IdentifierFlowCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKeys.UNIQUE_IDENTIFIER])
    }
}
