/*
 * Shows a coding lesson as a local HTML page in a WebView and turns messages from that page into
 * native UI and progress submissions. setupView reads the Lesson argument, then either loads the
 * page from an unpacked asset folder or asks the shared lesson view model to fetch the assets. On
 * every page load the page is sent an INIT message carrying the lesson. Page actions reach
 * handleNativeAction on the UI thread, and a DONE action submits the code and score to the stream
 * or the subject endpoint. The view model's reply comes back through observeViewModel into
 * applyLessonProgress, which shows the reward banner, marks the lesson complete and unlocks the
 * Continue button.
 */
package app.velmevo

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import com.fendavo.R
import com.fendavo.data.model.VelmeVoNativeAction
import com.fendavo.data.model.VelmeVoWebAction
import com.fendavo.data.remote.request.VelmeVoProgressRequest
import com.fendavo.data.remote.request.CodeRequest
import com.fendavo.data.remote.response.ZenlaLia
import com.fendavo.data.remote.response.Lesson
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import app.ui.binding.VelmeVoBinding
import app.ui.binding.CodeSuggestionBinding
import app.ui.binding.RewardBinding
import app.di.AppInjector
import app.helper.CurrentlySubjectLearningHelper
import app.helper.NativeActionListener
import app.helper.WebActionBridge
import java.io.File
import logging.Logger
import app.presenter.LessonViewModel
import selvino.SelviNoFragment
import app.ui.ColorUtils
import app.ui.ToastHelper
import app.util.ContentCategory
import app.util.CrashReporter
import app.util.ExternalLinkOpener
import app.util.LessonType
import app.util.ViewHelper
import vg.WebViewHelper

/**
 * Holds the lesson, the current dialog and the reward timer as mutable state; onPause tears the
 * dialog and timer down and onResume brings the goal dialog back.
 */
class VelmeVoFragment : BaseFragment<VelmeVoViewModel, VelmeVoBinding>() {


    /**
     * Read in setupWebView, onSubjectUpdated and the DONE action for the current subject, topic
     * and chapter ids and for asset paths; it must be set before those run.
     */
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    /**
     * Assigned in readLessonArgument during setupView; onResume and updateContinueButton check
     * isInitialized because they can run without it.
     */
    private lateinit var lesson: Lesson
    private val binding get() = getBinding()
    /**
     * Used in callbacks that can fire when the view may be gone, such as the layout listener and
     * the saving callback.
     */
    private val bindingOrNull get() = getBindingOrNull()
    /**
     * Holds the dialog currently shown; a null value tells onResume to show the goal dialog again.
     */
    private var selviNo: SelviNoFragment? = null

    /**
     * Kept so that onPause can cancel the banner's hide timer.
     */
    private var countDownTimer: CountDownTimer? = null

    lateinit var layoutCodeSuggestion: CodeSuggestionBinding
    lateinit var layoutLessonRewardBinding: RewardBinding
    lateinit var sharedLessonViewModel: LessonViewModel


