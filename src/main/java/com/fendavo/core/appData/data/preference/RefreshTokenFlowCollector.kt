/*
 * Emits the REFRESH_TOKEN entry of each Preferences snapshot downstream, or null when it is
 * absent, and emits unchanged values again.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshTokenFlowCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKeys.REFRESH_TOKEN])
    }
}
