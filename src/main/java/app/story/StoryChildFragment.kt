/*
 * Shows one parent story as a pager of child items, with a row of segment progress bars and a
 * countdown that moves to the next child when it runs out. The parent MyStories comes from the
 * arguments, and setupView asks the view model for either bytes or category stories. The matching
 * observer fills childStory, checks the content types, builds one bar per child and installs the
 * pager adapter. Taps, timer expiry and the shared view models pass (story position, child index)
 * pairs, and each observer here acts only when a pair matches story.position and childIndex.
 */
package app.story

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import app.adapter.StoryChildPagerAdapter
import app.base.BaseFragment
import app.di.AppInjector as FragmentComponent
import app.ui.ColorUtils
import app.ui.ScreenUtils
import app.ui.ToastHelper
import app.ui.binding.FragmentStoryChildBinding
import storyviewmodels.SharedStoryViewModel
import app.util.ByteContentType
import app.util.QuizSectionType
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.ByteData
import com.fendavo.data.remote.response.MyStories
import com.fendavo.data.remote.response.StoryCategoryData
import com.fendavo.ui.update.ForceAppUpdateActivity

class StoryChildFragment : BaseFragment<StoryChildViewModel, FragmentStoryChildBinding>() {
    /**
     * Both shared view models are lateinit and never assigned in this class, so they must be set
     * before observeViewModel reads them.
     */
    lateinit var sharedStoryViewModel: SharedStoryViewModel
    lateinit var sharedStoryChildViewModel: StoryViewModel
    private val binding get() = getBinding()
    private val bindingOrNull get() = getBindingOrNull()
    /**
     * Share of the current child's time already used, from 0 to 100, updated on every tick;
     * resumeTimer turns it back into remaining milliseconds.
     */
    private var progressPercent: Int = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Time of the last ACTION_DOWN, used on release to tell a short tap from a press and hold.
     */
    private var lastTouchTime: Long = System.currentTimeMillis()
    private lateinit var storyChildViewPagerAdapter: StoryChildPagerAdapter
    /**
     * Full display time of the current child in ms. onTick and resumeTimer both measure against
     * it, so it must hold the whole length and not the remainder.
     */
    private var storyDuration = 5000L
    private lateinit var story: MyStories
    /**
     * Index of the child on screen, set to vpChild.currentItem after every move; it picks which
     * bar animates and which posted pairs apply here.
     */
    private var childIndex: Int = 0
    /**
     * Children with parentPosition, position and the parent fields filled in; empty until a load
     * result arrives, and the handlers index into it with childIndex.
     */
    private var childStory: List<StoryCategoryData> = emptyList()

