/*
 * Plays one video in a player child fragment, configured from the arguments bundle that
 * newInstance builds. setupView copies those arguments into fields and then initPlayer finds the
 * child player fragment, builds playback params from the OTP and playback token, and starts host
 * initialization. Once the host is ready, a player listener relays progress, buffering, start, end
 * and error events to the VideoPlayerCallback and toggles the progress bar. The control view gets
 * the same player plus a listener that opens speed, language and quality dialogs. onStop drops
 * every held reference, so callbacks arriving later reach no listener.
 */
package app.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.di.AppInjector
import app.home.model.VideoQuality
import app.ui.binding.VdoPlayerBinding
import app.ui.language.LanguagePickerDialog
import app.util.ViewHelper
import app.ui.ToastHelper
import app.video.VideoSpeedDialog
import app.video.quality.VideoQualityDialog
import com.fendavo.R
import com.fendavo.ui.dialogs.videoplayer.helper.VdoPlayerControl
import com.ralronia.aegis.player.TrackInfo
import com.ralronia.aegis.player.VdoPlayer
import com.ralronia.aegis.player.VdoPlayerSupportFragment
import logging.Logger
import model.ErrorDescription
import playerhelper.CipherControlListener

class VideoPlayerFragment : BaseFragment<VideoViewModel, VdoPlayerBinding>() {

    /**
     * Throws if the view binding is gone; only used inside onHostReady, where the view is expected
     * to exist.
     */
    private val binding get() = getBinding()
    /**
     * Nullable variant used by the loading and control helpers, so they do nothing when the view
     * no longer exists.
     */
    private val bindingOrNull get() = getBindingOrNull()

    private var videoFragment: VdoPlayerSupportFragment? = null
    private var initParams: VdoPlayer.PlaybackParams? = null
    private var videoUrl: String? = null
    private var playbackInfo: String? = null
    /**
     * Percentage of the duration, not a time; see onPositionChanged for how it is compared.
     */
    private var thresholdTime = 0
    private var useControls = true

    private var currentVideoLang: String? = null
    private var availableVideoLangs: List<String>? = null
    private var listener: VideoPlayerCallback? = null
    private var initListener: VdoPlayer.HostCallback? = null

    /**
     * Last speed chosen in the speed dialog, passed back to the dialog as its initial selection
     * the next time it opens.
     */
    private var playbackSpeed = 1f

    /**
     * Passed to the control view as its visibility listener; it ignores every change.
     */
    private val controlListener =
        object : VdoPlayerControl.ControllerVisibilityListener {
            override fun onVisibilityChanged(visibility: Int) {
                // Visibility changes of the controls need no handling here.
            }
        }

