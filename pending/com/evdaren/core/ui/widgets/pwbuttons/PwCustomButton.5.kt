/*
 * Renders one stateless gallery of tertiary PWCButton variants for visual comparison, and every
 * onClick is an empty lambda, so nothing reacts to taps. Buttons are grouped by ButtonSize from
 * LARGE down to TINY. Each group repeats the same four configurations in the same order, so a new
 * size or variant should be added to every group to keep the groups aligned and comparable.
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

// Preview that lays out tertiary buttons of every size, icon-only, text-only and with a
// start or end icon, separated by grey dividers.
@Composable
fun PWTertiaryButtonsPreview() {
    // Padding and spacing come from localDimensions.current rather than fixed dp literals, so
    // changing that dimension set changes this layout. Alignment.Start keeps buttons at their own
    // width on the left edge instead of centring them.
    Column(
        modifier = Modifier.fillMaxWidth().padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        horizontalAlignment = Alignment.Start
    ) {

        // Icon-only case: text is omitted and only imageResource is passed.
        PWCButton(
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.LARGE,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        // Text-only case: no imageResource, which isolates label sizing from icon sizing.
        PWCButton(
            text = "Tertiary Large",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.LARGE,
            onClick = {},
        )

        // Text plus icon with iconDirection left at its default, the baseline for the End-placed
        // variant that follows.
        PWCButton(
            text = "Tertiary Large",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.LARGE,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        // Same arguments as the previous call except IconDirection.End, so the two rows differ
        // only in where the icon sits.
        PWCButton(
            text = "Tertiary Large",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.LARGE,
            iconDirection = IconDirection.End,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        // Dividers appear only between size groups, never inside one, so each block of four shares
        // a single ButtonSize.
        DividerGrey()

        // MEDIUM group: identical to the LARGE sequence with only buttonSize and label text
        // changed.
        PWCButton(
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.MEDIUM,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        PWCButton(
            text = "Tertiary Medium",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.MEDIUM,
            onClick = {},
        )

        PWCButton(
            text = "Tertiary Medium",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.MEDIUM,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        PWCButton(
            text = "Tertiary Medium",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.MEDIUM,
            iconDirection = IconDirection.End,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        DividerGrey()

        // SMALL group follows the same four-step order: icon-only, text-only, text with icon, then
        // text with an End icon.
        PWCButton(
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.SMALL,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        PWCButton(
            text = "Tertiary Small",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.SMALL,
            onClick = {},
        )

        PWCButton(
            text = "Tertiary Small",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.SMALL,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        PWCButton(
            text = "Tertiary Small",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.SMALL,
            iconDirection = IconDirection.End,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        DividerGrey()

        // TINY is the last group, so no divider follows it.
        PWCButton(
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.TINY,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        PWCButton(
            text = "Tertiary Tiny",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.TINY,
            onClick = {},
        )

        PWCButton(
            text = "Tertiary Tiny",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.TINY,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )

        // Final End-icon variant at the smallest size, where icon and label spacing has the least
        // room.
        PWCButton(
            text = "Tertiary Tiny",
            style = ButtonType.TERTIARY,
            buttonSize = ButtonSize.TINY,
            iconDirection = IconDirection.End,
            imageResource = painterResource(MR.images.ic_pw_audio_play),
            onClick = {},
        )
    }
}
