/*
 * Shows a list of published apps, either the current user's or another user's, chosen by the
 * launching intent's action. After view setup, handleIntent asks the view model to load the
 * matching list. The activity then reacts to three observed streams: loading state toggles the
 * progress views, the app list fills the RecyclerView or shows an empty state, and an app-open
 * event starts the details screen. The intent is read again when a list arrives and when a detail
 * opens, so its action and extras decide the header, the title text and whether this screen
 * finishes. Callers should start it through the two companion factory functions, which set the
 * action and extras the screen expects.
 */
package com.fendavo.ui.userpublishedapps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.fendavo.R
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.appdetails.AppDetailsActivity
import viewmodels.UserAppsPublishedViewModel
import app.myapps2.MyAppsAdapter as PublishedAppsAdapter
import events.AppListResult
import events.AppOpenEvent
import app.ui.binding.PublicUserAppBinding as ActivityPublicUserAppBinding
import app.ui.binding.LayoutNoAppsFoundBinding
import app.ui.binding.ViewingOthersBinding as LayoutYouAreViewingBinding
import app.base.BaseActivity
import app.image.GlideHelper
import app.di.ActivityInjector
import javax.inject.Inject

class UserAppsPublishedActivity : BaseActivity<ActivityPublicUserAppBinding, UserAppsPublishedViewModel>() {

    @Inject lateinit var glideHelper: GlideHelper
    /**
     * The same injected instance is assigned to the RecyclerView each time a non-empty list
     * arrives.
     */
    @Inject lateinit var linearLayoutManager: LinearLayoutManager
    @Inject lateinit var publishedAppsAdapter: PublishedAppsAdapter
    /**
     * Assigned in initViews; showAppList reads it, so it must be set before any list result is
     * handled.
     */
    private lateinit var layoutNoAppsFoundBinding: LayoutNoAppsFoundBinding
    private lateinit var layoutYouAreViewingBinding: LayoutYouAreViewingBinding

    override fun getLayoutResId(): Int = R.layout.activity_public_user_app

    override fun getScreenName() = "UserAppsPublishedActivity"

    override fun inflateBinding(): ActivityPublicUserAppBinding = ActivityPublicUserAppBinding.inflate(layoutInflater)

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectUserAppsPublished(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            isLoading.observe(this@UserAppsPublishedActivity, ::toggleLoading)
            appList.observe(this@UserAppsPublishedActivity, ::showAppList)
            appOpenEvent.observe(this@UserAppsPublishedActivity, ::openAppDetails)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.logScreenExit(getScreenName())
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Both layout bindings are assigned before handleIntent starts a load, because showAppList
        // and bindUserHeader use them.
        layoutNoAppsFoundBinding = LayoutNoAppsFoundBinding.bind(binding.layoutNoApp.root)
        layoutYouAreViewingBinding = binding.layoutYouAreViewing
        handleIntent()
        publishedAppsAdapter.setOnAppClickListener { _, app -> viewModel.onAppClicked(app) }
        binding.ivBack.setOnClickListener(::onBackButtonClicked)
        layoutNoAppsFoundBinding.btnNoApps.setOnClickListener(::onEmptyStateActionClicked)
    }

