/*
 * Turns screen events for a web-based recorded class into state changes and one-shot effects.
 * LoadData reports a landing event to the tracker and sets the page URL, wrapping it in an
 * authentication URL that carries the stored access token when the caller asks for it. Download,
 * exit and link events are passed on as effects sent from the screen model's scope, while
 * orientation and mic and camera permissions are copied into state. A shared flag and mutex keep
 * repeated LoadData events from reporting the landing again once it has been sent.
 */
package com.fendavo.core.screens.recordedclass

import cafe.adriel.voyager.core.model.screenModelScope
import com.fendavo.BuildKonfig
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.feature.home.ui.domain.BuyNowLsqUseCase
import com.fendavo.platform.encodeUrl
import io.github.aakira.napier.Napier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RecordedClassViewModel(
    private val appPreferencesDataStore: AppPreferencesDataStore,
    private val tracker: Tracker,
    private val buyNowLsqUseCase: BuyNowLsqUseCase
) : BaseViewModel<RecordedClassContract.State, RecordedClassContract.Event, RecordedClassContract.Effect>() {

    /**
     * Becomes true only after a landing event has been sent.
     */
    var screenInitiatedOnce = false
    private val landingTrackMutex = Mutex()

    override fun getInitialState() = RecordedClassContract.State()

    override fun processEvent(event: RecordedClassContract.Event) {
        when (event) {
            is RecordedClassContract.Event.LoadData -> {
                // Tracking and URL building each launch their own coroutine, so either may finish
                // first.
                trackPVPLanding(event.url, event.batchId, event.scheduleId)
                constructUrl(event.url, event.requiresAuth)
            }
            is RecordedClassContract.Event.DownloadFile -> {
                screenModelScope.launch {
                    sendEffect(RecordedClassContract.Effect.DownloadFile(event.name, event.url))
                }
            }
            is RecordedClassContract.Event.ChangeOrientation -> {
                setState { copy(requestedOrientation = event.orientation) }
            }
            RecordedClassContract.Event.Exit -> {
                screenModelScope.launch {
                    sendEffect(RecordedClassContract.Effect.Exit)
                }
            }
            is RecordedClassContract.Event.OpenLink -> {
                screenModelScope.launch {
                    sendEffect(RecordedClassContract.Effect.OpenLink(event.link))
                }
            }
            is RecordedClassContract.Event.UpdatePermissions -> {
                setState { copy(micPermission = event.micPermission, cameraPermission = event.cameraPermission) }
            }
        }
    }

    fun sendLsqEvent(batchSlug: String) {
        screenModelScope.launch {
            buyNowLsqUseCase(batchSlug)
        }
    }

    private fun constructUrl(url: String, requiresAuth: Boolean) {
        Napier.i("constructUrl - $url", tag = "Morziz-Recorded-Class")
        screenModelScope.launch {
            val token = appPreferencesDataStore.accessToken.first()
            // The target is URL-encoded so its own query parameters stay inside redirectUrl, e.g.
            // a token abc gives
            // WEB_URL/authenticate?token=abc&from_app=true&webview=true&redirectUrl=<encoded url>.
            val authenticateUrl =
                "${BuildKonfig.WEB_URL}/authenticate?token=$token&from_app=true&webview=true&redirectUrl=${encodeUrl(url)}"
            setState { copy(url = if (requiresAuth) authenticateUrl else url) }
        }
    }
    private fun trackPVPLanding(url: String, batchId: String, scheduleId: String) {
        // This check outside the lock only avoids launching once tracking has succeeded; two
        // LoadData events can both pass it before either sets the flag, so it is repeated under
        // the lock.
        if (!screenInitiatedOnce) {
            screenModelScope.launch(Dispatchers.IO) {
                landingTrackMutex.withLock {
                    if (screenInitiatedOnce) return@withLock
                    // With no stored user nothing is sent and the flag stays false, so a later
                    // LoadData tries again.
                    val user = appPreferencesDataStore.user.first() ?: return@withLock
                    tracker.trackPvpLanding("LIVE", batchId, user.cohortId, url, user.pwId, scheduleId)
                    screenInitiatedOnce = true
                }
            }
        }
    }
}
