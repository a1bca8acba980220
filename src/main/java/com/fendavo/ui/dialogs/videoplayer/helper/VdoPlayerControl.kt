/*
 * Draws an on-screen control bar over a VdoPlayer and turns taps and seek-bar drags into player
 * calls. After setPlayer registers the inner ControlEventListener with the player, player
 * callbacks update the position and duration texts, the seek bar's progress, buffer and max
 * values, and which of play or pause is shown. The same listener handles clicks on every button
 * and on the view itself. A single hideRunnable, posted by scheduleHide and cancelled by hide,
 * seek dragging and detaching, puts the panel away a few seconds after the last interaction while
 * playback runs. Speed, language and quality taps go to a CipherControlListener, and panel show or
 * hide changes go to a ControllerVisibilityListener.
 */
package com.fendavo.ui.dialogs.videoplayer.helper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fendavo.R
import com.ralronia.aegis.player.TrackInfo
import com.ralronia.aegis.player.VdoPlayer
import model.ErrorDescription
import playerhelper.CipherControlListener
import playerhelper.formatTime
import playerhelper.playbackInfo
import kotlin.math.max
import kotlin.math.min

class VdoPlayerControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var player: VdoPlayer? = null
    private var visibilityListener: ControllerVisibilityListener? = null
    private var cipherControlListener: CipherControlListener? = null
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set,
     * onPositionChanged still updates the text but leaves seekBar.progress alone, so player
     * updates don't drag the thumb away from the user's finger.
     */
    private var seeking: Boolean = false
    /**
     * Mirrors window attachment. While it is false, scheduleHide posts nothing and
     * updatePlayPauseVisibility returns early.
     */
    private var attached: Boolean = false
    /**
     * Steps and delay are in milliseconds, the same units as currentPosition, duration and
     * postDelayed.
     */
    private val forwardStepMs = 5000
    private val rewindStepMs = 5000
    private val hideDelayMs = 3000
    /**
     * One shared instance, so removeCallbacks can cancel it. At most one is pending because
     * scheduleHide always removes it before posting.
     */
    private val hideRunnable = Runnable {
        hide()
    }

    /**
     * One object acts as the player, seek-bar and click listener, so setPlayer removes exactly the
     * object it added.
     */
    private val eventListener: ControlEventListener = ControlEventListener()

    companion object {
        const val goneVisibility = 8
    }

    private inner class ControlEventListener :
        VdoPlayer.PlayerListener,
        SeekBar.OnSeekBarChangeListener,
        OnClickListener {
        /**
         * The Long position is narrowed with toInt() for both the text and the bar, which keeps
         * the bar in the same units as the max set in onPrepared.
         */
        override fun onPositionChanged(position: Long) {
            positionText.text = position.toInt().formatTime()
            if (!seeking) seekBar.progress = position.toInt()
        }

        override fun onPrepared(vdoInitParams: VdoPlayer.PlaybackParams) {
            // Duration is read from the stored player, not from the callback params. Nothing
            // happens if no player is set.
            player?.let { playerOrThis ->
                controlPanel.visibility = View.VISIBLE
                scheduleHide()
                durationText.text = playerOrThis.duration.toInt().formatTime()
                cipherControlListener?.onDurationChanged(playerOrThis.duration)
                // Setting max to the duration puts progress in the same units as the positions
                // from onPositionChanged(), so onStopTrackingTouch can pass progress straight to seekTo().
                seekBar.max = playerOrThis.duration.toInt()
            }
        }

        override fun onVolumeChanged(value: Float) {
        }

        override fun onTracksChanged(availableTracks: Array<out TrackInfo>, selectedTracks: Array<out TrackInfo>) {

        }

        override fun onPlayStart(vdoInitParams: VdoPlayer.PlaybackParams) {
            // Uses INVISIBLE rather than goneVisibility, and neither notifies visibilityListener
            // nor cancels a pending hide. isControlPanelVisible() reads false afterwards, so the
            // next tap on the view calls show().
            controlPanel.visibility = View.INVISIBLE
        }

        override fun onBufferUpdate(buffered: Long) {
            // Buffered amount shares the bar's millisecond scale and is drawn as secondary
            // progress.
            seekBar.secondaryProgress = buffered.toInt()
        }

        override fun onPlaybackEnded(vdoInitParams: VdoPlayer.PlaybackParams) {
        }

        override fun onError(vdoParams: VdoPlayer.PlaybackParams, errorDescription: ErrorDescription) {

        }

        override fun onLicenseError(vdoParams: VdoPlayer.PlaybackParams, errorDescription: ErrorDescription) {
        }

        override fun onStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Any state change re-picks play or pause. This does nothing while the panel is hidden
            // or the view is detached.
            updatePlayPauseVisibility()
        }

        override fun onClick(view: View) {
            // With no player, no branch runs and no hide is scheduled.
            if (player == null) return
            player?.let { playerOrThis ->
                when (view) {
                    rewindButton -> {
                        rewindPlayback()
                    }

                    playButton -> {
                        // in state 4 playback restarts from the beginning
                        if (4 == playerOrThis.playbackState) {
                            playerOrThis.seekTo(0)
                        }
                        setPlayWhenReady(true)
                        playerOrThis.setPlayWhenReady(true)
                        updatePlayPauseVisibility()
                    }

                    pauseButton -> {
                        // Returns before scheduleHide, so pausing neither restarts the countdown
                        // nor cancels a pending one.
                        setPlayWhenReady(false)
                        updatePlayPauseVisibility()
                        return
                    }

                    forwardButton -> {
                        seekForward()
                    }

                    speedButton -> {
                        cipherControlListener?.onSpeedClick()
                        return
                    }
                    languageButton->{
                        cipherControlListener?.onLanguageClick()
                        return
                    }

                    qualityButton -> {
                        cipherControlListener?.onQualityClick(playerOrThis.playbackInfo())
                        return
                    }

                    this@VdoPlayerControl -> {
                        // A tap outside the buttons toggles the panel. show() schedules its own
                        // hide, which is why this branch returns.
                        if (isControlPanelVisible()) {
                            hide()
                        } else {
                            show()
                        }
                        return
                    }
                }
            }
            scheduleHide()
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            seeking = true
            // Cancels a pending hide so the panel stays up while dragging. onStopTrackingTouch
            // reschedules it.
            removeCallbacks(hideRunnable)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            seeking = false
            // Because max equals duration, progress is already a position and goes to seekTo
            // unchanged. For example, releasing at 42000 seeks to 42000.
            val positionSeek: Int = seekBar.progress
            player?.seekTo(positionSeek.toLong())
            scheduleHide()

        }

    }

    /**
     * Clamps at duration. At 58000 of a 60000 duration, 58000 + 5000 = 63000 becomes 60000.
     */
    private fun seekForward() {
        player?.let { playerOrThis ->
            playerOrThis.seekTo(
                min(
                    playerOrThis.duration,
                    playerOrThis.currentPosition + forwardStepMs,
                ),
            )
        }
    }

    private fun scheduleHide() {
        // Removing first means each call restarts the full delay instead of adding a second
        // pending hide.
        removeCallbacks(hideRunnable)
        player?.let {
            // Nothing is posted while paused or detached, so a paused panel stays up until tapped
            // or hidden.
            if (hideDelayMs > 0 && attached && it.isPlaying) {
                postDelayed(hideRunnable, hideDelayMs.toLong())
            }
        }
    }

    /**
     * Clamps at zero. At 3000, 3000 - 5000 = -2000 becomes 0.
     */
    private fun rewindPlayback() {
        player?.let { playerOrThis ->
            playerOrThis.seekTo(
                max(0, playerOrThis.currentPosition - rewindStepMs),
            )
        }
    }

    /**
     * Must come before the findViewById initialisers below. Kotlin runs property initialisers and
     * init blocks in declaration order, and those lookups need the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_vdo_control_view, this)
    }

    /**
     * Each !! throws during construction if the inflated layout lacks that id.
     */
    private val playButton: ImageView = findViewById(R.id.ivVdoPlay)!!
    private val pauseButton: ImageView = findViewById(R.id.ivVdoPause)!!
    private val forwardButton: ImageView = findViewById(R.id.ivVdoForward)!!
    private val rewindButton: ImageView = findViewById(R.id.ivVdoRewind)!!
    private val seekBar: SeekBar = findViewById(R.id.vdoSeekBar)!!
    private val qualityButton: ImageView = findViewById(R.id.ivQualitySelector)!!
    private val speedButton: ImageView = findViewById(R.id.ivSpeedSelector)!!
    private val languageButton: ImageView = findViewById(R.id.ivLanguageSelector)!!
    private val controlPanel: ConstraintLayout = findViewById(R.id.vdoControlPanel)!!
    private val positionText: TextView = findViewById(R.id.tvVdoPosition)!!
    private val durationText: TextView = findViewById(R.id.tvVdoDuration)!!

    /**
     * Registering the view itself routes taps outside the buttons to the this@VdoPlayerControl
     * branch.
     */
    init {
        playButton.setOnClickListener(eventListener)
        pauseButton.setOnClickListener(eventListener)
        forwardButton.setOnClickListener(eventListener)
        rewindButton.setOnClickListener(eventListener)
        seekBar.setOnSeekBarChangeListener(eventListener)
        qualityButton.setOnClickListener(eventListener)
        speedButton.setOnClickListener(eventListener)
        languageButton.setOnClickListener(eventListener)
        setOnClickListener(eventListener)
    }

    /**
     * Called from show() and hide() only when the panel actually changes visibility.
     */
    interface ControllerVisibilityListener {
        fun onVisibilityChanged(visibility: Int)
    }

    /**
     * show() calls this after making the panel visible, because updatePlayPauseVisibility skips
     * its work while the panel is hidden.
     */
    private fun refreshControls() {
        updatePlayPauseVisibility()
    }

    private fun updatePlayPauseVisibility() {
        if (!isControlPanelVisible() || !attached) {
            return
        }

        val visibleState = player
        // With no player the state falls back to 1, which the check below treats as not playing.
        val playbackState: Int = visibleState?.playbackState ?: 1
        // playback states 1 and 4 never count as playing
        val playing =
            visibleState != null && visibleState.isPlaying && playbackState != 1 && playbackState != 4
        // Exactly one of the two buttons ends up VISIBLE. Pause shows only while the player is
        // playing in a state other than 1 or 4.
        playButton.visibility = if (playing) goneVisibility else View.VISIBLE
        pauseButton.visibility = if (playing) View.VISIBLE else goneVisibility
    }

    /**
     * Only View.VISIBLE counts as visible, so both goneVisibility and the INVISIBLE set by
     * onPlayStart read as hidden.
     */
    fun isControlPanelVisible(): Boolean {
        return controlPanel.visibility == View.VISIBLE
    }

    fun hide() {
        // The guard means repeated hides don't notify the listener again.
        if (isControlPanelVisible()) {
            controlPanel.visibility = goneVisibility
            removeCallbacks(hideRunnable)
            visibilityListener?.onVisibilityChanged(controlPanel.visibility)
        }
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        player?.setPlayWhenReady(playWhenReady)
    }

    fun show() {
        // scheduleHide runs even when the panel was already up, so each call extends the
        // countdown.
        if (!isControlPanelVisible()) {
            controlPanel.visibility = View.VISIBLE
            refreshControls()
            visibilityListener?.onVisibilityChanged(controlPanel.visibility)
        }
        scheduleHide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // No hide is scheduled here. The countdown starts at the next show(), button tap or
        // prepare.
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // Drops a pending hide so the runnable never fires on a detached view.
        removeCallbacks(hideRunnable)
    }

    fun setPlayer(player: VdoPlayer?) {
        // Passing the same player again, including null twice, changes nothing.
        if (player == this.player) {
            return
        }
        // The previous player gets removeListener(eventListener) before the reference is replaced,
        // and the new one gets addListener(eventListener); null clears without registering.
        this.player?.removeListener(eventListener)
        this.player = player
        this.player?.addListener(eventListener)
    }

    /**
     * Replaces any earlier listener. Speed, language and quality taps and duration updates go to
     * it.
     */
    fun setRalroNiaControlListener(listener: CipherControlListener) {
        this.cipherControlListener = listener
    }

    fun setControllerVisibilityListener(listener: ControllerVisibilityListener) {
        this.visibilityListener = listener
    }
}
