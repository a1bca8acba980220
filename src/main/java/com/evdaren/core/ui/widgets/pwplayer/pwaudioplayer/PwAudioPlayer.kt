/*
 * Draws a one-row audio player: a waveform with a progress marker laid over it, then a timer label
 * and a round play, pause or replay button. PwAudioPlayer keeps no state of its own. The caller
 * passes in the progress, timer text, amplitudes and playback state, and gets clicks and progress
 * changes back through callbacks. The same progress value feeds both PwAudioWaveform and
 * PwProgressStick, so the marker and the waveform stay in step. PrevPwAudioPlayer renders a sample
 * with fixed data for the preview tool.
 */
package com.evdaren.core.ui.widgets.pwplayer.pwaudioplayer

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import com.evdaren.core.MR
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.values.fontstyles.localTextStyles
import com.evdaren.core.ui.values.shape.localShape
import com.evdaren.core.ui.widgets.pwbuttons.ButtonSize
import com.evdaren.core.ui.widgets.pwbuttons.ButtonType
import com.evdaren.core.ui.widgets.pwbuttons.PWCButton
import com.evdaren.core.ui.widgets.pwplayer.pwaudioamplitude.AmplitudeType
import com.evdaren.core.ui.widgets.pwplayer.pwaudioamplitude.PwAudioWaveform
import com.evdaren.core.ui.widgets.pwplayer.pwaudioamplitude.WaveformAlignment
import com.evdaren.core.ui.widgets.pwtext.PWCText
import dev.icerock.moko.resources.compose.painterResource

/**
 * The border falls back to the theme's audio border color when color is null, and a null modifier
 * is treated as a plain Modifier.
 */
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
    val audioBorderColor = color ?: localThemeColors.current.customColors.audioBorderColor

    // The border is drawn before the clip, and the clip comes before the white background, so the
    // background is cut to the same rounded shape as the border. The padding is applied last,
    // inside that shape.
    Row(
        modifier = (modifier ?: Modifier)
            .border(
                localDimensions.current.dp1,
                audioBorderColor,
                localShape.current.mediumShapes
            )
            .clip(
                localShape.current.mediumShapes
            )
            .fillMaxWidth()
            .background(localThemeColors.current.greyPaletteColors.white)
            .padding(start = localDimensions.current.dp7, end = localDimensions.current.dp12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weight(1f) modifier gives this box all width left over after the timer and button
        // row. Its end padding keeps the waveform clear of the timer.
        Box(
            modifier = Modifier
                .padding(
                    top = localDimensions.current.dp2,
                    end = localDimensions.current.dp28,
                    bottom = localDimensions.current.dp4
                )
                .weight(1f),
            contentAlignment = Alignment.CenterStart,
        ) {
            // A Box normally draws later children on top, so zIndex(100f) is what keeps the stick
            // above the waveform declared after it.
            PwProgressStick(
                modifier = Modifier.zIndex(100f),
                progress = progress
            )
            // The waveform gets the same progress and forwards drag changes to onProgressChange;
            // its onSliderDragEnd receives onProgressChangeFinished.
            PwAudioWaveform(
                modifier = Modifier.padding(start = localDimensions.current.dp5),
                waveformAlignment = waveformAlignment,
                amplitudeType = amplitudeType,
                onSliderDragEnd = onProgressChangeFinished,
                progress = progress,
                amplitudes = amplitudes,
                onProgressChange = onProgressChange
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            PWCText(
                modifier = Modifier.padding(end = localDimensions.current.dp8),
                text = timer,
                style = localTextStyles.current.bodyTinyMedium
            )
            // ENDED and READY give a SECONDARY button, and every other state gives PRIMARY.
            PWCButton(
                modifier = Modifier.bounceClick(),
                type = when (mediaPlaybackState) {
                    MediaPlaybackState.ENDED,
                    MediaPlaybackState.READY -> ButtonType.SECONDARY

                    else -> ButtonType.PRIMARY
                },
                size = ButtonSize.SMALL,
                shape = CircleShape,
                icon = painterResource(
                    when (mediaPlaybackState) {
                        // This when has no else branch yet compiles, so it covers every
                        // MediaPlaybackState value. Any new state must be mapped here. PLAYING
                        // shows pause, ENDED and READY show replay, and BUFFERING and PAUSED show
                        // play.
                        MediaPlaybackState.PLAYING -> MR.images.ic_pw_audio_pause
                        MediaPlaybackState.ENDED,
                        MediaPlaybackState.READY -> MR.images.ic_pw_audio_replay

                        MediaPlaybackState.BUFFERING,
                        MediaPlaybackState.PAUSED -> MR.images.ic_pw_audio_play
                    }
                ),
                contentPadding = PaddingValues(localDimensions.current.dp0),
                onClick = onPlayClicked
            )
        }
    }
}

/**
 * The outer box spans progress plus 0.05 of the available width, with a minimum of 10dp. The stick
 * is aligned to its end, so the stick moves with progress. For example, progress 0.5 gives a
 * fraction of 0.55, which puts the stick at 55 percent of the width. Progress 0 gives a fraction
 * of 0.05, but the box is never narrower than 10dp.
 */
@Composable
fun PwProgressStick(modifier: Modifier = Modifier, progress: Float) {
    Box(
        modifier = modifier
            .widthIn(min = localDimensions.current.dp10)
            .fillMaxWidth(progress + .05f),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Aligning to the bottom center places the dot at the foot of the line.
        Box(
            contentAlignment = Alignment.BottomCenter
        ) {
            // The line is 2dp wide and at least 56dp tall.
            Divider(
                modifier = Modifier
                    .clip(CircleShape)
                    .heightIn(min = localDimensions.current.dp56)
                    .width(localDimensions.current.dp2)
                    .background(localThemeColors.current.primaryColor.primary_300)
            )
            // A 10dp circle in the same color marks the end of the line.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(localDimensions.current.dp10)
                    .background(localThemeColors.current.primaryColor.primary_300)
            )
        }
    }
}

@Preview
@Composable
fun PrevPwAudioPlayer() {
    Text("PwAudioPlayer")
    // The preview uses fixed sample values and empty callbacks, so nothing responds to
    // interaction.
    PwAudioPlayer(
        timer = "pwAudioPlayer",
        progress = 23.4f,
        amplitudes = listOf(1, 2, 3, 4, 1, 4, 8),
        amplitudeType = AmplitudeType.Max,
        waveformAlignment = WaveformAlignment.Bottom,
        mediaPlaybackState = MediaPlaybackState.PLAYING,
        onPlayClicked = {

        },
        onProgressChange = {

        },
        onProgressChangeFinished = {

        }
    )
}
