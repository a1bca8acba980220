/*
 * Draws a test screen of buttons that exercise app services: crash throwing, MoEngage event
 * tracking and user setup, and a remote config read that is logged. The navigator comes from
 * Voyager's LocalNavigator, and the analytics, remote config and MoEngage dependencies come from
 * Koin through koinInject on each composition. Service calls happen only inside the button click
 * lambdas, so composing the screen invokes none of them.
 */
@file:JvmName("FreeUserHomeScreenKt")

package com.fendavo.feature.home.ui.free

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.core.analytics.AnalyticsLogger
import com.fendavo.core.moEngage.client.MoEngageRepository
import com.fendavo.core.remoteConfig.RemoteConfigKeys
import com.fendavo.core.remoteConfig.RemoteConfigRepository
import io.github.aakira.napier.Napier
import org.koin.compose.koinInject

@Composable
internal fun FreeUserHomeScreenContent(modifier: Modifier = Modifier) {
    // currentOrThrow throws if this composable is shown outside a Voyager Navigator, so the screen
    // must be hosted by one.
    val navigator = LocalNavigator.currentOrThrow
    val analyticsLogger: AnalyticsLogger = koinInject<AnalyticsLogger>()
    val remoteConfigRepository: RemoteConfigRepository = koinInject<RemoteConfigRepository>()
    val moEngageRepository: MoEngageRepository = koinInject<MoEngageRepository>()

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text("Home free user Screen", style = TextStyle(fontSize = 30.sp))

            Button(onClick = {
            }) {
                Text("Test Analytics")
            }

            // An exception thrown in the click handler is not caught here, so tapping this button
            // crashes the app.
            Button(onClick = {
                throw RuntimeException("Test Crash")
            }) {
                Text("Test Crash")
            }
            // Sends one event whose attribute map mixes a string and an integer value, then sets
            // the user's details through the same repository.
            Button(onClick = {
                moEngageRepository.trackEvent("ios test", mapOf("key1" to "value1", "key2" to 123))
                moEngageRepository.setUser("Jamie", "1234", "123456789")
            }) {
                Text("Test moEngage")
            }
            // The value is cast to String, so the key must hold a string; it is then written to
            // the debug log through Napier.
            Button(onClick = {
                val testBooleanKey =
                    remoteConfigRepository.getValue(RemoteConfigKeys.StringKeys.TEST_STRING_KEY) as String
                Napier.d("RemoteConfigTest: TEST_BOOLEAN_KEY: $testBooleanKey")

            }) {
                Text("Remote config test")
            }
        }
    }
}
