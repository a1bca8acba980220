/*
 * Shows the update screen, with an optional subtitle taken from the intent. The update button asks
 * the view model to start and then complete the update, and any messages the view model posts are
 * shown as toasts. The launchMain extra decides what the back press does: it either opens
 * MainActivity, or performs the normal back behaviour and records the back press. A restart intent
 * clears the task and opens this screen with no extras.
 */
package com.fendavo.ui.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fendavo.R
import com.fendavo.ui.main.MainActivity
import app.ui.binding.ForceAppUpdateBinding
import app.forceupdate.ForceAppUpdateViewModel
import app.di.ActivityInjector
import app.base.BaseActivity
import app.ui.ToastHelper

@Suppress("DEPRECATION")
class ForceAppUpdateActivity :
    BaseActivity<ForceAppUpdateBinding, ForceAppUpdateViewModel>() {

    /**
     * Read from EXTRA_LAUNCH_MAIN in readIntentExtras, defaulting to false, and only used by
     * onBackPressed.
     */
    private var launchMain: Boolean = false

    override fun inflateBinding() = ForceAppUpdateBinding.inflate(layoutInflater)

    override fun getLayoutResId() = R.layout.activity_force_app_update

    override fun getScreenName() = "ForceAppUpdateActivity"

    override fun shouldSkipAppMetricCheck() = true

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectForceAppUpdate(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.messages.observe(this) {
            // The !! throws if a null message is posted.
            ToastHelper.showToast(this, it!!)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {

        readIntentExtras()

        binding.updateButton.setOnClickListener { onUpdateClicked() }

    }

    private fun readIntentExtras() {
        val subtitle = intent.getStringExtra(EXTRA_SUBTITLE)
        launchMain = intent.getBooleanExtra(EXTRA_LAUNCH_MAIN, false)

        // If there is no subtitle extra, the layout's own subtitle text stays.
        if (subtitle != null) binding.subtitleText.text = subtitle
    }

    override fun onBackPressed() {
        // When launchMain is true, back opens MainActivity without calling super, so this screen
        // is not finished and no back press is tracked.
        if (launchMain) {
            val intent = MainActivity.createIntent(this)
            startActivity(intent)
        } else {
            super.onBackPressed()
            viewModel.trackBackPressed("ForceAppUpdateActivity")
        }
    }

    private fun onUpdateClicked() {
        // startUpdate is always called before completeUpdate.
        viewModel.startUpdate()
        viewModel.completeUpdate()
    }

    companion object {

        private const val EXTRA_SUBTITLE = "EXTRA_SUBTITLE"
        private const val EXTRA_LAUNCH_MAIN = "EXTRA_LAUNCH_MAIN"

        fun createIntent(
            context: Context,
            subtitle: String,
            launchMain: Boolean = false,
        ): Intent {
            return Intent(context, ForceAppUpdateActivity::class.java).apply {
                putExtra(EXTRA_SUBTITLE, subtitle)
                putExtra(EXTRA_LAUNCH_MAIN, launchMain)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        }

        /**
         * Starts the screen as the root of a fresh task. It carries no subtitle or launchMain
         * extra, so the default subtitle text is shown and launchMain is false.
         */
        fun createRestartIntent(context: Context): Intent {
            return Intent(context, ForceAppUpdateActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        }

    }
}
