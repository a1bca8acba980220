/*
 * Shows another user's public profile, loaded by the user id in the launch intent, and lets the
 * viewer follow or unfollow, share the profile, and open that user's apps, badges or certificates.
 * initViews reads the id and asks the view model to load the profile. observeViewModel stores each
 * loaded PublicProfileData in profileData and binds it to the shared profile layout. The click
 * handlers read profileData and userId, so they depend on a profile having been loaded first.
 * Follow state is kept in the follow label: bindProfile sets it from the server's connection flag,
 * the follow-result observer rewrites it with a locally adjusted follower count, and onFollowClick
 * acts by comparing against it.
 */
package com.fendavo.ui.profile.publicprofile

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.image.GlideHelper
import app.image.ImageLoader
import com.fendavo.R
import com.fendavo.data.model.PublicUserCertificateMetaData
import com.fendavo.data.remote.response.PublicProfileData
import com.fendavo.ui.badge.all.AllBadgeActivity
import com.fendavo.ui.certificate.allcertificate.AllCertificateActivity
import com.fendavo.ui.userapps.UserAppsActivity
import com.google.android.material.chip.Chip
import app.share.ShareLoadingDialogFragment
import app.home.model.ShareItemData as ShareParams
import app.feature.tickdetail.TickDetailDialog as TickInfoBottomSheet
import app.ui.ToastHelper as MessageHelper
import javax.inject.Inject
import jd.PublicProfileViewModel
import app.ui.binding.PublicProfileBinding as ActivityPublicProfileBinding
import app.ui.binding.ProfileBinding as LayoutProfileCommonBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.util.DeepLinks
import app.helper.ShareType
import app.util.ProfileAction as TrackingEvent
import app.util.ViewHelper
import app.util.formatCountWithPlus
import app.util.formatGrouped
import app.util.formatCount
import app.helper.ShareType as ShareSource
import app.alertdialog.AlertDialogFragment
import app.ui.ToastHelper
import app.util.resolveThemeColor

/**
 * Most views live in binding.layoutProfileCommon, kept as layoutProfileCommonBinding. The outer
 * binding holds only the back button, the loading indicators, the banner and the scroll view.
 */
