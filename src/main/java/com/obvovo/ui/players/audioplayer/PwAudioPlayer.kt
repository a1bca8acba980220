/*
 * Draws a rounded audio player row with a waveform and a vertical progress marker on the left, and
 * a timer label and play/pause/replay button on the right. The caller owns all playback state:
 * timer text, progress, amplitudes and MediaPlaybackState come in as parameters. User actions go
 * back out only through onPlayClicked, onProgressChange and onProgressChangeFinished. The same
 * progress value drives both the marker's width and the waveform, so the two stay in step.
 */
package com.obvovo.ui.players.audioplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.zIndex
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.base.theme.localShape
import com.obvovo.ui.buttons.ButtonSize
import com.obvovo.ui.buttons.ButtonType
import com.obvovo.ui.buttons.PWCButton
import com.obvovo.ui.players.audioamplitude.AmplitudeType
import com.obvovo.ui.players.audioamplitude.PwAudioWaveform
import com.obvovo.ui.players.audioamplitude.WaveformAlignment
import com.evdaren.core.ui.widgets.pwplayer.pwaudioplayer.MediaPlaybackState
import com.evdaren.core.ui.widgets.pwplayer.pwaudioplayer.bounceClick
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.localDimensions

import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_pause
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_play
import live.pw.kmm_pw_ui_module.generated.resources.ic_pw_audio_replay

@Composable
fun PwAudioPlayer(
    modifier: Modifier? = Modifier,
    color: Color? = null,
    timer: String,
    progress: Float,
    amplitudes: List<Int>,
    amplitudeType: AmplitudeType,
    waveformAlignment: WaveformAlignment,
    mediaPlaybackState: MediaPlaybackState,
    onPlayClicked: () -> Unit,
    onProgressChange: (Float) -> Unit,
    onProgressChangeFinished: () -> Unit,
) {
    // A null color falls back to the theme's audio border color, so callers only pass a color to
    // override the border.
    val border = color ?: localThemeColors.current.customColors.audioBorderColor

    // A null modifier is replaced by an empty Modifier. The clip comes after the border and before
    // the background, so the white fill is cut to the same medium shape and its corners stay
    // inside the outline.
    Row(
        modifier = (modifier ?: Modifier)
            .border(
                width = localDimensions.current.dp1,
                color = border,
                shape = localShape.current.mediumShapes
            )
            .clip(localShape.current.mediumShapes)
            .fillMaxWidth()
            .background(localThemeColors.current.greyPaletteColors.white)
            .padding(
                start = localDimensions.current.dp7,
                end = localDimensions.current.dp12
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives this box all the width the timer and button row leave over. CenterStart
        // anchors the progress stick's left edge at the start of the waveform area.
        Box(
            modifier = Modifier
                .padding(
                    top = localDimensions.current.dp2,
                    end = localDimensions.current.dp28,
                    bottom = localDimensions.current.dp4
                )
                .weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            // In a Box, later children draw on top, so zIndex(100f) keeps the stick above the
            // waveform that follows it.
            PwProgressStick(
                progress = progress,
                modifier = Modifier.zIndex(100f)
            )

            // Drag or seek input from the waveform is only passed up. The new position shows here
            // only once the caller sends back an updated progress.
            PwAudioWaveform(
                modifier = Modifier.padding(
                    start = localDimensions.current.dp5,
                ),
                alignment = waveformAlignment,
                amplitudeType = amplitudeType,
                progress = progress,
                amplitudes = amplitudes,
                onProgressChange = onProgressChange,
                onProgressChangeFinished = onProgressChangeFinished,
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            PWCText(
                text = timer,
                modifier = Modifier.padding(end = localDimensions.current.dp8),
                style = localTextStyles.current.bodyTinyMedium,
            )

            // The button style is SECONDARY in the ENDED and READY states, and PRIMARY for
            // PLAYING, BUFFERING and PAUSED.
            PWCButton(
                modifier = Modifier.bounceClick(),
                type = if (mediaPlaybackState == MediaPlaybackState.ENDED || mediaPlaybackState == MediaPlaybackState.READY) {
                    ButtonType.SECONDARY
                } else {
                    ButtonType.PRIMARY
                },
                size = ButtonSize.SMALL,
                onClick = onPlayClicked,
                enabled = true,
                icon = painterResource(
                    when (mediaPlaybackState) {
                        MediaPlaybackState.PLAYING -> Res.drawable.ic_pw_audio_pause
                        MediaPlaybackState.BUFFERING -> Res.drawable.ic_pw_audio_play
                        MediaPlaybackState.PAUSED -> Res.drawable.ic_pw_audio_play
                        MediaPlaybackState.ENDED -> Res.drawable.ic_pw_audio_replay
                        MediaPlaybackState.READY -> Res.drawable.ic_pw_audio_replay
                    }
                ),
                paddingButton = PaddingValues(localDimensions.current.dp0)
            )
        }
    }
}


@Composable
fun PwProgressStick(
    modifier: Modifier = Modifier,
    progress: Float
) {
    // The width fraction is offset by 0.05, so progress 0.5 fills 55% of the waveform box. The
    // 10dp minimum width keeps room for the knob near zero progress. CenterEnd places the marker
    // at the right edge of that width, which is the current position.
    Box(
        modifier = modifier
            .widthIn(min = localDimensions.current.dp10)
            .fillMaxWidth(0.05f + progress),
        contentAlignment = Alignment.CenterEnd
    ) {
        // BottomCenter stacks the knob centred on the lower end of the line.
        Box(
            contentAlignment = Alignment.BottomCenter
        ) {
            // The Divider acts as a vertical line: 2dp wide, at least 56dp tall, rounded by the
            // circle clip and tinted with primary_300.
            Divider(
                modifier = Modifier
                    .clip(CircleShape)
                    .heightIn(
                        min = localDimensions.current.dp56
                    )
                    .width(localDimensions.current.dp2)
                    .background(
                        localThemeColors.current.primaryColor.primary_300
                    )
            )
            // A 10dp circle in the same color forms the marker's knob.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(localDimensions.current.dp10)
                    .background(localThemeColors.current.primaryColor.primary_300)
            )
        }
    }
}

/**
 * The preview renders the player with fixed sample amplitudes and no-op callbacks. Its state is
 * PLAYING, so it shows the pause icon on a PRIMARY button.
 */
@Preview()
@Composable
fun PrevPwAudioPlayer() {
    Text(text = "PwAudioPlayer")

    PwAudioPlayer(
        color = null,
        timer = "pwAudioPlayer",
        progress = 23.4f,
        amplitudes = listOf(1, 2, 3, 4, 1, 4, 8),
        amplitudeType = AmplitudeType.Max,
        waveformAlignment = WaveformAlignment.Bottom,
        mediaPlaybackState = MediaPlaybackState.PLAYING,
        onPlayClicked = { },
        onProgressChange = { },
        onProgressChangeFinished = { },
    )
}
