/*
 * Shows one certificate image and lets the user share or download it. The image is either passed
 * in ready-made or requested from the view model. The action set by the two companion factories
 * picks the path: readIntent hands the id, type or certificate to the view model, whose LiveData
 * then drives the loading, user, certificate, share and message handlers. The certificate result
 * sets the image URL that saveCertificateImage needs, and the meta data decides whether the viewer
 * is the owner or is looking at another user's certificate. Back handling can open the store
 * screen instead of closing.
 */
package com.fendavo.ui.certificate.viewcertificate

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import app.image.ImageLoader

import logging.Logger

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.fendavo.R
import com.fendavo.data.model.PublicUserCertificateMetaData
import com.fendavo.data.remote.response.Certificate
import com.fendavo.ui.store.AppStoreActivity
import com.google.gson.Gson

import app.home.model.AppUser
import app.home.model.DeeplinkShareMetaData

import app.deeplink.ShareUtils

import javax.inject.Inject

import app.ui.binding.ActivityCertificateBinding
import app.ui.binding.ViewingOthersBinding as LayoutYouAreViewingBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import app.di.ActivityInjector

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import app.base.BaseActivity

import app.util.CertificateType
import app.util.DeepLinkTarget
import app.util.Resource

import app.helper.CurrentlySubjectLearningHelper
import app.helper.ShareType as ShareSource

import app.ui.ToastHelper

internal class CertificateActivity : BaseActivity<ActivityCertificateBinding, app.certificate2.CertificateViewModel>() {
    companion object {
        /**
         * The two action strings select the branch in readIntent; an intent with any other action,
         * or none, triggers neither view model call.
         */
        private const val ACTION_SHOW_CERTIFICATE = "SHOW_CERTIFICATE"
        private const val ACTION_GENERATE_CERTIFICATE = "GENERATE_CERTIFICATE"
        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
        private const val EXTRA_CERTIFICATE = "EXTRA_CERTIFICATE"
        private const val CERTIFICATE_TYPE = "CERTIFICATE_TYPE"
        private const val PUBLIC_USER_CERTIFICATE_METADATA = "PUBLIC_USER_CERTIFICATE_METADATA"
        private const val LAUNCH_APP_STORE_ON_BACK = "LAUNCH_APP_STORE_ON_BACK"
        private const val TAG_NAME = "CertificateActivity"

        /**
         * Builds an intent for an already known certificate, which travels as a Parcelable extra;
         * publicMetaData may be null, in which case onUserLoaded can fill it later.
         */
        fun createShowCertificateIntent(
            context: Context,
            id: String,
            certificate: Certificate,
            certificateType: String = CertificateType.COURSE.value,
            publicMetaData: PublicUserCertificateMetaData? = null,
            launchAppStoreOnBack: Boolean = false,
        ): Intent {
            val intent = Intent(context, CertificateActivity::class.java)
            intent.action = ACTION_SHOW_CERTIFICATE
            intent.putExtra(EXTRA_COURSE_ID, id)
            intent.putExtra(EXTRA_CERTIFICATE, certificate)
            intent.putExtra(CERTIFICATE_TYPE, certificateType)
            intent.putExtra(PUBLIC_USER_CERTIFICATE_METADATA, publicMetaData)
            intent.putExtra(LAUNCH_APP_STORE_ON_BACK, launchAppStoreOnBack)
            return intent
        }

        /**
         * Builds an intent that makes the screen request the certificate by id and type; it
         * carries no certificate or meta data, so publicMetaData starts null.
         */
        fun createGenerateCertificateIntent(
            context: Context,
            id: String,
            certificateType: String = CertificateType.COURSE.value,
            launchAppStoreOnBack: Boolean = false,
        ): Intent {
            val intent = Intent(context, CertificateActivity::class.java)
            intent.action = ACTION_GENERATE_CERTIFICATE
            intent.putExtra(EXTRA_COURSE_ID, id)
            intent.putExtra(CERTIFICATE_TYPE, certificateType)
            intent.putExtra(LAUNCH_APP_STORE_ON_BACK, launchAppStoreOnBack)
            return intent
        }
    }

