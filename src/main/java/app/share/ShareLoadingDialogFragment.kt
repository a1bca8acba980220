/*
 * Runs a share flow as a loading dialog. setupViews reads the ShareItemData argument and asks
 * ShareViewModel to fetch share media. The observed shareMediaState triggers a background bitmap
 * download and placeholder filling. The result goes back through postShareBitmap, and bitmapState
 * then hands it to ShareUtils.shareImage before the dialog dismisses. A failed fetch sets
 * finishedState, and a failed download is caught here; both close the dialog.
 */
package app.share

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.deeplink.ShareUtils
import app.di.AppInjector
import app.home.model.DeeplinkShareMetaData
import app.home.model.ShareItemData
import app.image.ImageLoader
import app.ui.ToastHelper
import app.ui.binding.ShareLoadingBinding
import app.util.DeepLinkTarget
import app.helper.ShareType
import com.fendavo.R
import com.fendavo.data.remote.response.ShareMediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import logging.Logger

class ShareLoadingDialogFragment :
    BaseDialogFragment<ShareViewModel, ShareLoadingBinding>() {
    /**
     * Assigned in loadShareMediaFromArguments and read by every later callback, so those callbacks
     * rely on it having run first; otherwise the lateinit access throws.
     */
    private lateinit var shareItemData: ShareItemData
    /**
     * The scope below is not tied to the fragment lifecycle, so this handle is how the download is
     * cancelled on a new request or when the view is destroyed.
     */
    private var shareJob: Job? = null

    companion object {
        fun newInstance(shareItemData: ShareItemData): ShareLoadingDialogFragment {
            return ShareLoadingDialogFragment().apply {
                // This key must match the one read in loadShareMediaFromArguments.
                arguments = Bundle().apply {
                    putParcelable(
                        "EXTRA_SHARE_ITEM_DATA",
                        shareItemData
                    )

                }
            }
        }

    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectShareLoadingDialogFragment(this)
    }


    override val title: String get() {
        return "ShareLoadingDialogFragment"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Becomes true when the media fetch fails in ShareViewModel, closing the dialog.
        viewModel.finishedState.observe(this) {
            dismissIfRequested(it)
        }

        viewModel.shareMediaState.observe(this) {
            onShareDataReady(it)
        }

        viewModel.bitmapState.observe(this) {
            onShareResult(it)
        }
    }


    override fun setupViews(view: View) {
        loadShareMediaFromArguments()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShareLoadingBinding {
        return ShareLoadingBinding.inflate(inflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        // Stops a pending download so it cannot post a share or dismiss after the view is gone.
        shareJob?.cancel()
        shareJob = null
        super.onDestroyView()
    }

    private fun loadShareMediaFromArguments() {
        shareItemData =
            arguments?.getParcelable("EXTRA_SHARE_ITEM_DATA")!!
        viewModel.loadShareMedia(shareItemData.category.value, shareItemData.res)
    }

    private fun shareMedia(data: ShareMediaData, whatsAppShare: Boolean) {
        // submit().get() blocks until the image is loaded, which is why flowOn(Dispatchers.IO)
        // moves it off the main thread while collection stays on Main.
        val bitmapFlow = flow<Bitmap> {
            emit(
                ImageLoader.with(requireContext()).asBitmap().load(data.image).submit().get()
            )
        }

        // Cancelling first means only the most recent request's bitmap is shared.
        shareJob?.cancel()
        shareJob = CoroutineScope(Dispatchers.Main).launch {
            bitmapFlow.flowOn(Dispatchers.IO)
                .catch {
                    ToastHelper.showToast(
                        context = requireContext(),
                        resId = R.string.err_msg_something_went_wrong
                    )
                    Logger.logInfo(
                        "ShareLoadingDialogFragment",
                        "Error : while downloading bitmap: $it"
                    )
                    dismiss()
                }
                .collect { bitmap ->
                    // Fill the placeholders of the share text with the item's values
                    var description = data.text
                    if (!shareItemData.placeholders.isNullOrEmpty()) {
                        // Invites use only REFERRAL_URL from the first placeholder map; if that
                        // key is absent, the description becomes empty.
                        if (shareItemData.category == ShareType.INVITE_USER) {
                            description =
                                shareItemData.placeholders?.get(0)?.get("REFERRAL_URL")
                                    ?.let { description.replace("REFERRAL_URL", it) }
                                    .orEmpty()
                        } else {
                            shareItemData.placeholders?.forEach {
                                // The key is checked against the original text. For example, text
                                // "Join CODE" with map {"CODE": "X7"} becomes "Join X7", while
                                // null values are skipped.
                                it.forEach { (key, value) ->
                                    if (data.text.contains(key) && value != null) {
                                        description = description.replace(key, value)
                                    }
                                }
                            }
                        }
                    }
                    // The filled text is passed as the title; ShareViewModel supplies the
                    // description itself.
                    viewModel.postShareBitmap(
                        description,
                        bitmap,
                        whatsAppShare
                    )
                }
        }
    }

    private fun dismissIfRequested(isFinished: Boolean) {
        if (isFinished) dismiss()
    }

    private fun onShareDataReady(shareData: ShareMediaData) {
        shareMedia(shareData, shareItemData.whatsappShare)
    }

    /**
     * Final step: it shares the image with deep-link campaign data, starts tracking the page and
     * closes the dialog.
     */
    private fun onShareResult(shareMeta: DeeplinkShareMetaData) {
        ShareUtils.shareImage(
            context = requireContext(),
            bitmap = shareMeta.bitmap,
            title = shareMeta.title,
            description = shareMeta.description,
            campaign = shareItemData.campaignType.value,
            useWhatsApp = shareMeta.isWhatsAppShare,
            dataMap = hashMapOf(
                "campaignAppAction" to DeepLinkTarget.HANDLE_DEEPLINK.label,
                "campaignResource" to shareItemData.deeplink
            )
        )
        viewModel.startPageTracking(shareItemData.pageName)
        dismiss()
    }
}
