/*
 * Shows an HTML lesson in a WebView and lets the learner mark it as read, sending progress through
 * the view model and reacting to what comes back. setupView reads the Lesson from the arguments,
 * fills the earned-points line, loads the HTML and wires the button. A tap either calls
 * markCompleted for an already completed lesson or submits stream or subject progress, and the
 * button stays unclickable until loading reports false. Subject or stream results reach
 * completeLesson, which shows a timed reward banner, logs analytics, flags the lesson and the
 * shared LessonViewModel as complete and changes the button text.
 */
package app.lesson.html

import app.theme.ThemeHelper
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.di.AppInjector
import app.helper.CurrentlySubjectLearningHelper
import app.presenter.LessonViewModel
import app.ui.ToastHelper
import app.ui.binding.HtmlLessonBinding
import app.ui.binding.RewardBinding
import app.util.ContentCategory
import app.util.CrashReporter
import app.util.LessonType
import com.fendavo.R
import com.fendavo.data.remote.request.VideoTextHtmlLessonProgressRequest
import com.fendavo.data.remote.response.ZenlaLia
import com.fendavo.data.remote.response.Lesson
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData

/**
 * Depends on injected helpers and on the lesson argument being present before setupView runs.
 */
class HtmlLessonFragment : BaseFragment<LessonProgressViewModel, HtmlLessonBinding>() {

    /**
     * Holds only the most recent banner timer so that onPause can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Read by setupView and the observers, so these must be assigned before the view is set up,
     * which the inject call in injectComponent performs.
     */
    lateinit var sharedLessonViewModel: LessonViewModel
    lateinit var themeHelper: ThemeHelper
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    /**
     * Set in setupView from the main binding; onPause reads it without a guard, so it has to be
     * set by then.
     */
    private lateinit var layoutLessonRewardBinding: RewardBinding
    /**
     * Only updateContinueButtonText and onResume check isInitialized; every other reader assumes
     * setupView has already run.
     */
    private lateinit var lesson: Lesson

    /**
     * Can return null once the view is gone, which is why most accesses use safe calls.
     */
    private val binding get() = getBindingOrNull()

    companion object {
        private const val EXTRA_LESSON = "EXTRA_LESSON"

        // The lesson travels as a Parcelable under EXTRA_LESSON, and loadLessonFromArguments reads
        // it back with !!, so a fragment built without this factory fails in setupView.
        fun newInstance(lesson: Lesson): HtmlLessonFragment {
            val args = Bundle().apply { putParcelable(EXTRA_LESSON, lesson) }
            return HtmlLessonFragment().apply {
                arguments = args
            }
        }
    }


    /**
     * The banner and the analytics both use lesson.points as the total. Setting completed
     * afterwards sends the next tap down the markCompleted path. Rewards replace the shared value
     * only when they are non-null. The subject path passes isFree as true and the stream path
     * passes false.
     */
    private fun completeLesson(earnedXp: Long, zenlaLia: ZenlaLia?, isFree: Boolean) {
        showRewardFeedback(earnedXp, lesson.points)
        saveLessonProgress(isFree, earnedXp, lesson.points)

        lesson.completed = true
        sharedLessonViewModel.isChapterComplete = lesson.completed
        zenlaLia?.let { sharedLessonViewModel.zenlaLia = it }

        updateContinueButtonText()
    }

    private fun loadLessonFromArguments() {
        // Throws if the arguments are missing or hold no lesson under EXTRA_LESSON.
        lesson = arguments?.getParcelable<Lesson>(EXTRA_LESSON)!!
        sharedLessonViewModel.isChapterComplete = lesson.completed
    }

    private fun setupContinueButton() {
        binding?.nextButton?.setOnClickListener {
            with(lesson) {
                if (completed) {
                    // An already completed lesson sends no progress request and only calls
                    // markCompleted.
                    viewModel.markCompleted()
                } else {
                    val requestBody =
                        VideoTextHtmlLessonProgressRequest(id, true)
                    // Stream lessons send their own stream, module and task ids, with a null id
                    // replaced by an empty string. Other lessons use the subject, topic and
                    // chapter ids held by currentlySubjectLearningHelper instead of ids from the
                    // lesson.
                    if (isLessonOfStreamCurriculum) {
                        viewModel.submitStreamProgress(
                            streamId ?: "",
                            moduleId ?: "",
                            taskId ?: "",
                            chapterId,
                            requestBody
                        )
                    } else {
                        viewModel.submitSubjectProgress(
                            currentlySubjectLearningHelper.currentSubjectId,
                            currentlySubjectLearningHelper.currentTopicId,
                            currentlySubjectLearningHelper.currentChapterId,
                            requestBody
                        )
                    }
                    // Blocked until the saving state reports that the request has finished
                    binding?.nextButton?.isClickable = false
                }
            }
        }
    }

