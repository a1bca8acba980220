/*
 * Runs a matching lesson in which the learner taps a left item and then a right item to pair them.
 * Pairs are stored on the lesson's own JumbleChoice objects: a right item's leftOption holds the
 * 0-based left index, or -1 when it is unmatched. Every tap rewrites that state and pushes both
 * lists back into the adapters. The button calls viewModel.requestRefresh(), and onCheckSubmit,
 * which observes refreshTriggerLiveData, either submits the pairs or loads the next lesson. A
 * saved result marks the lesson completed, shows a reward banner and the solution, and starts a
 * five-second countdown.
 */
package app.jumble.ui

import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.di.AppInjector
import app.helper.CurrentlySubjectLearningHelper
import app.jumble.ui2.JumbleChoiceAdapter
import app.jumble.ui2.JumbleChoiceListAdapter
import app.presenter.LessonViewModel
import app.ui.ToastHelper
import app.ui.binding.FragmentJumbleLessonBinding
import app.ui.binding.RewardBinding
import app.util.ContentCategory
import app.util.CrashReporter
import app.util.LessonType
import app.util.formatDecimal
import com.fendavo.R
import com.fendavo.data.remote.request.JumbleLessonProgressRequest
import com.fendavo.data.remote.request.JumbleOptionRequest
import com.fendavo.data.remote.request.JumbleRequest
import com.fendavo.data.remote.response.ZenlaLia
import com.fendavo.data.remote.response.CompletedJumbleChoice
import com.fendavo.data.remote.response.CompletedLesson
import com.fendavo.data.remote.response.JumbleChoice
import com.fendavo.data.remote.response.Lesson
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData

class JumbleLessonFragment : BaseFragment<LessonProgressViewModel, FragmentJumbleLessonBinding>() {
    /**
     * Index of the left item tapped last, where -1 means none. onRightItemSelected ignores taps
     * while it is -1.
     */
    private var selectedIndex: Int = -1
    /**
     * Only readLessonArgument sets this. Because it is lateinit, updateContinueButton and onResume
     * check isInitialized before reading it.
     */
    private lateinit var lesson: Lesson

    companion object {
        /**
         * Stores the lesson under the key that readLessonArgument reads back. If the fragment is
         * created without this argument, readLessonArgument throws.
         */
        fun newInstance(lesson: Lesson): JumbleLessonFragment {
            return JumbleLessonFragment().apply {
                arguments = bundleOf("EXTRA_LESSON" to lesson)
            }
        }
    }

    /**
     * These lateinit fields must be assigned before setupView runs, because setupViews reads the
     * adapters and layout managers straight away.
     */
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    lateinit var sharedLessonViewModel: LessonViewModel
    lateinit var jumbleLeftAdapter: JumbleChoiceAdapter
    lateinit var jumbleRightAdapter: JumbleChoiceListAdapter
    lateinit var leftLinearLayoutManager: LinearLayoutManager
    lateinit var rightLinearLayoutManager: LinearLayoutManager
    private lateinit var layoutLessonRewardBinding: RewardBinding

    private val binding get() = getBinding()
    private val bindingOrNull get() = getBindingOrNull()

