/*
 * Hosts a competition game page in a WebView and connects it to FenlaRaViewModel through LiveData
 * observers. The activity reads the CompetitionFullDetail extra, asks the view model to load the
 * competition and sets up the WebView and its JavaScript bridge. When fileReady emits a path, the
 * page is loaded, and once it finishes loading it receives an INIT action. Actions coming back
 * from the page are moved to the UI thread and dispatched by type to dialogs or to the view
 * model's save and submit calls. The resultSubmitted and objectiveExpired flags are shared between
 * the submit, save-result, back and stop paths.
 */
package com.fendavo.ui.competition.fenlara.live

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.fendavo.R
import com.fendavo.data.model.FenlaRaNativeAction
import com.fendavo.data.model.FenlaRaWebAction
import com.fendavo.data.remote.response.CompetitionFullDetail
import viewmodel.FenlaRaViewModel
import app.remote.repository.AppConfig
import java.io.File
import java.util.Date
import javax.inject.Inject
import com.downloader.Progress as DownloadProgress
import kotlin.math.abs
import app.ui.binding.ActivityFenlaRaBinding as ActivityCompetitionArenaBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.mylearning.SelectionViewModel as SharedPrepareCompetitionViewModel
import app.util.DateUtils as DateFormatter
import app.util.CrashReporter as ErrorLogger
import app.util.Event
import app.util.ExternalLinkOpener
import vg.WebViewHelper
import app.helper.ArenaNavigator
import app.helper.ArenaNativeActionListener
import app.helper.WebActionBridge as WebActionDispatcher
import logging.Logger
import app.loading.LoadingDialogFragment
import prepare.course.PrepareCourseDialogFragment
import textimage.ShowTextImageDialogFragment
import app.video.dialog.VideoDialogFragment

/**
 * FenlaRaActivity - hosts the competition web game inside a WebView.
 *
 *  - When the view model reports the local game file as ready, it is loaded into the WebView.
 *  - The page talks to the native side through FenlaRaNativeAction and
 *    receives FenlaRaWebAction commands (INIT, SAVE) from it.
 */
class FenlaRaActivity : BaseActivity<ActivityCompetitionArenaBinding, FenlaRaViewModel>() {
    /**
     * Passed to viewModel.leaveScreen from both the system back press and the game's BACK action.
     */
    override fun getScreenName(): String = "FenlaRaActivity"

    /**
     * Receives the download percentage computed in updateProgress.
     */
    @Inject lateinit var sharedPrepareCompetitionViewModel: SharedPrepareCompetitionViewModel
    /**
     * Supplies the submission threshold that handleSubmit compares against the competition end
     * date.
     */
    @Inject lateinit var remoteConfigRepository: AppConfig

    /**
     * These dialog references are kept so the loading handlers can dismiss the dialog they showed
     * earlier.
     */
    private var prepareCompetitionLoadingDialog: PrepareCourseDialogFragment? = null
    private var commonVideoDialogFragment: VideoDialogFragment? = null
    private var showSelviNoFragment: ShowTextImageDialogFragment? = null
    private var loadingDialogFragment: LoadingDialogFragment? = null
    /**
     * Holds the last value emitted by viewModel.pendingFilePath.
     */
    private var pendingFilePath: String? = null

    /**
     * Assigned in readIntentExtras; the WebView callbacks, dialogs and onStop all read it, so it
     * must be set before any of them run.
     */
    private lateinit var competitionFullDetail: CompetitionFullDetail

    // Time the screen was last started, used to log the time spent on it
    private var startTime: Long = 0L
    /**
     * Set by handleSubmit when the submission comes later than the threshold, and read in
     * handleSaveResult.
     */
    private var objectiveExpired: Boolean = false
    /**
     * Becomes true once saveResult reports success; from then on, back and onStop no longer ask
     * the game to save.
     */
    private var resultSubmitted: Boolean = false

    // region Lifecycle
    @Suppress("DEPRECATION")
    override fun initViews(savedInstanceState: Bundle?) {
        setFullscreen()
        readIntentExtras()
    }

