/*
 * Shows one extra class, either a session or a masterclass, in one of three modes picked by the
 * intent action: a before-start notice, a locked notice, or the available class. initViews reads
 * the launch extras first, then sets up the visible views for the chosen mode. In the available
 * mode it asks the view model for the task detail. The detail either opens a video player or uses
 * the live link, and a progress submission then leads to a points snackbar, an analytics event and
 * possibly a redirect. The observers share isAvailable, redirectUrl, extraClassId and
 * isProgressInfoSent to decide whether progress still needs sending and where to go next.
 */
package com.fendavo.ui.extraclass

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import com.fendavo.R
import com.fendavo.data.remote.request.ExtraClassProgressRequest
import app.home.model.GenericInfo as GenericInfoBottomSheetData
import app.home.model.StreamTaskFetchData
import video.CommonVideoPlayerFragment
import video.VideoAccessViewModel as SharedCommonVideoPlayerViewModel
import app.pelrevan.PelreVanViewModel as ExtraClassViewModel
import app.ui.binding.ExtraClassBinding as ActivityExtraClassBinding
import app.ui.binding.ItemIconTitleBinding as LayoutLockedStateBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.image.ImageLoader
import app.ui.SnackbarHelper
import util.AnalyticsCategory
import app.util.ModuleItemType as ClassType
import util.ContentType
import app.util.DateUtils as DateFormatter
import vg.WebViewHelper
import app.util.hide
import app.util.show
import app.bottomsheet.GenericBottomSheet as GenericInfoBottomSheet
import com.fendavo.data.remote.response.common.Video
import javax.inject.Inject

class ExtraClassActivity : BaseActivity<ActivityExtraClassBinding, ExtraClassViewModel>() {

    companion object IntentFactory {

        /** The name the stream screen opens this screen by. */
        val intentFactory get() = this

        private const val EXTRA_START_TIME = "EXTRA_START_TIME"
        private const val EXTRA_CURRICULUM_ID = "EXTRA_CURRICULUM_ID"
        private const val EXTRA_STREAM_TASK_FETCH_DATA = "EXTRA_STREAM_TASK_FETCH_DATA"

        /**
         * These action values choose the screen mode in handleLaunchAction and
         * setupLockedStateViews, and CLASS_AVAILABLE also sets the bottom sheet's boolean flag to
         * true.
         */
        const val CLASS_AVAILABLE = "CLASS_AVAILABLE"
        const val LOCKED_STATE = "LOCKED_STATE"
        const val BEFORE_TIME = "BEFORE_TIME"

        private const val EXTRA_CLASS_BOTTOM_SHEET_IMAGE_URL =
            "https://assets.example/assets/extraclass-icon_1662447930979.png"

        private const val EXTRA_CLASS_BEFORE_TIME_IMAGE_URL =
            "https://assets.example/assets/early_1662450509795.png"

        private const val EXTRA_CLASS_LOCK_IMAGE_URL =
            "https://assets.example/assets/locked_1662450535142.png"

        /**
         * The action should be one of the three constants above, because any other value matches
         * no when branch, so nothing is fetched and the mode views stay as inflated.
         * streamTaskFetchData must be present because handleLaunchAction asserts it is non-null.
         */
        fun createIntent(
            context: Context,
            action: String,
            startTime: String,
            curriculumId: String,
            streamTaskFetchData: StreamTaskFetchData
        ): Intent {
            return Intent(context, ExtraClassActivity::class.java).apply {
                this.action = action
                putExtra(EXTRA_START_TIME, startTime)
                putExtra(EXTRA_CURRICULUM_ID, curriculumId)
                putExtra(EXTRA_STREAM_TASK_FETCH_DATA, streamTaskFetchData)
            }
        }
    }

    private lateinit var streamTaskFetchData: StreamTaskFetchData
    /**
     * Assigned only in showVideoPlayer, and its isInitialized state later tells video classes
     * apart from live-link classes.
     */
    private lateinit var commonVideoPlayerFragment: CommonVideoPlayerFragment
    @Inject
    lateinit var sharedCommonVideoPlayerViewModel: SharedCommonVideoPlayerViewModel
    private lateinit var layoutLockedStateBinding: LayoutLockedStateBinding
    private lateinit var genericInfoBottomSheet: GenericInfoBottomSheet

