package com.fendavo.ui.publishapp

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import bh.ImageLoader
import com.fendavo.R
import com.fendavo.data.remote.response.common.AppData
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.viewapp.ViewAppActivity
import e4.CertificateArgs
import k4.PublishAppBinding
import kd.PublishAppViewModel
import l4.ActivityComponent
import s5.BaseActivity
import vg.Resource
import yg.ToastHelper

class PublishAppActivity : BaseActivity<PublishAppViewModel, PublishAppBinding>() {

    private var hasLoadedAppData = false
    private var shouldShowPublishedState = true
    private var isFirstLoad = true

    override fun getScreenName(): String = "PublishAppActivity"

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_publish_app

    override fun createViewBinding(): PublishAppBinding =
        PublishAppBinding.inflate(layoutInflater)

    override fun onActivityReady(savedInstanceState: Bundle?) {
        handleIntentAction()
        bindClickListeners()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.run {
            loadingState().observe(this@PublishAppActivity) { isLoading ->
                updateLoadingState(isLoading)
            }
            publishingState().observe(this@PublishAppActivity) { isPublishing ->
                updatePublishingState(isPublishing)
            }
            publishedApp().observe(this@PublishAppActivity) { appData ->
                openAppDetailsIfPublished(appData)
            }
            appDataResult().observe(this@PublishAppActivity) { appData ->
                onAppDataLoaded(appData)
            }
            appDetailsResult().observe(this@PublishAppActivity) { appId ->
                openAppDetails(appId)
            }
            viewAppResult().observe(this@PublishAppActivity) { appId ->
                openViewApp(appId)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.trackBackPress(getScreenName())
    }

    private fun handleIntentAction() {
        val intent = getIntent()

        when (intent.action) {
            ACTION_PUBLISH_APP -> {
                val appId = intent.getStringExtra(EXTRA_APP_ID)
                // The !! throws if the extra is absent. createPublishIntent always sets it; an
                // intent with neither action loads nothing.
                viewModel.loadApp(appId = appId!!)
            }
            ACTION_CREATE_AND_PUBLISH_APP -> {
                val courseId = intent.getStringExtra(EXTRA_COURSE_ID)
                viewModel.createApp(courseId = courseId!!)
            }
        }
    }



    private fun bindClickListeners() = with(viewBinding) {
        ivBack.setOnClickListener { onBackButtonClick(it) }
        btnPublishOnAppStore.setOnClickListener { onPublishButtonClick(it) }
    }

    private fun onBackButtonClick(view: View) {
        // This calls super directly rather than onBackPressed(), so the back press is tracked once
        // and not twice.
        super.onBackPressed()
        viewModel.trackBackPress(getScreenName())
    }

    private fun onPublishButtonClick(view: View) {
        if (viewBinding.etAppName.text.isNullOrBlank()) {
            ToastHelper.showToast(this, getString(R.string.err_msg_missing_app_name))
            return
        }
        // A blank description is replaced with the default label. A blank name has already
        // returned before any update is sent.
        if (viewBinding.etAppDescription.text.isNullOrBlank())
            viewModel.updateAppDetails(
                viewBinding.etAppName.text.toString(),
                getString(R.string.label_default_app_description)
            )
        else
            viewModel.updateAppDetails(
                viewBinding.etAppName.text.toString(),
                viewBinding.etAppDescription.text.toString()
            )
        // This runs after updateAppDetails, so the publish request uses the name and description
        // just entered.
        viewModel.publishApp()
    }


    private fun onAppDataLoaded(resource: Resource<AppData>) {
        // Non-success results leave the UI as the loading state left it.
        val appData = resource.getOrNull() ?: return
        bindAppData(appData)
    }

    private fun bindAppData(appData: AppData) = with(viewBinding) {
        nsv.visibility = View.VISIBLE
        ivBack.visibility = View.VISIBLE
        btnPublishOnAppStore.visibility = View.VISIBLE

        ImageLoader.with(this@PublishAppActivity)
            .load(appData.icon)
            .placeholder(R.drawable.ic_app_store_placeholder)
            .error(R.drawable.ic_app_store_placeholder)
            .into(ivAppIcon)

        // Color.parseColor throws IllegalArgumentException if the colour string cannot be parsed,
        // so a malformed value from the server crashes this screen.
        cvAppTheme.setCardBackgroundColor(Color.parseColor(appData.color))
        etAppName.setText(appData.name)

        // Published state is shown only when the app turned published after an unpublished load
        if (appData.isPublished) {
            // Worked example: an unpublished load sets isFirstLoad to false, so a later published
            // load gives false != true && true, which is true. If the first load is already
            // published, isFirstLoad is still true and the result is false. A repeat published
            // load compares true with true and also gives false.
            shouldShowPublishedState = hasLoadedAppData != appData.isPublished && !isFirstLoad
            hasLoadedAppData = true
            
            etAppDescription.setText(appData.about)
        } else {
            // Not published yet
            isFirstLoad = false
        }
    }

    private fun updateLoadingState(isLoading: Boolean) = with(viewBinding) {
        if (isLoading) {
            pbLoading.visibility = View.VISIBLE
            pbText.visibility = View.VISIBLE

            // Only the progress views are hidden when loading ends. The content becomes visible
            // again only through bindAppData, so it stays hidden if the load fails.
            ivBack.visibility = View.GONE
            nsv.visibility = View.GONE
            btnPublishOnAppStore.visibility = View.GONE
        } else {
            pbLoading.visibility = View.GONE
            pbText.visibility = View.GONE
        }
    }

    private fun updatePublishingState(isPublishing: Boolean) = with(viewBinding) {
        if (isPublishing) {
            pbAppPublish.visibility = View.VISIBLE

            nsv.alpha = 0.5f
            btnPublishOnAppStore.alpha = 0.5f

            // Controls are re-enabled only when the publishing state turns false.
            ivBack.isClickable = false
            etAppName.isClickable = false
            etAppDescription.isClickable = false
            btnPublishOnAppStore.isClickable = false
        } else {
            pbAppPublish.visibility = View.GONE

            nsv.alpha = 1F
            btnPublishOnAppStore.alpha = 1F

            ivBack.isClickable = true
            etAppName.isClickable = true
            etAppDescription.isClickable = true
            btnPublishOnAppStore.isClickable = true
        }
    }

    private fun openAppDetailsIfPublished(appData: AppData) {
        if (appData.isPublished) {
            // isPublished carries the flag worked out in bindAppData, so it reflects the load
            // history at the time this fires.
            startActivity(
                AppDetailsActivity.createIntent(
                    context = this,
                    appId = appData.id,
                    strCertificate = intent.getParcelableExtra<CertificateArgs?>(EXTRA_CERTIFICATE_LAUNCH_DATA),
                    shouldWireCanvas = true,
                    isPublished = shouldShowPublishedState
                )
            )
            // Finishing removes this screen from the back stack, so Back from the details screen
            // skips the publish form.
            finish()
        }
    }

    /**
     * Unlike openAppDetailsIfPublished, this keeps this screen open underneath.
     */
    private fun openAppDetails(resource: Resource<String>) {
        val appId = resource.getOrNull()
        if (appId != null) {
            startActivity(
                AppDetailsActivity.createIntent(
                    context = this,
                    appId = appId,
                    strCertificate = intent.getParcelableExtra<CertificateArgs?>(EXTRA_CERTIFICATE_LAUNCH_DATA),
                    shouldWireCanvas = true,
                    isPublished = shouldShowPublishedState
                )
            )
        }
    }

    private fun openViewApp(resource: Resource<String>) {
        val appId = resource.getOrNull()
        if (appId != null) {
            startActivity(ViewAppActivity.intentFactory.createIntent(this, appId))
        }
    }

    companion object {

        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
        private const val EXTRA_APP_ID = "EXTRA_APP_ID"

        private const val EXTRA_CERTIFICATE_LAUNCH_DATA = "EXTRA_CERTIFICATE_LAUNCH_DATA"

        private const val ACTION_PUBLISH_APP = "PUBLISH_APP"
        private const val ACTION_CREATE_AND_PUBLISH_APP = "CREATE_AND_PUBLISH_APP"

        fun createPublishIntent(context: Context, appId: String, certificateArgs: CertificateArgs? = null): Intent =
            Intent(context, PublishAppActivity::class.java).apply {
                action = ACTION_PUBLISH_APP
                putExtra(EXTRA_APP_ID, appId)
                // The extra may be null. It is read back unchanged when the app details screen
                // opens.
                putExtra(EXTRA_CERTIFICATE_LAUNCH_DATA, certificateArgs)
            }

        fun createCourseIntent(
            context: Context,
            courseId: String,
            certificateArgs: CertificateArgs? = null,
        ): Intent =
            Intent(context, PublishAppActivity::class.java).apply {
                action = ACTION_CREATE_AND_PUBLISH_APP
                putExtra(EXTRA_COURSE_ID, courseId)
                putExtra(EXTRA_CERTIFICATE_LAUNCH_DATA, certificateArgs)
            }
    }
}