    companion object {
        /**
         * The lesson is stored under "EXTRA_LESSON", the same key readLessonArgument reads, so
         * both must stay in step.
         */
        fun newInstance(lesson: Lesson): VelmeVoFragment {
            val fragment = VelmeVoFragment()

            val args = Bundle()
            args.putParcelable("EXTRA_LESSON", lesson)
            fragment.arguments = args

            return fragment
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each observer routes one stream to a handler: saving state, subject result, stream
        // result, the Continue click and asset readiness. sharedLessonViewModel must be assigned
        // before this runs.
        viewModel.loadingState.observe(this) {
            onSavingChanged(it)
        }

        viewModel.subjectData.observe(this) {
            onSubjectUpdated(it)
        }

        viewModel.pelreVanData.observe(this) {
            // A null stream result is skipped, so no progress is applied.
            it?.let { data -> onPelreVanUpdated(data) }
        }

        viewModel.dialogTrigger.observe(this) {
            onLessonCompletionChanged(it)
        }

        sharedLessonViewModel.completeLiveData.observe(this) {
            onContentReadyChanged(it)
        }
    }

    private fun onSubjectUpdated(event: UpdatedSubjectData) {
        // Without grade curriculum subjects the server result is dropped: the user sees a generic
        // error toast and nothing is stored.
        if (currentlySubjectLearningHelper.hasGradeCurriculumSubjects()) {
            currentlySubjectLearningHelper.updateSubjectProgress(event)
            // The subject path passes true, which reportProgress turns into the FREE_CURRICULUM
            // category.
            applyLessonProgress(
                event.topic.chapter.lesson.score,
                event.rewards,
                true
            )
        } else {
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_something_went_wrong)
            )
            CrashReporter.logError("VelmeVoFragment: currentlySubjectLearningHelper gradeCurriculum not initialised")
        }
    }

    private fun onPelreVanUpdated(event: UpdatedPelreVanData) {
        // An assessment score takes priority over the lesson score. If both are missing, the
        // result is ignored.
        val serverLessonFinalPoints: Number? =
            when {
                event.module.task.assessment != null -> event.module.task.assessment?.score
                else -> event.module.task.topic?.chapter?.lesson?.score
            }
        serverLessonFinalPoints?.let { rawPoints ->
            applyLessonProgress(rawPoints.toLong(), event.rewards, false)
        }
    }

    private fun onLessonCompletionChanged(complete: Boolean) {
        // Reached when the Continue button calls triggerDialog. The lesson is requested again only
        // once it is marked complete; the posted Boolean itself is not read.
        if (lesson.completed) {
            sharedLessonViewModel.requestLesson(lesson.id, lesson.category)
        }
    }


    private fun onContentReadyChanged(complete: Boolean) {
        // A false readiness value reruns setupWebView, which loads the page from disk if the file
        // now exists or asks for the assets again if it does not.
        if (!complete) {
            setupWebView()
        }
    }


    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }


    override fun getScreenName(): String {
        return "VelmeVoFragment"
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VelmeVoBinding {
        return VelmeVoBinding.inflate(inflater)
    }

    override fun setupView(view: View) {

        // The two included layouts are cached first because the action handlers and the reward
        // banner use them later.
        layoutCodeSuggestion = binding.layoutCodeSuggestion
        layoutLessonRewardBinding = binding.layoutLessonReward

        // The lesson must be read before the button, message and WebView steps, since each of them
        // reads it.
        readLessonArgument()
        updateContinueButton()
        updateEarnedMessage()
        setupContinueButton()
        setupWebView()
        observeLayoutChanges()

    }

    private fun setupWebView() {

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false

        WebActionBridge.installNativeBridge(binding.webView, NativeActionListener {
            onWebNativeAction(it)
        })

        // Runs on each page load, so every reload gets a fresh INIT message with the lesson.
        WebViewHelper.setPageLoadListener(binding.webView) {
            onWebInitRequested(binding, it)
        }

        // Stream lessons take their asset folder and fallback URL from the shared view model and
        // the lesson; other lessons take them from the subject helper.
        if (lesson.isLessonOfStreamCurriculum) {
            if (sharedLessonViewModel.hasDownloadableResourceAsset()) {
                val resPath = "${sharedLessonViewModel.downloadableResourceAsset.folderPath}${File.separator}${lesson.code?.res}"
                if (File(resPath).exists()) {
                    binding.webView.loadUrl("file:///${resPath}")
                    // When the view model holds an external link, it is opened alongside the local
                    // page.
                    viewModel.externalLinkUrl?.let { url ->
                        ExternalLinkOpener.open(requireContext(), url)
                    }
                    binding.webView.visibility = View.VISIBLE
                    binding.pbLoading.visibility = View.GONE
                } else {
                    // When the file is missing, the assets are requested; both ids must be
                    // non-null or loadLessonResource does nothing.
                    loadLessonResource(
                        subjectId = lesson.curriculumId,
                        resUrl = lesson.resUrl
                    )
                }
            } else {
                loadLessonResource(
                    subjectId = lesson.curriculumId,
                    resUrl = lesson.resUrl
                )
            }
        } else {
            if (currentlySubjectLearningHelper.hasDownloadableResourceAsset()) {
                val resPath =
                    "${currentlySubjectLearningHelper.downloadableResourceAsset.folderPath}${File.separator}${
                        lesson.code?.res
                    }"
                Logger.logInfo("VelmeVoFragment", "resPath to load : $resPath")
                if (File(resPath).exists()) {
                    binding.webView.loadUrl("file:///${resPath}")
                    viewModel.externalLinkUrl?.let { url ->
                        ExternalLinkOpener.open(requireContext(), url)
                    }
                    binding.webView.visibility = View.VISIBLE
                    binding.pbLoading.visibility = View.GONE
                } else {

                    // With no subject resource URL, the error is only logged and the WebView stays
                    // hidden behind the progress bar.
                    if (currentlySubjectLearningHelper.hasSubjectResUrl()) {
                        sharedLessonViewModel.loadLessonAssets(
                            id = currentlySubjectLearningHelper.currentSubjectId,
                            resUrl = currentlySubjectLearningHelper.subjectResUrl
                        )
                    } else {
                        CrashReporter.logError("VelmeVoFragment: setupWebView() subjectResUrl not Initialised")
                    }
                }
            } else {
                if (currentlySubjectLearningHelper.hasSubjectResUrl()) {
                    sharedLessonViewModel.loadLessonAssets(
                        id = currentlySubjectLearningHelper.currentSubjectId,
                        resUrl = currentlySubjectLearningHelper.subjectResUrl
                    )
                } else {
                    CrashReporter.logError("VelmeVoFragment: setupWebView() subjectResUrl not Initialised")
                }
            }
        }

    }

    private fun onWebNativeAction(action: VelmeVoNativeAction) {
        // Native actions touch views, so they are posted to the UI thread. If the fragment has no
        // activity, the action is dropped.
        activity?.runOnUiThread {
            runNativeActionOnUiThread(action)
        }
    }

    private fun runNativeActionOnUiThread(action: VelmeVoNativeAction) {
        handleNativeAction(action)
    }

    private fun onWebInitRequested(
        binding: VelmeVoBinding,
        lessonId: String?
    ) {
        // The whole lesson goes with INIT. The lessonId reported by the page load is not used.
        WebActionBridge.sendVelmeVoAction(
            webView = binding.webView,
            VelmeVoWebAction(
                type = VelmeVoWebAction.Type.INIT,
                lesson = lesson
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Only a visible dialog is removed and forgotten. A dialog that is already hidden keeps
        // its reference, so onResume will not open the goal again.
        selviNo?.let { dialog ->
            if (dialog.isVisible) {
                val activityFinishing = activity?.isFinishing!!
                if (!activityFinishing) {
                    // The removal transaction is skipped while the activity finishes; dismiss
                    // still runs in both cases.
                    childFragmentManager.beginTransaction().remove(dialog).commit()
                }
                dialog.dismiss()
                selviNo = null
            }
        }
        // With the timer cancelled the banner would never slide out, so it is hidden by hand.
        // INVISIBLE keeps its layout space.
        countDownTimer?.cancel()
        if (layoutLessonRewardBinding.clReward.visibility == View.VISIBLE) {
            layoutLessonRewardBinding.clReward.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The goal dialog reopens after each pause that cleared selviNo, and on the first resume.
        if (::lesson.isInitialized && selviNo == null) {
            showGoalDialog()
        }
        if (::lesson.isInitialized) {
            // Pushes the completion flag to the shared view model again, since other screens may
            // have changed it while this one was paused.
            sharedLessonViewModel.isChapterComplete = lesson.completed
        }
    }

    private fun showGoalDialog() {
        // If the lesson has no code text, the dialog gets an empty list.
        val list = ArrayList<String>()
        lesson.code?.text?.let { list.add(it) }
        selviNo = SelviNoFragment.newTextListInstance(
            requireContext().getString(R.string.label_goal),
            list,
            isBulletList = false,
            btnText = requireContext().getString(R.string.label_lets_code)
        )
        selviNo?.showSafely(childFragmentManager, "ShowSelviNoFragment")
    }

    private fun showRewardMessage(xpReward: Long, maxXpReward: Long) {
        // Branch order matters: a full score is tested before zero. With maxXpReward 10, a score
        // of 10 gives great job, 0 gives wrong answer in red, and 4 gives well tried. With
        // maxXpReward 0, a score of 0 counts as great job.
        val msg = when (xpReward) {
            maxXpReward -> {
                layoutLessonRewardBinding.clReward.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.lightGreen
                        )
                    )
                layoutLessonRewardBinding.rewardMsgText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green
                    )
                )
                layoutLessonRewardBinding.rewardPointsText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green
                    )
                )
                // Only a zero score posts false to the shared unzip status; every other score
                // posts true.
                sharedLessonViewModel.postUnzipStatus(true)
                requireContext().getString(R.string.msg_great_job)

            }

            0L -> {
                layoutLessonRewardBinding.clReward.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.lightRed
                        )
                    )
                layoutLessonRewardBinding.rewardMsgText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red
                    )
                )
                layoutLessonRewardBinding.rewardPointsText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red
                    )
                )
                sharedLessonViewModel.postUnzipStatus(false)
                requireContext().getString(R.string.msg_wrong_answer)
            }

            else -> {
                layoutLessonRewardBinding.clReward.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.lightGreen
                        )
                    )
                layoutLessonRewardBinding.rewardMsgText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green
                    )
                )
                layoutLessonRewardBinding.rewardPointsText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green
                    )
                )
                sharedLessonViewModel.postUnzipStatus(true)
                requireContext().getString(R.string.msg_well_tried)
            }
        }
        layoutLessonRewardBinding.rewardMsgText.text = msg
        // The format gets the earned and the maximum points, for example 4 and 10.
        layoutLessonRewardBinding.rewardPointsText.text = requireContext().getString(
            R.string.msg_xp_earned,
            xpReward,
            maxXpReward
        )
        layoutLessonRewardBinding.clReward.visibility = View.VISIBLE

        // The animations need a context, so the banner stays unanimated if the fragment has
        // detached.
        if (context != null) {
            val animIn =
                AnimationUtils.loadAnimation(context, R.anim.slide_in_down)
            layoutLessonRewardBinding.clReward.startAnimation(animIn)
        }

        // The banner stays for 5000 ms. onTick does nothing, so only onFinish matters; start
        // returns the timer, so onPause can cancel it.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // If the fragment is detached when the timer ends, the banner is left as it is.
                if (context != null) {
                    val animOut = AnimationUtils.loadAnimation(
                        context,
                        R.anim.slide_in_up
                    )
                    layoutLessonRewardBinding.clReward.startAnimation(animOut)
                    layoutLessonRewardBinding.clReward.visibility = View.INVISIBLE
                }
            }
        }.start()
    }

    private fun reportProgress(
        isFreeCourse: Boolean,
        xpReward: Long,
        xpCollectedSoFar: Long
    ) {
        // Points reuse the duration fields: durationSeconds gets the points earned and
        // totalDurationSeconds gets lesson.points, the maximum passed by applyLessonProgress.
        viewModel.logAnalyticsEvent(
            identifier = lesson.id,
            name = lesson.id,
            category = if (isFreeCourse) ContentCategory.FREE_CURRICULUM else ContentCategory.PAID_CURRICULUM,
            subCategory = LessonType.CODE,
            durationSeconds = xpReward,
            totalDurationSeconds = xpCollectedSoFar
        )
    }

    private fun loadLessonResource(
        subjectId: String?,
        resUrl: String?,
    ) {
        // If either value is null, the download is silently skipped.
        if (subjectId != null && resUrl != null) {
            sharedLessonViewModel.loadLessonAssets(subjectId, resUrl)
        }
    }


    private fun observeLayoutChanges() {

        // The listener fires on every layout pass, so the button and margin follow the keyboard as
        // it opens and closes.
        bindingOrNull?.container?.viewTreeObserver?.addOnGlobalLayoutListener {
            adjustButtonForKeyboard()
        }
    }

    private fun adjustButtonForKeyboard() {
        val binding = bindingOrNull ?: return

        val rootView = binding.container.rootView
        val screenHeight = rootView.height
        // The shortfall of the container against the root view is taken as the keyboard height.
        // For example, a root of 2400 px and a container of 1500 px give 900 px, which is above
        // 200 dp (600 px at density 3), so the keyboard counts as open.
        val keypadHeight = screenHeight - binding.container.height
        // The WebView's parent must give it MarginLayoutParams, or this cast throws.
        val params = binding.webView.layoutParams as ViewGroup.MarginLayoutParams

        if (keypadHeight > ColorUtils.dpToPx(200f)) {
            // Keyboard open
            params.setMargins(0, 0, 0, 0)
            ViewHelper.hide(binding.btnNext)
        } else {
            // Keyboard closed
            params.setMargins(0, 0, 0, ColorUtils.dpToPx(80f).toInt())
            ViewHelper.show(binding.btnNext)
        }
    }


    private fun readLessonArgument() {

        // The fragment must be created through newInstance; without the argument this throws.
        lesson =
            arguments?.getParcelable<Lesson>("EXTRA_LESSON")!!

        sharedLessonViewModel.isChapterComplete = lesson.completed

    }


    private fun handleNativeAction(
        action: VelmeVoNativeAction,
    ) {

        when (action.type) {
            VelmeVoNativeAction.Type.SUGGESTION -> {
                val msg = action.data

                // Null or empty suggestions leave the suggestion panel unchanged.
                if (msg != null && msg.isNotEmpty()) {
                    layoutCodeSuggestion.clParent.visibility = View.VISIBLE
                    layoutCodeSuggestion.tvSuggestion.text = msg
                    layoutCodeSuggestion.btnClose.setOnClickListener {
                        hideCodeSuggestion(it)
                    }
                }
            }

            VelmeVoNativeAction.Type.DESCRIPTION -> {
                showGoalDialog()
            }

            VelmeVoNativeAction.Type.HINT -> {
                // The new hint dialog replaces the reference to any earlier dialog. The lesson is
                // expected to carry a hint.
                selviNo = SelviNoFragment.newInstance(
                    requireContext().getString(R.string.label_hint),
                    lesson.code?.hint!!
                )
                selviNo?.showSafely(childFragmentManager, "ShowSelviNoFragment")
            }

            VelmeVoNativeAction.Type.ANALYTICS -> {
                viewModel.handleNativeAction(action)
            }

            VelmeVoNativeAction.Type.DONE -> {
                // The page sends the submitted code in data and the score in addon.
                val name = action.data

                val submissionRequest = name?.let {
                    VelmeVoProgressRequest(
                        lessonId = lesson.id,
                        completed = true,
                        score = action.addon?.toLongOrNull() ?: 0L,
                        codeRequest = CodeRequest(
                            data = it
                        )
                    )
                }

                // Nothing is submitted when the page sends no code.
                submissionRequest?.let {
                    if (lesson.isLessonOfStreamCurriculum) {
                        viewModel.submitPelreVanProgress(
                            lesson.streamId ?: "",
                            lesson.moduleId ?: "",
                            lesson.taskId ?: "",
                            lesson.chapterId,
                            submissionRequest
                        )
                    } else {
                        viewModel.submitSubjectProgress(
                            subjectId = currentlySubjectLearningHelper.currentSubjectId,
                            topicId = currentlySubjectLearningHelper.currentTopicId,
                            chapterId = currentlySubjectLearningHelper.currentChapterId,
                            velmeVoProgressRequest = submissionRequest
                        )
                    }

                    // The button stays blocked until the saving state turns false and
                    // onSavingChanged makes it clickable again.
                    bindingOrNull?.btnNext?.isClickable = false
                }
            }

            VelmeVoNativeAction.Type.ERROR -> {
                CrashReporter.logError(action.toString())
                Logger.logInfo("VelmeVoFragment","handleNativeAction ERROR: $action")
            }

            // Share actions are accepted and ignored.
            VelmeVoNativeAction.Type.SHARE -> Unit

            VelmeVoNativeAction.Type.UNKNOWN -> {
                CrashReporter.logError(action.toString())
                Logger.logInfo("VelmeVoFragment","handleNativeAction ERROR: $action")
            }
        }
    }


    private fun hideCodeSuggestion(view: View) {
        layoutCodeSuggestion.clParent.visibility = View.INVISIBLE
    }



    private fun applyLessonProgress(pointsEarned: Long, rewards: ZenlaLia?, isSubjectCourse:Boolean) {
        // Only a better score is stored and celebrated. For example, with 5 stored and 3 returned,
        // no banner or analytics appear, but the lesson is still marked complete below.
        if (lesson.score == null || lesson.score!! < pointsEarned) {
            lesson.score = pointsEarned
            showRewardMessage(pointsEarned, lesson.points)
            reportProgress(
                isSubjectCourse,
                xpReward = pointsEarned,
                xpCollectedSoFar = lesson.points
            )
            //display msg only if earn msg is being displayed
            if (binding.clEarnedMsg.visibility == View.VISIBLE) {
                updateEarnedMessage()
            }
        }


        // These steps run for every server result, whatever the score.
        lesson.completed = true
        sharedLessonViewModel.isChapterComplete = lesson.completed
        // Null rewards leave the earlier zenlaLia in place.
        rewards?.let {
            sharedLessonViewModel.zenlaLia = rewards
        }

        // Completion is now set, so this makes Continue clickable at full opacity and resets the
        // label from the saving text.
        updateContinueButton()
    }

    private fun setupContinueButton() {
        binding?.btnNext?.setOnClickListener {
            onContinueClicked(it)
        }
    }

    private fun onContinueClicked(view: View) {
        // Leads through dialogTrigger to onLessonCompletionChanged.
        viewModel.triggerDialog()
    }

    private fun updateEarnedMessage() {
        // The earned message needs both completion and a stored score; otherwise it is removed
        // from the layout.
        if (lesson.completed && lesson.score != null) {
            binding.tvEarnedMsg.text = requireContext().getString(
                R.string.msg_earned_message,
                lesson.score.toString()
            )
            binding.clEarnedMsg.visibility = View.VISIBLE
        } else {
            binding.clEarnedMsg.visibility = View.GONE
        }

    }

    private fun updateContinueButton() {
        if (::lesson.isInitialized) {
            // The label is always reset, which also clears the saving text set by onSavingChanged.
            binding.btnNext.text =
                requireContext().getString(R.string.label_continue_learning)
            if (lesson.completed) {
                binding.btnNext.isClickable = true
                binding.btnNext.alpha = 1f
            } else {
                binding.btnNext.isClickable = false
                // An incomplete lesson greys the button to 0.7 opacity and makes it ignore taps.
                binding.btnNext.alpha = 0.7f
            }
        }
    }

    private fun onSavingChanged(saving: Boolean) {
        if (saving) {
            // Only the label changes here; the button stays unclickable from the DONE handler
            // until saving ends.
            binding.btnNext.text =
                requireContext().getString(R.string.msg_saving_progress)
        } else {
            // Restore button
            bindingOrNull?.btnNext?.isClickable = true
        }
    }
}
