/*
 * Shows one multiple-choice quiz lesson taken from the fragment arguments, lets the learner pick
 * options, and has the view model grade the picks. A click on the next button calls markCompleted,
 * and the completion LiveData then runs submitLessonProgress. That method either requests an
 * already completed lesson again or posts the chosen options through the stream or chapter submit
 * path. Graded results come back through the subject or stream LiveData, and applyQuizResult
 * copies them onto the lesson's choices, shows the reward banner, logs an analytics event and
 * starts a five-second auto-advance countdown. Two CountDownTimer fields hold the banner timer and
 * the auto-advance timer, and onPause cancels both.
 */
package app.lessons

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.fendavo.R
import com.fendavo.data.remote.request.OptionRequest
import com.fendavo.data.remote.request.QuizLessonProgressRequest
import com.fendavo.data.remote.request.QuizRequest
import com.fendavo.data.remote.response.ZenlaLia
import com.fendavo.data.remote.response.Choice
import com.fendavo.data.remote.response.Lesson
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import app.ui.binding.RewardBinding as LessonRewardBinding
import app.ui.binding.McqQuizLessonBinding
import app.di.AppInjector
import app.util.formatDecimal
import app.helper.CurrentlySubjectLearningHelper
import app.image.GlideHelper
import app.image.ImageLoader
import javax.inject.Inject
import app.choice2.ChoiceAdapter
import app.presenter.LessonViewModel as SharedLessonViewModel
import app.ui.ToastHelper
import app.util.ContentCategory
import app.util.CrashReporter
import app.util.LessonType
import app.lessons.LessonViewModel as McqQuizLessonViewModel

class McqQuizLessonFragment : BaseFragment<McqQuizLessonViewModel, McqQuizLessonBinding>() {

    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    @Inject
    lateinit var sharedLessonViewModel: SharedLessonViewModel

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mcqChoiceAdapter: ChoiceAdapter

    @Inject
    lateinit var glideHelper: GlideHelper

    /**
     * Set in setupView from the arguments; applyQuizResult later flips its completed flag, which
     * changes what the next button does.
     */
    private lateinit var lesson: Lesson
    private lateinit var layoutLessonRewardBinding: LessonRewardBinding

    /**
     * Hides the reward banner five seconds after it appears; replaced each time a result is shown.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Auto-advance timer; once non-null, startNextLessonCountdown returns early, so only one
     * countdown is ever created per fragment instance.
     */
    private var startTimer: CountDownTimer? = null

    override fun injectComponent(fragmentComponent: AppInjector) = fragmentComponent.injectMcqQuizLessonFragment(this)

