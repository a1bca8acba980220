/*
 * Exposes the stored paid batch type as a cold flow, and each collect call collects the source
 * afresh through a PaidBatchTypeFlowCollector.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaidBatchTypeFlow(private val sourceFlow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        sourceFlow.collect(PaidBatchTypeFlowCollector(collector))
    }
}
