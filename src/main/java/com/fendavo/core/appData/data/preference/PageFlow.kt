/*
 * Exposes the stored PAGE value as a cold flow, and each collect call subscribes to the source
 * anew through a PageFlowCollector.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PageFlow(private val sourceFlow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        sourceFlow.collect(PageFlowCollector(collector))
    }
}
