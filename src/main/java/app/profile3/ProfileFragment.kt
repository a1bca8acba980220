/*
 * Shows the signed-in user's own profile and runs its actions: changing the profile picture by
 * camera or gallery, logging out, sharing, and opening the lists of apps, badges and certificates.
 * setupView binds the included profile layout, starts a fetch and wires the clicks.
 * observeViewModel then sends each LiveData from the view model and the injected shared view
 * models to one private handler. Each loaded profile is stored in profileData and drawn by
 * bindProfileData, which also works out a completion percentage over nine fields. The lateinit
 * fields are filled by those callbacks and must be set before the handlers that read them run.
 */
package app.profile3

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.alertdialog.AlertDialogFragment
import app.base.BaseFragment
import app.helper.SessionViewModel
import app.helper.ShareType as ShareOrigin
import app.di.AppInjector as FragmentComponent
import app.feature.tickdetail.TickDetailDialog
import app.flags.FlagViewModel
import app.image.GlideHelper
import app.image.ImageLoader
import app.home.model.ShareItemData
import app.share.ShareLoadingDialogFragment
import app.imagepicker.ImagePickerDialogFragment
import app.imagepicker.SharedImagePickerViewModel
import app.deeplink.ShareBitmapRenderer
import app.loading.LoadingDialogFragment
import app.profileframe.ProfileFrameDialog
import logging.Logger
import app.state.ScreenStateStore
import com.moengage.core.analytics.MoEAnalyticsHelper
import app.tracking.UserTracker
import com.moengage.core.MoECoreHelper
import app.ui.ToastHelper
import app.ui.binding.ProfileBinding
import app.ui.binding.FragmentProfileBinding
import com.moengage.core.model.UserGender as Gender
import app.util.DateUtils
import app.util.resolveThemeColor
import app.util.CrashReporter
import app.util.DeepLinks
import app.util.ImageSource
import app.util.formatCount
import app.util.formatCountWithPlus
import app.util.formatGrouped
import app.util.ProfileAction
import app.util.Event
import app.helper.ShareType
import app.util.EventObserver
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.PrivateProfileData
import com.fendavo.data.remote.response.common.Tick
import com.fendavo.ui.badge.all.AllBadgeActivity
import com.fendavo.ui.certificate.allcertificate.AllCertificateActivity
import com.fendavo.ui.login.LoginActivity
import com.fendavo.ui.profile.create.CreateProfileActivity
import com.fendavo.ui.userapps.UserAppsActivity
import com.google.android.material.chip.Chip
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Screen fragment built on BaseFragment with CreateProfileViewModel; viewModel, getBinding and the
 * overridden hooks below come from that base class.
 */
class ProfileFragment : BaseFragment<CreateProfileViewModel, FragmentProfileBinding>() {
    /**
     * Goes through getBinding on every access instead of keeping its own reference.
     */
    private val binding get() = getBinding()

    @Inject lateinit var glideHelper: GlideHelper
    @Inject lateinit var sharedProfileViewModel: FlagViewModel
    @Inject lateinit var sharedImagePickerViewModel: SharedImagePickerViewModel
    @Inject lateinit var profilePageRefreshBroadcast:SessionViewModel
    /**
     * The included profile layout, taken from binding.profileCommon at the start of setupView. The
     * click handlers and bindProfileData all go through it, so it must be assigned before any of
     * them runs.
     */
    private lateinit var layoutProfileCommonBinding: ProfileBinding
    /**
     * Holds the last file delivered by capturedImage, which onImageFileReady passes to the upload.
     */
    private lateinit var imageFile: File
    /**
     * Set on every profileData emission. The card clicks and showProfileOptions read it, so
     * reaching them before the first load throws UninitializedPropertyAccessException.
     */
    private lateinit var profileData: PrivateProfileData
    /**
     * Set from the profileImage observer. bindProfileData compares the username with it to decide
     * whether to offer claiming a username.
     */
    private lateinit var userId: String
    /**
     * Filled only when the loaded profile has a tick. That is also the only case in which the tick
     * icon, whose click reads this field, is visible.
     */
    private lateinit var tick: Tick
    /**
     * Kept so that the false branch of onFileCameraRefresh can dismiss the same dialog instance it
     * showed.
     */
    private var profilePictureLoading: LoadingDialogFragment? = null
    /**
     * Passed to requestPermissions and compared in onRequestPermissionsResult, so the camera
     * permission answer can be recognised.
     */
    private val cameraPermissionRequestCode = 192
    /**
     * Stored before any permission request, so both launchCamera after a later grant and the
     * camera branch of onActivityResult can read the same path.
     */
    private lateinit var cameraImagePath: String
    private var alertDialogFragment: AlertDialogFragment? = null
    private var profileOptionsBottomSheet: ProfileFrameDialog? = null
    private var tickInfoBottomSheet: TickDetailDialog? = null
    private var imagePickerDialogFragment: ImagePickerDialogFragment? = null
    private var shareLink: String? = null
    /**
     * Starts true. onProfileRefreshBroadcast clears it, so the next profile load pushes fields to
     * MoEngage. saveProfileToPreferences sets it back to true, so each broadcast leads to one
     * push.
     */
    private var profileNeedsRefresh = true