    @Suppress("DEPRECATION")
    private fun setFullscreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun readIntentExtras() {
        // The key matches the one written in createIntent; the !! throws if the activity was
        // started without the extra.
        competitionFullDetail = intent.getParcelableExtra<CompetitionFullDetail>("COMPETITION_FULL_DETAIL")!!
        lockOrientation(competitionFullDetail.portraitMode)
        viewModel.loadCompetition(competitionFullDetail)
        // setupWebView reads portraitMode, so it must run after competitionFullDetail is assigned.
        setupWebView()
    }

    private fun lockOrientation(portraitMode: Boolean) {
        // A portraitMode of true locks the screen to portrait; false locks it to landscape.
        val orientation = if (portraitMode) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        requestedOrientation = orientation
    }
    // endregion

    // region Observers
    override fun observeViewModel() {
        super.observeViewModel()
        // Each LiveData is observed with the activity as lifecycle owner, so callbacks stop after
        // the activity is destroyed.
        viewModel.pendingFilePath.observe(this) { setPendingFilePath(it) }
        viewModel.preparing.observe(this) { handlePrepareLoading(it) }
        viewModel.progress.observe(this) { updateProgress(it) }
        viewModel.submitting.observe(this) { handleSubmitting(it) }
        viewModel.saving.observe(this) { handleSaving(it) }
        viewModel.saveResult.observe(this) { handleSaveResult(it) }
        viewModel.fileReady.observe(this) { handleFileReady(it) }
        viewModel.finishRequested.observe(this) { onFinishRequested(it) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // SAVE is sent only while no save has succeeded, so a finished game is not asked to save
        // again.
        if (!resultSubmitted) {
            sendSaveAction()
        }
        viewModel.leaveScreen(screenName = getScreenName())
    }

    private fun setPendingFilePath(filePath: String?) { pendingFilePath = filePath }
    // endregion

    // region WebView
    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false

        // Receives the actions sent by the web game
        WebActionDispatcher.installNativeBridge(
            binding.webView,
            ArenaNativeActionListener(::onNativeAction)
        )

        // onWebPageReady runs when the page finishes loading and sends INIT to the game.
        WebViewHelper.setPageLoadListener(binding.webView, ::onWebPageReady)
        if (competitionFullDetail.portraitMode) {
            ArenaNavigator.navigate(this)
        }
    }

    private fun onNativeAction(action: FenlaRaNativeAction) {
        // The bridge callback is moved to the UI thread because the handlers touch views, dialogs
        // and the fragment manager.
        runOnUiThread { handleNativeAction(action) }
    }

    private fun onWebPageReady(url: String?) {
        // Shows the game and hides the progress bar and text only once the page has loaded.
        binding.webView.visibility = View.VISIBLE
        binding.pbLoading.visibility = View.GONE
        binding.pbText.visibility = View.GONE

        // Sends the competition details to the game
        WebActionDispatcher.sendArenaAction(
            webView     = binding.webView,
            action      = FenlaRaWebAction(
                FenlaRaWebAction.Type.INIT,
                competitionFullDetail
            )
        )
    }
    // endregion

    // region Native Action Handling
    private fun handleNativeAction(action: FenlaRaNativeAction) {
        // The when covers every action type, so a type the game sends outside the known set lands
        // in UNKNOWN and is only logged.
        when (action.type) {
            // Analytics event sent by the game
            FenlaRaNativeAction.Type.ANALYTICS -> viewModel.trackAction(action)

            // Error reported by the game
            FenlaRaNativeAction.Type.ERROR -> {
                ErrorLogger.logError(action.toString())
                Logger.logError("FenlaRaActivity", "handleNativeAction ERROR: $action")
            }
            // Back: asks the game to save, then leaves the screen
            FenlaRaNativeAction.Type.BACK -> {
                // SAVE is sent to the page before leaving, matching the system back path.
                sendSaveAction()
                viewModel.leaveScreen(screenName = getScreenName())
            }
            // Objective: shows the competition objective from the competition details
            FenlaRaNativeAction.Type.OBJECTIVE -> showObjectiveDialog(competitionFullDetail)
            // Rules: shows the competition rules
            FenlaRaNativeAction.Type.RULES -> showRulesDialog(competitionFullDetail)
            // Save Progress: saves the user's progress
            FenlaRaNativeAction.Type.SAVE -> viewModel.saveProgress(action.data, action.addon, action.extra)
            // Submit Result: submits the final competition result
            FenlaRaNativeAction.Type.SUBMIT -> handleSubmit(action)
            FenlaRaNativeAction.Type.UNKNOWN -> {
                ErrorLogger.logError(action.toString())
                Logger.logError("FenlaRaActivity", "handleNativeAction UNKNOWN: $action")
            }
        }
    }
    // endregion