    /**
     * The line appears only when the lesson is completed and has a score. For example, a completed
     * lesson with score 8 shows the message with "8", while an incomplete lesson hides the line
     * even when it has a score.
     */
    private fun updateEarnedMessage() {
        binding?.apply {
            when {
                lesson.completed && lesson.score != null -> {
                    earnedMessage.text = requireContext().getString(
                        R.string.msg_earned_message,
                        lesson.score.toString()
                    )
                    earnedMsgLayout.visibility = View.VISIBLE
                }
                else -> earnedMsgLayout.visibility = View.GONE
            }
        }
    }

    private fun updateContinueButtonText() {
        // Guards calls that arrive before setupView has loaded the lesson, for example from
        // onResume or the loading observer.
        if (!::lesson.isInitialized) return
        
        if (lesson.completed) {
            binding?.nextButton?.text =
                requireContext().getString(R.string.continue_learning)
        } else {
            binding?.nextButton?.text =
                requireContext().getString(R.string.label_read_this)
        }
    }

    /**
     * A false value restores clickability and resets the button text through
     * updateContinueButtonText, which completeLesson also calls.
     */
    private fun onSavingProgressChanged(isLoading: Boolean) {
        when (isLoading) {
            // Only the text changes here; clickability was already turned off by the click
            // handler.
            true -> binding?.nextButton?.text =
                requireContext().getString(R.string.msg_saving_progress)

            false -> {
                binding?.nextButton?.isClickable = true
                updateContinueButtonText()
            }
        }
    }

