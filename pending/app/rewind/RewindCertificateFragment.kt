/*
 * Shows one story page as a certificate. It reads the category from its arguments and fills in the
 * title, the avatar and a time label. It loads the thumbnail and certificate art only when the
 * shared story view model's page pair matches the category's own position and maxPosition. Sharing
 * switches the layout to a capture state, renders the parent view to a bitmap and passes it to the
 * profile view model, whose share event opens the share sheet. currentPosition and maxPosition are
 * shared by the page observer, setupViews, showCertificate and onResume.
 */
package app.rewind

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
import app.di.AppInjector
import app.helper.ShareType
import app.image.ImageLoader
import app.loading.LoadingDialogFragment
import app.story.StoryViewModel
import app.ui.ToastHelper
import app.ui.binding.RewindCertificateBinding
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import logging.Logger

class RewindCertificateFragment : BaseFragment<ProfileViewModel, RewindCertificateBinding>() {
    /**
     * Public lateinit, so it must be assigned before observeViewModel, setupViews, showCertificate
     * or onResume run, since each of them uses it.
     */
    lateinit var sharedStoryChildViewModel: StoryViewModel

    private var categoryName: String? = null
    private var categoryKey: String? = null
    /**
     * Both hold the last page pair received, and both stay 0 until the first pair arrives.
     */
    private var currentPosition = 0
    private var maxPosition = 0
    /**
     * Assigned in setupViews from the arguments; reading it before then throws.
     */
    private lateinit var categoryData: StoryCategoryData
    /**
     * A new dialog is created on each share tap and replaces the previous one here; the catch and
     * collect steps dismiss it.
     */
    private lateinit var shareLoading: LoadingDialogFragment
    /**
     * Holds the running share coroutine so onDestroyView can cancel it.
     */
    private var shareJob: Job? = null

