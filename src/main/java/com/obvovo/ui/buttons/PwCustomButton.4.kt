package com.obvovo.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.LocalDimensions
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.enabled
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_play
import live.pw.kmm_pw_ui_module.generated.resources.txt_disabled
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Previews primary buttons in the large, medium, small and tiny sizes.
@Composable
internal fun PrimaryLargeButtons(enabled: Boolean = true) {
    // The gap comes from LocalDimensions rather than a fixed value, so the spacing follows
    // whatever dimensions the theme provides.
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp8)
    ) {
        // The caption is chosen from the same flag that every button below receives, so the label
        // always matches the state shown; calling this with false renders the disabled set.
        PWCText(
            text = stringResource(if (enabled) Res.string.enabled else Res.string.txt_disabled),
            style = LocalTextStyles.current.subBold
        )

        // Each size repeats four variants in a fixed order: icon only, text only, icon with text,
        // and icon with text placed at the end. The onClick handlers are empty because the preview
        // needs no action.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.LARGE,
            onClick = {},
            enabled = enabled,
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.LARGE,
            onClick = {},
            enabled = enabled,
            text = "Primary Large"
        )
        // No iconDirection is passed here, so the button's default icon placement applies. The
        // next entry differs only in that argument, which makes the two placements easy to
        // compare.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.LARGE,
            onClick = {},
            enabled = enabled,
            text = "Primary Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        // IconDirection.End is the only change from the entry above.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.LARGE,
            onClick = {},
            enabled = enabled,
            text = "Primary Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
        // The medium group starts here and keeps the same four-variant order.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            enabled = enabled,
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            enabled = enabled,
            text = "Primary Medium"
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            enabled = enabled,
            text = "Primary Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.MEDIUM,
            onClick = {},
            enabled = enabled,
            text = "Primary Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
        // The small group starts here, in the same order.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.SMALL,
            onClick = {},
            enabled = enabled,
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.SMALL,
            onClick = {},
            enabled = enabled,
            text = "Primary Small"
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.SMALL,
            onClick = {},
            enabled = enabled,
            text = "Primary Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.SMALL,
            onClick = {},
            enabled = enabled,
            text = "Primary Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
        // The tiny group starts here, in the same order.
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.TINY,
            onClick = {},
            enabled = enabled,
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.TINY,
            onClick = {},
            enabled = enabled,
            text = "Primary Tiny"
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.TINY,
            onClick = {},
            enabled = enabled,
            text = "Primary Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play)
        )
        PWCButton(
            type = ButtonType.PRIMARY,
            size = ButtonSize.TINY,
            onClick = {},
            enabled = enabled,
            text = "Primary Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
    }
}
