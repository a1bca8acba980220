/*
 * Shows one rewind story page with its like and view totals and lets the user share a screenshot
 * of it. setupView reads the StoryCategoryData argument and binds the header. Each update from the
 * shared StoryViewModel's pageLiveData stores a pair of ints in likes and views. When that pair
 * equals the category's categoryIndex and storyIndex, bindRewindContent loads the thumbnail and
 * then fills in the graphics and counts. Sharing switches the layout to a sharing mode and
 * captures clParent as a bitmap. It then restores the layout and hands the bitmap to the view
 * model, whose shareData emission opens the share sheet.
 */
package app.rewind.likes

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.deeplink.ShareBitmapRenderer
import app.deeplink.ShareUtils
import app.di.AppInjector
import app.helper.ShareType
import app.home.model.BitmapState
import app.image.ImageLoader
import app.loading.LoadingDialogFragment
import app.story.StoryViewModel
import app.ui.ToastHelper
import app.ui.binding.RewindLikesViewsBinding
import app.util.DateUtils
import app.util.NumberFormatUtils
import app.util.ShapeableImageUtils
import app.util.ViewHelper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import logging.Logger

/**
 * likes and views are the shared state read by the page observer, onResume and the image listener,
 * and they start at 0. Until an update arrives, only a category with categoryIndex 0 and
 * storyIndex 0 matches them.
 */
class RewindLikesViewsFragment : BaseFragment<RewindLikesViewsViewModel, RewindLikesViewsBinding>() {

    /**
     * Filled by injectComponent and used for page updates, counts, like posting, story loading and
     * event tracking.
     */
    @Inject
    lateinit var sharedStoryChildViewModel: StoryViewModel

    /**
     * Assigned in captureAndShare before the capture starts. Both the catch and the collect paths
     * dismiss it.
     */
    private lateinit var shareLoading: LoadingDialogFragment
    private var title: String? = null
    private var subtitle: String? = null
    /**
     * Set in setupView, and any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var categoryData: StoryCategoryData
    private var views: Int = 0
    private var likes: Int = 0

    override val screenName: String
        get() = "RewindLikesViewsFragment"

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The fragment itself is the lifecycle owner here, so every page update reaches
        // handleCountsUpdate while the fragment is started.
        sharedStoryChildViewModel.pageLiveData.observe(this) { pageData ->
            handleCountsUpdate(pageData)
        }

        // Each BitmapState the view model emits after onBitmapCaptured opens one share.
        viewModel.shareData.observe(this) {
            shareRewindImage(it)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewindLikesViewsBinding {
        return RewindLikesViewsBinding.inflate(inflater)
    }

    override fun setupView(view: View) {
        // Throws NullPointerException when the arguments or this key are missing. newInstance
        // writes the same key.
        categoryData = arguments?.getParcelable<StoryCategoryData>("EXTRA_STORY_CATEGORY_DATA")!!
        title = categoryData.title
        subtitle = categoryData.storyId
        // likes and views still hold the last page update, or 0 and 0 if none came yet. The view
        // count is posted only when that pair already points at this category.
        if (categoryData.categoryIndex == likes && categoryData.storyIndex == views) {
            sharedStoryChildViewModel.postViewCount(likes, views)
        }
        setClickListeners()
        bindCategoryViews()
    }

    private fun bindCategoryViews() = binding.run {
        tvTitle.text = categoryData.name
        ShapeableImageUtils.setCornerRadius(
            ivTitle,
            resources.getDimension(R.dimen.dimen_8)
        )
        ViewHelper.loadCircleImage(
            ivTitle,
            requireContext(),
            categoryData.imageUrl
        )
        // When modifiedAt cannot be parsed, the chain yields null and tvTime gets no text.
        // Otherwise the seconds between now (passed first) and the modified date go to
        // formatDuration.
        tvTime.text =
            DateUtils.parseDate(categoryData.modifiedAt)
                ?.let { modifiedDate ->
                    DateUtils.secondsBetween(
                        Date(),
                        modifiedDate
                    )
                }?.let {
                    DateUtils.formatDuration(
                        it
                    )
                }
    }

    /**
     * true shows the footer and rewind info and hides the header, close and share controls, so the
     * captured bitmap carries no buttons. false reverses each of these seven changes.
     */
    private fun applySharingMode(isSharing: Boolean) = binding.run {
        when (isSharing) {
            true -> {
                ViewHelper.show(ivFooter)
                ViewHelper.show(ivRewindInfo)
                ViewHelper.hide(ivTitle)
                ViewHelper.hide(tvTitle)
                ViewHelper.hide(tvTime)
                ViewHelper.hide(ivCross)
                ViewHelper.hide(btnShare)
            }

            false -> {
                ViewHelper.hide(ivFooter)
                ViewHelper.hide(ivRewindInfo)
                ViewHelper.show(ivTitle)
                ViewHelper.show(tvTitle)
                ViewHelper.show(tvTime)
                ViewHelper.show(ivCross)
                ViewHelper.show(btnShare)
            }
        }
    }

