/*
 * Runs a fill-in-the-blank quiz screen: the lesson's statement is shown with its underscore blank,
 * the options sit in a flexbox list, and one button goes from check, to saving, to a next-lesson
 * countdown. The Lesson read from the arguments is the shared state; choice clicks and server
 * results change it in place, and its options list is what the adapter shows. The check button and
 * the countdown both call markCompleted, and the completed observer routes to onSubmitRequested,
 * which either submits the chosen options or, once lesson.completed is set, calls
 * sharedLessonViewModel.requestLesson. The subject and stream update observers both end in
 * showResult, which copies the graded options back, shows the reward banner, colours the blank and
 * starts the countdown.
 */
package fillblanks

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.binding.FillBlanksQuizLessonBinding
import app.ui.binding.RewardBinding as LessonRewardBinding
import app.choice.ChoiceListAdapter
import com.fendavo.R
import com.fendavo.data.remote.request.OptionRequest
import com.fendavo.data.remote.request.QuizLessonProgressRequest
import com.fendavo.data.remote.request.QuizRequest
import com.fendavo.data.remote.response.ZenlaLia
import com.fendavo.data.remote.response.Choice
import com.fendavo.data.remote.response.Lesson
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import com.google.android.flexbox.FlexboxLayoutManager
import app.di.AppInjector as FragmentComponent
import app.util.formatDecimal
import app.helper.CurrentlySubjectLearningHelper
import app.presenter.LessonViewModel
import app.ui.ToastHelper
import app.util.ContentCategory
import app.util.CrashReporter
import app.util.LessonType

/**
 * setupView and its helpers read fillBlanksAdapter, sharedLessonViewModel and
 * currentlySubjectLearningHelper, so these must be set before setupView runs; injectComponent
 * passes this fragment to the injector for that.
 */
class FillBlanksQuizLessonFragment: BaseFragment<QuizViewModel, FillBlanksQuizLessonBinding>() {
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    lateinit var sharedLessonViewModel: LessonViewModel
    lateinit var fillBlanksAdapter: ChoiceListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Assigned in setupView; showRewardBanner and onPause read it, so both rely on setupView
     * having run first.
     */
    private lateinit var layoutLessonRewardBinding: LessonRewardBinding
    /**
     * Hides the reward banner 5 s after it appears; onPause cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Next-lesson countdown. It is created only while null and is cancelled but never set back to
     * null, so each fragment instance builds it at most once.
     */
    private var startTimer: CountDownTimer? = null
    /**
     * Read from the arguments, then changed in place by choice clicks and showResult; its quiz
     * options are the list the adapter shows.
     */
    private lateinit var lesson: Lesson

    companion object {
        private const val EXTRA_LESSON = "EXTRA_LESSON"

        /**
         * The lesson goes in as a Parcelable under EXTRA_LESSON; readLessonArguments unwraps it
         * with !!, so a fragment built without this factory fails in setupView.
         */
        fun newInstance(lesson: Lesson): FillBlanksQuizLessonFragment {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_LESSON, lesson)

            val fragment = FillBlanksQuizLessonFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectFillBlanksQuizLesson(this)
    }

    override fun getScreenName(): String {
        return "FillBlanksQuizLessonFragment"
    }

