/*
 * Defines two reusable composable lambdas as top-level values: a bold "Settings" title and a
 * back-arrow image.
 */
package com.fendavo.feature.profile.presentation.settings

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_back
import org.jetbrains.compose.resources.painterResource

/**
 * The style is read through localTextStyles.current when the lambda is composed, not when the
 * value is created.
 */
internal val settingsTitle: @Composable () -> Unit = {
    PWCText(
        text = "Settings",
        style = localTextStyles.current.subBold,
    )
}

/**
 * The content description gives screen readers a label, since the image has no visible text.
 */
internal val backIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(Res.drawable.ic_back),
        contentDescription = "Back"
    )
}
