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
import binding.LessonRewardBinding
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
import di.FragmentComponent
import format.TimeFormatter
import app.helper.CurrentlySubjectLearningHelper
import app.presenter.LessonViewModel
import app.ui.ToastHelper
import app.util.ContentCategory
import util.CrashReporter
import app.util.LessonType

class FillBlanksQuizLessonFragment: BaseFragment<QuizViewModel, FillBlanksQuizLessonBinding>() {
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    lateinit var sharedLessonViewModel: LessonViewModel
    lateinit var fillBlanksAdapter: ChoiceListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var layoutLessonRewardBinding: LessonRewardBinding
    private var countDownTimer: CountDownTimer? = null
    private var startTimer: CountDownTimer? = null
    private lateinit var lesson: Lesson

    companion object {
        private const val EXTRA_LESSON = "EXTRA_LESSON"

        fun newInstance(lesson: Lesson): FillBlanksQuizLessonFragment {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_LESSON, lesson)

            val fragment = FillBlanksQuizLessonFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "FillBlanksQuizLessonFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()

        getViewModel().loading.observe(this) { isLoading ->
            onSavingStateChanged(isLoading)
        }

        getViewModel().subjectUpdates.observe(this, ::onSubjectUpdated)
        getViewModel().streamUpdates.observe(this, ::onPelreVanUpdated)
        getViewModel().completion.observe(this) { isCompleted ->
            onSubmitRequested(isCompleted)
        }
    }

    override fun onViewCreated(view: View) {
        layoutLessonRewardBinding = getBinding().layoutLessonReward
        readLessonArguments()
        showEarnedMessage()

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
        // Throws if the fragment was created without the lesson argument; newInstance always
        // supplies it.
        lesson = arguments?.getParcelable<Lesson>(EXTRA_LESSON)!!

        // Shares the completion state with the other screens of the lesson before the choices are
        // drawn.
        sharedLessonViewModel.setChapterComplete(lesson.isCompleted())

        setupChoices()
        setupListeners()

        // Passing false only sets the label and clickability. A completed lesson shows "continue
        // learning", an unfinished one shows a disabled "check".
        updateContinueButton(false)
    }

    private fun setupListeners() {
        getBinding().btnNext.setOnClickListener {
            onCheckClicked(it)
        }
    }

    private fun onCheckClicked(view: View) {
        getViewModel().markCompleted()
        // Stops any running auto-advance countdown, so its onFinish cannot call markCompleted a
        // second time.
        startTimer?.cancel()
    }

    private fun showResult(
        reward: Long,
        choices: List<Choice>,
        zenlaLia: ZenlaLia?,
        isSubjectLesson: Boolean
    ) {
        showRewardBanner(reward, lesson.getTotalReward())
        reportProgress(isSubjectLesson, reward, lesson.getTotalReward())

        var wrongAnswerIndex: Int = -1
        var correctOptionIndex: Int = -1

        // Copies the selected and correct flags from the response onto the lesson's choices by
        // position. The response list must be at least as long as the lesson's list, or
        // choices[index] throws.
        lesson.getQuiz()?.getChoices()?.forEachIndexed { index: Int, choice: Choice ->
            lesson.getQuiz()?.getChoices()?.get(index)?.setSelected(choices[index].isSelected())
            lesson.getQuiz()?.getChoices()?.get(index)?.setCorrect(choices[index].isCorrect())

            // After the loop, wrongAnswerIndex holds the last choice flagged correct and
            // correctOptionIndex holds the last selected choice.
            if (lesson.getQuiz()?.getChoices()?.get(index)?.isCorrect() == true) wrongAnswerIndex = index
            if (lesson.getQuiz()?.getChoices()?.get(index)?.isSelected() == true) correctOptionIndex =
                index
        }

        fillBlanksAdapter.setItems(lesson.getQuiz()?.getChoices()!!)

        lesson.setCompleted(true)

        sharedLessonViewModel.setChapterComplete(lesson.isCompleted())

        lesson.setEarnedReward(reward)

        if (zenlaLia != null) {
            sharedLessonViewModel.setZenlaLia(zenlaLia)
        }

        // Without both a correct and a selected choice, nothing can be placed in the blank, so the
        // plain statement is shown.
        if (wrongAnswerIndex != -1 && correctOptionIndex != -1) {
            // If the choice at wrongAnswerIndex was not selected, the user picked another one, so
            // that selected value is struck through in red.
            if (!(lesson.getQuiz()?.getChoices()?.get(wrongAnswerIndex)?.isSelected()!!)) {
                // user has chosen incorrect option, show wrong choice in striketrough
                val wrongChoice = lesson.getQuiz()?.getChoices()?.get(correctOptionIndex)?.getValue()

                if (wrongChoice != null) {
                    highlightBlank(wrongChoice, true)
                }
            } else {
                // user has chosen correct option, show correct choice
                val correctChoice = lesson.getQuiz()?.getChoices()?.get(correctOptionIndex)?.getValue()

                if (correctChoice != null) {
                    highlightBlank(correctChoice, false)
                }
            }
        } else {
            getBinding().tvQuestionStatement.text = lesson.getQuiz()?.getStatement()
        }

        updateContinueButton(true)

    }

