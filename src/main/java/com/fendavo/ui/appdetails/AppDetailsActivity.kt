/*
 * Shows one published app's details screen: it reads the app id from the launching intent, asks
 * the view model to load the details, and renders them when the observed details state delivers
 * them. Taps on the like, view, build, edit, share and profile controls call into the view model,
 * and its observed loading flags and result states become progress overlays, dialogs, toasts and
 * navigation. Fields such as appId, developerId, appName, developerName and courseId are filled by
 * handleIntentExtras and bindAppDetails and read later by click handlers and shareApp. The liked
 * flag mirrors the like button's look and decides whether a tap likes the app or asks to confirm a
 * dislike.
 */
package com.fendavo.ui.appdetails

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fendavo.R
import com.fendavo.data.remote.response.AppDetails
import com.fendavo.data.remote.response.Procure
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity
import com.fendavo.ui.publishapp.PublishAppActivity
import com.fendavo.ui.viewapp.ViewAppActivity
import com.fendavo.utils.common.AppMediumType
import com.google.android.material.chip.Chip
import app.home.model.CertificateLaunchData
import app.home.model.ShareItemData as ShareParams
import app.ui.binding.AppDetailsBinding
import app.di.ActivityInjector
import app.details.AppDetailsViewModel
import app.base.BaseActivity
import app.util.FeedbackAction as AppAction
import app.util.DateUtils as DateFormatter
import app.util.Event
import app.util.DeepLinks
import app.helper.ShareType
import utils.getThemeColor
import app.util.hide
import app.util.show
import app.util.formatCount
import app.helper.ShareType as ShareSource
import app.alertdialog.AlertDialogFragment
import app.loading.LoadingDialogFragment
import app.share.ShareLoadingDialogFragment
import app.ui.publish.PublishStatusFragment as CelebrateAppPublishBottomSheet
import app.ui.ToastHelper
import app.image.ImageLoader

