/*
 * On creation, the view model reads the stored token, onboarding flag, device id and user, and
 * fills in a missing device id and analytics identifier. It then starts analytics and sends one
 * navigation effect. That effect is home only when a non-blank token exists and onboarding is
 * complete, and onboarding otherwise.
 */
package com.fendavo.feature.dashbaord

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.core.analytics.AnalyticsLogger
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.platform.deviceDetails
import com.fendavo.platform.platform
import com.fendavo.util.toMD5
import io.github.aakira.napier.Napier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val dataStore: AppPreferencesDataStore,
    private val analyticsLogger: AnalyticsLogger
) : BaseViewModel<DashboardContract.State, DashboardContract.Event, DashboardContract.Effect>() {

    init {
        Napier.d(tag = "Initialized", message = "Initailized AppViewModel")
        // The check is started from init, so it runs once per instance without the screen sending
        // any event.
        processEvent(DashboardContract.Event.CheckForLogin)
    }

    override fun getInitialState() = DashboardContract.State()

    override fun processEvent(event: DashboardContract.Event) {
        when (event) {
            DashboardContract.Event.CheckForLogin -> {
                handleCheckForLoggedInEvent()
            }
        }
    }

    private fun handleCheckForLoggedInEvent() {
        // Each value is read once with first(), as a snapshot rather than a subscription, so later
        // store changes do not re-run the routing.
        screenModelScope.launch(Dispatchers.IO) {
            val accessToken = dataStore.accessToken.first()
            val userOnBoarded = dataStore.userOnBoarded.first()
            var deviceId = dataStore.deviceId.first()
            val user = dataStore.user.first()

            // A missing id is replaced with the platform's device id and saved, so later runs
            // reuse the stored value.
            if (deviceId == null) {
                val newDeviceId = deviceDetails.deviceId
                dataStore.saveDeviceId(newDeviceId)
                deviceId = newDeviceId
            }

            val uuid = dataStore.identifier.first()

            // Once saved, the identifier is reused as is, so it stays fixed even if the device id
            // later changes.
            if (uuid != null) {
                analyticsLogger.initFirebase(uuid)
            } else {
                // Derive a stable identifier from the device id and platform name
                val newUniqueIdentifier = "FendaVo + $deviceId + ${platform.name}".toMD5()
                dataStore.setUniqueIdentifier(newUniqueIdentifier)
                analyticsLogger.initFirebase(newUniqueIdentifier)
            }

            // If either value is missing, onboarding is shown and isLoggedIn is left as it was.
            if (accessToken != null && userOnBoarded != null) {
                user?.let {
                    analyticsLogger.initMoEngage(it)
                }
                // For example, an empty token with onboarding true still leads to onboarding.
                if (accessToken.isBlank() || !userOnBoarded) {
                    setState { copy(isLoggedIn = false) }
                    sendEffect(DashboardContract.Effect.NavigateToOnBoardingScreen)
                } else {
                    setState { copy(isLoggedIn = true) }
                    sendEffect(DashboardContract.Effect.NavigateToHomeScreen)
                }
            } else {
                sendEffect(DashboardContract.Effect.NavigateToOnBoardingScreen)
            }
        }
    }
}