    private lateinit var startTime: String
    private lateinit var curriculumId: String
    /**
     * Holds the task's points value, or 0 when the task has none, and a value of 0 suppresses both
     * the snackbar and the analytics event.
     */
    private var extraClassId: Long = 0

    /**
     * Becomes true when the fetched task is already completed or after a progress update arrives,
     * and while true no further progress is submitted.
     */
    private var isAvailable: Boolean = false
    private var redirectUrl: String? = null
    /**
     * Makes the reset signal submit progress at most once for each activity instance.
     */
    private var isProgressInfoSent: Boolean = false

    override fun getLayoutResId() = R.layout.activity_extra_class

    override fun injectDependencies(activityComponent: ActivityInjector) =
        activityComponent.injectExtraClass(this)

    override fun inflateBinding() = ActivityExtraClassBinding.inflate(layoutInflater)

    override fun getScreenName(): String = "ExtraClassActivity"

    /**
     * handleLaunchAction must run first, because it sets streamTaskFetchData and startTime, and
     * setupLockedStateViews reads both.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        handleLaunchAction()
        setupLockedStateViews()
        setupClickListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                binding.loadingProgress.show()
                binding.loadingText.show()
            } else {
                binding.loadingProgress.hide()
                binding.loadingText.hide()
            }
        }

        viewModel.taskDetailLiveData.observe(this) { streamTaskDetailResponse ->
            streamTaskDetailResponse ?: return@observe
            // Takes the completed flag of the part matching the type, so an unknown type or a
            // missing part counts as not available.
            isAvailable = if (streamTaskFetchData.type == ClassType.SESSION.label) {
                streamTaskDetailResponse.module.task.session?.completed == true
            } else if (streamTaskFetchData.type == ClassType.MASTERCLASS.label) {
                streamTaskDetailResponse.module.task.masterclass?.completed == true
            } else {
                false
            }

            if (streamTaskFetchData.type == ClassType.SESSION.label) {
                extraClassId = streamTaskDetailResponse.module.task.session?.points ?: 0
                redirectUrl = streamTaskDetailResponse.module.task.session?.liveLink
                // A video takes precedence, and the live link is used only when video is null. For
                // example, a session with no video and an uncompleted live link submits progress
                // with that link, while a completed one opens the link and finishes without
                // submitting.
                streamTaskDetailResponse.module.task.session?.video?.let {
                    showVideoPlayer(it)
                } ?: streamTaskDetailResponse.module.task.session?.liveLink?.let {
                    if (!isAvailable) sendExtraClassProgress(it) else openRedirectAndFinish()
                }
            } else if (streamTaskFetchData.type == ClassType.MASTERCLASS.label) {
                extraClassId = streamTaskDetailResponse.module.task.masterclass?.points ?: 0
                redirectUrl = streamTaskDetailResponse.module.task.masterclass?.liveLink

                streamTaskDetailResponse.module.task.masterclass?.video?.let {
                    showVideoPlayer(it)
                } ?: streamTaskDetailResponse.module.task.masterclass?.liveLink?.let {
                    if (!isAvailable) sendExtraClassProgress(it) else openRedirectAndFinish()
                }
            }
        }

        viewModel.lessonUpdateLiveData.observe(this) { updatePelreVanResponse ->
            updatePelreVanResponse ?: return@observe
            // Marking the class available here stops the reset signal observer from submitting
            // progress again.
            isAvailable = true
            // A type matching neither label keeps 0 points and the plain VIDEO content type.
            var points: Long = 0
            var contentType: ContentType = ContentType.VIDEO

            if (streamTaskFetchData.type == ClassType.SESSION.label) {
                points = updatePelreVanResponse?.module?.task?.session?.score!!
                contentType = ContentType.VIDEO_EXTRA_SESSION
            } else if (streamTaskFetchData.type == ClassType.MASTERCLASS.label) {
                points = updatePelreVanResponse?.module?.task?.masterclass?.score!!
                contentType = ContentType.VIDEO_MASTERCLASS
            }

            // For example, with extraClassId 50 and score 20, SnackbarHelper.make receives 20 and
            // 50.
            if (extraClassId != 0L) {
                val snackbar = SnackbarHelper.make(
                    window.decorView.rootView, points.toInt(), extraClassId.toInt()
                )
                // The cast expects the snackbar view's layout params to be
                // FrameLayout.LayoutParams, and setting the gravity to TOP moves the snackbar to
                // the top of the screen.
                val layoutParams = snackbar.view.layoutParams
                val params = layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP
                snackbar.view.layoutParams = params
                snackbar.show()

                // The response id serves as both the item id and the item name.
                viewModel.logContentEvent(
                    itemId = updatePelreVanResponse.id,
                    itemName = updatePelreVanResponse.id,
                    categoryName = AnalyticsCategory.PAID_CURRICULUM,
                    contentType = contentType,
                    points = points,
                    sessionPoints = extraClassId
                )
            }

            // Runs only when a live link exists and no video player was shown, so video-based
            // classes stay on screen after a progress update.
            if (!::commonVideoPlayerFragment.isInitialized) redirectUrl?.let {
                openRedirectAndFinish()
            }
        }

        // The first reset from the shared player model, arriving while the class is not yet
        // completed, submits progress without a live link.
        sharedCommonVideoPlayerViewModel.resetSignal.observe(this) {
            if (!isAvailable && !isProgressInfoSent) {
                sendExtraClassProgress()
                isProgressInfoSent = true
            }
        }
    }

    /**
     * The title depends on the type, while the intro text is the same for both types.
     */
    private fun showGenericInfoBottomSheet() {
        val (title, bottomSheetExtraClassTitle) = if (streamTaskFetchData.type == ClassType.SESSION.label) {
            getString(R.string.msg_bottom_sheet_extra_class_title) to getString(R.string.msg_extra_class_bottom_sheet_intro)
        } else {
            getString(R.string.msg_welcome_to_masterclass) to getString(R.string.msg_extra_class_bottom_sheet_intro)
        }

        genericInfoBottomSheet = GenericInfoBottomSheet.newInstance(
            GenericInfoBottomSheetData(
                EXTRA_CLASS_BOTTOM_SHEET_IMAGE_URL,
                title,
                bottomSheetExtraClassTitle,
                null,
                null,
                R.color.green20,
                null
            ),
            intent.action == CLASS_AVAILABLE
        )

        genericInfoBottomSheet.show(supportFragmentManager, "GenericInfoBottomSheet")
    }