class AppDetailsActivity :
    BaseActivity<AppDetailsBinding, AppDetailsViewModel>() {

    companion object {
        /**
         * The extra keys here must match the strings read back in handleIntentExtras. isPublish
         * and showPublish default to false, so a plain launch opens the details without the
         * publish bottom sheet; certificateLaunchData is put as a parcelable and read with
         * getParcelableExtra.
         */
        fun createIntent(
            context: Context,
            code: String,
            certificateLaunchData: CertificateLaunchData? = null,
            isPublish: Boolean = false,
            showPublish: Boolean = false
        ): Intent {
            return Intent(context, AppDetailsActivity::class.java).apply {
                putExtra("EXTRA_APP_ID", code)
                putExtra("EXTRA_IS_PUBLISH", isPublish)
                putExtra("EXTRA_SHOW_PUBLISH", showPublish)
                putExtra("EXTRA_CERTIFICATE_LAUNCH_DATA", certificateLaunchData)
            }
        }
    }

    /**
     * Set only when the launching intent carries the app id extra; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appId: String
    private lateinit var appName: String
    /**
     * developerId, developerName, appName and courseId are assigned in bindAppDetails, so share
     * and profile handlers that read them depend on details having been bound.
     */
    private lateinit var developerId: String
    private lateinit var developerName: String
    private lateinit var courseId: String
    /**
     * Taken from the loaded details, replaced by onProcureLoaded, and passed along to
     * ViewAppActivity in openViewApp.
     */
    private var procure: Procure? = null
    private var alertDialog: AlertDialogFragment? = null
    private var celebrateAppPublishBottomSheet: CelebrateAppPublishBottomSheet? = null
    /**
     * Becomes true when bindAppDetails sees a liked app or onLikeSuccess runs, and false again in
     * onDislikeSuccess.
     */
    private var liked: Boolean = false
    /**
     * Holds the dialog shown while the free order state is loading, so the later false update can
     * dismiss that same instance.
     */
    private var freeOrderLoading :LoadingDialogFragment? = null

    override fun getScreenName(): String = "AppDetailsActivity"

    override fun inflateBinding(): AppDetailsBinding = AppDetailsBinding.inflate(layoutInflater)


    /**
     * Each observer is tied to this activity's lifecycle; result states carry a data field that is
     * cast to the expected type and wrapped in an Event before the helper methods receive it.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            detailsLoading.observe(this@AppDetailsActivity) { isLoading ->
                updateLoadingState(isLoading)
            }

            // The share link loading flag drives the overlay used by the like request, and the app
            // link loading flag drives the one used by the dislike request.
            shareLinkLoading.observe(this@AppDetailsActivity) { isLoading ->
                updateLikeLoadingState(isLoading)
            }

            appLinkLoading.observe(this@AppDetailsActivity) { isLoading ->
                updateDislikeLoadingState(isLoading)
            }

            freeOrderLoadingState.observe(this@AppDetailsActivity) { isLoading ->
                updateFreeOrderLoading(isLoading)
            }

            userSwitchEvent.observe(this@AppDetailsActivity) { developerId ->
                openPublicProfile(developerId)
            }

            sameUserEvent.observe(this@AppDetailsActivity) {
                openOwnProfile()
            }

            // The cast to AppDetails throws ClassCastException if the state carries data of
            // another type.
            detailsState.observe(this@AppDetailsActivity) { appDetails ->
                bindAppDetails(Event(appDetails.data as AppDetails))
            }

            shareLinkState.observe(this@AppDetailsActivity) { message ->
                onLikeSuccess(Event(message.data as String?))
            }

            appLinkState.observe(this@AppDetailsActivity) { message ->
                onDislikeSuccess(Event(message.data as String?))
            }

            // The emitted course id opens ViewAppActivity through openViewApp.
            appLinkText.observe(this@AppDetailsActivity) { courseId ->
                openViewApp(Event(courseId.data as String?))
            }

            procureState.observe(this@AppDetailsActivity) { procure ->
                onProcureLoaded(procure)
            }
        }

    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectAppDetails(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_app_details

    /**
     * Loading starts inside handleIntentExtras; the listeners set up next read appId only when
     * tapped.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        handleIntentExtras()
        bindClickListeners()
    }

    private fun handleIntentExtras() {
        val appIdExtra = intent.getStringExtra("EXTRA_APP_ID")
        // If the extra is absent, appId stays uninitialized and no details load is requested.
        appIdExtra?.let { id ->
            appId = id
            viewModel.loadAppDetails(appId)
        }
        val isPublish = intent.getBooleanExtra("EXTRA_IS_PUBLISH", false)
        val certificateLaunchData = intent.getParcelableExtra<CertificateLaunchData>("EXTRA_CERTIFICATE_LAUNCH_DATA")
        // The celebration bottom sheet appears only for a publish launch, forwarding the
        // showPublish flag and any certificate data.
        if (isPublish) {
            celebrateAppPublishBottomSheet =
                appIdExtra?.let {
                    CelebrateAppPublishBottomSheet.newInstance(
                        it,
                        intent.getBooleanExtra("EXTRA_SHOW_PUBLISH", false),
                        certificateLaunchData
                    )
                }!!
            celebrateAppPublishBottomSheet?.show(supportFragmentManager, "CelebrateAppPublishBottomSheet")
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            viewApp.setOnClickListener {
                viewModel.updateAppLinkText()
                viewModel.trackEvent(AppAction.VIEW_NOW.label, appId)
            }

            // When not liked, a tap requests the like through fetchShareLink and tracks LIKE. When
            // liked, it shows a confirmation dialog where only Yes calls fetchAppLink, while
            // DISLIKE is tracked as soon as the dialog appears, whatever the answer.
            appLikeLl.setOnClickListener {
                if (liked.not())
                    viewModel.fetchShareLink(appId).also {
                        viewModel.trackEvent(AppAction.LIKE.label, appId)
                    }
                else {
                    alertDialog = AlertDialogFragment(
                        dialogTitle = getString(R.string.msg_are_you_sure),
                        subTitle = getString(R.string.msg_dislike),
                        positiveButton = getString(R.string.label_yes),
                        negativeButton = getString(R.string.label_no),
                        animationRes = R.raw.remove,
                        onPositiveButtonClick = { dialog ->
                            viewModel.fetchAppLink(appId)
                            dialog.dismiss()
                        },
                        onNegativeButtonClick = { dialog -> dialog.dismiss() },
                        callerScreenTag = "AppDetailsActivity"
                    )
                    alertDialog?.show(supportFragmentManager, "AlertDialogFragment")
                    viewModel.trackEvent(AppAction.DISLIKE.label, appId)
                }
            }

            // The share type is MY_APP when isCurrentUser holds for this developer, and PUBLIC_APP
            // otherwise. This icon passes true for isVisibleToViewPublished, the other icon passes
            // false.
            whatsappShareIcon.setOnClickListener {
                val shareType = if (viewModel.isCurrentUser(developerId)) ShareType.MY_APP else ShareType.PUBLIC_APP
                shareApp(shareType, true)
            }

            otherShareIcon.setOnClickListener {
                val shareType = if (viewModel.isCurrentUser(developerId)) ShareType.MY_APP else ShareType.PUBLIC_APP
                shareApp(shareType, false)
            }

            // Runs the default back handling first and then ends page tracking for this screen.
            back.setOnClickListener {
                super.onBackPressed()
                viewModel.endPageTracking("AppDetailsActivity")
            }

                // Both the photo and the name go through openDeveloper; the view model answers
                // with userSwitchEvent or sameUserEvent, which observeViewModel routes to the
                // matching profile screen.
                developerProfileIv.setOnClickListener {
                    viewModel.openDeveloper()
                }

            developerNameIv.setOnClickListener {
                viewModel.openDeveloper()
            }

            // Opens the publish screen for this app and closes this one.
            tvEdit.setOnClickListener {
                startActivity(PublishAppActivity.createPublishIntent(this@AppDetailsActivity,appId))
                finish()
            }

            // The procure request is followed through freeOrderLoadingState and procureState,
            // handled by updateFreeOrderLoading and onProcureLoaded.
            buildApp.setOnClickListener {
                viewModel.publishProcure()
                viewModel.trackCourseSource("AppDetailsActivity")
                viewModel.trackEvent(AppAction.COURSE.label, appId)
            }
        }
    }

    /**
     * While loading, the content is hidden; on false only the progress bar is hidden, and
     * bindAppDetails makes the content visible again.
     */
    private fun updateLoadingState(loadState: Boolean) {
        with(binding) {
            if (loadState) {
                pbAppDetails.visibility = View.VISIBLE
                nsv.visibility = View.GONE
            } else {
                pbAppDetails.visibility = View.GONE
            }
        }
    }

    /**
     * Rather than hiding the content, this dims it to half opacity and makes the scroll view
     * unclickable, restoring both when loading ends.
     */
    private fun updateLikeLoadingState(loadState: Boolean) {
        with(binding) {
            if (loadState) {
                pbAppDetails.visibility = View.VISIBLE
                nsv.alpha = 0.5f
                nsv.isClickable = false
            } else {
                pbAppDetails.visibility = View.GONE
                nsv.alpha = 1.0f
                nsv.isClickable = true
            }
        }
    }

    /**
     * Applies the same dim-and-block treatment as updateLikeLoadingState for the app link request.
     */
    private fun updateDislikeLoadingState(loadState: Boolean) {
        with(binding) {
            if (loadState) {
                pbAppDetails.visibility = View.VISIBLE
                nsv.alpha = 0.5f
                nsv.isClickable = false
            } else {
                pbAppDetails.visibility = View.GONE
                nsv.alpha = 1.0f
                nsv.isClickable = true
            }
        }
    }

    /**
     * Copies ids and names into fields first so the share and click handlers can use them, then
     * fills every view from the same data.
     */
    private fun bindAppDetails(appDetails: Event<AppDetails>) {
        appDetails.data?.let { data ->
            with(binding) {
                developerId = data.developer.id
                courseId = data.resId
                appName = data.name
                developerName = data.developer.name
            }
        }

        procure = appDetails.data?.procure
        binding.apply {

            nsv.visibility = View.VISIBLE

            ImageLoader.with(this@AppDetailsActivity)
                .load(appDetails.data?.icon)
                .placeholder(R.drawable.ic_app_store_placeholder)
                .error(R.drawable.ic_app_store_placeholder)
                .into(appIcon)

            // Color.parseColor expects a string such as "#FF5722" or "#80FF5722"; an unparseable
            // value throws IllegalArgumentException.
            cvIconContainer.setCardBackgroundColor(Color.parseColor(appDetails.data?.color))
            projectNameTv.text = appDetails.data?.name
            developerNameIv.text = resources.getString(R.string.label_developed_by) + " " + appDetails.data?.developer?.name

            // Only the liked case restyles the button; an app that is not liked keeps the layout's
            // default look and liked stays as it was.
            if (appDetails.data?.liked!!) {
                liked = true
                appLikeLl.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.orange10))
                likeTv.setTextColor(ContextCompat.getColor(this@AppDetailsActivity, R.color.orange400))
                likeTv.text = getString(R.string.label_liked)
                likeIv.setColorFilter(ContextCompat.getColor(this@AppDetailsActivity, R.color.orange400))
            }
            viewCountTv.text = appDetails.data?.views?.let { formatCount(it) }
            likesCountTv.text = appDetails.data?.likes?.let { formatCount(it) }
            tvAboutApp.text = appDetails.data?.about

            val list = appDetails.data?.tags
            // Tags become chips when present; an empty list hides the chip group instead.
            if (list!!.isNotEmpty()) {
                addTagChips(list)
            } else {
                cgTags.visibility = View.GONE
            }
            // The create label with edit hidden is used only when the viewer is not the developer
            // and the medium is COURSE; the owner, or anyone viewing a non-course app, gets the
            // update label with edit shown.
            if(!viewModel.isCurrentUser(appDetails.data!!.developer.id) && appDetails.data!!.medium == AppMediumType.COURSE) {
                buildApp.text = getString(R.string.label_create_this_app)
                tvEdit.hide()
            }
            else{
                buildApp.text = getString(R.string.label_app_update)
                tvEdit.show()
            }
            releaseName.text = appDetails.data?.release!!.version
            // Each date is written only when its timestamp exists and the formatter returns a
            // non-null string; otherwise the view keeps its earlier text.
            appDetails.data?.release!!.createdAt?.let {
                val releaseStartDate = DateFormatter.toTimeAndDateString(it)
                releaseStartDate?.let {
                    releaseDate.text = it
                }
            }
            appDetails.data?.release!!.publishedAt?. let{
                val releaseEndDate = DateFormatter.toTimeAndDateString(it)
                releaseEndDate?.let {
                    releaseEstimatedDate.text = it
                }
            }
            developerProfileIv.text = appDetails.data?.developer!!.name
        }
    }

    /**
     * Shows the server message if one came back, applies the same liked styling as bindAppDetails,
     * and sets liked so the next tap opens the dislike dialog.
     */
    private fun onLikeSuccess(message: Event<String?>) {
        message.data?.let { ToastHelper.showToast(this, it) }
        binding.apply {
            appLikeLl.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.orange10))
            likeTv.setTextColor(ContextCompat.getColor(this@AppDetailsActivity, R.color.orange400))
            likeTv.text = getString(R.string.label_liked)
            likeIv.setColorFilter(ContextCompat.getColor(this@AppDetailsActivity, R.color.orange400))
        }
        liked = true
    }

    /**
     * Returns the card to the white400 background and the like label; the text and icon keep the
     * orange400 tint.
     */
    private fun onDislikeSuccess(message: Event<String?>) {
        message.data?.let { ToastHelper.showToast (this, it) }
        binding.apply {
            appLikeLl.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.white400))
            likeTv.setTextColor(ContextCompat.getColor(this@AppDetailsActivity, R.color.orange400))
            likeTv.text = getString(R.string.label_like)
            likeIv.setColorFilter(ContextCompat.getColor(this@AppDetailsActivity, R.color.orange400))
        }
        liked = false
    }

    /**
     * Each tag becomes a non-clickable chip whose text, outline and fill come from the theme's
     * textColor and cardBg attributes, with a 2 pixel outline.
     */
    private fun addTagChips(tags: List<String>) {
        for (tag in tags) {
            val chip = Chip(this).apply {
                text = tag
                setTextColor(getThemeColor(context, R.attr.textColor))
                isAllCaps = false
                isClickable = false
                chipStrokeColor = ColorStateList.valueOf(getThemeColor(context, R.attr.textColor))
                chipStrokeWidth = 2f
                chipBackgroundColor = ColorStateList.valueOf(getThemeColor(context, R.attr.cardBg))
            }
            binding.cgTags.addView(chip)
        }
    }

    /**
     * A new dialog is created on each true update; a false update dismisses whichever one was
     * stored last.
     */
    private fun updateFreeOrderLoading(isLoading: Boolean) {
        if (isLoading) {
            freeOrderLoading = LoadingDialogFragment.create(
                title = getString(R.string.label_please_wait),
                subTitle = getString(R.string.label_preparing_learning_page),
            )
            freeOrderLoading?.show(supportFragmentManager, "LoadingDialogFragment")
        } else {
            freeOrderLoading?.dismiss()
        }
    }

    /**
     * Passes the emitted course id together with the current procure value to the view screen.
     */
    private fun openViewApp(response: Event<String?>) {
        startActivity(
            response.data?.let { courseId ->
                ViewAppActivity.createViewAppIntent(
                    this, courseId,procure
                )
            })
    }

    /**
     * The order's product id takes priority over the product's id: with both present,
     * order.product.id is used, and with neither, an error toast is shown and no screen opens.
     */
    private fun onProcureLoaded(responseProcure: Procure) {
        procure = responseProcure
        if (responseProcure.order != null) {
            startActivity(MyLearningActivity.createIntent(this@AppDetailsActivity, responseProcure.order!!.product.id, false))
        } else if (responseProcure.product != null) {
            startActivity(MyLearningActivity.createIntent(this@AppDetailsActivity, responseProcure.product!!.id, false))
        } else {
            ToastHelper.showToast(this, getString(R.string.err_msg_something_went_wrong))
        }
    }


    /**
     * Opens the other developer's profile and closes this screen.
     */
    private fun openPublicProfile(developerId: String?) {
        startActivity(PublicProfileActivity.createIntent(this, developerId!!))
        finish()
    }

    /**
     * Opens the profile of the signed-in user, taken from the view model, and closes this screen.
     */
    private fun openOwnProfile() {
        val userId = viewModel.getCurrentUserId()
        startActivity(userId?.let { PublicProfileActivity.createIntent(this, it) })
        finish()
    }

    /**
     * Builds three single-entry placeholder maps for USER_NAME, APP_NAME and LINK_PLACEHOLDER,
     * where the link value is currentCourseId joined directly to appId; for example "c9/" and "42"
     * give "c9/42".
     */
    private fun shareApp(shareType: ShareType, isVisibleToViewPublished: Boolean) {
        val shareParams = listOf(
            mapOf(Pair("USER_NAME", developerName)),
            mapOf(Pair("APP_NAME", appName)),
            mapOf(Pair("LINK_PLACEHOLDER", viewModel.currentCourseId + appId))
        )

        // The campaign type comes from the same ShareType enum under the ShareSource alias, and
        // the deeplink is the store URI for this app id.
        val shareData = ShareParams(
            category = shareType,
            res = courseId,
            deeplink = DeepLinks.getStoreUri(appId),
            campaignType = ShareSource.APP_SHARE,
            whatsappShare = isVisibleToViewPublished,
            placeholders = shareParams,
            pageName = "AppDetailsActivity",
        )

        // The dialog is made non-cancelable so back presses or outside taps cannot dismiss it
        // while it prepares the share.
        ShareLoadingDialogFragment.newInstance(shareData).apply {
            isCancelable = false
            show(supportFragmentManager, "ShareLoadingDialogFragment")
        }
    }
}
