/*
 * Runs a video player screen: newInstance packs playback settings into the arguments, and
 * setupView reads them, reuses or creates a stored session token, wires the control buttons and
 * builds an ExoVideoPlayer, either at once or after a signed-cookie lookup when a remote flag is
 * on. The fragment serves as the player's state listener and progress listener, turning those
 * callbacks into progress-bar and controller changes and passing them, with analytics tags, to the
 * optional VideoPlayerCallback. Speed, quality and language sheets are held in fields so onPause
 * can dismiss them, and onStop clears the player listeners that onStart registers again.
 */
package app.player

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageView
import app.base.BaseFragment
import app.di.AppInjector
import app.helper.PlayerControlType
import app.home.model.VideoQuality
import app.network.RequestHeaders
import app.remote.repository.VideoAccessRepository
import app.remote.repository.VideoKeyRepository
import app.ui.ToastHelper
import app.ui.binding.ExoFragmentBinding
import app.ui.language.LanguagePickerDialog
import app.util.emptyString as getEmptyString
import app.util.gone
import app.util.randomAlphanumeric
import app.util.visible
import app.video.VideoSpeedDialog
import app.video.quality.VideoQualityDialog
import com.fendavo.R
import androidx.media3.ui.AspectRatioFrameLayout
import gestures.CustomNativePlayerTouchListener
import javax.inject.Inject

/**
 * Implements both player listener interfaces so registerListeners can hand this same instance to
 * the player for state and progress callbacks.
 */
