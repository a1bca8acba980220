/*
 * Renders a fixed column of secondary-style PWCButton samples, grouped from LARGE down to TINY, so
 * the four content variants can be compared size by size. Padding and spacing come from the
 * dimensions read through localDimensions.current. Every button uses the same image resource and
 * an empty click handler, so the screen holds no state and does nothing when tapped.
 */
package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evdaren.core.MR
import com.evdaren.core.ui.values.dimension.localDimensions
import dev.icerock.moko.resources.compose.painterResource

// Secondary buttons in every size: icon only, text only, text with a leading icon
// and text with a trailing icon, with a divider between the sizes.
@Composable
fun PWSecondaryButtonsPreview() {
    // A dp16 padding surrounds the whole gallery, and spacedBy(dp8) puts the same gap between all
    // children, dividers included, so each divider sits dp8 from the buttons above and below it.
    // Alignment.Start lines each button up at the left edge instead of centring it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // Large buttons
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.LARGE,
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {}
        )
        // This is the text-only variant. No icon is passed, so it shows the button with only its
        // label.
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.LARGE,
            text = "Secondary Large",
            onClick = {}
        )
        // Icon and text are passed without iconDirection, so the icon goes wherever PWCButton's
        // default puts it. The next call differs only by IconDirection.End, which makes the two
        // easy to compare side by side.
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.LARGE,
            text = "Secondary Large",
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {}
        )
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.LARGE,
            text = "Secondary Large",
            icon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {}
        )
        // Each group of four ends with a divider, except the TINY group, so dividers only ever
        // separate one size from the next.
        DividerGrey()

        // Medium buttons
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.MEDIUM,
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {}
        )
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.MEDIUM,
            text = "Secondary Medium",
            onClick = {}
        )
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.MEDIUM,
            text = "Secondary Medium",
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {}
        )
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.MEDIUM,
            text = "Secondary Medium",
            icon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {}
        )
        DividerGrey()

        // Small buttons
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.SMALL,
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {}
        )
        // Labels are literal strings, while the icon comes from MR resources, so changing the text
        // here does not touch any resource file.
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.SMALL,
            text = "Secondary Small",
            onClick = {}
        )
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.SMALL,
            text = "Secondary Small",
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {}
        )
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.SMALL,
            text = "Secondary Small",
            icon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {}
        )
        DividerGrey()

        // Tiny buttons
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.TINY,
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {}
        )
        // The TINY group repeats the same four variants as the larger sizes, so any fit problem at
        // the smallest size shows up here first.
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.TINY,
            text = "Secondary Tiny",
            onClick = {}
        )
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.TINY,
            text = "Secondary Tiny",
            icon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {}
        )
        // This is the last sample. The column closes right after it, so only the dp16 padding
        // follows the trailing-icon TINY button.
        PWCButton(
            buttonType = ButtonType.SECONDARY,
            buttonSize = ButtonSize.TINY,
            text = "Secondary Tiny",
            icon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {}
        )
    }
}
