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
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Shows every TERTIARY size in four variants, always in the same order: icon only, text only, text
 * with icon, and text with the icon given IconDirection.End.
 */
@Preview
@Composable
fun PWTertiaryButtonsPreview() {
    // Spacing is read from localDimensions.current, so the dp8 gap also falls between each button
    // and the DividerGrey lines.
    Column(
        modifier = Modifier.fillMaxWidth().padding(localDimensions.current.dp16),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        // Large group
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.LARGE, onClick = {}, icon = painterResource(Res.drawable.ic_pw_audio_play))
        // Text-only variant. No leadingIcon is passed here.
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.LARGE, onClick = {}, text = "Tertiary Large")
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.LARGE, onClick = {}, text = "Tertiary Large", icon = painterResource(Res.drawable.ic_pw_audio_play))
        // This row differs from the one above only by iconDirection = IconDirection.End, with the
        // icon still passed as leadingIcon, so the two rows compare icon placement directly.
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.LARGE, onClick = {}, text = "Tertiary Large", icon = painterResource(Res.drawable.ic_pw_audio_play), iconDirection = IconDirection.End)
        // Divides the size groups. Keep one between groups so each block of four stays apart.
        DividerGrey()
        // Medium group
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.MEDIUM, onClick = {}, icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.MEDIUM, onClick = {}, text = "Tertiary Medium")
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.MEDIUM, onClick = {}, text = "Tertiary Medium", icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.MEDIUM, onClick = {}, text = "Tertiary Medium", icon = painterResource(Res.drawable.ic_pw_audio_play), iconDirection = IconDirection.End)
        DividerGrey()
        // Small group
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.SMALL, onClick = {}, icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.SMALL, onClick = {}, text = "Tertiary Small")
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.SMALL, onClick = {}, text = "Tertiary Small", icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.SMALL, onClick = {}, text = "Tertiary Small", icon = painterResource(Res.drawable.ic_pw_audio_play), iconDirection = IconDirection.End)
        DividerGrey()
        // Tiny group
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.TINY, onClick = {}, icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.TINY, onClick = {}, text = "Tertiary Tiny")
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.TINY, onClick = {}, text = "Tertiary Tiny", icon = painterResource(Res.drawable.ic_pw_audio_play))
        PWCButton(type = ButtonType.TERTIARY, size = ButtonSize.TINY, onClick = {}, text = "Tertiary Tiny", icon = painterResource(Res.drawable.ic_pw_audio_play), iconDirection = IconDirection.End)
    }
}