class ExoPlayerFragment :
    BaseFragment<ExoPlayerViewModel, ExoFragmentBinding>(),
    ExoVideoPlayer.PlayerStateListener,
    ExoVideoPlayer.ProgressListener {

    private val binding get() = getBinding()

    /**
     * These fields are set only by readArguments; videoUrl and mimeType are later used with !!, so
     * they rely on newInstance having stored both keys.
     */
    private var videoUrl: String? = null
    private var mimeType: String? = null
    /**
     * Passed to startProgressTracking in registerListeners; it stays 0 when the key or the whole
     * bundle is absent.
     */
    private var thresholdTime = 0
    private var currentVideoLang: String? = null
    private var availableVideoLangs: List<String>? = null

    /**
     * One-shot flags for the life of this instance: controllerShown limits showControllerOnce to
     * the first resume, and playStarted limits the NVP_PLAY tag to one send.
     */
    private var controllerShown = false
    private var playStarted = false

    @Inject
    lateinit var requestHeaders: RequestHeaders

    @Inject
    lateinit var videoRepository: VideoAccessRepository

    @Inject
    lateinit var videoTokenRepository: VideoKeyRepository

    @Inject
    lateinit var exoPlayerCacheHelper: VideoCacheManager

    companion object {

        /**
         * The bundle keys here must match those read in readArguments, setupView and initPlayer;
         * the callback is stored directly in playbackListener, not in the bundle.
         */
        fun newInstance(
            videoUrl: String,
            mediaType: String,
            thresholdTime: Int,
            currentVideoLang: String,
            availableVideoLangList: ArrayList<String>,
            useControls: Boolean,
            isMuted: Boolean = false,
            callback: VideoPlayerCallback?,
        ): ExoPlayerFragment {
            return ExoPlayerFragment().apply {
                playbackListener = callback
                
                val bundle = Bundle()
                bundle.putString("EXTRA_VIDEO_URL", videoUrl)
                bundle.putString("EXTRA_MIME_TYPE", mediaType)
                bundle.putInt("EXTRA_THRESHOLD_TIME", thresholdTime)
                bundle.putString("EXTRA_CURRENT_VIDEO_LANG", currentVideoLang)
                bundle.putStringArrayList("EXTRA_AVAILABLE_VIDEO_LANG_LIST", availableVideoLangList)
                bundle.putBoolean("EXTRA_USE_CONTROLS", useControls)
                bundle.putBoolean("EXTRA_IS_MUTED", isMuted)
                arguments = bundle
            }
        }
    }

    /**
     * Kept so dismissBottomSheets can close whichever sheet is open when the fragment pauses.
     */
    private var speedBottomSheet: VideoSpeedDialog? = null
    private var qualityBottomSheet: VideoQualityDialog? = null
    private var languageBottomSheet: LanguagePickerDialog? = null

    private var videoPlayer: ExoVideoPlayer? = null

    private var playbackListener: VideoPlayerCallback? = null
    /**
     * Reused across instances through the view model's stored token and passed to ExoVideoPlayer
     * with !!.
     */
    private var sessionId: String? = null

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "ExoFragment"
    }

    /**
     * readArguments must run first, because videoUrl, mimeType and the resize mode are all used
     * further down.
     */
    override fun setupView(view: View) {
        readArguments()
        // Used only as the argument to randomAlphanumeric when no token is stored yet.
        val remoteLength = viewModel.getRemoteFlagInt()
        sessionId = viewModel.getVideoToken()
        if (sessionId == null) {
            sessionId = randomAlphanumeric(remoteLength)
            viewModel.saveVideoToken(sessionId!!)
            // Reads the token back after saving, so sessionId holds what the store returns rather
            // than the locally generated value.
            sessionId = viewModel.getVideoToken()
        }

        // A missing key reads as false, so without an explicit true no double-tap listener is
        // installed.
        if (arguments?.getBoolean("EXTRA_USE_CONTROLS") == true) {
            initPlayerTouchListener()
        }

        setupSelectorClicks()

        // Both branches below build the player from this possibly signed URL, not from the raw
        // videoUrl.
        val videoUrlWithSecureCDN = viewModel.signUrlIfNeeded(videoUrl!!)

        // With the flag on, building waits for the cookie LiveData; observing on
        // viewLifecycleOwner stops delivery with the view, and each emitted value runs
        // onVideoResolved and so initPlayer.
        if (viewModel.isRemoteFlagEnabled()) {
            viewModel.fetchSignedCookies(videoUrlWithSecureCDN)
                .observe(viewLifecycleOwner) { cookie: String? -> onVideoResolved(videoUrlWithSecureCDN, cookie) }
        } else {
            // With the flag off the player is built immediately with an empty cookie.
            initPlayer(videoUrlWithSecureCDN, String.getEmptyString())
        }
    }

    private fun onVideoResolved(videoUrlWithSecureCDN: String, cookie: String?) {
        initPlayer(videoUrlWithSecureCDN, cookie!!)
    }

    /**
     * Looks up the three selector icons and the media3 controller's fast-forward and rewind
     * buttons by id; each handler also records its PlayerControlType value through saveOption.
     */
    private fun setupSelectorClicks() {
        binding.root.findViewById<AppCompatImageView>(R.id.ivQualitySelector)!!.setOnClickListener { onQualityClick(it) }
        binding.root.findViewById<AppCompatImageView>(R.id.ivLanguageSelector)!!.setOnClickListener { onLanguageClick(it) }
        binding.root.findViewById<AppCompatImageView>(R.id.ivSpeedSelector)!!.setOnClickListener { onSpeedClick(it) }
        binding.root.findViewById<ImageButton>(androidx.media3.ui.R.id.exo_ffwd)!!.setOnClickListener { onForwardClick(it) }
        binding.root.findViewById<ImageButton>(androidx.media3.ui.R.id.exo_rew)!!.setOnClickListener { onRewindClick(it) }
    }

    private fun onQualityClick(view: View) {
        showQualitySheet()
        viewModel.saveOption(PlayerControlType.QUALITY.getValue())
    }

    private fun onLanguageClick(view: View) {
        showLanguageSheet()
        viewModel.saveOption(PlayerControlType.LANGUAGE.getValue())
    }

    private fun onSpeedClick(view: View) {
        showSpeedSheet()
        viewModel.saveOption(PlayerControlType.SPEED.getValue())
    }

    /**
     * The seek animation plays even when videoPlayer is still null and the seek itself is skipped.
     */
    private fun onForwardClick(view: View) {
        binding.exoSeekAnimationViewForward.play()
        videoPlayer?.seekForward()
        viewModel.saveOption(PlayerControlType.FORWARD.getValue())
    }

    private fun onRewindClick(view: View) {
        binding.exoSeekAnimationViewRewind.play()
        videoPlayer?.seekBackward()
        viewModel.saveOption(PlayerControlType.REWIND.getValue())
    }

    /**
     * Registers listeners before initializePlayer so the player's first state callbacks already
     * reach this fragment, and adds the player as a lifecycle observer so it follows the
     * fragment's lifecycle.
     */
    private fun initPlayer(signedVideoUrl: String, cookie: String) {
        videoPlayer = ExoVideoPlayer(
            requireActivity(), binding.playerView, signedVideoUrl, mimeType!!, requestHeaders,
            exoPlayerCacheHelper, videoRepository, videoTokenRepository, sessionId!!, cookie,
        )
        registerListeners()

        binding.playerView.apply {
            // The controller hide timeout comes from the view model rather than a fixed value.
            setControllerShowTimeoutMs(viewModel.getRemoteInt())
            setControllerAutoShow(true)
            setControllerHideOnTouch(true)

            // Without controls, the controller and the seek animations are hidden
            if (arguments?.getBoolean("EXTRA_USE_CONTROLS") == false) {
                useController = false
                binding.exoSeekAnimationViewForward.gone()
                binding.exoSeekAnimationViewRewind.gone()
            } else {
                showController()
            }
        }
        lifecycle.addObserver(videoPlayer!!)

        videoPlayer!!.initializePlayer()
        // Muting happens after initializePlayer through the view's player; if no player is
        // attached, the safe call skips it.
        if (arguments?.getBoolean("EXTRA_IS_MUTED") == true) {
            binding.playerView.player?.volume = 0f
        }
    }

    /**
     * The orientation is captured once here, so the listener keeps that value even if the device
     * rotates later.
     */
    private fun initPlayerTouchListener() {
        val currentOrientation: Int = resources.configuration.orientation
        binding.playerView.customNativePlayerTouchListener = PlayerTouchListener(currentOrientation, this)
    }

    /**
     * Only plays visual feedback for double taps; the ripple appears just when the captured
     * orientation was landscape, and the forward or rewind animation plays either way.
     */
    private class PlayerTouchListener(
        private val orientation: Int,
        private val fragment: ExoPlayerFragment,
    ) : CustomNativePlayerTouchListener {
        override fun onDoubleTapSeek(forward: Boolean, motionEvent: MotionEvent) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fragment.binding.circleTapView.startRipple(motionEvent)
            }
            if (forward) {
                fragment.binding.exoSeekAnimationViewForward.play()
            } else {
                fragment.binding.exoSeekAnimationViewRewind.play()
            }
        }
    }

    /**
     * Re-registers the listeners that onStop cleared; when videoPlayer is still null the safe
     * calls do nothing.
     */
    override fun onStart() {
        super.onStart()
        registerListeners()
    }

    /**
     * Besides copying the arguments into fields, picks the resize mode from the orientation at
     * creation time: fit in landscape, zoom otherwise.
     */
    private fun readArguments() {
        videoUrl = arguments?.getString("EXTRA_VIDEO_URL")
        mimeType = arguments?.getString("EXTRA_MIME_TYPE")
        thresholdTime = arguments?.getInt("EXTRA_THRESHOLD_TIME", 0) ?: 0
        currentVideoLang = arguments?.getString("EXTRA_CURRENT_VIDEO_LANG")
        availableVideoLangs = arguments?.getStringArrayList("EXTRA_AVAILABLE_VIDEO_LANG_LIST")

        // when the device is in landscape mode, player is created in fit mode
        // and when the device is in portrait mode, player is created in zoom mode
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        } else {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        }
        // Restricts layout transition animations to the player view instead of also animating its
        // parent views.
        binding.playerView.layoutTransition.setAnimateParentHierarchy(false)
    }

    private fun showProgressBar() {
        binding.progressBar.visible()
    }
    private fun hideProgressBar() {
        binding.progressBar.gone()
    }

    /**
     * The sheet is built only when the player reports a playback speed; otherwise speedBottomSheet
     * becomes null and nothing is shown.
     */
    private fun showSpeedSheet() {
        speedBottomSheet = videoPlayer?.playbackSpeed?.let { speed ->
            VideoSpeedDialog.newInstance(
                selectedSpeed = speed,
                listener = object : VideoSpeedDialog.OnSpeedSelectedListener {
                    override fun onSpeedSelected(value: Float) {
                        videoPlayer?.setPlaybackSpeed(value)
                    }
                },
            )
        }
        speedBottomSheet?.showSafely(childFragmentManager, "ChooseVideoQualityBottomSheet")
    }

    /**
     * A quality sheet needs both the current resolution and a non-empty quality list; in any other
     * case a toast is shown instead.
     */
    private fun showQualitySheet() {
        val videoQuality = videoPlayer?.videoResolution
        val videoQualities = videoPlayer?.videoQualities
        if (videoQuality != null && videoQualities != null && videoQualities.isNotEmpty()) {
            qualityBottomSheet = VideoQualityDialog.newInstance(
                videoQuality,
                videoQualities as ArrayList<VideoQuality>,
                object : VideoQualityDialog.VideoQualityChangeListener {
                    override fun onVideoQualitySelected(videoQuality: VideoQuality) {
                        videoPlayer?.setVideoQuality(videoQuality)
                    }
                },
            )
            qualityBottomSheet?.showSafely(childFragmentManager, "ChooseVideoQualityBottomSheet")
        } else {
            ToastHelper.showToast(requireContext(), resources.getString(R.string.err_no_video_quality_found))
        }
    }

    /**
     * Fires the language callback only when the picked index differs from the current language's
     * index; for a list of en and fr with fr current, picking 0 sends "en" and picking 1 sends
     * nothing.
     */
    private class LanguageSelectListener(
        private val list: List<String>,
        private val fragment: ExoPlayerFragment,
    ) : LanguagePickerDialog.LanguageChangeListener {
        override fun onLanguageSelected(i: Int) {
            val index = list.indexOfFirst { it == fragment.currentVideoLang }
            if (index != i) {
                fragment.playbackListener?.onVideoLanguageChanged(list[i])
            }
        }
    }

    private fun showLanguageSheet() {
        availableVideoLangs?.let { list ->
            var langIndex = list.indexOfFirst { it == currentVideoLang }
            /**
             * If the current language is not in the list, fall back to "en";
             * the index stays -1 when "en" is not present either.
             */
            if (langIndex == -1) {
                // Overwriting currentVideoLang means LanguageSelectListener will later compare
                // picks against "en", not the original value.
                currentVideoLang = "en"
                langIndex = list.indexOfFirst { it == "en" }
            }

            // list.map { it } hands the dialog a new list, while the listener keeps the original
            // for its index lookups.
            languageBottomSheet = LanguagePickerDialog.newInstance(list.map { it }, langIndex, LanguageSelectListener(list, this))
            languageBottomSheet?.showSafely(childFragmentManager, "ChooseVideoLangBottomSheet")
        }
    }

    /**
     * Inflates without the container, so the binding's root is not attached to a parent here.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ExoFragmentBinding {
        return ExoFragmentBinding.inflate(inflater)
    }

    /**
     * Progress and duration callbacks are forwarded unchanged to the optional callback.
     */
    override fun onProgress(position: Long) {
        playbackListener?.onProgress(position)
    }

    override fun onDurationChanged(duration: Long) {
        playbackListener?.onDuration(duration)
    }

    /**
     * Hides the quality icon entirely when the player reports video selection as unavailable.
     */
    override fun onVideoAvailabilityChanged(isEnabled: Boolean) {
        val qualityIcon = binding.root.findViewById<View>(R.id.ivQualitySelector)
        qualityIcon!!.visibility = isEnabled
            .let { available -> if (available) View.VISIBLE else View.GONE }
    }

    /**
     * The NVP_END analytics tag is sent before the completion callback.
     */
    override fun onPlaybackEnded() {
        playbackListener?.onAnalyticsData("NVP_END")
        hideProgressBar()
        playbackListener?.onVideoCompleted()
    }

    /**
     * onVideoStart fires on every resume, while the controller is shown and NVP_PLAY is sent only
     * on the first one.
     */
    override fun onPlaybackResumed() {
        hideProgressBar()
        showControllerOnce()

        playbackListener?.onVideoStart()

        if (!playStarted) {
            playStarted = true
            playbackListener?.onAnalyticsData("NVP_PLAY")
        }
    }

    /**
     * Buffering hides the controller and shows the spinner, which the resume, pause or end
     * callbacks hide again.
     */
    override fun onBuffering() {
        playbackListener?.onAnalyticsData("NVP_BUFFERING")
        playbackListener?.onBuffering()
        resetPlayerView()
        showProgressBar()
    }

    private fun resetPlayerView() {
        binding.playerView.hideController()
    }

    override fun onPlaybackPaused() {
        playbackListener?.onAnalyticsData("NVP_PAUSE")
        hideProgressBar()
    }

    override fun onPreparing() {
        showProgressBar()
    }

    /**
     * Dismisses any open sheet and nulls its field, so a later dismissBottomSheets does not
     * dismiss it again.
     */
    override fun onPause() {
        super.onPause()
        hideProgressBar()
        dismissBottomSheets()
    }

    private fun showControllerOnce() {
        if (!controllerShown) {
            binding.playerView.showController()
            controllerShown = true
        }
    }

    private fun dismissBottomSheets() {
        languageBottomSheet?.let {
            it.dismiss()
            languageBottomSheet = null
        }
        qualityBottomSheet?.let {
            it.dismiss()
            qualityBottomSheet = null
        }
        speedBottomSheet?.let {
            it.dismiss()
            speedBottomSheet = null
        }
    }

    /**
     * Clears the player's listeners before releasing the view, so no callback reaches the fragment
     * after onStop.
     */
    override fun onStop() {
        videoPlayer?.clearListeners()
        binding.playerView.release()
        super.onStop()
    }

    /**
     * Hands the player this fragment as its state listener and starts progress tracking with the
     * threshold from the arguments.
     */
    private fun registerListeners() {
        videoPlayer?.setStateListener(this)
        videoPlayer?.startProgressTracking(this, thresholdTime)
    }
}