    private fun setupChoices() {
        if (lesson.isCompleted()) {
            // single throws unless exactly one choice is selected, so a completed lesson must
            // carry exactly one selection.
            val correctChoice = lesson.getQuiz()?.getChoices()?.single { it.isSelected() }

            // The selected choice has isSelected true, so this branch runs only when that choice
            // is also correct.
            if (correctChoice?.isSelected() == correctChoice?.isCorrect()) {
                correctChoice?.getValue()?.let { highlightBlank(it, false) }
            } else {
                correctChoice?.getValue()?.let { highlightBlank(it, true) }
            }
        } else {
            getBinding().tvQuestionStatement.text = lesson.getQuiz()?.getStatement()
        }

        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.apply {
            Z2(0)
            b3(0)
        }

        getBinding().rvOptions.apply {
            adapter = fillBlanksAdapter
            this.layoutManager = layoutManager
        }

        val items = lesson.getQuiz()?.getChoices()!!

        fillBlanksAdapter.setItems(items)
    }

    private fun onChoiceClicked(index: Int, data: Choice) {
        if (data.isSelected()) {
            // keep only this choice selected and show it in the blank
            lesson.getQuiz()?.getChoices()?.forEachIndexed { i, choice ->
                if (i != index) {
                    lesson.getQuiz()?.getChoices()?.get(i)?.setSelected(false)
                }
            }

            lesson.getQuiz()?.getChoices()?.let { fillBlanksAdapter.setItems(it) }

            val identifier = data.getValue()!!

            highlightBlank(identifier, false)
        } else {
            // choice deselected, show the plain statement again
            getBinding().tvQuestionStatement.text = lesson.getQuiz()?.getStatement()
        }

        updateCheckButton()
    }

    private fun showEarnedMessage() {
        getBinding().let {
            if (lesson.isCompleted() && lesson.getEarnedReward() != null) {
                it.clEarnedMsg.visibility = View.VISIBLE
                it.tvEarnedMsg.text = requireContext().getString(
                    R.string.msg_earned_message,
                    lesson.getEarnedReward().toString()
                )
            } else {
                it.clEarnedMsg.visibility = View.GONE
            }
        }
    }

