/*
 * Shows a lesson built from text and image items, records its completion and shows a reward banner
 * with the points earned. setupView reads the lesson from the fragment arguments. The continue
 * button then either sends progress through the fragment's view model or, for a finished lesson,
 * asks it to show a dialog. Subject and stream results arrive through LiveData observers, and both
 * end in applyLessonResult. That method shows the banner, logs analytics, marks the lesson
 * completed and copies the flag into the shared LessonViewModel. The loading observer controls the
 * button's text and clickability while a request runs.
 */
package app.lessonprogress2

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.binding.RewardBinding
import app.ui.binding.TextImageLessonBinding
import com.fendavo.R
import com.fendavo.data.remote.request.VideoTextHtmlLessonProgressRequest
import com.fendavo.data.remote.response.ZenlaLia
import com.fendavo.data.remote.response.Lesson
import com.fendavo.data.remote.response.UpdatedPelreVanData
import com.fendavo.data.remote.response.UpdatedSubjectData
import app.di.AppInjector as FragmentComponent
import app.helper.CurrentlySubjectLearningHelper
import app.ui.list.ContentAdapter
import app.home.model.TextImageDataHolder
import app.presenter.LessonViewModel
import app.ui.ToastHelper
import app.util.ContentCategory
import app.util.CrashReporter
import app.util.LessonType
import app.util.TextImageType
import javax.inject.Inject

class TextImageLessonFragment : BaseFragment<LessonProgressViewModel, TextImageLessonBinding>() {

    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    /**
     * Set once in loadLessonFromArguments and later changed by applyLessonResult;
     * updateContinueButtonText and onResume check isInitialized before reading it.
     */
    private lateinit var lesson: Lesson

    @Inject
    lateinit var sharedLessonViewModel: LessonViewModel

    private lateinit var layoutLessonRewardBinding: RewardBinding

    /**
     * Assigned on each showRewardBanner call, so it holds only the most recent timer; onPause
     * checks isInitialized because no banner may have been shown yet.
     */
    private lateinit var countDownTimer: CountDownTimer

