/*
 * Shows a list of apps in one of two modes picked by the launching intent's action: the signed-in
 * user's own apps and courses, or another user's apps under a header naming that user. initViews
 * attaches the injected adapter and layout manager to the list, then handleIntentAction asks the
 * view model to load data. observeViewModel sends the view model's results to showMyApps,
 * showUserApps, the loading indicator and app-details navigation. Row clicks come back through
 * adapter listeners and either go to the view model, open a share dialog or start a course screen.
 * The extra keys written by the companion factories are read again in handleIntentAction and
 * bindUserHeader, so the strings must stay in sync.
 */
package com.fendavo.ui.userapps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.R
import com.fendavo.data.remote.response.Course
import com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity
import com.fendavo.ui.publishapp.PublishAppActivity
import com.fendavo.data.remote.response.MyAppsData
import com.fendavo.data.remote.response.common.App
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import app.share.ShareLoadingDialogFragment
import app.home.model.MyAppsAndGamesData
import app.home.model.ShareItemData as ShareParams
import app.ui.binding.PublicUserAppBinding as ActivityPublicUserAppBinding
import app.ui.binding.LayoutNoAppsFoundBinding
import app.ui.binding.ViewingOthersBinding as LayoutYouAreViewingBinding
import app.di.ActivityInjector
import app.myapps.MyAppsViewModel as UserAppsViewModel
import app.myapps2.MyAppsAdapter as UserAppsAdapter
import app.base.BaseActivity
import app.util.Event
import app.util.Resource
import app.util.DeepLinks
import app.helper.ShareType
import app.util.ListTabType as UserAppItemType
import app.helper.ShareType as ShareSource
import app.image.ImageLoader
import app.image.GlideHelper
import javax.inject.Inject

class UserAppsActivity : BaseActivity<ActivityPublicUserAppBinding, UserAppsViewModel>() {

