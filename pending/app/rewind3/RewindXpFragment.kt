/*
 * Shows one story page that presents a user's rewind XP summary and lets them share it as an
 * image. setupViews reads the StoryCategoryData argument, fills the header and wires the close and
 * share buttons. The shared StoryViewModel's pageLiveData emits index pairs into xp and
 * percentile. When a pair matches this page's category and story indexes, showRewindCard loads the
 * main image and, once it is ready, fills in the XP texts. Sharing hides the header controls,
 * captures the parent layout as a bitmap on the Main dispatcher, restores the views and hands the
 * bitmap to the view model, whose shareEvents feed handleRewindShare.
 */
package app.rewind3

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import app.ui.binding.RewindXpFragmentBinding
import app.di.AppInjector
import app.helper.ShareType
import image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.loading.LoadingDialogFragment
import logging.Logger
import app.home.model.BitmapState
import app.deeplink.ShareBitmapRenderer
import app.deeplink.ShareUtils
import app.story.StoryViewModel
import app.ui.ToastHelper
import app.util.DateUtils
import app.util.NumberFormatUtils
import app.util.ShapeableImageUtils
import app.util.ViewHelper
import java.util.Date

class RewindXpFragment :
    BaseFragment<RewindXpViewModel, RewindXpFragmentBinding>() {

    /**
     * Set only in setupViews from the fragment arguments, so every method that reads it depends on
     * setupViews having run first.
     */
    private lateinit var categoryData: StoryCategoryData
    private var categoryTitle: String? = null
    private var storyId: String? = null
    /**
     * Holds the first value of the latest pageLiveData pair and is compared with
     * categoryData.categoryIndex; it starts at 0 until a page update arrives.
     */
    private var xp = 0
    /**
     * Holds the second value of that pair and is compared with categoryData.storyIndex; it also
     * starts at 0.
     */
    private var percentile = 0
    /**
     * Not assigned in this class, so it must be set from outside before setupViews or
     * observeViewModel reads it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sharedStoryChildViewModel: StoryViewModel
    private fun bindCategoryData() {
        binding.apply {
            tvTitle.text = categoryData.title
            // Set corner radius using Material component
            ShapeableImageUtils.setCornerRadius(
                ivTitle,
                resources.getDimension(R.dimen.dimen_8)
            )
            ViewHelper.loadCircleImage(
                ivTitle,
                requireContext(),
                categoryData.iconUrl
            )
            // If createdAt cannot be parsed, diff stays null and tvTime.text is set to null, which
            // leaves the label blank.
            val date = DateUtils.parseDate(categoryData.createdAt)
            val diff = date?.let {
                DateUtils.secondsBetween(Date(), it)
            }
            tvTime.text = diff?.let { DateUtils.formatDuration(it) }
        }
    }

    /**
     * Switches between the capture layout (footer and info shown, header, close and share hidden)
     * and the normal layout. It is called with true before capture and with false after it, on
     * both success and failure.
     */
    private fun setShareViewsVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.apply {
                ViewHelper.show(ivFooter)
                ViewHelper.show(ivRewindInfo)
                ViewHelper.hide(ivTitle)
                ViewHelper.hide(tvTitle)
                ViewHelper.hide(tvTime)
                ViewHelper.hide(ivCross)
                ViewHelper.hide(btnShare)
            }
        } else {
            binding.apply {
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

    private fun resetWindowChrome() {
        activity?.window?.statusBarColor =
            ContextCompat.getColor(
                requireContext(),
                R.color.blackHighEmphasis
            )
        // Writing 0 clears every system UI visibility flag that an earlier screen may have set on
        // the shared window.
        activity?.window?.decorView?.systemUiVisibility = 0
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun setupViews(view: View) {
        // The !! throws NullPointerException when the fragment was not built through newInstance
        // and the bundle lacks this key.
        categoryData =
            arguments?.getParcelable<StoryCategoryData>(EXTRA_STORY_CATEGORY_DATA)!!
        categoryTitle = categoryData.categoryName
        storyId = categoryData.storyId
        // xp and percentile hold whatever the last page update stored, or 0 and 0 if none has
        // arrived. So a page at category 0, story 0 posts its view count here during setup.
        if (categoryData.categoryIndex == xp && categoryData.storyIndex == percentile) {
            sharedStoryChildViewModel.postViewCount(xp, percentile)
        }
        setClickListeners()
        bindCategoryData()
    }

    override fun getScreenName(): String {
        return "RewindXPFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Page changes drive handleXpUpdate, and share results from the view model drive
        // handleRewindShare.
        sharedStoryChildViewModel.pageLiveData.observe(this, this::handleXpUpdate)
        viewModel.shareEvents.observe(this@RewindXpFragment, this::handleRewindShare)
    }

    private fun setClickListeners() {
        binding.ivCross.setOnClickListener {
            handleCloseClick(it)
        }
        binding.btnShare.setOnClickListener {
            handleShareClick(it)
        }
    }

    private fun handleCloseClick(view: View) {
        activity?.finish()
    }

    private fun handleShareClick(view: View) {
        // The header controls must be hidden before the capture starts, because the capture reads
        // the layout as it currently is.
        setShareViewsVisible(true)
        startShareCapture()
    }

    /**
     * For example, with categoryIndex 2 and storyIndex 1, the pair (2, 1) shows the card. The pair
     * (2, 0) only updates the two fields.
     */
    private fun handleXpUpdate(pageData: Pair<Int, Int>) {
        xp = pageData.first
        percentile = pageData.second
        if (categoryData.categoryIndex == xp && categoryData.storyIndex == percentile) {
            if (::categoryData.isInitialized) {
                showRewindCard(categoryData)
            }
        }
    }

    private fun handleRewindShare(msgData: BitmapState) {
        ShareUtils.shareImage(
            requireContext(),
            msgData.imageUri,
            msgData.shareText,
            msgData.shareSubject,
            ShareType.REWIND_SHARE.value,
            false
        )
    }

    /**
     * The XP texts and graphics are only set in onResourceReady, so if the main image fails to
     * load they are never filled in.
     */
    private fun showRewindCard(data: StoryCategoryData) {
        sharedStoryChildViewModel.postViewCount(xp, percentile)
        resetWindowChrome()
        val imageUrl = data.imageUrl
        // xpCount is null when rewind or totalXp is null.
        val xpCount = data.rewind?.totalXp?.let {
            NumberFormatUtils.formatCount(it.toLong())
        }
        // The callbacks check bindingOrNull, but then write most views through this binding, which
        // is captured when the load starts.
        val currentBinding = binding
        currentBinding.pbLoading.visibility = View.VISIBLE
        ImageLoader.with(requireContext())
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (bindingOrNull != null) {
                        bindingOrNull?.pbLoading?.visibility = View.GONE
                        bindingOrNull?.thumbnailImage?.setBackgroundResource(R.drawable.background_rasin_light)
                    }

                    activity?.baseContext?.let {
                        ToastHelper.show(
                            it,
                            R.string.err_msg_something_went_wrong
                        )
                    }
                    // Returning false lets Glide continue its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Posts a like each time the main image becomes ready, using the indexes
                    // current at that moment.
                    sharedStoryChildViewModel.postLike(xp, percentile)

                    if (bindingOrNull != null) {
                        bindingOrNull?.pbLoading?.visibility = View.GONE
                        bindingOrNull?.thumbnailImage?.visibility = View.VISIBLE
                        // Only the first rewind graphic is used for both the foreground and
                        // background images. A missing list or URL just skips that image.
                        val imageUrl1 =
                            categoryData.rewind?.graphics?.firstOrNull()?.imageUrl
                        imageUrl1?.let {
                            ViewHelper.loadCircleImage(
                                currentBinding.ivImage,
                                requireContext(),
                                imageUrl1
                            )
                        }
                        val imageUrl2 =
                            categoryData.rewind?.graphics?.firstOrNull()?.backgroundUrl
                        imageUrl2?.let {
                            ViewHelper.loadCircleImage(
                                currentBinding.ivBgImage,
                                requireContext(),
                                imageUrl2
                            )
                        }
                        currentBinding.ivImage.startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.zoom_in
                            )
                        )
                        currentBinding.tvXPCount.text = resources.getString(
                            R.string.label_total_xp,
                            xpCount
                        )
                        currentBinding.tvMsgOne.text = resources.getString(
                            R.string.msg_xp_journey,
                            xpCount
                        )
                        currentBinding.tvMsgTwo.text = resources.getString(
                            R.string.msg_xp_percentile,
                            data.rewind?.xpPercentile.toString()
                        )
                        ViewHelper.show(currentBinding.tvXPCount)
                        ViewHelper.show(currentBinding.tvMsgOne)
                        ViewHelper.show(currentBinding.tvMsgTwo)
                    }
                    // Returning false lets Glide set the drawable into thumbnailImage as usual.
                    return false
                }
            })
            .placeholder(R.drawable.background_rasin_light)
            .into(binding.thumbnailImage)
        // The story load and the tracking call run right after the image request starts, without
        // waiting for it to finish.
        sharedStoryChildViewModel.loadStory(data.storyId)
        sharedStoryChildViewModel.trackStoryEvents(
            data.storyId,
            data.categoryName,
            data.title,
            data.categoryId,
            data.categoryIndex,
            data.storyIndex, true
        )
    }

    /**
     * A new dialog is created for each share, and both the catch and collect blocks dismiss it.
     */
    private lateinit var shareLoading: LoadingDialogFragment
    private var shareJob: Job? = null

    private fun startShareCapture() {
        shareLoading = LoadingDialogFragment.newInstance(
            getString(R.string.label_please_wait),
            getString(R.string.label_rewind_getting_ready)
        )
        shareLoading.showSafely(childFragmentManager, "LoadingDialogFragment")

        // The view is captured inside the flow, which flowOn keeps on the Main dispatcher. The catch
        // and collect blocks stay on Main, where they touch views and the dialog.
        val bitmapFlow = flow {
            val clParent = binding.clParent
            val bitmap = ShareBitmapRenderer.captureView(clParent)
            emit(bitmap)
        }
        // The scope is tied to no lifecycle, so onDestroyView cancels the job through shareJob.
        shareJob = CoroutineScope(Dispatchers.Main).launch {
            // The catch block only handles exceptions thrown upstream, from captureView or emit.
            // Errors thrown inside collect are not routed here.
            bitmapFlow.flowOn(Dispatchers.Main).catch {
                setShareViewsVisible(false)
                shareLoading.dismiss()
                ToastHelper.show(requireContext(), R.string.err_msg_something_went_wrong)
                Logger.logInfo("RewindXPFragment", "Error : while creating bitmap: $it")
            }.collect { bitmap ->
                shareLoading.dismiss()
                setShareViewsVisible(false)
                // The share sheet opens later, when shareEvents delivers a BitmapState to
                // handleRewindShare.
                viewModel.setShareBitmap(bitmap)
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling the job stops a pending capture from touching the binding or the dialog after
        // the view is gone.
        shareJob?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Posts a like again on every resume while the stored indexes match this page.
        if (categoryData.categoryIndex == xp && categoryData.storyIndex == percentile && ::categoryData.isInitialized) {
            sharedStoryChildViewModel.postLike(xp, percentile)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewindXpFragmentBinding {
        // Inflated without the container, so the parent's layout params are not applied when the
        // view is inflated.
        return RewindXpFragmentBinding.inflate(inflater)
    }

    companion object {

        private const val EXTRA_STORY_CATEGORY_DATA = "EXTRA_STORY_CATEGORY_DATA"

        /**
         * Stores the data under the key that setupViews reads. This is the way to create the
         * fragment so that the lookup there succeeds.
         */
        fun newInstance(categoryData: StoryCategoryData): RewindXpFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_STORY_CATEGORY_DATA, categoryData)
            val fragment = RewindXpFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