    /**
     * Every observer uses the fragment as its lifecycle owner. The completed stream is what turns
     * a button tap or timer finish into a submit or a next-lesson request.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.getLoading().observe(this) { isLoading ->
            onSavingStateChanged(isLoading)
        }

        // Subject and stream results both lead to showResult; they differ only in where the graded
        // lesson sits in the payload and in the isSubjectLesson flag.
        viewModel.getSubjectUpdates().observe(this, ::onSubjectUpdated)
        viewModel.getStreamUpdates().observe(this, ::onPelreVanUpdated)
        viewModel.getCompleted().observe(this) { isCompleted ->
            onSubmitRequested(isCompleted)
        }
    }

    /**
     * Order matters: the reward binding and the lesson must be set before showEarnedMessage reads
     * lesson.completed and lesson.score.
     */
    override fun setupView(view: View) {
        layoutLessonRewardBinding = getBinding().layoutLessonReward
        readLessonArguments()
        showEarnedMessage()

        // onChoiceClicked reads the Choice's userChoice as the new selected state of the clicked
        // option.
        fillBlanksAdapter.setChoiceListener { index, data ->
            onChoiceClicked(index, data)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FillBlanksQuizLessonBinding {
        return FillBlanksQuizLessonBinding.inflate(inflater)
    }

    private fun readLessonArguments() {
        // The !! throws if the argument is missing. isChapterComplete is kept equal to
        // lesson.completed here, in showResult and in onResume.
        lesson = arguments?.getParcelable<Lesson>(EXTRA_LESSON)!!

        sharedLessonViewModel.isChapterComplete = lesson.completed

        setupChoices()
        setupListeners()

        // With false, a completed lesson gets the enabled continue label, and an open one gets the
        // disabled check label until a choice is made.
        updateContinueButton(false)
    }

    private fun setupListeners() {
        getBinding().btnNext.setOnClickListener {
            onCheckClicked(it)
        }
    }

    /**
     * Cancelling startTimer keeps a manual tap during the countdown from being followed by a
     * second markCompleted when the timer ends.
     */
    private fun onCheckClicked(view: View) {
        viewModel.markCompleted()
        startTimer?.cancel()
    }

    /**
     * Applies a graded answer from the server. choices is matched to the local options by index,
     * so it must have at least as many entries; a shorter list throws on choices[index].
     */
    private fun showResult(
        reward: Long,
        choices: List<Choice>,
        zenlaLia: ZenlaLia?,
        isSubjectLesson: Boolean
    ) {
        showRewardBanner(reward, lesson.points)
        reportProgress(isSubjectLesson, reward, lesson.points)

        // After the loop, wrongAnswerIndex holds the last option marked correct and
        // correctOptionIndex holds the last option the user chose; either stays -1 if no option
        // matches.
        var wrongAnswerIndex: Int = -1
        var correctOptionIndex: Int = -1

        lesson.quiz?.options?.forEachIndexed { index: Int, choice: Choice ->
            lesson.quiz?.options?.get(index)?.userChoice = choices[index].userChoice
            lesson.quiz?.options?.get(index)?.correct = choices[index].correct

            if (lesson.quiz?.options?.get(index)?.correct == true) wrongAnswerIndex = index
            if (lesson.quiz?.options?.get(index)?.userChoice == true) correctOptionIndex =
                index
        }

        // Redraws the options with the graded correct and userChoice flags.
        fillBlanksAdapter.setItems(lesson.quiz?.options!!)

        // Once completed is true, the next markCompleted reaches the requestLesson branch of
        // onSubmitRequested instead of submitting again.
        lesson.completed = true

        sharedLessonViewModel.isChapterComplete = lesson.completed

        lesson.score = reward

        // A null reward payload leaves the earlier zenlaLia value in place.
        if (zenlaLia != null) {
            sharedLessonViewModel.zenlaLia = zenlaLia
        }

        // Example: option 0 is correct and the user picked option 1, so wrongAnswerIndex=0 and
        // correctOptionIndex=1. Since option 0 has userChoice false, "option 1" text is drawn red
        // and struck through. If the user picked option 0, its text is drawn green, because
        // lesson.score was set above.
        if (wrongAnswerIndex != -1 && correctOptionIndex != -1) {
            if (!(lesson.quiz?.options?.get(wrongAnswerIndex)?.userChoice!!)) {
                // user has chosen incorrect option, show wrong choice in striketrough
                val wrongChoice = lesson.quiz?.options?.get(correctOptionIndex)?.text

                if (wrongChoice != null) {
                    highlightBlank(wrongChoice, true)
                }
            } else {
                // user has chosen correct option, show correct choice
                val correctChoice = lesson.quiz?.options?.get(correctOptionIndex)?.text

                if (correctChoice != null) {
                    highlightBlank(correctChoice, false)
                }
            }
        } else {
            // Without both a correct and a chosen option, the raw statement with its blank is
            // shown.
            getBinding().tvQuestionStatement.text = lesson.quiz?.statement
        }

        // lesson.completed is now true, so this starts the next-lesson countdown.
        updateContinueButton(true)

    }

    private fun setupChoices() {
        if (lesson.completed) {
            // single throws unless exactly one option has userChoice set; onChoiceClicked clears
            // the other options so that a saved lesson has one selection.
            val correctChoice = lesson.quiz?.options?.single { it.userChoice }

            // userChoice is true here, so this branch is taken only when the chosen option is also
            // marked correct.
            if (correctChoice?.userChoice == correctChoice?.correct) {
                correctChoice?.text?.let { highlightBlank(it, false) }
            } else {
                correctChoice?.text?.let { highlightBlank(it, true) }
            }
        } else {
            getBinding().tvQuestionStatement.text = lesson.quiz?.statement
        }

        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.apply {
            flexDirection = 0
            justifyContent = 0
        }

        getBinding().rvOptions.apply {
            adapter = fillBlanksAdapter
            this.layoutManager = layoutManager
        }

        // The !! throws if the lesson has no quiz or options.
        val items = lesson.quiz?.options!!

        fillBlanksAdapter.setItems(items)
    }

    /**
     * Keeps at most one option selected, so setupChoices' single and showResult's index tracking
     * each see one user choice.
     */
    private fun onChoiceClicked(index: Int, data: Choice) {
        if (data.userChoice) {
            // keep only this choice selected and show it in the blank
            lesson.quiz?.options?.forEachIndexed { i, choice ->
                if (i != index) {
                    lesson.quiz?.options?.get(i)?.userChoice = false
                }
            }

            lesson.quiz?.options?.let { fillBlanksAdapter.setItems(it) }

            // Throws if the selected option has no text.
            val identifier = data.text!!

            // Before grading, lesson.score is usually null, so highlightBlank draws the selection
            // in blue.
            highlightBlank(identifier, false)
        } else {
            // choice deselected, show the plain statement again
            getBinding().tvQuestionStatement.text = lesson.quiz?.statement
        }

        updateCheckButton()
    }

    /**
     * Shown only when the lesson arrives already completed and carries a score; the earlier score
     * is put into the string.
     */
    private fun showEarnedMessage() {
        getBinding().let {
            if (lesson.completed && lesson.score != null) {
                it.clEarnedMsg.visibility = View.VISIBLE
                it.tvEarnedMsg.text = requireContext().getString(
                    R.string.msg_earned_message,
                    lesson.score.toString()
                )
            } else {
                it.clEarnedMsg.visibility = View.GONE
            }
        }
    }

    /**
     * The button is enabled only when at least one option is selected. return@forEach ends only
     * the current lambda call, so the loop still visits every option, with the same result.
     */
    private fun updateCheckButton() {
        if (lesson.quiz?.options.isNullOrEmpty()) {
            getBinding().btnNext.isClickable = false
            getBinding().btnNext.alpha = 0.7f
        } else {
            var choiceMade = false

            lesson.quiz?.options?.forEach { choice ->
                if (choice.userChoice) {
                    choiceMade = true
                    return@forEach
                }
            }

            if (choiceMade) {
                getBinding().btnNext.isClickable = true
                getBinding().btnNext.alpha = 1f
            } else {
                getBinding().btnNext.isClickable = false
                getBinding().btnNext.alpha = 0.7f
            }
        }
    }

    /**
     * The isInitialized check lets this run before the lesson is read. When onCompletion is false
     * on a completed lesson, the continue label is shown; when it is true, the timer's ticks set
     * the label.
     */
    private fun updateContinueButton(onCompletion: Boolean) {
        getBinding().let {
            if (::lesson.isInitialized) {
                if (lesson.completed) {
                    if (onCompletion) {
                        startNextLessonTimer()
                    } else {
                        it.btnNext.text = requireContext().getString(R.string.label_continue_learning)
                    }

                    it.btnNext.isClickable = true
                    it.btnNext.alpha = 1f
                } else {
                    it.btnNext.text = requireContext().getString(R.string.label_check)
                    it.btnNext.isClickable = false
                    it.btnNext.alpha = 0.7f
                }
            }
        }
    }

    /**
     * When loading ends, only clickability is restored; the label stays as it was until something
     * else sets it.
     */
    private fun onSavingStateChanged(isSaving: Boolean) {
        if (isSaving) {
            getBinding().btnNext.text = requireContext().getString(R.string.msg_saving_progress)
        } else {
            getBindingOrNull()?.btnNext?.isClickable = true
        }
    }

    /**
     * Subject progress is applied only when the helper has grade curriculum subjects; otherwise
     * the user sees a generic error, the error is logged, and no result is shown.
     */
    private fun onSubjectUpdated(data: UpdatedSubjectData) {
        if (currentlySubjectLearningHelper.hasGradeCurriculumSubjects()) {
            currentlySubjectLearningHelper.updateSubjectProgress(data)
            // The lesson's server score, not a local count, becomes the reward passed to
            // showResult.
            val choices = data.topic.chapter.lesson.quiz?.options

            if (choices != null) {
                showResult(
                    data.topic.chapter.lesson.score,
                    choices,
                    data.rewards,
                    true
                )
            }
        } else {
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_something_went_wrong)
            )
            CrashReporter.logError("FillBlanksQuizLessonFragment: currentlySubjectLearningHelper gradeCurriculum not initialised")
        }
    }

