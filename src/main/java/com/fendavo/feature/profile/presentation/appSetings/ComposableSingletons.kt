/*
 * Holds composable lambdas as object properties, so each lambda is created once and the same
 * instance can be passed as a slot wherever the settings screen needs it.
 */
package com.fendavo.feature.profile.presentation.appSetings

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable

import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back

import org.jetbrains.compose.resources.painterResource

// Shared composable lambdas used by the app settings screen: title text and back icon.
object ComposableSingletons {
    /**
     * Resolves the subBold style from the current LocalTextStyles value each time this lambda is
     * composed.
     */
    val appSettingsTitle: @Composable () -> Unit = {
        PWCText(text = "App Settings", style = LocalTextStyles.current.subBold)
    }

    /**
     * Loads the back drawable from generated resources and gives accessibility services a text
     * label.
     */
    val backIcon: @Composable () -> Unit = {
        Image(painter = painterResource(Res.drawable.ic_back), contentDescription = "Back")
    }
}
