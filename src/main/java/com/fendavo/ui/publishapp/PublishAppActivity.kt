/*
 * Shows a form for naming, describing and publishing an app. The intent action picks whether an
 * existing app is loaded by id or an app is loaded for a course, and the view model is asked for
 * it. View-model LiveData streams then drive the screen: they fill the form, show loading and
 * publishing overlays, and open the details or viewer screens. Three private flags carry state
 * from bindAppData to the navigation methods. Together they decide whether the details screen is
 * told to show its published state.
 */
package com.fendavo.ui.publishapp

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.image.ImageLoader
import com.fendavo.R
import com.fendavo.data.remote.response.common.AppData
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.viewapp.ViewAppActivity
import app.home.model.CertificateLaunchData
import app.ui.binding.ActivityPublishAppBinding
import app.store.AppCreateViewModel as PublishAppViewModel
import app.di.ActivityInjector
import app.base.BaseActivity
import app.util.Resource
import app.ui.ToastHelper

class PublishAppActivity : BaseActivity<ActivityPublishAppBinding, PublishAppViewModel>() {

    /**
     * Set true once a published app has been bound, so a later published bind compares equal and
     * yields false.
     */
    private var hasLoadedAppData = false
    /**
     * Passed as showPublish to AppDetailsActivity. It keeps its initial true until a published app
     * is bound.
     */
    private var shouldShowPublishedState = true
    /**
     * Cleared when an unpublished app is bound. A published app bound while this is still true
     * never shows the published state.
     */
    private var isFirstLoad = true

    override fun getScreenName(): String = "PublishAppActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectPublishApp(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_publish_app

