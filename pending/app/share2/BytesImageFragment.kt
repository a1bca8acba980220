package app.share2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.di.FragmentComponent
import app.glide.GlideHelper
import app.glide.ImageLoadCallback
import app.glide.ImageLoader
import app.helper.ShareType
import app.home.model.ShareItemData
import app.share.ShareLoadingDialogFragment
import app.story.StoryViewModel
import app.ui.Toaster
import app.ui.binding.BytesImageBinding
import app.util.DateUtils
import app.util.DeepLinks
import app.util.ShareContentType
import app.util.loadUrl
import app.util.setCornerRadius
import app.util.setImageTint
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import java.util.Date
import javax.inject.Inject

class BytesImageFragment : BaseFragment<NoOpViewModel, BytesImageBinding>() {

    @Inject
    lateinit var sharedStoryChildViewModel: StoryViewModel

    @Inject
    lateinit var glideHelper: GlideHelper

    private var categoryTitle: String? = null
    private var categoryKey: String? = null
    private lateinit var categoryData: StoryCategoryData
    private var imageWidth = 0
    private var imageHeight = 0

    private fun bindCategory() {
        with(binding) {
            titleText.text = categoryData.title

            titleText.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.white400)
            )
            timeText.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.white400)
            )
            ivCross.setImageTint(
                requireContext(),
                R.color.white400
            )

            ivTitle.setCornerRadius(resources.getDimension(R.dimen.dimen_8))

            ivTitle.loadUrl(requireContext(), categoryData.titleImage)

            val storyCreationTime = DateUtils.parseDate(categoryData.publishedAt)
            // Null when publishedAt fails to parse. timeText then gets null text and shows
            // nothing.
            val timeElapsedInSeconds =
                storyCreationTime?.let { DateUtils.secondsBetween(Date(), it) }

            timeText.text = timeElapsedInSeconds?.let { DateUtils.formatDuration(it) }
        }
    }

    private fun enableFullscreen() {
        activity?.window?.apply {
            statusBarColor = ContextCompat.getColor(
                requireContext(),
                R.color.transparent
            )
        }
        // Assignment replaces every other system UI flag, leaving only the light status bar flag.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun bindClickListeners() {
        with(binding) {
            ivCross.setOnClickListener {
                activity?.finish()
            }

            fullShareLayout.setOnClickListener {
                showShareDialog(ShareType.BYTES_SHARE, null)
            }
        }
    }

    /**
     * Loads only when the pair matches this fragment. The first value must equal categoryIndex and
     * the second storyIndex, so (2, 5) loads the fragment with categoryIndex 2 and storyIndex 5.
     * Every matching emission loads again.
     */
    private fun onSizeChanged(pair: Pair<Int, Int>) {
        imageWidth = pair.first
        imageHeight = pair.second
        if (categoryData.categoryIndex == imageWidth && categoryData.storyIndex == imageHeight &&
            ::categoryData.isInitialized
        ) {
            loadImage(categoryData)
        }
    }

    private fun showShareDialog(
        shareType: ShareType, tags: List<String?>?
    ) {
        val shareItem = ShareItemData(
            ShareContentType.BYTE,
            categoryData.key,
            DeepLinks.getStoryUri(
                categoryData.categoryName,
                categoryData.key
            ),
            shareType,
            false,
            tags,
            "BytesImageFragment"
        )

        with(ShareLoadingDialogFragment.newInstance(shareItem)) {
            // Back press and outside taps will not dismiss the dialog.
            isCancelable = false
            showSafely(this@BytesImageFragment.childFragmentManager, "ShareLoadingDialogFragment")
        }

        sharedStoryChildViewModel.shareStory(
            categoryData.key,
            categoryData.categoryName,
            categoryData.title,
            categoryData.subtitle,
            categoryData.categoryIndex,
            categoryData.storyIndex,
            shareImageGenerationStarted = true
        )
    }

    private fun loadImage(data: StoryCategoryData) {
        sharedStoryChildViewModel.postViewCount(
            imageWidth = imageWidth,
            imageHeight = imageHeight
        )
        
        enableFullscreen()
        
        with(binding) {
            // Show Loading Spinner
            pbLoading.visibility = View.VISIBLE

            // Load Background
            ImageLoader.with(requireContext())
                .newRequest()
                .load(
                    data.byte?.ingredient?.imageUrl
                        ?.let { glideHelper.toImageSource(it) }
                )
                .withCallback(ImageLoadCallback(requireContext()))
                .into(blurredImage)

            // Load Image
            ImageLoader.with(requireContext())
                .load(
                    data.byte?.ingredient?.imageUrl
                        ?.let { glideHelper.toImageSource(it) }
                )
                .listener(object : RequestListener<Drawable> {

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        sharedStoryChildViewModel.postLike(imageWidth = imageWidth, imageHeight = imageHeight)
                        // The binding can be gone by the time Glide calls back. View updates are
                        // then skipped.
                        if (getBindingOrNull() != null) {
                            getBindingOrNull()?.pbLoading?.visibility = View.GONE
                            getBindingOrNull()?.storyImage?.visibility = View.VISIBLE
                        }
                        // Returning false lets Glide still put the drawable into storyImage.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (getBindingOrNull() != null) {
                            getBindingOrNull()?.pbLoading?.visibility = View.GONE
                            getBindingOrNull()?.storyImage?.setBackgroundResource(R.drawable.background_rasin_light)
                        }
                        // Skipped when the fragment is no longer attached to an activity.
                        activity?.baseContext?.let { Toaster.show(it, R.string.err_msg_something_went_wrong) }
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false
                    }
                })
                .placeholder(R.drawable.background_rasin_light)
                .into(storyImage)
        }

        // Anonymous share call made on every load. The share button uses
        // shareImageGenerationStarted instead.
        sharedStoryChildViewModel.shareStory(
            data.key,
            data.categoryName,
            data.title,
            data.subtitle,
            data.categoryIndex,
            data.storyIndex,
            anonymous = true
        )
    }

    override fun getScreenName(): String = "BytesImageFragment"

    override fun setupView(view: View) {
        enableFullscreen()
        // The !! throws if the fragment was built without newInstance's bundle. The key must match
        // the one used in newInstance.
        categoryData = arguments?.getParcelable<StoryCategoryData>("EXTRA_STORY_CATEGORY_DATA")!!

        with(categoryData) {
            categoryTitle = categoryName
            categoryKey = key
        }

        bindClickListeners()
        bindCategory()
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): BytesImageBinding = BytesImageBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        super.observeViewModel()
        // Pairs from getPageLiveData stop arriving while the fragment is not at least started.
        sharedStoryChildViewModel.getPageLiveData().observe(this, ::onSizeChanged)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Uses the same match as onSizeChanged, so returning to this page posts a like without
        // reloading the image.
        if (categoryData.categoryIndex == imageWidth && categoryData.storyIndex == imageHeight &&
            ::categoryData.isInitialized
        )
            sharedStoryChildViewModel.postLike(imageWidth = imageWidth, imageHeight = imageHeight)
    }

    companion object {

        fun newInstance(categoryData: StoryCategoryData): BytesImageFragment {
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            return BytesImageFragment().apply {
                arguments = bundle
            }
        }
    }
}