    companion object {
        /**
         * Stores the category under the same key that setupViews reads back, so fragments must be
         * built here to have their data.
         */
        fun newInstance(categoryData: StoryCategoryData): RewindCertificateFragment {
            val args = Bundle()
            args.putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            val fragment = RewindCertificateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override fun getScreenName(): String {
        return "RewindCertificateFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // data.first is the current page index and data.second the page count. For example, a pair
        // (3, 5) shows the certificate only in the fragment whose category has position 3 and
        // maxPosition 5, and it repeats for every matching emission.
        sharedStoryChildViewModel.pageLiveData.j(this) { data ->
            currentPosition = data.first
            maxPosition = data.second

            if (categoryData.position == currentPosition && categoryData.maxPosition == maxPosition) {
                if (::categoryData.isInitialized) {
                    showCertificate(categoryData)
                }
            }
        }

        // Receives the profile view model's share events, to which captureAndShare posts the
        // rendered bitmap. Each event supplies the bitmap, title and subtitle, sent under the
        // rewind share type.
        viewModel.shareEvent.j(this) {
            ShareUtils.shareImage(
                requireContext(),
                it.bitmap,
                it.title,
                it.subtitle,
                ShareType.REWIND_SHARE.value,
                false)
        }
    }

    override fun setupViews(view: View) {
        // The !! throws when the argument is missing, for instance when the fragment was not built
        // through newInstance.
        categoryData = arguments?.getParcelable("EXTRA_STORY_CATEGORY_DATA")!!
        categoryName = categoryData.categoryName
        categoryKey = categoryData.categoryKey

        // Posts the stored pair as it is at this point, which is 0, 0 unless a page pair has
        // already arrived.
        sharedStoryChildViewModel.postProgress(currentPosition, maxPosition)

        setClickListeners()
        bindCategoryData()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):
            RewindCertificateBinding {
        return RewindCertificateBinding.inflate(inflater)
    }

    private fun bindCategoryData() {
        binding.tvTitle.text = categoryData.title
        ShapeableImageUtils.setCornerRadius(
            binding.ivTitle,
            resources.getDimension(R.dimen.dimen_8)
        )
        ViewHelper.loadCircleImage(
            binding.ivTitle,
            requireContext(),
            categoryData.titleImageUrl
        )

        // If the date does not parse, or the difference is null, formatedTime is null and tvTime
        // gets no text.
        var targetDate = DateUtils.parseDate(categoryData.date)
        var diffInSeconds = targetDate?.let {
            DateUtils.secondsBetween(
                Date(),
                it
            )
        }

        val formatedTime = diffInSeconds?.toLong()?.let {
            DateUtils.formatDuration(
                it
            )
        }

        binding.tvTime.text = formatedTime
    }

    /**
     * true is the capture state: footer and info views appear, while the title, time, close and
     * share controls are hidden, so the bitmap carries no buttons. false restores the normal
     * layout.
     */
    private fun updateControlsVisibility(isHide: Boolean) {
        if(isHide) {
            ViewHelper.show(binding.ivFooter)
            ViewHelper.show(binding.ivRewindInfo)

            ViewHelper.hide(binding.ivTitle)
            ViewHelper.hide(binding.tvTitle)
            ViewHelper.hide(binding.tvTime)

            ViewHelper.hide(binding.ivCross)
            ViewHelper.hide(binding.btnShare)
        }else{
            ViewHelper.hide(binding.ivFooter)
            ViewHelper.hide(binding.ivRewindInfo)

            ViewHelper.show(binding.ivTitle)
            ViewHelper.show(binding.tvTitle)
            ViewHelper.show(binding.tvTime)

            ViewHelper.show(binding.ivCross)
            ViewHelper.show(binding.btnShare)
        }
    }

    /**
     * Called from the page observer each time the pair matches. Progress is posted again with the
     * current pair before the status bar is reset and the spinner is shown.
     */
    private fun showCertificate(data: StoryCategoryData) {
        sharedStoryChildViewModel.postProgress(currentPosition, maxPosition)
        resetSystemBars()
        val rewindBinding = binding
        rewindBinding.pbLoading.visibility = View.VISIBLE

        ImageLoader.with(requireContext())
            .load(data.thumbnailUrl)
            .H0(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable?>?, isFirstResource: Boolean,
                ): Boolean {
                    // viewBindingOrNull is null once the view is destroyed, so a late callback
                    // skips the view updates but still shows the toast when an activity is
                    // attached.
                    if (viewBindingOrNull != null) {
                        viewBindingOrNull?.pbLoading?.visibility = View.GONE
                        viewBindingOrNull?.thumbnailImage?.setBackgroundResource(R.drawable.background_rasin_light)
                    }

                    activity?.baseContext?.let {
                        ToastHelper.showToast(it, R.string.err_msg_something_went_wrong)
                    }
                    // Returning false leaves the failure to the loader's normal handling of the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?, isFirstResource: Boolean,
                ): Boolean {
                    // Posted before the view check, so the shared view model hears of the loaded
                    // page even if the view is gone.
                    sharedStoryChildViewModel.postLike(currentPosition, maxPosition)

                    if (viewBindingOrNull != null) {
                        // The spinner is hidden and the thumbnail shown only on success; on
                        // failure the thumbnail gets a background instead.
                        viewBindingOrNull?.pbLoading?.visibility = View.GONE
                        viewBindingOrNull?.thumbnailImage?.visibility = View.VISIBLE

                        // With a null rewind or no graphics entry, neither image is loaded.
                        categoryData.rewind?.graphics?.firstOrNull()?.imageUrl?.let {
                            ViewHelper.loadCircleImage(rewindBinding.ivImage, requireContext(), it)
                        }
                        categoryData.rewind?.graphics?.firstOrNull()?.bgImageUrl?.let {
                            ViewHelper.loadCircleImage(rewindBinding.ivBgImage, requireContext(), it)
                        }

                        // The zoom starts right away and does not wait for the circle image load
                        // above to finish.
                        rewindBinding.ivImage.startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.zoom_in
                            )
                        )

                        // When rewind or certificateCount is null, the format argument is null
                        // rather than a number.
                        rewindBinding.tvCertCount.text= resources.getString(
                            R.string.label_certificate_count,
                            data.rewind?.certificateCount?.toLong()?.let {
                                NumberFormatUtils.formatGrouped(
                                    it
                                )
                            }
                        )

                        // The count and both messages stay hidden until the thumbnail has loaded.
                        ViewHelper.show(rewindBinding.tvCertCount)
                        ViewHelper.show(rewindBinding.tvMsgOne)
                        ViewHelper.show(rewindBinding.tvMsgTwo)
                    }

                    return false
                }
            })
            .l(R.drawable.background_rasin_light)
            .into(binding.thumbnailImage)

        // Story loading and event tracking start as soon as the thumbnail request is queued,
        // without waiting for it to finish.
        sharedStoryChildViewModel.loadStory(data.categoryKey)

        sharedStoryChildViewModel.trackStoryEvents(
            data.categoryKey,
            data.categoryName,
            data.title,
            data.subtitle,
            data.position,
            data.maxPosition,
            true
        )
    }

    private fun setClickListeners() {
        binding.apply {
            ivCross.setOnClickListener {
                onCloseClicked(it)
            }

            btnShare.setOnClickListener {
                onShareClicked(it)
            }
        }
    }

    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    private fun onCloseClicked(view: View){
        activity?.finish()
    }

    private fun onShareClicked(view: View) {
        // The layout must switch to the capture state before captureAndShare, because the bitmap
        // is taken from the current views; both the success and the error path switch it back.
        updateControlsVisibility(true)
        captureAndShare()
    }

    override fun onResume() {
        super.onResume()

        // On resume, posts the like again, but only for the fragment whose category matches the
        // current page pair.
        if (categoryData.position == currentPosition && categoryData.maxPosition == maxPosition && ::categoryData.isInitialized) {
            sharedStoryChildViewModel.postLike(currentPosition, maxPosition)
        }
    }

    override fun onDestroyView() {
        // Stops an unfinished share so its collector does not touch the binding or the dialog
        // after the view is gone.
        shareJob?.cancel()
        shareJob = null
        super.onDestroyView()
    }

    // Renders the certificate layout to a bitmap and hands it to the view model for sharing.
    private fun captureAndShare() {
        shareLoading = LoadingDialogFragment.create(
            getString(R.string.label_please_wait),
            getString(R.string.label_rewind_getting_ready)
        )

        // The dialog appears before the capture starts and stays until the capture succeeds or
        // fails.
        shareLoading.showSafely(childFragmentManager, "LoadingDialogFragment")

        // The capture, catch and collect all run on Main, where the views are changed.
        val shareFlow = flow {
            val clParent = binding.clParent
            val bitmap = ShareBitmapRenderer.captureView(clParent)
            emit(bitmap)
        }

        // This scope is created here and is not tied to the fragment's lifecycle, which is why
        // onDestroyView cancels the job explicitly.
        shareJob = CoroutineScope(Dispatchers.Main).launch {
            shareFlow
                .flowOn(Dispatchers.Main)
                .catch {
                    // Any exception from captureView lands here: the controls are restored, the
                    // dialog is closed, a toast is shown and the error is logged, and no bitmap is
                    // posted.
                    updateControlsVisibility(false)
                    shareLoading.dismiss()
                    ToastHelper.showToast(requireContext(), R.string.err_msg_something_went_wrong)
                    Logger.logInfo(
                        "RewindCertificateFragment",
                        "Error : while creating bitmap: ${it}"
                    )
                }
                .collect {
                    shareLoading.dismiss()
                    updateControlsVisibility(false)

                    // Posted last, after the normal layout is back; the share sheet then opens
                    // from the shareEvent observer.
                    viewModel.postBitmap(it)
                }
        }
    }

    private fun resetSystemBars(){
        // The status bar becomes blackHighEmphasis, and systemUiVisibility set to 0 clears every
        // flag that was set, such as fullscreen or light status bar flags.
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.blackHighEmphasis)
        activity?.window?.decorView?.systemUiVisibility = 0
    }
}
