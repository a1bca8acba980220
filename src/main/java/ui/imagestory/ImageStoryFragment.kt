/*
 * Shows one image story inside a story pager. newInstance packs the story data into the arguments,
 * and setupView reads it back to bind the header views and click handlers. The story is loaded
 * only when the shared StoryViewModel's page pair matches this fragment's positions. displayStory
 * then loads the image twice, as a blurred backdrop and as the main picture, toggles the CTA and
 * share buttons, and reports view, like and load events to the shared model.
 */
package ui.imagestory

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import com.fendavo.ui.deeplink.DeeplinkActivity
import app.ui.binding.FragmentImageStoryBinding
import app.di.AppInjector as FragmentComponent
import imageloader.ImageLoadCallback
import app.image.ImageLoader
import app.home.model.ShareItemData
import app.share.ShareLoadingDialogFragment
import app.helper.ShareType
import app.story.StoryViewModel
import app.ui.ToastHelper as Toaster
import app.util.DateUtils
import app.util.DeepLinks
import app.util.hide
import app.util.ViewHelper.loadImage
import app.util.setCornerRadius
import app.util.ViewHelper.setImageTint
import app.util.show
import java.util.Date

class ImageStoryFragment :
    BaseFragment<ImageStoryViewModel, FragmentImageStoryBinding>() {
    /**
     * Shared with the other story pages and assigned through injectComponent; reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    lateinit var sharedStoryChildViewModel: StoryViewModel
    private val binding get() = getBinding()
    /**
     * Nullable form, used in image-load callbacks that can finish after the view is gone.
     */
    private val bindingOrNull get() = getBindingOrNull()

    private lateinit var categoryData: StoryCategoryData
    private var storyTitle: String? = null
    private var storyId: String? = null
    /**
     * Mirrors of the shared model's page pair, reused by onResume and by the view-count and like
     * calls.
     */
    private var pageIndex = 0
    private var pageCount = 0

    companion object {
        fun newInstance(categoryData: StoryCategoryData): ImageStoryFragment {
            val fragment = ImageStoryFragment()
            val bundle = Bundle().apply {
                // setupView reads this key back with a non-null assertion, so the fragment must be
                // built through newInstance.
                putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImageStoryBinding {
        return FragmentImageStoryBinding.inflate(inflater)
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectImageStoryFragment(this)
    }

    override fun getScreenName(): String {
        return "ImageStoryFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        sharedStoryChildViewModel.pageLiveData.observe(this) {
            pageIndex = it!!.first
            pageCount = it.second
            // Only the page whose parentPosition equals the pair's first value and whose position
            // equals the second shows its story; for example, pair (2, 0) activates the page with
            // parentPosition 2 and position 0.
            if (categoryData.parentPosition == pageIndex && categoryData.position == pageCount &&
                this::categoryData.isInitialized
            ) {
                displayStory(categoryData)
            }
        }
    }

    override fun setupView(view: View) {

        // Throws if the arguments or the parcel are missing.
        categoryData = arguments?.getParcelable("EXTRA_STORY_CATEGORY_DATA")!!
        storyTitle = categoryData.caption
        storyId = categoryData.storyId
        // Listeners are attached here once, but they read categoryData only when clicked.
        setupClickListeners()
        bindViews()
    }

    private fun bindViews() {
        binding.tvTitle.text = categoryData.category
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.white400
            )
        )
        binding.tvTime.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.white400
            )
        )
        setImageTint(
            binding.ivCross,
            requireContext(),
            R.color.white400
        )

        setCornerRadius(binding.ivTitle, resources.getDimension(R.dimen.dimen_8))
        loadImage(binding.ivTitle, requireContext(), categoryData.icon)

        // When parseDate yields null, secondsAgo is null and the time text is set to null.
        val uploadedDate = DateUtils.parseDate(categoryData.postedAt)
        val secondsAgo = uploadedDate?.let { DateUtils.secondsBetween(Date(), it) }
        binding.tvTime.text = secondsAgo?.let { DateUtils.formatDuration(secondsAgo) }

    }

    override fun onResume() {
        super.onResume()
        // Repeats the page check from observeViewModel, so returning to the active page sends
        // postLike again.
        if (categoryData.parentPosition == pageIndex &&
            categoryData.position == pageCount &&
            this::categoryData.isInitialized
        ) {
            sharedStoryChildViewModel.postLike(pageIndex, pageCount)
        }
    }

    private fun applyStatusBarStyle() {
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.blackHighEmphasis)

        // Zero clears every system UI flag, including the light-status-bar flag, so the icons stay
        // light on the dark bar.
        activity?.window?.decorView?.systemUiVisibility = 0
    }

    private fun setupClickListeners() {
        binding.btnCTA.setOnClickListener {
            // Open the story's call-to-action deeplink
            if (categoryData.cta != null) {
                startActivity(
                    DeeplinkActivity.createIntent(
                        requireContext(),
                        categoryData.cta!!.link
                    )
                )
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
        }

        binding.btnShare.setOnClickListener {
            shareStory(ShareType.STORY_SHARE, null)
        }

        binding.btnFullShare.setOnClickListener {
            shareStory(ShareType.STORY_SHARE, null)
        }

        binding.ivCross.setOnClickListener {
            // Closes the whole hosting activity, not just this page.
            activity?.finish()
        }
    }

    private fun displayStory(data: StoryCategoryData) {
        sharedStoryChildViewModel.postViewCount(pageIndex, pageCount)
        applyStatusBarStyle()
        binding.pbLoading.visibility = View.VISIBLE

        // The same resource is loaded into the backdrop view with the app's generic callback; the
        // main image load below has its own listener.
        ImageLoader.get(requireContext())
            .asDrawable()
            .load(data.resource)
            .listener(ImageLoadCallback(requireContext()))
            .into(binding.ivBlurred)

        // Load main image story
        ImageLoader.get(requireContext())
            .load(data.resource)
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) : Boolean {
                    // A second postLike for the active page, sent only after the main image is
                    // ready.
                    sharedStoryChildViewModel.postLike(pageIndex, pageCount)
                    // Safe calls skip the UI update if the view was destroyed while loading.
                    bindingOrNull?.apply {
                        pbLoading.visibility = View.GONE
                        ivImageStory.visibility = View.VISIBLE
                    }
                    // Returning false lets the loader still place the drawable into ivImageStory.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ) : Boolean {
                    bindingOrNull?.apply {
                        pbLoading.visibility = View.GONE
                        ivImageStory.setBackgroundResource(R.drawable.background_rasin_light)
                    }
                    // The toast appears only while the fragment is attached to an activity.
                    activity?.baseContext?.apply {
                        Toaster.show(this, R.string.err_msg_something_went_wrong)
                    }
                    return false
                }
            })
            .placeholder(R.drawable.background_rasin_light)
            .into(binding.ivImageStory)
        // CTA and share buttons
        if (data.cta != null) {
            binding.btnCTA.show()
            binding.btnShare.show()
            binding.btnCTA.text = data.cta?.text
        } else {
            binding.btnCTA.hide()
            binding.btnShare.hide()
            binding.btnFullShare.show()
        }
        // The loadStory and trackStoryEvents calls start when the loads begin, without waiting for
        // either image load to finish.
        sharedStoryChildViewModel.loadStory(data.storyId)
        sharedStoryChildViewModel.trackStoryEvents(
            data.storyId,
            data.category,
            data.caption,
            data.contentType,
            data.parentPosition,
            data.position,
            true,
        )
    }

    private fun shareStory(shareTarget: ShareType, message: List<String>?) {
        ShareLoadingDialogFragment.newInstance(
            ShareItemData(
                category = shareTarget,
                res = categoryData.storyId,
                deeplink = DeepLinks.getStoryUri(categoryData.category, categoryData.storyId),
                campaignType = shareTarget,
                whatsappShare = false,
                placeholders = message?.map { mapOf("message" to it) },
                pageName = "ImageStoryFragment"
            )
        ).apply {
            // The user cannot dismiss the share dialog with back or an outside tap while it works.
            isCancelable = false
            showSafely(this@ImageStoryFragment.childFragmentManager, "ShareLoadingDialogFragment")
        }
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
}