    /**
     * countDownTimer hides the reward banner and startTimer drives the next-lesson countdown.
     * onPause cancels both.
     */
    private var countDownTimer: CountDownTimer? = null
    private var startTimer: CountDownTimer? = null

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "JumbleLessonFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observes four streams: the saving state, the subject-curriculum result, the
        // stream-curriculum result with nulls dropped, and the refresh trigger that drives
        // onCheckSubmit.
        viewModel.loadingLiveData.observe(this, this::onSavingStateChanged)
        viewModel.subjectDataLiveData.observe(this, this::onSubjectUpdated)
        viewModel.streamDataLiveData.observe(this) { it?.let(this::onPelreVanUpdated) }
        viewModel.refreshTriggerLiveData.observe(this, this::onCheckSubmit)
    }

    private fun readLessonArgument() {
        // The double-bang throws if the argument is absent. isChapterComplete copies the stored
        // completed flag into the shared view model.
        lesson = arguments?.getParcelable<Lesson>("EXTRA_LESSON")!!
        sharedLessonViewModel.isChapterComplete = lesson.completed
    }

    private fun setupViews() {
        // Ten palette entries, so option i gets entry i for i from 0 to 9.
        val colorList: List<String> = listOf(
            "#F5E663",
            "#04E762",
            "#7B4B94",
            "#1B9AAA",
            "#1A090D",
            "#B6D094",
            "#251101",
            "#6A2E35",
            "#F79AD3",
            "#E0FF4F"
        )
        binding.run {
            tvQuestionStatement.text = lesson.jumble?.statement
            tvQuestionStatement.visibility = View.VISIBLE
            rvLeftOptions.adapter = jumbleLeftAdapter
            rvLeftOptions.layoutManager = leftLinearLayoutManager
            rvRightOptions.adapter = jumbleRightAdapter
            rvRightOptions.layoutManager = rightLinearLayoutManager
            val leftList = lesson.jumble?.left!!
            val rightList = lesson.jumble?.right
            for (i in leftList.indices) {
                val leftListItem: JumbleChoice
                // Options beyond the palette size reuse a random palette color
                if (i > colorList.size - 1) {
                    // The range 1..9 never yields index 0. With 12 options, items 10 and 11 each
                    // get a random entry from the last nine, so their colors can repeat ones
                    // already in use.
                    val colorIndex = (1..9).random()
                    leftListItem = leftList[i]
                    leftList[i].color = colorList[colorIndex]
                } else {
                    leftListItem = leftList[i]
                    leftList[i].color = colorList[i]
                }
                // isLeft tells the adapters which side an item belongs to. For completed lessons
                // every item is locked against taps.
                leftListItem.isLeft = true
                if (lesson.completed) {
                    leftList[i].isClickable = false
                }
            }
            for (j in rightList!!.indices) {
                rightList[j].isLeft = false
                if (lesson.completed) {
                    rightList[j].isClickable = false
                    // userChoice is 1-based, so a stored choice of 3 takes the color of
                    // leftList[2]. This redraws the learner's saved pairing.
                    rightList[j].color = leftList[rightList[j].userChoice.toInt() - 1].color
                }
            }
            jumbleLeftAdapter.setItems(leftList)
            jumbleRightAdapter.setItems(rightList)
        }
    }

    /**
     * Sends the same mutable lists again after each change, so the adapters redraw the current
     * pairing, color and click state.
     */
    private fun updateJumbleAdapters() {
        val leftList = lesson.jumble?.left!!
        jumbleLeftAdapter.setItems(leftList)
        val rightList = lesson.jumble?.right!!
        jumbleRightAdapter.setItems(rightList)
    }

    /**
     * Maps the flag to a content category and logs the result. onLessonCompleted passes true for
     * subject lessons, which map to the free curriculum, and false for stream lessons, which map
     * to the paid curriculum.
     */
    private fun saveLessonProgress(
        isFreeCurriculum: Boolean,
        earnedXp: Long,
        totalXp: Long
    ) {
        val contentCategory = if (isFreeCurriculum)
            ContentCategory.FREE_CURRICULUM
        else ContentCategory.PAID_CURRICULUM
        viewModel.logAnalyticsEvent(
            lesson.id,
            lesson.id,
            contentCategory,
            LessonType.JUMBLE_LESSON,
            earnedXp,
            totalXp
        )
    }

    private fun showRewardBanner(earnedXp: Long, totalXp: Long) {
        val rewardBinding = layoutLessonRewardBinding
        val text: String

        // The branch order matters because full marks is tested first. A lesson worth 0 points
        // with 0 earned therefore shows great job, not wrong answer. For a 10-point lesson, 10
        // gives great job, 0 gives wrong answer in red, and 4 gives well tried.
        if (earnedXp == totalXp) {
            text = requireContext().getString(com.fendavo.R.string.msg_great_job)
            rewardBinding.clReward.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), com.fendavo.R.color.lightGreen)
            )
            rewardBinding.rewardMsgText.setTextColor(
                ContextCompat.getColor(requireContext(), com.fendavo.R.color.green)
            )
            rewardBinding.rewardPointsText.setTextColor(
                ContextCompat.getColor(requireContext(), com.fendavo.R.color.green)
            )
            // The shared view model gets true for a full or partial score, and false only in the
            // zero-score branch.
            sharedLessonViewModel.postUnzipStatus(true)
        } else if (earnedXp == 0L) {
            text = requireContext().getString(com.fendavo.R.string.msg_wrong_answer)
            rewardBinding.clReward.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), com.fendavo.R.color.lightRed)
            )
            rewardBinding.rewardMsgText.setTextColor(
                ContextCompat.getColor(requireContext(), com.fendavo.R.color.red)
            )
            rewardBinding.rewardPointsText.setTextColor(
                ContextCompat.getColor(requireContext(), com.fendavo.R.color.red)
            )
            sharedLessonViewModel.postUnzipStatus(false)
        } else {
            text = requireContext().getString(com.fendavo.R.string.msg_well_tried)
            rewardBinding.clReward.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), com.fendavo.R.color.lightGreen)
            )
            rewardBinding.rewardMsgText.setTextColor(
                ContextCompat.getColor(requireContext(), com.fendavo.R.color.green)
            )
            rewardBinding.rewardPointsText.setTextColor(
                ContextCompat.getColor(requireContext(), com.fendavo.R.color.green)
            )
            sharedLessonViewModel.postUnzipStatus(true)
        }

        rewardBinding.rewardMsgText.text = text
        // The XP string is filled with the earned value first and the total second, for example 4
        // and 10.
        rewardBinding.rewardPointsText.text = requireContext().getString(
            com.fendavo.R.string.msg_xp_earned,
            earnedXp,
            totalXp
        )

        rewardBinding.clReward.visibility = View.VISIBLE
        // The context check skips the animation when the fragment is detached, but the banner is
        // still made visible.
        if (context != null) {
            rewardBinding.clReward.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_in_down
                )
            )
        }

        // Hide the reward banner again after five seconds
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            // Runs five seconds later. If the fragment is detached by then, the banner is left as
            // it is.
            override fun onFinish() {
                if (context != null) {
                    rewardBinding.clReward.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.slide_in_up
                        )
                    )
                    rewardBinding.clReward.visibility = View.GONE
                }
            }
        }.start()
    }

    private fun startNextLessonCountdown() {
        // startTimer is never set back to null. Only the first call in this fragment instance
        // creates a countdown, and later calls do nothing, even after it has been cancelled.
        if (startTimer == null) {
            startTimer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (bindingOrNull != null) {
                        // Shows the remaining seconds as a decimal: 3400 ms gives 3.4 before
                        // formatDecimal, followed by s. Going through bindingOrNull avoids
                        // touching a destroyed view.
                        bindingOrNull?.btnNext?.text = getString(com.fendavo.R.string.label_next_lesson_in) +
                                formatDecimal(millisUntilFinished / 1000.toDouble())
                                .toString() + "s"
                    }
                }

                override fun onFinish() {
                    // This is the same call the button makes, so with lesson.completed already
                    // true, onCheckSubmit takes its next-lesson branch.
                    viewModel.requestRefresh()
                    startTimer!!.cancel()
                }
            }.start()
        }
    }

    /**
     * The end step shared by both curricula. earnedXp is the returned score, and
     * completedJumbleChoice holds the graded right items, which are copied index by index onto the
     * local lesson.
     */
    private fun onLessonCompleted(
        earnedXp: Long,
        completedJumbleChoice: List<CompletedJumbleChoice>,
        zenlaLia: ZenlaLia?,
        isSubjectLesson: Boolean
    ) {
        showRewardBanner(earnedXp, lesson.points)
        saveLessonProgress(isSubjectLesson, earnedXp, lesson.points)
        val choices = lesson.jumble?.left
        // The loop runs over the left indices but also indexes right and
        // completedJumbleChoice with the same i, so all three lists must be at least as long as
        // left.
        for (i in choices!!.indices) {
            lesson.jumble?.left!![i].isClickable = false
            lesson.jumble?.right!![i].isClickable = false
            lesson.jumble?.right!![i].userChoice = completedJumbleChoice[i].choice
            lesson.jumble?.right!![i].correct = completedJumbleChoice[i].correct
        }
        // showSolution reads the correct values written in the loop above, so it must run after
        // that loop.
        showSolution()
        updateJumbleAdapters()
        // This must come before updateContinueButton(true), which only starts the countdown when
        // lesson.completed is already true.
        lesson.completed = true
        sharedLessonViewModel.isChapterComplete = lesson.completed
        if (zenlaLia != null) {
            // A null reward leaves any earlier zenlaLia in the shared view model unchanged.
            sharedLessonViewModel.zenlaLia = zenlaLia
        }
        updateContinueButton(true)
    }

    private fun onSavingStateChanged(isLoading: Boolean) {
        // While saving, the button shows a saving label. When saving ends, only clickability is
        // restored, and the label is left for the countdown or updateContinueButton to set.
        if (isLoading) {
            binding.btnNext.text = requireContext().getString(R.string.msg_saving_progress)
        } else {
            bindingOrNull?.btnNext?.isClickable = true
        }
    }

    private fun onSubjectUpdated(subjectData: UpdatedSubjectData) {
        // Proceeds only when the helper reports grade-curriculum subjects. Otherwise the learner
        // sees a generic error, the case is logged, and the lesson stays uncompleted.
        if (currentlySubjectLearningHelper.hasGradeCurriculumSubjects()) {
            currentlySubjectLearningHelper.updateSubjectProgress(subjectData)
            val subjectJumble =
                subjectData.topic.chapter.lesson.jumble
            // If the response has no jumble or no right list, completion is skipped entirely.
            subjectJumble?.right?.let {
                onLessonCompleted(
                    subjectData.topic.chapter.lesson.score,
                    it, subjectData.rewards, true
                )
            }
        } else {
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_something_went_wrong)
            )
            CrashReporter.logError("JumbleLessonFragment: currentlySubjectLearningHelper gradeCurriculum not initialised")
        }
    }

    private fun onPelreVanUpdated(
        streamData: UpdatedPelreVanData
    ) {
        // An assessment takes precedence over the topic's chapter lesson. If both are null,
        // nothing happens.
        val completeLesson: CompletedLesson? =
            streamData.module.task.assessment
                ?: streamData.module.task.topic?.chapter?.lesson

        completeLesson?.let {
            it.jumble?.right?.let { completedUserChoices ->
                onLessonCompleted(
                    earnedXp = it.score,
                    completedJumbleChoice = completedUserChoices,
                    zenlaLia = streamData.rewards,
                    isSubjectLesson = false
                )
            }
        }
    }

    private fun updateEarnedMessage() = binding.run {
        // The message is shown only for completed lessons that also carry a score.
        if (lesson.completed && lesson.score != null) {
            tvEarnedMsg.text =
                requireContext().getString(R.string.msg_earned_message, "${lesson.score}")
            clEarnedMsg.visibility = View.VISIBLE
        } else {
            clEarnedMsg.visibility = View.GONE
        }
    }

    /**
     * For a completed lesson, isCountDown chooses the auto-advance countdown instead of the static
     * continue label. An unfinished lesson gets a dimmed, non-clickable check button.
     */
    private fun updateContinueButton(isCountDown: Boolean = false) =
        binding.run {
            // Skips all work until lesson has been set.
            if (::lesson.isInitialized) {
                if (lesson.completed) {
                    if (isCountDown) {
                        startNextLessonCountdown()
                    } else {
                        btnNext.text = requireContext().getString(R.string.label_continue_learning)
                    }
                    btnNext.isClickable = true
                    btnNext.alpha = 1f
                } else {
                    btnNext.text = requireContext().getString(R.string.label_check)
                    btnNext.isClickable = false
                    btnNext.alpha = 0.7f
                }
            }
        }

    /**
     * isCorrect is not used. The lesson's completed flag alone decides between loading the next
     * lesson and submitting the pairs.
     */
    private fun onCheckSubmit(isCorrect: Boolean) {
        if (lesson.completed) {
            sharedLessonViewModel.requestLesson(lesson.id, lesson.chapterId.orEmpty())
        } else {
            val jumbleOptionList = mutableListOf<JumbleOptionRequest>()
            // Converts 0-based positions into the 1-based pairs the request carries. For example,
            // right item 0 matched to left item 2 becomes (1, 3).
            for ((index, jumbleChoice) in lesson.jumble!!.right!!.withIndex()) {
                jumbleOptionList.add(
                    JumbleOptionRequest(index + 1L, jumbleChoice.leftOption + 1L)
                )
            }
            val jumbleLessonProgressRequest = JumbleLessonProgressRequest(
                lessonId = lesson.id,
                jumble = JumbleRequest(right = jumbleOptionList)
            )
            // Stream lessons send their stream, module and task ids, with blanks for any that are
            // missing. Other lessons use the ids held by currentlySubjectLearningHelper.
            if (lesson.isLessonOfStreamCurriculum) {
                viewModel.submitStreamProgress(
                    lesson.streamId ?: "",
                    lesson.moduleId ?: "",
                    lesson.taskId ?: "",
                    lesson.chapterId,
                    jumbleLessonProgressRequest
                )
            } else viewModel.submitSubjectProgress(
                currentlySubjectLearningHelper.currentSubjectId,
                currentlySubjectLearningHelper.currentTopicId,
                currentlySubjectLearningHelper.currentChapterId,
                jumbleLessonProgressRequest
            )
            // Blocks repeat submissions until onSavingStateChanged reports that saving has
            // finished.
            bindingOrNull?.btnNext?.isClickable = false
        }
    }

    private fun updateCheckButtonState() {
        var isValid = true
        // The check button stays disabled while any right option is still unmatched
        lesson.jumble?.right?.let { right ->
            if (right.any { it.leftOption == -1L }) {
                isValid = false
            }
        }
        // A null jumble or an empty right list leaves isValid true.
        binding.btnNext.isClickable = isValid
        binding.btnNext.alpha = if (isValid) 1f else 0.7f
    }

    /**
     * Unmatches every right item paired with this left index, then toggles the highlight on the
     * tapped left item and clears all others. selectedIndex is set even when the tap turns the
     * highlight off.
     */
    private fun onLeftItemSelected(position: Int, jumbleChoice: JumbleChoice) {
        selectedIndex = position
        for (index in 0 until lesson.jumble?.right!!.size) {
            if (lesson.jumble?.right!![index].leftOption == position.toLong()) {
                lesson.jumble?.right!![index].leftOption = -1L
                lesson.jumble?.right!![index].isCurrentlyClicked = false
            }
        }
        for (index in 0 until lesson.jumble?.left!!.size) {
            lesson.jumble?.left!![index].isCurrentlyClicked =
                index == position && !lesson.jumble?.left!![index].isCurrentlyClicked
        }
        updateJumbleAdapters()
        updateCheckButtonState()
    }

    private fun onRightItemSelected(position: Int, jumbleChoice: JumbleChoice) {
        // A right tap before any left tap does nothing.
        if (selectedIndex == -1) return
        // Clearing earlier partners of selectedIndex keeps each left item matched to at most one
        // right item. Only the tapped right item stays highlighted.
        for (index in 0 until lesson.jumble?.right!!.size) {
            if (lesson.jumble?.right?.get(index)?.leftOption == selectedIndex.toLong()) {
                lesson.jumble?.right!![index].leftOption = -1L
            }
            lesson.jumble?.right!![index].isCurrentlyClicked = index == position
        }
        // Records the pair in both directions and copies the left color onto the right item, so
        // the pair shows in one color. If the tapped right item already had another partner, its
        // leftOption is simply overwritten.
        lesson.jumble?.left?.get(selectedIndex)?.rightOption = position.toLong()
        lesson.jumble?.right?.get(position)?.leftOption = selectedIndex.toLong()
        lesson.jumble?.right?.get(position)?.color =
            lesson.jumble?.left?.get(selectedIndex)?.color
        updateJumbleAdapters()
        updateCheckButtonState()
    }

    /**
     * For each 0-based i, finds the first right item whose correct value is i + 1 and pairs its
     * position with left[i].position. For example, if the right item at position 2 has correct
     * equal to 1, the first line ends with Option 2.
     */
    private fun showSolution() {
        val leftList = lesson.jumble?.left
        val rightList = lesson.jumble?.right!!
        var matchedString = ""
        for (i in rightList.indices) {
            val filteredRightList = rightList.find { it.correct == i + 1L }
            val leftListSolution = leftList?.get(i)?.position
            val rightListSolution = filteredRightList?.position
            matchedString +=
                "Option $leftListSolution matches with Option $rightListSolution" + "\n"
        }
        binding.tvSolutionValue.text = matchedString
        binding.tvSolution.visibility = View.VISIBLE
        binding.tvSolutionValue.visibility = View.VISIBLE
    }

    /**
     * The order matters. The argument must be read before anything touches lesson, and setupViews
     * fills the adapters before the listeners are attached, so the first taps act on loaded lists.
     */
    override fun setupView(view: View) {
        layoutLessonRewardBinding = binding.layoutLessonReward
        readLessonArgument()
        updateEarnedMessage()
        setupViews()
        updateContinueButton()
        bindCheckButton()
        if (lesson.completed) {
            showSolution()
        }
        jumbleLeftAdapter.setItemClickListener(this::onLeftItemSelected)
        jumbleRightAdapter.setItemClickListener(this::onRightItemSelected)
    }

    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) =
        FragmentJumbleLessonBinding.inflate(inflater)

    private fun bindCheckButton() {
        binding.btnNext.setOnClickListener {
            onCheckClick(it)
        }
    }

    /**
     * Does not submit directly; submission happens in onCheckSubmit, which observes the refresh
     * trigger. Cancelling startTimer keeps a running countdown from making a second requestRefresh
     * call.
     */
    private fun onCheckClick(view: View) {
        viewModel.requestRefresh()
        startTimer?.cancel()
    }

    /**
     * Stops both timers and hides the banner at once, and sets the button to the next-concept
     * label. On resume, updateContinueButton replaces that label with continue learning for a
     * completed lesson; it does not restart the countdown, because startTimer is never reset to
     * null.
     */
    override fun onPause() {
        super.onPause()
        if (startTimer != null) {
            startTimer!!.cancel()
            binding.btnNext.text = getString(R.string.label_next_concept)
        }
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        layoutLessonRewardBinding.clReward.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the button for the current completion state without restarting the countdown.
        updateContinueButton()
        if (::lesson.isInitialized) {
            sharedLessonViewModel.isChapterComplete = lesson.completed
        }
    }
}
