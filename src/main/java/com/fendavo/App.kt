/*
 * App is the root composable. It resolves its dependencies through Koin, then starts three
 * long-running effects: deep-link routing, a remote-config force-update check, and a listener for
 * global logout events. Nothing visible is drawn until the update check clears checkingForUpdates.
 * After that, App shows either a blocking update dialog or the themed Scaffold whose Voyager
 * Navigator starts at DashboardScreen. That Navigator publishes itself into the navigator state,
 * which the effects read to replace the screen stack.
 */
package com.fendavo

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.DialogProperties

import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator

import coil3.ImageLoader
import coil3.compose.setSingletonImageLoaderFactory
import coil3.request.crossfade
import coil3.util.DebugLogger

import com.fendavo.core.analytics.AnalyticsLogger
import com.fendavo.core.analytics.Tracker
import com.fendavo.core.appData.data.preference.AppPreferencesDataStore
import com.fendavo.core.arch.util.deeplink.DeepLinkNavigationHelper
import com.fendavo.core.remoteConfig.RemoteConfigKeys
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import com.fendavo.di.GlobalEvent
import com.fendavo.feature.dashbaord.DashboardScreen
import com.fendavo.feature.onboarding.presentation.onboarding.OnBoardingScreen
import com.fendavo.util.exitApplication
import com.fendavo.util.error.AppSnackBarManager
import com.fendavo.util.initNapierLogger
import com.fendavo.util.openMarket
import com.fendavo.util.rootNavigator
import com.fendavo.util.storeUrlForPlatform
import com.obvovo.resolver.theme.PWTalkTheme
import com.evdaren.core.utils.AppUtils

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

import org.koin.compose.koinInject

@Composable
fun App() {
    val store = koinInject<AppPreferencesDataStore>()
    // Stays null until the Navigator content lambda runs, so deep links or logout events handled
    // before then fall through the safe calls and are dropped.
    var navigator by remember { mutableStateOf<Navigator?>(null) }
    val deepLinkNavigationHelper = koinInject<DeepLinkNavigationHelper>()
    val remoteConfigRepository = koinInject<RemoteConfigRepository>()
    val analyticsLogger = koinInject<AnalyticsLogger>()
    val globalEventFlow = koinInject<MutableSharedFlow<GlobalEvent>>()
    val tracker = koinInject<Tracker>()

    var forceUpdateRequired by remember { mutableStateOf(false) }
    var checkingForUpdates by remember { mutableStateOf(true) }
    var marketUrl: String by remember { mutableStateOf("") }

    LaunchedEffect(Unit) {
        analyticsLogger.initAppsFlyer()

        // collectLatest cancels the handling of an earlier deep link when a newer one arrives, so
        // only the latest is routed.
        deepLinkNavigationHelper.deepLinkInfo.collectLatest {
            Napier.d(it.toString(), null, "collected")
            val accessToken = store.accessToken.first()
            val onBoarded = store.userOnBoarded.first()
            // An empty deep-link list or a missing token or onboarding flag sends the user to
            // onboarding. A non-empty list with a blank token or onBoarded == false matches
            // neither branch, so the navigator is left unchanged.
            if (it.isNotEmpty() && accessToken != null && onBoarded != null) {
                if (accessToken.isNotBlank() && onBoarded) {
                    navigator?.replaceAll(it)
                }
            } else {
                navigator?.replaceAll(OnBoardingScreen())
            }
        }
    }

    // Force update check
    LaunchedEffect(Unit) {
        // The lambda is where the state that gates rendering gets written, so the screen stays
        // empty until this callback runs.
        remoteConfigRepository.updateRemoteConfigData(2000) {
            val minWorkingVersionForRemoteConfigData: Int =
                remoteConfigRepository.getValue(RemoteConfigKeys.IntKeys.FORCE_UPDATE_LATEST_WORKING_VERSION)
                    .toInt()

            val appVersionCodeInt = AppUtils.getAppVersionCode().toInt()
            Napier.i("Force Update , min version required - ${minWorkingVersionForRemoteConfigData} , current version - ${appVersionCodeInt}", tag = "Morziz-App")
            // Strict comparison: with a minimum of 42, version 41 forces an update, while versions
            // 42 and 43 continue normally.
            if (appVersionCodeInt < minWorkingVersionForRemoteConfigData) {
                forceUpdateRequired = true
                marketUrl = storeUrlForPlatform()
            }
            // Set whether or not an update is needed, which lets the branch below choose between
            // the dialog and the main UI.
            checkingForUpdates = false
        }
    }

    // Keyed on the injected flow, so collection restarts only if a different flow instance is
    // supplied.
    LaunchedEffect(globalEventFlow) {
        globalEventFlow.collect { event ->
            when (event) {
                GlobalEvent.LOGOUT -> {
                    tracker.trackForceLogout()
                    // On LOGOUT, the stack reached through rootNavigator is replaced with a single
                    // DashboardScreen after the forced logout is tracked.
                    navigator?.rootNavigator()?.replaceAll(DashboardScreen())
                }
            }
        }
    }

    setSingletonImageLoaderFactory { context ->
        ImageLoader.Builder(context)
            .crossfade(true)
            .logger(DebugLogger())
            .build()
    }

    // Called directly in the composable body, so it runs on every composition of App rather than
    // once.
    initNapierLogger()

    if (!checkingForUpdates) {
        Napier.i("Connected to remote config, force update required - $forceUpdateRequired", tag = "Morziz-App")
        if (forceUpdateRequired) {
            // Any dismiss request exits the app. Because back press is allowed to dismiss while
            // outside taps are not, pressing back closes the app. The Update button only opens the
            // store URL and leaves the dialog showing.
            AlertDialog(
                onDismissRequest = { exitApplication() },
                confirmButton = {
                    TextButton(onClick = {
                        openMarket(marketUrl)
                    }) {
                        Text("Update")
                    }
                },
                title = { Text("Update required") },
                text = { Text("Please update the app to continue.") },
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = false
                )
            )
        } else {
            PWTalkTheme {
                Scaffold(
                    snackbarHost = { SnackbarHost(AppSnackBarManager.snackbarHostState) }
                ) { paddingValues ->
                    Navigator(DashboardScreen()) {
                        // Captured on every composition of the Navigator content so the effects
                        // above always act on the live navigator.
                        navigator = it
                        CurrentScreen()
                    }
                }
            }
        }
    } else {
        // While the check is pending, this branch composes no UI and only logs.
        Napier.i("Checking for updates...", tag = "Morziz-App")
    }
}
