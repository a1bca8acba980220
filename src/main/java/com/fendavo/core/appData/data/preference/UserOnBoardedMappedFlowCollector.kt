/*
 * Forwards the onboarded flag from each preference snapshot, where null means the key is unset
 * rather than false.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UserOnBoardedMappedFlowCollector(
    private val collector: FlowCollector<Boolean?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Every snapshot is forwarded, even when the flag has not changed.
        val user: Boolean? = value[PreferenceKeys.USER_ONBOARDED]
        collector.emit(user)
    }
}
