/*
 * Plays one audio uri with ExoPlayer, lets lifecycle events drive the player and reports the
 * player's events to an optional PlaybackListener. With authEnabled set, media requests pass
 * through an object that adds headers built from tokenProvider. ON_START builds a player through
 * preparePlayer when none exists. ON_STOP saves the window and position that preparePlayer later
 * seeks to. ON_DESTROY calls B and b on the player and then drops it.
 */
package com.fendavo.ui.widget.audio

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import api.ApiConfig
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import hx.a0_2
import hx.e0_2
import hx.x_2
import ii.l_2
import iw.k_2

class AudioExoHelper(
    private val context: Context,
    private val uri: Uri,
    private val authEnabled: Boolean,
    private val tokenProvider: ApiConfig
) : Player.c_2, l_2, LifecycleObserver {

    /**
     * Null until preparePlayer runs and again after ON_DESTROY. Each use goes through ?. or
     * follows a null check, so a call made during those periods does nothing.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * This field and currentWindow are written at ON_STOP and passed to seekTo in preparePlayer,
     * so a player built later starts from the saved point. Both stay 0 until the first stop.
     */
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    /**
     * While this is null, player events are dropped.
     */
    var listener: PlaybackListener? = null

    private fun createPlayer() {
        if (authEnabled) {
            // Adds the access token and API key headers to every media request.
            val okHttpClient: a0_2.a_2 = a0_2.a_2()
                .a(object : x_2 {
                    override fun a(chain: x_2.a_2): e0_2 {
                        var request = chain.j()
                        val builder = request.i()
                        // Because of authSession!!, a request sent while no auth session is set
                        // throws instead of going out without the token.
                        request = builder.a(
                            ApiConfig.Header.ACCESS_TOKEN.headerName,
                            "Bearer ${tokenProvider.authSession!!.accessToken}"
                        )
                            .a(
                                ApiConfig.Header.API_KEY.headerName,
                                tokenProvider.apiKey
                            )
                            .b()
                        return chain.a(request)
                    }
                })
            val dataSourceFactory: pi.b_2 =
                pi.b_2(okHttpClient.b())
            player = SimpleExoPlayer.Builder(context)
                .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
                .build()
        } else {
            player = SimpleExoPlayer.Builder(context)
                .build()
        }

        val audioAttributes: ki.d_2 =
            ki.d_2
                .b_2()
                .c(1)
                .b(2)
                .a()
        player?.setAudioAttributes(
            audioAttributes,
            true
        )
    }

    /**
     * State 3 reports playing or paused depending on playWhenReady, 2 reports buffering and 4
     * reports ended. Any other state reports nothing.
     */
    override fun d(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            3 -> if (playWhenReady) {
                listener?.onPlaying()
            } else if (!playWhenReady) {
                listener?.onPaused()
            }
            2 ->
                listener?.onBuffering()
            4 ->
                listener?.onEnded()
        }
    }

    override fun m() {
        player?.h()
        listener?.onStopped()
    }

    /**
     * Clearing the field after B and b lets a later ON_START build a fresh player through
     * preparePlayer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleOwnerDestroy() {
        player?.let { exoPlayer ->
            exoPlayer.B(this)
            exoPlayer.b()
            player = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecycleOwnerPause() {
        player?.j(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleOwnerResume() {
        player?.j(true)
    }

    /**
     * The null check stops a start that follows a stop, while the player is still alive, from
     * building a second player.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleOwnerStart() {
        if (player == null)
            preparePlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleOwnerStop() {
        playbackPosition = player?.Y() ?: 0
        currentWindow = player?.C() ?: 0
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        listener?.onError(error.message)
    }

    /**
     * Each call replaces the field with a new player from createPlayer. onPrepared fires before
     * the media item is set and before this helper is passed to y.
     */
    fun preparePlayer() {
        createPlayer()

        if (player == null) {
            return
        }

        listener?.onPrepared()

        player!!.d0(MediaItem.fromUri(uri))
        player!!.j(true)
        player!!.seekTo(currentWindow, playbackPosition)
        player!!.y(this)
        player!!.h()
    }

    companion object {
        init {
            k_2.c(0.75f,
                1.0f, 1.5f, 2.0f, 3.0f
            )
        }
    }

    /**
     * onPrepared comes from preparePlayer, onStopped from m and onError from onPlayerError. The
     * other four come from the state mapping in d.
     */
    interface PlaybackListener {

        fun onPrepared()

        fun onStopped()

        fun onEnded()

        fun onPlaying()

        fun onError(message: String?)

        fun onBuffering()

        fun onPaused()
    }
}
