/*
 * Plays a lesson's concept video in a child player fragment, reports the lesson as watched, then
 * shows the reward banner and the next-lesson button. On resume the view model reloads the video
 * language, and that emission reads the lesson from the arguments, loads the player (or shows a
 * language dialog first in offline mode) and updates the earned message. When the player's reset
 * signal fires for an unfinished lesson, progress is submitted once on the stream or subject path,
 * and the matching response LiveData leads to onLessonLoaded. The next button, or a five-second
 * countdown, calls markCompleted, and the completed LiveData asks the shared lesson view model for
 * the lesson again. The lesson, the submitted flag, both timers and the dialog are the state these
 * steps share.
 */
package app.lessonprogress

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.di.AppInjector
import app.helper.CurrentlySubjectLearningHelper
import app.presenter.LessonViewModel
import app.ui.ToastHelper
import app.ui.binding.ConceptVideoLessonBinding
import app.ui.binding.RewardBinding
import app.util.Analytics
import app.util.resolveThemeColor
import app.util.ContentCategory
import app.util.CrashReporter
import app.util.LessonType
import app.util.TextFormatter
import com.fendavo.R
import com.fendavo.data.remote.request.VideoTextHtmlLessonProgressRequest
import com.fendavo.data.remote.response.ZenlaLia
import com.fendavo.data.remote.response.Lesson
import video.CommonVideoPlayerFragment
import video.VideoAccessViewModel
import app.util.formatDecimal
import java.util.Locale
import javax.inject.Inject

class ConceptVideoLessonFragment : BaseFragment<LessonProgressViewModel, ConceptVideoLessonBinding>() {

    companion object {

        /**
         * The argument keys here must match the ones loadArguments reads back.
         */
        fun newInstance(lesson: Lesson, checkForCaching: Boolean): ConceptVideoLessonFragment {
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_LESSON", lesson)
            bundle.putBoolean("EXTRA_CHECK_FOR_CACHING", checkForCaching)
            return ConceptVideoLessonFragment().apply {
                arguments = bundle
            }
        }

    }

    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    @Inject
    lateinit var sharedLessonViewModel: LessonViewModel

    @Inject
    lateinit var sharedCommonVideoPlayerViewModel: VideoAccessViewModel

    /**
     * Assigned in setupView from binding.lessonReward, so showLessonReward and onPause can only
     * run after setupView has run.
     */
    private lateinit var layoutLessonRewardBinding: RewardBinding

    private var languageDialog: AlertDialog? = null
    /**
     * Hides the reward banner after five seconds; onPause cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Once assigned, startNextLessonTimer will not build another one, because it checks this field
     * for null and nothing shown sets it back.
     */
    private var startTimer: CountDownTimer? = null

    private var conceptVideoFragment: CommonVideoPlayerFragment? = null
    private lateinit var userCurrentVideoLanguage: String
    /**
     * Stops the reset signal from submitting progress more than once for this fragment instance.
     */
    private var progressSubmitted = false
    private lateinit var lesson: Lesson

    private var checkForCaching: Boolean = false

    private val binding get() = getBinding()
    private val bindingOrNull get() = getBindingOrNull()

    override fun getScreenName(): String =
        "ConceptVideoLessonFragment"

