/*
 * Shows one story image full screen from the StoryCategoryData passed in its arguments. setupView
 * reads that argument and binds the header and click listeners. The image loads only when the
 * shared StoryViewModel's pageLiveData emits a pair equal to this item's (parentPosition,
 * position), so only the matching page fetches. A load sets a blurred background and the main
 * image from the same built URL, posts a view count and a seen event, and hides the spinner on
 * success or failure. Sharing opens a non-cancelable dialog and tracks a share event.
 */
package app.share2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.di.AppInjector as FragmentComponent
import app.image.GlideHelper
import imageloader.ImageLoadCallback
import app.image.ImageLoader
import app.helper.ShareType
import app.home.model.ShareItemData
import app.share.ShareLoadingDialogFragment
import app.story.StoryViewModel
import app.ui.ToastHelper as Toaster
import app.ui.binding.BytesImageBinding
import app.util.DateUtils
import app.util.DeepLinks
import app.util.ViewHelper.setImageTint
import app.util.loadImage
import app.util.setCornerRadius
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import java.util.Date
import javax.inject.Inject

class BytesImageFragment : BaseFragment<NoOpViewModel, BytesImageBinding>() {

    /**
     * Filled by injectComponent and shared with the other story pages; it supplies pageLiveData
     * and receives view, like and tracking calls.
     */
    @Inject
    lateinit var sharedStoryChildViewModel: StoryViewModel

    @Inject
    lateinit var glideHelper: GlideHelper

    private var categoryTitle: String? = null
    private var categoryKey: String? = null
    /**
     * Set in setupView; every later method reads it, so none may run before setupView.
     */
    private lateinit var categoryData: StoryCategoryData
    /**
     * imageWidth and imageHeight hold the last pair from pageLiveData, not pixel sizes; both start
     * at 0 until the first emission.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    private val binding get() = getBinding()

    private fun bindCategory() {
        with(binding) {
            titleText.text = categoryData.category

            titleText.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.white400)
            )
            timeText.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.white400)
            )
            setImageTint(
                ivCross,
                requireContext(),
                R.color.white400
            )

            // Rounds the category icon's corners before its image is loaded into it.
            setCornerRadius(ivTitle, resources.getDimension(R.dimen.dimen_8))

            ivTitle.loadImage(requireContext(), categoryData.icon)

            val storyCreationTime = DateUtils.parseDate(categoryData.postedAt)
            // Null when postedAt fails to parse. timeText then gets null text and shows
            // nothing.
            val timeElapsedInSeconds =
                storyCreationTime?.let { DateUtils.secondsBetween(Date(), it) }

            timeText.text = timeElapsedInSeconds?.let { DateUtils.formatDuration(it) }
        }
    }

    /**
     * Called from setupView and again on each load, so the window settings are reapplied when a
     * page becomes current.
     */
    private fun enableFullscreen() {
        activity?.window?.apply {
            statusBarColor = ContextCompat.getColor(
                requireContext(),
                R.color.transparent
            )
        }
        // Assigning systemUiVisibility replaces any flags set earlier with just the light status
        // bar flag.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun bindClickListeners() {
        with(binding) {
            ivCross.setOnClickListener {
                // Finishes the whole host activity, not just this page.
                activity?.finish()
            }

            fullShareLayout.setOnClickListener {
                // The share type here equals the item type, and no tags are sent.
                showShareDialog(ShareType.BYTES_SHARE, null)
            }
        }
    }

    /**
     * Loads only when the pair matches this fragment. The first value must equal parentPosition and
     * the second position, so (2, 5) loads the fragment with parentPosition 2 and position 5.
     * Every matching emission loads again.
     */
    private fun onSizeChanged(pair: Pair<Int, Int>) {
        // The pair is stored before the match test, so onResume compares against the latest
        // emission even when that emission did not match.
        imageWidth = pair.first
        imageHeight = pair.second
        if (categoryData.parentPosition == imageWidth && categoryData.position == imageHeight &&
            ::categoryData.isInitialized
        ) {
            loadImage(categoryData)
        }
    }

