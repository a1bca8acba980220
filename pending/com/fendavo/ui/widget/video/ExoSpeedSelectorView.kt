/*
 * An image view that, when tapped, opens a single-choice dialog of playback speeds from
 * ExoHelper.SPEED_LIST, stores the picked speed and passes it to one registered listener. The
 * stored speed is looked up in that list to preselect its entry.
 */
package com.fendavo.ui.widget.video

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.fendavo.R

class ExoSpeedSelectorView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    private var playbackSpeed = 0f
    private var speedChangeListener: SpeedChangeListener? = null

    init {
        setOnClickListener {
            showSpeedDialog()
        }

        // Starts at 1.0f, which the dialog labels "Normal".
        playbackSpeed = 1.0f
    }

    private fun showSpeedDialog() {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        builder.setTitle(R.string.playback_selection_title)
        val playbackSpeeds = ExoHelper.SPEED_LIST.map {
            val speed = it.toFloat()
            // For example, 1.0 shows as "Normal" and 1.5 would show as "1.5x".
            if (speed == 1.0f)
                "Normal"
            else
                "${speed}x"
        }.toTypedArray()
        builder.setSingleChoiceItems(
            playbackSpeeds,
            ExoHelper.SPEED_LIST.indexOf(playbackSpeed)) { dialog, which ->
            setPlaybackSpeed(ExoHelper.SPEED_LIST[which].toFloat())
            // The speed is stored before notifying, so the listener and the next dialog see the
            // same value.
            speedChangeListener?.onSpeedChanged(playbackSpeed)
            dialog.dismiss()
        }
        val optionsDialog = builder.create()
        optionsDialog.show()
    }

    private fun setPlaybackSpeed(speed: Float) {
        this.playbackSpeed = speed
    }

    /**
     * Replaces any earlier listener; with none set, a pick is only stored.
     */
    fun setSpeedChangeListener(listener: SpeedChangeListener) {
        speedChangeListener = listener
    }

    interface SpeedChangeListener {
        fun onSpeedChanged(speed: Float)
    }
}