    private fun sendSaveAction() {
        // Asks the game to save its state
        WebActionDispatcher.sendArenaAction(
            webView     = binding.webView,
            action      = FenlaRaWebAction(
                FenlaRaWebAction.Type.SAVE,
                competitionFullDetail
            )
        )
    }

    private fun handleSubmit(action: FenlaRaNativeAction) {
        val now: String = DateFormatter.formatIsoDate(Date())
        // The duration is null when either date fails to parse; in that case the expiry check is
        // skipped.
        val duration: Long? = DateFormatter.parseDate(competitionFullDetail.end)?.let { endDate ->
            DateFormatter.parseDate(now)?.let { nowDate ->
                DateFormatter.diff(start = endDate, end = nowDate)
            }
        }
        // Compares the gap to the competition's end date with the remote-configured limit
        if (duration != null && duration < 0L && abs(duration) > remoteConfigRepository.getThresholdForCompetitionSubmissionInSeconds() * 1000) {
            // With a threshold of 60 the limit is 60000; a duration of -90000 sets the flag, while
            // -30000 or any non-negative value leaves it false.
            objectiveExpired = true
        }
        // The result is submitted whether or not the deadline check marked it expired.
        viewModel.submitCompetition(action.data, action.addon, action.extra)
    }

    // region Dialog Helpers
    private fun showRulesDialog(competitionDetail: CompetitionFullDetail) {
        // The rules are copied into an ArrayList because newInstance takes that type.
        val textList = ArrayList(competitionDetail.rules)
        val label = resources.getString(R.string.label_rules)
        showSelviNoFragment = ShowTextImageDialogFragment.newInstance(label, textList, true)
            .also { it.show(supportFragmentManager, "ShowTextImageDialogFragment") }
    }

    private fun showObjectiveDialog(competitionDetail: CompetitionFullDetail) {
        val videos = competitionDetail.task?.videos
        // Videos take priority. Without them the task text is shown, and if there is neither, no
        // dialog appears.
        if (!videos.isNullOrEmpty()) {
            val productName = competitionDetail.product.id
            val label = resources.getString(R.string.label_objective)
            commonVideoDialogFragment = VideoDialogFragment.newInstance(productName, videos, label)
                .also { it.show(supportFragmentManager, "BlankDialogFragment") }
            return
        }
        competitionDetail.task?.text?.let { text ->
            val textList: ArrayList<String> = arrayListOf(text)
            val label = resources.getString(R.string.label_objective)
            showSelviNoFragment = ShowTextImageDialogFragment.newInstance(label, textList, false)
                .also { it.show(supportFragmentManager, "ShowTextImageDialogFragment") }
        }
    }
    // endregion

    // region Loading Dialogs
    private fun handlePrepareLoading(show: Boolean) {
        if (show) {
            val title = getString(R.string.label_downloading)
            val message = getString(R.string.msg_getting_competition_ready)
            prepareCompetitionLoadingDialog = PrepareCourseDialogFragment.newInstance(title, message)
                .also { it.show(supportFragmentManager, "PrepareCourseDialogFragment") }
        } else {
            // Dismisses only when a dialog exists and is still added to the fragment manager.
            prepareCompetitionLoadingDialog?.takeIf { it.isAdded }?.dismiss()
        }
    }

