package com.obvovo.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obvovo.ui.theme.localDimensions
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_play
import org.jetbrains.compose.resources.painterResource

/**
 * Low-Focus buttons in every size | Large size first
 */
@Composable
fun PWLowFocusButtonsPreview() {
    // Padding and spacing come from localDimensions.current, so they follow the dimension set
    // supplied by the surrounding composition rather than fixed dp values.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // Icon-only variant: no text is passed, so this shows how the button lays out around the
        // icon alone.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        // onClick is a no-op in every entry because these buttons are here only to be looked at.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Low Focus Large",

        )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Low Focus Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play)

        )

        // Only this variant and its counterparts in the other sizes set IconDirection.End; keeping
        // it right after the default-direction entry puts the two icon placements side by side for
        // the same text.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            onClick = {},
            text = "Low Focus Large",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End

        )


        // Every size block repeats the Large block's four variants in the same order (icon only,
        // text only, text with icon, text with icon at End), so matching rows can be compared
        // across sizes.
        DividerGrey()

        /**
         * Medium size
         */

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
        )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Low Focus Medium",

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Low Focus Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            onClick = {},
            text = "Low Focus Medium",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )


        DividerGrey()

        /**
         * Small size
         */

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Low Focus Small",

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Low Focus Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            onClick = {},
            text = "Low Focus Small",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )


        // Tiny is the last group and has no divider after it.
        DividerGrey()
        /**
         * Tiny size
         */

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Low Focus Tiny",

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Low Focus Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play),

            )

        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            onClick = {},
            text = "Low Focus Tiny",
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            iconDirection = IconDirection.End
        )
    }
}
