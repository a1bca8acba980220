/*
 * Handles developer-tools events by writing a replacement access or refresh token through the
 * preferences data store; no state or effect is emitted here.
 */
package com.fendavo.feature.devfeature.presentation

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class DevToolsViewModel(
    private val dataStore: AppPreferencesDataStore
) : BaseViewModel<DevToolsContract.State, DevToolsContract.Event, DevToolsContract.Effect>() {

    override fun getInitialState(): DevToolsContract.State = DevToolsContract.State()

    /**
     * Each event launches its own coroutine in screenModelScope, so this returns before the write
     * finishes, and the write is tied to the screen model's lifetime.
     */
    override fun processEvent(event: DevToolsContract.Event) {
        when (event) {
            DevToolsContract.Event.ClearToken -> {
                screenModelScope.launch {
                    dataStore.saveAccessToken("")
                }
            }

            DevToolsContract.Event.ClearRefreshToken -> {
                screenModelScope.launch {
                    dataStore.saveRefreshToken("")
                }
            }
        }
    }
}