    override fun getScreenName(): String = "ProfileFragment"

    override fun getContentLayout(): FrameLayout = binding.noConnectivityContainer

    /**
     * These observers use the fragment itself as lifecycle owner, so they last for the fragment's
     * lifecycle rather than the view's.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // true shows the loading dialog for the picture upload; false dismisses it.
        viewModel.imageLoading.observe(this) { onFileCameraRefresh(it) }
        // An emission here opens the gallery picker. The gallery choice in onImageSourceSelected
        // calls requestLogout.
        viewModel.logoutRequested.observe(this) { onGalleryRequest(it) }
        // An emitted path starts the camera permission check and then the capture.
        viewModel.cameraImagePath.observe(this) { onCameraRequest(it) }
        viewModel.profileUpdateEvent.observe(this) { onProfileRefreshRequested(it) }
        // The delivered File is uploaded at once by onImageFileReady.
        viewModel.capturedImage.observe(this) { onImageFileReady(it) }
        // true opens the image source picker; onSharedViewRefresh is what sets it.
        viewModel.isSaving.observe(this) { showImagePicker(it) }
        // The picker dialog's shared choice string selects camera or gallery. onActivityResult
        // resets it to an empty string.
        sharedImagePickerViewModel.getChoiceLiveData().observe(this) { onImageSourceSelected(it) }
        viewModel.profileImage.observe(this) { setUserId(it) }
        // This broadcast is also written by onProfileRefreshRequested, so a profileUpdateEvent
        // comes back here and starts a refetch.
        profilePageRefreshBroadcast.observe(this, EventObserver { onProfileRefreshBroadcast(it) })
        viewModel.profileLoading.observe(this) { toggleLoadingState(it) }
        viewModel.logoutLoading.observe(this) { onLogoutLoading(it) }
        viewModel.profileData.observe(this) { onProfileDataLoaded(it) }
        viewModel.logoutCompletedEvent.observe(this) { onLogoutResult(it) }
        viewModel.logoutSuccess.observe(this) { onClearCacheRequested(it) }
        // true captures the frame layout and opens the frame dialog. Both profile picture taps set
        // this flag.
        viewModel.permissionGranted.observe(this) { showProfileOptions(it) }
        // A true flag from FlagViewModel ends up opening the image source picker through isSaving.
        sharedProfileViewModel.flagLiveData.observe(this, EventObserver { onSharedViewRefresh(it) })
    }

    /**
     * Draws the current profile frame layout into a bitmap and passes it, together with the loaded
     * frame, to ProfileFrameDialog. It needs both layoutProfileCommonBinding and profileData to be
     * initialised, so a true value before the first profile load would throw.
     */
    private fun showProfileOptions(it: Boolean) {

        if (it){
            val bitmap = ShareBitmapRenderer.captureView(layoutProfileCommonBinding.profileFrameLayout)
            profileOptionsBottomSheet = ProfileFrameDialog.Companion.newInstance(frame = profileData.frame, bitmap = bitmap)
            profileOptionsBottomSheet?.showSafely(childFragmentManager, "ProfileOptionsBottomSheet")
        }
    }

    private fun onClearCacheRequested(it: Boolean) {
        if (it) {
            // Clears the UserTracker user data only when logoutSuccess is true.
            UserTracker.getInstance(requireContext()).clearUserData()
        }
    }


    /**
     * Any Event with non-null data opens LoginActivity. finishAffinity then closes this activity
     * and the ones below it with the same affinity, so Back cannot return to the signed-in
     * screens.
     */
    private fun onLogoutResult(it: Event<*>) {
        it.data?.let {
            startActivity(LoginActivity.Companion.createIntent(requireContext()))
            requireActivity().finishAffinity()
        }
    }


