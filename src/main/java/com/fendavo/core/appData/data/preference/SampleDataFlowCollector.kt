/*
 * Forwards each snapshot's SAMPLE_KEY value to the downstream collector and passes null whenever
 * that key is missing.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SampleDataFlowCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKeys.SAMPLE_KEY])
    }
}
