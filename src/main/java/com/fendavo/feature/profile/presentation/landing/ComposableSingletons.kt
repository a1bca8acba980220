/*
 * Holds two fixed composable lambdas for the profile landing screen, a "Profile" title and a back
 * icon, stored as object values so every caller shares one instance.
 */
package com.fendavo.feature.profile.presentation.landing

import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import org.jetbrains.compose.resources.painterResource

internal object ComposableSingletons {
    internal object ProfileLandingScreenKt {
        /**
         * Reads the sub-bold style from LocalTextStyles during composition, so the title follows
         * whatever styles the enclosing tree provides.
         */
        internal val lambda_1: @Composable () -> Unit = {
            val subBold = LocalTextStyles.current.subBold
            PWCText(
                text = "Profile",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = subBold,
            )
        }
        /**
         * The "Back" content description lets accessibility services announce the icon.
         */
        internal val lambda_2: @Composable () -> Unit = {
            Image(
                painter = painterResource(Res.drawable.ic_back),
                contentDescription = "Back",
            )
        }
    }
}