    /**
     * Picks one of three banner styles. With 10 of 10 points it shows green "great job" and posts
     * unzip status true. With 0 of 10 it shows red "wrong answer" and posts false. With 4 of 10 it
     * shows green "well tried" and posts true. When both values are 0, the equality check comes
     * first, so the green "great job" case wins.
     */
    private fun showLessonReward(userPoints: Long, totalPoints: Long) {
        val message: String
        if (userPoints == totalPoints) {
            message = requireContext().getString(R.string.msg_great_job)
            layoutLessonRewardBinding.clReward.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightGreen))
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
        } else if (userPoints == 0L) {
            message = requireContext().getString(R.string.msg_wrong_answer)
            layoutLessonRewardBinding.clReward.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightRed))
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
        } else {
            message = requireContext().getString(R.string.msg_well_tried)
            layoutLessonRewardBinding.clReward.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightGreen))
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
        }
        layoutLessonRewardBinding.rewardMsgText.text = message
        layoutLessonRewardBinding.rewardPointsText.text =
            requireContext().getString(R.string.msg_xp_earned, userPoints, totalPoints)
        layoutLessonRewardBinding.clReward.visibility = View.VISIBLE
        // The animation is skipped when the fragment has no context, but the banner is still made
        // visible.
        context?.let { _context ->
            layoutLessonRewardBinding.clReward.startAnimation(
                AnimationUtils.loadAnimation(
                    _context,
                    R.anim.slide_in_down
                )
            )
        }
        // Ticks are ignored; only onFinish matters. After 5000 ms the banner slides up and is
        // hidden, unless onPause cancelled the timer first.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                context?.let { _context ->
                    layoutLessonRewardBinding.clReward.startAnimation(
                        AnimationUtils.loadAnimation(
                            _context,
                            R.anim.slide_in_up
                        )
                    )
                    layoutLessonRewardBinding.clReward.visibility = View.GONE
                }
            }
        }.start()
    }

    /**
     * Builds English display names for each supported language code. currentIndex is -1 when the
     * current language is not in the list, and the dialog then starts with no item checked.
     */
    private fun showLanguageDialog() {
        val displayArray = ArrayList<String>()
        Analytics.supportedLanguages().forEach {
            val locale = Locale(it)
            val displayLanguage = locale.getDisplayLanguage(Locale("en"))
            displayArray.add(displayLanguage)
        }
        val currentIndex: Int = Analytics.supportedLanguages().indexOf(userCurrentVideoLanguage)
        val messageText = TextView(requireContext()).apply {
            text = TextFormatter.highlightText(
                requireContext(),
                getString(
                    R.string.label_video_language_select,
                    Locale(userCurrentVideoLanguage).getDisplayLanguage(Locale("en"))
                ),
                listOf(
                    Locale(userCurrentVideoLanguage).getDisplayLanguage(Locale("en")),
                    "Settings > Video Language"
                ),
                listOf(R.color.orange, R.color.orange)
            )
            setPadding(40, 40, 20, 10)
            setTextAppearance(requireContext(), R.style.AppTheme_BoldTextView)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        // Dismisses any earlier dialog so repeated calls do not stack dialogs.
        languageDialog?.dismiss()
        // The dialog cannot be cancelled, so the user must pick a language or press OK. Both paths
        // call loadConceptVideoFragment, which means in offline mode the player only loads after
        // the dialog closes.
        languageDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
            .setCancelable(false)
            .setSingleChoiceItems(displayArray.toTypedArray(), currentIndex) { dialog, which ->
                userCurrentVideoLanguage = Analytics.supportedLanguages()[which]
                viewModel.setVideoLanguage(userCurrentVideoLanguage)
                // Only hi, en, ta and te are logged; any other chosen code is still set as the
                // language but not logged.
                when {
                    userCurrentVideoLanguage == "hi" -> {
                        viewModel.logLanguageChange("ConceptVideoLessonFragment", "hi")
                    }
                    userCurrentVideoLanguage == "en" -> {
                        viewModel.logLanguageChange("ConceptVideoLessonFragment", "en")
                    }
                    userCurrentVideoLanguage == "ta" -> {
                        viewModel.logLanguageChange("ConceptVideoLessonFragment", "ta")
                    }
                    userCurrentVideoLanguage == "te" -> {
                        viewModel.logLanguageChange("ConceptVideoLessonFragment", "te")
                    }
                }
                dialog.dismiss()
                loadConceptVideoFragment()
                ToastHelper.show(
                    requireContext(),
                    getString(
                        R.string.msg_video_language_change,
                        Locale(userCurrentVideoLanguage).getDisplayLanguage(Locale("en"))
                    )
                )
            }
            .setView(messageText)
            .setNegativeButton(R.string.label_ok) { dialog, _ ->
                dialog.dismiss()
                loadConceptVideoFragment()
            }
            .create()
        languageDialog?.show()
        languageDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.transparent
            )
        )
        languageDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
            ?.setTextColor(resolveThemeColor(requireContext(), R.attr.textColor))

        // Runs each time the dialog is shown, not only after a language is chosen.
        viewModel.refreshCurriculum()
    }

    /**
     * Counts down five seconds on the next button, then marks the lesson completed, the same as
     * tapping the button. For example, millisUntilFinished 3999 is passed as 3.999 to
     * formatDecimal before "s" is added.
     */
    private fun startNextLessonTimer() {
        if (startTimer == null) {
            startTimer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // bindingOrNull is used because ticks can arrive after the view is destroyed.
                    bindingOrNull?.nextButton?.text = getString(R.string.label_next_lesson_in) +
                            formatDecimal(millisUntilFinished / 1000.0) + "s"
                }

                override fun onFinish() {
                    viewModel.markCompleted()
                    startTimer?.cancel()
                }
            }.start()
        }
    }

    /**
     * Sends the lesson id as both identifiers, with the category chosen from isFreeCurriculum.
     */
    private fun postLessonProgress(isFreeCurriculum: Boolean, userPoints: Long, totalPoints: Long) {
        viewModel.logAnalyticsEvent(
            lesson.id,
            lesson.id,
            if (isFreeCurriculum) ContentCategory.FREE_CURRICULUM else ContentCategory.PAID_CURRICULUM,
            LessonType.VIDEO,
            userPoints,
            totalPoints
        )
    }

    /**
     * Uses lesson.points as the total for both the banner and analytics. The lesson is marked
     * completed before the shared flag and updateNextButton read it, so the button becomes
     * clickable. The showSignal observer then decides whether the auto-advance countdown starts.
     */
    private fun onLessonLoaded(
        userPoints: Long,
        chapterRewardData: ZenlaLia?,
        isFreeCurriculum: Boolean
    ) {
        showLessonReward(userPoints, lesson.points)
        postLessonProgress(isFreeCurriculum, userPoints, lesson.points)
        lesson.completed = true

        sharedLessonViewModel.isChapterComplete = lesson.completed

        updateNextButton(false)
        sharedCommonVideoPlayerViewModel.showSignal.observe(this) { isEnabled ->
            updateNextButton(isEnabled)
        }

        // Shared rewards are only replaced when the response carries them.
        chapterRewardData?.let { rewards ->
            sharedLessonViewModel.zenlaLia = rewards
        }
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // While saving, the button shows the saving label. When saving ends, the button only
        // becomes clickable again; its label is left as it was.
        viewModel.getLoadingLiveData().observe(this) { isSavingPoints ->
            if (isSavingPoints) {
                binding.nextButton.text = requireContext().getString(R.string.msg_saving_progress)
            } else {
                bindingOrNull?.nextButton?.isClickable = true
            }
        }

        // Null languages are ignored. Each emission re-reads the arguments and loads the player
        // again, which onPause removed.
        viewModel.getLanguageLiveData().observe(this) {
            userCurrentVideoLanguage = it ?: return@observe
            loadArguments()
            updateEarnedMessage()
        }

        // The subject path reports a free curriculum. Without grade curriculum subjects in the
        // helper, it shows an error toast and logs a crash message, and no reward is shown.
        viewModel.getSubjectDataLiveData().observe(this) { response -> response ?: return@observe
            if (currentlySubjectLearningHelper.hasGradeCurriculumSubjects()) {
                currentlySubjectLearningHelper.updateSubjectProgress(response)
                onLessonLoaded(
                    response.topic.chapter.lesson.score,
                    response.rewards,
                    true
                )
            } else {
                ToastHelper.show(requireContext(), getString(R.string.err_msg_something_went_wrong))
                CrashReporter.logError("ConceptVideoLessonFragment: currentlySubjectLearningHelper gradeCurriculum not initialised")
            }

        }

        // The stream path prefers the assessment score and falls back to the nested lesson score.
        // When both are null, nothing is shown.
        viewModel.getStreamDataLiveData().observe(this) { response -> response ?: return@observe
            val lessonData = response.module.task.assessment
            val xpEarned = if (lessonData != null) {
                lessonData.score
            } else {
                response.module.task.topic?.chapter?.lesson?.score
            }
            xpEarned?.let {
                onLessonLoaded(
                    it,
                    response.rewards,
                    false
                )
            }
        }

        // Submits only when the lesson is loaded, not yet submitted and not yet completed. Stream
        // ids default to empty strings when null, and chapterId is passed as lessonId. The subject
        // path takes its ids from the helper. The button stays unclickable until the loading
        // LiveData reports false.
        sharedCommonVideoPlayerViewModel.resetSignal.observe(this) {
            if (::lesson.isInitialized && !progressSubmitted) {
                if (!lesson.completed) {
                    progressSubmitted = true
                    val request = VideoTextHtmlLessonProgressRequest(
                        lesson.id,
                        true
                    )
                    if (lesson.isLessonOfStreamCurriculum) {
                        viewModel.loadStreamProgress(
                            streamId = lesson.streamId ?: "",
                            moduleId = lesson.moduleId ?: "",
                            taskId = lesson.taskId ?: "",
                            lessonId = lesson.chapterId,
                            videoTextHtmlLessonProgressRequest = request
                        )
                    } else {
                        viewModel.loadSubjectProgress(
                            subjectId = currentlySubjectLearningHelper.currentSubjectId,
                            topicId = currentlySubjectLearningHelper.currentTopicId,
                            chapterId = currentlySubjectLearningHelper.currentChapterId,
                            videoTextHtmlLessonProgressRequest = request
                        )
                    }

                    bindingOrNull?.nextButton?.isClickable = false
                }
            }
        }

        // Uses this fragment's lesson id and category, so the lesson must already be loaded.
        viewModel.getCompletedLiveData().observe(this) { sharedLessonViewModel.requestLesson(lesson.id, lesson.category) }
    }

    /**
     * The lesson extra is required; a missing one throws here. In offline mode the dialog is shown
     * before the cache is cleared, and the dialog loads the player. Otherwise the player loads
     * straight away.
     */
    private fun loadArguments() {
        checkForCaching = arguments?.getBoolean("EXTRA_CHECK_FOR_CACHING") ?: false
        lesson = arguments?.getParcelable("EXTRA_LESSON")!!
        sharedLessonViewModel.isChapterComplete = lesson.completed
        if (viewModel.isOfflineMode()) {
            showLanguageDialog()
            viewModel.clearCache()
        } else {
            loadConceptVideoFragment()
        }
        updateNextButton(false)
    }

    /**
     * Cancelling the countdown keeps it from calling markCompleted a second time.
     */
    private fun setupClickListeners() {
        binding.nextButton.setOnClickListener {
            viewModel.markCompleted()
            startTimer?.cancel()
        }
    }

    /**
     * The earned message appears only for a completed lesson that has a score; in every other case
     * the layout is hidden.
     */
    private fun updateEarnedMessage() {
        if (lesson.completed) {
            val points = lesson.score
            if (points != null) {
                binding.earnedMsgText.text = requireContext().getString(R.string.msg_earned_message, points.toString())
                binding.earnedMsgLayout.visibility = View.VISIBLE
                return
            }
        }
        binding.earnedMsgLayout.visibility = View.GONE
    }

    override fun setupView(view: View) {
        this.layoutLessonRewardBinding = binding.lessonReward
        setupClickListeners()
    }

    /**
     * A completed lesson gets a clickable, fully opaque button, and a true flag also starts the
     * countdown. An unfinished lesson gets a dimmed, unclickable button. The final line sets the
     * label whatever the branch, so the countdown text only shows from the timer's first tick.
     */
    private fun updateNextButton(enabled: Boolean) {
        if (::lesson.isInitialized) {
            if (lesson.completed) {
                if (enabled) {
                    startNextLessonTimer()
                } else {
                    binding.nextButton.text = requireContext().getString(R.string.label_continue_learning)
                }
                binding.nextButton.isClickable = true
                binding.nextButton.alpha = 1f
            } else {
                binding.nextButton.isClickable = false
                binding.nextButton.alpha = 0.7f
            }
        }
        binding.nextButton.text = requireContext().getString(R.string.label_continue_learning)
    }

    /**
     * Stream lessons need curriculumId, streamId, taskId and video all present; subject lessons
     * need only video and take the helper's current subject id plus the caching flag. When a value
     * is missing, no player is created. Using replace swaps out any player already in the
     * container.
     */
    private fun loadConceptVideoFragment() {
        if (lesson.isLessonOfStreamCurriculum) {
            val courseId = lesson.curriculumId
            val streamId = lesson.streamId
            val taskId = lesson.taskId
            if (courseId != null && streamId != null && taskId != null) {
                val listOfVideos = lesson.video
                if (listOfVideos != null) {
                    conceptVideoFragment = CommonVideoPlayerFragment.newPelreVanVideo(
                        curriculumId = courseId,
                        streamId = streamId,
                        taskId = taskId,
                        videoData = listOfVideos,
                        isAutoPlay = true
                    )
                    childFragmentManager.beginTransaction()
                        .replace(R.id.flConceptVideo, conceptVideoFragment!!)
                        .commit()
                }
            }
        } else {
            val listOfVideos = lesson.video
            if (listOfVideos != null) {
                val currentSubjectId = currentlySubjectLearningHelper.currentSubjectId
                conceptVideoFragment = CommonVideoPlayerFragment.newSubjectLessonVideo(
                    subjectId = currentSubjectId,
                    lessonId = lesson.id,
                    videoData = listOfVideos,
                    isAutoPlay = true,
                    checkForCache = checkForCaching
                )
                childFragmentManager.beginTransaction()
                    .replace(R.id.flConceptVideo, conceptVideoFragment!!)
                    .commit()
            }
        }
    }

    /**
     * Stops the countdown and resets its label, cancels the banner timer and hides the banner. It
     * also removes the player, which the next language emission after resume recreates.
     */
    override fun onPause() {
        super.onPause()
        startTimer?.let {
            it.cancel()
            binding.nextButton.text = getString(R.string.label_next_concept)
        }
        countDownTimer?.cancel()
        if (layoutLessonRewardBinding.clReward.visibility == View.VISIBLE) {
            layoutLessonRewardBinding.clReward.visibility = View.GONE
        }
        conceptVideoFragment?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
    }

    /**
     * loadLanguage starts the chain that reloads the arguments and the player. The shared chapter
     * flag is refreshed only when the lesson is already loaded.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadLanguage()
        updateNextButton(false)
        if (::lesson.isInitialized) {
            sharedLessonViewModel.isChapterComplete = lesson.completed
        }
    }

    /**
     * The dialog is dismissed and released before the view goes away, so it does not outlive the
     * view.
     */
    override fun onDestroyView() {
        languageDialog?.dismiss()
        languageDialog = null
        super.onDestroyView()
    }

    /**
     * The layout is inflated without the container, so the parent's layout params are not applied
     * to its root.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ConceptVideoLessonBinding {
        return ConceptVideoLessonBinding.inflate(inflater)
    }

}
