/*
 * Shows one story's video page. It reads a StoryCategoryData from its arguments, fills the header
 * views, and wires buttons for the CTA deep link, sharing, the two tap halves and closing. It
 * observes four streams from two shared view models. The selected pair from pageLiveData decides
 * which page is current, and only when this page's cellId and storyColumnId match that pair does
 * it embed a CommonVideoPlayerFragment in flVideo and forward player signals to StoryViewModel.
 * The handlers read categoryData, so initViews must run before any of them fire.
 */
package ui.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.di.AppInjector
import app.helper.ShareType
import app.home.model.ShareItemData
import app.share.ShareLoadingDialogFragment
import app.story.StoryViewModel
import app.ui.binding.VideoStoryBinding
import app.util.DateUtils
import app.util.DeepLinks
import app.util.ShapeableImageUtils
import app.util.ShareContentType
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import com.fendavo.ui.deeplink.DeeplinkActivity
import video.CommonVideoPlayerFragment
import video.VideoAccessViewModel
import java.util.Date

class StoryVideoFragment :
    BaseFragment<StoryShareViewModel, VideoStoryBinding>() {

    // Child view models
    lateinit var sharedStoryChildViewModel: StoryViewModel
    lateinit var sharedCommonVideoPlayerViewModel: VideoAccessViewModel

    // Data
    private lateinit var categoryName: String
    private lateinit var storyId: String
    private lateinit var categoryData: StoryCategoryData
    /**
     * Both stay 0 until the first pair arrives from pageLiveData, so a page whose cellId and
     * storyColumnId are both 0 counts as selected before then.
     */
    private var selectedCategoryId: Int = 0
    private var selectedStoryId: Int = 0

    companion object {
        /**
         * The key written here must match the one initViews reads back.
         */
        fun newInstance(categoryData: StoryCategoryData): StoryVideoFragment {
            val args = Bundle().apply {
                putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            }

            return StoryVideoFragment().apply {
                arguments = args
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        VideoStoryBinding.inflate(inflater)

    override fun getScreenName(): String = "VideoStoryFragment"

    override fun initViews(view: View) {
        applyStatusBarStyle()
        // The !! throws if the fragment was built without newInstance, because the arguments or
        // the parcelable would then be null.
        categoryData = arguments?.getParcelable("EXTRA_STORY_CATEGORY_DATA")!!
        categoryName = categoryData.categoryTitle
        storyId = categoryData.storyId
        // The view count is posted with this page's own ids during setup, whether or not the page
        // is selected.
        sharedStoryChildViewModel.postViewCount(categoryData.cellId, categoryData.storyColumnId)
        setupClickListeners()
        populateViews()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each handler compares the selected pair with this page's ids, so signals arriving while
        // another page is current are dropped.
        sharedCommonVideoPlayerViewModel.position.j(this, ::onReactionCountChanged)
        sharedCommonVideoPlayerViewModel.refreshSignal.j(this, ::onLikeStateChanged)
        sharedCommonVideoPlayerViewModel.dismissSignal.j(this, ::onDislikeStateChanged)
        sharedStoryChildViewModel.pageLiveData.j(this, ::onSelectedPairChanged)
    }

    //region -----  State Handlers --------
    private fun onReactionCountChanged(count: Long?) {
        if (categoryData.cellId == selectedCategoryId && categoryData.storyColumnId == selectedStoryId)
            // count!! throws if the stream emits null while this page is selected.
            sharedStoryChildViewModel.postDuration(selectedCategoryId, selectedStoryId, count!!)
    }

    private fun onLikeStateChanged(isLiked: Boolean) {
        if (categoryData.cellId == selectedCategoryId && categoryData.storyColumnId == selectedStoryId)
            sharedStoryChildViewModel.postLike(selectedCategoryId, selectedStoryId)
    }

    private fun onDislikeStateChanged(isDisLiked: Boolean) {
        if (categoryData.cellId == selectedCategoryId && categoryData.storyColumnId == selectedStoryId)
            sharedStoryChildViewModel.postViewCount(selectedCategoryId, selectedStoryId)
    }

    /**
     * Example: a pair of (3, 7) on a page with cellId 3 and storyColumnId 7 stores both ids and
     * shows the content. A page with (3, 8) only records the selection.
     */
    private fun onSelectedPairChanged(categoryIdAndStoryPair: Pair<Int, Int>) {
        selectedCategoryId = categoryIdAndStoryPair.first
        selectedStoryId = categoryIdAndStoryPair.second
        // Only the page that is currently selected shows its video
        if (categoryData.cellId == selectedCategoryId && categoryData.storyColumnId == selectedStoryId) {
            if (::categoryData.isInitialized) {
                showStoryContent(categoryData)
            }
        }
    }
    //endregion

    //region -----  Click Handlers --------
    private fun setupClickListeners() {
        binding.apply {
            btnCTA.setOnClickListener(::onCtaClicked)
            btnHalfShare.setOnClickListener(::onHalfShareClicked)
            btnFullShare.setOnClickListener(::onFullShareClicked)
            clLeftHalf.setOnClickListener(::onUpvoteClicked)
            clRightHalf.setOnClickListener(::onDownvoteClicked)
            ivCross.setOnClickListener(::onCloseClicked)
        }
    }

    private fun onCloseClicked(view: View) {

        activity?.finish()
    }

    private fun onCtaClicked(view: View) {
        // Nothing happens when ctaLink is null; showStoryContent hides this button in that case.
        if (categoryData.ctaLink != null) {
            val ctaLink = categoryData.ctaLink!!
            startActivity(DeeplinkActivity.createIntent(requireContext(), ctaLink.deeplink))
            // The event is logged with isCtaTriggered set after the deep link activity is started.
            sharedStoryChildViewModel.trackStoryEvents(
                storyId = categoryData.storyId,
                categoryTitle = categoryData.categoryTitle,
                title = categoryData.title,
                categoryId = categoryData.categoryId,
                cellId = categoryData.cellId,
                storyColumnId = categoryData.storyColumnId,
                isCtaTriggered = true
            )
        }
    }

    /**
     * Both share buttons open the same dialog; showStoryContent decides which of the two is
     * visible.
     */
    private fun onHalfShareClicked(view: View) {
        showShareDialog(ShareType.STORY_SHARE, null)
    }

    private fun onFullShareClicked(view: View) {
        showShareDialog(ShareType.STORY_SHARE, null)
    }

    private fun onUpvoteClicked(view: View) {
        // The left half posts an index and the right half posts progress, both for this page's own
        // ids rather than the selected pair.
        sharedStoryChildViewModel.postIndex(categoryData.cellId, categoryData.storyColumnId)
    }

    private fun onDownvoteClicked(view: View) {
        sharedStoryChildViewModel.postProgress(categoryData.cellId, categoryData.storyColumnId)
    }
    //endregion

    //region -----  Helper Methods --------
    private fun applyStatusBarStyle() {
        activity?.window?.statusBarColor =
        ContextCompat.getColor(requireContext(), R.color.blackHighEmphasis)
        // Setting 0 clears every system UI visibility flag, including a light status bar, so the
        // status bar keeps light icons on the dark colour set above.
        activity?.window?.decorView?.systemUiVisibility = 0
    }

    private fun populateViews() {
        binding.tvTitle.text = categoryData.title
        binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white400))
        binding.tvTime.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white400))
        ViewHelper.setImageTint(binding.ivCross, requireContext(), R.color.white400)
        ShapeableImageUtils.setCornerRadius(binding.ivTitle, resources.getDimension(R.dimen.dimen_8))
        ViewHelper.loadCircleImage(binding.ivTitle, requireContext(), categoryData.imageUrl)
        // When parseDate yields null, timeSecond is null and tvTime gets null text. Otherwise the
        // seconds between now and the creation date are formatted as a Long duration.
        val date = DateUtils.parseDate(categoryData.createdAt)
        val timeSecond = date?.let {
            DateUtils.secondsBetween(Date(), it)
        }
        binding.tvTime.text = timeSecond?.let { DateUtils.formatDuration(it.toLong()) }
    }

    /**
     * Builds the share payload with a story deep link and the passed mencyUrls (null from both
     * callers), shows the dialog in the child fragment manager, then logs a share event.
     */
    private fun showShareDialog(shareType: ShareType, mencyUrls: List<String>? = null) {
        val shareItemData = ShareItemData(
            ShareContentType.STORY,
            categoryData.storyId,
            DeepLinks.getStoryUri(categoryData.categoryTitle, categoryData.storyId),
            shareType,
            false,
            mencyUrls,
            "VideoStoryFragment"
        )
        val shareLoadingDialogFragment =
            ShareLoadingDialogFragment.newInstance(shareItemData)

        shareLoadingDialogFragment.apply {
            // With isCancelable false, a back press or outside tap does not dismiss the dialog.
            isCancelable = false
            show(
                childFragmentManager,
                "ShareLoadingDialogFragment"
            )
        }
        sharedStoryChildViewModel.trackStoryEvents(storyId = categoryData.storyId, categoryTitle = categoryData.categoryTitle, title = categoryData.title, categoryId = categoryData.categoryId, cellId = categoryData.cellId, storyColumnId = categoryData.storyColumnId, isShared = true)
    }

    private fun showStoryContent(categoryData: StoryCategoryData) {
        // videoUrl!! throws if the selected story has no video URL.
        val videoStoryPlayerFrag =
            CommonVideoPlayerFragment.newVideo(
                categoryData.storyId,
                categoryData.videoUrl!!,
                showCaption = true
            )
        childFragmentManager
            .n()
            .s(R.id.flVideo, videoStoryPlayerFrag)
            .i()
        // With a CTA, the CTA button (labelled with the link title) and the half share button are
        // shown. Without one, both are hidden and the full share button is shown. btnFullShare is
        // not hidden by the first branch.
        if (categoryData.ctaLink != null) {
            ViewHelper.show(binding.btnCTA)
            ViewHelper.show(binding.btnHalfShare)
            binding.btnCTA.text = categoryData.ctaLink!!.title
        } else {
            ViewHelper.hide(binding.btnCTA)
            ViewHelper.hide(binding.btnHalfShare)
            ViewHelper.show(binding.btnFullShare)
        }

        sharedStoryChildViewModel.loadStory(categoryData.storyId)
        // A time-spent event is logged each time this page becomes the selected one.
        sharedStoryChildViewModel.trackStoryEvents(
            storyId = categoryData.storyId,
            categoryTitle = categoryData.categoryTitle,
            title = categoryData.title,
            categoryId = categoryData.categoryId,
            cellId = categoryData.cellId,
            storyColumnId = categoryData.storyColumnId,
            isTimeSpent = true
        )
    }

    override fun onResume() {
        super.onResume()
        // On resume, a like is posted for the selected pair only when this page is the current
        // one.
        if (categoryData.cellId == selectedCategoryId && categoryData.storyColumnId == selectedStoryId && ::categoryData.isInitialized)
            sharedStoryChildViewModel.postLike(selectedCategoryId, selectedStoryId)
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }
    //endregion
}