    private fun onPelreVanUpdated(data: UpdatedPelreVanData) {
        // The assessment lesson wins when present; otherwise the chapter lesson is used. If
        // neither exists or it has no options, nothing is shown.
        val streamFinalLesson = data.module.task.assessment
            ?: data.module.task.topic?.chapter?.lesson
        streamFinalLesson?.quiz?.options?.let { choice ->
            showResult(
                streamFinalLesson.score,
                choice,
                data.rewards,
                false
            )
        }
    }

    private fun onSubmitRequested(isRequested: Boolean) {
        // A lesson that is already completed is not submitted again; its id and category go to
        // requestLesson.
        if (lesson.completed) {
            lesson.category.let { type ->
                sharedLessonViewModel.requestLesson(lesson.id, type)
            }
        } else {
            val options = mutableListOf<OptionRequest>()
            // Inserting at each index in order is the same as appending, so the request keeps the
            // option order along with each option's position and selection.
            lesson.quiz?.options!!.forEachIndexed { index: Int, choice: Choice ->
                options.add(
                    index, OptionRequest(
                        choice.position,
                        choice.userChoice
                    )
                )
            }

            val quizLessonProgressRequest = QuizLessonProgressRequest(
                lesson.id,
                QuizRequest(options)
            )

            // Stream lessons send their own ids, with "" for any missing id; subject lessons use
            // the helper's current subject, topic and chapter ids.
            if (lesson.isLessonOfStreamCurriculum) {
                viewModel.submitStreamQuizProgress(
                    lesson.streamId ?: "",
                    lesson.moduleId ?: "",
                    lesson.taskId ?: "",
                    lesson.chapterId,
                    quizLessonProgressRequest
                )
            } else {
                viewModel.submitSubjectQuizProgress(
                    currentlySubjectLearningHelper.currentSubjectId,
                    currentlySubjectLearningHelper.currentTopicId,
                    currentlySubjectLearningHelper.currentChapterId,
                    quizLessonProgressRequest
                )
            }

            // Blocks a second submit while saving; onSavingStateChanged makes the button clickable
            // again when loading ends.
            getBindingOrNull()?.btnNext?.isClickable = false
        }
    }