    override fun inflateBinding(): ActivityPublishAppBinding =
        ActivityPublishAppBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        handleIntentAction()
        bindClickListeners()
    }

    /**
     * Each LiveData is observed with this activity as owner, so callbacks stop when the activity
     * is destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.run {
            getLoading().observe(this@PublishAppActivity) { isLoading ->
                updateLoadingState(isLoading)
            }
            getCreating().observe(this@PublishAppActivity) { isPublishing ->
                updatePublishingState(isPublishing)
            }
            getCreated().observe(this@PublishAppActivity) { appData ->
                openAppDetailsIfPublished(appData)
            }
            getAppDataResult().observe(this@PublishAppActivity) { appData ->
                onAppDataLoaded(appData)
            }
            // The emitted value is cast to Resource, whose data is read as a String app id.
            getStates().observe(this@PublishAppActivity) { appId ->
                openAppDetails(appId as Resource)
            }
            // The raw value is wrapped in a successful Resource so openViewApp can read it as the
            // app id.
            getMessages().observe(this@PublishAppActivity) { appId ->
                openViewApp(Resource.success(appId))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.endPageTracking(getScreenName())
    }

    private fun handleIntentAction() {
        val intent = getIntent()

        // Any other action, or none, starts no load.
        when (intent.action) {
            ACTION_PUBLISH_APP -> {
                val appId = intent.getStringExtra(EXTRA_APP_ID)
                // The extra must be present: a missing id throws here, before any load starts.
                viewModel.loadApp(appId = appId!!)
            }
            ACTION_CREATE_AND_PUBLISH_APP -> {
                val courseId = intent.getStringExtra(EXTRA_COURSE_ID)
                viewModel.loadCourseApp(courseId = courseId!!)
            }
        }
    }



    private fun bindClickListeners() = with(binding) {
        ivBack.setOnClickListener { onBackButtonClick(it) }
        btnPublishOnAppStore.setOnClickListener { onPublishButtonClick(it) }
    }

    private fun onBackButtonClick(view: View) {
        super.onBackPressed()
        viewModel.endPageTracking(getScreenName())
    }

    /**
     * An empty app name stops the request with a toast. A blank description is replaced by a
     * default string.
     */
    private fun onPublishButtonClick(view: View) {
        if (binding.etAppName.text.isNullOrBlank()) {
            ToastHelper.showToast(this, getString(R.string.err_msg_missing_app_name))
            return
        }
        if (binding.etAboutApp.text.isNullOrBlank())
            viewModel.createApp(
                binding.etAppName.text.toString(),
                getString(R.string.label_default_app_description)
            )
        else
            viewModel.createApp(
                binding.etAppName.text.toString(),
                binding.etAboutApp.text.toString()
            )
        // Tracking runs as soon as the create request is made, without waiting for its result.
        viewModel.trackAppData()
    }


    private fun onAppDataLoaded(resource: Resource) {
        // A Resource without AppData data leaves the form untouched.
        val appData = resource.data as AppData? ?: return
        bindAppData(appData)
    }

    /**
     * Shows the content that updateLoadingState hid while loading.
     */
    private fun bindAppData(appData: AppData) = with(binding) {
        nsv.visibility = View.VISIBLE
        ivBack.visibility = View.VISIBLE
        btnPublishOnAppStore.visibility = View.VISIBLE

        ImageLoader.with(this@PublishAppActivity)
            .load(appData.icon)
            .placeholder(R.drawable.ic_app_store_placeholder)
            .error(R.drawable.ic_app_store_placeholder)
            .into(ivAppIcon)

        // The color must be a string Color.parseColor accepts, such as "#RRGGBB", or this throws
        // IllegalArgumentException.
        cvAppIcon.setCardBackgroundColor(Color.parseColor(appData.color))
        etAppName.setText(appData.name)

        // Published state is shown only when the app turned published after an unpublished load
        if (appData.published) {
            // Example: an unpublished bind clears isFirstLoad, then a published bind gives false
            // != true && true, which is true. A first bind that is already published gives false
            // because isFirstLoad is true. A second published bind gives true != true, which is
            // false.
            shouldShowPublishedState = hasLoadedAppData != appData.published && !isFirstLoad
            hasLoadedAppData = true
            
            etAboutApp.setText(appData.about)
        } else {
            // Not published yet
            isFirstLoad = false
            etAboutApp.setText(appData.about)
        }
    }

    /**
     * Ending the load only hides the spinner. The content views stay gone until bindAppData makes
     * them visible again.
     */
    private fun updateLoadingState(isLoading: Boolean) = with(binding) {
        if (isLoading) {
            pbLoading.visibility = View.VISIBLE
            pbText.visibility = View.VISIBLE

            ivBack.visibility = View.GONE
            nsv.visibility = View.GONE
            btnPublishOnAppStore.visibility = View.GONE
        } else {
            pbLoading.visibility = View.GONE
            pbText.visibility = View.GONE
        }
    }

    /**
     * While publishing, the form is dimmed to half opacity and its controls stop taking clicks, so
     * the request cannot be sent twice.
     */
    private fun updatePublishingState(isPublishing: Boolean) = with(binding) {
        if (isPublishing) {
            pbAppPublish.visibility = View.VISIBLE

            nsv.alpha = 0.5f
            btnPublishOnAppStore.alpha = 0.5f

            ivBack.isClickable = false
            etAppName.isClickable = false
            etAboutApp.isClickable = false
            btnPublishOnAppStore.isClickable = false
        } else {
            pbAppPublish.visibility = View.GONE

            nsv.alpha = 1F
            btnPublishOnAppStore.alpha = 1F

            ivBack.isClickable = true
            etAppName.isClickable = true
            etAboutApp.isClickable = true
            btnPublishOnAppStore.isClickable = true
        }
    }

    /**
     * An unpublished result does nothing. A published one opens details and finishes this screen,
     * so Back does not return to the form.
     */
    private fun openAppDetailsIfPublished(appData: AppData) {
        if (appData.published) {
            startActivity(
                AppDetailsActivity.createIntent(
                    context = this,
                    code = appData.id,
                    certificateLaunchData = intent.getParcelableExtra<CertificateLaunchData?>(EXTRA_CERTIFICATE_LAUNCH_DATA),
                    isPublish = true,
                    showPublish = shouldShowPublishedState
                )
            )
            finish()
        }
    }

    /**
     * Unlike openAppDetailsIfPublished, this leaves this screen open beneath the details screen.
     */
    private fun openAppDetails(resource: Resource) {
        val appId = resource.data as String?
        if (appId != null) {
            startActivity(
                AppDetailsActivity.createIntent(
                    context = this,
                    code = appId,
                    certificateLaunchData = intent.getParcelableExtra<CertificateLaunchData?>(EXTRA_CERTIFICATE_LAUNCH_DATA),
                    isPublish = true,
                    showPublish = shouldShowPublishedState
                )
            )
        }
    }

    private fun openViewApp(resource: Resource) {
        val appId = resource.data as String?
        if (appId != null) {
            startActivity(ViewAppActivity.createViewAppIntent(this, appId, null))
        }
    }

    companion object {

        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
        private const val EXTRA_APP_ID = "EXTRA_APP_ID"

        private const val EXTRA_CERTIFICATE_LAUNCH_DATA = "EXTRA_CERTIFICATE_LAUNCH_DATA"

        private const val ACTION_PUBLISH_APP = "PUBLISH_APP"
        private const val ACTION_CREATE_AND_PUBLISH_APP = "CREATE_AND_PUBLISH_APP"

        /**
         * Builds the intent for an existing app. The optional certificate data is stored here and
         * later handed on to AppDetailsActivity.
         */
        fun createPublishIntent(context: Context, appId: String, certificateArgs: CertificateLaunchData? = null): Intent =
            Intent(context, PublishAppActivity::class.java).apply {
                action = ACTION_PUBLISH_APP
                putExtra(EXTRA_APP_ID, appId)
                putExtra(EXTRA_CERTIFICATE_LAUNCH_DATA, certificateArgs)
            }

        /**
         * Builds the intent that loads the app for a course by its id.
         */
        fun createCourseIntent(
            context: Context,
            courseId: String,
            certificateArgs: CertificateLaunchData? = null,
        ): Intent =
            Intent(context, PublishAppActivity::class.java).apply {
                action = ACTION_CREATE_AND_PUBLISH_APP
                putExtra(EXTRA_COURSE_ID, courseId)
                putExtra(EXTRA_CERTIFICATE_LAUNCH_DATA, certificateArgs)
            }
    }
}