    /**
     * Parses the phone number with the SIM's country and returns a pair of
     * (countryCode, nationalNumber). Both stay empty if parsing fails.
     */
    private fun parsePhoneNumber(encryptedPhoneNumber: String): Pair<String, String> {
        // The SIM country ISO, uppercased, is the default region for numbers without a leading
        // "+". For example, "9876543210" with SIM ISO "in" parses in region IN, while a number
        // that already starts with "+" keeps its own country code.
        val tm = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var countryCode = ""
        var phoneNumber = ""
        try {
            val phoneNumberUtil = PhoneNumberUtil.createInstance(requireContext())
            val numberProto = phoneNumberUtil.parse(
                encryptedPhoneNumber,
                tm.simCountryIso.uppercase(Locale.ROOT)
            )
            // Adds the "+" so the pair reads like ("+91", "9876543210").
            countryCode = "+" + numberProto.countryCode
            phoneNumber = numberProto.nationalNumber.toString()
        } catch (e: Exception) {
            // Any parse failure, such as a blank or malformed number or an unusable region, is
            // reported here and leaves both parts as empty strings.
            CrashReporter.logThrowable(e)
        }
        return Pair(countryCode, phoneNumber)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBinding {
        // Inflates without a parent, so the root's XML layout params are not resolved against a
        // container.
        return FragmentProfileBinding.inflate(inflater)
    }

    /**
     * layoutProfileCommonBinding must be assigned first, because setClickListeners and the later
     * data binding both go through it.
     */
    override fun setupView(view: View) {
        layoutProfileCommonBinding = binding.profileCommon
        viewModel.fetchProfile()
        setClickListeners()
        // Pull-to-refresh simply requests a new fetch.
        binding.refreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    /**
     * Gives each clickable view one handler. Each count card and its "view all" text lead to the
     * same behaviour.
     */
    private fun setClickListeners() {
        val v = layoutProfileCommonBinding
        v.claimUsernameText.setOnClickListener { openCreateProfile(it) }
        binding.menuIcon.setOnClickListener { showOverflowMenu(it) }
        v.profileFrameLayout.setOnClickListener { onProfileEditClick(it) }
        v.editProfilePicFrameImage.setOnClickListener { onProfileImageClick(it) }
        binding.editProfileText.setOnClickListener { openEditProfile(it) }
        v.completeProfileLayout.setOnClickListener { openCompleteProfile(it) }
        v.shareOwnProfileButton.setOnClickListener { shareProfile(it) }
        v.userTickImage.setOnClickListener { showTickInfo(it) }
        v.appCountCard.setOnClickListener { onAppsCardClick(it) }
        v.appViewAllText.setOnClickListener { onAppsCountClick(it) }
        v.badgeCountCard.setOnClickListener { onBadgeCardClick(it) }
        v.badgeViewAllText.setOnClickListener { onBadgeCountClick(it) }
        v.certificateCountCard.setOnClickListener { onCertificateCardClick(it) }
        v.certificateViewAllText.setOnClickListener { onCertificateCountClick(it) }
    }

    private fun openCreateProfile(view: View) {
        startActivity(CreateProfileActivity.intentFactory.createIntent(requireContext()))
    }

    /**
     * Builds the popup from R.menu.profile_menu, anchored at the tapped menu icon.
     */
    private fun showOverflowMenu(view: View) {
        val popupMenu = context?.let { PopupMenu(it, view) }!!
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.profile_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            onOverflowMenuItemClick(item)
        }
        popupMenu.show()
    }

    /**
     * Both profile picture taps only set permissionGranted to true, which showProfileOptions turns
     * into the frame dialog.
     */
    private fun onProfileEditClick(view: View) {
        viewModel.setPermissionGranted(true)
    }

    private fun onProfileImageClick(view: View) {
        viewModel.setPermissionGranted(true)
    }

    /**
     * Only menuLogout does anything. Every item returns true, which marks the click as consumed
     * either way.
     */
    private fun onOverflowMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuLogout -> {
                showLogoutDialog()
                viewModel.setProfileType(ProfileAction.LOGOUT.label)
            }
        }
        return true
    }

    /**
     * Edit and complete-profile both open CreateProfileActivity with the same intent; they differ
     * only in the action label recorded.
     */
    private fun openEditProfile(view: View) {
        startActivity(CreateProfileActivity.intentFactory.createIntent(requireContext()))
        viewModel.setProfileType(ProfileAction.EDIT.label)
    }

    private fun openCompleteProfile(view: View) {
        startActivity(CreateProfileActivity.intentFactory.createIntent(requireContext()))
        viewModel.setProfileType(ProfileAction.COMPLETE_PROFILE.label)
    }

    private fun shareProfile(view: View) {
        shareOwnProfile()
        viewModel.setProfileType(ProfileAction.WEB_URL_SHARE.label)
    }

    /**
     * Shares the deep link to the user's own profile. It falls back to the home deep link when
     * viewModel.userId is null. ShareLoadingDialogFragment takes the ShareItemData from there.
     */
    private fun shareOwnProfile() {
        val shareType = ShareType.OWN_PROFILE_SHARE
        val shareUrl: String = viewModel.userId?.let { DeepLinks.getProfileUri(it) } ?: DeepLinks.getHomeUri()
        val shareDataItem =
            ShareItemData(shareType, "MY", shareUrl, ShareOrigin.OWN_PROFILE_SHARE,false,null,"ProfileFragment")
        val shareDialog = ShareLoadingDialogFragment.newInstance(shareDataItem).apply {
            // Not cancelable, so Back or a tap outside cannot dismiss it.
            isCancelable = false
        }
        shareDialog.showSafely(childFragmentManager, "ShareLoadingDialogFragment")
    }

    /**
     * Safe to read tick here only because the icon that calls this method is visible only after
     * tick has been set.
     */
    private fun showTickInfo(view: View) {
        tickInfoBottomSheet = TickDetailDialog.newInstance(tick.icon, tick.info).also {
            it.showSafely(childFragmentManager, "TickInfoBottomSheet")
        }
        viewModel.setProfileType(ProfileAction.TICK.label)
    }

    /**
     * Opens the apps list only when the loaded count is positive; otherwise it shows a toast. The
     * action label is recorded in both cases, and onAppsCountClick does exactly the same for the
     * "view all" text.
     */
    private fun onAppsCardClick(v: View) {
        if (profileData.apps.count > 0) {
            startActivity(UserAppsActivity.createIntent(requireContext()))
        } else {
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_no_app_found)
            )
        }
        viewModel.setProfileType(ProfileAction.APP_COUNT.label)
    }

    private fun onAppsCountClick(v: View) {
        if (profileData.apps.count > 0) {
            startActivity(UserAppsActivity.createIntent(requireContext()))
        } else {
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_no_app_found)
            )
        }
        viewModel.setProfileType(ProfileAction.APP_COUNT.label)
    }

    /**
     * Same flow for badges: opens the list when the count is positive, otherwise shows a toast,
     * and records the label in both cases.
     */
    private fun onBadgeCardClick(v: View) {
        if (profileData.badges.count > 0) {
            startActivity(AllBadgeActivity.launcher.createMyBadgesIntent(requireContext()))
        } else {
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_no_badge_found)
            )
        }
        viewModel.setProfileType(ProfileAction.BADGE_COUNT.label)
    }

    private fun onBadgeCountClick(v: View) {
        if (profileData.badges.count > 0) {
            startActivity(AllBadgeActivity.launcher.createMyBadgesIntent(requireContext()))
        } else {
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_no_badge_found)
            )
        }
        viewModel.setProfileType(ProfileAction.BADGE_COUNT.label)
    }

    /**
     * Same flow for certificates: opens the list when the count is positive, otherwise shows a
     * toast, and records the label in both cases.
     */
    private fun onCertificateCardClick(v: View) {
        if (profileData.certificates.count > 0) {
            startActivity(AllCertificateActivity.createIntent(requireContext()))
        } else {
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_no_certificate_found)
            )
        }
        viewModel.setProfileType(ProfileAction.CERTIFICATE_COUNT.label)
    }

    private fun onCertificateCountClick(v: View) {
        if (profileData.certificates.count > 0) {
            startActivity(AllCertificateActivity.createIntent(requireContext()))
        } else {
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_no_certificate_found)
            )
        }
        viewModel.setProfileType(ProfileAction.CERTIFICATE_COUNT.label)
    }


    /**
     * Called for ScreenStateStore.thirdEventFlagData. Only true starts a refetch; false is
     * ignored.
     */
    private fun onRefreshDataChanged(it: Boolean) {
        if (it){
            Log.d("ProfileFragment", "refreshDataOnProfile: observed " + it)
            viewModel.fetchProfile()

        }
    }

    private fun setUserId(id: String) {
        userId = id
    }

    /**
     * Refetches for any broadcast value, true or false. It also clears profileNeedsRefresh, so the
     * next load pushes analytics fields in onProfileDataLoaded.
     */
    private fun onProfileRefreshBroadcast(
        it: Boolean
    ) {
        Logger.logDebug("ProfileFragment","profilePageRefreshBroadcast : observe")
        viewModel.fetchProfile()
        profileNeedsRefresh = false
    }

    private fun onSwipeRefresh() {
        viewModel.fetchProfile()
        // The swipe indicator is hidden right after the fetch is requested. Progress is then shown
        // through profileLoading instead.
        binding.refreshLayout.isRefreshing = false
    }

    private fun onSharedViewRefresh(
        it: Boolean
    ) {
        // A true flag sets isSaving, which showImagePicker turns into the image source dialog.
        if (it)
            viewModel.setSaving(true)
    }

    private fun onProfileRefreshRequested(
        uiEvent: Event<*>
    ) {
        // Posts Event(true) to the shared broadcast that this fragment observes, so an update ends
        // in onProfileRefreshBroadcast and a refetch.
        profilePageRefreshBroadcast.setValue(Event(true))
    }

    private fun onImageFileReady(file: File) {
        // Turns imageLoading off first, which dismisses the loading dialog through its observer,
        // and then starts the upload.
        viewModel.imageLoading.value = false
        imageFile = file
        viewModel.uploadImage(imageFile)
    }

    /**
     * Creates a new picker dialog for every true value; false does nothing.
     */
    private fun showImagePicker(show: Boolean) {
        if (show) {
            imagePickerDialogFragment = ImagePickerDialogFragment.newInstance()
            imagePickerDialogFragment?.showSafely(childFragmentManager, "ImagePickerDialogFragment")
        }
    }

    /**
     * Each true value creates a new dialog. false dismisses only the most recent one, which is
     * held in profilePictureLoading.
     */
    private fun onFileCameraRefresh(profileImage: Boolean) {
        if (profileImage) {
            val loadingTitle = getString(R.string.label_please_wait)
            val loadingMessage = "Setting new Profile Picture"
            profilePictureLoading = LoadingDialogFragment.create(loadingTitle, loadingMessage)
            profilePictureLoading?.showSafely(childFragmentManager, "LoadingDialogFragment")
        } else {
            profilePictureLoading?.dismiss()
        }
    }

    private fun onGalleryRequest(uiEvent: Event<*>) {
        pickImageFromGallery()
    }

    /**
     * Compares against the toString of each ImageSource value. Null and the empty string set by
     * onActivityResult match neither branch, so a reset choice does nothing.
     */
    private fun onImageSourceSelected(choice: String?) {
        when {
            (choice == ImageSource.CAMERA.toString()) -> {
                // Camera: the capture starts once cameraImagePath emits a path to onCameraRequest.
                viewModel.setCameraImagePath()
            }

            (choice == ImageSource.GALLERY.toString()) -> {
                // Gallery: this calls requestLogout, and the picker opens when logoutRequested
                // emits.
                viewModel.requestLogout()
            }
        }
    }

    /**
     * Null event data is ignored. The path is stored before the permission check, because a grant
     * arrives later in onRequestPermissionsResult, which launches with the stored value.
     */
    private fun onCameraRequest(uiEvent: Event<String>) {
        val imagePath = uiEvent.data
        if (imagePath != null) {
            cameraImagePath = imagePath
            val permission = Manifest.permission.CAMERA
            val granted = PackageManager.PERMISSION_GRANTED
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != granted) {
                // Permission is not granted
                requestPermissions(arrayOf(permission), cameraPermissionRequestCode)
            } else {
                // Permission has already been granted
                launchCamera(cameraImagePath)
            }
        }
    }

    private fun launchCamera(imagePath: String) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imageFile = File(imagePath)
        val authority = "com.fendavo.fileprovider"
        // FileProvider turns the file into a content URI that the camera app can write to. The
        // authority must match a provider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        val photoUri = FileProvider.getUriForFile(requireContext(), authority, imageFile)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // The photo result comes back to onActivityResult under 1002.
        startActivityForResult(intent, 1002)
    }

    private fun pickImageFromGallery() {
        val pickIntent = Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }
        // The pick result comes back to onActivityResult under 1001.
        startActivityForResult(pickIntent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are processed; cancelled ones go straight to the reset at the
        // end.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Gallery result: the picked URI is opened as a stream for the view model. Missing
                // data, a missing URI or a null stream each show the generic error message.
                1001 -> {
                    try {
                        if (data != null) {
                            val selectedImageUri = data.data
                            if (selectedImageUri != null) {
                                val input = activity?.contentResolver?.openInputStream(selectedImageUri)
                                if (input != null) {
                                    viewModel.loadImageFromStream(input)
                                } else {
                                    showMessageRes(R.string.err_msg_something_went_wrong)
                                }
                            } else {
                                showMessageRes(R.string.err_msg_something_went_wrong)
                            }
                        } else {
                            showMessageRes(R.string.err_msg_something_went_wrong)
                        }
                    } catch (e: Exception) {
                        // A failure while opening the stream, such as a FileNotFoundException or
                        // SecurityException from the resolver, turns imageLoading off so the
                        // loading dialog does not stay up.
                        viewModel.imageLoading.value = false
                        e.printStackTrace()
                        showMessageRes(R.string.err_msg_something_went_wrong)
                    }
                }
                1002 -> {
                    // Skips the load when no path has been stored in this instance, since reading
                    // the lateinit would throw.
                    if (::cameraImagePath.isInitialized) {
                        viewModel.loadImageFromPath(cameraImagePath)
                    }
                }
            }
        }
        // Runs for every result, cancelled ones included. It clears the shared choice so it no
        // longer holds camera or gallery.
        sharedImagePickerViewModel.selectChoice("")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request code is handled. An empty grantResults, which happens when the
        // request is interrupted, is treated as a denial.
        if (requestCode == cameraPermissionRequestCode) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                launchCamera(cameraImagePath)
            } else {
                Toast.makeText(
                    requireContext(),
                    "Camera permission is required to use this feature",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * When loading ends, the MoEngage logout runs only if a context is still attached and the view
     * model reports a logged-out state.
     */
    private fun onLogoutLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.logoutProgress.visibility = View.VISIBLE
        } else {
            binding.logoutProgress.visibility = View.GONE
            if (context != null && viewModel.isLoggedOut()) {
                MoECoreHelper.logoutUser(requireContext())
            }
        }
    }

    /**
     * The true branch hides the scroll view, but the false branch does not show it again;
     * bindProfileData makes it visible at its end.
     */
    private fun toggleLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.scrollView.visibility = View.GONE
            binding.loadingProgress.visibility = View.VISIBLE
            binding.progressText.visibility = View.VISIBLE
        } else {
            binding.loadingProgress.visibility = View.GONE
            binding.progressText.visibility = View.GONE
        }
    }

    /**
     * Stores and draws the profile. Only after a broadcast has cleared profileNeedsRefresh does it
     * push selected fields to analytics. It then splits the phone into country code and national
     * number for the view model.
     */
    private fun onProfileDataLoaded(privateProfileData: PrivateProfileData) {
        profileData = privateProfileData
        bindProfileData(privateProfileData)

        if (!profileNeedsRefresh) {
            saveProfileToPreferences(
            name = profileData.name,
            gender = profileData.gender,
            dob = profileData.dob,
            city = profileData.city,
            grade = profileData.grade,
            mobile = profileData.phone,
                userId = viewModel.userId
        )

        }

        val (countryCode, phoneNumber) = parsePhoneNumber(privateProfileData.phone)
        viewModel.updatePhone(countryCode, phoneNumber)
        // Passes the raw follower count, not the display floor of 2 used in bindProfileData.
        viewModel.setSelectedOption(privateProfileData.network.followers.toInt())
    }

    /**
     * Draws every profile section into both bindings and counts filled fields out of nine for the
     * completion bar. Empty data hides its section, so values from an earlier load do not linger.
     * The scroll view is made visible last.
     */
    @SuppressLint("SetTextI18n")
    private fun bindProfileData(privateProfileData: PrivateProfileData) {
        // Claim username
        layoutProfileCommonBinding.apply {
            // Offers a claim when the username is null, blank or equal to userId ignoring case;
            // for example, username "AB12" with userId "ab12" still shows the claim label. userId
            // must already be set by profileImage.
            if (privateProfileData.userName.isNullOrBlank() || privateProfileData.userName.equals(
                    userId, ignoreCase = true
                )
            ) {
                claimUsernameText.text = getString(R.string.label_claim_username)
                claimUsernameText.isVisible = true
                // Only the claim state is clickable. A real username is shown as "@name" and
                // ignores taps.
                claimUsernameText.isClickable = true
            } else {
                claimUsernameText.text = "@${privateProfileData.userName}"
                claimUsernameText.isVisible = true
                claimUsernameText.isClickable = false
            }
        }

        //Profile Banner
        ImageLoader.with(requireContext()).load(viewModel.getUserName())
            .placeholder(R.color.lightGray)
            .error(R.color.lightGray)
            .into(binding.profileBanner)

        // Only a null URL loads the default asset. A blank but non-null URL still goes through
        // glideHelper.buildUrl.
        if(privateProfileData.profilePicUrl == null){
            ImageLoader.with(requireContext())
                .load("https://cdn.example/assets/ic_dummy_profileee_1643150610364.png")
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(layoutProfileCommonBinding.profilePicImage)
        }

        else{
        // Profile image
        ImageLoader.with(requireContext())
            .load(glideHelper.buildUrl(privateProfileData.profilePicUrl))
            .placeholder(R.drawable.ic_person)
            .error(R.drawable.ic_person)
                .circleCrop()
            .into(layoutProfileCommonBinding.profilePicImage)
        }

        //Profile frame image
        if (privateProfileData.frame != null) {
            // The frame image is shown only when the profile has a frame; otherwise it is hidden.
            layoutProfileCommonBinding.profileFrameImage.visibility = View.VISIBLE
            ImageLoader.with(requireContext())
                .load(privateProfileData.frame!!.appTemplate)
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .into(layoutProfileCommonBinding.profileFrameImage)
        } else {
            layoutProfileCommonBinding.profileFrameImage.visibility = View.GONE
        }

        // Name and tick
        var completionCount = 0
        // The nine counted fields are picture, name, bio, hobbies, gender, dob, grade, school and
        // city, which matches the divisor used below.
        val nameAvailable = !privateProfileData.profilePicUrl.isNullOrBlank()
        if (nameAvailable) {
            completionCount++
        }
        if (!privateProfileData.name.isNullOrBlank()) {
            completionCount++
            layoutProfileCommonBinding.apply {
                completeProfileLayout.isVisible = false
                nameTickLayout.isVisible = true
                userNameText.text = privateProfileData.name
            }
        } else {
            layoutProfileCommonBinding.apply {
                nameTickLayout.isVisible = false
                completeProfileLayout.isVisible = true
            }
        }
        if (privateProfileData.tick != null) {
            tick = privateProfileData.tick!!
            layoutProfileCommonBinding.userTickImage.visibility = View.VISIBLE
            ImageLoader.with(requireContext())
                .load(privateProfileData.tick!!.icon)
                .into(layoutProfileCommonBinding.userTickImage)
        } else layoutProfileCommonBinding.userTickImage.visibility = View.GONE

        // Level
        if (privateProfileData.badges.top != null) {
            layoutProfileCommonBinding.userLevelText.text = getString(
                R.string.label_badge_level, privateProfileData.badges.top!!.level
            )
        } else layoutProfileCommonBinding.userLevelText.text =
            getString(R.string.label_badge_level, 0)

        // Bio
        if (!privateProfileData.bio.isNullOrBlank()) {
            completionCount++
            layoutProfileCommonBinding.apply {
                userBioText.isVisible = true
                userBioText.text = privateProfileData.bio
            }
        } else {
            layoutProfileCommonBinding.userBioText.visibility = View.VISIBLE
            layoutProfileCommonBinding.userBioText.text =
                resources.getString(R.string.label_default_bio)
            // The bio counts in both branches, so completionCount is never below 1, and the bar
            // never below 11%.
            completionCount++
        }

        // Follow stats, at least 2 followers are shown
        val followersCount =
            if (privateProfileData.network.followers >= 2L) privateProfileData.network.followers else 2L
        // For example, 0 or 1 followers both display as 2, while 5 displays as 5.
        layoutProfileCommonBinding.followersCountText.text =
            formatCountWithPlus(followersCount)
        layoutProfileCommonBinding.followingCountText.text =
            formatCountWithPlus(privateProfileData.network.followings)
        layoutProfileCommonBinding.starsCountText.text =
            formatCountWithPlus(privateProfileData.totalStar)

        //ShareFollowLayout
        if (!privateProfileData.profileWebUrl.isNullOrBlank()) {
            // The share row and button appear only with a non-blank profile web URL.
            shareLink = privateProfileData.profileWebUrl
            layoutProfileCommonBinding.shareFollowLayout.isVisible = true
            layoutProfileCommonBinding.shareOwnProfileButton.isVisible = true
        } else {
            layoutProfileCommonBinding.shareFollowLayout.isVisible = false
            layoutProfileCommonBinding.shareOwnProfileButton.isVisible = false
        }

        // Achievements are shown as one bullet list text; an empty or null list hides all three
        // views.
        if (!privateProfileData.achievements.isNullOrEmpty()) {
            layoutProfileCommonBinding.achievementsDetailText.text =
                ViewHelper.bulletList(privateProfileData.achievements!!)
            layoutProfileCommonBinding.apply {
                achievementsTitleText.isVisible = true
                achievementsDetailText.isVisible = true
                topAchievementView.isVisible = true
            }
        } else layoutProfileCommonBinding.apply {
            achievementsTitleText.isVisible = false
            achievementsDetailText.isVisible = false
            topAchievementView.isVisible = false
        }

        // The plural form is chosen from the likes count converted to Int, while the text shows
        // the full grouped value.
        layoutProfileCommonBinding.appLikesText.text = resources.getQuantityString(
            R.plurals.label_app_likes,
            privateProfileData.apps.likes.toInt(),
            formatGrouped(privateProfileData.apps.likes)
        )
        layoutProfileCommonBinding.appViewsText.text = resources.getQuantityString(
            R.plurals.label_app_views,
            privateProfileData.apps.views.toInt(),
            formatGrouped(privateProfileData.apps.views)
        )
        layoutProfileCommonBinding.appCountText.text =
            formatCount(privateProfileData.apps.count)
        layoutProfileCommonBinding.badgeCountText.text =
            formatCount(privateProfileData.badges.count)
        layoutProfileCommonBinding.certificateCountText.text =
            formatCount(privateProfileData.certificates.count)

        if (!privateProfileData.hobbies.isNullOrEmpty()) {
            // Clearing the chips before adding new ones keeps a refetch from appending a second
            // set.
            layoutProfileCommonBinding.hobbiesChipGroup.removeAllViews()
            completionCount++
            addHobbyChips(privateProfileData.hobbies!!)
            layoutProfileCommonBinding.topHobbiesView.isVisible = true
            layoutProfileCommonBinding.hobbiesTitleText.isVisible = true
            layoutProfileCommonBinding.hobbiesChipGroup.isVisible = true
        } else layoutProfileCommonBinding.apply {
            topHobbiesView.isVisible = false
            hobbiesTitleText.isVisible = false
            hobbiesChipGroup.isVisible = false
        }

        // Update user app count
        UserTracker.getInstance(requireContext()).apply {
            // Publishes the app count as a user attribute on every bind.
            setUserAttribute("user_apps_published", privateProfileData.apps.count)
        }

        binding.apply {
            // Shows the stored phone string as it is, not the parsed parts.
            phoneNumberText.text = privateProfileData.phone
            if (!privateProfileData.gender.isNullOrBlank()) {
                completionCount++
                genderText.text = ViewHelper.genderToDisplay(privateProfileData.gender)
                genderText.isVisible = true
                genderIcon.isVisible = true
                genderLine.isVisible = true
            } else {
                genderText.isVisible = false
                genderIcon.isVisible = false
                genderLine.isVisible = false
            }
            if (!privateProfileData.dob.isNullOrBlank()) {
                // If toDateString returns null, the row is still shown but keeps its previous
                // text.
                completionCount++
                DateUtils.toDateString(privateProfileData.dob)?.let { dobString ->
                    dobText.text = dobString
                }
                dobText.isVisible = true
                dobIcon.isVisible = true
                dobLine.isVisible = true
            } else {
                dobText.isVisible = false
                dobIcon.isVisible = false
                dobLine.isVisible = false
            }
            if (!privateProfileData.grade.isNullOrBlank()) {
                completionCount++
                gradeText.text = "Class ${privateProfileData.grade}"
                gradeText.isVisible = true
                gradeIcon.isVisible = true
                gradeLine.isVisible = true
            } else {
                gradeText.isVisible = false
                gradeIcon.isVisible = false
                gradeLine.isVisible = false
            }
            if (!privateProfileData.school.isNullOrBlank()) {
                completionCount++
                schoolText.text = privateProfileData.school
                schoolText.isVisible = true
                schoolIcon.isVisible = true
                schoolLine.isVisible = true
            } else {
                schoolText.isVisible = false
                schoolIcon.isVisible = false
                schoolLine.isVisible = false
            }
            if (!privateProfileData.city.isNullOrBlank()) {
                completionCount++
                cityText.text = privateProfileData.city
                cityText.isVisible = true
                cityIcon.isVisible = true
                cityLine.isVisible = true
            } else {
                cityText.isVisible = false
                cityIcon.isVisible = false
                cityLine.isVisible = false
            }
        }
        // For example, 5 of 9 fields gives 55.55…%, truncated to 55. Only 9 of 9 gives exactly
        // 100, the one value that hides the percent text.
        val percentage = ((completionCount.toDouble() / 9) * 100).toInt()
        layoutProfileCommonBinding.profileCompletionProgressBar.progress = percentage
        if (percentage == 100) {
            layoutProfileCommonBinding.profileCompletePercentText.visibility = View.GONE
        } else {
            layoutProfileCommonBinding.profileCompletePercentText.visibility = View.VISIBLE
            layoutProfileCommonBinding.profileCompletePercentText.text = getString(
                R.string.label_profile_percent, percentage
            )
        }
        binding.scrollView.visibility = View.VISIBLE
    }

    /**
     * Each hobby becomes a non-clickable chip. Its colours come from the theme attributes cardBg
     * and textColor, resolved against the current context, so the chips follow the active theme.
     */
    private fun addHobbyChips(hobbies: List<String>) {
        for (hobby in hobbies) {
            val chip = Chip(requireContext())
            chip.text = hobby
            chip.chipBackgroundColor = ColorStateList.valueOf(
                resolveThemeColor(requireContext(), R.attr.cardBg)
            )
            chip.setTextColor(
                resolveThemeColor(requireContext(), R.attr.textColor)
            )
            chip.chipStrokeColor = ColorStateList.valueOf(
                resolveThemeColor(requireContext(), R.attr.textColor)
            )
            chip.chipStrokeWidth = 2f
            chip.isClickable = false
            layoutProfileCommonBinding.hobbiesChipGroup.addView(chip)
        }
    }

    /**
     * No calls dismissDialog. Yes calls confirmLogout, which starts the logout before closing the
     * dialog.
     */
    private fun showLogoutDialog() {
        val title = getString(R.string.msg_are_you_sure)
        val subTitle = getString(R.string.msg_logout)
        val firstButton = getString(R.string.label_no)
        val secondButton = getString(R.string.label_yes)
        val animationRes = R.raw.owl

        alertDialogFragment = AlertDialogFragment(
            dialogTitle = title,
            subTitle = subTitle,
            negativeButton = firstButton,
            onNegativeButtonClick = ::dismissDialog,
            positiveButton = secondButton,
            onPositiveButtonClick = ::confirmLogout,
            animationRes = animationRes,
            callerScreenTag = "ProfileFragment"
        )
        alertDialogFragment?.showSafely(childFragmentManager, "AlertDialogFragment")
    }

    /**
     * Pushes each non-null field to MoEngage. When no context is attached it does nothing, which
     * also leaves profileNeedsRefresh false.
     */
    private fun saveProfileToPreferences(
        name: String?,
        gender: String?,
        dob: String?,
        city: String?,
        grade: String?,
        mobile: String?,
        userId: String?
    ) {
        context?.let {
            val preferenceStore = it
            userId?.let { userId -> MoEAnalyticsHelper.setUniqueId(preferenceStore, userId) }
            name?.let { fullName -> MoEAnalyticsHelper.setUserName(preferenceStore, fullName) }
            mobile?.let { phone -> MoEAnalyticsHelper.setMobileNumber(preferenceStore, phone) }

            // Matched case-insensitively: "female" gives FEMALE and "Male" gives MALE. Any other
            // value, the empty string included, gives OTHER.
            gender?.let { selectedGender ->
                val genderEnum = when (selectedGender.uppercase()) {
                    "MALE" -> Gender.MALE
                    "FEMALE" -> Gender.FEMALE
                    else -> Gender.OTHER
                }
                MoEAnalyticsHelper.setGender(preferenceStore, genderEnum)
            }
            dob?.let { selectedDob ->
                val dobDate = DateUtils.parseDate(selectedDob)
                // A dob that DateUtils.parseDate cannot read is skipped; the other fields are
                // still sent.
                if (dobDate != null) {
                    MoEAnalyticsHelper.setBirthDate(preferenceStore, dobDate)
                }
            }
            // City and grade are sent as custom attributes under the keys "user_city" and
            // "user_grade".
            city?.let { city -> MoEAnalyticsHelper.setUserAttribute(preferenceStore, "user_city", city) }
            grade?.let { selectedGrade -> MoEAnalyticsHelper.setUserAttribute(preferenceStore, "user_grade", selectedGrade) }
            // Sets the flag back so that later loads skip the push until the next broadcast.
            profileNeedsRefresh = true
        }
    }


    private fun confirmLogout(dialog: DialogFragment) {
        // Logout is started before the dialog closes. The result arrives through logoutCompletedEvent and
        // logoutLoading.
        viewModel.logoutUser()
        dismissDialog(dialog)
    }

    /**
     * Used directly by the No button and as the final step of confirmLogout.
     */
    private fun dismissDialog(dialog: DialogFragment) {
        dialog.dismiss()
    }

    override fun onNetworkRetry() {
        // A network retry starts a new profile fetch.
        viewModel.fetchProfile()
    }

    companion object {}

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        // Fills the @Inject fields. This must happen before observeViewModel reads
        // sharedImagePickerViewModel, profilePageRefreshBroadcast and sharedProfileViewModel.
        fragmentComponent.injectProfileFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the observers in observeViewModel, this one is tied to viewLifecycleOwner, so it
        // is removed together with the view.
        ScreenStateStore.thirdEventFlagData.observe(
            viewLifecycleOwner
        ) { aBoolean ->
            onRefreshDataChanged(
                aBoolean
            )
        }
    }
}