    private fun updateCheckButton() {
        // With no choices there is nothing to select, so the check button stays disabled.
        if (lesson.getQuiz()?.getChoices().isNullOrEmpty()) {
            getBinding().btnNext.isClickable = false
            getBinding().btnNext.alpha = 0.7f
        } else {
            var choiceMade = false

            lesson.getQuiz()?.getChoices()?.forEach { choice ->
                if (choice.isSelected()) {
                    choiceMade = true
                    // This only skips to the next element; the loop still visits every choice, but
                    // choiceMade stays true once set.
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

    private fun updateContinueButton(onCompletion: Boolean) {
        getBinding().let {
            if (::lesson.isInitialized) {
                if (lesson.isCompleted()) {
                    if (onCompletion) {
                        // Auto-advance starts only right after a result, not when an already
                        // completed lesson is reopened.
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

    private fun onSavingStateChanged(isSaving: Boolean) {
        if (isSaving) {
            getBinding().btnNext.text = requireContext().getString(R.string.msg_saving_progress)
        } else {
            // The binding may already be gone when loading finishes, so a missing view is skipped.
            getBindingOrNull()?.btnNext?.isClickable = true
        }
    }

    private fun onSubjectUpdated(data: UpdatedSubjectData) {
        // Subject results are only applied when the helper has grade curriculum subjects;
        // otherwise the user sees an error and it is logged.
        if (currentlySubjectLearningHelper.hasGradeCurriculumSubjects()) {
            currentlySubjectLearningHelper.updateSubjectProgress(data)
            val choices = data.getTopic().getChapter().getLesson().getQuiz()?.getChoices()

            if (choices != null) {
                showResult(
                    data.getTopic().getChapter().getLesson().getEarnedReward(),
                    choices,
                    data.getZenlaLia(),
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
        // The stream's own progress lesson is preferred, with the lesson under the progress
        // topic's chapter as the fallback.
        val streamFinalLesson = data.getStream().getProgress().getLesson()
            ?: data.getStream().getProgress().getTopic()?.getChapter()?.getLesson()
        streamFinalLesson?.getQuiz()?.getChoices()?.let { choice ->
            showResult(
                streamFinalLesson.getEarnedReward(),
                choice,
                data.getZenlaLia(),
                false
            )
        }
    }

    /**
     * Both the check button and the next-lesson timer reach this through markCompleted. A
     * completed lesson moves on to the next lesson, and an unfinished one submits its answers.
     */
    private fun onSubmitRequested(isRequested: Boolean) {
        if (lesson.isCompleted()) {
            lesson.getType().let { type ->
                sharedLessonViewModel.requestLesson(lesson.getId(), type)
            }
        } else {
            val options = mutableListOf<OptionRequest>()
            // Options are added in choice order, so the request lists them in the same order as
            // the lesson.
            lesson.getQuiz()?.getChoices()!!.forEachIndexed { index: Int, choice: Choice ->
                options.add(
                    index, OptionRequest(
                        choice.getId(),
                        choice.isSelected()
                    )
                )
            }

            val quizLessonProgressRequest = QuizLessonProgressRequest(
                lesson.getId(),
                QuizRequest(options)
            )

            if (lesson.isPelreVan()) {
                getViewModel().submitStreamQuizProgress(
                    lesson.getStreamId() ?: "",
                    lesson.getTopicId() ?: "",
                    lesson.getChapterId() ?: "",
                    lesson.getSubjectId(),
                    quizLessonProgressRequest
                )
            } else {
                getViewModel().submitSubjectQuizProgress(
                    currentlySubjectLearningHelper.getCurrentSubjectId(),
                    currentlySubjectLearningHelper.getCurrentTopicId(),
                    currentlySubjectLearningHelper.getCurrentChapterId(),
                    quizLessonProgressRequest
                )
            }

            // Blocks a second submit. The button becomes clickable again when loading turns false.
            getBindingOrNull()?.btnNext?.isClickable = false
        }
    }

    private fun showRewardBanner(reward: Long, totalReward: Long) {
        val binding = layoutLessonRewardBinding

        // The full reward is matched first, so if totalReward is 0 a reward of 0 shows "great
        // job". For example, with a total of 10, a reward of 10 is great, 0 is wrong and 5 is well
        // tried.
        val msg: String = when (reward) {
            totalReward -> {
                binding.clReward.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightGreen))

                binding.rewardMsgText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green))

                binding.rewardPointsText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green))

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

        binding.rewardPointsText.text =
            requireContext().getString(
                R.string.msg_xp_earned,
                reward,
                totalReward)

        binding.clReward.visibility = View.VISIBLE

        context?.let {
            binding.clReward.startAnimation(AnimationUtils.loadAnimation(it, R.anim.slide_in_down))
        }

        // The banner hides itself after 5 s; the per-second ticks do nothing.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Skipped when the fragment has no context any more, in which case the banner
                // stays visible.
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

        // Pausing stops auto-advance and puts a static label back in place of the countdown text.
        startTimer?.apply {
            cancel()
            getBinding().btnNext.text = getString(R.string.label_next_concept)
        }

        countDownTimer?.cancel()
        if (layoutLessonRewardBinding.clReward.visibility == View.VISIBLE) {
            layoutLessonRewardBinding.clReward.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        if (::lesson.isInitialized) {
            // Completion state is sent again on resume, since the shared view model may have been
            // updated by another screen while this one was paused.
            sharedLessonViewModel.setChapterComplete(lesson.isCompleted())
        }
    }

    private fun startNextLessonTimer() {
        // The timer is created at most once per fragment. onPause cancels it but leaves the field
        // set, so it is not started again.
        if (startTimer == null) {
            startTimer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    getBindingOrNull()?.apply {
                        // The label shows the time left in seconds; for example, 3000 ms left
                        // passes 3.0 to the formatter.
                        btnNext.text = getString(R.string.label_next_lesson_in) +
                            TimeFormatter.format(millisUntilFinished.toDouble() / 1000) +
                            "s"
                    }
                }

                override fun onFinish() {
                    // When the countdown ends, the lesson advances through the same path as
                    // pressing the button.
                    getViewModel().markCompleted()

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
        getViewModel().logLessonResult(
            lesson.getId(),
            lesson.getId(),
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
        // The blank runs from the first to the last underscore in the statement, so a run of
        // several underscores is treated as one blank.
        val startIndex = lesson.getQuiz()?.getStatement()?.indexOfFirst { it == '_' }
        val endIndex = lesson.getQuiz()?.getStatement()?.indexOfLast { it == '_' }

        if (startIndex != null && endIndex != null) {
            // For example, in "The sky is ___ today" the underscores sit at 11 to 13, so
            // replaceRange(11, 14, "blue") gives "The sky is blue today".
            val choseOption = lesson.getQuiz()?.getStatement()?.replaceRange(startIndex, endIndex + 1, identifier)
            val spannableString = SpannableString(choseOption)

            if (isWrong) {
                val color = ContextCompat.getColor(
                    requireContext(),
                    R.color.red,
                )

                // Spans use the length of the inserted text, not the underscore run: "blue" gets
                // 11 to 15 even though the blank was three characters.
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    startIndex + identifier.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                )
            } else {
                // The earned reward is only set once a result has arrived, so green marks a
                // checked answer and blue marks a selection that has not been checked yet.
                if (lesson.getEarnedReward() != null) {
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