    companion object {
        /**
         * Intent for viewing another user's apps; the action picks the mode, the user id is what
         * gets loaded, and the name and profile URL only feed the header. When userProfileUrl is
         * null, no profile picture is loaded.
         */
        fun createUserAppsIntent(context: Context, userId: String, userName: String, userProfileUrl: String?): Intent {
            return Intent(context, UserAppsActivity::class.java).apply {
                action = "SHOW_USER_APPS"
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra("EXTRA_USER_ID", userId)
                putExtra("EXTRA_USER_NAME", userName)
                putExtra("EXTRA_USER_PROFILE_URL", userProfileUrl)
            }
        }

        /**
         * Intent for the current user's own apps; it carries no extras because loadMyApps takes no
         * id.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, UserAppsActivity::class.java).apply {
                action = "SHOW_MY_APPS"
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        }
    }

    @Inject
    lateinit var userAppsAdapter: UserAppsAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var glideHelper: GlideHelper

    private lateinit var layoutNoAppsFoundBinding: LayoutNoAppsFoundBinding

    private lateinit var layoutYouAreViewingBinding: LayoutYouAreViewingBinding

    /**
     * Stays false until the first onStart; any later onStart relaunches the same intent and
     * finishes this instance, so the screen is rebuilt and reloaded rather than reused.
     */
    private var hasStarted: Boolean = false

    override fun inflateBinding(): ActivityPublicUserAppBinding {
        return ActivityPublicUserAppBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.isLoading.observe(this) {
            setLoadingVisible(it)
        }

        viewModel.userApps.observe(this) {
            showUserApps(it)
        }

        viewModel.myApps.observe(this) {
            showMyApps(it)
        }

        // The event wrapper lets openAppDetails act only once per emitted value, even if the
        // observer is called again.
        viewModel.openAppDetailsEvent.observe(this) {
            openAppDetails(it)
        }
    }

    override fun getScreenName(): String {
        return "UserAppsActivity"
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectUserApps(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_public_user_app
    }

    /**
     * The two sub-bindings are assigned before loading starts because showUserApps and
     * bindUserHeader read them when results arrive.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        layoutNoAppsFoundBinding = LayoutNoAppsFoundBinding.bind(binding.layoutNoApp.root)
        layoutYouAreViewingBinding = binding.layoutYouAreViewing

        with(binding) {
            rvAllApps.adapter = userAppsAdapter
            rvAllApps.layoutManager = linearLayoutManager

            handleIntentAction()

            bindListeners()

            ivBack.setOnClickListener(::onBackButtonClicked)

            layoutNoAppsFoundBinding.btnNoApps.setOnClickListener(::onNoAppsButtonClicked)
        }
    }

    private fun bindListeners() {
        userAppsAdapter.setOnAppClickListener { index, app ->
            onAppClicked(index, app)
        }

        userAppsAdapter.setOnAppShareClickListener { index, app ->
            onAppShareClicked(index, app)
        }

        userAppsAdapter.setOnCourseClickListener { index, course ->
            onCourseClicked(index, course)
        }

        userAppsAdapter.setOnAppLongClickListener { index, app ->
            onAppLongClicked(index, app)
        }
    }

    /**
     * The position is not used; selection is passed to the view model, and a long press does the
     * same.
     */
    private fun onAppClicked(position: Int, app: App) {
        viewModel.onAppSelected(app)
    }

    /**
     * Fills three placeholder maps for the share text: developer name, app name, and a link made
     * by appending the app id to the view model's share base URL. For example, id 42 gives that
     * base followed by 42. A null developer name is turned into an empty string in
     * showShareDialog.
     */
    private fun onAppShareClicked(position: Int, app: App) {
        val developerName = app.developer?.name

        val mapName = mapOf("USER_NAME" to developerName)
        val mapAppName = mapOf("APP_NAME" to app.name)
        val mapAppLink = mapOf("LINK_PLACEHOLDER" to "${viewModel.getShareBaseUrl()}${app.id}")

        // If the app has no resId, no share dialog is shown.
        app.resId?.let {
            showShareDialog(it, listOf(mapName, mapAppName, mapAppLink))
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCourseClicked(position: Int, course: Course) {
        // A course below 100 percent always goes to MyLearningActivity. At 100 percent, a missing
        // or empty current user name opens DeveloperDetailsActivity. Otherwise the order is: an
        // existing app opens publishing for that app, then publish == true opens publishing for
        // the course, and anything else falls back to MyLearningActivity.
        if (course.progressPercent == 100) {
            val currentUserName = viewModel.getCurrentUserName()

            if (currentUserName.isNullOrEmpty()) {
                startActivity(DeveloperDetailsActivity.createIntent(this, course.id))
            } else {
                if (course.app != null) {
                    startActivity(PublishAppActivity.createPublishIntent(this, course.app))
                } else if (course.publish == true) {
                    startActivity(PublishAppActivity.createCourseIntent(this, course.id))
                } else {
                    startActivity(MyLearningActivity.createIntent(this, course.id, !course.free, isFromMyApps = true))
                }
            }
        } else {
            startActivity(MyLearningActivity.createIntent(this, course.id, !course.free, isFromMyApps = true))
        }
    }

    private fun onAppLongClicked(position: Int, app: App) {
        viewModel.onAppSelected(app)
    }

    /**
     * Page tracking ends after the normal back handling; the toolbar back button does the same.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.endPageTracking("UserAppsActivity")
    }

    /**
     * Example: on first start the flag is false, so nothing happens and it becomes true. After the
     * user leaves and returns, it is true, so the same intent is started again and this instance
     * finishes. The new instance starts with its own flag set to false.
     */
    override fun onStart() {
        super.onStart()
        if (hasStarted) {
            startActivity(intent)
            finish()
        }
        hasStarted = true
    }

    private fun handleIntentAction() {
        with(intent) {
            // An unknown action, or SHOW_USER_APPS without a user id, loads nothing.
            when (action) {
                "SHOW_MY_APPS" -> viewModel.loadMyApps()
                "SHOW_USER_APPS" -> getStringExtra("EXTRA_USER_ID")?.let { userId ->
                    viewModel.loadUserApps(userId)
                }
            }
        }
    }

    /**
     * Own-apps mode shows no viewing-other header. It lists every app first, then every course,
     * each marked as the current user's data.
     */
    private fun showMyApps(myAppsResource: Resource) {
        binding.ivBack.visibility = View.VISIBLE
        binding.clUserAppViewing.visibility = View.GONE
        binding.tvAllApps.text = resources.getString(R.string.label_your_apps)
        binding.tvAllApps.visibility = View.VISIBLE

        // If the resource carries no data, an empty list is submitted.
        val myAppsData = myAppsResource.data as MyAppsData?

        val userAppItemViewTypes = mutableListOf<MyAppsAndGamesData>()

        myAppsData?.apply {
            if (apps.isNotEmpty()) {
                apps.forEach {
                    userAppItemViewTypes.add(
                            MyAppsAndGamesData(
                                    type = UserAppItemType.APPS,
                                    app = it,
                                    isCurrentUserData = true
                            )
                    )
                }
            }

            if (courses.isNotEmpty()) {
                courses.forEach {
                    userAppItemViewTypes.add(
                            MyAppsAndGamesData(
                                    type = UserAppItemType.COURSES,
                                    course = it,
                                    isCurrentUserData = true
                            )
                    )
                }
            }
        }

        userAppsAdapter.submitList(userAppItemViewTypes)

        binding.rvAllApps.visibility =  View.VISIBLE
    }

    /**
     * The event content is cast to a String and passed to AppDetailsActivity. In user-apps mode
     * this screen finishes, so back skips it; in own-apps mode it stays on the back stack.
     */
    private fun openAppDetails(event: Event<*>) {
        event.getContentIfNotHandled()?.let {
            with(it as String) {
                startActivity(AppDetailsActivity.createIntent(this@UserAppsActivity, this))

                if(intent.action == "SHOW_USER_APPS")
                    finish()
            }
        }
    }

    /**
     * The progress bar and its label always change visibility together.
     */
    private fun setLoadingVisible(show: Boolean) {
        if (show) {
            binding.pbLoading.visibility = View.VISIBLE
            binding.pbText.visibility = View.VISIBLE
        } else {
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE
        }
    }

    /**
     * Only a non-null empty list shows the no-apps layout. Null data fails the == true check and
     * goes to the else branch, which shows the header and submits an empty list.
     */
    private fun showUserApps(userAppsResource: Resource) {
        binding.ivBack.visibility = View.VISIBLE

        if ((userAppsResource.data as List<*>?)?.isEmpty() == true) {
            binding.rvAllApps.visibility = View.GONE
            layoutNoAppsFoundBinding.clParent.visibility = View.VISIBLE
        } else {
            bindUserHeader()

            // The header is made visible here whether or not bindUserHeader found a user name.
            binding.clUserAppViewing.visibility = View.VISIBLE
            binding.tvAllApps.text = resources.getString(R.string.label_all_apps)
            binding.tvAllApps.visibility = View.VISIBLE

            val userAppItemViewTypes = mutableListOf<MyAppsAndGamesData>()

            (userAppsResource.data as List<App>?)?.let {
                it.forEach { app ->
                    userAppItemViewTypes.add(
                            MyAppsAndGamesData(
                                    type = UserAppItemType.APPS,
                                    app = app
                            )
                    )
                }
            }

            userAppsAdapter.submitList(userAppItemViewTypes)

            binding.rvAllApps.visibility = View.VISIBLE
        }
    }

    /**
     * Null placeholder values become empty strings before they reach ShareItemData. The dialog is
     * not cancelable, so back or an outside touch does not dismiss it.
     */
    private fun showShareDialog(shareUrl: String, data: List<Map<String, String?>>) {
        val shareDialogParams = ShareParams(
            category = ShareType.APP_SHARE,
            res = shareUrl,
            deeplink = DeepLinks.getHomeUri(),
            campaignType = ShareSource.APP_SHARE,
            false,
            placeholders = data.map { entry -> entry.mapValues { it.value.orEmpty() } },
            pageName = "UserAppsActivity"
        )

        val dialog = ShareLoadingDialogFragment.newInstance(shareDialogParams).apply {
            this.isCancelable = false
        }
        dialog.show(supportFragmentManager, "ShareLoadingDialogFragment")
    }

    /**
     * Header data comes from the intent extras, not from the loaded resource. The banner is always
     * loaded from a fixed asset, with light gray shown while loading or on error.
     */
    private fun bindUserHeader() {
        val userName = intent.getStringExtra("EXTRA_USER_NAME")
        val userProfileUrl = intent.getStringExtra("EXTRA_USER_PROFILE_URL")

        ImageLoader
            .with(this)
            .load("https://cdn.example/assets/ic_profile_banner_1643150580525.png")
            .placeholder(R.color.lightGray)
            .error(R.color.lightGray)
            .into(layoutYouAreViewingBinding.ivProfileBanner)

        // The profile URL goes through glideHelper before loading and is circle-cropped, with a
        // person icon as placeholder and fallback.
        if (userProfileUrl != null) {
            ImageLoader
                .with(this)
                .load(glideHelper.getGlideUrl(userProfileUrl))
                .placeholder(R.drawable.ic_person)
                .error(R.drawable.ic_person)
                .circleCrop()
                .into(layoutYouAreViewingBinding.ivUserProfilePic)
        }

        if (userName != null) {
            layoutYouAreViewingBinding.tvDetail.text = getString(R.string.label_viewing_other_app, userName)

            binding.clUserAppViewing.visibility = View.VISIBLE
        }
    }

    /**
     * Calls the superclass back handling directly, which skips this class's override, and then
     * ends tracking itself. The net effect matches a system back press.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBackButtonClicked(view: View) {
        super.onBackPressed()
        viewModel.endPageTracking("UserAppsActivity")
    }

    /**
     * Finishing after starting AllAppsGamesActivity keeps back from returning to this empty list.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onNoAppsButtonClicked(view: View) {
        startActivity(AllAppsGamesActivity.createIntent(this))
        finish()
    }
}