    override fun getScreenName() = "MCQQuizLessonFragment"

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): McqQuizLessonBinding =
        McqQuizLessonBinding.inflate(inflater)

    private val binding get() = getBinding()
    private val bindingOrNull get() = getBindingOrNull()

    /**
     * The reward binding is cached first because showRewardBanner reads it, and the lesson is
     * loaded before every other step because they all read it. updateContinueButton(false) gives
     * an unanswered lesson the dimmed Check state and a completed one the continue-learning label.
     */
    override fun setupView(view: View) {
        layoutLessonRewardBinding = binding.lessonRewardLayout
        loadLessonFromArguments()
        showEarnedMessage()
        setupQuestionView()
        updateContinueButton(false)
        setupSubmitClick()
        setupChoiceSelection()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.getLoadingState().observe(this, ::handleSavingState)
        viewModel.getSubjectData().observe(this, ::handleSubjectUpdate)
        viewModel.getStreamData().observe(this, ::handlePelreVanUpdate)
        viewModel.getCompletionState().observe(this, ::submitLessonProgress)
    }

    /**
     * Uses bindingOrNull when saving ends because the result can arrive after the view is gone;
     * this restores the clickability that submitLessonProgress turned off.
     */
    private fun handleSavingState(isSaving: Boolean) {
        if (isSaving) {
            binding.nextButton.text = requireContext().getString(R.string.msg_saving_progress)
        } else {
            bindingOrNull?.nextButton?.isClickable = true
        }
    }

    /**
     * Results are applied only when the helper holds grade curriculum subjects; otherwise the
     * learner gets a generic error toast and the case is logged. Passing true marks the event as a
     * chapter lesson, so logLessonEvent reports FREE_CURRICULUM.
     */
    private fun handleSubjectUpdate(updatedSubjectData: UpdatedSubjectData) {
        if (currentlySubjectLearningHelper.hasGradeCurriculumSubjects()) {
            currentlySubjectLearningHelper.updateSubjectProgress(updatedSubjectData)
            val updatedLesson = updatedSubjectData.topic.chapter.lesson
            updatedLesson.quiz?.options?.let {
                applyQuizResult(
                    updatedLesson.score, it, updatedSubjectData.rewards, true
                )
            }
        } else {
            ToastHelper.showToast(
                requireContext(), getString(R.string.err_msg_something_went_wrong)
            )
            CrashReporter.logError("MCQQuizLessonFragment: currentlySubjectLearningHelper gradeCurriculum not initialised")
        }
    }

    private fun handlePelreVanUpdate(updatedPelreVanData: UpdatedPelreVanData) {
        // Prefers the task's assessment and falls back to the lesson under topic and chapter; if
        // both are null, or the quiz has no options, nothing on screen changes.
        var updatedLesson = updatedPelreVanData.module.task.assessment
        if (updatedLesson == null) {
            updatedLesson = updatedPelreVanData.module.task.topic?.chapter?.lesson
        }
        if (updatedLesson != null) {
            updatedLesson.quiz?.options?.let {
                applyQuizResult(updatedLesson.score, it, updatedPelreVanData.rewards, false)
            }
        }
    }

    /**
     * A lesson already marked completed is not submitted again; instead the shared view model
     * requests it by id and category. Otherwise every option is sent with its position and
     * userChoice, including options that were not picked.
     */
    private fun submitLessonProgress(completionState: Boolean) {
        if (lesson.completed) {
            sharedLessonViewModel.requestLesson(lesson.id, lesson.category)
        } else {
            val optionRequests = lesson.quiz?.options!!.mapIndexed { index, choice ->
                OptionRequest(choice.position, choice.userChoice)
            }
            val quizLessonProgressRequest =
                QuizLessonProgressRequest(lesson.id, QuizRequest(optionRequests))
            // Stream lessons send their own ids, with null stream, module and task ids turned into
            // empty strings, while chapter lessons take the subject, topic and chapter ids from
            // the helper's current selection.
            if (lesson.isLessonOfStreamCurriculum) {
                viewModel.submitStreamQuiz(
                    lesson.streamId.orEmpty(),
                    lesson.moduleId.orEmpty(),
                    lesson.taskId.orEmpty(),
                    lesson.chapterId,
                    quizLessonProgressRequest
                )
            } else {
                viewModel.submitChapterQuiz(
                    currentlySubjectLearningHelper.currentSubjectId,
                    currentlySubjectLearningHelper.currentTopicId,
                    currentlySubjectLearningHelper.currentChapterId,
                    quizLessonProgressRequest
                )
            }
            // Blocks repeat taps while the request runs; handleSavingState re-enables the button
            // when saving ends.
            bindingOrNull?.nextButton?.isClickable = false
        }
    }

    /**
     * Shared by both result paths; isChapterLesson only affects the analytics category.
     */
    private fun applyQuizResult(
        xpEarned: Long,
        choices: List<Choice>,
        rewards: ZenlaLia?,
        isChapterLesson: Boolean
    ) {
        showRewardBanner(xpEarned, lesson.points)
        logLessonEvent(isChapterLesson, xpEarned, lesson.points)

        // Copies the graded result onto the lesson's own choice list
        val mutableChoices = lesson.quiz?.options as MutableList<Choice>
        mutableChoices.forEachIndexed { idx, choice ->
            choice.userChoice = choices[idx].userChoice
            choice.correct = choices[idx].correct
        }

        mcqChoiceAdapter.setItems(mutableChoices)
        // A null reward leaves the value already held by the shared view model in place.
        rewards?.let { sharedLessonViewModel.zenlaLia = it }
        // Marking the lesson completed sends the next submit through the requestLesson branch and
        // lets updateContinueButton(true) start the countdown.
        lesson.completed = true
        sharedLessonViewModel.isChapterComplete = lesson.completed
        updateContinueButton(true)
    }

    private fun loadLessonFromArguments() {
        // The key must match the one newInstance writes; a missing lesson throws here.
        lesson = arguments?.getParcelable<Lesson>("EXTRA_LESSON")!!
        sharedLessonViewModel.isChapterComplete = lesson.completed
    }

    private fun setupSubmitClick() {
        // Cancelling startTimer stops the countdown from calling markCompleted a second time after
        // a manual click.
        binding.nextButton.setOnClickListener { viewModel.markCompleted(); startTimer?.cancel() }
    }

    private fun setupChoiceSelection() {
        mcqChoiceAdapter.onItemSelected = { _, _ -> updateSubmitButtonState() }
    }

    private fun updateSubmitButtonState() {
        // The button is enabled once at least one option has userChoice set; 0.7 alpha shows the
        // disabled look.
        val hasSelection = lesson.quiz?.options?.any { it.userChoice } ?: false
        binding.nextButton.isClickable = hasSelection
        binding.nextButton.alpha = if (hasSelection) 1f else 0.7f
    }

    private fun setupQuestionView() {
        with(binding) {
            // With no statement text the quiz image is shown instead; a null image URL is passed
            // to the loader, and the gray placeholder and error colors cover that case.
            if (lesson.quiz?.statement == null) {
                questionStatementImage.isVisible = true
                questionStatementText.isVisible = false
                ImageLoader.with(requireContext()).load(
                    lesson.quiz?.imageUrl?.let { glideHelper.getImageUrl(it) }
                ).placeholder(R.color.gray).error(R.color.gray).into(questionStatementImage)
            } else {
                questionStatementText.isVisible = true
                questionStatementImage.isVisible = false
                questionStatementText.text = lesson.quiz?.statement
            }

            // Only the first option decides the layout: an image there gives a single-column list,
            // while text options get a two-column grid.
            if (lesson.quiz?.options?.get(0)?.imageUrl != null) {
                optionsRecycler.adapter = mcqChoiceAdapter
                optionsRecycler.layoutManager = linearLayoutManager
            } else {
                optionsRecycler.adapter = mcqChoiceAdapter
                optionsRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
            }

            mcqChoiceAdapter.setItems(lesson.quiz?.options!!)
        }
    }

    /**
     * Picks one of three outcomes and colors the banner to match. With maxXp 10: earning 10 shows
     * great job in green, 0 shows wrong answer in red and posts false, and 4 shows well tried in
     * green. Because the full-marks check runs first, 0 of 0 counts as full marks.
     */
    private fun showRewardBanner(xpEarned: Long, maxXp: Long) {
        val message = when {
            xpEarned == maxXp -> {
                layoutLessonRewardBinding.clReward.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightGreen))
                layoutLessonRewardBinding.rewardMsgText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green)
                )
                layoutLessonRewardBinding.rewardPointsText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green)
                )
                sharedLessonViewModel.postUnzipStatus(true)
                requireContext().getString(R.string.msg_great_job)
            }
            xpEarned == 0L -> {
                layoutLessonRewardBinding.clReward.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightRed))
                layoutLessonRewardBinding.rewardMsgText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.red)
                )
                layoutLessonRewardBinding.rewardPointsText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.red)
                )
                sharedLessonViewModel.postUnzipStatus(false)
                requireContext().getString(R.string.msg_wrong_answer)
            }
            else -> {
                layoutLessonRewardBinding.clReward.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightGreen))
                layoutLessonRewardBinding.rewardMsgText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green)
                )
                layoutLessonRewardBinding.rewardPointsText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green)
                )
                sharedLessonViewModel.postUnzipStatus(true)

                requireContext().getString(R.string.msg_well_tried)
            }
        }

        with(layoutLessonRewardBinding) {
            rewardMsgText.text = message
            // Earned and maximum XP are passed as the two format arguments of the string resource.
            rewardPointsText.text = requireContext().getString(R.string.msg_xp_earned, xpEarned, maxXp)
            clReward.isVisible = true
            if (context != null) clReward.startAnimation(
                AnimationUtils.loadAnimation(
                    context, R.anim.slide_in_down
                )
            )

            // onTick does nothing; only onFinish matters, and its context check keeps it from
            // animating a banner whose fragment has detached.
            countDownTimer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntil: Long) {}
                override fun onFinish() {
                    if (context != null) {
                        clReward.startAnimation(
                            AnimationUtils.loadAnimation(
                                context, R.anim.slide_in_up
                            )
                        )
                        clReward.isVisible = false
                    }
                }
            }.start()
        }
    }

    private fun showEarnedMessage() {
        if (lesson.completed && lesson.score != null) {
            binding.earnedMsgText.text =
                requireContext().getString(R.string.msg_earned_message, lesson.score.toString())
            binding.earnedMsgLayout.isVisible = true
        } else binding.earnedMsgLayout.isVisible = false
    }

    /**
     * The parameter only chooses between the countdown and the continue-learning label for a
     * completed lesson. The isInitialized check protects calls made before the lesson is loaded.
     */
    private fun updateContinueButton(isAnswerCorrect: Boolean) {
        val button = binding.nextButton
        if (this::lesson.isInitialized) {
            if (lesson.completed) {
                if (isAnswerCorrect) {
                    startNextLessonCountdown()
                } else {
                    button.text = requireContext().getString(R.string.label_continue_learning)
                }
                button.isClickable = true
                button.alpha = 1f
            } else {
                button.text = requireContext().getString(R.string.label_check)
                button.isClickable = false
                button.alpha = .7f
            }
        }
    }

    // Moves on to the next lesson automatically once the countdown ends
    private fun startNextLessonCountdown() {
        if (startTimer != null) return
        startTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntil: Long) {
                if (bindingOrNull != null)
                    // Shows seconds left as a decimal; for example, 3999 ms gives formatDecimal
                    // the value 3.999.
                    bindingOrNull?.nextButton?.text =
                        getString(R.string.label_next_lesson_in) + formatDecimal(millisUntil / 1000.0) + "s"
            }

            override fun onFinish() {
                // Ending the countdown has the same effect as tapping the button.
                viewModel.markCompleted(); startTimer?.cancel()
            }
        }.start()
    }

    private fun logLessonEvent(
        isChapterLesson: Boolean, xpEarned: Long, maxXp: Long
    ) {
        // Stream lessons (isChapterLesson false) are reported as PAID_CURRICULUM.
        viewModel.logAnalyticsEvent(
            lesson.id,
            lesson.id,
            if (isChapterLesson) ContentCategory.FREE_CURRICULUM
            else ContentCategory.PAID_CURRICULUM,
            LessonType.CODE,
            xpEarned,
            maxXp
        )
    }

    companion object {
        /**
         * Puts the lesson under the same key that loadLessonFromArguments reads.
         */
        fun newInstance(lesson: Lesson): McqQuizLessonFragment =
            McqQuizLessonFragment().apply {
                arguments = Bundle().apply { putParcelable("EXTRA_LESSON", lesson) }
            }
    }

    override fun onPause() {
        super.onPause()
        // The label is reset only if a countdown was created.
        startTimer?.let {
            it.cancel()
            binding.nextButton.text = getString(R.string.label_next_concept)
        }
        countDownTimer?.cancel()
        // Hides the banner so it does not stay on screen after its cancelled timer no longer hides
        // it.
        with(layoutLessonRewardBinding) { if (clReward.isVisible) clReward.isVisible = false }
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the button from the current option selections and syncs the shared completion
        // flag when the fragment comes back.
        updateSubmitButtonState()
        if (this::lesson.isInitialized) {
            sharedLessonViewModel.isChapterComplete = lesson.completed
        }
    }
}