    private fun showShareDialog(
        shareType: ShareType, tags: List<Map<String, String>>?
    ) {
        val shareItem = ShareItemData(
            ShareType.BYTES_SHARE,
            categoryData.storyId,
            DeepLinks.getStoryUri(
                categoryData.category,
                categoryData.storyId
            ),
            shareType,
            false,
            tags,
            "BytesImageFragment"
        )

        // Not cancelable, so back presses and outside touches do not dismiss the share loading
        // dialog.
        with(ShareLoadingDialogFragment.newInstance(shareItem)) {
            isCancelable = false
            showSafely(this@BytesImageFragment.childFragmentManager, "ShareLoadingDialogFragment")
        }

        // Tracked with share set, unlike the seen event sent on each load.
        sharedStoryChildViewModel.trackStoryEvents(
            categoryData.storyId,
            categoryData.category,
            categoryData.caption,
            categoryData.contentType,
            categoryData.parentPosition,
            categoryData.position,
            share = true
        )
    }

    private fun loadImage(data: StoryCategoryData) {
        // Posts the stored pair, which equals this item's positions, since loadImage runs only
        // after a match.
        sharedStoryChildViewModel.postViewCount(
            imageWidth,
            imageHeight
        )
        
        enableFullscreen()
        
        with(binding) {
            // Show Loading Spinner
            pbLoading.visibility = View.VISIBLE

            // Load Background
            ImageLoader.with(requireContext())
                .asDrawable()
                .load(
                    data.byte?.ingredient?.resource
                        ?.let { glideHelper.buildUrl(it) }
                )
                .listener(ImageLoadCallback(requireContext()))
                .into(blurredImage)

            // Load Image
            ImageLoader.with(requireContext())
                .load(
                    data.byte?.ingredient?.resource
                        ?.let { glideHelper.buildUrl(it) }
                )
                .listener(object : RequestListener<Drawable> {

                    // Posts a like for the current pair each time the image arrives. Returning
                    // false lets the target still display the drawable.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        sharedStoryChildViewModel.postLike(imageWidth, imageHeight)
                        // The view may be destroyed before the request finishes, so the binding is
                        // looked up again rather than captured.
                        if (getBindingOrNull() != null) {
                            getBindingOrNull()?.pbLoading?.visibility = View.GONE
                            getBindingOrNull()?.storyImage?.visibility = View.VISIBLE
                        }
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (getBindingOrNull() != null) {
                            getBindingOrNull()?.pbLoading?.visibility = View.GONE
                            // On failure the image view keeps the same background as the
                            // placeholder, and a generic error toast is shown.
                            getBindingOrNull()?.storyImage?.setBackgroundResource(R.drawable.background_rasin_light)
                        }
                        activity?.baseContext?.let { Toaster.show(it, R.string.err_msg_something_went_wrong) }
                        return false
                    }
                })
                .placeholder(R.drawable.background_rasin_light)
                .into(storyImage)
        }

        // Seen event on every load. The share button tracks a share instead.
        sharedStoryChildViewModel.trackStoryEvents(
            data.storyId,
            data.category,
            data.caption,
            data.contentType,
            data.parentPosition,
            data.position,
            expression = true
        )
    }

    override fun getScreenName(): String = "BytesImageFragment"

    override fun setupView(view: View) {
        enableFullscreen()
        // Throws if the argument is missing; newInstance always puts it under this key.
        categoryData = arguments?.getParcelable<StoryCategoryData>("EXTRA_STORY_CATEGORY_DATA")!!

        with(categoryData) {
            categoryTitle = category
            categoryKey = storyId
        }

        bindClickListeners()
        bindCategory()
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): BytesImageBinding = BytesImageBinding.inflate(layoutInflater)

    /**
     * A null pair from pageLiveData throws at the non-null assertion.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // Pairs from pageLiveData stop arriving while the fragment is not at least started.
        sharedStoryChildViewModel.pageLiveData.observe(this) { onSizeChanged(it!!) }
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        // Must run before any use of the lateinit injected fields.
        fragmentComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Same match test as onSizeChanged, so a like is posted again on resume without reloading
        // the image. Before any emission both stored values are 0, so an item at parentPosition 0
        // and position 0 matches (0, 0).
        if (categoryData.parentPosition == imageWidth && categoryData.position == imageHeight &&
            ::categoryData.isInitialized
        )
            sharedStoryChildViewModel.postLike(imageWidth, imageHeight)
    }

    companion object {

        fun newInstance(categoryData: StoryCategoryData): BytesImageFragment {
            val bundle = Bundle()
            // The key must match the one setupView reads.
            bundle.putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            return BytesImageFragment().apply {
                arguments = bundle
            }
        }
    }
}
