/*
 * Forwards the user type string from each preference snapshot, or null when unset, and repeats
 * unchanged values on each snapshot.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class UserStatusMappedFlowCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val user: String? = value[PreferenceKeys.USER_TYPE]
        collector.emit(user)
    }
}