    private fun resetWindowStyle() = run {
        // The safe calls skip the window changes when no activity is attached.
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.blackHighEmphasis)
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    private fun setClickListeners() = binding.run {
        ivCross.setOnClickListener {
            handleCloseClick(it)
        }
        btnShare.setOnClickListener {
            handleShareClick(it)
        }
    }

    private fun handleCloseClick(view: View) {
        // Finishes the hosting activity, closing the whole rewind screen rather than only this
        // page.
        activity?.finish()
    }

    private fun handleShareClick(view: View) {
        // The sharing mode must be applied before the capture so the bitmap shows the sharing
        // layout. captureAndShare switches it back on both success and failure.
        applySharingMode(true)
        captureAndShare()
    }

    /**
     * The two values from pageData become likes and views. Content is bound only on the page they
     * point at: for example, values 2 and 5 bind only the fragment whose categoryIndex is 2 and
     * storyIndex is 5.
     */
    private fun handleCountsUpdate(pageData: Pair<Int, Int>) {
        likes = pageData.c().toInt()
        views = pageData.d().toInt()
        if (categoryData.categoryIndex == likes && categoryData.storyIndex == views &&
            ::categoryData.isInitialized
        ) {
            bindRewindContent(categoryData)
        }
    }

    override fun onResume() {
        super.onResume()
        if (
            categoryData.categoryIndex == likes &&
            categoryData.storyIndex == views &&
            ::categoryData.isInitialized
        ) {
            // Posts a like each time this page resumes while it is the current one.
            sharedStoryChildViewModel.postLike(likes, views)
        }
    }

    private fun shareRewindImage(data: BitmapState) = data.let {
        // Passes the captured uri, text and title, tagged with the rewind share type.
        ShareUtils.shareImage(
            requireContext(),
            uri = it.uri,
            it.text,
            it.title,
            ShareType.REWIND_SHARE.value,
            false
        )
    }

