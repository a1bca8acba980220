package com.fendavo.ui.profile.publicprofile

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import bh.GlideHelper
import bh.ImageLoader
import com.fendavo.R
import com.fendavo.data.model.PublicUserCertificateMetaData
import com.fendavo.data.remote.response.PublicProfileData
import com.fendavo.ui.badge.all.AllBadgeActivity
import com.fendavo.ui.certificate.allcertificate.AllCertificateActivity
import com.fendavo.ui.userapps.UserAppsActivity
import com.google.android.material.chip.Chip
import d9.ShareLoadingDialogFragment
import e4.ShareParams
import i6.TickInfoBottomSheet
import ih.MessageHelper
import javax.inject.Inject
import jd.PublicProfileViewModel
import k4.ActivityPublicProfileBinding
import k4.LayoutProfileCommonBinding
import l4.ActivityComponent
import s5.BaseActivity
import vg.ShareHelper
import vg.ShareType
import vg.ThemeUtils
import vg.TrackingEvent
import vg.formatAchievements
import vg.formatCoins
import vg.formatCount
import vg.formatShort
import x3.ShareSource
import y8.AlertDialogFragment
import yg.ToastHelper

class PublicProfileActivity :
    BaseActivity<PublicProfileViewModel, ActivityPublicProfileBinding>() {

    companion object {
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"

        /**
         * userId is required. Without it, initViews loads nothing and userId is never set.
         */
        fun createIntent(context: Context, userId: String): Intent =
            Intent(context, PublicProfileActivity::class.java).apply {
                // Opens this screen with no transition animation.
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra(EXTRA_USER_ID, userId)
            }
    }

    @Inject
    lateinit var glideHelper: GlideHelper

    private lateinit var layoutProfileCommonBinding: LayoutProfileCommonBinding
    private lateinit var unfollowConfirmationDialog: AlertDialogFragment
    private lateinit var tickInfoBottomSheet: TickInfoBottomSheet
    /**
     * Set only by onProfileLoaded. Handlers that read it expect the profile to have arrived before
     * they are clicked.
     */
    private lateinit var profileData: PublicProfileData
    /**
     * Assigned only when the intent carries EXTRA_USER_ID. Sharing and the list screens read it.
     */
    private lateinit var userId: String

    override fun getLayoutResId(): Int = R.layout.activity_public_profile

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun inflateBinding(): ActivityPublicProfileBinding =
        ActivityPublicProfileBinding.inflate(layoutInflater)

    override fun getScreenName(): String = "PublicProfileActivity"

    override fun observeState() {
        super.observeState()
        viewModel.loading.observe(this) { isLoading -> setLoadingVisible(isLoading) }
        viewModel.followLoading.observe(this) { isLoading -> setFollowLoadingVisible(isLoading) }
        viewModel.profile.observe(this) { data -> onProfileLoaded(data) }
        viewModel.toast.observe(this) { message -> showToast(message) }
        viewModel.followSucceeded.observe(this) { success -> onFollowSucceeded(success) }
        viewModel.unfollowSucceeded.observe(this) { success -> onUnfollowSucceeded(success) }
    }

    /**
     * Tracking runs after super, so it runs even when this press finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.trackBackPress("PublicProfileActivity")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        layoutProfileCommonBinding = binding.layoutProfileCommon
        loadUserIdExtra()
        bindClickListeners()
    }

    private fun loadUserIdExtra() {
        intent.getStringExtra(EXTRA_USER_ID)?.let { userId ->
            this.userId = userId
            viewModel.loadProfile(userId)
        }
    }

    private fun bindClickListeners() {
        layoutProfileCommonBinding.apply {
            ivUserTick.setOnClickListener(::onTickClick)
            btnShareUser.setOnClickListener(::onShareClick)
            btnFollowUser.setOnClickListener(::onFollowClick)
            tvUserAppCount.setOnClickListener(::onUserAppsClick)
            cvUserApps.setOnClickListener(::onUserAppsCountClick)
            tvBadgeCount.setOnClickListener(::onBadgesClick)
            cvAchievements.setOnClickListener(::onBadgesCountClick)
            certificatesView.setOnClickListener(::onCertificatesClick)
            cvCertificates.setOnClickListener(::onCertificatesCountClick)
        }
        binding.toolbar.setOnClickListener(::onBackButtonClick)
    }

    private fun onShareClick(view: View) {
        // The tracked URL is the one the server returned. The shared link is built separately from
        // userId in shareProfile.
        viewModel.trackShareClick(profileData.profileWebUrl)
        shareProfile()
        viewModel.trackEvent(TrackingEvent.WEB_URL_SHARE.eventName)
    }

    private fun onFollowClick(view: View) {
        // The follow state is read from the button label that bindProfile and onFollowSucceeded
        // set. A label matching neither string does nothing.
        if (layoutProfileCommonBinding.tvUserFollow.text == getString(R.string.label_follow)) {
            viewModel.followUser()
            viewModel.trackEvent(TrackingEvent.FOLLOW.eventName)
            return
        }

        if (layoutProfileCommonBinding.tvUserFollow.text == getString(R.string.label_following)) {
            // Kept in a field so onUnfollowConfirmed can dismiss the same instance after starting
            // the unfollow.
            unfollowConfirmationDialog = AlertDialogFragment(
                getString(R.string.msg_are_you_sure),
                getString(R.string.msg_unfollow),
                getString(R.string.label_no),
                ::dismissDialog,
                getString(R.string.label_yes),
                ::onUnfollowConfirmed,
                removeTitle = R.raw.remove,
                tag = "PublicProfileActivity"
            )
            unfollowConfirmationDialog.show(supportFragmentManager, "AlertDialogFragment")
            viewModel.trackEvent(TrackingEvent.UNFOLLOW.eventName)
        }
    }

    private fun dismissDialog(dialog: DialogFragment) {
        dialog.dismiss()
    }

    private fun onUnfollowConfirmed(dialog: DialogFragment) {
        viewModel.unfollowUser()
        unfollowConfirmationDialog.dismiss()
    }

    private fun onUserAppsClick(view: View) {
        if (profileData.apps.totalApps > 0) {
            startActivity(
                UserAppsActivity.createUserAppsIntent(
                    this,
                    userId,
                    profileData.name,
                    profileData.profilePicUrl
                )
            )
            // This screen is finished, so backing out of the apps list does not return here. The
            // same applies to the badge and certificate handlers.
            finish()
        } else {
            val message = getString(R.string.label_no_user_app, profileData.name)
            ToastHelper.show(this, message)
        }
        // Tracked whether or not the list opened, including when the toast is shown.
        viewModel.trackEvent(TrackingEvent.APP_COUNT.eventName)
    }

    private fun onUserAppsCountClick(view: View) {
        if (profileData.apps.totalApps > 0) {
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
        viewModel.trackEvent(TrackingEvent.APP_COUNT.eventName)
    }

    private fun onBadgesClick(view: View) {
        if (profileData.badges.totalBadges > 0) {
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
        viewModel.trackEvent(TrackingEvent.BADGE_COUNT.eventName)
    }

    private fun onBadgesCountClick(view: View) {
        if (profileData.badges.totalBadges > 0) {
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
        viewModel.trackEvent(TrackingEvent.BADGE_COUNT.eventName)
    }

    private fun onCertificatesClick(view: View) {
        if (profileData.certificates.userCertificates > 0) {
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
        viewModel.trackEvent(TrackingEvent.CERTIFICATE_COUNT.eventName)
    }

    private fun onCertificatesCountClick(view: View) {
        if (profileData.certificates.userCertificates > 0) {
            // Reads the id from the intent again rather than from userId. With no extra nothing
            // opens, but the event below is still tracked.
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
        viewModel.trackEvent(TrackingEvent.CERTIFICATE_COUNT.eventName)
    }

    private fun onBackButtonClick(view: View) {
        // Calls super directly instead of the override, so the press is tracked once by the next
        // line and not twice.
        super.onBackPressed()
        viewModel.trackBackPress("PublicProfileActivity")
    }

    private fun onTickClick(view: View) {
        // With no tick data no sheet opens, but the tap is still tracked.
        profileData.tick?.let {
            tickInfoBottomSheet = TickInfoBottomSheet.newInstance(
                tickIconUrl = it.icon,
                tickInfo = it.info
            )
            tickInfoBottomSheet.show(supportFragmentManager, "TickInfoBottomSheet")
        }
        viewModel.trackEvent(TrackingEvent.TICK.eventName)
    }

    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            binding.pbLoading.visibility = View.VISIBLE
            binding.pbText.visibility = View.VISIBLE
        } else {
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE
        }
    }

    private fun setFollowLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            // While a follow request runs, the content is dimmed to half opacity and made
            // unclickable, and a spinner is shown over it.
            binding.nsv.isClickable = false
            binding.nsv.alpha = 0.5f
            binding.pbPublicProfile.visibility = View.VISIBLE
        } else {
            binding.pbPublicProfile.visibility = View.GONE
            binding.nsv.isClickable = true
            binding.nsv.alpha = 1f
        }
    }

    private fun onProfileLoaded(data: PublicProfileData) {
        profileData = data
        bindProfile(data)
    }

    private fun showToast(message: String) {
        MessageHelper.showMessage(this, message)
    }

    private fun onFollowSucceeded(success: Boolean) {
        if (success) {
            layoutProfileCommonBinding.tvUserFollow.text = getString(R.string.label_following)
            layoutProfileCommonBinding.ivFollow.visibility = View.GONE
            // The count text comes from formatCoins and may not be a plain integer. Then
            // toIntOrNull yields null and the loaded follower count is used. For example, text
            // "42" becomes 43. Unparseable text with 1500 loaded followers becomes 1501.
            val followerCount = layoutProfileCommonBinding.tvFollowerCount.text
                .toString().toIntOrNull() ?: profileData.network.followers.toInt()
            layoutProfileCommonBinding.tvFollowerCount.text = (followerCount + 1).toString()
        }
    }

    private fun onUnfollowSucceeded(success: Boolean) {
        if (!success) {
            layoutProfileCommonBinding.tvUserFollow.text = getString(R.string.label_follow)
            layoutProfileCommonBinding.ivFollow.visibility = View.VISIBLE
            val followerCount = layoutProfileCommonBinding.tvFollowerCount.text
                .toString().toIntOrNull() ?: profileData.network.followers.toInt()
            layoutProfileCommonBinding.tvFollowerCount.text = (followerCount - 1).toString()
        }
    }

    private fun shareProfile() {
        val shareParams = ShareParams(
            ShareType.PROFILE,
            "USER",
            ShareHelper.buildProfileUrl(userId),
            ShareSource.OWN_PROFILE_SHARE,
            false,
            null,
            "PublicProfileActivity"
        )
        val dialogFragment = ShareLoadingDialogFragment.newInstance(shareParams).apply {
            // The share dialog cannot be dismissed by back or an outside tap. It is left to close
            // itself.
            isCancelable = false
        }
        dialogFragment.show(supportFragmentManager, "ShareLoadingDialogFragment")
    }

    private fun bindProfile(data: PublicProfileData) {
        // The edit-picture frame is never shown on this screen.
        layoutProfileCommonBinding.ivEditProfilePicFrame.visibility = View.GONE

        // With no frame data the frame view is hidden, so the plain picture shows without an
        // overlay.
        data.frame?.let {
            layoutProfileCommonBinding.ivProfileFrame.visibility = View.VISIBLE
            ImageLoader.with(this)
                .load(it.frameUrl)
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .into(layoutProfileCommonBinding.ivProfileFrame)
        } ?: run {
            layoutProfileCommonBinding.ivProfileFrame.visibility = View.GONE
        }

        ImageLoader.with(this)
            .load("https://static.example/assets/ic_profile_banner_1643150580525.png")
            .placeholder(R.color.lightGray)
            .error(R.color.lightGray)
            .into(binding.ivBanner)

        // A null picture URL loads the fixed default image. Otherwise the URL goes through
        // glideHelper.buildUrl. Both are circle-cropped, with ic_person as placeholder and error
        // image.
        if (data.profilePicUrl == null) {
            ImageLoader.with(this)
                .load("https://static.example/assets/ic_dummy_profileee_1643150610364.png")
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(layoutProfileCommonBinding.ivProfile)
        } else {
            ImageLoader.with(this)
                .load(glideHelper.buildUrl(data.profilePicUrl!!))
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(layoutProfileCommonBinding.ivProfile)
        }

        layoutProfileCommonBinding.tvUserName.text = data.name

        data.tick?.let {
            ImageLoader.with(this)
                .load(it.icon)
                .into(layoutProfileCommonBinding.ivUserTick)
        } ?: run {
            layoutProfileCommonBinding.ivUserTick.visibility = View.GONE
        }

        // Missing badge levels show as level 0 rather than hiding the label.
        data.badges.badgeLevels?.let {
            layoutProfileCommonBinding.tvBadge.text = getString(R.string.label_badge_level, it.userBadge)
        } ?: run {
            layoutProfileCommonBinding.tvBadge.text = getString(R.string.label_badge_level, 0)
        }

        // A null, empty or whitespace-only bio falls back to the default bio text.
        if (data.bio?.isNotBlank() == true) {
            layoutProfileCommonBinding.tvUserBio.text = data.bio
        } else {
            layoutProfileCommonBinding.tvUserBio.text = resources.getString(R.string.label_default_bio)
        }

        layoutProfileCommonBinding.tvFollowerCount.text = data.network.followers.formatCoins()
        layoutProfileCommonBinding.tvFollowingCount.text = data.network.following.formatCoins()
        layoutProfileCommonBinding.tvCoinCount.text = data.totalScore.formatCoins()
        layoutProfileCommonBinding.btnShareUser.visibility = View.VISIBLE

        // Only an explicit true counts as followed. Null or false shows the Follow label and icon.
        if (data.network.isUserFollowedByMe == true) {
            layoutProfileCommonBinding.tvUserFollow.text = getString(R.string.label_following)
            layoutProfileCommonBinding.ivFollow.visibility = View.GONE
        } else {
            layoutProfileCommonBinding.tvUserFollow.text = getString(R.string.label_follow)
            layoutProfileCommonBinding.ivFollow.visibility = View.VISIBLE
        }

        layoutProfileCommonBinding.btnFollowUser.visibility = View.VISIBLE

        // A null or empty achievement list hides the whole achievements block, including its title
        // and divider.
        data.achievements?.takeIf { it.isNotEmpty() }?.let {
            layoutProfileCommonBinding.tvAchievementsDetail.text = it.formatAchievements()
        } ?: run {
            layoutProfileCommonBinding.tvAchievementsTitle.visibility = View.GONE
            layoutProfileCommonBinding.tvAchievementsDetail.visibility = View.GONE
            layoutProfileCommonBinding.viewTopAchievement.visibility = View.GONE
        }

        // The count picks the plural form, while formatCount supplies the shown number. For
        // example, 1 like selects the singular form.
        layoutProfileCommonBinding.tvAppsLike.text = resources.getQuantityString(
            R.plurals.label_app_likes,
            data.apps.totalLikes.toInt(),
            data.apps.totalLikes.formatCount()
        )
        layoutProfileCommonBinding.tvAppsView.text = resources.getQuantityString(
            R.plurals.label_app_views,
            data.apps.totalView.toInt(),
            data.apps.totalView.formatCount()
        )
        layoutProfileCommonBinding.tvUserAppCount.text = data.apps.totalApps.formatShort()
        layoutProfileCommonBinding.tvBadgeCount.text = data.badges.totalBadges.formatShort()
        layoutProfileCommonBinding.tvCertificateCount.text = data.certificates.userCertificates.formatShort()

        // A null or empty hobby list hides the hobbies title, divider and chip group.
        data.hobbies?.takeIf { it.isNotEmpty() }?.let {
            addHobbyChips(it)
        } ?: run {
            layoutProfileCommonBinding.viewTopHobbies.visibility = View.GONE
            layoutProfileCommonBinding.tvHobbiesTitle.visibility = View.GONE
            layoutProfileCommonBinding.cgHobbies.visibility = View.GONE
        }

        // INVISIBLE keeps the divider's space in the layout, unlike GONE.
        layoutProfileCommonBinding.viewBottomHobbies.visibility = View.INVISIBLE
        // The completeness bar is always shown full here, with the percentage text hidden.
        layoutProfileCommonBinding.seekBar.progress = 100
        layoutProfileCommonBinding.tvProfileCompletePercent.visibility = View.GONE
        // The content becomes visible only after every field above is bound, so partly filled
        // views are not shown.
        binding.nsv.visibility = View.VISIBLE
    }

    private fun addHobbyChips(hobbyList: List<String>) {
        // Chips are appended to whatever cgHobbies already holds. Existing children are not
        // removed first.
        hobbyList.forEach { hobby ->
            val chip = Chip(this)
            chip.text = hobby
            chip.chipStrokeColor =
                ColorStateList.valueOf(ThemeUtils.getColor(this, R.attr.textColor))
            chip.chipBackgroundColor =
                ColorStateList.valueOf(ThemeUtils.getColor(this, R.attr.cardBg))
            chip.chipStrokeWidth = 2f
            chip.setTextColor(ThemeUtils.getColor(this, R.attr.textColor))
            // Hobby chips are display only and take no taps.
            chip.isClickable = false
            layoutProfileCommonBinding.cgHobbies.addView(chip)
        }
    }
}
