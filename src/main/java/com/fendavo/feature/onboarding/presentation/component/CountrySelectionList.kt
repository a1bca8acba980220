package com.fendavo.feature.onboarding.presentation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_search
import org.jetbrains.compose.resources.painterResource

/**
 * Must only be invoked inside a composition, because it reads LocalThemeColors.current and loads
 * the drawable through painterResource.
 */
internal val lambda1 = @Composable {
    Icon(
        painter = painterResource(Res.drawable.ic_search),
        contentDescription = "search",
        modifier = Modifier
            .padding(start = 4.dp),
        tint = LocalThemeColors.current.primaryColor.primary_900
    )
}