    private fun updateProgress(download: DownloadProgress) {
        // Multiplying before dividing keeps integer precision: 512 downloaded of 2048 gives 51200
        // / 2048 = 25.
        val percent: Int = (download.downloaded * 100 / download.total).toInt()
        sharedPrepareCompetitionViewModel.setSelectedTab(percent)
    }

    private fun handleSubmitting(show: Boolean) {
        if (show) {
            val title = getString(R.string.label_submitting_competition)
            val message = getString(R.string.msg_submitting_competition)
            showLoadingDialog(title, message)
        } else {
            // Ending a submission only dismisses the dialog; closing the screen is left to
            // handleSaveResult.
            loadingDialogFragment?.dismiss()
        }
    }

    private fun handleSaving(show: Boolean) {
        if (show) {
            val title = getString(R.string.label_saving_competition)
            val message = getString(R.string.msg_saving_competition)
            showLoadingDialog(title, message)
        } else {
            // Ending a save dismisses the dialog and closes the activity; if no loading dialog was
            // ever created, nothing happens.
            loadingDialogFragment?.let {
                it.dismiss()
                finish()
            }
        }
    }

    private fun showLoadingDialog(title: String, message: String) {
        // Submitting and saving share this field, so a newer dialog replaces the reference to an
        // older one.
        loadingDialogFragment = LoadingDialogFragment.create(title, message)
            .also { it.show(supportFragmentManager, "LoadingDialogFragment") }
    }
    // endregion

    // region File Ready -> Load into WebView
    private fun handleFileReady(filePath: String) {
        val indexFile = File(filePath)
        // A missing game file closes the activity instead of loading an empty page.
        if (indexFile.exists()) {
            binding.webView.loadUrl("file:///$filePath")
            val externalLink = viewModel.externalLink
            // Any external link from the view model is opened right after the game page starts
            // loading.
            if (externalLink != null)
                ExternalLinkOpener.open(this, externalLink)
        } else finish()
    }

    private fun handleSaveResult(saved: Boolean) {
        // A false result is ignored, so the activity stays open and resultSubmitted stays false.
        if (saved) {
            resultSubmitted = true
            if (objectiveExpired) {
                // Only a late submission, as flagged by handleSubmit, reports the finished result
                // before closing.
                viewModel.finishWithResult(competitionDetail = competitionFullDetail.id)
            }
            finish()
        }
    }

    private fun onFinishRequested(flag: Event<Any>) {
        // The event's payload is not read; any emission closes the activity.
        finish()
    }
    // endregion

    // region Analytics
    override fun onStart() {
        super.onStart()
        // Reset on every start, so each visible session is timed separately.
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // A start at 1000 and a stop at 61000 logs a duration of 60000 for this session.
        val duration = System.currentTimeMillis() - startTime
        viewModel.logTimeSpent(competitionDetail = competitionFullDetail.id, duration = duration)
        // Leaving the screen without a saved result asks the game to save.
        if (!resultSubmitted) {
            sendSaveAction()
        }
    }
    // endregion

    // region Cleanup
    override fun onDestroy() {
        super.onDestroy()
        clearWebView()
    }

    private fun clearWebView() {
        // The WebView is released after super.onDestroy, once the activity is torn down.
        if (binding.webView != null)
            WebViewHelper.release(binding.webView)
    }
    // endregion

    override fun injectDependencies(activityComponent: ActivityInjector) {
        // Fills the @Inject fields before they are used.
        activityComponent.injectFenlaRa(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_competition_arena
    override fun inflateBinding(): ActivityCompetitionArenaBinding = ActivityCompetitionArenaBinding.inflate(layoutInflater)

    companion object {
        // Writes the extra under the same key that readIntentExtras reads, and suppresses the
        // start animation.
        fun createIntent(context: Context, competitionFullDetail: CompetitionFullDetail): Intent {
            val intent = Intent(context, FenlaRaActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtra("COMPETITION_FULL_DETAIL", competitionFullDetail)
            return intent
        }
    }
}