    companion object {
        private const val EXTRA_STORY = "EXTRA_STORY"
        private const val EXTRA_STORY_ID = "EXTRA_STORY_ID"

        // Opens the story at its first child.
        fun newInstance(story: MyStories): StoryChildFragment =
            StoryChildFragment().apply {
                arguments = bundleOf(EXTRA_STORY to story)
            }

        // Opens the story at the child with this storyId; setupPager looks the id up and leaves
        // with a toast if it is gone.
        fun newInstanceWithId(story: MyStories, storyId: String): StoryChildFragment =
            StoryChildFragment().apply {
                arguments = bundleOf(
                    EXTRA_STORY to story,
                    EXTRA_STORY_ID to storyId
                )
            }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStoryChildBinding {
        return FragmentStoryChildBinding.inflate(inflater)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectStoryChildFragment(this)
    }

    override fun getScreenName(): String {
        return "StoryChildFragment"
    }

    override fun setupView(view: View) {
        // The story argument is required, and the !! throws if EXTRA_STORY is absent. Only the
        // exact category "BYTES" loads bytes, which arrive on bytesState; any other category loads
        // through storiesState.
        story = arguments?.getParcelable<MyStories>(EXTRA_STORY)!!
        if (story.category == "BYTES") viewModel.loadBytes() else viewModel.loadStories(story.category)
        onViewSetup()
    }

    private fun onViewSetup() {}

    // A tap on the left half goes back, a tap on the right half goes forward
    private fun handleTapNavigation(x: Float) {
        // x is compared with half the screen width. On a 1080 px screen, a tap at x = 400 posts
        // postIndex and a tap at x = 700 posts postProgress, each with the current child's pair.
        val screenWidth = ScreenUtils.getScreenWidth()
        if (x < screenWidth / 2) {
            sharedStoryChildViewModel.postIndex(
                childStory[childIndex].parentPosition,
                childStory[childIndex].position
            )
        } else sharedStoryChildViewModel.postProgress(
            childStory[childIndex].parentPosition,
            childStory[childIndex].position
        )
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    private fun resumeTimer() {
        // Turns the used share back into remaining time: with storyDuration 5000 and
        // progressPercent 40, 5000 - 0.4 * 5000 = 3000 ms. storyDuration stays 5000, so the
        // resumed ticks still measure against the full length.
        val currentTime = (storyDuration - progressPercent.toDouble() / 100 * storyDuration).toLong()
        startTimer(currentTime)
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // The spinner and its text are shown and hidden together.
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) ViewHelper.show(binding.pbLoading) else ViewHelper.hide(binding.pbLoading)
            if (isLoading) ViewHelper.show(binding.pbText) else ViewHelper.hide(binding.pbText)
        }
        // Byte results are converted and stored in childStory before binding.
        viewModel.bytesState.observe(this) {
            buildChildStories(it)
            bindChildStories(childStory)
        }

        viewModel.storiesState.observe(this) {
            // Stories arrive already typed, so only the parent fields and positions are stamped.
            // position equals the list index, which the pager and the childIndex comparisons rely
            // on.
            it.forEachIndexed { i, c ->
                c.parentPosition = story.position
                c.position = i
                c.icon = story.icon
                c.caption = story.caption
                c.category = story.category
            }
            childStory = it
            bindChildStories(it)
        }

        sharedStoryChildViewModel.progressLiveData.observe(this) {
            val st = it!!.first.toInt()
            val ch = it.second.toInt()
            // A forward step applies only to this story's visible child. When another page exists,
            // the pager moves without animation, childIndex is synced, the page is announced, the
            // old timer stops and a story count is posted. With 4 children, currentItem 2 moves to
            // 3, while at currentItem 3 the count is reached and showLoading is called instead.
            if (st == story.position && ch == childIndex) if (binding.vpChild.currentItem + 1 < storyChildViewPagerAdapter.count) {
                binding.vpChild.setCurrentItem(binding.vpChild.currentItem + 1, false)
                childIndex = binding.vpChild.currentItem
                sharedStoryChildViewModel.postPage(story.position, binding.vpChild.currentItem)
                countDownTimer?.cancel()
                sharedStoryChildViewModel.postStoryCount(st, childIndex)
            } else if (binding.vpChild.currentItem + 1 == storyChildViewPagerAdapter.count) {
                sharedStoryViewModel.showLoading()
            }
        }


        sharedStoryChildViewModel.indexLiveData.observe(this) {
            val st = it!!.first.toInt()
            val ch = it.second.toInt()
            // Mirror of the forward handler: it moves back one page while currentItem is above 0,
            // and at page 0 it calls showError on the shared story view model.
            if (st == story.position && ch == childIndex) if (binding.vpChild.currentItem - 1 >= 0) {
                binding.vpChild.setCurrentItem(binding.vpChild.currentItem - 1, false)
                childIndex = binding.vpChild.currentItem
                sharedStoryChildViewModel.postPage(story.position, binding.vpChild.currentItem)
                countDownTimer?.cancel()
                sharedStoryChildViewModel.postStoryCount(st, childIndex)
            } else if (binding.vpChild.currentItem == 0) {
                sharedStoryViewModel.showError()
            }
        }

        sharedStoryChildViewModel.storyCountLiveData.observe(this) {
            val st = it!!.first.toInt()
            val ch = it.second.toInt()
            if (st == story.position && ch == childIndex) {
                // A story count resets the duration to the 5000 ms default and runs the current
                // child's timer from the start.
                storyDuration = 5000L
                startTimer(storyDuration)
            }
        }

        sharedStoryChildViewModel.viewCountLiveData.observe(this) {
            val st = it!!.first.toInt()
            val ch = it.second.toInt()
            // Pauses the matching child; progressPercent is kept, so a later resumeTimer continues
            // from it.
            if (st == story.position && ch == childIndex) cancelTimer()
        }

        sharedStoryChildViewModel.likeLiveData.observe(this) {
            val st = it!!.first.toInt()
            val ch = it.second.toInt()
            // Resumes the matching child from its saved progress.
            if (st == story.position && ch == childIndex) resumeTimer()
        }

        sharedStoryChildViewModel.durationLiveData.observe(this) {
            // Unlike the other pairs, these values are compared without conversion.
            val st = it!!.first
            val ch = it.second
            val dr = it.third
            if (st == story.position && ch == childIndex) {
                // Gives the current child a custom length and restarts its timer, so later ticks
                // and resumes measure against this length.
                storyDuration = dr
                startTimer(storyDuration)
            }
        }
        sharedStoryViewModel.position.observe(this) {
            // When the outer selection lands on this story, it announces again which child page is
            // showing.
            if (it != null) {
                if (it == story.position) {
                    sharedStoryChildViewModel.postPage(it, binding.vpChild.currentItem)
                }
            }
        }
    }