    private fun onGradeCurriculumUpdated(updatedSubjectData: UpdatedSubjectData) {
        // Progress counts only when the helper holds grade-curriculum subjects. The earned points
        // come from topic.chapter.lesson.score.
        if (currentlySubjectLearningHelper.hasGradeCurriculumSubjects()) {
            currentlySubjectLearningHelper.updateSubjectProgress(
                updatedSubjectData
            )
            completeLesson(
                updatedSubjectData.topic.chapter.lesson.score,
                updatedSubjectData.rewards, true
            )
        } else {
            // On this branch completeLesson is never called, so the lesson stays incomplete and
            // the button keeps the read-this text.
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_something_went_wrong)
            )
            CrashReporter.logError(
                "HTMLLessonFragment: currentlySubjectLearningHelper gradeCurriculum not initialised"
            )
        }
    }

    private fun onPelreVanUpdated(data: UpdatedPelreVanData) {
        // Points come from the completed lesson directly, otherwise from the topic's chapter
        val earnedPoints = when {
            data.module.task.assessment != null -> data.module.task.assessment?.score
            data.module.task.topic?.chapter != null -> data.module.task.topic?.chapter?.lesson?.score
            else -> null
        }
        // When neither an assessment nor a topic chapter is present, earnedPoints is null and the
        // lesson is not completed. For example, an assessment score of 5 leads to
        // completeLesson(5, rewards, false).
        earnedPoints?.apply {
            completeLesson(this, data.rewards, false)
        }
    }

    private fun onCompletionChanged(isLessonComplete: Boolean) {
        // The flag is ignored, so every emission, true or false, requests this lesson again by id
        // and category.
        sharedLessonViewModel.requestLesson(lesson.id, lesson.category)
    }

    private fun loadHtmlContent(htmlContent: String) {
        binding?.apply {
            // JavaScript is required because onPageFinished calls the page's setTheme function
            // through a javascript: URL.
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = LessonWebViewClient(this, this@HtmlLessonFragment)
            // The HTML is loaded as inline data with no base or history URL, so relative links in
            // the content have no base to resolve against.
            webView.loadDataWithBaseURL(
                null,
                htmlContent,
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )
        }
    }

    private class LessonWebViewClient(
        private val binding: HtmlLessonBinding,
        private val fragment: HtmlLessonFragment
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // The current theme value is placed inside a single-quoted JavaScript string literal.
            // If the lesson has no html, this client is never attached, and none of these views
            // are changed here.
            binding.webView.loadUrl("javascript:setTheme('${fragment.themeHelper.currentTheme()}');")
            binding.loadingBar.visibility = View.GONE
            binding.webView.visibility = View.VISIBLE
            binding.nextButton.visibility = View.VISIBLE
        }
    }

    /**
     * Compares score with totalPoint first, so with points 10 a score of 10 gives great job, 0
     * gives wrong answer and 4 gives well tried. When totalPoint is 0, a score of 0 matches the
     * first branch. Only the zero-score case posts false to postUnzipStatus.
     */
    private fun showRewardFeedback(score: Long, totalPoint: Long) {
        val rewardMsg: String
        when (score) {
            totalPoint -> {
                rewardMsg = requireContext().getString(
                    R.string.msg_great_job
                )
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
            }

            0L -> {
                rewardMsg = requireContext().getString(
                    R.string.msg_wrong_answer
                )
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
            }

            else -> {
                rewardMsg = requireContext().getString(
                    R.string.msg_well_tried
                )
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
                    ContextCompat.getColor(requireContext(), R.color.green)
                )
                sharedLessonViewModel.postUnzipStatus(true)
            }

        }

        layoutLessonRewardBinding.rewardMsgText.text = rewardMsg

        // The XP text is formatted with both numbers, for example 4 and 10.
        layoutLessonRewardBinding.rewardPointsText.text = requireContext().getString(
            R.string.msg_xp_earned, score, totalPoint
        )
        layoutLessonRewardBinding.clReward.visibility = View.VISIBLE
        // The slide-in animation runs only while the fragment has a context, but the banner is
        // made visible either way.
        context?.apply {
            layoutLessonRewardBinding.clReward.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.slide_in_down)
            )
        }

        // Hides the reward banner again after three seconds
        countDownTimer = object : CountDownTimer(3000, 1000) {
            // The ticks do nothing; only onFinish matters.
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // A detached fragment skips hiding the banner, and onPause hides it in that case.
                context?.apply {
                    layoutLessonRewardBinding.clReward.startAnimation(
                        AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
                    )
                    layoutLessonRewardBinding.clReward.visibility = View.GONE
                }
            }
        }.apply { start() }

    }

    /**
     * Only logs an analytics event, passing the lesson id twice. The server request was already
     * made by the button handler.
     */
    private fun saveLessonProgress(
        isFreeCurrentlyLearning: Boolean,
        score: Long,
        totalPoints: Long
    ) {
        viewModel.logAnalyticsEvent(
            lesson.id,
            lesson.id,
            if (isFreeCurrentlyLearning) ContentCategory.FREE_CURRICULUM else ContentCategory.PAID_CURRICULUM,
            LessonType.HTML_LESSON,
            score,
            totalPoints
        )
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "HTMLLessonFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // Loading drives the button state, subject and stream data drive completion, and
            // completed triggers a reload of the lesson.
            loading.observe(this@HtmlLessonFragment) { onSavingProgressChanged(it) }
            subjectData.observe(this@HtmlLessonFragment) { onGradeCurriculumUpdated(it) }
            streamData.observe(this@HtmlLessonFragment) { onPelreVanUpdated(it) }
            completed.observe(this@HtmlLessonFragment) { onCompletionChanged(it) }
        }

    }

    override fun setupView(view: View) {
        // Must run first: the lesson is loaded before the earned line, the HTML and the button are
        // set up, because each of them reads it. The !! throws if the binding is already null.
        layoutLessonRewardBinding = binding?.lessonRewardLayout!!
        loadLessonFromArguments()
        updateEarnedMessage()
        // A lesson without html never loads the WebView, so onPageFinished never reveals the
        // content or the button.
        lesson.html?.let { loadHtmlContent(it) }
        updateContinueButtonText()
        setupContinueButton()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HtmlLessonBinding {
        // Inflated without the container, so the root is not attached at this point.
        return HtmlLessonBinding.inflate(inflater)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops onFinish from running after a pause, so the banner is hidden here at
        // once without the slide-up animation.
        countDownTimer?.cancel()
        if (layoutLessonRewardBinding.clReward.visibility == View.VISIBLE) {
            layoutLessonRewardBinding.clReward.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Syncs the button text and the shared completion flag with the lesson each time the
        // fragment resumes.
        updateContinueButtonText()
        if (::lesson.isInitialized) {
            sharedLessonViewModel.isChapterComplete = lesson.completed
        }
    }
}