    /**
     * The screen finishes even when redirectUrl is null, so in that case it simply closes.
     */
    private fun openRedirectAndFinish() {
        redirectUrl?.let { redirectUrl ->
            WebViewHelper.launch(this@ExtraClassActivity, redirectUrl)
        }
        finish()
    }

    private fun handleLaunchAction() {
        // A missing extra throws at the !! assertion, and a value of another Parcelable type fails
        // the cast.
        streamTaskFetchData =
            intent.getParcelableExtra<Parcelable>(EXTRA_STREAM_TASK_FETCH_DATA)!! as StreamTaskFetchData

        when (intent?.action) {
            BEFORE_TIME -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                // Stored for showBeforeTimeText, which setupLockedStateViews calls later in
                // initViews.
                startTime = intent.getStringExtra(EXTRA_START_TIME) ?: ""
            }

            CLASS_AVAILABLE -> {
                enterFullscreen()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                curriculumId = intent.getStringExtra(EXTRA_CURRICULUM_ID) ?: ""
                // Only this mode fetches the task, so the task detail and lesson update observers
                // act only in CLASS_AVAILABLE launches.
                viewModel.fetchStreamTask(streamTaskFetchData)
            }

            LOCKED_STATE -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        // The intro sheet appears only while isCompleted() reports false, and completion is set
        // right after it is shown.
        if (!viewModel.isCompleted()) {
            showGenericInfoBottomSheet()
            viewModel.updateCompletion(true)
        }

    }