    companion object {

        /**
         * The listener is stored only in the field, not in the bundle, so a fragment re-created
         * from its arguments alone comes back with a null listener.
         */
        fun newInstance(
            videoOtp: String,
            playbackInfo: String,
            thresholdTime: Int,
            currentVideoLang: String,
            availableVideoLangList: ArrayList<String>,
            useControls: Boolean,
            listener: VideoPlayerCallback?
        ): VideoPlayerFragment = VideoPlayerFragment().apply {
            this.listener = listener
            arguments = Bundle().apply {
                putString("EXTRA_VIDEO_URL", videoOtp)
                putString("EXTRA_VIDEO_PLAYBACK_INFO", playbackInfo)
                putInt("EXTRA_THRESHOLD_TIME", thresholdTime)
                putString("EXTRA_CURRENT_VIDEO_LANG", currentVideoLang)
                putStringArrayList("EXTRA_AVAILABLE_VIDEO_LANG_LIST", availableVideoLangList)
                putBoolean("EXTRA_USE_CONTROLS", useControls)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
    }

    override fun setupView(view: View) {
        // Must run before initPlayer, which builds the playback params from the fields read here.
        readArguments()
        initPlayer()
    }

    override fun onPause() {
        super.onPause()
        // Hides the progress bar so it is not left visible while the fragment is paused.
        hideLoadingIndicator()
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String = "ExoFragment"

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): VdoPlayerBinding = VdoPlayerBinding.inflate(layoutInflater)

    override fun onStop() {
        // Clears every reference held by the fragment; any player callback that fires after this
        // sees null fields and a null listener.
        videoFragment = null
        initParams = null
        videoUrl = null
        playbackInfo = null
        currentVideoLang = null
        availableVideoLangs = null
        listener = null
        initListener = null
        super.onStop()
    }

    private fun initPlayer() {
        // The cast assumes the layout holds a VdoPlayerSupportFragment under this id.
        videoFragment = childFragmentManager
            .findFragmentById(R.id.ralroNiaPlayerFragment) as VdoPlayerSupportFragment

        initParams = VdoPlayer.PlaybackParams.Builder()
            .setOtp(videoUrl)
            .setPlaybackToken(playbackInfo)
            .build()

        initListener = object : VdoPlayer.HostCallback {
            // Runs once the player host is ready. It attaches the event listener, wires the
            // control view and only then prepares playback with initParams, so no early event is
            // missed.
            override fun onHostReady(playerHost: VdoPlayer.PlayerHost?, player: VdoPlayer?, needRetry: Boolean) {
                player?.addListener(object : VdoPlayer.PlayerListener {

                    // Per-listener flag that makes the threshold callback fire at most once per
                    // prepared player.
                    private var thresholdReached = false

                    override fun onPositionChanged(time: Long) {
                        Logger.logInfo(getScreenName(), "onProgress")
                        if (!thresholdReached) {
                            val duration = videoFragment?.player?.duration
                            // Progress as a percentage of duration. Example: time 30000 with
                            // duration 60000 gives 50.0; with thresholdTime 40 that exceeds the
                            // threshold, so the callback fires and the flag stops later checks.
                            val watchedPercentage = (time.toDouble() / duration!!) * 100
                            if (watchedPercentage > thresholdTime) {
                                listener?.onVideoThresholdReached()
                                thresholdReached = true
                            }
                        }
                    }

                    override fun onVolumeChanged(speedMultiplier: Float) {
                        Logger.logInfo(getScreenName(), "onVolumeChanged")
                    }

                    override fun onTracksChanged(availableTracks: Array<TrackInfo>, selectedTracks: Array<TrackInfo>) {
                        Logger.logInfo(getScreenName(), "onTracksChanged")
                    }

                    override fun onStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        Logger.logInfo(getScreenName(), "onPlayerStateChanged")
                        // 2 = buffering, 3 = ready
                        if (playbackState == 2) {
                            // Buffering shows the spinner and reports both a buffering callback
                            // and an analytics event.
                            showLoadingIndicatorView()
                            listener?.onBuffering()
                            listener?.onAnalyticsData("NVP_BUFFERING")
                        } else if (playbackState == 3) {
                            hideLoadingIndicator()
                        }
                    }

                    override fun onPlayStart(params: VdoPlayer.PlaybackParams) {
                        Logger.logInfo(getScreenName(), "onLoading")
                        // The spinner shown here is hidden again by onPrepared, a ready state, or
                        // onPause.
                        showLoadingIndicatorView()
                    }

                    override fun onLicenseError(vdoInitParams: VdoPlayer.PlaybackParams, errorDescription: ErrorDescription) {
                        Logger.logInfo(getScreenName(), "onLoadError")
                    }

                    override fun onPrepared(params: VdoPlayer.PlaybackParams) {
                        Logger.logInfo(getScreenName(), "onLoaded")
                        hideLoadingIndicator()
                        // onPrepared is where the caller learns playback has started, together
                        // with an NVP_PLAY analytics event.
                        listener?.onVideoStart()
                        listener?.onAnalyticsData("NVP_PLAY")
                    }

                    override fun onBufferUpdate(bufferTime: Long) {
                        Logger.logInfo(getScreenName(), "onBufferUpdate")
                    }

                    override fun onPlaybackEnded(params: VdoPlayer.PlaybackParams) {
                        Logger.logInfo(getScreenName(), "onMediaEnded")
                        listener?.onAnalyticsData("NVP_END")
                        hideLoadingIndicator()
                    }

                    override fun onError(params: VdoPlayer.PlaybackParams, er: ErrorDescription) {
                        Logger.logInfo(getScreenName(), "onError")
                        listener?.onAnalyticsData("NVP_ERROR")
                        // Sends the error message separately from the plain error event so it can
                        // be logged in detail.
                        listener?.onErrorAnalyticsDetailData("NVP_ERROR_DETAIL", er.errorMsg)
                    }
                })

                binding.playerControl.setPlayer(player)
                binding.playerControl.setControllerVisibilityListener(controlListener)

                binding.playerControl.setRalroNiaControlListener(object : CipherControlListener {

                    override fun onDurationChanged(duration: Long) {
                        listener?.onDuration(duration)
                    }

                    override fun onSpeedClick() {
                        VideoSpeedDialog.newInstance(playbackSpeed, object : VideoSpeedDialog.OnSpeedSelectedListener {
                            override fun onSpeedSelected(selectedSpeed: Float) {
                                playbackSpeed = selectedSpeed
                                videoFragment?.player?.setPlaybackSpeed(playbackSpeed)
                            }
                        }).also {
                            // The tag is the one the quality dialog uses too.
                            it.showSafely(childFragmentManager, "ChooseVideoQualityBottomSheet")
                        }
                    }

                    override fun onLanguageClick() {
                        // Does nothing when no language list was passed in the arguments.
                        val videoLangs = availableVideoLangs ?: return
                        var position = videoLangs.indexOfFirst { it == currentVideoLang }
                        // Falls back to "en" when the current language is not in the list; if "en"
                        // is also absent, position stays -1 and the dialog receives that.
                        if (position == -1) {
                            currentVideoLang = "en"
                            position = videoLangs.indexOfFirst { it == "en" }
                        }
                        LanguagePickerDialog.newInstance(
                            ArrayList(videoLangs),
                            position,
                            object : LanguagePickerDialog.LanguageChangeListener {
                                override fun onLanguageSelected(position: Int) {
                                    // Looks up the current language's index again and notifies
                                    // only when the user picked a different entry. Example: list
                                    // [en, hi] with current "hi" gives index 1; choosing 0 sends
                                    // "en". currentVideoLang is not updated here.
                                    val selectedVideoLanguage = videoLangs
                                        .indexOfFirst { it == currentVideoLang }
                                    if (selectedVideoLanguage != position) {
                                        listener?.onVideoLanguageChanged(videoLangs[position])
                                    }
                                }
                            }
                        ).showSafely(childFragmentManager, "ChooseVideoLangBottomSheet")
                    }

                    override fun onQualityClick(videoQualityList: List<VideoQuality>) {
                        if (videoQualityList.isEmpty()) {
                            ToastHelper.showToast(
                                requireContext(), getString(R.string.err_msg_something_went_wrong)
                            )
                        } else {
                            // singleOrNull yields null when no entry or more than one entry is
                            // marked current; both cases end in the error toast below.
                            val currentVideoQuality = videoQualityList.filter {
                                it.isCurrent
                            }.singleOrNull()
                            if (currentVideoQuality != null) {
                                VideoQualityDialog.newInstance(
                                    currentVideoQuality,
                                    ArrayList(videoQualityList),
                                    object : VideoQualityDialog.VideoQualityChangeListener {
                                        override fun onVideoQualitySelected(videoQuality: VideoQuality) {
                                            applyVideoQuality(videoQuality)
                                        }
                                    }
                                ).also {
                                    it.showSafely(
                                        childFragmentManager, "ChooseVideoQualityBottomSheet"
                                    )
                                }
                            } else {
                                ToastHelper.showToast(requireContext(), getString(R.string.err_msg_something_went_wrong))
                            }
                        }
                    }
                })

                // Without controls the control view stays hidden; it still follows the player.
                if (useControls) {
                    ViewHelper.show(binding.playerControl)
                    setControlsVisible(true)
                } else {
                    ViewHelper.hide(binding.playerControl)
                }
                // Preparing only after the listener and controls are in place lets them receive
                // the first state changes.
                player?.prepare(initParams)
            }

            override fun onHostError(playerHost: VdoPlayer.PlayerHost?, errorDetail: ErrorDescription?) {
                Logger.logInfo(getScreenName(), "onInitializationFailure")
            }
        }

        // Starts asynchronous host setup; the work continues in onHostReady or onHostError.
        videoFragment?.initialize(initListener)
    }

    private fun hideLoadingIndicator() {
        // Safe after the view is destroyed because the binding is read nullably.
        bindingOrNull?.progressBar?.let { ViewHelper.hide(it) }
    }

    private fun showLoadingIndicatorView() {
        bindingOrNull?.progressBar?.let { ViewHelper.show(it) }
    }

    private fun readArguments() {
        arguments?.run {
            videoUrl = getString("EXTRA_VIDEO_URL")
            playbackInfo = getString("EXTRA_VIDEO_PLAYBACK_INFO")
            // A missing threshold defaults to 0, so any position past 0 percent triggers the
            // threshold callback.
            thresholdTime = getInt("EXTRA_THRESHOLD_TIME", 0)
            // Controls default to shown when the argument is missing.
            useControls = getBoolean("EXTRA_USE_CONTROLS", true)
            currentVideoLang = getString("EXTRA_CURRENT_VIDEO_LANG")
            availableVideoLangs =
                getStringArrayList("EXTRA_AVAILABLE_VIDEO_LANG_LIST")
        }
    }

    private fun applyVideoQuality(videoQuality: VideoQuality) {
        // Track type 2 is video
        val videoTracks = videoFragment?.player?.tracks?.filter {
            it.type == 2
        }
        if (videoTracks.isNullOrEmpty()) {
            ToastHelper.showToast(
                requireContext(), getString(R.string.err_msg_something_went_wrong)
            )
        } else {
            // Picks the first video track whose height equals the chosen quality's height.
            // Example: tracks of heights [360, 720] with a 720 quality give index 1, which is
            // selected alone.
            val position = videoTracks.indexOfFirst { it.type == 2 && it.height == videoQuality.height }
            if (position == -1) {
                ToastHelper.showToast(
                    requireContext(), getString(R.string.err_msg_something_went_wrong)
                )
            } else {
                videoFragment?.player?.selectTracks(arrayOf(videoTracks[position]))
            }
        }
    }

    private fun setControlsVisible(show: Boolean) {
        // Does nothing when the view is gone; otherwise toggles the control view.
        bindingOrNull?.playerControl?.let {
            if (show) {
                it.show()
            } else {
                it.hide()
            }
        }
    }
}
