/*
 * Shows one certificate story page and lets the user share the certificate image. The
 * StoryCategoryData passed in the arguments fills the title, thumbnail and elapsed-time text. A
 * shared StoryViewModel publishes a width/height pair, and when it equals the category's own width
 * and height the certificate is loaded with Glide and the story is tracked. Share clicks fetch a
 * Bitmap on the IO dispatcher and hand it to CertificateStoryViewModel. That view model wraps it
 * with share texts and posts it back through bitmapLiveData, where onShareResult opens the share
 * sheet.
 */
package certificate.story

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.deeplink.ShareUtils
import app.di.AppInjector
import app.helper.ShareType
import app.home.model.DeeplinkShareMetaData
import app.image.ImageLoader
import app.story.StoryViewModel
import app.ui.ToastHelper
import app.ui.binding.ActivityCertificateBinding
import app.ui.binding.CertificateStoryBinding
import app.util.DateUtils
import app.util.ShapeableImageUtils
import app.util.ViewHelper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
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

class CertificateStoryFragment() : BaseFragment<CertificateStoryViewModel, CertificateStoryBinding>() {

    /**
     * Assigned from binding.certificateInfo in onViewCreated, before click listeners or
     * displayCertificate touch it.
     */
    private lateinit var certificateBinding: ActivityCertificateBinding
    private var categoryName: String? = null
    private var categoryId: String? = null
    /**
     * Set by readArguments; populateViews, the click handlers, the page observer and onResume all
     * read it.
     */
    private lateinit var categoryData: StoryCategoryData
    /**
     * Both stay 0 until pageLiveData delivers a pair, so postViewCount in onViewCreated may send
     * 0, 0.
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    @Inject
    lateinit var sharedStoryChildViewModel: StoryViewModel
    companion object {
        /**
         * The key used here must match the one readArguments reads back.
         */
        fun newInstance(
            categoryData: StoryCategoryData
        ): CertificateStoryFragment {
            val args = Bundle().apply {
                putParcelable("EXTRA_STORY_CATEGORY_DATA", categoryData)
            }
            return CertificateStoryFragment().apply {
                arguments = args
            }
        }
    }

    private fun populateViews() {
        binding.titleText.text = categoryData.title
        ShapeableImageUtils.setCornerRadius(
            binding.ivTitle,
            resources.getDimension(R.dimen.dimen_8)
        )
        ViewHelper.loadImage(binding.ivTitle, requireContext(), categoryData.titleImageUrl)

        // When the date does not parse, days is null and timeText is set to null.
        val inputDate: Date? = DateUtils.parseDate(categoryData.date)

        val days = inputDate?.let { DateUtils.secondsBetween(Date(), it) }
        binding.timeText.text =  days?.let { DateUtils.formatDuration(it) }
    }

    private fun loadCertificateBitmap(isDownload: Boolean) {
        // The flow is cold, so the blocking Glide submit().get() only runs on collection; a null
        // result throws at the !! and reaches catch.
        val bitmapFlow = flow {
            val bitmap = ImageLoader.with(requireContext())
                .asBitmap()
                .load(categoryData.certificateImageUrl)
                .submit().get()!!
            emit(bitmap)
        }
        // Tied to the view lifecycle, so collection is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            bitmapFlow
                .flowOn(Dispatchers.IO)
                .catch {
                    ToastHelper.show(requireContext(), R.string.err_msg_something_went_wrong)
                    Logger.logInfo("CertificateStoryFragment", "Error : while downloading bitmap: $it")
                }
                .collect {
                    // CertificateStoryViewModel turns the bitmap into share data that
                    // onShareResult receives through bitmapLiveData.
                    viewModel.postBitmap(it)
                }
        }
    }

    private fun readArguments() {
      // Throws if the arguments or the key are missing; it must run before populateViews and the
      // click handlers read categoryData.
      categoryData = arguments?.getParcelable<StoryCategoryData>("EXTRA_STORY_CATEGORY_DATA")!!
      categoryName = categoryData.name
      categoryId = categoryData.id
    }

    private fun setupStatusBar() {
        // A transparent status bar with the light flag draws dark status icons over the story
        // content.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun setupClickListeners() {
        with(certificateBinding) {
            btnShare.setOnClickListener(::onDownloadClicked)
        }
        binding.closeIcon.setOnClickListener(::onCloseClicked)
    }

    /**
     * Starts the bitmap fetch for sharing and records a share event with isShareClicked = true.
     */
    private fun onDownloadClicked(v: View) {
        loadCertificateBitmap(false)
        sharedStoryChildViewModel.trackStoryEvents(categoryData.id, categoryData.name, categoryData.title, categoryData.subtitle,
            categoryData.width, categoryData.height, isShareClicked = true)
    }

    private fun onCloseClicked(v: View) {
        activity?.finish()
    }

    /**
     * Runs for each DeeplinkShareMetaData delivered by bitmapLiveData, then restarts page tracking
     * for this screen.
     */
    private fun onShareResult(shareData: DeeplinkShareMetaData) {
        ShareUtils.shareImage(
            requireContext(),
            shareData.title,
            shareData.bitmap,
            shareData.description,
            ShareType.STORY_SHARE.value
        )
        viewModel.startPageTracking("CertificateStoryFragment")
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.inject(this)
    }

    override val screenName: String
        get() = "CertificateStoryFragment"

    override fun observeViewModel() {
        super.observeViewModel()

        // Observed with the fragment itself as lifecycle owner.
        viewModel.bitmapLiveData.observe(this, ::onShareResult)

        // For example, with a category of 1080x1920, a pair (1080, 1920) shows the certificate,
        // while (720, 1280) is only stored.
        sharedStoryChildViewModel.pageLiveData.observe(this) { (width, height) ->
            imageWidth = width
            imageHeight = height
            if (categoryData.width == imageWidth && categoryData.height == imageHeight &&
                ::categoryData.isInitialized
            ) {
                displayCertificate(categoryData)
            }
        }
    }

    /**
     * The status bar and certificate binding are set up first, then the arguments are read, so
     * categoryData exists before the listeners and populateViews use it.
     */
    override fun onViewCreated(view: View) {
        setupStatusBar()
        certificateBinding = binding.certificateInfo
        readArguments()
        sharedStoryChildViewModel.postViewCount(imageWidth, imageHeight)
        setupClickListeners()
        populateViews()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CertificateStoryBinding {
        // Inflated without the container, so no parent layout params are applied.
        return CertificateStoryBinding.inflate(inflater)
    }

    /**
     * Reposts the current size, shows the spinner and starts a Glide load with a placeholder and
     * 12px rounded corners.
     */
    private fun displayCertificate(storyData: StoryCategoryData) {
        sharedStoryChildViewModel.postViewCount(imageWidth, imageHeight)

        ViewHelper.show(certificateBinding.pbCertificateImage)

        ImageLoader
            .with(requireContext())
            .load(storyData.certificateImageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On success the spinner is swapped for the share area; returning false lets
                    // Glide set the drawable itself.
                    sharedStoryChildViewModel.postLike(imageWidth, imageHeight)
                    ViewHelper.hide(certificateBinding.pbCertificateImage)
                    ViewHelper.show(certificateBinding.clShare)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the share area is hidden and the placeholder background and an
                    // error toast are shown; returning false keeps Glide's own failure handling.
                    ViewHelper.hide(certificateBinding.pbCertificateImage)
                    ViewHelper.hide(certificateBinding.clShare)
                    certificateBinding.ivCertificate.setBackgroundResource(R.drawable.ic_certificate_placeholder)
                    ToastHelper.show(requireContext(), R.string.err_msg_something_went_wrong)
                    return false
                }

            })
            .placeholder(R.drawable.ic_certificate_placeholder)
            .apply(RequestOptions().transform(RoundedCorners(12)))
            .into(certificateBinding.ivCertificate)

        // These run right after the request is queued, without waiting for the image.
        ViewHelper.hide(certificateBinding.ivClose)
        ViewHelper.show(certificateBinding.constraintLayout)
        // The story is loaded and tracked with the last argument true.
        sharedStoryChildViewModel.loadStory(storyData.id)
        sharedStoryChildViewModel.trackStoryEvents(
            storyData.id, storyData.name, storyData.title, storyData.subtitle,
            storyData.width, storyData.height, true
        )
    }

    override fun onResume() {
        super.onResume()
        // Repeats postLike on resume, but only while the stored size matches the category's.
        if (categoryData.width == imageWidth && categoryData.height == imageHeight &&
            ::categoryData.isInitialized
        ) {
            sharedStoryChildViewModel.postLike(imageWidth, imageHeight)
        }
    }
}
