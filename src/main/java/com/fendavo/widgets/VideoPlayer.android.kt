/*
 * Shows a remote video in a Compose layout through an ExoPlayer attached to an inflated
 * PlayerView, with a mute toggle overlaid at the top end. One player is built and prepared for
 * each URL, and separate effects push the caller's play flag, the scaling and looping settings,
 * and the local mute state into it. When the caller pauses playback, or the player leaves
 * composition or is replaced for a new URL, onVideoStop receives position and duration in whole
 * seconds before the player is released.
 */
package com.fendavo.widgets

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.fendavo.R
import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_mute
import renbezo.composeapp.generated.resources.ic_unmute
import io.github.aakira.napier.Napier
import org.jetbrains.compose.resources.painterResource

/**
 * Truncates by integer division, so 2999 ms gives 2 and 1000 ms gives 1; a negative input such as
 * -1500 gives -1, which is why callers clamp duration to zero first.
 */
fun Long.milliSecToSec(): Int{
    return (this / 1000).toInt()
}

@Composable
fun VideoPlayer(
    modifier: Modifier,
    videoUrl: String,
    isPlaying: Boolean,
    isMuted: Boolean,
    onVideoRestart: (currentDuration:Int, totalDuration:Int) -> Unit,
    onVideoStop: (currentDuration:Int, totalDuration:Int) -> Unit
) {
    // Seeded from isMuted only on first composition, so later isMuted values are not read; after
    // that only the overlay button changes it.
    var isVideoMuted by remember { mutableStateOf(isMuted) }
    Napier.d("Video URL is $videoUrl", tag = "url")
    LaunchedEffect(videoUrl) {
        Napier.d("Video URL inside LE is $videoUrl", tag = "url")
    }
    val context = LocalContext.current
    // Keyed on videoUrl, so a new URL builds and prepares a fresh player, and the DisposableEffect
    // keyed on the player releases the old one.
    val exoPlayer = remember(videoUrl) {
        val player = ExoPlayer.Builder(context).build()
        Napier.d("creating plzyer $videoUrl", tag = "player")
        val defaultFactory = DefaultDataSource.Factory(context)
        val dataSourceFactory =
            DefaultDataSource.Factory(context, defaultFactory)
        // A progressive source reads the URL as a single media file rather than an adaptive stream
        // manifest.
        val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
        val mediaItem = MediaItem.fromUri(videoUrl)
        val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
        player.apply {
            setMediaSource(mediaSource)
            prepare()
        }
    }

    // Runs once per player; REPEAT_MODE_ONE loops the item, so playback never ends by reaching the end.
    LaunchedEffect(exoPlayer) {
        exoPlayer.apply {
            playWhenReady = isPlaying
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }
    // Also runs on first composition, so starting with isPlaying false reports a stop at once. It
    // is keyed only on isPlaying and does not rerun for a new player, which starts through the
    // playWhenReady value set above.
    LaunchedEffect(isPlaying) {
        if (isPlaying) {
            exoPlayer.play()
        } else {
            exoPlayer.pause()
            // Duration is negative while still unknown, so it is clamped to 0 before conversion.
            onVideoStop(exoPlayer.currentPosition.milliSecToSec(), exoPlayer.duration.coerceAtLeast(0L).milliSecToSec())
        }
    }
    // Keying on the player as well means a player created for a new URL gets the current mute
    // volume.
    LaunchedEffect(exoPlayer, isVideoMuted) {
        exoPlayer.volume = if (isVideoMuted) 0f else 1f
    }
    Box(modifier = Modifier) {
        // The caller's modifier sizes this video view, while the outer Box uses a bare Modifier.
        // The factory runs only once, so update rebinds the view whenever recomposition brings a
        // new player.
        AndroidView(
            factory = {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.player_view, null, false)
                val playerView = view.findViewById<View>(R.id.playerView) as PlayerView
                playerView.useController = true
                playerView.controllerAutoShow = false
                playerView.player = exoPlayer
                playerView
            },
            update = { it.player = exoPlayer },
            modifier = modifier
        )
        Box(
            modifier = Modifier.padding(top = 16.dp, end = 8.dp).clip(CircleShape)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color.Transparent, Color.Black),
                        startX = 0f,
                        endX = 1000f
                    )
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                ) {
                    isVideoMuted = !isVideoMuted
                }
                .padding(8.dp)
                .align(Alignment.TopEnd)
        ) {
            // While muted the unmute icon is shown, and the mute icon otherwise.
            Image(
                painter = painterResource(if (isVideoMuted) Res.drawable.ic_unmute else Res.drawable.ic_mute),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
        }
    }
    DisposableEffect(exoPlayer) {
        onDispose {
            // Reports before release, so position and duration come from the still-active player;
            // this runs when the composable leaves or the URL changes.
            onVideoStop(exoPlayer.currentPosition.milliSecToSec(), exoPlayer.duration.coerceAtLeast(0L).milliSecToSec())
            exoPlayer.release()
        }
    }
}