    @Inject
    lateinit var textImageAdapter: ContentAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    private val binding get() = getBinding()
    /**
     * Used where the code allows the view to be gone, such as after a request is sent and in the
     * loading callback.
     */
    private val bindingOrNull get() = getBindingOrNull()

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "TextImageLessonFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every observer uses the fragment itself as the lifecycle owner.
        viewModel.loading.observe(this, ::onSavingStateChanged)
        viewModel.subjectUpdate.observe(this, ::onSubjectUpdated)
        // streamUpdate can emit null; only non-null values reach onPelreVanUpdated.
        viewModel.streamUpdate.observe(this) { it?.let(::onPelreVanUpdated) }
        viewModel.dialogShown.observe(this, ::onProgressRequested)
    }

    override fun setupView(view: View) {

        // Must be assigned before any result arrives, because showRewardBanner and onPause read it
        // without a check.
        layoutLessonRewardBinding = binding.layoutLessonReward

        // Must run first, because the three steps after it all read lesson.
        loadLessonFromArguments()
        updateEarnedMessage()
        updateContinueButtonText()
        setupClickListener()
        setupTextImageList()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TextImageLessonBinding {
        return TextImageLessonBinding.inflate(inflater)
    }

    private fun loadLessonFromArguments() {
        // A missing argument throws through the non-null assertion; the shared flag is set here so
        // it matches the lesson before any request is made.
        lesson = arguments?.getParcelable<Lesson>(EXTRA_LESSON)!!
        sharedLessonViewModel.isChapterComplete = lesson.completed
    }

    private fun setupClickListener() {
        binding.btnNext.setOnClickListener { onContinueClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        // A completed lesson sends no progress; the dialog's result reaches onProgressRequested
        // instead.
        if (lesson.completed) {
            viewModel.showDialog()
        } else {
            val request = VideoTextHtmlLessonProgressRequest(
                lesson.id,
                true
            )
            // Stream lessons take their ids from the lesson, with missing ones sent as empty
            // strings; subject lessons take theirs from the helper.
            if (lesson.isLessonOfStreamCurriculum) {
                viewModel.submitStreamProgress(
                    streamId = lesson.streamId.orEmpty(),
                    moduleId = lesson.moduleId.orEmpty(),
                    taskId = lesson.taskId.orEmpty(),
                    chapterId = lesson.chapterId,
                    videoTextHtmlLessonProgressRequest = request
                )
            } else {
                viewModel.submitSubjectProgress(
                    subjectId = currentlySubjectLearningHelper.currentSubjectId,
                    chapterId = currentlySubjectLearningHelper.currentChapterId,
                    topicId = currentlySubjectLearningHelper.currentTopicId,
                    videoTextHtmlLessonProgressRequest = request
                )
            }
            // Blocks repeat submissions until onSavingStateChanged(false) makes the button
            // clickable again.
            bindingOrNull?.btnNext?.isClickable = false
        }
    }

    private fun updateEarnedMessage() {
        binding.apply {
            // For example, a completed lesson with score 8 shows msg_earned_message filled with
            // "8"; if the score is null, the message stays hidden even for a completed lesson.
            if (lesson.completed && lesson.score != null) {
                tvEarnedMsg.text = requireContext().getString(
                    R.string.msg_earned_message,
                    lesson.score.toString()
                )
                clEarnedMsg.visibility = View.VISIBLE
            } else clEarnedMsg.visibility = View.GONE
        }
    }

    private fun updateContinueButtonText() {
        // Guarded because onResume calls this too.
        if (::lesson.isInitialized) {
            if (lesson.completed) {
                binding.btnNext.text = requireContext().getString(
                    R.string.continue_learning
                )
            } else {
                binding.btnNext.text = requireContext().getString(
                    R.string.label_read_this
                )
            }
        }
    }

    // Loading indicator callback
    private fun onSavingStateChanged(isSaving: Boolean) {
        // The button shows the saving text while a request runs. When loading ends, clickability
        // is restored and the text is set again from the lesson's current state.
        if (isSaving) {
            binding.btnNext.text = requireContext().getString(R.string.msg_saving_progress)
        } else {
            bindingOrNull?.btnNext?.isClickable = true
            // Rebuilds the label from lesson.completed, so a result applied during loading ends
            // with continue_learning.
            if (bindingOrNull != null) updateContinueButtonText()
        }
    }

    // Subject update result callback
    private fun onSubjectUpdated(updatedSubjectData: UpdatedSubjectData) {
        // Without grade curriculum subjects the result is not applied: the lesson stays
        // uncompleted, and the user only sees a toast while an error is logged.
        if (currentlySubjectLearningHelper.hasGradeCurriculumSubjects()) {
            currentlySubjectLearningHelper.updateSubjectProgress(updatedSubjectData)
            // The subject path always counts as free curriculum in analytics.
            applyLessonResult(
                obtainedXP = updatedSubjectData.topic.chapter.lesson.score,
                zenlaLia = updatedSubjectData.rewards,
                isFreeCurriculum = true
            )
        } else {
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_something_went_wrong)
            )
            CrashReporter.logError("TextImageLessonFragment: currentlySubjectLearningHelper gradeCurriculum not initialised")
        }
    }

    // Stream update result callback
    private fun onPelreVanUpdated(updatedPelreVanData: UpdatedPelreVanData) {
        // An assessment score is preferred whenever an assessment exists. For example, assessment
        // score 5 is used even if the nested lesson score is 9. If the chosen score is null,
        // nothing is applied.
        val total = if (updatedPelreVanData.module.task.assessment != null) {
            updatedPelreVanData.module.task.assessment?.score
        } else {
            updatedPelreVanData.module.task
                .topic?.chapter?.lesson?.score
        }

        total?.let {
            applyLessonResult(
                obtainedXP = it,
                zenlaLia = updatedPelreVanData.rewards,
                isFreeCurriculum = false
            )
        }
    }

    private fun applyLessonResult(
        obtainedXP: Long,
        zenlaLia: ZenlaLia?,
        isFreeCurriculum: Boolean
    ) {
        // Both the banner and analytics use lesson.points as the total.
        showRewardBanner(
            obtainedXP = obtainedXP,
            total = lesson.points
        )
        submitLessonProgress(
            isFreeCurriculum = isFreeCurriculum,
            obtainedXP = obtainedXP,
            total = lesson.points
        )

        // From here on, the button reads continue_learning and the next click opens the dialog
        // rather than resubmitting.
        lesson.completed = true

        sharedLessonViewModel.isChapterComplete = lesson.completed
        // A null reward leaves the shared value unchanged.
        zenlaLia?.let { sharedLessonViewModel.zenlaLia = it }
        updateContinueButtonText()
    }

    // Dialog result callback
    private fun onProgressRequested(isRequested: Boolean) {
        // Runs on every dialogShown emission; a missing chapter id is sent as an empty string.
        sharedLessonViewModel.requestLesson(lesson.id, lesson.chapterId.orEmpty())
    }

    private fun setupTextImageList() {
        val list = mutableListOf<TextImageDataHolder>()
        // Items whose category equals the TEXT type become text holders; any other category
        // becomes an image holder whose res is used as imageUrl.
        lesson.textImages!!.forEach {
            if (it.category == TextImageType.TEXT.type) {
                list.add(
                    TextImageDataHolder(
                        TextImageType.TEXT,
                        it.res
                    )
                )
            } else {
                list.add(
                    TextImageDataHolder(
                        TextImageType.IMAGE,
                        imageUrl = it.res
                    )
                )
            }

        }
        binding.rvTextImage.apply {
            adapter = textImageAdapter
            layoutManager = linearLayoutManager
        }
        lesson.textImages?.let {
            textImageAdapter.setItems(
                list
            )
        }
    }

    private fun showRewardBanner(obtainedXP: Long, total: Long) {

        val layoutReward = layoutLessonRewardBinding
        val message: String

        // There are three outcomes. With total 10, a score of 10 shows great job in green and
        // posts true. A score of 0 shows wrong answer in red and posts false. A score of 4 shows
        // well tried in green and posts true. When total is 0 and the score is 0, the first branch
        // wins.
        if (obtainedXP == total) {
            message = requireContext().getString(R.string.msg_great_job)

            // Change background color
            layoutReward.clReward.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightGreen))

            layoutReward.rewardMsgText
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            layoutReward.rewardPointsText
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            sharedLessonViewModel.postUnzipStatus(true)
        } else if (obtainedXP == 0L) {
            message = requireContext().getString(
                R.string.msg_wrong_answer
            )
            layoutReward.clReward.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightRed))

            layoutReward.rewardMsgText
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            layoutReward.rewardPointsText
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            sharedLessonViewModel.postUnzipStatus(false)
        } else {
            message = requireContext().getString(R.string.msg_well_tried)
            // Change background color
            layoutReward.clReward.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.lightGreen))

            layoutReward.rewardMsgText
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            layoutReward.rewardPointsText
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            sharedLessonViewModel.postUnzipStatus(true)
        }

        layoutReward.rewardMsgText.text = message
        // Both numbers are passed to the format, such as 4 and 10.
        layoutReward.rewardPointsText.text =
            requireContext().getString(R.string.msg_xp_earned, obtainedXP, total)

        layoutReward.clReward.visibility = View.VISIBLE

        // The slide-in runs only while the fragment has a context; the banner is shown either way.
        context?.let { context ->
            layoutReward.clReward.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_in_down
                )
            )
        }

        // This is a 5000 ms countdown with 1000 ms ticks; onTick does nothing, so only onFinish
        // matters.
        countDownTimer = object : CountDownTimer(5000,1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Skips hiding if the fragment has been detached by the time the countdown ends.
                if(context != null){
                    layoutReward.clReward.startAnimation(
                        AnimationUtils.loadAnimation(context,
                            R.anim.slide_in_up
                        )
                    )
                    // Set to GONE straight after the slide-up starts.
                    layoutReward.clReward.visibility = View.GONE
                }
            }
        }.start()
    }

    private fun submitLessonProgress(
        isFreeCurriculum: Boolean,
        obtainedXP: Long,
        total: Long
    ) {
        val contentId = lesson.id
        val lessonId = lesson.id
        // The category follows the path taken: subject results log FREE_CURRICULUM and stream
        // results log PAID_CURRICULUM.
        viewModel.logAnalyticsEvent(
            contentId,
            lessonId,
            if (isFreeCurriculum) {
                ContentCategory.FREE_CURRICULUM
            } else {
                ContentCategory.PAID_CURRICULUM
            },
            LessonType.TEXT_IMAGE,
            obtainedXP,
            total
        )
    }

    override fun onPause() {
        super.onPause()
        // Cancelling prevents onFinish from running while paused; the banner is then hidden
        // directly, with no animation.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        if (layoutLessonRewardBinding.clReward.visibility == View.VISIBLE) {
            layoutLessonRewardBinding.clReward.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the button text and the shared flag on return, since lesson.completed may have
        // changed while the fragment was away.
        updateContinueButtonText()
        if (::lesson.isInitialized) {
            sharedLessonViewModel.isChapterComplete = lesson.completed
        }
    }

    companion object {

        private const val EXTRA_LESSON = "EXTRA_LESSON"

        /**
         * Stores the lesson under EXTRA_LESSON, the key loadLessonFromArguments reads.
         */
        fun newInstance(lesson: Lesson) = TextImageLessonFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_LESSON, lesson)
            }
        }
    }
}
