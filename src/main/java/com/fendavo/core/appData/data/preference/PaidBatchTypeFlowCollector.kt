/*
 * Reads PAID_BATCH_TYPE from every incoming Preferences snapshot and emits it downstream, passing
 * null if that key has no value.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PaidBatchTypeFlowCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKeys.PAID_BATCH_TYPE])
    }
}
