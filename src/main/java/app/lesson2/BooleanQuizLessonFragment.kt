/*
 * Shows a two-option quiz lesson, lets the learner pick at most one option, submits that choice as
 * lesson progress and then shows the result. setupView reads the Lesson from the arguments and
 * binds the question, options and Next button. Option clicks write userChoice straight onto the
 * lesson's quiz options, and that shared lesson object is what later gets submitted. Next calls
 * viewModel.markCompleted; the completed observer then either submits the choices through one of
 * two routes or, for a completed lesson, asks sharedLessonViewModel for the lesson. A submission
 * response leads to onSuccessfulQuizSubmission, which shows the reward banner, colours the
 * answers, marks the lesson completed and starts a five-second countdown that calls markCompleted
 * again.
 */
package app.lesson2

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import app.base.BaseFragment
import app.di.AppInjector as FragmentComponent
import app.image.GlideHelper
import app.image.ImageLoader
import app.helper.CurrentlySubjectLearningHelper
import app.presenter.LessonViewModel
import app.util.formatDecimal
import app.ui.ToastHelper
import app.ui.binding.BooleanQuizLessonBinding
import app.ui.binding.RewardBinding
import app.util.resolveThemeColor
import app.util.ContentCategory
import app.util.CrashReporter
import app.util.LessonType

import com.fendavo.R
import com.fendavo.data.remote.request.OptionRequest
import com.fendavo.data.remote.request.QuizLessonProgressRequest
import com.fendavo.data.remote.request.QuizRequest
import com.fendavo.data.remote.response.ZenlaLia
import com.fendavo.data.remote.response.Choice
import com.fendavo.data.remote.response.Lesson

import javax.inject.Inject

/**
 * A [Fragment] subclass for displaying quiz lessons (Boolean type)
 *
 */
class BooleanQuizLessonFragment : BaseFragment<LessonProgressViewModel, BooleanQuizLessonBinding>() {

    /**
     * Turns the quiz image URL into the value handed to ImageLoader in bindQuestionViews.
     */
    @Inject
    lateinit var glideHelper: GlideHelper

    /**
     * Supplies the subject, topic and chapter ids for non-stream submissions and receives the
     * subject progress from subjectData.
     */
    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    // lesson passed in through the fragment arguments
    private lateinit var lesson: Lesson
    /**
     * Receives isChapterComplete, zenlaLia and the unzip status from this screen, and serves
     * requestLesson once a completed lesson's Next is pressed.
     */
    @Inject
    lateinit var sharedLessonViewModel: LessonViewModel

    /**
     * Countdown to the next lesson. Once assigned it stays set, so startNextLessonCountdown
     * creates at most one per fragment instance.
     */
    private var startTimer: CountDownTimer? = null
    /**
     * Hides the reward banner after five seconds. onPause cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned first in setupView. onPause and showRewardBanner depend on it being set.
     */
    private lateinit var layoutLessonRewardBinding: RewardBinding

    /**
     * binding is used where the view is expected to exist. bindingOrNull with safe calls is used
     * in the loading observer, the completed observer and the timer tick.
     */
    private val binding get() = getBinding()
    private val bindingOrNull get() = getBindingOrNull()

