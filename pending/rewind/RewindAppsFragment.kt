/*
 * Shows one story category's rewind page, with its header, thumbnail, app count and a share
 * button. initView reads the StoryCategoryData argument and fills the header. The shared
 * StoryViewModel reports the current page as an index and offset pair, and the page content
 * appears only when that pair matches the category's own pair. Share switches the layout to a
 * capture mode, draws clParent into a bitmap inside a flow on the main thread and passes the
 * bitmap to viewModel.onBitmapCaptured. The shareBitmapState observer hands the result to
 * ShareUtils.shareImage.
 */
package rewind

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.deeplink.ShareBitmapRenderer
import app.deeplink.ShareUtils
import app.di.FragmentComponent
import app.helper.ShareType
import app.home.model.BitmapState
import app.image.ImageLoader
import app.loading.LoadingDialogFragment
import app.story.StoryViewModel
import app.ui.ToastHelper
import app.ui.binding.RewindAppsBinding
import app.util.DateUtils
import app.util.NumberFormatUtils
import app.util.hide
import app.util.loadCircleImage
import app.util.setCornerRadius
import app.util.show
import com.bumptech.glide.load.engine.GlideException
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import l1.g_2
import logging.Logger
import m1.h_2
import U0.a_2
import java.util.Date

/**
 * Binds GroupViewModel as the base fragment's view model and RewindAppsBinding as its layout
 * binding.
 */
class RewindAppsFragment : BaseFragment<GroupViewModel, RewindAppsBinding>() {

    // Store the current position.
    private var categoryIndex = 0
    /**
     * Last page position received from pageLiveData. Both start at 0, so before any emission only
     * a category whose own index and offset are both 0 counts as the current page.
     */
    private var categoryOffset = 0

    // UI Components.
    private lateinit var shareLoading: LoadingDialogFragment
    /**
     * Kept so that onDestroyView can cancel a capture that is still running.
     */
    private var shareJob: Job? = null

    // Category data from the arguments.
    private lateinit var categoryData: StoryCategoryData
    private var categoryName: String? = null
    private var categoryKey: String? = null

    /**
     * Filled by fragmentComponent.inject in injectComponent. Its pageLiveData drives
     * onCountsChanged, and it receives this page's view, like and tracking calls.
     */
    @Inject
    lateinit var sharedStoryChildViewModel: StoryViewModel

    override fun getScreenName(): String =
        "RewindAppsFragment"

    /**
     * Inject dependencies using the fragment component.
     */
    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * Observe ViewModel data.
     */
    override fun observeViewModel() {
        // Both observers use this fragment as their lifecycle owner, so they stop delivering
        // values when it is destroyed.
        super.observeViewModel()

        // Event Bridge for tracking current position.
        sharedStoryChildViewModel.pageLiveData.observe(this) { countPair ->
            onCountsChanged(countPair)
        }

        // Observe share with bitmap flow.
        viewModel.shareBitmapState.observe(this) { bitmapState ->
            onShareRequested(bitmapState)
        }
    }

    /**
     * 1. Read the category data from the arguments
     * 2. Initialize click listeners
     * 3. Show the category header
     */
    @Suppress("DEPRECATION")
    override fun initView(view: View) {
        // Get the stored story category data.
        categoryData = arguments?.getParcelable<StoryCategoryData>("EXTRA_STORY_CATEGORY_DATA")!!
        // The !! throws when the argument is absent, so instances must come from newInstance,
        // which stores it under this same key.
        categoryName = categoryData.categoryName
        categoryKey = categoryData.categoryKey

        // Record View Count Event, only while this fragment's category is the current page.
        if (categoryData.categoryIndex == categoryIndex && categoryData.categoryOffset == categoryOffset) {
            // Example: on first creation the position is still 0,0, so a category at index 0,
            // offset 0 records a view here. Other pages wait for onCountsChanged to report their
            // position.
            sharedStoryChildViewModel.postViewCount(categoryIndex, categoryOffset)
        }

        // Initialize ClickListener.
        bindClickListeners()

        // Provide the Image Data.
        bindCategoryData()
    }

    override fun inflateBinding(inflater: LayoutInflater, root: ViewGroup?): RewindAppsBinding =
        RewindAppsBinding.inflate(inflater)

    override fun onResume() {
        // A like is posted on every resume while this category is the current page.
        super.onResume()

        // Early Exit if User is not on current page.
        if (!(categoryData.categoryIndex == categoryIndex && categoryData.categoryOffset == categoryOffset && ::categoryData.isInitialized)) return

        sharedStoryChildViewModel.postLike(categoryIndex, categoryOffset)
    }