class PublicProfileActivity :
    BaseActivity<ActivityPublicProfileBinding, PublicProfileViewModel>() {

    companion object {
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"

        /**
         * The user id is the only data this screen needs to start. FLAG_ACTIVITY_NO_ANIMATION asks
         * the system to skip the transition animation into this screen.
         */
        fun createIntent(context: Context, userId: String): Intent =
            Intent(context, PublicProfileActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra(EXTRA_USER_ID, userId)
            }
    }

    @Inject
    lateinit var glideHelper: GlideHelper

    /**
     * Assigned in initViews before any listener is bound. Every handler and bind step goes through
     * it.
     */
    private lateinit var layoutProfileCommonBinding: LayoutProfileCommonBinding
    /**
     * Replaced on each click while the label reads following. onUnfollowConfirmed dismisses this
     * field, which holds the dialog shown most recently.
     */
    private lateinit var unfollowConfirmationDialog: AlertDialogFragment
    private lateinit var tickInfoBottomSheet: TickInfoBottomSheet
    /**
     * Set only by onProfileLoaded. A handler that reads it before the first profile emission would
     * hit an uninitialized lateinit and throw.
     */
    private lateinit var profileData: PublicProfileData
    /**
     * Set only when the intent carries EXTRA_USER_ID. It is used for the child screens and for the
     * share deep link.
     */
    private lateinit var userId: String

    override fun getLayoutResId(): Int = R.layout.activity_public_profile

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectPublicProfile(this)
    }

    override fun inflateBinding(): ActivityPublicProfileBinding =
        ActivityPublicProfileBinding.inflate(layoutInflater)

    override fun getScreenName(): String = "PublicProfileActivity"

    /**
     * loading drives the full-screen spinner, while followLoading dims the content during follow
     * and unfollow calls. The success streams update the follow label and count without reloading
     * the profile.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loading.observe(this) { isLoading -> setLoadingVisible(isLoading) }
        viewModel.followLoading.observe(this) { isLoading -> setFollowLoadingVisible(isLoading) }
        viewModel.profile.observe(this) { data -> onProfileLoaded(data) }
        viewModel.toast.observe(this) { message -> showToastMessage(message) }
        viewModel.followSucceeded.observe(this) { success -> onFollowSucceeded(success) }
        viewModel.unfollowSucceeded.observe(this) { success -> onUnfollowSucceeded(success) }
    }

    /**
     * The back press is tracked after the super call has already handled it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.trackBackPress("PublicProfileActivity")
    }

    /**
     * layoutProfileCommonBinding must be assigned before bindClickListeners runs, because that
     * method reads it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        layoutProfileCommonBinding = binding.layoutProfileCommon
        loadUserIdExtra()
        bindClickListeners()
    }

    /**
     * Without EXTRA_USER_ID, userId stays uninitialized and no profile load is requested.
     */
    private fun loadUserIdExtra() {
        intent.getStringExtra(EXTRA_USER_ID)?.let { userId ->
            this.userId = userId
            viewModel.loadProfile(userId)
        }
    }

    /**
     * Each section has a count text and a card that behave the same way. Function references adapt
     * the private handlers to View click callbacks.
     */
    private fun bindClickListeners() {
        layoutProfileCommonBinding.apply {
            userTickImage.setOnClickListener(::onTickClick)
            shareUserButton.setOnClickListener(::onShareClick)
            followUserButton.setOnClickListener(::onFollowClick)
            appCountText.setOnClickListener(::onUserAppsClick)
            appCountCard.setOnClickListener(::onUserAppsCountClick)
            badgeCountText.setOnClickListener(::onBadgesClick)
            badgeCountCard.setOnClickListener(::onBadgesCountClick)
            certificateViewAllText.setOnClickListener(::onCertificatesClick)
            certificateCountCard.setOnClickListener(::onCertificatesCountClick)
        }
        binding.ivBack.setOnClickListener(::onBackButtonClick)
    }

    /**
     * Tracking reads profileData.profileWebUrl, but the link actually shared is the deep link
     * built from userId in shareProfile.
     */
    private fun onShareClick(view: View) {
        viewModel.trackShareClick(profileData.profileWebUrl)
        shareProfile()
        viewModel.trackEvent(TrackingEvent.WEB_URL_SHARE.label)
    }

    /**
     * The label text serves as the follow state. The label_follow text means the viewer is not
     * following, so a follow is requested, and the label changes only when followSucceeded reports
     * true. Label text matching neither string does nothing.
     */
    private fun onFollowClick(view: View) {
        if (layoutProfileCommonBinding.followText.text == getString(R.string.label_follow)) {
            viewModel.followUser()
            viewModel.trackEvent(TrackingEvent.FOLLOW.label)
            return
        }

        if (layoutProfileCommonBinding.followText.text == getString(R.string.label_following)) {
            // A new confirmation dialog is built on each click. No simply dismisses it, and Yes
            // goes to onUnfollowConfirmed. The unfollow event is tracked when the dialog opens,
            // not when the user confirms.
            unfollowConfirmationDialog = AlertDialogFragment(
                getString(R.string.msg_are_you_sure),
                getString(R.string.msg_unfollow),
                getString(R.string.label_no),
                ::dismissDialog,
                getString(R.string.label_yes),
                ::onUnfollowConfirmed,
                animationRes = R.raw.remove,
                callerScreenTag = "PublicProfileActivity"
            )
            unfollowConfirmationDialog.show(supportFragmentManager, "AlertDialogFragment")
            viewModel.trackEvent(TrackingEvent.UNFOLLOW.label)
        }
    }

    private fun dismissDialog(dialog: DialogFragment) {
        dialog.dismiss()
    }

    /**
     * The passed dialog is ignored in favour of the field, which holds the same instance that
     * onFollowClick showed. The result of the unfollow call arrives later through
     * unfollowSucceeded.
     */
    private fun onUnfollowConfirmed(dialog: DialogFragment) {
        viewModel.unfollowUser()
        unfollowConfirmationDialog.dismiss()
    }

    /**
     * The apps list opens only when the profile reports a positive app count; otherwise a toast
     * names the user. finish() closes this profile, so going back from the list does not return
     * here. The click is tracked in both branches.
     */
    private fun onUserAppsClick(view: View) {
        if (profileData.apps.count > 0) {
            startActivity(
                UserAppsActivity.createUserAppsIntent(
                    this,
                    userId,
                    profileData.name,
                    profileData.profilePicUrl
                )
            )
            finish()
        } else {
            val message = getString(R.string.label_no_user_app, profileData.name)
            ToastHelper.show(this, message)
        }
        viewModel.trackEvent(TrackingEvent.APP_COUNT.label)
    }

    /**
     * Behaves the same as onUserAppsClick, but is bound to the app count card.
     */
    private fun onUserAppsCountClick(view: View) {
        if (profileData.apps.count > 0) {
            startActivity(
                UserAppsActivity.createUserAppsIntent(
                    this,
                    userId,
                    profileData.name,
                    profileData.profilePicUrl
                )
            )
            finish()
        } else {
            val message = getString(R.string.label_no_user_app, profileData.name)
            ToastHelper.show(this, message)
        }
        viewModel.trackEvent(TrackingEvent.APP_COUNT.label)
    }

    /**
     * A null profilePicUrl is passed here as an empty string, whereas the apps and certificates
     * screens receive the value as it is.
     */
    private fun onBadgesClick(view: View) {
        if (profileData.badges.count > 0) {
            startActivity(
                AllBadgeActivity.createUserIntent(
                    this,
                    userId,
                    profileData.name,
                    profileData.profilePicUrl ?: ""
                )
            )
            finish()
        } else {
            val message = getString(R.string.label_no_user_badge, profileData.name)
            ToastHelper.show(this, message)
        }
        viewModel.trackEvent(TrackingEvent.BADGE_COUNT.label)
    }

    /**
     * Behaves the same as onBadgesClick, but is bound to the badge count card.
     */
    private fun onBadgesCountClick(view: View) {
        if (profileData.badges.count > 0) {
            startActivity(
                AllBadgeActivity.createUserIntent(
                    this,
                    userId,
                    profileData.name,
                    profileData.profilePicUrl ?: ""
                )
            )
            finish()
        } else {
            val message = getString(R.string.label_no_user_badge, profileData.name)
            ToastHelper.show(this, message)
        }
        viewModel.trackEvent(TrackingEvent.BADGE_COUNT.label)
    }

    /**
     * The metadata bundles the id, name and picture for the certificates screen. A count of zero
     * shows a toast instead.
     */
    private fun onCertificatesClick(view: View) {
        if (profileData.certificates.count > 0) {
            startActivity(
                AllCertificateActivity.createIntent(
                    this,
                    PublicUserCertificateMetaData(
                        userId = userId,
                        userName = profileData.name,
                        profilePicUrl = profileData.profilePicUrl,
                    )
                )
            )
            finish()
        } else {
            val message = getString(R.string.label_no_user_certificate, profileData.name)
            ToastHelper.show(this, message)
        }
        viewModel.trackEvent(TrackingEvent.CERTIFICATE_COUNT.label)
    }

    private fun onCertificatesCountClick(view: View) {
        if (profileData.certificates.count > 0) {
            // Unlike onCertificatesClick, this reads the id again from the intent extra. If the
            // extra is missing, nothing opens and this screen stays, though the event is still
            // tracked.
            intent.getStringExtra(EXTRA_USER_ID)?.let { userId ->
                startActivity(
                    AllCertificateActivity.createIntent(
                        this,
                        PublicUserCertificateMetaData(
                            userId = userId,
                            userName = profileData.name,
                            profilePicUrl = profileData.profilePicUrl,
                        )
                    )
                )
                finish()
            }
        } else {
            val message = getString(R.string.label_no_user_certificate, profileData.name)
            ToastHelper.show(this, message)
        }
        viewModel.trackEvent(TrackingEvent.CERTIFICATE_COUNT.label)
    }

    /**
     * Calls the superclass back handling directly, so the overridden onBackPressed does not also
     * run and the back event is tracked only once.
     */
    private fun onBackButtonClick(view: View) {
        super.onBackPressed()
        viewModel.trackBackPress("PublicProfileActivity")
    }

    /**
     * If the profile has no tick, nothing opens, but the tick event is still tracked.
     */
    private fun onTickClick(view: View) {
        profileData.tick?.let {
            tickInfoBottomSheet = TickInfoBottomSheet.newInstance(
                imageUrl = it.icon,
                tickDetails = it.info
            )
            tickInfoBottomSheet.show(supportFragmentManager, "TickInfoBottomSheet")
        }
        viewModel.trackEvent(TrackingEvent.TICK.label)
    }

    /**
     * The spinner and its caption are always shown or hidden together.
     */
    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            binding.pbLoading.visibility = View.VISIBLE
            binding.pbText.visibility = View.VISIBLE
        } else {
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE
        }
    }

    /**
     * While a follow call runs, the content is dimmed to half opacity and a separate progress bar
     * appears. Both are restored when loading ends.
     */
    private fun setFollowLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            binding.scrollView.isClickable = false
            binding.scrollView.alpha = 0.5f
            binding.pbPublicProfile.visibility = View.VISIBLE
        } else {
            binding.pbPublicProfile.visibility = View.GONE
            binding.scrollView.isClickable = true
            binding.scrollView.alpha = 1f
        }
    }

    /**
     * The data is stored before binding so that the click handlers see the same data that is on
     * screen.
     */
    private fun onProfileLoaded(data: PublicProfileData) {
        profileData = data
        bindProfile(data)
    }

    private fun showToastMessage(message: String) {
        MessageHelper.showMessage(this, message)
    }

    /**
     * The label and count are updated locally instead of reloading the profile. The count is read
     * back from the screen, so text "12" becomes 13. If the text does not parse as an Int, the raw
     * network.followers value from the loaded profile is used instead; for example, 1500 becomes
     * 1501.
     */
    private fun onFollowSucceeded(success: Boolean) {
        if (success) {
            layoutProfileCommonBinding.followText.text = getString(R.string.label_following)
            layoutProfileCommonBinding.followImage.visibility = View.GONE
            val followerCount = layoutProfileCommonBinding.followersCountText.text
                .toString().toIntOrNull() ?: profileData.network.followers.toInt()
            layoutProfileCommonBinding.followersCountText.text = (followerCount + 1).toString()
        }
    }

    private fun onUnfollowSucceeded(success: Boolean) {
        if (!success) {
            layoutProfileCommonBinding.followText.text = getString(R.string.label_follow)
            layoutProfileCommonBinding.followImage.visibility = View.VISIBLE
            val followerCount = layoutProfileCommonBinding.followersCountText.text
                .toString().toIntOrNull() ?: profileData.network.followers.toInt()
            layoutProfileCommonBinding.followersCountText.text = (followerCount - 1).toString()
        }
    }

    /**
     * The share uses the deep link for userId. Because the dialog is not cancelable, back presses
     * and taps outside it do not close it.
     */
    private fun shareProfile() {
        val shareParams = ShareParams(
            ShareType.OWN_PROFILE_SHARE,
            "USER",
            DeepLinks.getProfileUri(userId),
            ShareSource.OWN_PROFILE_SHARE,
            false,
            null,
            "PublicProfileActivity"
        )
        val dialogFragment = ShareLoadingDialogFragment.newInstance(shareParams).apply {
            isCancelable = false
        }
        dialogFragment.show(supportFragmentManager, "ShareLoadingDialogFragment")
    }

    /**
     * Runs on every profile emission. The scroll view is made visible only at the end, after all
     * fields are filled. The edit frame overlay is always hidden because this is someone else's
     * profile.
     */
    private fun bindProfile(data: PublicProfileData) {
        layoutProfileCommonBinding.editProfilePicFrameImage.visibility = View.GONE

        // The frame image is shown only when the profile has a frame. The person icon stands in
        // while the image loads or if loading fails.
        data.frame?.let {
            layoutProfileCommonBinding.profileFrameImage.visibility = View.VISIBLE
            ImageLoader.with(this)
                .load(it.appTemplate)
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .into(layoutProfileCommonBinding.profileFrameImage)
        } ?: run {
            layoutProfileCommonBinding.profileFrameImage.visibility = View.GONE
        }

        // The banner is a fixed asset, the same for every profile, with light gray shown while
        // loading or on failure.
        ImageLoader.with(this)
            .load("https://static.example/assets/ic_profile_banner_1643150580525.png")
            .placeholder(R.color.lightGray)
            .error(R.color.lightGray)
            .into(binding.ivProfileBanner)

        // Without a profile picture, a fixed default image is shown. Otherwise the stored value is
        // turned into a loadable URL by glideHelper.buildUrl. Both images are circle-cropped.
        if (data.profilePicUrl == null) {
            ImageLoader.with(this)
                .load("https://static.example/assets/ic_dummy_profileee_1643150610364.png")
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(layoutProfileCommonBinding.profilePicImage)
        } else {
            ImageLoader.with(this)
                .load(glideHelper.buildUrl(data.profilePicUrl!!))
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(layoutProfileCommonBinding.profilePicImage)
        }

        layoutProfileCommonBinding.userNameText.text = data.name

        // When a tick exists, only its icon is loaded and the view's visibility is left as the
        // layout set it.
        data.tick?.let {
            ImageLoader.with(this)
                .load(it.icon)
                .into(layoutProfileCommonBinding.userTickImage)
        } ?: run {
            layoutProfileCommonBinding.userTickImage.visibility = View.GONE
        }

        // A profile with no top badge shows level 0.
        data.badges.top?.let {
            layoutProfileCommonBinding.userLevelText.text = getString(R.string.label_badge_level, it.level)
        } ?: run {
            layoutProfileCommonBinding.userLevelText.text = getString(R.string.label_badge_level, 0)
        }

        // A bio that is null, empty or only whitespace falls back to the default bio string.
        if (data.bio?.isNotBlank() == true) {
            layoutProfileCommonBinding.userBioText.text = data.bio
        } else {
            layoutProfileCommonBinding.userBioText.text = resources.getString(R.string.label_default_bio)
        }

        // onFollowSucceeded later tries to parse the follower text back into a number.
        layoutProfileCommonBinding.followersCountText.text = formatCountWithPlus(data.network.followers)
        layoutProfileCommonBinding.followingCountText.text = formatCountWithPlus(data.network.followings)
        layoutProfileCommonBinding.starsCountText.text = formatCountWithPlus(data.totalStar)
        layoutProfileCommonBinding.shareUserButton.visibility = View.VISIBLE

        // connection is nullable. Only true counts as following; null or false shows the follow
        // label.
        if (data.network.connection == true) {
            layoutProfileCommonBinding.followText.text = getString(R.string.label_following)
            layoutProfileCommonBinding.followImage.visibility = View.GONE
        } else {
            layoutProfileCommonBinding.followText.text = getString(R.string.label_follow)
            layoutProfileCommonBinding.followImage.visibility = View.VISIBLE
        }

        layoutProfileCommonBinding.followUserButton.visibility = View.VISIBLE

        // Null or empty achievements hide the title, the text and the top divider view. Otherwise
        // the entries become a single bulleted text.
        data.achievements?.takeIf { it.isNotEmpty() }?.let {
            layoutProfileCommonBinding.achievementsDetailText.text = ViewHelper.bulletList(it)
        } ?: run {
            layoutProfileCommonBinding.achievementsTitleText.visibility = View.GONE
            layoutProfileCommonBinding.achievementsDetailText.visibility = View.GONE
            layoutProfileCommonBinding.topAchievementView.visibility = View.GONE
        }

        // The plural form is chosen from the count converted to Int, while the number shown is
        // formatGrouped of the full value. For example, 1 like picks the singular form.
        layoutProfileCommonBinding.appLikesText.text = resources.getQuantityString(
            R.plurals.label_app_likes,
            data.apps.likes.toInt(),
            formatGrouped(data.apps.likes)
        )
        layoutProfileCommonBinding.appViewsText.text = resources.getQuantityString(
            R.plurals.label_app_views,
            data.apps.views.toInt(),
            formatGrouped(data.apps.views)
        )
        // These same counts decide, in the click handlers, whether a section opens or shows a
        // toast.
        layoutProfileCommonBinding.appCountText.text = formatCount(data.apps.count)
        layoutProfileCommonBinding.badgeCountText.text = formatCount(data.badges.count)
        layoutProfileCommonBinding.certificateCountText.text = formatCount(data.certificates.count)

        // Chips are added only for a non-empty list. Otherwise the whole hobbies block is hidden.
        data.hobbies?.takeIf { it.isNotEmpty() }?.let {
            addHobbyChips(it)
        } ?: run {
            layoutProfileCommonBinding.topHobbiesView.visibility = View.GONE
            layoutProfileCommonBinding.hobbiesTitleText.visibility = View.GONE
            layoutProfileCommonBinding.hobbiesChipGroup.visibility = View.GONE
        }

        // INVISIBLE keeps the bottom divider's space in the layout. Profile completion is shown as
        // full with its percentage hidden, whatever the data.
        layoutProfileCommonBinding.bottomHobbiesView.visibility = View.INVISIBLE
        layoutProfileCommonBinding.profileCompletionProgressBar.progress = 100
        layoutProfileCommonBinding.profileCompletePercentText.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
    }

    private fun addHobbyChips(hobbyList: List<String>) {
        // Chips are appended to whatever hobbiesChipGroup already holds. Existing children are not
        // removed first.
        hobbyList.forEach { hobby ->
            val chip = Chip(this)
            chip.text = hobby
            // The stroke and text use the theme's textColor attribute and the background uses
            // cardBg. Both are resolved against this activity's theme when each chip is created.
            chip.chipStrokeColor =
                ColorStateList.valueOf(resolveThemeColor(this, R.attr.textColor))
            chip.chipBackgroundColor =
                ColorStateList.valueOf(resolveThemeColor(this, R.attr.cardBg))
            chip.chipStrokeWidth = 2f
            chip.setTextColor(resolveThemeColor(this, R.attr.textColor))
            // Chips are display-only and react to no touch.
            chip.isClickable = false
            layoutProfileCommonBinding.hobbiesChipGroup.addView(chip)
        }
    }
}