    private fun enterFullscreen() {
        // Passing the same flag as both value and mask switches on fullscreen, which hides the
        // status bar, and leaves all other window flags as they were.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun showBeforeTimeText(startTime: String) {
        // The start time goes through parseDate and then formatTimeAndDate, and the result is
        // inserted into a session or masterclass string.
        val beforeTimeText = with(DateFormatter) {
            parseDate(startTime)?.let { formatTimeAndDate(it) }
        }
        if (streamTaskFetchData.type == ClassType.SESSION.label) {
            layoutLockedStateBinding.tvSubTitle.text =
                getString(R.string.msg_before_time_session_text, beforeTimeText)
        } else {
            layoutLockedStateBinding.tvSubTitle.text =
                getString(R.string.msg_before_time_master_class_text, beforeTimeText)
        }
        layoutLockedStateBinding.tvSubTitle.show()
    }

    private fun setupClickListeners() {
        binding.closeIcon.setOnClickListener {
            // Calls the base class's onBackPressed directly, so no onBackPressed override declared
            // in this class runs.
            super.onBackPressed()
        }

        binding.videoCloseIcon.setOnClickListener {
            super.onBackPressed()
        }

        binding.gotItButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Each mode sets which of the locked layout, the video container and the got-it button are
     * visible.
     */
    private fun setupLockedStateViews() {
        layoutLockedStateBinding = binding.lockedState

        when (intent.action) {
            CLASS_AVAILABLE -> {
                layoutLockedStateBinding.layoutRoot.hide()
                binding.videoContainer.show()
                binding.gotItButton.hide()
            }

            BEFORE_TIME -> {
                binding.gotItButton.show()
                binding.videoContainer.hide()
                layoutLockedStateBinding.separatorView.show()
                layoutLockedStateBinding.tvTitle.text =
                    getString(R.string.msg_extra_class_before_time_state_title)
                layoutLockedStateBinding.tvTitle.show()
                ImageLoader.with(this)
                    .load(EXTRA_CLASS_BEFORE_TIME_IMAGE_URL)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(layoutLockedStateBinding.ivIcon)
                layoutLockedStateBinding.ivIcon.show()
                // startTime is already set at this point, because the BEFORE_TIME branch of
                // handleLaunchAction ran first.
                showBeforeTimeText(startTime)
            }

            LOCKED_STATE -> {
                binding.gotItButton.show()
                layoutLockedStateBinding.separatorView.show()
                binding.videoContainer.hide()
                layoutLockedStateBinding.tvTitle.text =
                    getString(R.string.msg_extra_class_locked_state_title)
                layoutLockedStateBinding.tvTitle.show()

                val lockedStateSubTextMsg = if (streamTaskFetchData.type == ClassType.SESSION.label) {
                    getString(R.string.msg_locked_state_session_class_text)
                } else {
                    getString(R.string.msg_locked_state_master_class_text)
                }

                layoutLockedStateBinding.tvSubTitle.text = lockedStateSubTextMsg
                layoutLockedStateBinding.tvSubTitle.show()
                ImageLoader.with(this)
                    .load(EXTRA_CLASS_LOCK_IMAGE_URL)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(layoutLockedStateBinding.ivIcon)
                layoutLockedStateBinding.ivIcon.show()
            }
        }
    }

    private fun showVideoPlayer(video: List<Video>) {
        // curriculumId comes from the CLASS_AVAILABLE branch, which is the only mode that fetches
        // the task that leads here.
        commonVideoPlayerFragment = CommonVideoPlayerFragment.newPelreVanVideo(
            curriculumId,
            streamTaskFetchData.streamId,
            streamTaskFetchData.taskId,
            video,
            true
        )
        supportFragmentManager.beginTransaction()
            .replace(binding.videoContainer.id, commonVideoPlayerFragment)
            .commit()
        binding.videoCloseIcon.show()
    }

    /**
     * The completed=true request is sent with a null liveTaskUrl from the reset signal and with
     * the task's live link from the task detail observer.
     */
    private fun sendExtraClassProgress(liveTaskUrl: String? = null) {
        val extraClassProgressRequest = ExtraClassProgressRequest(completed = true)
        viewModel.submitProgress(
            streamTaskFetchData.type,
            streamTaskFetchData.streamId,
            streamTaskFetchData.moduleId,
            streamTaskFetchData.taskId,
            extraClassProgressRequest,
            liveTaskUrl
        )
    }

}