    /**
     * The parent argument is ignored, so the layout is inflated without a parent.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): BooleanQuizLessonBinding {
        return BooleanQuizLessonBinding.inflate(inflater)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectBooleanQuizLesson(this)
    }

    override fun getScreenName(): String {
        return "BooleanQuizLessonFragment"
    }

    companion object {
        /**
         * The "EXTRA_LESSON" key must match the one read in loadLessonFromArguments.
         */
        fun newInstance(lesson: Lesson): BooleanQuizLessonFragment {
            val fragment = BooleanQuizLessonFragment()
            val bundle = Bundle().apply {
                putParcelable("EXTRA_LESSON", lesson)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * The reward binding and the lesson must be set before the later steps, which all read them.
     * For an unfinished lesson, updateContinueButton(false) shows the Check label with Next
     * disabled. For a finished lesson it shows the continue-learning label without starting the
     * countdown.
     */
    override fun setupView(view: View) {
        layoutLessonRewardBinding = binding.layoutLessonReward
        loadLessonFromArguments()
        showEarnedMessage()
        setClickListeners()
        updateContinueButton(false)
        bindQuestionViews()
    }

    // Loads lesson from the bundled arguments
    private fun loadLessonFromArguments() {
        // The !! throws when the fragment was created without the argument, so newInstance is the
        // expected way to build it.
        lesson = arguments?.getParcelable("EXTRA_LESSON")!!
        // Publishes the stored completion state as soon as the lesson is known.
        sharedLessonViewModel.isChapterComplete = lesson.completed
    }

    private fun setClickListeners() {
        // Toggle rule for option one: if its userChoice is anything but false (true or null), it
        // is cleared. Otherwise it is selected and option two is cleared, so at most one option is
        // true. Example: [false,false] → tap one → [true,false] → tap one again → [false,false],
        // and updateSubmitEnabled then disables Next.
        binding.tvOptionOne.setOnClickListener {
            if (lesson.quiz?.options?.get(0)?.userChoice != false) {
                // Choice already selected
                binding.tvOptionOne.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.gray_rounded_corner_rect)
                binding.tvOptionOne.setTextColor(
                    resolveThemeColor(
                        requireContext(),
                        R.attr.textColor
                    )
                )
                // Only option one is reset here. Option two keeps its current value.
                lesson.quiz?.options?.get(0)?.userChoice = false
            } else {
                // First disable option two and then mark option one as selected
                binding.tvOptionOne.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.blue_rounded_corner_rect)
                binding.tvOptionOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
                binding.tvOptionTwo.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.gray_rounded_corner_rect)
                binding.tvOptionTwo.setTextColor(
                    resolveThemeColor(
                        requireContext(),
                        R.attr.textColor
                    )
                )
                // These values on the lesson are exactly what the completed observer later sends.
                lesson.quiz?.options?.get(0)?.userChoice = true
                lesson.quiz?.options?.get(1)?.userChoice = false
            }
            // Recomputes the Next button state after every change of selection.
            updateSubmitEnabled()
        }

