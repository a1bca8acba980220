/*
 * Shows one switch that turns audio assistance on or off, with the stored setting kept by the
 * injected AudioUrlHelper. initViews reads that setting, styles the switch to match it and then
 * wires the click listeners. Turning the switch on takes effect at once. Turning it off first
 * snaps it back on and opens a confirmation dialog, whose callbacks either keep it on or apply the
 * off state. Each applied state is written back to the helper and reported to the view model.
 */
package com.fendavo.ui.audioassistancetoggle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.fendavo.R
import javax.inject.Inject
import app.ui.binding.AudioAssistanceToggleBinding
import app.di.ActivityInjector
import app.audioassistance.AudioAssistanceViewModel
import app.base.BaseActivity
import com.fendavo.helper.AudioUrlHelper
import app.alertdialog.AlertDialogFragment

class AudioAssistanceToggleActivity : BaseActivity<AudioAssistanceToggleBinding, AudioAssistanceViewModel>() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AudioAssistanceToggleActivity::class.java)
        }
    }

    @Inject
    lateinit var audioUrlHelper: AudioUrlHelper
    private var alertDialogFragment: AlertDialogFragment? = null

    override fun inflateBinding(): AudioAssistanceToggleBinding {
        return AudioAssistanceToggleBinding.inflate(layoutInflater)
    }

    override fun getScreenName() = "AudioAssistanceToggleActivity"

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectAudioAssistanceToggle(this)
    }

    override fun getLayoutResId() = R.layout.activity_audio_assistance_toggle

    override fun initViews(savedInstanceState: Bundle?) {
        // The stored value is read twice, once to set the switch and once to style it, and
        // applyToggleState also writes that same value back to the helper.
        binding.switchAudioAssistance.isChecked = audioUrlHelper.isAudioAssistanceEnabled()
        applyToggleState(audioUrlHelper.isAudioAssistanceEnabled())

        setupListeners()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.sendBackEvent(getScreenName())
    }

    /**
     * Sets the checked state, label and tints for one state and saves that state through
     * audioUrlHelper, so every call writes the preference, including the call at start-up.
     */
    private fun applyToggleState(isOn: Boolean) {
        if (isOn) {
            binding.switchAudioAssistance.isChecked = true
            binding.switchAudioAssistance.text =
                resources.getString(R.string.label_disable_audio_assistance)
            binding.switchAudioAssistance.trackTintList =
                ContextCompat.getColorStateList(this, R.color.orangeLight)
            binding.switchAudioAssistance.thumbTintList =
                ContextCompat.getColorStateList(this, R.color.orange)
            audioUrlHelper.setAudioAssistanceEnabled(true)
        } else {
            binding.switchAudioAssistance.isChecked = false
            binding.switchAudioAssistance.text =
                resources.getString(R.string.label_enable_audio_assistance)
            binding.switchAudioAssistance.trackTintList =
                ContextCompat.getColorStateList(this, R.color.whiteAlpha50)
            binding.switchAudioAssistance.thumbTintList =
                ContextCompat.getColorStateList(this, R.color.white)
            audioUrlHelper.setAudioAssistanceEnabled(false)
        }
    }


    private fun setupListeners() {
        binding.switchAudioAssistance.setOnClickListener { onToggleClicked(it) }
        binding.ivBack.setOnClickListener { onBackClicked(it) }
    }

    // Turning the switch off keeps it on until the user confirms in the dialog.
    private fun onToggleClicked(view: View) {
        // A Switch flips isChecked before its click listener runs, so this reads the state the
        // user just moved to; false means they tried to turn it off.
        if (!binding.switchAudioAssistance.isChecked) {
            binding.switchAudioAssistance.isChecked = true
            showDisableConfirmation()
        } else {
            // Turning on: the flag is cleared here and set again by applyToggleState, which also
            // updates the label, tints and stored value.
            binding.switchAudioAssistance.isChecked = false
            applyToggleState(true)
            viewModel.onAudioAssistanceToggled(true)
        }
    }

    private fun onBackClicked(view: View) {
        // Calls the superclass handler rather than this class's onBackPressed, so the back event
        // is sent once, by the next line.
        super.onBackPressed()
        viewModel.sendBackEvent(getScreenName())
    }

    private fun showDisableConfirmation() {
        // The no label comes before onEnableConfirmed, which keeps assistance on, and the yes
        // label comes before onEnableDeclined, which turns it off. If the dialog closes without
        // either callback, the switch stays on as set in onToggleClicked and nothing is stored.
        alertDialogFragment = AlertDialogFragment(
            getString(R.string.msg_are_you_sure),
            getString(R.string.msg_disable_audio_assistance),
            getString(R.string.label_no),
            ::onEnableConfirmed,
            getString(R.string.label_yes),
            ::onEnableDeclined,
            animationRes = R.raw.owl,
            callerScreenTag = getScreenName()
        )
        alertDialogFragment?.showSafely(supportFragmentManager, "AlertDialogFragment")
    }

    private fun onEnableConfirmed(dialog: DialogFragment) {
        applyToggleState(true)
        viewModel.onAudioAssistanceToggled(true)
        dialog.dismiss()
    }

    private fun onEnableDeclined(dialog: DialogFragment) {
        applyToggleState(false)
        viewModel.onAudioAssistanceToggled(false)
        dialog.dismiss()
    }
}
