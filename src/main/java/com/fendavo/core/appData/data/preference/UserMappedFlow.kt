/*
 * Turns a stream of preference snapshots into a stream of the stored user. Nothing runs until
 * collection, and each collect wraps the downstream collector in UserMappedFlowCollector, which
 * does the decoding.
 */
package com.fendavo.core.appData.data.preference

import androidx.datastore.preferences.core.Preferences
import com.fendavo.core.user.domain.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserMappedFlow(
    private val flow: Flow<Preferences>,
) : Flow<User?> {

    override suspend fun collect(collector: FlowCollector<User?>) {
        flow.collect(UserMappedFlowCollector(collector))
    }
}
