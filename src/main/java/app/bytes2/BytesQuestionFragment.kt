/*
 * Shows one quiz question from a story byte, lets the user pick options, and submits the answer.
 * The StoryCategoryData passed to newInstance is read back in setupView, which also wires the
 * option list, the listeners and the header. The question is bound only when the shared story view
 * model posts a page pair equal to this item's parentPosition and position. Selecting an option
 * changes its choice flag inside categoryData, and submitting sends a trimmed copy of the byte.
 * The response replaces the byte, and updateSubmitState redraws the button, the XP text and, after
 * a submit, logs analytics.
 */
package app.bytes2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.di.AppInjector
import app.story.StoryViewModel
import app.ui.binding.BytesQuestionFragmentBinding
import app.util.ContentCategory
import app.util.DateUtils
import app.util.LessonType
import app.util.setCornerRadius
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.request.ByteActivityRequest
import com.fendavo.data.remote.response.ByteActivityData
import com.fendavo.data.remote.response.Byte
import com.fendavo.data.remote.response.StoryCategoryData
import java.util.Date
import ui.options.OptionAdapter

class BytesQuestionFragment :
    BaseFragment<ByteActivityViewModel, BytesQuestionFragmentBinding>() {

    companion object {
        private const val EXTRA_STORY_CATEGORY_DATA = "EXTRA_STORY_CATEGORY_DATA"

        /**
         * setupView reads this argument back with a non-null assertion, so a fragment created
         * without this factory throws when its view is set up.
         */
        fun newInstance(categoryData: StoryCategoryData): BytesQuestionFragment {

            val args = Bundle()
            args.putParcelable(
                EXTRA_STORY_CATEGORY_DATA,
                categoryData
            )


            val fragment = BytesQuestionFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Last page pair received from pageLiveData; onRangeChanged and onResume compare it with the
     * item's parentPosition and position to decide whether this question is the one being shown.
     */
    private var startValue: Int = 0
    private var endValue: Int = 0

    private var categoryName: String? = null

    private var categoryId: String? = null

    private lateinit var categoryData: StoryCategoryData

    /**
     * Neither this field nor optionAdapter is assigned in this class, so both must be set before
     * observeViewModel and setupView read them, or lateinit access throws.
     */
    lateinit var sharedStoryChildViewModel: StoryViewModel

    lateinit var optionAdapter: OptionAdapter
    private val binding get() = getBinding()
    override fun getScreenName(): String {
        return "BytesQuestionFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null page value throws here because of the non-null assertion.
        sharedStoryChildViewModel.pageLiveData.observe(this) { onRangeChanged(it!!) }

        viewModel.loadingState.observe(this, this::onSubmitResult)
        viewModel.activityData.observe(this, this::onResponseReceived)
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parentView: ViewGroup?
    ): BytesQuestionFragmentBinding {
        return BytesQuestionFragmentBinding.inflate(inflater)
    }

    override fun setupView(view: View) {
        setStatusBarTransparent()

        categoryData = arguments?.getParcelable(EXTRA_STORY_CATEGORY_DATA)!!

        categoryName = categoryData.category
        categoryId = categoryData.storyId

        with(binding.optionsList) {
            // Attaches the adapter and layout manager only when the list has neither, so an
            // existing setup is not replaced.
            if (adapter == null && layoutManager == null) {
                adapter = optionAdapter
                layoutManager = LinearLayoutManager(activity)
            }
        }
        bindListeners()
        bindHeader()
    }

    private fun bindHeader() {
        binding.titleText.text = categoryData.category
        binding.ivTitle.apply {
            setCornerRadius(
                this,
                this@BytesQuestionFragment.resources.getDimension(R.dimen.dimen_8)
            )
            ViewHelper.loadCircleImage(this, requireContext(), categoryData.icon)
        }
        val endTime = DateUtils.parseDate(categoryData.postedAt)
        // Seconds between now and the time the byte was posted; an unparsable time leaves the time
        // text empty.
        val totalTime = endTime?.let {
            DateUtils.secondsBetween(
                Date(), it
            )
        }
        binding.timeText.text = totalTime?.let { DateUtils.formatDuration(it) }
    }

    /**
     * Copies only identifiers, plus each option's resId and choice, into a new Byte and leaves the
     * other fields null. For example, options A(choice true) and B(false) become two options
     * carrying just those ids and flags. A byte without a question, or without a question resId,
     * throws on the force-unwrap.
     */
    private fun buildSubmittedByte(byteData: Byte): Byte {
        val byteOptions = mutableListOf<Byte.Option>()
        byteData
            .question?.options?.forEach {
                val option = Byte.Option(it.resId, null, null, null, it.choice)
                byteOptions.add(option)
            }
        val question = Byte.Question(
            byteData
                .question?.resId!!, null, null, byteOptions, null, null, null, null
        )
        return Byte(byteData.activityId, byteData.byteId, byteData.category, byteData.resId, null, question)
    }

    private fun setStatusBarTransparent() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status bar icons, which keeps them visible
        // over the transparent bar.
        activity?.window?.statusBarColor = (ContextCompat.getColor(requireContext(), R.color.transparent))

        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun bindListeners() {
        optionAdapter.setSelectionListener { position, item ->
            selectOption(position, item)
        }
        binding.checkLayout.setOnClickListener {
            submitAnswer(it)
        }
        binding.crossImage.setOnClickListener {
            onBackClicked(it)
        }
    }

    /**
     * A request is sent only when both bytesActivities and byte are present. Otherwise nothing is
     * submitted, but the like event below is still tracked.
     */
    private fun submitAnswer(view: View?) {
        val byteList = categoryData.bytesActivities
        val request = byteList?.let {
            val byteData = categoryData.byte
            if (byteData != null) {
                ByteActivityRequest(
                    it,
                    buildSubmittedByte(byteData)
                )
            } else
                null
        }
        if (request != null) {
            // Disabled before the request so repeated taps cannot send it twice; updateSubmitState
            // sets it again once loading ends or the response arrives.
            binding.checkLayout.isClickable = false
            viewModel.fetchActivity(request)
        }
        // Runs on every tap, including taps where no request was built.
        sharedStoryChildViewModel.trackStoryEvents(
            categoryData.storyId,
            categoryData.category,
            categoryData.caption,
            categoryData.contentType,
            categoryData.parentPosition,
            categoryData.position,
            like = true
        )
    }

    private fun onBackClicked(view: View?) {
        activity?.finish()
    }

    /**
     * Changes the matching option object inside categoryData in place, so the next submit sees the
     * new choice. single throws if no option, or more than one, has this resId.
     */
    private fun selectOption(itemPosition: Int, option: Byte.Option) {
        categoryData.byte?.question?.options?.single { it.resId == option.resId }
            ?.choice = option.choice
        // Passing false recolours the button from the new selection without logging analytics.
        updateSubmitState(false)
    }

    private fun onRangeChanged(pair: Pair<Int, Int>) {
        startValue = pair.first
        endValue = pair.second
        // Both positions must match. For example, a pair (2, 3) binds only the fragment whose
        // parentPosition is 2 and position is 3.
        if (categoryData.parentPosition == startValue && categoryData.position == endValue) {
            bindQuestion(categoryData)
        }
    }

    /**
     * Unlike the other callbacks, this one checks that categoryData has been set before using it.
     */
    private fun onSubmitResult(isLoading: Boolean) {
        // When loading ends without a response, the check button is re-evaluated so it can be tapped again.
        if (!isLoading && ::categoryData.isInitialized) {
            updateSubmitState(false)
        }
    }

    private fun onResponseReceived(data: ByteActivityData) {
        // Replaces the local byte with the server's copy, so updateSubmitState reads the returned
        // completedAt and earned score.
        categoryData.byte = data.byte
        // The adapter is refreshed with the server's options so that the displayed choices match
        // the stored byte.
        data.byte.question?.options?.let { optionAdapter.setItems(it) }
        updateSubmitState(true)
        // Tracked with the expression flag, while a tap on the check button tracks the like flag.
        sharedStoryChildViewModel.trackStoryEvents(
            categoryData.storyId,
            categoryData.category,
            categoryData.caption,
            categoryData.contentType,
            categoryData.parentPosition,
            categoryData.position,
            expression = true
        )
    }

    /**
     * Binds the statement and options, then passes the current page pair and 8000 to postDuration.
     * clParent is shown only after this binding.
     */
    private fun bindQuestion(data: StoryCategoryData) {
        val ques = data.byte?.question
        binding.questionText.text = ques?.statement
        data.byte?.question?.options?.let {
            optionAdapter.setItems(it)
        }
        updateSubmitState(false)
        sharedStoryChildViewModel.postDuration(startValue, endValue, 8000)
        ViewHelper.show(binding.clParent)
    }

    /**
     * Draws one of three states. If the question was already answered, the button is grey and
     * locked and shows the score. If it is unanswered and an option is chosen, the button is
     * orange and clickable. If it is unanswered with no choice, the button is grey and locked.
     * isSubmitted only controls whether analytics are logged.
     */
    private fun updateSubmitState(isSubmitted: Boolean) {
        val question = categoryData.byte?.question
        // A non-null completedAt means the question is already answered, so the button stays grey
        // and unclickable whatever is selected.
        if (question?.completedAt != null) {
            binding.xpCountText.text = getString(
                R.string.label_already_attempt,
                question.score.toString(),
                question.points.toString()
            )
            binding.checkLayout.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray100))
            binding.checkLayout.isClickable = false
            binding.checkText.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.blackHighEmphasis
                )
            )
            binding.checkText.text = resources.getString(R.string.label_already_attempted)

            if (isSubmitted) {
                // score 5 and points 10 logs 5 and 10; a null score logs 0 and 0 without
                // reading points, which is force-unwrapped only when score is present.
                viewModel.logAnalyticsEvent(
                    question.resId,
                    categoryData.byte?.byteId ?: "",
                    ContentCategory.BYTES,
                    LessonType.QUIZ,
                    question.score?.toLong() ?: 0,
                    if (question.score != null) question.points!!.toLong() else 0
                )
            }

        } else {
            binding.xpCountText.text = getString(
                R.string.label_earning_details,
                question?.points.toString()
            )
            // Comparing with true treats a missing question or missing options as having no
            // selection.
            val isSelected = question?.options?.any { it.choice } == true
            if (isSelected) {
                binding.checkLayout.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.orange400))
                binding.checkLayout.isClickable = true
                binding.checkText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.white400
                    )
                )
            } else {
                binding.checkLayout.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray100))

                binding.checkText.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.blackHighEmphasis
                    )
                )
                binding.checkLayout.isClickable = false
            }
            // In both unanswered states the label goes back to the check-answer text, which
            // replaces any already-attempted label.
            binding.checkText.text = resources.getString(R.string.label_check_answer)

        }
    }

    /**
     * Posts a like for the current page pair only when this fragment is the item at that pair.
     */
    override fun onResume() {
        super.onResume()
        if (categoryData.parentPosition == startValue && categoryData.position == endValue && ::categoryData.isInitialized) {
            sharedStoryChildViewModel.postLike(startValue, endValue)
        }
    }
}
