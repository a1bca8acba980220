/*
 * Shows one video, chosen by language from a list passed in the arguments, inside a container.
 * Each factory in the companion packs a content type label, content ids, the video list and flags
 * into the arguments. setupView runs loadArguments, which reads them, picks the entry for the
 * current language, shows a thumbnail and calls playSelectedVideo. That asks the shared
 * VideoAccessViewModel for access data for the content. When a videoAccess event arrives,
 * startPlaybackByHost builds an ExoPlayerFragment or a VideoPlayerFragment for the host service
 * and attaches it. Player callbacks come back through playerListener, and a language change
 * detaches the player and requests the new entry.
 */
package video

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.di.AppInjector
import app.image.ImageLoader
import app.player.ExoPlayerFragment
import app.player.VideoCacheManager
import app.player.VideoPlayerCallback
import app.player.VideoPlayerFragment
import app.ui.ToastHelper
import app.ui.binding.VideoPlayerBinding
import app.util.Event
import app.util.VideoHost
import app.util.VideoSource
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.VideoAccessData
import com.fendavo.data.remote.response.common.Video
import javax.inject.Inject
import logging.Logger

/**
 * The let lambdas below reuse field names such as courseId, subjectId and curriculumId for their
 * parameters, and this annotation hides the shadowing warnings they cause.
 */
@Suppress("NAME_SHADOWING")
class CommonVideoPlayerFragment : BaseFragment<VideoViewModel, VideoPlayerBinding>() {

    private val binding get() = getBinding()
    /**
     * View work in this class goes through this nullable form with safe calls, so those updates
     * are skipped whenever it yields null.
     */
    private val bindingOrNull get() = getBindingOrNull()