    private fun bindRewindContent(data: StoryCategoryData) {
        // The view count is posted and the window style reset before the image starts loading.
        sharedStoryChildViewModel.postViewCount(likes, views)
        resetWindowStyle()
        // The listener keeps working on the binding that was current when loading started
        val rewindBinding = binding
        // The spinner stays visible until one of the listener callbacks hides it.
        rewindBinding.pbLoading.visibility = View.VISIBLE
        ImageLoader.with(requireContext())
            .load(data.thumbnailUrl)
            .H0(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // _binding is null once the view is gone, so the views are touched only while
                    // they exist.
                    _binding?.also {
                        it.pbLoading.visibility = View.GONE
                        it.thumbnailImage.setBackgroundResource(R.drawable.background_rasin_light)
                    }
                    activity?.baseContext?.apply {
                        ToastHelper.showToast(this, R.string.err_msg_something_went_wrong)
                    }
                    // Returning false leaves the target to apply the request's placeholder or
                    // error handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Posted even when the view is already destroyed, because it sits outside the
                    // _binding check.
                    sharedStoryChildViewModel.postLike(likes, views)
                    _binding?.also {
                        it.pbLoading.visibility = View.GONE
                        it.thumbnailImage.visibility = View.VISIBLE

                        // With a null rewind or no graphic, neither image is loaded.
                        categoryData.rewind?.graphics?.firstOrNull()?.imageUrl?.let { imageUri ->
                            ViewHelper.loadCircleImage(
                                rewindBinding.ivImage,
                                requireContext(),
                                imageUri
                            )
                        }
                        // Reads the same first graphic again, this time for the background image.
                        categoryData.rewind?.graphics?.firstOrNull()?.backgroundImageUrl?.let { imageUri ->
                            ViewHelper.loadCircleImage(
                                rewindBinding.ivBgImage,
                                requireContext(),
                                imageUri
                            )
                        }
                        // The zoom animation runs even when no foreground image URL was found.
                        rewindBinding.ivImage.startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.zoom_in
                            )
                        )
                        // Each total is widened to Long and formatted by NumberFormatUtils before
                        // it is put into the label string.
                        rewindBinding.tvLikesCount.text = resources.getString(
                            R.string.label_total_likes,
                            data.rewind?.totalLikes?.let { it1 ->
                                NumberFormatUtils.formatCount(it1.toLong())
                            }
                        )
                        rewindBinding.tvViewsCount.text = resources.getString(
                            R.string.label_total_views,
                            data.rewind?.totalViews?.let { it1 ->
                                NumberFormatUtils.formatCount(it1.toLong())
                            }
                        )
                        ViewHelper.show(rewindBinding.tvLikesCount)
                        ViewHelper.show(rewindBinding.tvViewsCount)
                        ViewHelper.show(rewindBinding.tvMsgOne)
                        ViewHelper.show(rewindBinding.tvMsgTwo)
                    }
                    // Returning false lets Glide put the drawable into thumbnailImage.
                    return false
                }
            })
            .l(R.drawable.background_rasin_light)
            .into(binding.thumbnailImage)
        // The story load and event tracking start right away and do not wait for the thumbnail.
        sharedStoryChildViewModel.loadStory(data.storyId)
        sharedStoryChildViewModel.trackStoryEvents(
            data.storyId,
            data.title,
            data.name,
            data.type,
            data.categoryIndex,
            data.storyIndex,
            participated = true
        )
    }

    private fun captureAndShare() {
        shareLoading = LoadingDialogFragment.newInstance(
            getString(R.string.label_please_wait),
            getString(R.string.label_rewind_getting_ready)
        )
        // The dialog is shown before the capture so the user sees progress while the view is
        // drawn.
        shareLoading.J(childFragmentManager, "LoadingDialogFragment")
        // The flow is cold, so nothing is captured until collect runs. The capture, catch and
        // collect all run on the main thread, where the views are changed.
        val screenshotFlow = flow {
            // binding is read only when the flow is collected, not when the flow is built.
            val clParent = binding.clParent
            val bitmap = ShareBitmapRenderer.captureView(clParent)
            emit(bitmap)
        }

        // Because it runs in the view lifecycle scope, the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.c()) {
            screenshotFlow
                .flowOn(Dispatchers.c())
                .catch { error ->
                    applySharingMode(false)
                    // The layout is restored first, then the dialog is dismissed and an error is
                    // shown and logged.
                    shareLoading.dismiss()
                    ToastHelper.showToast(
                        requireContext(),
                        R.string.err_msg_something_went_wrong
                    )
                    Logger.logInfo(
                        "RewindLikesViewsFragment",
                        "Error : while creating bitmap: $error"
                    )
                }
                .collect {
                    // Order matters: hide the dialog, restore the normal layout, then pass the
                    // bitmap on. That leads to a shareData emission.
                    shareLoading.dismiss()
                    applySharingMode(false)
                    viewModel.onBitmapCaptured(it)
                }
        }
    }

    companion object {
        /**
         * Stores the data under the same key that setupView reads back.
         */
        fun newInstance(categoryData: StoryCategoryData): RewindLikesViewsFragment {
            val bundle = Bundle().apply {
                putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            }
            val fragment = RewindLikesViewsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
