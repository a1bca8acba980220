/*
 * Shows a bottom sheet with four profile actions: cancel, change frame, share frame and edit
 * profile. setupViews first copies the frame and bitmap from the arguments that newInstance
 * stored, then wires the four rows. Sharing shows a loading dialog and asks ProfileFrameViewModel
 * to publish, and the frameResult observer closes that dialog and hands the bitmap and texts to
 * ShareUtils. Every option except cancel dismisses the sheet and then logs its FrameAction label
 * through the view model.
 */
package app.profileframe

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetFragment
import app.deeplink.ShareUtils
import app.di.AppInjector
import app.flags.FlagViewModel
import app.helper.ShareType
import app.home.model.ProfileFrameShareMetaData
import app.loading.LoadingDialogFragment
import app.ui.ToastHelper
import app.ui.binding.ProfileOptionsBinding
import app.util.FrameAction
import com.fendavo.R
import com.fendavo.data.remote.response.common.ProfileFrame
import com.fendavo.ui.profile.create.CreateProfileActivity
import com.fendavo.ui.profile.frame.all.AllFramesActivity

class ProfileFrameDialog :
    BaseBottomSheetFragment<ProfileFrameViewModel, ProfileOptionsBinding>() {
    private val binding get() = nonNullBinding

    private var profileFrame: ProfileFrame? = null
    private var frameBitmap: Bitmap? = null
    /**
     * Assigned only in showLoadingAndShare, but onFrameShareReady reads it, so a frameResult
     * emission before any share tap would throw on this uninitialized property.
     */
    private lateinit var profileFrameLoading: LoadingDialogFragment

    /**
     * Not assigned in this class, so it must be set before the cancel row is tapped, because
     * onCancelClick reads it.
     */
    lateinit var sharedProfileViewModel: FlagViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileOptionsBinding {
        return ProfileOptionsBinding.inflate(inflater)
    }

    override fun injectComponent(fragmentComponent: AppInjector) {
        fragmentComponent.injectProfileFrameDialog(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.frameResult.observe(this) {
            onFrameShareReady(it)
        }
    }

    override fun setupViews(view: View) {
        readArguments()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.clChangeProfileImage.setOnClickListener { onCancelClick(it) }
        binding.clChangeProfileFrame.setOnClickListener { onChangeFrameClick(it) }
        binding.clShareProfileFrame.setOnClickListener { onShareFrameClick(it) }
        binding.clEditProfile.setOnClickListener { onEditProfileClick(it) }
    }

    private fun onCancelClick(view: View) {
        // Dismisses before setting the flag on the shared FlagViewModel: the dismissal pops this
        // sheet's back stack entry with every entry above it, so a sheet that the flag's holder
        // opens must come after it.
        dismiss()
        sharedProfileViewModel.setFlag(true)
    }

    private fun onChangeFrameClick(view: View) {
        startActivity(AllFramesActivity.newIntent(requireContext()))
        dismiss()
        viewModel.trackShareOption(FrameAction.CHANGE_FRAME.label)
    }

    private fun onShareFrameClick(view: View) {
        // With no frame in the arguments only a toast is shown, and the sheet is still dismissed
        // and the share option still logged.
        profileFrame?.let {
            showLoadingAndShare(it, frameBitmap!!)
        } ?: ToastHelper.show(
            requireContext(),
            getString(R.string.msg_profile_frame_unavailable)
        )

        // publishFrame sets frameResult synchronously, so while the sheet is started the observer
        // launches the share before this dismiss runs.
        dismiss()
        viewModel.trackShareOption(FrameAction.SHARE_FRAME.label)
    }

    private fun onEditProfileClick(view: View) {
        startActivity(CreateProfileActivity.intentFactory.createIntent(requireContext()))
        dismiss()
        viewModel.trackShareOption(FrameAction.EDIT_PROFILE.label)
    }

    private fun readArguments() {
        // An absent frame key leaves profileFrame null, which makes the share row fall back to the
        // unavailable-frame toast.
        arguments?.getParcelable<ProfileFrame>(EXTRA_PROFILE_FRAME)?.let {
            profileFrame = it
        }
        arguments?.getParcelable<Bitmap>(EXTRA_BITMAP_PROFILE_FRAME_PICTURE)?.let {
            frameBitmap = it
        }
    }

    private fun onFrameShareReady(shareData: ProfileFrameShareMetaData) {
        // Closes the dialog opened in showLoadingAndShare before starting the share, and the frame
        // id goes along as the campaignResource extra.
        profileFrameLoading.dismiss()
        ShareUtils.shareImage(
            requireContext(),
            shareData.bitmap,
            shareData.title,
            shareData.description,
            ShareType.PROFILE_FRAME_SHARE.value,
            shareData.isWhatsAppShare,
            hashMapOf("campaignResource" to shareData.frameId)
        )
    }

    private fun showLoadingAndShare(frame: ProfileFrame, bitmap: Bitmap) {
        profileFrameLoading = LoadingDialogFragment.create(
            getString(R.string.label_please_wait),
            getString(R.string.label_frame_getting_ready)
        ).also {
            it.showSafely(childFragmentManager, "LoadingDialogFragment")
        }

        // The WhatsApp flag is always false here, so isWhatsAppShare is false in the metadata for
        // every share from this sheet.
        viewModel.publishFrame(frame.id, bitmap, false)
    }

    companion object {
        private const val EXTRA_PROFILE_FRAME = "EXTRA_PROFILE_FRAME"
        private const val EXTRA_BITMAP_PROFILE_FRAME_PICTURE = "EXTRA_BITMAP_PROFILE_FRAME_PICTURE"

        /**
         * The frame may be null, in which case sharing shows the unavailable-frame toast, and the
         * bitmap is stored as a Parcelable argument alongside it.
         */
        fun newInstance(frame: ProfileFrame?, bitmap: Bitmap): ProfileFrameDialog {
            return ProfileFrameDialog().also {
                it.arguments = Bundle().apply {
                    putParcelable(EXTRA_PROFILE_FRAME, frame)
                    putParcelable(EXTRA_BITMAP_PROFILE_FRAME_PICTURE, bitmap)
                }
            }
        }
    }
}