    /**
     * Fills the header with the title, the rounded circular icon and the age of the category.
     */
    private fun bindCategoryData() = binding.apply {
        // Update to Current Story Category.
        tvTitle.text = categoryData.title

        // Setup Round Corner.
        ivTitle.setCornerRadius(resources.getDimension(R.dimen.dimen_8))
        ivTitle.loadCircleImage(requireContext(), categoryData.iconUrl)

        // Generate Date String.
        val date = DateUtils.parseDate(categoryData.createdAt)
        // diffSec is null when createdAt cannot be parsed, and tvTime then gets null text.
        val diffSec = date?.let { DateUtils.secondsBetween(Date(), it) }
        tvTime.text = diffSec?.let { DateUtils.formatDuration(it) }
    }

    /**
     * true is share mode: it shows the footer and rewind info and hides the header and buttons, so
     * the captured image has no controls. false restores the normal layout.
     */
    private fun setShareControlsVisible(visible: Boolean) = binding.apply {
        if (visible) {
            ivFooter.show()
            ivRewindInfo.show()
            ivTitle.hide()
            tvTitle.hide()
            tvTime.hide()
            ivCross.hide()
            btnShare.hide()
        } else {
            ivFooter.hide()
            ivRewindInfo.hide()
            ivTitle.show()
            tvTitle.show()
            tvTime.show()
            ivCross.show()
            btnShare.show()
        }
    }

    /**
     * Initialize click listeners for interactive UI components.
     */
    private fun bindClickListeners() = binding.apply {
        ivCross.setOnClickListener { v -> onCloseClicked(v) }
        btnShare.setOnClickListener { v -> onShareClicked(v) }
    }

    /**
     * Handle close.
     */
    private fun onCloseClicked(v: View) {
        // Close ends the whole host activity, not only this page.
        activity?.finish()
    }

    /**
     * Handle share.
     */
    private fun onShareClicked(v: View) {
        // The layout is switched before the capture starts so the bitmap is drawn in share mode.
        // Both the catch and collect branches of startShareCapture switch it back.
        setShareControlsVisible(true)
        startShareCapture()
    }

    /**
     * Show Rewind when user has moved to next category.
     */
    private fun onCountsChanged(countPair: Pair<Int, Int>) {
        // The position is stored even when it belongs to another page, so later checks in onResume
        // compare against the latest value.
        categoryIndex = countPair.first
        categoryOffset = countPair.second

        // Check if the current category matches the selected category.
        if (categoryData.categoryIndex != categoryIndex || categoryData.categoryOffset != categoryOffset || !::categoryData.isInitialized) return

        // Example: pageLiveData emits (2, 1) and this category's index and offset are 2 and 1, so
        // the rewind content is shown. Any other pair returns before this line.
        showRewindContent(categoryData)
    }

    /**
     * Share the captured rewind image.
     */
    private fun onShareRequested(bitmapState: BitmapState) {
        // The image, title and message come directly from the BitmapState emitted by
        // viewModel.shareBitmapState.
        ShareUtils.shareImage(
            requireContext(),
            bitmapState.image,
            bitmapState.title,
            bitmapState.message,
            ShareType.REWIND_SHARE.value,
            false
        )
    }

