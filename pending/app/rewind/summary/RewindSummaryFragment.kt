/*
 * Shows one rewind summary page inside a paged story view, with its title, avatar, elapsed time,
 * main image and an honor message. The item comes from the fragment arguments. The page pair
 * reported by the shared StoryViewModel is stored in pageX and pageY, and this page loads its
 * images only when that pair equals the item's o() and p() values. When the image load succeeds,
 * the honor texts are filled according to the RewindCategory. Tapping share switches to a
 * footer-only layout, captures clParent as a bitmap in a coroutine, restores the layout and passes
 * the bitmap to the view model. The view model's shareEvent observer then opens the share flow.
 */
package app.rewind.summary

import U0.a_2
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
import app.image.ImageLoader
import app.loading.LoadingDialogFragment
import app.share.RewindShareEvent
import app.story.StoryViewModel
import app.ui.ToastHelper
import app.ui.binding.RewindSummaryBinding
import app.util.DateUtils
import app.util.ShapeableImageUtils
import app.util.ViewHelper
import com.bumptech.glide.load.engine.GlideException
import com.fendavo.R
import com.fendavo.data.remote.response.StoryCategoryData
import com.fendavo.utils.common.RewindCategory
import dh.Y_2
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import l1.g_2
import logging.Logger
import m1.h_2

/**
 * Relies on onViewCreated running before onResume and onPageChanged, because both of those read
 * the lateinit categoryData.
 */
class RewindSummaryFragment : BaseFragment<RewindSummaryViewModel, RewindSummaryBinding>() {
    /**
     * Read from the arguments in onViewCreated; any read before that throws because the property
     * is lateinit.
     */
    private lateinit var categoryData: StoryCategoryData
    /**
     * Lateinit and read in observeViewModel, onViewCreated and onResume, so it must be assigned
     * before any of these run.
     */
    lateinit var sharedStoryChildViewModel: StoryViewModel
    /**
     * Holds the last page pair from pageLiveData. Both values start at 0, so checks made before
     * the first page event compare the item's values against (0, 0).
     */
    private var pageX: Int = 0
    private var pageY: Int = 0
    /**
     * A new dialog is created on every share tap; both the catch and collect branches of the
     * capture flow dismiss it.
     */
    private lateinit var shareLoading: LoadingDialogFragment
    private var title: String? = null
    private var subtitle: String? = null
    /**
     * Cancelled in onDestroyView, since its scope is not tied to any lifecycle and would otherwise
     * outlive the view.
     */
    private var shareJob: Job? = null

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String? {
        return "RewindSummaryFragment"
    }

    companion object {
        /**
         * The argument key must match the one read in onViewCreated, or the !! there throws.
         */
        fun newInstance(categoryData: StoryCategoryData) = RewindSummaryFragment().apply {
            arguments = Bundle().apply {
                putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            }
        }
    }