    /**
     * Only the two known actions start a load. Any other action, or SHOW_USER_APPS without a user
     * id extra, requests nothing, so no list is ever shown.
     */
    private fun handleIntent() = with(intent) {
        when{
            action == SHOW_MY_APPS -> viewModel.showMyApps()
            (action == SHOW_USER_APPS) -> getStringExtra(EXTRA_USER_ID)?.let {
                viewModel.showUserApps(it)
            }
        }
    }

    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.pbLoading.visibility = View.VISIBLE
            binding.pbText.visibility = View.VISIBLE
        } else {
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE
        }
    }

    private fun showAppList(result: AppListResult) {
        binding.ivBack.visibility = View.VISIBLE
        // Only a non-null empty list shows the empty state. A null data value falls through to the
        // else branch, which shows the list views but leaves the adapter's contents unchanged.
        if (result.data?.isEmpty() == true) {
            binding.rvAllApps.visibility = View.GONE
            layoutNoAppsFoundBinding.clParent.visibility = View.VISIBLE
        } else {
            // The header and the all-apps title appear only when viewing another user. Every other
            // action, including SHOW_MY_APPS, hides the header and uses the your-apps title.
            when (intent.action) {
                SHOW_USER_APPS -> {
                    bindUserHeader()
                    binding.clUserAppViewing.visibility = View.VISIBLE
                    binding.tvAllApps.text = resources.getString(R.string.label_all_apps)
                }
                else -> {
                    binding.clUserAppViewing.visibility = View.GONE
                    binding.tvAllApps.text = resources.getString(R.string.label_your_apps)
                }
            }
            binding.tvAllApps.visibility = View.VISIBLE
            binding.rvAllApps.apply {
                adapter = publishedAppsAdapter
                layoutManager = linearLayoutManager
            }
            result.data?.let { publishedAppsAdapter.setApps(it) }
            binding.rvAllApps.visibility = View.VISIBLE
            layoutNoAppsFoundBinding.clParent.visibility = View.GONE
        }
    }

    /**
     * An event without an appId opens nothing.
     */
    private fun openAppDetails(event: AppOpenEvent) = event.appId?.let {
        startActivity(AppDetailsActivity.createIntent(this, it))
        // When browsing another user's apps, this screen closes once a detail page opens
        if (intent.action == SHOW_USER_APPS) finish()
    }

    private fun bindUserHeader() = with(intent){
        val userName = getStringExtra(EXTRA_USER_NAME)
        val userProfileUrl = getStringExtra(EXTRA_USER_PROFILE_URL)

        // The banner loads the same fixed image for every user, with light gray shown while
        // loading or on error.
        Glide.with(this@UserAppsPublishedActivity).load(BANNER_IMAGE_URL)
            .placeholder(R.color.lightGray)
            .error(R.color.lightGray)
            .into(layoutYouAreViewingBinding.ivProfileBanner)

        // If there is no profile URL, the picture view is left as it was.
        userProfileUrl?.let {
            Glide.with(this@UserAppsPublishedActivity)
                .load(glideHelper.getImageUrl(it))
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(layoutYouAreViewingBinding.ivUserProfilePic)
        }

        // If there is no name, the detail text stays unset, but showAppList still makes the header
        // container visible after this call.
        userName?.let {
            layoutYouAreViewingBinding.tvDetail.text =
                getString(R.string.label_viewing_other_app, it)
            binding.clUserAppViewing.visibility = View.VISIBLE
        }
    }

    private fun onBackButtonClicked(view: View) {
        // Calls the superclass back handling directly, which bypasses this activity's
        // onBackPressed override, so the screen exit is logged here instead.
        super.onBackPressed()
        viewModel.logScreenExit(getScreenName())
    }

    private fun onEmptyStateActionClicked(view: View) {
        // Finishing after the start removes this screen, so pressing back from the all apps and
        // games screen does not return here.
        startActivity(AllAppsGamesActivity.createIntent(this))
        finish()
    }

    companion object {
        private const val SHOW_MY_APPS = "SHOW_MY_APPS"
        private const val SHOW_USER_APPS = "SHOW_USER_APPS"
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_USER_NAME = "EXTRA_USER_NAME"
        private const val EXTRA_USER_PROFILE_URL = "EXTRA_USER_PROFILE_URL"
        private const val BANNER_IMAGE_URL =
            "https://cdn.example/assets/ic_profile_banner_1643150580525.png"

        /**
         * FLAG_ACTIVITY_NO_ANIMATION suppresses the window transition when this screen opens.
         */
        fun createMyAppsIntent(context: Context) = Intent(context, UserAppsPublishedActivity::class.java).apply {
            action = SHOW_MY_APPS
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        fun createUserAppsIntent(
            context: Context,
            userId: String,
            userName: String,
            userProfileUrl: String?
        ) = Intent(context, UserAppsPublishedActivity::class.java).apply {
            action = SHOW_USER_APPS
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // The user id is required by handleIntent to load the list; the name and URL only feed
            // bindUserHeader.
            putExtra(EXTRA_USER_ID, userId)
            putExtra(EXTRA_USER_NAME, userName)
            // userProfileUrl may be null, in which case bindUserHeader skips loading the profile
            // picture.
            putExtra(EXTRA_USER_PROFILE_URL, userProfileUrl)
        }
    }
}
