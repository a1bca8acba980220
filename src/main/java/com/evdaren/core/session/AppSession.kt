/*
 * Session contract: suspending reads of the user's details and token, callback-based logout, and
 * shared flows for logout events and announcement state.
 */
package com.evdaren.core.session

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface AppSession {
    suspend fun userName(): String
    suspend fun firstName(): String
    suspend fun lastName(): String
    suspend fun userId(): String
    suspend fun mobile(): String
    suspend fun token(): String
    fun doLogout(onSuccess: () -> Unit, onFailure: (String) -> Unit)

    companion object {
        // With no replay or buffer, an emit here suspends until collectors take it, and events
        // emitted while nothing collects are lost.
        val logoutFlow = MutableSharedFlow<Pair<Unit, LogoutType>>()
        val isNewAnnouncementFlow = MutableStateFlow(false)
    }
}
