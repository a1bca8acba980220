package com.obvovo.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obvovo.ui.buttons.ButtonSize.LARGE
import com.obvovo.ui.buttons.ButtonSize.MEDIUM
import com.obvovo.ui.buttons.ButtonSize.SMALL
import com.obvovo.ui.buttons.ButtonSize.TINY
import com.obvovo.ui.buttons.ButtonType.DARK
import com.obvovo.ui.theme.localDimensions
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_play
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview

// Preview that lays out dark buttons of each size, with dividers between the groups.
@Preview
@Composable
fun PWDarkButtonsPreview() {
    // Padding and spacing come from localDimensions.current, so they follow whatever dimensions
    // the surrounding theme provides.
    Column(
        modifier = Modifier.fillMaxWidth().padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        horizontalAlignment = Alignment.Start,
    ) {
        // Every size group repeats the same four variants in this order: icon only, text only,
        // icon with text, and icon with text placed at End. Keeping the order lets the groups be
        // compared row by row.
        PWCButton(
            type = DARK,
            size = LARGE,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
        )

        PWCButton(
            type = DARK,
            size = LARGE,
            onClick = {},
            text = "DARK Large",
        )

        PWCButton(
            type = DARK,
            size = LARGE,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Large",
        )

        // This matches the previous button except for iconDirection = End, so the pair shows the
        // icon moving against the default placement.
        PWCButton(
            type = DARK,
            size = LARGE,
            onClick = {},
            iconDirection = IconDirection.End,
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Large",
        )

        // Dividers mark where one size group ends. Every button here is DARK, so only size and
        // content change between rows.
        DividerGrey()

        PWCButton(
            type = DARK,
            size = MEDIUM,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
        )

        PWCButton(
            type = DARK,
            size = MEDIUM,
            onClick = {},
            text = "DARK Medium",
        )

        PWCButton(
            type = DARK,
            size = MEDIUM,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Medium",
        )

        PWCButton(
            type = DARK,
            size = MEDIUM,
            onClick = {},
            iconDirection = IconDirection.End,
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Medium",
        )

        DividerGrey()

        PWCButton(
            type = DARK,
            size = SMALL,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
        )

        PWCButton(
            type = DARK,
            size = SMALL,
            onClick = {},
            text = "DARK Small",
        )

        PWCButton(
            type = DARK,
            size = SMALL,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Small",
        )

        PWCButton(
            type = DARK,
            size = SMALL,
            onClick = {},
            iconDirection = IconDirection.End,
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Small",
        )

        DividerGrey()

        PWCButton(
            type = DARK,
            size = TINY,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
        )

        // This is the same text-only variant as in the other groups, written on one line. The
        // arguments are named, so their order does not matter.
        PWCButton( type = DARK, size = TINY, onClick = {}, text = "DARK Tiny")

        PWCButton(
            type = DARK,
            size = TINY,
            onClick = {},
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Tiny",
        )

        PWCButton(
            type = DARK,
            size = TINY,
            onClick = {},
            iconDirection = IconDirection.End,
            icon = painterResource(Res.drawable.ic_pw_audio_play),
            text = "DARK Tiny",
        )
    }
}