    /**
     * Fragment factory methods
     */
    companion object factory {

        // Subject lessons

        fun newSubjectLessonVideo(
            subjectId: String,
            lessonId: String,
            videoData: List<Video>,
            isAutoPlay: Boolean,
            checkForCache: Boolean,
            videoType: String = VideoSource.SUBJECT_LESSON_VIDEO.label
        ): CommonVideoPlayerFragment {
            // Keys written here must match the ones loadArguments reads, and EXTRA_VIDEO_TYPE
            // chooses which branch of loadArguments and playSelectedVideo runs.
            val bundle = Bundle().apply {
                putString("EXTRA_SUBJECT_ID", subjectId)
                putString("EXTRA_LESSON_ID", lessonId)
                // Callers must pass a java.util.ArrayList, because any other List implementation
                // makes this cast throw ClassCastException.
                putParcelableArrayList("EXTRA_VIDEO_DATA_LIST", videoData as ArrayList<Video>)
                putBoolean("EXTRA_IS_AUTO_PLAY", isAutoPlay)
                // Only this factory writes EXTRA_CHECK_FOR_CACHE, and only the subject-lesson
                // branch reads it, to decide whether playSelectedVideo tries cached access data
                // first.
                putBoolean("EXTRA_CHECK_FOR_CACHE", checkForCache)
                // Controls are always on for subject lessons, and the flag reaches the player as
                // useControls.
                putBoolean("EXTRA_USE_CONTROLS", true)
                putString("EXTRA_VIDEO_TYPE", videoType)
            }

            // Arguments are attached before the fragment is added, so requireArguments and
            // arguments are populated by the time setupView runs.
            return CommonVideoPlayerFragment().apply { arguments = bundle }
        }

        // Course materials

        fun newCourseMaterialVideo(
            courseId: String,
            moduleId: String,
            materialId: String,
            videoData: List<Video>,
            isAutoPlay: Boolean,
            videoType: String = VideoSource.COURSE_MATERIAL_VIDEO.label
        ): CommonVideoPlayerFragment {
            val bundle = Bundle().apply {
                putString("EXTRA_COURSE_ID", courseId)
                putString("EXTRA_MODULE_ID", moduleId)
                putString("EXTRA_MATERIAL_ID", materialId)
                putParcelableArrayList("EXTRA_VIDEO_DATA_LIST", videoData as ArrayList<Video>)
                putBoolean("EXTRA_IS_AUTO_PLAY", isAutoPlay)
                putBoolean("EXTRA_USE_CONTROLS", true)
                putString("EXTRA_VIDEO_TYPE", videoType)
            }

            return CommonVideoPlayerFragment().apply { arguments = bundle }
        }

        // Stream lessons

        fun newPelreVanVideo(
            curriculumId: String,
            streamId: String,
            taskId: String,
            videoData: List<Video>,
            isAutoPlay: Boolean,
            videoType: String = VideoSource.STREAM_LESSON_VIDEO.label
        ): CommonVideoPlayerFragment {
            // Builds the same argument shape as the other factories, inline, for the stream lesson
            // type that trackPelreVanView later reads.
            return CommonVideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_CURRICULUM_ID", curriculumId)
                    putString("EXTRA_STREAM_ID", streamId)
                    putString("EXTRA_TASK_ID", taskId)
                    putParcelableArrayList(
                        "EXTRA_VIDEO_DATA_LIST",
                        videoData as ArrayList<Video>
                    )
                    putBoolean("EXTRA_IS_AUTO_PLAY", isAutoPlay)
                    putBoolean("EXTRA_USE_CONTROLS", true)
                    putString("EXTRA_VIDEO_TYPE", videoType)
                }
            }
        }
        
        // Story Video

        fun newStoryVideo(
            id: String,
            thumbnail: String,
            isAutoPlay: Boolean,
            videoType: String = VideoSource.STORY.label
        ): CommonVideoPlayerFragment {
            // Story arguments carry no video list, so loadArguments takes the language list from
            // viewModel.chapters and playback is requested by story id alone.
            val bundle = Bundle().apply {
                putString("EXTRA_STORY_ID", id)
                putString("EXTRA_STORY_THUMBNAIL", thumbnail)
                putBoolean("EXTRA_IS_AUTO_PLAY", isAutoPlay)
                // Story videos are the only factory here that always turns controls off.
                putBoolean("EXTRA_USE_CONTROLS", false)
                putString("EXTRA_VIDEO_TYPE", videoType)
            }

            return CommonVideoPlayerFragment().apply { arguments = bundle }
        }

        // Other (product videos)

        fun createForCompetition(
            productId: String,
            videoData: List<Parcelable>,
            isAutoPlay: Boolean,
            useControls: Boolean,
            videoType: String = VideoSource.OTHER.label
        ): CommonVideoPlayerFragment {
            val bundle = Bundle().apply {
                putString("EXTRA_PRODUCT_ID", productId)
                // Only the ArrayList part of this generic cast is checked at runtime, so the
                // elements are read back as Video later and must really be Video instances.
                putParcelableArrayList("EXTRA_VIDEO_DATA_LIST", videoData as ArrayList<Video>)
                putBoolean("EXTRA_IS_AUTO_PLAY", isAutoPlay)
                putBoolean("EXTRA_USE_CONTROLS", useControls)
                putString("EXTRA_VIDEO_TYPE", videoType)
            }

            return CommonVideoPlayerFragment().apply { arguments = bundle }
        }

        // Product videos that may start muted (the video dialog)
        fun newCategoryVideo(productId: String, videoList: List<Parcelable>, isVideoAutoPlay: Boolean, isMuted: Boolean) =
            createForCompetition(productId, videoList, isVideoAutoPlay, true).apply {
                // Adds the muted flag to the bundle built by createForCompetition. Only
                // loadVimeoPlayer and loadPwS3Player read it, and the VideoCipher player gets no
                // mute setting.
                requireArguments().putBoolean("EXTRA_IS_MUTED", isMuted)
            }

        // Category videos
        fun newCategoryVideo(
            category: String,
            videoData: List<Video>,
            isAutoPlay: Boolean,
            useControls: Boolean,
            videoType: String = VideoSource.CATEGORY_VIDEO.label
        ): CommonVideoPlayerFragment {
            // The category string is kept in videoCategory and passed with the chosen video id to
            // loadCategoryVideo.
            val bundle = Bundle().apply {
                putString("EXTRA_VIDEO_CATEGORY", category)
                putParcelableArrayList("EXTRA_VIDEO_DATA_LIST", videoData as ArrayList<Video>)
                putBoolean("EXTRA_IS_AUTO_PLAY", isAutoPlay)
                putBoolean("EXTRA_USE_CONTROLS", useControls)
                putString("EXTRA_VIDEO_TYPE", videoType)
            }

            return CommonVideoPlayerFragment().apply { arguments = bundle }
        }

        // Event videos
        fun createForEvent(
            eventId: String,
            videoData: List<Parcelable>,
            isAutoPlay: Boolean,
            videoType: String = VideoSource.EVENT_VIDEO.label
        ): CommonVideoPlayerFragment {
            // Event videos always use controls, and loadArguments requests them without checking
            // autoPlay.
            val bundle = Bundle().apply {
                putString("EXTRA_EVENT_ID", eventId)
                putParcelableArrayList("EXTRA_VIDEO_DATA_LIST", videoData as ArrayList<Video>)
                putBoolean("EXTRA_IS_AUTO_PLAY", isAutoPlay)
                putBoolean("EXTRA_USE_CONTROLS", true)
                putString("EXTRA_VIDEO_TYPE", videoType)
            }

            return CommonVideoPlayerFragment().apply { arguments = bundle }
        }

        // Commodity videos
        fun createForCommodity(
            commodityId: String,
            videoData: List<Parcelable>,
            isAutoPlay: Boolean,
            videoType: String = VideoSource.COMMODITY_VIDEO.label
        ): CommonVideoPlayerFragment {
            // Commodity videos share the event layout and are always requested, whatever
            // isAutoPlay is.
            val bundle = Bundle().apply {
                putString("EXTRA_COMMODITY_ID", commodityId)
                putParcelableArrayList("EXTRA_VIDEO_DATA_LIST", videoData as ArrayList<Video>)
                putBoolean("EXTRA_IS_AUTO_PLAY", isAutoPlay)
                putBoolean("EXTRA_USE_CONTROLS", true)
                putString("EXTRA_VIDEO_TYPE", videoType)
            }

            return CommonVideoPlayerFragment().apply { arguments = bundle }
        }
    }

    /**
     * Injected by injectComponent and used only by the subject-lesson cache check in
     * playSelectedVideo. It must be set before that runs, or lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var exoPlayerCacheHelper: VideoCacheManager

    /**
     * Holds a language code, not a video id. It is set from viewModel.language and from the lang
     * passed to onVideoLanguageChanged, and is given to the players as currentVideoLang.
     */
    private var videoId: String? = null
    private var storyId: String? = null
    private var storyThumbnail: String? = null
    private var subjectId: String? = null
    private var lessonId: String? = null
    private var checkForCache: Boolean = false

    //Stream Task Data
    private var curriculumId: String? = null
    private var streamId: String? = null
    private var taskId: String? = null

    //Course Material Data
    private var courseId: String? = null
    private var moduleId: String? = null
    private var materialId: String? = null

    private var productId: String? = null

    //Video Data List
    private var videoDataList: List<Video>? = null

    //Category Id
    private var videoCategory: String? = null

    //Event Id
    private var eventId: String? = null

    //Commodity Id
    private var commodityId: String? = null

    //Analytics
    private var startTimeMillis: Long = 0L
    /**
     * Set to true only in onVideoStart and never set back, so logDuration runs at most once per
     * fragment instance.
     */
    private var startReported = false
    private var isStarted = false

    //VideoAccessViewModel
    @Inject
    lateinit var sharedCommonVideoPlayerViewModel: VideoAccessViewModel

    //Active Player
    private var activePlayerFragment: ExoPlayerFragment? = null
    /**
     * Holds the VideoCipher player. Depending on videoType it is added through the activity's
     * manager or through childFragmentManager, and detachPlayer has to use the same one.
     */
    private var cipherPlayerFragment: VideoPlayerFragment? = null

    //Current Video
    private var currentVideo : Video? = null

    //Video Data
    private lateinit var videoAccessData: VideoAccessData
    /**
     * Set in loadArguments with a non-null assertion, so arguments without EXTRA_VIDEO_TYPE throw
     * there.
     */
    private lateinit var videoType: String

    //Video languages
    private var videoNames: List<String>? = null

    //is auto play
    private var autoPlay: Boolean = true

    //Use controls
    private var useControls: Boolean = true

    //Playback speed
    private var playbackSpeed = 1.0f

    //Video player callback
    private val playerListener = object : VideoPlayerCallback {
        override fun onVideoStart() {
            Logger.logInfo("CommonVideoPlayerFragment", "onVideoStart")

            stopPlayback()
            showPlayerContainer()

            // Duration is measured from the latest onStart. For example, with onStart at 10,000 ms
            // and the first start at 12,500 ms, the call logs 2,500 ms.
            sharedCommonVideoPlayerViewModel.refresh()
            if (!startReported) {
                viewModel.logDuration(
                    resolveVideoTitle(),
                    System.currentTimeMillis() - startTimeMillis
                )
                startReported = true
            }
        }

        override fun onProgress(position: Long) {
            // Forwards each position report from the player to the shared view model.
            sharedCommonVideoPlayerViewModel.updatePosition(position)
        }

        override fun onVideoCompleted() {
            Logger.logInfo("CommonVideoPlayerFragment", "onVideoCompleted")
            // Completion only notifies the shared view model, and the player stays attached.
            sharedCommonVideoPlayerViewModel.show()
        }

        override fun onVideoLanguageChanged(lang: String) {
            Logger.logInfo("CommonVideoPlayerFragment", "onVideoLanguageChanged")
            // The old player is removed first, so the replace in the next load does not race the
            // outgoing one. The language is then saved in the view model, which loadArguments
            // later reads back as videoId.
            detachPlayer()
            resetVideoState()

            viewModel.setLanguage(lang)
            videoId = lang
            // playSelectedVideo uses single for a non-null lang, so lang must match exactly one
            // entry of videoDataList. For story videos lang only updates videoId and the request
            // uses storyId.
            playSelectedVideo(lang)
        }

        override fun onVideoDismissed() {
            resetVideoState()
            sharedCommonVideoPlayerViewModel.dismiss()
        }

        override fun onVideoThresholdReached() {
            Logger.logInfo("CommonVideoPlayerFragment", "onVideoThresholdReached")
            // The threshold the player checks against is viewModel.videoCount, which every load
            // method passes as thresholdTime.
            sharedCommonVideoPlayerViewModel.reset()
        }

        override fun onAnalyticsData(eventName: String) {
            // Only logs, and eventName is not forwarded anywhere.
            Logger.logInfo("CommonVideoPlayerFragment", "onAnalyticsData")
        }

        override fun onErrorAnalyticsDetailData(eventName: String, data: String) {
            Logger.logInfo("CommonVideoPlayerFragment", "onErrorAnalyticsDetailData")
            // Errors are logged against the same title that resolveVideoTitle gives the duration
            // and view events.
            reportAnalyticsError(eventName, data)
        }
    }

    private fun resetVideoState() {

    }

    /**
     * Starts playback based on the selected video host.
     */
    private fun startPlaybackByHost() {
        // Matches the service string against the VideoHost labels. Any other value, including an
        // unknown host, sets a playbackUnavailable event instead of building a player.
        when (videoAccessData.service) {
            VideoHost.VIMEO.label -> loadVimeoPlayer()
            VideoHost.PW_S3.label -> loadPwS3Player()
            VideoHost.VIDEO_CIPHER.label -> loadVideoCipherPlayer()
            else -> viewModel.playbackUnavailable.value = Event(true)
        }
    }

    /**
     * Creates and attaches the Vimeo player.
     */
    private fun loadVimeoPlayer() {
        // A player is built only when videoId and the native res URL are both non-null. Otherwise
        // activePlayerFragment becomes null and nothing is attached. The non-null assertion on
        // vimeoData holds because it was just read as non-null.
        activePlayerFragment = videoId?.let { lang ->
            videoAccessData.vimeoData?.native?.res?.let { url ->
                ExoPlayerFragment.newInstance(
                    videoUrl = url,
                    mediaType = videoAccessData.vimeoData!!.native.mimeType,
                    thresholdTime = viewModel.videoCount,
                    currentVideoLang = lang,
                    availableVideoLangList = videoNames as ArrayList<String>,
                    useControls = useControls,
                    isMuted = arguments?.getBoolean("EXTRA_IS_MUTED") == true,
                    callback = playerListener
                )
            }
        }

        // replace swaps out whatever fragment childFragmentManager holds in the container, so only
        // one Exo player is shown at a time.
        activePlayerFragment?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.commonVideoFragmentVideoContainer, it)
                .commit()
        }
    }

    /**
     * Creates and attaches the PwS3 player.
     */
    private fun loadPwS3Player() {
        // Same as the Vimeo path, but the URL comes from pwS3Data and the media type is fixed to
        // DASH.
        activePlayerFragment = videoId?.let { lang ->
            videoAccessData.pwS3Data?.url?.let { url ->
                ExoPlayerFragment.newInstance(
                    videoUrl = url,
                    mediaType = "DASH",
                    thresholdTime = viewModel.videoCount,
                    currentVideoLang = lang,
                    availableVideoLangList = videoNames as ArrayList<String>,
                    useControls = useControls,
                    isMuted = arguments?.getBoolean("EXTRA_IS_MUTED") == true,
                    callback = playerListener
                )
            }
        }

        activePlayerFragment?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.commonVideoFragmentVideoContainer, it)
                .commit()
        }
    }

    /**
     * Creates and attaches the VideoCipher player.
     */
    private fun loadVideoCipherPlayer() {
        // Needs the OTP, the playback info and videoId to all be non-null, and otherwise leaves
        // cipherPlayerFragment null.
        cipherPlayerFragment = videoAccessData.videoCipherData?.otp?.let { otp ->
            videoAccessData.videoCipherData?.playbackInfo?.let { playbackAuth ->
                videoId?.let { lang ->
                    VideoPlayerFragment.newInstance(
                        videoOtp = otp,
                        playbackInfo = playbackAuth,
                        thresholdTime = viewModel.videoCount,
                        currentVideoLang = lang,
                        availableVideoLangList = videoNames as ArrayList<String>,
                        useControls = useControls,
                        listener = playerListener
                    )
                }
            }
        }

        cipherPlayerFragment?.let {
            // Cleared so that detachPlayer skips its Exo branch and removes the cipher player from
            // the right manager.
            activePlayerFragment = null
            // This list of three types must match the one in detachPlayer, or removal targets the
            // other manager. With the activity's manager, the container id is looked up in the
            // activity's view hierarchy.
            if (videoType == VideoSource.STORY.label ||
                videoType == VideoSource.STREAM_LESSON_VIDEO.label ||
                videoType == VideoSource.SUBJECT_LESSON_VIDEO.label
            ) {
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.commonVideoFragmentVideoContainer, it)
                    ?.commitAllowingStateLoss()
            } else {
                // commitAllowingStateLoss does not throw if the state was already saved, but such
                // a transaction can be lost when the state is restored.
                childFragmentManager.beginTransaction()
                    .replace(R.id.commonVideoFragmentVideoContainer, it)
                    .commitAllowingStateLoss()
            }
        }
    }

    /** Extracts the language of each video in the list */
    private fun extractVideoNames(list: List<Video>): List<String> {
        // Keeps the list's order and any duplicates, so languages line up with the entries that
        // playSelectedVideo searches.
        return list.map { it.lang }
    }

    /**
     * Loads the current course material video.
     */
    private fun trackCourseMaterialView() {
        // Requests access data for the current entry, which comes back through videoAccess. If
        // courseId, materialId or currentVideo is null it does nothing, and moduleId is never
        // sent.
        courseId?.let { courseId ->
            materialId?.let { materialId ->
                currentVideo?.let { video ->
                    sharedCommonVideoPlayerViewModel.loadCourseMaterialVideo(courseId, materialId, video.id)
                }
            }
        }
    }

    /**
     * Loads the current stream lesson video.
     */
    private fun trackPelreVanView() {
        // Sends the request only when all three stream ids and currentVideo are non-null.
        curriculumId?.let { curriculumId ->
            streamId?.let { streamId ->
                taskId?.let { taskId ->
                    currentVideo?.let { video ->
                        sharedCommonVideoPlayerViewModel.loadStreamTaskVideo(
                            curriculumId, streamId, taskId, video.id
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the current subject lesson video.
     */
    private fun trackSubjectLessonView() {
        // Sends the request only when subjectId, lessonId and currentVideo are all non-null.
        subjectId?.let { subjectId ->
            lessonId?.let { lessonId ->
                currentVideo?.let { video ->
                    sharedCommonVideoPlayerViewModel.loadSubjectLessonVideo(subjectId, lessonId, video.id)
                }
            }
        }
    }

    /**
     * Resolves the current video title for analytics and duration tracking.
     */
    private fun resolveVideoTitle(): String {
        // Stories have no currentVideo, so they use storyId, or an empty string when it is null.
        // Other types fall back to UNKNOWN when no entry was chosen.
        return when (videoType) {
            VideoSource.STORY.label -> storyId.orEmpty()
            else -> currentVideo?.id ?: "UNKNOWN"
        }
    }
    /**
     * Handles video play click.
     */
    private fun setupClickListener() {
        // Requests the current entry again and logs a view. playSelectedVideo ends by hiding this
        // play button.
        bindingOrNull?.ivVideoPlay?.setOnClickListener {
            playSelectedVideo(null)
            sharedCommonVideoPlayerViewModel.pause()
            resetVideoState()
            viewModel.logViewed(resolveVideoTitle())
        }
    }

    private fun stopPlayback() {
    }

    override fun setupView(view: View) {
        // Arguments are loaded before the click listener is set, so videoType is assigned before
        // any click can reach playSelectedVideo.
        loadArguments()
        setupClickListener()
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "CommonVideoPlayerFragment"
    }

    /**
     * Observes video access data and starts playback when it arrives.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // Every request path ends here, including the cached-data shortcut in playSelectedVideo.
        // The block runs only when consume returns non-null content.
        sharedCommonVideoPlayerViewModel.videoAccess.observe(this) { event ->
            event.consume()?.let { data ->
                videoAccessData = data
                startPlaybackByHost()
            }
        }
    }

    /**
     * Loads fragment arguments and starts playback for the selected content type.
     */
    private fun loadArguments() {
        // getBoolean returns false for a missing key, so the elvis fallback here and on
        // EXTRA_USE_CONTROLS applies only when arguments themselves are null.
        autoPlay = arguments?.getBoolean("EXTRA_IS_AUTO_PLAY") ?: false
        videoType = arguments?.getString("EXTRA_VIDEO_TYPE")!!
        useControls = arguments?.getBoolean("EXTRA_USE_CONTROLS") ?: true
        // Starts from the language the view model last stored, for example the one chosen in an
        // earlier onVideoLanguageChanged.
        videoId = viewModel.language
        resetVideoState()

        if (videoType == VideoSource.COURSE_MATERIAL_VIDEO.label) {
            courseId = arguments?.getString("EXTRA_COURSE_ID")
            moduleId = arguments?.getString("EXTRA_MODULE_ID")
            materialId = arguments?.getString("EXTRA_MATERIAL_ID")
            videoDataList = arguments?.getParcelableArrayList("EXTRA_VIDEO_DATA_LIST")
            videoNames = videoDataList?.let { extractVideoNames(it) }

            // singleOrNull returns null when no entry or more than one entry matches videoId, and
            // then the "en" entry is used. For example, with languages [en, hi] and videoId "ta",
            // the video becomes the "en" one. Without exactly one "en" entry, or with a null list,
            // currentVideo stays null.
            currentVideo = videoDataList?.singleOrNull { it.lang == videoId }
            if (currentVideo == null) {
                currentVideo = videoDataList?.singleOrNull { it.lang == "en" }
            }

            // Course material hides the thumbnail and requests playback right away, whatever
            // autoPlay is.
            bindingOrNull?.ivVideoThumb?.let { ViewHelper.hide(it) }
            playSelectedVideo(null)
        } else if (videoType == VideoSource.SUBJECT_LESSON_VIDEO.label) {
            checkForCache = arguments?.getBoolean("EXTRA_CHECK_FOR_CACHE") ?: false
            subjectId = arguments?.getString("EXTRA_SUBJECT_ID")
            lessonId = arguments?.getString("EXTRA_LESSON_ID")
            videoDataList = arguments?.getParcelableArrayList("EXTRA_VIDEO_DATA_LIST")
            videoNames = videoDataList?.let { extractVideoNames(it) }

            currentVideo = videoDataList?.singleOrNull { it.lang == videoId }
            if (currentVideo == null) {
                currentVideo = videoDataList?.singleOrNull { it.lang == "en" }
            }

            // When currentVideo is null, a null thumbnail is loaded and the view shows the gray
            // placeholder.
            bindingOrNull?.ivVideoThumb?.let {
                ImageLoader.with(this)
                    .load(currentVideo?.thumbnail)
                    .placeholder(R.color.gray)
                    .into(it)
            }
            if (autoPlay) {
                playSelectedVideo(null)
            } else {
                stopPlayback()
            }
        } else if (videoType == VideoSource.STREAM_LESSON_VIDEO.label) {
            curriculumId = arguments?.getString("EXTRA_CURRICULUM_ID")
            streamId = arguments?.getString("EXTRA_STREAM_ID")
            taskId = arguments?.getString("EXTRA_TASK_ID")
            videoDataList = arguments?.getParcelableArrayList("EXTRA_VIDEO_DATA_LIST")
            videoNames = videoDataList?.let { extractVideoNames(it) }

            currentVideo = videoDataList?.singleOrNull { it.lang == videoId }
            if (currentVideo == null) {
                currentVideo = videoDataList?.singleOrNull { it.lang == "en" }
            }

            bindingOrNull?.ivVideoThumb?.let {
                ImageLoader.with(this)
                    .load(currentVideo?.thumbnail)
                    .placeholder(R.color.gray)
                    .into(it)
            }
            // Stream lessons always request playback here, whatever autoPlay is.
            playSelectedVideo(null)
        } else if (videoType == VideoSource.STORY.label) {
            storyId = arguments?.getString("EXTRA_STORY_ID")
            storyThumbnail = arguments?.getString("EXTRA_STORY_THUMBNAIL")
            // Stories get their language list from viewModel.chapters and set no currentVideo.
            videoNames = viewModel.chapters
            bindingOrNull?.ivVideoThumb?.let {
                ImageLoader.with(this)
                    .load(storyThumbnail)
                    .into(it)
            }
            playSelectedVideo(null)
        } else if (videoType == VideoSource.OTHER.label) {
            // Product videos built through the muted newCategoryVideo overload arrive here, with
            // EXTRA_IS_MUTED set in their arguments.
            productId = arguments?.getString("EXTRA_PRODUCT_ID")
            videoDataList = arguments?.getParcelableArrayList("EXTRA_VIDEO_DATA_LIST")
            videoNames = videoDataList?.let { extractVideoNames(it) }

            currentVideo = videoDataList?.singleOrNull { it.lang == videoId }
            if (currentVideo == null) {
                currentVideo = videoDataList?.singleOrNull { it.lang == "en" }
            }

            bindingOrNull?.ivVideoThumb?.let {
                ImageLoader.with(this)
                    .load(currentVideo?.thumbnail)
                    .into(it)
            }

            // Only product, category and subject-lesson videos honour autoPlay at this level. Event
            // and commodity videos are always requested.
            if (autoPlay) {
                playSelectedVideo(null)
            } else {
                stopPlayback()
            }
        } else if (videoType == VideoSource.CATEGORY_VIDEO.label) {
            videoCategory = arguments?.getString("EXTRA_VIDEO_CATEGORY")
            videoDataList = arguments?.getParcelableArrayList("EXTRA_VIDEO_DATA_LIST")
            videoNames = videoDataList?.let { extractVideoNames(it) }

            currentVideo = videoDataList?.singleOrNull { it.lang == videoId }
            if (currentVideo == null) {
                currentVideo = videoDataList?.singleOrNull { it.lang == "en" }
            }

            bindingOrNull?.ivVideoThumb?.let {
                ImageLoader.with(this)
                    .load(currentVideo?.thumbnail)
                    .into(it)
            }

            if (autoPlay) {
                playSelectedVideo(null)
            } else {
                stopPlayback()
            }
        } else if (videoType == VideoSource.EVENT_VIDEO.label) {
            eventId = arguments?.getString("EXTRA_EVENT_ID")
            videoDataList = arguments?.getParcelableArrayList("EXTRA_VIDEO_DATA_LIST")
            videoNames = videoDataList?.let { extractVideoNames(it) }

            currentVideo = videoDataList?.singleOrNull { it.lang == videoId }
            if (currentVideo == null) {
                currentVideo = videoDataList?.singleOrNull { it.lang == "en" }
            }

            bindingOrNull?.ivVideoThumb?.let {
                ImageLoader.with(this)
                    .load(currentVideo?.thumbnail)
                    .placeholder(R.color.gray)
                    .into(it)
            }

            // Event videos always request playback here.
            playSelectedVideo(null)
        } else if (videoType == VideoSource.COMMODITY_VIDEO.label) {
            commodityId = arguments?.getString("EXTRA_COMMODITY_ID")
            videoDataList = arguments?.getParcelableArrayList("EXTRA_VIDEO_DATA_LIST")
            videoNames = videoDataList?.let { extractVideoNames(it) }

            currentVideo = videoDataList?.singleOrNull { it.lang == videoId }
            if (currentVideo == null) {
                currentVideo = videoDataList?.singleOrNull { it.lang == "en" }
            }

            bindingOrNull?.ivVideoThumb?.let {
                ImageLoader.with(this)
                    .load(currentVideo?.thumbnail)
                    .placeholder(R.color.gray)
                    .into(it)
            }

            // Commodity videos also always request playback.
            playSelectedVideo(null)
        } else {
            // An unrecognised type only shows a toast, and no access request is made.
            ToastHelper.show(
                requireContext(),
                resources.getString(R.string.err_msg_something_went_wrong)
            )
        }
    }

    /**
     * Removes the active player fragment from the fragment manager it was added to.
     */
    private fun detachPlayer() {
        when {
            // When an Exo player is held, only it is removed, so a cipher player held at the same
            // time would stay attached.
            activePlayerFragment != null -> {
                activePlayerFragment?.let {
                    childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                }
            }

            videoType == VideoSource.STORY.label ||
            videoType == VideoSource.STREAM_LESSON_VIDEO.label ||
            videoType == VideoSource.SUBJECT_LESSON_VIDEO.label -> {
                cipherPlayerFragment?.let {
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.remove(it)
                        ?.commitAllowingStateLoss()
                }
            }

            else -> {
                cipherPlayerFragment?.let { player ->
                    childFragmentManager.beginTransaction()
                        .remove(player)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is removed on every pause.
        detachPlayer()
        stopPlayback()
    }

    override fun onStart() {
        super.onStart()

        isStarted = true
        // Reset on every start, which sets the base for the one-time duration log in onVideoStart.
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VideoPlayerBinding {
        // Inflates without the parent container.
        return VideoPlayerBinding.inflate(inflater)
    }

    private fun reportAnalyticsError(
        eventName: String,
        data: String
    ) {
        viewModel.logError(
            videoTitle = resolveVideoTitle(),
            errorName = eventName,
            errorMessage = data
        )
    }

    private fun showPlayerContainer() {
        // Called from onVideoStart so the container becomes visible only once playback has begun.
        bindingOrNull?.commonVideoFragmentVideoContainer?.visibility = View.VISIBLE
    }

    /**
     * Plays selected language or starts default playback depending on video type.
     */
    private fun playSelectedVideo(lang: String?) {

        // A when without an else, so an unknown type requests nothing but still hides the play
        // button at the end.
        when (videoType) {

            VideoSource.COURSE_MATERIAL_VIDEO.label -> {
                if (lang != null) {
                    // A non-null lang switches the entry with single, which throws
                    // NoSuchElementException when no entry matches and IllegalArgumentException
                    // when more than one does. A null lang keeps the entry chosen in
                    // loadArguments.
                    currentVideo = videoDataList?.single { it.lang == lang }
                }
                trackCourseMaterialView()
            }

            VideoSource.SUBJECT_LESSON_VIDEO.label -> {

                if (lang != null) {
                    currentVideo = videoDataList?.single { it.lang == lang }
                }

                if (checkForCache) {
                    // Uses the access data held by this fragment's own view model, not the shared
                    // one.
                    val videoData = viewModel.videoAccessData
                    val videoUrl = videoData?.vimeoData?.native?.res

                    val isCached =
                        videoUrl != null &&
                                exoPlayerCacheHelper.isCached(videoUrl)

                    // If that data's native URL is cached, the data is posted straight to
                    // videoAccess and the network request is skipped. A null URL counts as not
                    // cached. Setting value must happen on the main thread.
                    if (isCached) {
                        sharedCommonVideoPlayerViewModel.videoAccess.value =
                            Event(videoData)
                    } else {
                        trackSubjectLessonView()
                    }

                } else {
                    trackSubjectLessonView()
                }
            }

            VideoSource.STREAM_LESSON_VIDEO.label -> {
                if (lang != null) {
                    currentVideo = videoDataList?.single { it.lang == lang }
                }
                trackPelreVanView()
            }

            VideoSource.STORY.label -> {
                // Stories are requested by id alone, so lang has no effect on this request.
                storyId?.let {
                    sharedCommonVideoPlayerViewModel.loadStoryVideo(it)
                }
            }

            VideoSource.OTHER.label -> {
                if (lang != null) {
                    currentVideo = videoDataList?.single { it.lang == lang }
                }
                // Sends the request only when both the product id and a chosen entry exist.
                productId?.let { pid ->
                    currentVideo?.let { vid ->
                        sharedCommonVideoPlayerViewModel.loadProductVideo(pid, vid.id)
                    }
                }
            }

            VideoSource.CATEGORY_VIDEO.label -> {
                if (lang != null) {
                    currentVideo = videoDataList?.single { it.lang == lang }
                }
                // Sends the request only when both the category and a chosen entry exist.
                videoCategory?.let { category ->
                    currentVideo?.let { vid ->
                        sharedCommonVideoPlayerViewModel.loadCategoryVideo(category, vid.id)
                    }
                }
            }

            VideoSource.EVENT_VIDEO.label -> {
                if (lang != null) {
                    currentVideo = videoDataList?.single { it.lang == lang }
                }
                // Sends the request only when both the event id and a chosen entry exist.
                eventId?.let { eid ->
                    currentVideo?.let { vid ->
                        sharedCommonVideoPlayerViewModel.loadEventVideo(eid, vid.id)
                    }
                }
            }

            VideoSource.COMMODITY_VIDEO.label -> {
                if (lang != null) {
                    currentVideo = videoDataList?.single { it.lang == lang }
                }
                // Sends the request only when both the commodity id and a chosen entry exist.
                commodityId?.let { cid ->
                    currentVideo?.let { vid ->
                        sharedCommonVideoPlayerViewModel.loadCommodityVideo(cid, vid.id)
                    }
                }
            }
        }

        // The play button is hidden after every call, even when a null id or missing entry stopped
        // the request.
        bindingOrNull?.ivVideoPlay?.visibility = View.GONE
    }
}
