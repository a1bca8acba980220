package com.obvovo.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obvovo.ui.theme.LocalDimensions
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_play
import org.jetbrains.compose.resources.painterResource

// Shows every secondary button size as icon-only, text-only, text with a leading icon and
// text with a trailing icon, separated by dividers.
@Composable
fun PWSecondaryButtonsPreview() {
    // Padding and gaps are read from LocalDimensions, so they follow whatever dimensions the
    // enclosing theme provides. spacedBy puts the Dp8 gap between every child, dividers included,
    // so each divider gets that gap on both sides. Alignment.Start lines every button up on the
    // left edge of the full-width column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // Large Secondary Buttons
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.LARGE,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Secondary Large"
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Secondary Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        // Only this variant sets iconDirection to End. The leading-icon variant above leaves it
        // out and so uses the parameter's default.
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Secondary Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )

        // Each size block keeps the same four variants in the same order, icon-only, text-only,
        // leading icon, trailing icon, followed by a divider. Adding a size should repeat that
        // pattern so the rows stay comparable.
        DividerGrey()


        // Medium Secondary Buttons
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Secondary Medium"
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Secondary Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Secondary Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )

        DividerGrey()


        // Small Secondary Buttons
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.SMALL,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Secondary Small"
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Secondary Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Secondary Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )

        // The tiny block is the last one, so no divider follows it.
        DividerGrey()

        // Tiny Secondary Buttons
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.TINY,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Secondary Tiny"
        )
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Secondary Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        // onClick is an empty lambda in every call, so tapping any button in this preview does
        // nothing.
        PWCButton(
            type = ButtonType.SECONDARY,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Secondary Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
    }
}
