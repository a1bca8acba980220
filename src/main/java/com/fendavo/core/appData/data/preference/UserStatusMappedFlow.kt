/*
 * Maps each preference snapshot to the string under the user type key, with
 * UserStatusMappedFlowCollector doing the per-value work.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserStatusMappedFlow(
    private val flow: Flow<Preferences>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(UserStatusMappedFlowCollector(collector))
    }
}
