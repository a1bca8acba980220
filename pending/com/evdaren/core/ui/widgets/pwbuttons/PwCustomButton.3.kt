/*
 * Renders a showcase column of primary-style PWCButton instances, so every size and content
 * combination can be seen together. The single enabled flag drives both the header label and each
 * button's isEnable, so one call shows the whole set either enabled or disabled. Sizes run from
 * LARGE through MEDIUM and SMALL to TINY, and each size repeats the same four variants in the same
 * order. Every onClick lambda is empty, so the buttons only display their styling and state.
 */
package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evdaren.core.MR
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.values.fontstyles.localTextStyles
import com.evdaren.core.ui.widgets.pwtext.PWCText
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource

// Primary buttons in every size: icon only, title only, title with leading icon
// and title with trailing icon.
@Composable
private fun PrimaryLargeButtons(enabled: Boolean = true) {
    // Children are stacked vertically and left-aligned, with the same gap between every pair of
    // children.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        horizontalAlignment = Alignment.Start,
    ) {
        // The header label follows the flag: true shows MR.strings.enabled and false shows
        // MR.strings.txt_disabled, both resolved during composition.
        PWCText(text = if (enabled) stringResource(MR.strings.enabled) else stringResource(MR.strings.txt_disabled), textStyle = localTextStyles.current.subBold)

        // Icon-only variant: buttonTitle is not passed, so PWCButton receives only the painter.
        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.LARGE,
            isEnable = enabled,
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = { },
        )

        // Title-only variant. The titles in this function are string literals rather than
        // MR.strings entries, so they are not looked up from resources.
        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.LARGE,
            isEnable = enabled,
            buttonTitle = "Primary Large",
            onClick = {},
        )

        // Title plus icon, with iconDirection left at PWCButton's own default.
        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.LARGE,
            isEnable = enabled,
            buttonTitle = "Primary Large",
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        // Identical to the previous button except for IconDirection.End, so comparing the two
        // shows only the effect of icon placement.
        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.LARGE,
            isEnable = enabled,
            buttonTitle = "Primary Large",
            icon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {},
        )

        // The MEDIUM group repeats the LARGE order: icon only, title, title with icon, then title
        // with icon at End.
        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.MEDIUM,
            isEnable = enabled,
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.MEDIUM,
            isEnable = enabled,
            buttonTitle = "Primary Medium",
            onClick = {},
        )

        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.MEDIUM,
            isEnable = enabled,
            buttonTitle = "Primary Medium",
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        // Closes the MEDIUM group with the End-placed icon.
        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.MEDIUM,
            isEnable = enabled,
            buttonTitle = "Primary Medium",
            icon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {},
        )

        // The SMALL group follows the same four-step order.
        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.SMALL,
            isEnable = enabled,
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.SMALL,
            isEnable = enabled,
            buttonTitle = "Primary Small",
            onClick = {},
        )

        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.SMALL,
            isEnable = enabled,
            buttonTitle = "Primary Small",
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.SMALL,
            isEnable = enabled,
            buttonTitle = "Primary Small",
            icon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {},
        )

        // The TINY group is the last one, following the same order as the other sizes.
        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.TINY,
            isEnable = enabled,
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.TINY,
            isEnable = enabled,
            buttonTitle = "Primary Tiny",
            onClick = {},
        )

        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.TINY,
            isEnable = enabled,
            buttonTitle = "Primary Tiny",
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        // Final button, TINY with the icon at End, so the column ends with the smallest size.
        PWCButton(
            buttonType = ButtonType.PRIMARY,
            buttonSize = ButtonSize.TINY,
            isEnable = enabled,
            buttonTitle = "Primary Tiny",
            icon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {},
        )
    }
}
