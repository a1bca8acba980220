/*
 * Exposes the stored unique identifier as a cold flow, and every collect call starts a new
 * collection of the source through an IdentifierFlowCollector.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IdentifierFlow(private val sourceFlow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        sourceFlow.collect(IdentifierFlowCollector(collector))
    }
}