    private fun indexOfChildId(childStories: List<StoryCategoryData>, storyId: String): Int {
        // Returns -1 when no child has the id.
        return childStories.indexOfFirst { it.storyId == storyId }
    }

    // Every child must have a content type this app version can show
    private fun isKnownTypes(childStories: List<StoryCategoryData>): Boolean {
        // Each child's contentType must equal the name of some ByteContentType constant. One
        // unknown child fails the whole list, and an empty list passes.
        return childStories.all { sevenBytes ->
            ByteContentType.values().any { type ->
                type.name == sevenBytes.contentType
            }
        }
    }

    private fun startTimer(milliseconds: Long) {
        // Any running timer is cancelled and progressPercent is cleared; resumeTimer has already
        // read progressPercent before it calls this.
        countDownTimer?.let {
            it.cancel()
            progressPercent = 0
        }
        // Reads the bars through bindingOrNull, so a call after the view is gone starts nothing.
        // Bars before childIndex are set to 100 and all others, the current one included, to 0;
        // with childIndex 2 of 4 they read 100, 100, 0, 0.
        val sb = bindingOrNull?.let { bnd ->
            if (childIndex < childStory.size) {
                val pr = bnd.llProgressBar.getChildAt(childIndex) as ProgressBar
                for (i in 0 until childStory.size) {
                    val progress = bnd.llProgressBar.getChildAt(i) as ProgressBar
                    if (i < childIndex) progress.progress =
                        100 else progress.progress = 0
                }
                pr
            } else {
                null
            }
        }
        sb?.let { pr ->
            countDownTimer = object : CountDownTimer(milliseconds, 10) {
                override fun onFinish() {
                    // On expiry it posts the same forward pair that a right-half tap posts.
                    val storyId = childStory[childIndex].parentPosition
                    sharedStoryChildViewModel.postProgress(storyId, childStory[childIndex].position)
                    progressPercent = 0
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Measured against the full storyDuration: with 5000 ms and 1250 ms left, 100
                    // - 25 = 75.
                    progressPercent = 100 - (millisUntilFinished.toDouble() / storyDuration * 100).toInt()
                    pr.progress = progressPercent
                }
            }
            countDownTimer!!.start()
        }
    }


    private fun setupProgressBars(childStories: List<StoryCategoryData>) {
        // Old bars are removed so a reload does not add to them. The weight sum equals the child
        // count and each bar has weight 1, so 3 children get equal thirds of the row.
        binding.llProgressBar.removeAllViews()
        binding.llProgressBar.weightSum = childStories.size.toFloat()
        repeat(childStories.size) { index ->
            val progressBar =
                ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            layoutParams.height = ColorUtils.dpToPx(2f).toInt()
            // A 4 dp gap follows every bar except the last.
            if (index < childStories.size - 1) {
                layoutParams.marginEnd = ColorUtils.dpToPx(4f).toInt()
            }
            progressBar.layoutParams = layoutParams
            // A max of 100 matches the percent scale that startTimer writes.
            progressBar.max = 100
            progressBar.progressDrawable.setColorFilter(
                Color.parseColor("#FF7739"),
                PorterDuff.Mode.MULTIPLY
            )
            progressBar.indeterminateDrawable.setColorFilter(
                Color.parseColor("#43FFFFFF"),
                PorterDuff.Mode.MULTIPLY
            )
            progressBar.progress = 0
            binding.llProgressBar.addView(progressBar)
        }
    }

    private fun buildChildStories(data: ByteData) {
        // Each byte becomes one child. QUIZ_QUESTION bytes become question items titled by the
        // question statement, and all others become image items titled by the ingredient resource.
        // The matching !! throws when that part is null. Every child gets the activityId list of
        // the whole batch and the batch start as postedAt.
        val childStories =
        data.bytes.map { seven ->
                if (seven.category == QuizSectionType.QUIZ_QUESTION.label) {
                    StoryCategoryData(
                        contentType = ByteContentType.BYTES_QUESTION.label,
                        seen = seven.question?.completedAt != null,
                        title = seven.question?.statement!!,
                        storyId = seven.byteId, postedAt = data.start,
                        bytesActivities = data.bytes.map { it.activityId },
                        byte = seven,
                        )
                } else {
                    StoryCategoryData(
                        contentType = ByteContentType.BYTES_IMAGE.label,
                        seen = seven.ingredient?.completedAt != null,
                        title = seven.ingredient?.resource!!,
                        storyId = seven.byteId, postedAt = data.start,
                        bytesActivities = data.bytes.map { it.activityId },
                        byte = seven,
                        )
                }
            }
        // Same stamping as the stories path; the result is stored here, and binding is left to the
        // caller.
        childStories.forEachIndexed { i, c ->
            c.parentPosition = story.position
            c.position = i
            c.icon = story.icon
            c.caption = story.caption
            c.category = story.category
        }
        childStory = childStories
    }

