/*
 * Turns a Preferences flow into a cold flow of the SAMPLE_KEY value, collecting the source anew
 * through a SampleDataFlowCollector for each collector.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SampleDataFlow(private val sourceFlow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        sourceFlow.collect(SampleDataFlowCollector(collector))
    }
}