    private lateinit var layoutYouAreViewingBinding: LayoutYouAreViewingBinding
    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper
    /**
     * Set only from a loaded certificate with a non-null image URL; saveCertificateImage reads it,
     * so a certificate result must arrive before share or download runs.
     */
    private lateinit var certificateImageUrl: String
    private lateinit var user: AppUser
    /**
     * When non-null, its userId decides owner versus other viewer in showCertificate, and its
     * userName is required before any share is prepared.
     */
    private var publicMetaData: PublicUserCertificateMetaData? = null
    private lateinit var certificateType: String
    /**
     * Bitmap downloads run in this main-thread scope; onDestroy cancels it so pending downloads
     * stop with the activity.
     */
    private val saveScope = MainScope()
    override fun inflateBinding(): ActivityCertificateBinding = ActivityCertificateBinding.inflate(layoutInflater)

    override fun getScreenName(): String = "CertificateActivity"

    private fun getBinding() = binding

    private fun getViewModel() = viewModel

    override fun getLayoutResId(): Int = R.layout.activity_certificate

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectCertificate(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Assigned before readIntent so the viewing-others views exist before loadProfileImage can
        // write to them once a certificate is shown.
        layoutYouAreViewingBinding = getBinding().layoutYouAreViewing
        readIntent()
        bindClickListeners()
    }

    private fun readIntent() {
        val intent = this.intent
        // Each branch force-unwraps its extras, so a missing id, type or certificate for the
        // chosen action throws a NullPointerException.
        intent.action?.let { action ->
            when (action) {
                ACTION_GENERATE_CERTIFICATE -> {
                    getViewModel().requestCertificate(
                        intent.getStringExtra(CERTIFICATE_TYPE)!!,
                        intent.getStringExtra(EXTRA_COURSE_ID)!!
                    )
                }
                ACTION_SHOW_CERTIFICATE -> {
                    getViewModel().onCertificateLoaded(
                        intent.getStringExtra(EXTRA_COURSE_ID)!!,
                        intent.getParcelableExtra(EXTRA_CERTIFICATE)!!
                    )
                }
            }
        }
        publicMetaData = intent.getParcelableExtra(PUBLIC_USER_CERTIFICATE_METADATA)
        // Also force-unwrapped, so every intent must carry a type; both factories always put one,
        // defaulting to the course value.
        certificateType = intent.getStringExtra(CERTIFICATE_TYPE)!!

    }

    private fun bindClickListeners() {
        getBinding().ivClose.setOnClickListener(::onBackClicked)
        getBinding().clShare.setOnClickListener(::onShareClicked)
        // Note the mapping: clShare starts a share request and btnShare starts a download request.
        getBinding().btnShare.setOnClickListener(::onDownloadClicked)
    }

    // The toolbar back button skips the app store redirect done in onBackPressed
    private fun onBackClicked(it: View) {
        super.onBackPressed()
        getViewModel().endPageTracking(TAG_NAME)
    }

    private fun onShareClicked(it: View) {
        saveCertificateImage(isShareRequest = true)
    }

    private fun onDownloadClicked(it: View) {
        saveCertificateImage(isShareRequest = false)
    }

