/*
 * Runs an onboarding step in which a full-screen WebView hosts a block-coding page and trades
 * actions with its JavaScript. Intent extras go to the view model, which downloads the resource
 * while a progress dialog shows the percentage; once a local path arrives, the WebView loads it
 * and gets an INIT action when the page reports ready. Actions from the page are moved to the UI
 * thread and routed to advance, skip, suggestion, analytics or logging handlers. Skipping, by the
 * back key or from the page, opens a confirmation dialog whose result comes back through the
 * shared alert view model. Leaving ends on either the signup screen or a public profile.
 */
package com.fendavo.ui.onboarding.tryblockly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.fendavo.R
import com.fendavo.bridge.BlocklyJsInterface
import com.fendavo.bridge.WebActionDispatcher
import com.fendavo.data.model.BlocklyNativeAction
import com.fendavo.data.model.BlocklyWebAction
import com.fendavo.di.component.ActivityComponent
import com.fendavo.helper.logging.AppLogger
import com.fendavo.shared.dialog.alert.SharedAlertViewModel
import com.fendavo.shared.dialog.alert.SkipTryBlocklyConfirmationDialog
import com.fendavo.ui.base.BaseActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.mylearning.PrepareCompetitionViewModel
import com.fendavo.ui.mylearning.dialog.PrepareCompetitionLoadingDialog
import com.fendavo.ui.onboarding.userpublicprofile.UserPublicProfileActivity
import com.fendavo.utils.common.ActivityNavigator
import com.fendavo.utils.common.WebViewHelper
import com.fendavo.utils.common.log
import kotlinx.android.synthetic.main.activity_try_blockly.*

class TryBlocklyActivity : BaseActivity<TryBlocklyViewModel>() {

    companion object {
        fun createIntent(
            context: Context,
            res: String,
            index: String,
            mode: String
        ): Intent =
            Intent(context, TryBlocklyActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // These keys must match the ones readIntentExtras reads back.
                putExtra("RESOURCE_URL", res)
                putExtra("RESOURCE", index)
                putExtra("EXTRA_LOGIN_MODE", mode)
            }
    }

    override val screenName: String
        get() = "TryBlocklyActivity"

    override val layoutId: Int
        get() = R.layout.activity_try_blockly

    // Both dialogs are created only on demand, so every dismissal first checks that the field has
    // been set.
    private lateinit var prepareCourseLoadingDialog: PrepareCompetitionLoadingDialog
    private lateinit var skipTryBlocklyConfirmationDialog: SkipTryBlocklyConfirmationDialog
    lateinit var sharedPrepareCourseViewModel: PrepareCompetitionViewModel
    lateinit var sharedAlertViewModel: SharedAlertViewModel

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        enableFullScreen()
        configureWebView()
        readIntentExtras()

        // Order matters: the bridge and web settings are in place before any page loads, and the
        // extras reach the view model before its resource URL is read here.
        viewModel.getResourceUrl()?.let { url ->
            ActivityNavigator.navigate(this, url)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.isDownloadingCourse.observe(this) { isDownloading ->
            if (isDownloading) {
                // A new dialog is built and shown each time the flag turns true, replacing the
                // previous reference.
                prepareCourseLoadingDialog = PrepareCompetitionLoadingDialog.newInstance(
                    getString(R.string.label_downloading),
                    getString(R.string.msg_getting_app_ready)
                )
                prepareCourseLoadingDialog.show(supportFragmentManager, "PrepareCourseDialogFragment")
            } else {
                // The field is unset if downloading never started, and isAdded skips a dialog that
                // is not attached.
                if (::prepareCourseLoadingDialog.isInitialized && prepareCourseLoadingDialog.isAdded) {
                    prepareCourseLoadingDialog.dismissAllowingStateLoss()
                }
            }
        }

        // Multiplying before dividing keeps an integer percentage, e.g. 512 of 2048 bytes gives
        // 51200 / 2048 = 25.
        viewModel.downloadProgress.observe(this, { progress ->
            val progressValue = (progress.currentBytes * 100 / progress.totalBytes).toInt()
            sharedPrepareCourseViewModel.updateProgress(progressValue)
        })

        viewModel.localPath.observe(this, { localPath ->
            webView.loadUrl("file:///$localPath")
            webView.visibility = View.VISIBLE
            viewModel.getResourceUrl()?.let { url ->
                ActivityNavigator.navigate(this, url)
            }
        })

        viewModel.finishEvent.observe(this, {
            navigateToSignup()
        })

        // A non-null id opens that user's public profile, and a null id falls back to signup; both
        // branches call onSignupNavigated before finishing.
        viewModel.profileUserId.observe(this) { userId ->
            if (userId != null) {
                viewModel.onSignupNavigated()
                startActivity(UserPublicProfileActivity.createIntent(this@TryBlocklyActivity, userId))
                finish()
            } else {
                navigateToSignup()
            }
        }

        // A true confirm only closes the skip dialog and the user stays here.
        sharedAlertViewModel.confirmEvent.observe(this) { event ->
            val confirmed = event.data
            if (confirmed == true) {
                if (::skipTryBlocklyConfirmationDialog.isInitialized) {
                    skipTryBlocklyConfirmationDialog.dismissAllowingStateLoss()
                }
            }

            // The event is cleared under this screen's name after every delivery, whether or not
            // it was acted on.
            sharedAlertViewModel.clearConfirm("TryBlocklyActivity")
        }

        sharedAlertViewModel.cancelEvent.observe(this) { event ->
            val cancelled = event.data
            // A true cancel closes the dialog and leaves for signup.
            if (cancelled == true) {
                if (::skipTryBlocklyConfirmationDialog.isInitialized) {
                    skipTryBlocklyConfirmationDialog.dismissAllowingStateLoss()
                }
                navigateToSignup()
            }

            sharedAlertViewModel.clearCancel("TryBlocklyActivity")
        }
    }

