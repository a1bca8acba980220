/*
 * Turns the profile landing view model's one-off effects into navigation, browser, share and
 * app-store actions. Effects are collected with collectLatest, so a new effect cancels any handler
 * of the previous one that is still running. Callers start it through observeSideEffects, and it
 * runs until its coroutine is cancelled.
 */
package com.fendavo.feature.profile.presentation.landing

import cafe.adriel.voyager.navigator.Navigator
import com.fendavo.BuildKonfig
import com.fendavo.core.screens.web.GenericWebScreen
import com.fendavo.feature.profile.presentation.landing.ProfileLandingScreenContract.Effect.NavigateBack
import com.fendavo.feature.profile.presentation.landing.ProfileLandingScreenContract.Effect.NavigateToSettings
import com.fendavo.feature.profile.presentation.landing.ProfileLandingScreenContract.Effect.OpenPlayOrAppsStore
import com.fendavo.feature.profile.presentation.landing.ProfileLandingScreenContract.Effect.OpenReportCard
import com.fendavo.feature.profile.presentation.landing.ProfileLandingScreenContract.Effect.OpenShareChooser
import com.fendavo.feature.profile.presentation.landing.ProfileLandingScreenContract.Effect.OpenUrlInBrowser
import com.fendavo.feature.profile.presentation.settings.ProfileSettingsScreen
import com.fendavo.util.shareChooser.ShareChooser
import com.fendavo.util.urlOpener.UrlOpener
import kotlinx.coroutines.flow.collectLatest

internal class ProfileLandingEffectCollector(
    private val viewModel: ProfileLandingViewModel,
    private val navigator: Navigator,
    private val urlOpener: UrlOpener,
    private val shareChooser: ShareChooser,
) {
    suspend fun collect() {
        // collect() suspends here and returns only when the effect flow completes or the calling
        // coroutine is cancelled.
        viewModel.effect.collectLatest {
            when (it) {
                // Back pops the top screen, and each settings request pushes a new
                // ProfileSettingsScreen on top of the stack.
                NavigateBack -> navigator.pop()
                NavigateToSettings -> navigator.push(ProfileSettingsScreen())
                is OpenUrlInBrowser -> urlOpener.openUrl(it.url)
                is OpenShareChooser -> shareChooser.shareImageWithText(it.shareText, it.shareImagePath)
                OpenPlayOrAppsStore -> urlOpener.openApp()
                OpenReportCard -> {
                    // The report card address is the build-time web base URL plus /report. It
                    // opens in the in-app web screen, not in the external browser used for
                    // OpenUrlInBrowser.
                    val url = "${BuildKonfig.WEB_URL}/report"
                    navigator.push(GenericWebScreen(url, true, "Report Card", true))
                }
            }
        }
    }
}

/**
 * Collects the view model's effects through ProfileLandingEffectCollector until the calling
 * coroutine is cancelled.
 */
internal suspend fun ProfileLandingViewModel.observeSideEffects(
    navigator: Navigator,
    urlOpener: UrlOpener,
    shareChooser: ShareChooser,
) = ProfileLandingEffectCollector(this, navigator, urlOpener, shareChooser).collect()