    /**
     * Both observers use the fragment itself as the lifecycle owner.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        sharedStoryChildViewModel.pageLiveData.observe(this) { page ->
            onPageChanged(page)
        }
        viewModel.shareEvent.observe(this) { event ->
            onShareRequested(event)
        }
    }

    /**
     * Throws if the arguments are missing or hold no item under the key. pageX and pageY may still
     * be 0 here, so an item whose o() and p() are both 0 posts a view count at once.
     */
    override fun onViewCreated(view: View) {
        categoryData =
            arguments?.getParcelable<StoryCategoryData>("EXTRA_STORY_CATEGORY_DATA")!!
        title = categoryData.g()
        subtitle = categoryData.C()
        if (categoryData.o() == pageX && categoryData.p() == pageY)
            sharedStoryChildViewModel.postViewCount(pageX, pageY)
        setupListeners()
        bindView()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewindSummaryBinding {
        return RewindSummaryBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        shareJob?.cancel()
        shareJob = null
        super.onDestroyView()
    }

    /**
     * Posts a like on every resume while this item matches the current page pair.
     */
    override fun onResume() {
        super.onResume()
        if (categoryData.o() == pageX && categoryData.p() == pageY && ::categoryData.isInitialized)
            sharedStoryChildViewModel.postLike(pageX, pageY)
    }

    /**
     * tvTime is filled with the elapsed time since q(). If parseDate returns null, the chain
     * yields null and tvTime is set to null text.
     */
    private fun bindView() = binding?.run {
        val context = requireContext()
        tvTitle.text = categoryData.f()
        ShapeableImageUtils.setCornerRadius(
            ivTitle,
            resources.getDimension(R.dimen.dimen_8),
        )
        ViewHelper.loadCircleImage(
            ivTitle,
            context,
            categoryData.l()
        )
        tvTime.text = DateUtils.parseDate(categoryData.q())?.let {
            DateUtils.secondsBetween(Date(), it)
        }?.let {
            DateUtils.formatDuration(it)
        }
    }

    // true shows the footer and rewind info and hides the header controls; false restores them
    private fun setContentVisible(visible: Boolean) {
        binding?.run {
            if (visible) {
                ViewHelper.show(ivFooter)
                ViewHelper.show(ivRewindInfo)
                ViewHelper.hide(ivTitle)
                ViewHelper.hide(tvTitle)
                ViewHelper.hide(tvTime)
                ViewHelper.hide(ivCross)
                ViewHelper.hide(btnShare)
            } else {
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

    /**
     * Setting systemUiVisibility to 0 clears every system UI flag on the window.
     */
    private fun resetSystemBars() {
        activity?.window?.statusBarColor = ContextCompat.getColor(
            requireContext(),
            R.color.blackHighEmphasis
        )
        activity?.window?.decorView?.systemUiVisibility = 0
    }

    private fun setupListeners() = binding?.run {
        ivCross.setOnClickListener(::onCloseClick)
        btnShare.setOnClickListener(::onShareClick)
    }

    private fun onCloseClick(view: View?) {
        activity?.finish()
    }

    /**
     * The layout switch must happen before the capture so the bitmap shows the footer and none of
     * the header controls. Both flow branches switch the layout back.
     */
    private fun onShareClick(view: View?) {
        setContentVisible(true)

        captureAndShare()
    }

    /**
     * The pair is stored before the check so that onResume and the load listener see the current
     * page. For example, a page event (2, 1) on an item with o()=2 and p()=1 starts loading; any
     * other pair only updates the fields.
     */
    private fun onPageChanged(pageInfo: Pair<Int, Int>) {
        pageX = pageInfo.first
        pageY = pageInfo.second
        if (categoryData.o() == pageX && categoryData.p() == pageY && ::categoryData.isInitialized)
            loadRewindImages(categoryData)
    }

    /**
     * Passes the event's image URL, message and title to ShareUtils with the REWIND_SHARE type.
     */
    private fun onShareRequested(event: RewindShareEvent) {
        ShareUtils.shareRewindEvent(
            requireContext(),
            event.imageUrl,
            event.message,
            event.title,
            ShareType.REWIND_SHARE.value,
            false
        )
    }

    /**
     * Posts a view count, resets the bars, shows the progress bar and starts the image request
     * into thumbnailImage. It then loads the story and tracks events right away, without waiting
     * for the image callback.
     */
    private fun loadRewindImages(dailyStoryData: StoryCategoryData) {
        sharedStoryChildViewModel.postViewCount(pageX, pageY)
        resetSystemBars()

        binding?.run {
            pbLoading.visibility = View.VISIBLE
            ImageLoader.at(requireContext())
                .w(dailyStoryData.E())
                .H0(object : g_2<Drawable> {
                    override fun m(
                        resource: Drawable?,
                        model: Any?,
                        target: h_2<Drawable>?,
                        dataSource: a_2?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The success callback also posts a like for the current page pair, so a
                        // page can get likes from both this callback and onResume.
                        sharedStoryChildViewModel.postLike(pageX, pageY)
                        // The callback may fire after the view is destroyed, so the views are
                        // touched only while bindingOrNull is non-null.
                        if (bindingOrNull != null) {
                            bindingOrNull?.pbLoading?.visibility = View.GONE
                            bindingOrNull?.thumbnailImage?.visibility = View.VISIBLE
                            // Requires A() to be non-null and f() to hold at least one element;
                            // otherwise this throws inside the callback. Each image is loaded only
                            // when its URL is non-null.
                            categoryData.A()!!.f()[0].b()?.let {
                                ViewHelper.loadCircleImage(
                                    ivImage, requireContext(), it
                                )
                            }
                            categoryData.A()!!.f()[0].a()?.let {
                                ViewHelper.loadCircleImage(
                                    ivBgImage, requireContext(), it
                                )
                            }

                            ivImage.startAnimation(
                                AnimationUtils.loadAnimation(
                                    context,
                                    R.anim.zoom_in
                                )
                            )
                            // For a null category or any other value, tvHonor and tvMsgTwo keep
                            // their previous text, yet they are still shown below.
                            when (dailyStoryData.A()?.d()) {
                                RewindCategory.ROCKSTAR -> {
                                    tvHonor.text =
                                        resources.getString(R.string.label_rockstar)
                                    // The rockstar message takes two values, a() and b(), each
                                    // formatted with toString.
                                    tvMsgTwo.text =
                                        resources.getString(
                                            R.string.msg_rockstar,
                                            dailyStoryData.A()!!.a().toString(),
                                            dailyStoryData.A()!!.b().toString()
                                        )
                                }
                                RewindCategory.XPERT -> {
                                    tvHonor.text =
                                        resources.getString(R.string.label_xpert)
                                    tvMsgTwo.text = resources.getString(
                                        R.string.msg_xpert,
                                        dailyStoryData.A()!!.i().toString()
                                    )
                                }
                                RewindCategory.CREATOR -> {
                                    tvHonor.text =
                                        resources.getString(R.string.label_creator)
                                    tvMsgTwo.text = resources.getString(
                                        R.string.msg_creator,
                                        dailyStoryData.A()!!.c().toString()
                                    )
                                }
                                else -> {

                                }
                            }

                            ViewHelper.show(tvMsgOne)
                            ViewHelper.show(tvHonor)
                            ViewHelper.show(tvMsgTwo)

                        }
                        return false
                    }

                    override fun h(
                        e: GlideException?,
                        model: Any?,
                        target: h_2<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure, the progress bar is hidden and thumbnailImage gets the same
                        // background that the request also passes to l().
                        if (bindingOrNull != null) {
                            bindingOrNull?.pbLoading?.visibility = View.GONE
                            bindingOrNull?.thumbnailImage?.setBackgroundResource(R.drawable.background_rasin_light)
                        }
                        // The toast uses the activity's base context, so no toast appears once the
                        // fragment is detached.
                        activity?.baseContext?.run {
                            ToastHelper.show(
                                this@run,
                                R.string.err_msg_something_went_wrong
                            )
                        }
                        return false
                    }

                })
                .l(R.drawable.background_rasin_light)
                .F0(thumbnailImage)

            // The story is loaded and tracked by the item's C() value, with o() and p() passed as
            // page and category.
            sharedStoryChildViewModel.loadStory(dailyStoryData.C())
            sharedStoryChildViewModel.trackStoryEvents(
                storyId = dailyStoryData.C(),
                storyContentType = dailyStoryData.g(),
                title = dailyStoryData.f(),
                subTitle = dailyStoryData.i(),
                page = dailyStoryData.o(),
                category = dailyStoryData.p(),
                shouldOpen = true,
            )
        }
    }

    /**
     * Shows a blocking dialog while the capture runs; the dialog is shown before the flow is
     * collected.
     */
    private fun captureAndShare() {
        shareLoading = LoadingDialogFragment.create(
            getString(R.string.label_please_wait),
            getString(R.string.label_rewind_getting_ready)
        )
        shareLoading.showSafely(childFragmentManager, "LoadingDialogFragment")

        // A cold flow, so the capture runs only when the flow is collected below, on the main
        // thread where the views are changed.
        val bitmapFlow = flow {
            val bitmap = ShareBitmapRenderer.captureView(binding.clParent)
            emit(bitmap)
        }

        // The job is stored so that onDestroyView can cancel it; without that, the collect branch
        // could run after the view is gone.
        shareJob = CoroutineScope(Y_2.c()).launch {
            bitmapFlow
                .flowOn(Y_2.c())
                .catch {
                    // A failed capture restores the header controls, dismisses the dialog, shows a
                    // toast and logs the error instead of crashing the scope.
                    setContentVisible(false)
                    shareLoading.dismiss()
                    ToastHelper.show(
                        requireContext(),
                        R.string.err_msg_something_went_wrong
                    )
                    Logger.logInfo("RewindSummaryFragment", "Error : while creating bitmap: $it")
                }
                .collect { shareBitmap ->
                    shareLoading.dismiss()
                    // The header controls are restored only after the bitmap has been captured, so
                    // they do not appear in the shared image.
                    setContentVisible(false)
                    // The view model receives the bitmap here; sharing itself happens in
                    // onShareRequested when shareEvent emits.
                    viewModel.setShareBitmap(shareBitmap)
                }
        }
    }


}
