/*
 * Maps each preference snapshot to the stored onboarded flag by wrapping the downstream collector
 * in UserOnBoardedMappedFlowCollector on every collect.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserOnBoardedMappedFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(UserOnBoardedMappedFlowCollector(collector))
    }
}
