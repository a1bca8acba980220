/*
 * Adapts a Preferences flow into a flow of nullable strings, and every collect call starts a fresh
 * collection of the source through a new DeviceIdFlowCollector.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceIdFlow(private val sourceFlow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        sourceFlow.collect(DeviceIdFlowCollector(collector))
    }
}
