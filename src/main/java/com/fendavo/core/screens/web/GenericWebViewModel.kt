/*
 * Keeps the state of a generic web screen and turns its events into state changes or one-shot
 * effects. processEvent is the only entry point. Orientation changes and the final URL go into
 * State through setState, while back, link and download events go out as effects for the screen to
 * act on. LoadData runs constructUrl, which reads the stored token and random id in a coroutine.
 * It then either wraps the URL in the authenticate address or adds missing query parameters to
 * watch pages on the configured web host.
 */
package com.fendavo.core.screens.web

import cafe.adriel.voyager.core.model.screenModelScope

import com.fendavo.BuildKonfig
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.presentation.viewmodel.BaseViewModel
import com.fendavo.platform.encodeUrl
import com.fendavo.util.error.AppSnackBarManager

import androidx.compose.material3.SnackbarDuration

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class GenericWebViewModel(
    private val appPreferencesDataStore: AppPreferencesDataStore,
) : BaseViewModel<GenericWebContract.State, GenericWebContract.Event, GenericWebContract.Effect>() {

    override fun getInitialState(): GenericWebContract.State {
        return GenericWebContract.State()
    }

    override fun processEvent(event: GenericWebContract.Event) {
        when (event) {
            is GenericWebContract.Event.ChangeOrientation -> {
                setState { copy(requestedOrientation = event.orientation) }
            }

            is GenericWebContract.Event.LoadData -> {
                constructUrl(event.url, event.requiresAuth)
            }

            is GenericWebContract.Event.OnBackPressed -> {
                screenModelScope.launch {
                    // A null closingMsg skips the snackbar; otherwise it is shown before the back
                    // effect within the same coroutine.
                    if (event.closingMsg != null) AppSnackBarManager.showSnackbar(
                        message = event.closingMsg,
                        duration = SnackbarDuration.Short,
                    )
                    sendEffect(GenericWebContract.Effect.OnBackPressed)
                }
            }

            is GenericWebContract.Event.OpenLink -> {
                screenModelScope.launch {
                    sendEffect(GenericWebContract.Effect.OpenLink(event.link))
                }
            }

            is GenericWebContract.Event.DownloadFile ->
                screenModelScope.launch {
                    // The effect takes the name first and the URL second, the reverse of the JS
                    // bridge's downloadFile argument order.
                    sendEffect(GenericWebContract.Effect.DownloadFile(event.name, event.url))
                }
        }
    }

    private fun constructUrl(
        url: String,
        requiresAuth: Boolean,
    ) {
        screenModelScope.launch {
            // Suspends until the token flow emits, so the url in State stays unchanged until that
            // first value arrives.
            val token = appPreferencesDataStore.accessToken.first()
            val randomId = appPreferencesDataStore.getRandomId()
            var finalUrl = url
            // Auth wins over the watch branch: the whole URL, passed through encodeUrl, becomes
            // the redirect target, and no randomId is added.
            if (requiresAuth) {
                finalUrl =
                    "${BuildKonfig.WEB_URL}/authenticate?token=$token&from_app=true&webview=true&redirectUrl=${encodeUrl(url)}"
            } else if (url.contains("/watch/") && isWebUrl(url)) {
                // Example: "<base>/watch/5" becomes "<base>/watch/5?token=t&randomId=r", while
                // "<base>/watch/5?a=1" gets "&token=t&randomId=r" instead.
                val hasQuery = finalUrl.contains("?")
                val hasToken = url.contains("token=")
                val hasRandomId = url.contains("randomId=")

                if (!hasToken) {
                    finalUrl += if (hasQuery) "&token=$token" else "?token=$token"
                }

                if (!hasRandomId) {
                    // This re-checks finalUrl, not hasQuery, because a token appended just above
                    // may already have added the "?".
                    finalUrl += if (finalUrl.contains("?")) {
                        "&randomId=$randomId"
                    } else {
                        "?randomId=$randomId"
                    }
                }
            }

            setState {
                copy(url = finalUrl)
            }
        }
    }

    private fun isWebUrl(url: String): Boolean {
        // Trimming trailing slashes makes a configured base of "x/" behave like "x"; an empty base
        // matches no URL.
        val base = BuildKonfig.WEB_URL.trimEnd('/')
        if (base.isEmpty()) return false
        return url.equals(base, ignoreCase = true) ||
            url.startsWith("$base/", ignoreCase = true) ||
            url.startsWith("$base?", ignoreCase = true) ||
            url.startsWith("$base#", ignoreCase = true)
    }
}