    // Shared by finishEvent, a null profile id and the cancel path; the view model is told before
    // the next screen starts and this one finishes.
    private fun navigateToSignup() {
        viewModel.onSignupNavigated()
        startActivity(MainActivity.createIntent(this, "SIGNUP"))
        finish()
    }

    // super is not called, so the back key never closes the screen directly; it only asks for
    // confirmation and records the exit.
    override fun onBackPressed() {
        showSkipConfirmation()
        viewModel.trackScreenExit("TryBlocklyActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is released after the base teardown, through the same helper that watches
        // for readiness.
        releaseWebView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun readIntentExtras() {
        val resourceUrl = intent.getStringExtra("RESOURCE_URL")
        val resourcePath = intent.getStringExtra("RESOURCE")

        // Both extras are needed; if either is missing, the view model receives nothing.
        if (resourceUrl != null && resourcePath != null) {
            viewModel.onResourceReceived(resourceUrl, resourcePath)
        }

        intent.getStringExtra("EXTRA_LOGIN_MODE")
    }

    private fun enableFullScreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun configureWebView() {
        // JavaScript must be on for the bridge, file access lets the downloaded page load from
        // disk, and media may autoplay without a tap.
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.mediaPlaybackRequiresUserGesture = false

        WebActionDispatcher.register(webView, BlocklyJsInterface { action ->
            runOnUiThread {
                handleNativeAction(action)
            }
        })

        // INIT is sent only once the page is ready and carries the view model's resource URL,
        // which may be null.
        WebViewHelper.onWebReady(webView) {
            WebActionDispatcher.send(
                webView,
                BlocklyWebAction(
                    BlocklyWebAction.Type.INIT,
                    resourcePath = viewModel.getResourceUrl()
                )
            )
        }
    }

    private fun handleNativeAction(action: BlocklyNativeAction) {
        when (action.type) {
            BlocklyNativeAction.Type.NEXT -> {
                // The page's text, tag and extra are passed on as the user's input, selection and
                // option.
                viewModel.onNext(
                    inputText = action.text,
                    inputTag = action.tag,
                    selectedOption = action.extra
                )
            }

            // The page's back action shows the same confirmation as the back key but records no
            // exit.
            BlocklyNativeAction.Type.BACK -> showSkipConfirmation()

            BlocklyNativeAction.Type.SUGGESTION -> {
                val textMessage = action.text
                // Empty or missing text leaves the suggestion card hidden.
                if (textMessage.isNullOrEmpty()) return

                cvSuggestion.visibility = View.VISIBLE
                tvTitle.text = textMessage
                // The listener is set again on each suggestion and only hides the card.
                btnGotIt.setOnClickListener { cvSuggestion.visibility = View.GONE }
            }

            BlocklyNativeAction.Type.ERROR -> {
                // Errors and unknown actions are logged twice, through the string extension and
                // through AppLogger.
                action.toString().log()
                AppLogger.log("BlocklyActivity", "handleNativeAction ERROR: $action")
            }

            BlocklyNativeAction.Type.UNKNOWN -> {
                action.toString().log()
                AppLogger.log("BlocklyActivity", "handleNativeAction UNKNOWN: $action")
            }

            BlocklyNativeAction.Type.ANALYTICS -> {
                viewModel.onAnalytics(action)
            }

            else -> {}
        }
    }

    private fun releaseWebView() {
        // The synthetic view lookup can return null, so release runs only when the view exists.
        if (webView != null) {
            WebViewHelper.release(webView)
        }
    }

    private fun showSkipConfirmation() {
        // Each call builds a fresh dialog and overwrites the field, so the observers above dismiss
        // only the latest one.
        skipTryBlocklyConfirmationDialog = SkipTryBlocklyConfirmationDialog.newInstance(
            heading = getString(R.string.msg_are_you_sure),
            message = getString(R.string.msg_skip_onboarding_process),
            negativeBtnText = getString(R.string.label_no),
            positiveBtnText = getString(R.string.label_skip),
            animationRes = R.raw.owl
        )
        skipTryBlocklyConfirmationDialog.show(supportFragmentManager, "AlertDialogFragment")
    }
}