    /**
     * Update the UI after the page change to show specific category Rewind content.
     */
    private fun showRewindContent(categoryData: StoryCategoryData) = binding.apply {
        // Record View Count Event.
        sharedStoryChildViewModel.postViewCount(categoryIndex, categoryOffset)

        resetStatusBar()

        // Stays 0 when rewind or its appCount is null, so the count text then shows zero.
        var appCount = 0L
        categoryData.rewind?.appCount?.let {
            appCount = it
        }

        // The spinner stays visible until one of the two callbacks below hides it.
        pbLoading.visibility = View.VISIBLE

        // The chain receives the thumbnail URL, the callback object, a drawable resource and
        // ivThumbnail as the target.
        ImageLoader.with(requireContext())
            .w(categoryData.thumbnailUrl)
            .H0(object : g_2<Drawable> {
                // Runs on success. It posts a like even when the view is gone, and updates the
                // views only while _binding is still set.
                override fun a(
                    drawable: Drawable?,
                    model: Any?,
                    target: h_2<Drawable?>?,
                    dataSource: a_2?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Record Like Event.
                    sharedStoryChildViewModel.postLike(categoryIndex, categoryOffset)

                    // Early Exit: View is not ready or has been destroyed.
                    if (_binding == null) return false

                    _binding?.pbLoading?.visibility = View.GONE
                    _binding?.ivThumbnail?.visibility = View.VISIBLE

                    // Show Center Logo
                    val centerImageUrl =
                        this@RewindAppsFragment.categoryData.rewind?.graphics?.getOrNull(0)?.centerImageUrl
                    // Stays null when rewind is null or has no graphics entries, so no image loads.
                    centerImageUrl?.let { ivImage.loadCircleImage(requireContext(), it) }

                    // Show Background Logo
                    val bgImageUrl =
                        this@RewindAppsFragment.categoryData.rewind?.graphics?.getOrNull(0)?.backgroundImageUrl
                    // The background image is skipped when its URL is null.
                    bgImageUrl?.let { ivBgImage.loadCircleImage(requireContext(), it) }

                    // Center App Logo Animation.
                    ivImage.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.zoom_in
                        )
                    )

                    // Format App Count to Readable String.
                    tvAppCount.text = resources.getString(
                        R.string.label_total_apps,
                        NumberFormatUtils.formatGrouped(appCount)
                    )

                    // Show Messages.
                    tvMsgOne.text =
                        resources.getString(R.string.msg_total_apps_published, appCount.toString())

                    // The three texts are revealed only after a successful load, so a failed load
                    // leaves them in their layout state.
                    tvAppCount.show()
                    tvMsgOne.show()
                    tvMsgTwo.show()
                    return false
                }

                // Runs on failure. It hides the spinner, sets a fallback background on the
                // thumbnail and shows a generic error toast.
                override fun h(
                    exception: GlideException?,
                    model: Any?,
                    target: h_2<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Update the views only while they still exist.
                    if (_binding != null) {
                        _binding?.pbLoading?.visibility = View.GONE
                        _binding?.ivThumbnail?.setBackgroundResource(R.drawable.background_rasin_light)
                    }

                    // No toast is shown when the fragment has no activity.
                    activity?.baseContext?.let {
                        ToastHelper.showToast(
                            it,
                            R.string.err_msg_something_went_wrong
                        )
                    }
                    return false
                }

            })
            .l(R.drawable.background_rasin_light)
            .F0(binding.ivThumbnail)

        // Loading the story and tracking its events start right after the image request, without
        // waiting for it to finish.
        sharedStoryChildViewModel.loadStory(categoryData.categoryKey)
        sharedStoryChildViewModel.trackStoryEvents(
            categoryData.categoryKey,
            categoryData.categoryName,
            categoryData.title,
            categoryData.categoryType,
            categoryData.categoryIndex,
            categoryData.categoryOffset,
            true
        )
    }

    /**
     * Trigger loading dialog until the bitmap is ready for sharing.
     */
    private fun startShareCapture() {
        val loadingTitle = getString(R.string.label_please_wait)
        val loadingDescription = getString(R.string.label_rewind_getting_ready)
        shareLoading = LoadingDialogFragment.create(
            loadingTitle,
            loadingDescription
        )
        // The dialog stays up until the capture either completes or fails.
        shareLoading.showSafely(childFragmentManager, "LoadingDialogFragment")

        // The flow is cold, so the view is captured only when collect runs it inside the launched
        // job.
        val bitmapFlow = flow {
            val layout = binding.clParent
            emit(ShareBitmapRenderer.captureView(layout))
        }

        // The scope is created separately from the fragment, so its job is stored and cancelled in
        // onDestroyView.
        shareJob = CoroutineScope(Dispatchers.Main).launch {
            // Run the capture on the main thread with flowOn, where the view can be drawn.
            bitmapFlow
                .flowOn(Dispatchers.Main)
                .catch { e ->
                    setShareControlsVisible(visible = false)
                    // Close Loading Dialog
                    shareLoading.dismiss()

                    ToastHelper.showToast(
                        requireContext(),
                        R.string.err_msg_something_went_wrong
                    )

                    // The error is only logged at info level and is not rethrown.
                    Logger.logInfo("RewindAppsFragment", "Error : while creating bitmap: $e")
                }
                .collect {
                    // The dialog is dismissed and the layout restored before the bitmap is handed
                    // over. The share itself happens when shareBitmapState emits.
                    shareLoading.dismiss()
                    setShareControlsVisible(visible = false)
                    viewModel.onBitmapCaptured(bitmap = it)
                }
        }
    }

    override fun onDestroyView() {
        // Cancelling before super stops a pending capture from collecting after the view is torn
        // down.
        shareJob?.cancel()
        shareJob = null
        super.onDestroyView()
    }

    // Restore the status bar.
    private fun resetStatusBar() {
        // Sets the status bar to blackHighEmphasis. Setting systemUiVisibility to 0 clears every
        // system UI flag on the decor view.
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.blackHighEmphasis)
        activity?.window?.decorView?.systemUiVisibility = 0
    }

    companion object {
        /**
         * Stores the category under the same key that initView reads back with getParcelable.
         */
        fun newInstance(categoryData: StoryCategoryData) = RewindAppsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            }
        }
    }

}
