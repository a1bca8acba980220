/*
 * Renders a vertical gallery of PWCButton calls that all use ButtonType.LOWFOCUS, grouped by size
 * from LARGE down to MEDIUM, SMALL and TINY, with a DividerGrey call between groups. Each group
 * repeats the same four combinations in the same order: icon only, text only, text with icon, and
 * text with icon plus iconDirection set to End. Padding and spacing are read from
 * LocalDimensions.current, so the layout follows whatever dimension set the composition provides.
 * Every icon is the same image, loaded through moko-resources painterResource from the shared MR
 * set.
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
import com.evdaren.core.ui.values.dimension.LocalDimensions
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun PWLowFocusButtonsPreview() {

    // The column fills the available width, insets its content by dp16 on every side and places
    // children against the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // This is the icon-only case: no text argument is passed, so the label comes from
        // PWCButton's default for text.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {
            }
        )
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            text = "Low Focus Large",
            onClick = {
            }
        )
        // The text-with-icon case passes the same painter through leftIcon and leaves
        // iconDirection at PWCButton's default.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            text = "Low Focus Large",
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {
            }
        )
        // This call differs from the one above only by iconDirection = IconDirection.End; the icon
        // is still passed through the leftIcon parameter.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.LARGE,
            text = "Low Focus Large",
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {
            }
        )
        // The divider closes the LARGE group, and the next four calls repeat the same pattern with
        // ButtonSize.MEDIUM.
        DividerGrey()
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {
            }
        )
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            text = "Low Focus Medium",
            onClick = {
            }
        )
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            text = "Low Focus Medium",
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {
            }
        )
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.MEDIUM,
            text = "Low Focus Medium",
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {
            }
        )
        DividerGrey()
        // The SMALL group uses the same four combinations in the same order, so each row can be
        // compared directly with the matching row of the larger sizes.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {
            }
        )
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            text = "Low Focus Small",
            onClick = {
            }
        )
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            text = "Low Focus Small",
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {
            }
        )
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.SMALL,
            text = "Low Focus Small",
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {
            }
        )
        DividerGrey()
        // The TINY group is the last one and has no divider after it, so the column ends on its
        // final button.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {
            }
        )
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            text = "Low Focus Tiny",
            onClick = {
            }
        )
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            text = "Low Focus Tiny",
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            onClick = {
            }
        )
        // As in the other groups, the last entry differs from the previous one only in its
        // iconDirection value.
        PWCButton(
            type = ButtonType.LOWFOCUS,
            size = ButtonSize.TINY,
            text = "Low Focus Tiny",
            leftIcon = painterResource(MR.images.ic_pw_audio_play),
            iconDirection = IconDirection.End,
            onClick = {
            }
        )
    }
}
