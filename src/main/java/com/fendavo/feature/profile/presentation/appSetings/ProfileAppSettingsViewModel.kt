/*
 * Turns app settings clicks into navigation effects: each contract event maps to exactly one
 * effect, sent from a coroutine in the screen model scope.
 */
package com.fendavo.feature.profile.presentation.appSetings

import cafe.adriel.voyager.core.model.screenModelScope

import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel

import kotlinx.coroutines.launch

class ProfileAppSettingsViewModel : BaseViewModel<ProfileAppSettingsScreenContract.State,ProfileAppSettingsScreenContract.Event,ProfileAppSettingsScreenContract.Effect>() {
    /**
     * Starts with an empty user name, and nothing in this class changes the state afterwards.
     */
    override fun getInitialState(): ProfileAppSettingsScreenContract.State {
      return ProfileAppSettingsScreenContract.State()
    }

    override fun processEvent(event: ProfileAppSettingsScreenContract.Event) {
        when(event){
            ProfileAppSettingsScreenContract.Event.OnBackNavigationClicked -> {
                // Sending inside launch lets processEvent return without waiting for the effect to
                // be delivered.
                screenModelScope.launch {
                    sendEffect(ProfileAppSettingsScreenContract.Effect.NavigateBack)
                }
            }

            ProfileAppSettingsScreenContract.Event.OnDeleteAccountClicked -> {
                screenModelScope.launch {
                    sendEffect(ProfileAppSettingsScreenContract.Effect.NavigateToDeleteAccount)
                }
            }
        }
    }
}