    /**
     * Each LiveData feeds one handler; when the intent had no meta data, titleData must deliver a
     * user with an id before sharing can work.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        with(getViewModel()) {
            loadingState.observe(this@CertificateActivity, ::updateLoadingState)
            titleData.observe(this@CertificateActivity, ::onUserLoaded)
            shareData.observe(this@CertificateActivity, ::onShareRequested)
            certificateResult.observe(this@CertificateActivity, ::onCertificateResult)
            messageData.observe(this@CertificateActivity, ::onErrorMessage)
        }
    }

    /**
     * Meta data for another user hides the congratulation texts and loads the viewing-others
     * banner. Meta data for the current user, or none at all, shows the texts. Meta data with a
     * null userId also takes the other-user branch.
     */
    private fun showCertificate(certificate: Certificate) {
        if (publicMetaData != null) {
            val userId = publicMetaData?.userId
            if (userId != null && getViewModel().isCurrentUser(userId)) {
                getBinding().tvCongratulations.visibility = View.VISIBLE
                getBinding().tvEarnedMsg.visibility = View.VISIBLE
            } else {
                loadProfileImage()
                getBinding().tvCongratulations.visibility = View.GONE
                getBinding().tvEarnedMsg.visibility = View.GONE
            }
        } else {
            getBinding().tvCongratulations.visibility = View.VISIBLE
            getBinding().tvEarnedMsg.visibility = View.VISIBLE
        }
        // A certificate without a URL leaves certificateImageUrl unchanged, which means unset if
        // this is the first load.
        if (certificate.imgUrl != null) {
            certificateImageUrl = certificate.imgUrl
        }
        // The progress bar stays until one of the listener callbacks hides it, and the share area
        // becomes visible only on success.
        getBinding().pbCertificateImage.visibility = View.VISIBLE
        ImageLoader.with(this)
            .load(certificate.imgUrl)
            .listener(object : RequestListener<Drawable> {

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    getBinding().pbCertificateImage.visibility = View.GONE
                    getBinding().clShare.visibility = View.VISIBLE
                    getBinding().lottie.visibility = View.VISIBLE
                    // Returning false lets the loader go on and put the drawable into
                    // ivCertificate.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    getBinding().pbCertificateImage.visibility = View.GONE
                    // Share stays hidden on failure, so no share can start without a loaded image;
                    // returning false lets the error drawable below be applied.
                    getBinding().clShare.visibility = View.GONE
                    getBinding().ivCertificate.setBackgroundResource(R.drawable.ic_certificate_placeholder)
                    ToastHelper.show(this@CertificateActivity, R.string.err_msg_something_went_wrong)
                    return false
                }
            })
            .error(R.drawable.ic_certificate_placeholder)
            .apply(RequestOptions().transform(RoundedCorners(12)))
            .into(getBinding().ivCertificate)
        // The container is revealed right away, while the image is still loading behind the
        // progress bar.
        getBinding().constraintLayout.visibility = View.VISIBLE
    }

    /**
     * Loading hides the whole certificate container and the share area. Finishing hides only the
     * progress views, leaving the container for showCertificate to reveal.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            getBinding().constraintLayout.visibility = View.GONE
            getBinding().pbLoading.visibility = View.VISIBLE
            getBinding().pbText.visibility = View.VISIBLE
            getBinding().clShare.visibility = View.GONE
        } else {
            getBinding().pbLoading.visibility = View.GONE
            getBinding().pbText.visibility = View.GONE
        }
    }

    /**
     * Meta data from the intent takes precedence. Otherwise it is built from the user, but only
     * when the user has a userId; else it stays null, which blocks sharing.
     */
    private fun onUserLoaded(it: AppUser) {
        user = it
        if (publicMetaData == null) {
            publicMetaData = user.userId?.let { userId ->
                PublicUserCertificateMetaData(
                    profilePicUrl = user.profilePicUrl,
                    userId = userId,
                    userName = user.name
                )
            }
        }
    }

    /**
     * The meta data is serialised with Gson as the deep link resource, next to an action that
     * opens the all-certificates page; null meta data serialises to the JSON text null.
     */
    private fun onShareRequested(it: DeeplinkShareMetaData) {
        ShareUtils.shareImage(
            this,
            bitmap = it.bitmap,
            useWhatsApp = it.isWhatsAppShare,
            title = it.title,
            campaign = ShareSource.CERTIFICATE_SHARE.value,
            description = it.description,
            dataMap = hashMapOf(
                "campaignAppAction" to DeepLinkTarget.LAUNCH_ALL_CERTIFICATE_PAGE.label,
                "campaignResource" to Gson().toJson(publicMetaData)
            )
        )
        getViewModel().startPageTracking(TAG_NAME)
    }

    /**
     * The resource data is cast to Certificate, and null data is ignored. Only a generated path
     * certificate is registered with the helper under its path id, and this happens before it is
     * shown.
     */
    private fun onCertificateResult(it: Resource) {
        (it.data as Certificate?)?.let { certificate ->
            if (intent.action == ACTION_GENERATE_CERTIFICATE &&
                intent.getStringExtra(CERTIFICATE_TYPE) == CertificateType.PATH.value
            ) {
                intent.getStringExtra(EXTRA_COURSE_ID)
                    ?.let { pathId -> currentlySubjectLearningHelper.addCertificate(pathId, certificate) }
            }
            showCertificate(certificate)
        }
    }

    /**
     * The data is treated as a string resource id; a null id shows no toast.
     */
    private fun onErrorMessage(it: Resource) {
        (it.data as Int?)?.let { stringRes ->
            ToastHelper.show(this, stringRes)
        }
    }

    /**
     * Does nothing without meta data. When there is no profile picture URL, a fixed placeholder
     * image is loaded instead. Both profile loads show ic_person while loading and on error, and
     * tvDetail receives the user name even if it is null.
     */
    private fun loadProfileImage() {
        if (publicMetaData != null) {
            val bannerImg =
                "https://cdn.example/assets/ic_profile_banner_1643150580525.png"

            ImageLoader.with(this).load(bannerImg)
                .placeholder(R.color.lightGray)
                .error(R.color.lightGray)
                .into(layoutYouAreViewingBinding.ivProfileBanner)

            val userName = publicMetaData?.userName
            val imgProfile = publicMetaData?.profilePicUrl
            if (imgProfile == null) {
                val placeholder =
                    "https://cdn.example/assets/ic_dummy_profileee_1643150610364.png"

                ImageLoader.with(this).load(placeholder)
                    .placeholder(R.drawable.ic_person)
                    .error(R.drawable.ic_person)
                    .circleCrop()
                    .into(layoutYouAreViewingBinding.ivUserProfilePic)
            } else {
                ImageLoader.with(this).load(imgProfile)
                    .placeholder(R.drawable.ic_person)
                    .error(R.drawable.ic_person)
                    .circleCrop()
                    .into(layoutYouAreViewingBinding.ivUserProfilePic)
            }
            layoutYouAreViewingBinding.tvDetail.text =
                getString(R.string.label_viewing_other_certificate, userName)
            getBinding().clPublicUserCertificateViewing.visibility = View.VISIBLE
        }
    }

    private fun saveCertificateImage(isShareRequest: Boolean) {
        // submit().get() blocks until the bitmap is ready, so flowOn(Dispatchers.IO) moves that
        // work off the main thread while collect runs back on the main scope.
        val bitmapFlow = flow {
            val bitmap: Bitmap = ImageLoader.with(this@CertificateActivity).asBitmap()
                .load(certificateImageUrl).submit().get()
            emit(bitmap)
        }
        saveScope.launch {
            // Any failure, including an unset certificateImageUrl, ends here with a toast and a
            // log entry, and no share is prepared.
            bitmapFlow.flowOn(Dispatchers.IO).catch {
                ToastHelper.show(
                    this@CertificateActivity, R.string.err_msg_something_went_wrong
                )
                Logger.logInfo("CertificateActivity", "Error : while downloading bitmap: $it")
            }.collect { bitmap ->
                publicMetaData?.let {
                    // Without meta data or a non-empty user name, the download finishes but
                    // nothing is shared or saved.
                    if (!it.userName.isNullOrEmpty()) {
                        getViewModel().prepareShare(
                            bitmap,
                            isShareRequest,
                            certificateType,
                            it.userName
                        )
                    }
                }
            }
        }
        // Runs right after the launch without waiting for the download, so the source is tracked
        // even when the download fails.
        getViewModel().trackShareSource(TAG_NAME)
    }

    override fun onDestroy() {
        saveScope.cancel()
        super.onDestroy()
    }

    /**
     * With the flag set, the store screen opens, this activity stays, and end tracking is not
     * recorded. Otherwise the default back behaviour runs and tracking ends.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra(LAUNCH_APP_STORE_ON_BACK, false)) {
            startActivity(AppStoreActivity.newIntent(this, getViewModel().getCertificateName()))
        } else {
            super.onBackPressed()
            getViewModel().endPageTracking(TAG_NAME)
        }
    }
}