    private fun bindChildStories(childStories: List<StoryCategoryData>) {
        // If any child has an unknown type, nothing is bound and the forced update screen opens.
        if (isKnownTypes(childStories)) {
            setupProgressBars(childStories)
            setupPager(childStories)
        } else {
            showAppUpdateRequired()
        }
    }

    private fun setupPager(childStories: List<StoryCategoryData>) {
        // A new adapter replaces any earlier one, and the observers read its count for the page
        // limits.
        storyChildViewPagerAdapter =
            StoryChildPagerAdapter(childFragmentManager, childStories)
        binding.vpChild.adapter = storyChildViewPagerAdapter
        // The start page is chosen only once the pager is attached; otherwise the same steps wait
        // for the attach callback.
        if (binding.vpChild.isAttachedToWindow) {
            val storyId = arguments?.getString(EXTRA_STORY_ID)
            if (storyId != null) {
                val index = indexOfChildId(childStories, storyId)
                // A deep-linked child that is no longer in the list shows a toast and leaves
                // through a back press.
                if (index == -1) {
                    ToastHelper.showToast(requireContext(), R.string.msg_story_no_longer_available)
                    activity?.onBackPressed()
                } else {
                    childIndex = index
                    binding.vpChild.setCurrentItem(index, false)
                    sharedStoryChildViewModel.postPage(story.position, index)
                }
            } else binding.vpChild.setCurrentItem(0, true)
            // The timer is started here only when childIndex is 0.
            if (childIndex == 0) startTimer(storyDuration)
            ViewHelper.show(binding.vpChild)
        } else {
            binding.vpChild.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val pager = binding.vpChild
                    // The listener removes itself first, so this setup runs on the first attach
                    // only.
                    pager.removeOnAttachStateChangeListener(this)
                    val storyId = arguments?.getString(EXTRA_STORY_ID)
                    if (storyId != null) {
                        val index = indexOfChildId(childStories, storyId)
                        if (index == -1) {
                            ToastHelper.showToast(requireContext(), R.string.msg_story_no_longer_available)
                            activity?.onBackPressed()
                        } else {
                            childIndex = index
                            binding.vpChild.setCurrentItem(index, false)
                            sharedStoryChildViewModel.postPage(story.position, index)
                        }
                    } else binding.vpChild.setCurrentItem(0, true)
                    if (childIndex == 0) startTimer(storyDuration)
                    ViewHelper.show(binding.vpChild)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }

        // Pager touches pause, resume and navigate the children.
        binding.vpChild.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val xCord =
                    event.x
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchTime = System.currentTimeMillis()
                        // Touching pauses the current child at once.
                        cancelTimer()
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        // A long press only pauses; a short one navigates
                        if (System.currentTimeMillis() - lastTouchTime > 300) {
                            resumeTimer()
                        } else handleTapNavigation(xCord)
                        // For example, a release 120 ms after the press navigates and a release at
                        // 500 ms resumes. With lastTouchTime cleared, an UP with no DOWN before it
                        // counts as a long press.
                        lastTouchTime = 0L
                        // Returning true for these actions keeps them from the pager's own touch
                        // handling; other actions return false.
                        return true
                    }

                    // A button release or a cancelled gesture also resumes the timer.
                    MotionEvent.ACTION_BUTTON_RELEASE, MotionEvent.ACTION_CANCEL -> {
                        resumeTimer()
                        return true
                    }
                    else -> {}
                }
                return false
            }
        })
    }


    private fun showAppUpdateRequired() {
        val context = requireContext()
        val reason = getString(R.string.msg_story_require_app_update)
        // Opens ForceAppUpdateActivity with the update-required message as its reason.
        startActivity(ForceAppUpdateActivity.createIntent(context, reason))
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticking while paused; progressPercent keeps its last value.
        countDownTimer?.cancel()
    }
}