    private fun showRewardBanner(reward: Long, totalReward: Long) {
        val binding = layoutLessonRewardBinding

        // Matching is tried in order. With 10 points, reward 10 shows green "great job", reward 0
        // shows red "wrong answer", and reward 4 shows green "well tried". If totalReward is 0, a
        // reward of 0 matches the first branch.
        val msg: String = when (reward) {
            totalReward -> {
                binding.clReward.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightGreen))

                binding.rewardMsgText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green))

                binding.rewardPointsText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green))

                // The full-score and partial branches post true, and only a zero reward posts
                // false.
                sharedLessonViewModel.postUnzipStatus(true)
                requireContext().getString(R.string.msg_great_job)
            }
            0L -> {
                binding.clReward.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightRed))

                binding.rewardMsgText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.red))

                binding.rewardPointsText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.red))

                sharedLessonViewModel.postUnzipStatus(false)
                requireContext().getString(R.string.msg_wrong_answer)
            }
            else -> {
                binding.clReward.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightGreen))

                binding.rewardMsgText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green))

                binding.rewardPointsText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green))

                sharedLessonViewModel.postUnzipStatus(true)
                requireContext().getString(R.string.msg_well_tried)
            }
        }
        binding.rewardMsgText.text = msg

        // The format string gets the earned reward and the lesson's total points, in that order.
        binding.rewardPointsText.text =
            requireContext().getString(
                R.string.msg_xp_earned,
                reward,
                totalReward)

        binding.clReward.visibility = View.VISIBLE

        context?.let {
            binding.clReward.startAnimation(AnimationUtils.loadAnimation(it, R.anim.slide_in_down))
        }

        // onTick does nothing, so this is just a 5 s delay. onFinish checks context, so a detached
        // fragment skips the slide-out and the hide.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                context?.let {
                    binding.clReward.startAnimation(AnimationUtils.loadAnimation(it, R.anim.slide_in_up))

                    binding.clReward.visibility = View.GONE
                }
            }
        }

        countDownTimer?.start()
    }

    override fun onPause() {
        super.onPause()

        // Stops the countdown and shows the next-concept label. startTimer is not cleared, so a
        // later completion does not start a new countdown.
        startTimer?.apply {
            cancel()
            getBinding().btnNext.text = getString(R.string.label_next_concept)
        }

        countDownTimer?.cancel()
        // Hides a banner left on screen, since its hide timer was just cancelled.
        if (layoutLessonRewardBinding.clReward.visibility == View.VISIBLE) {
            layoutLessonRewardBinding.clReward.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        if (::lesson.isInitialized) {
            // Sets the shared chapter flag back to this lesson's state when the fragment comes
            // back to the front.
            sharedLessonViewModel.isChapterComplete = lesson.completed
        }
    }

    private fun startNextLessonTimer() {
        if (startTimer == null) {
            startTimer = object : CountDownTimer(5000, 1000) {
                // Relabels the button on each tick with the seconds left, from millisUntilFinished
                // / 1000.
                override fun onTick(millisUntilFinished: Long) {
                    getBindingOrNull()?.apply {
                        btnNext.text = getString(R.string.label_next_lesson_in) +
                            formatDecimal(millisUntilFinished.toDouble() / 1000) +
                            "s"
                    }
                }

                override fun onFinish() {
                    // The same call the button makes; with lesson.completed true,
                    // onSubmitRequested then requests the next lesson.
                    viewModel.markCompleted()

                    startTimer!!.cancel()
                }
            }

            startTimer!!.start()
        }
    }

    private fun reportProgress(
        isSubjectLesson: Boolean,
        reward: Long,
        totalReward: Long,
    ) {
        // lesson.id fills both id arguments. Subject lessons are logged as FREE_CURRICULUM and
        // stream lessons as PAID_CURRICULUM.
        viewModel.logAnalyticsEvent(
            lesson.id,
            lesson.id,
            if (isSubjectLesson) {
                ContentCategory.FREE_CURRICULUM
            } else {
                ContentCategory.PAID_CURRICULUM
            },
            LessonType.FILL_BLANKS,
            reward,
            totalReward,
        )
    }

    private fun highlightBlank(identifier: String, isWrong: Boolean) {
        val startIndex = lesson.quiz?.statement?.indexOfFirst { it == '_' }
        val endIndex = lesson.quiz?.statement?.indexOfLast { it == '_' }

        if (startIndex != null && endIndex != null) {
            val choseOption = lesson.quiz?.statement?.replaceRange(startIndex, endIndex + 1, identifier)
            val spannableString = SpannableString(choseOption)

            // Colour choice: a wrong answer is red, a correct graded answer (score set) is green,
            // and a selection before grading is blue.
            if (isWrong) {
                val color = ContextCompat.getColor(
                    requireContext(),
                    R.color.red,
                )

                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    startIndex + identifier.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                )
            } else {
                if (lesson.score != null) {
                    val color = ContextCompat.getColor(
                        requireContext(),
                        R.color.green
                    )

                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        startIndex + identifier.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                } else {
                    val color = ContextCompat.getColor(
                        requireContext(),
                        R.color.blue
                    )

                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        startIndex + identifier.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }

            // Every filled blank is underlined, and wrong answers are also struck through.
            spannableString.setSpan(
                UnderlineSpan(),
                startIndex,
                startIndex + identifier.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            if (isWrong) {
                spannableString.setSpan(
                    StrikethroughSpan(),
                    startIndex,
                    startIndex + identifier.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                )
            }

            getBinding().tvQuestionStatement.text = spannableString
        }
    }
}