        // Mirrors the option one handler, with the two options swapped.
        binding.tvOptionTwo.setOnClickListener {
            if (lesson.quiz?.options?.get(1)?.userChoice != false) {
                // Choice already selected
                binding.tvOptionTwo.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.gray_rounded_corner_rect)
                binding.tvOptionTwo.setTextColor(
                    resolveThemeColor(
                        requireContext(),
                        R.attr.textColor
                    )
                )
                lesson.quiz?.options?.get(1)?.userChoice = false
            } else {
                // First disable option one and then mark option two as selected
                binding.tvOptionOne.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.gray_rounded_corner_rect)
                binding.tvOptionOne.setTextColor(
                    resolveThemeColor(
                        requireContext(),
                        R.attr.textColor
                    )
                )
                binding.tvOptionTwo.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.blue_rounded_corner_rect)
                binding.tvOptionTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue))
                lesson.quiz?.options?.get(0)?.userChoice = false
                lesson.quiz?.options?.get(1)?.userChoice = true
            }
            updateSubmitEnabled()
        }

        // markCompleted drives the completed observer. Cancelling startTimer stops a running
        // countdown from calling markCompleted a second time.
        binding.btnNext.setOnClickListener {
            viewModel.markCompleted()
            startTimer?.cancel()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // While saving, the button shows the saving label. When loading ends, only clickability
        // comes back, and the label is left for later updates to replace.
        viewModel.loading.observe(this) {
            if (it) {
                binding.btnNext.text = requireContext().getString(R.string.msg_saving_progress)
            } else {
                bindingOrNull?.btnNext?.isClickable = true
            }
        }

        // Subject-curriculum response. Without curriculum subjects in the helper, it shows a toast
        // and logs an error, and the lesson stays unfinished.
        viewModel.subjectData.observe(this) {
            if (currentlySubjectLearningHelper.hasGradeCurriculumSubjects()) {
                currentlySubjectLearningHelper.updateSubjectProgress(it)
                // With no quiz in the response, no banner or highlight is shown.
                it.topic.chapter.lesson.quiz?.let { occurrenceLocation ->
                    occurrenceLocation.options.let { option ->
                        onSuccessfulQuizSubmission(
                            it.topic.chapter.lesson.score,
                            option,
                            it.rewards,
                            shouldMarkChapterFinished = true
                        )
                    }
                }
            } else {
                ToastHelper.showToast(
                    requireContext(),
                    getString(R.string.err_msg_something_went_wrong)
                )
                CrashReporter.logError("BooleanQuizLessonFragment: currentlySubjectLearningHelper gradeCurriculum not initialised")
            }
        }

        // Takes the assessment when present, otherwise the nested lesson. A null response or
        // missing options does nothing.
        viewModel.pelreVanData.observe(this) {
            val occurrenceLocation =
                it?.module?.task?.assessment
                    ?: it?.module?.task?.topic?.chapter?.lesson
            occurrenceLocation?.let { completedLesson ->
                completedLesson.quiz?.options?.let { option ->
                    onSuccessfulQuizSubmission(
                        completedLesson.score,
                        option,
                        it?.rewards,
                        shouldMarkChapterFinished = false
                    )
                }
            }


        }

        // The emitted value is ignored and the branch depends on lesson.completed. A completed
        // lesson moves on through requestLesson; an unfinished one submits its choices.
        viewModel.completed.observe(this) {
            if (lesson.completed) {
                sharedLessonViewModel.requestLesson(lesson.id, lesson.category)
            } else {
                val quiz = lesson.quiz
                val choices = quiz?.options

                // Exactly two options are sent, with their positions and selections. The !! throws
                // when the quiz, its options or the first position is null. Example: if option two
                // was picked, the list is [OptionRequest(p0,false), OptionRequest(p1,true)].
                val progressRequest = QuizLessonProgressRequest(
                    lesson.id, QuizRequest(
                        listOf(
                            OptionRequest(choices?.get(0)?.position!!, choices[0].userChoice),
                            OptionRequest(choices[1].position, choices[1].userChoice),
                        )
                    )
                )
                // Stream lessons go through submitPelreVanProgress, with missing ids sent as empty
                // strings. All other lessons use the helper's current ids.
                if (lesson.isLessonOfStreamCurriculum) {
                    viewModel.submitPelreVanProgress(
                        lesson.streamId ?: "",
                        lesson.moduleId ?: "",
                        lesson.taskId ?: "",
                        lesson.chapterId,
                        progressRequest
                    )
                } else {
                    viewModel.submitQuizLessonProgress(
                        currentlySubjectLearningHelper.currentSubjectId,
                        currentlySubjectLearningHelper.currentTopicId,
                        currentlySubjectLearningHelper.currentChapterId,
                        progressRequest
                    )
                }
                // Blocks a second tap until the loading observer makes the button clickable again.
                bindingOrNull?.btnNext?.isClickable = false
            }
        }
    }

    /**
     * Banner and highlight use the returned choices, which carry the correct flags.
     * lesson.completed must be set before updateContinueButton, because only a completed lesson
     * starts the countdown there.
     */
    private fun onSuccessfulQuizSubmission(
        xpEarned: Long,
        choices: List<Choice>,
        zenlaLia: ZenlaLia?,
        shouldMarkChapterFinished: Boolean
    ) {
        showRewardBanner(xpEarned, lesson.points)
        highlightChoices(choices)
        fetchLessonProgress(shouldMarkChapterFinished, xpEarned, lesson.points)
        // From here on, Next takes the requestLesson branch in the completed observer instead of
        // submitting again.
        lesson.completed = true
        // share the lesson's completion state through the shared ViewModel
        sharedLessonViewModel.isChapterComplete = lesson.completed
        // An existing zenlaLia is only replaced when the response carries one.
        zenlaLia?.let {
            sharedLessonViewModel.zenlaLia = it
        }
        updateContinueButton(canContinue = true)
        // Locks the answer so the highlighted result cannot be changed.
        binding.tvOptionOne.isClickable = false
        binding.tvOptionTwo.isClickable = false
    }

    // Enables/disables next button
    private fun updateContinueButton(canContinue: Boolean) {
        // The guard is needed because this can run before the lesson is set. Completed with
        // canContinue starts the countdown; completed without it shows the continue label. An
        // unfinished lesson shows Check, disabled at 0.7 alpha.
        if (::lesson.isInitialized) {
            if (lesson.completed) {
                // Lesson is complete, so allow the user to go next.
                if (canContinue) {
                    startNextLessonCountdown()
                } else {
                    binding.btnNext.text = requireContext().getString(R.string.label_continue_learning)
                }
                binding.btnNext.isClickable = true
                binding.btnNext.alpha = 1f
            } else {
                // The user needs to make a selection before proceeding
                binding.btnNext.text = requireContext().getString(R.string.label_check)
                binding.btnNext.isClickable = false
                binding.btnNext.alpha = 0.7f
            }
        }
    }

    // Binds all the views related to question or options
    private fun bindQuestionViews() = with(binding) {
        // A text statement wins. Otherwise the quiz image is loaded with a gray placeholder and
        // the text view is hidden.
        if (lesson.quiz?.statement != null) {
            tvQuestionStatement.text = lesson.quiz?.statement
            tvQuestionStatement.isVisible = true
            ivQuestionStatement.isVisible = false
        } else {
            ImageLoader.with(requireContext())
                .load(lesson.quiz?.imageUrl?.let { glideHelper.toGlideUrl(it) })
                .placeholder(R.color.gray)
                .into(binding.ivQuestionStatement)

            binding.tvQuestionStatement.isVisible = false
            binding.ivQuestionStatement.isVisible = true
        }
        // List.get throws when the quiz has fewer than two options.
        tvOptionOne.text = lesson.quiz?.options?.get(0)?.text
        tvOptionTwo.text = lesson.quiz?.options?.get(1)?.text

        // When a completed lesson is reopened, its stored result is re-coloured, but only for
        // exactly two options.
        if (lesson.completed && lesson.quiz != null && lesson.quiz!!.options.size == 2) {
            highlightChoices(lesson.quiz!!.options)
        }
    }


    // Highlights user selected choice and correct answer choice
    private fun highlightChoices(choices: List<Choice>) {
        // The correct option is always green, whether it was picked or not. A picked wrong option
        // turns red, and an unpicked wrong option keeps its current look. Example: option one
        // correct and option two picked → one green, two red.
        if (choices[0].correct == true) {
            // Right selection
            binding.tvOptionOne.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.correct_answer)
            binding.tvOptionOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
        } else if (choices[0].userChoice) {
            // Wrong selection
            if (!choices[0].correct!!) {
                binding.tvOptionOne.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.wrong_answer)
                binding.tvOptionOne.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            }
        }
        if (choices[1].correct == true) {
            // Right selection
            binding.tvOptionTwo.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.correct_answer)
            binding.tvOptionTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
        } else if (choices[1].userChoice) {
            // Wrong selection
            if (!choices[1].correct!!) {
                binding.tvOptionTwo.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.wrong_answer)
                binding.tvOptionTwo.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            }
        }
    }

    // Show the reward layout according to the reward given
    private fun showRewardBanner(reward: Long, maxScore: Long) = with(layoutLessonRewardBinding) {
        // Three cases. A full score shows great job in green and posts unzip true. Zero shows
        // wrong answer in red and posts false. Anything else shows well tried in green and posts
        // true. Example: reward 5 of 10 → well tried. The full-score test runs first, so 0 of 0
        // counts as great job.
        val msg: String
        if (reward == maxScore) {
            msg = requireContext().getString(R.string.msg_great_job)
            clReward.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightGreen))
            rewardMsgText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            rewardPointsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            sharedLessonViewModel.postUnzipStatus(true)
        } else if (reward == 0L) {
            msg = requireContext().getString(R.string.msg_wrong_answer)
            clReward.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightRed))
            rewardMsgText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            rewardPointsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            sharedLessonViewModel.postUnzipStatus(false)
        } else {
            msg = requireContext().getString(R.string.msg_well_tried)
            clReward.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightGreen))
            rewardMsgText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            rewardPointsText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            sharedLessonViewModel.postUnzipStatus(true)
        }
        rewardMsgText.text = msg
        // Fills the XP label with the earned and the maximum values, for example 5 and 10.
        rewardPointsText.text = requireContext().getString(R.string.msg_xp_earned, reward, maxScore)

        clReward.isVisible = true
        context?.also {
            clReward.startAnimation(AnimationUtils.loadAnimation(it, R.anim.slide_in_down))
        }

        // The ticks do nothing. After five seconds the banner slides up and is hidden, but only
        // while a context is still available.
        countDownTimer =
            object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    if (context != null) {
                        clReward.startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.slide_in_up
                            )
                        )
                        clReward.isVisible = false
                    }
                }
            }
                .start()
    }

    /**
     * Five-second countdown. Each tick writes the next-lesson label plus the remaining seconds,
     * e.g. 3999 ms → formatDecimal(3.999) followed by "s". On finish it calls markCompleted, which
     * for the now completed lesson leads to requestLesson, just like pressing Next.
     */
    private fun startNextLessonCountdown() {
        if(startTimer == null) {
            startTimer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (bindingOrNull != null){                        bindingOrNull?.btnNext?.text =
                        getString(R.string.label_next_lesson_in) +
                                formatDecimal(millisUntilFinished / 1000.0) + "s"
                    }
                }
                override fun onFinish() {
                    viewModel.markCompleted()
                    startTimer?.cancel()
                }
            }.start()
        }
    }

    /**
     * Logs the quiz result for this lesson
     */
    private fun fetchLessonProgress(
        shouldMarkChapterFinished: Boolean,
        xpEarned: Long,
        maxXp: Long
    ) {
        // The lesson id is passed for both id arguments. The subject route (true) is logged as
        // FREE_CURRICULUM and the stream route (false) as PAID_CURRICULUM.
        viewModel.logAnalyticsEvent(
            lesson.id, lesson.id,
            (if (shouldMarkChapterFinished) ContentCategory.FREE_CURRICULUM else ContentCategory.PAID_CURRICULUM),
            LessonType.QUIZ,
            xpEarned, maxXp
        )
    }

    /**
     * updateSubmitEnabled decides clickability again from the current selections. For a completed
     * lesson the options are locked again.
     */
    override fun onResume() {
        super.onResume()
        updateSubmitEnabled()
        if (::lesson.isInitialized && lesson.completed) {
            binding.tvOptionOne.isClickable = false
            binding.tvOptionTwo.isClickable = false
        }
        // Re-apply chapter-complete state when the fragment becomes visible
        if (::lesson.isInitialized) {
            sharedLessonViewModel.isChapterComplete = lesson.completed
        }
    }

    /**
     * onResume does not start the countdown again, so the button keeps the next-concept label
     * until it is pressed.
     */
    override fun onPause() {
        super.onPause()
        startTimer?.apply {
            cancel()
            binding.btnNext.text = getString(R.string.label_next_concept)
        }
        countDownTimer?.cancel()
        // Hides the banner at once, because its hiding timer was just cancelled.
        if (layoutLessonRewardBinding.clReward.isVisible) {
            layoutLessonRewardBinding.clReward.isVisible = false
        }
    }

    /**
     * Show the earned message in the layout
     */
    private fun showEarnedMessage() = with(binding) {
        // The score is shown only for a completed lesson that has one.
        if (lesson.completed && lesson.score != null) {
            tvEarnedMsg.text = requireContext().getString(R.string.msg_earned_message, lesson.score.toString())
            clEarnedMsg.isVisible = true
        } else {
            clEarnedMsg.isVisible = false
        }
    }

    /**
     * Disables the Next button while neither choice is selected,
     * otherwise enables it.
     */
    private fun updateSubmitEnabled() {
        // Next is disabled only when both selections are exactly false. A true or null selection
        // enables it. Example: [false,true] → enabled at alpha 1. Because it sets clickability
        // directly, this can override what updateContinueButton set.
        if (lesson.quiz?.options?.get(0)?.userChoice == false &&
            lesson.quiz?.options?.get(1)?.userChoice == false
        ) {
            binding.btnNext.isClickable = false
            binding.btnNext.alpha = 0.7f
        } else {
            binding.btnNext.isClickable = true
            binding.btnNext.alpha = 1f
        }
    }

}
