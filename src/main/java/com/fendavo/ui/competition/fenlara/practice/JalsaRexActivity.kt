/*
 * Runs a practice competition inside a full-screen WebView that loads a local file and talks with
 * the page through a two-way action bridge. The competition detail is read from the launch intent.
 * It sets the screen orientation and configures the WebView before the view model is told about
 * the detail. Live data from the view model drives the download and submit dialogs, progress, the
 * local path to load, errors, goal snackbars and finishing. Actions sent by the page are routed
 * through handleNativeAction on the UI thread. The exitRequested and suggestionsEnabled flags
 * decide whether a SAVE is pushed into the page on stop or back, and whether suggestions still
 * appear.
 */
package com.fendavo.ui.competition.fenlara.practice

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.fendavo.R
import com.fendavo.data.model.JalsaRexNativeAction
import com.fendavo.data.model.JalsaRexWebAction
import com.fendavo.data.remote.response.CompetitionFullDetail
import com.fendavo.data.remote.response.common.Video
import prepare.course.PrepareCourseDialogFragment
import textimage.ShowTextImageDialogFragment
import app.loading.LoadingDialogFragment
import app.video.dialog.VideoDialogFragment
import app.ui.binding.ActivityJalsaRexBinding as ActivityCompetitionPracticeBinding
import com.downloader.Progress as DownloadProgress
import app.di.ActivityInjector
import app.base.BaseActivity
import app.mylearning.SelectionViewModel as SharedPrepareCompetitionViewModel
import app.ui.SnackbarHelper
import util.AnimationHelper
import app.util.Event
import vg.WebViewHelper
import app.util.CrashReporter as ErrorLogger
import jalsarex.JalsaRexViewModel
import app.helper.ArenaNavigator
import app.helper.WebActionBridge
import app.helper.NativeActionCallback
import app.ui.ToastHelper
import app.util.ExternalLinkOpener
import logging.Logger
import java.io.File
import javax.inject.Inject

class JalsaRexActivity :
    BaseActivity<ActivityCompetitionPracticeBinding, JalsaRexViewModel>() {

    /**
     * Starts from the stored practice score and rises only in updateHighestScore; resolveScore
     * uses it as a floor, so a saved score never drops below it.
     */
    private var highestScore: Long = 0
    /**
     * Assigned in readIntentDetail from initViews; every later handler reads it, so nothing may
     * touch it before initViews runs.
     */
    private lateinit var competitionFullDetail: CompetitionFullDetail
    private var startTimeMillis: Long = 0
    private var pendingMessage: String? = null
    private var prepareCompetitionLoadingDialog: PrepareCourseDialogFragment? = null
    private var showSelviNoFragment: ShowTextImageDialogFragment? = null
    private var loadingDialogFragment: LoadingDialogFragment? = null
    /**
     * Set only once the view model reports a finished submission, so onStop and onBackPressed stop
     * sending SAVE into the page after that.
     */
    private var exitRequested = false
    /**
     * Cleared by SUBMIT and by every sendSaveAction and never set back, so once off, suggestions
     * stay hidden for the rest of this activity.
     */
    private var suggestionsEnabled = true

    @Inject
    lateinit var sharedPrepareCompetitionViewModel: SharedPrepareCompetitionViewModel

    override fun getLayoutResId(): Int = R.layout.activity_competition_practice

    override fun injectDependencies(activityComponent: ActivityInjector) =
        activityComponent.injectJalsaRex(this)

    override fun getScreenName(): String = "JalsaRexActivity"

    override fun inflateBinding(): ActivityCompetitionPracticeBinding =
        ActivityCompetitionPracticeBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        enableFullscreen()
        readIntentDetail()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            userLiveData.observe(this@JalsaRexActivity) {
                this@JalsaRexActivity.pendingMessage = it
            }
            downloadingLiveData.observe(this@JalsaRexActivity) { toggleDownloadDialog(it) }
            progressLiveData.observe(this@JalsaRexActivity) { updateDownloadProgress(it) }
            loadingLiveData.observe(this@JalsaRexActivity) { toggleSubmitDialog(it) }
            submittedLiveData.observe(this@JalsaRexActivity) { finishIfRequested(it) }
            resourcePathLiveData.observe(this@JalsaRexActivity) { loadLocalFile(it) }
            // Any error event finishes the activity; the event's content is ignored.
            errorLiveData.observe(this@JalsaRexActivity) { onFinishRequested(it) }
            scoreLiveData.observe(this@JalsaRexActivity) { onGoalChanged(it) }
        }
    }

    private fun enableFullscreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
    }

    private fun readIntentDetail() {
        // The key must match the one in createIntent; a missing extra makes the !! throw and the
        // activity crash on start.
        competitionFullDetail = intent.getParcelableExtra("COMPETITION_FULL_DETAIL")!!
        // Orientation and WebView setup run before the view model learns of the detail, so the
        // WebView listeners are in place before any path is emitted.
        applyOrientation(competitionFullDetail.portraitMode)
        configureWebView()
        viewModel.onCompetitionDetailLoaded(competitionFullDetail)
        // A competition with no practice entry starts with a best score of 0.
        highestScore = competitionFullDetail.practice?.score ?: 0
    }

    private fun applyOrientation(portraitMode: Boolean) {
        requestedOrientation = if (portraitMode) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun configureWebView() {
        binding.webView.settings.apply {
            // JavaScript is needed for the action bridge, and file access is needed because
            // loadLocalFile opens the page from a file URL.
            javaScriptEnabled = true
            allowFileAccess = true
            mediaPlaybackRequiresUserGesture = false
        }
        // The callback hops to the UI thread with runOnUiThread because the handlers change views
        // and show dialogs.
        WebActionBridge.installNativeBridge(binding.webView, NativeActionCallback { action ->
            runOnUiThread {
                handleNativeAction(action)
            }
        })
        // On each finished page load, the spinner and its text are hidden, and the page receives a
        // PRACTICE action carrying the full competition detail.
        WebViewHelper.setPageLoadListener(binding.webView) {
            binding.webView.visibility = View.VISIBLE
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE
            WebActionBridge.sendPracticeAction(
                binding.webView,
                JalsaRexWebAction(
                    JalsaRexWebAction.Type.PRACTICE,
                    competitionFullDetail,
                ),
            )
        }
        // In portrait mode the arena navigator is also invoked from this activity.
        if (competitionFullDetail.portraitMode) {
            ArenaNavigator.navigateToArena(this)
        }
    }

    private fun handleNativeAction(nativeAction: JalsaRexNativeAction) {
        when (nativeAction.type) {
            // BACK first asks the page to save its state, then leaves through the view model.
            JalsaRexNativeAction.Type.BACK -> {
                sendSaveAction()
                viewModel.navigateBack("JalsaRexActivity")
            }
            JalsaRexNativeAction.Type.HINT -> showHint()
            JalsaRexNativeAction.Type.OBJECTIVE -> showObjective()
            // SAVE and SUBMIT never flag a new high score and keep the ready button enabled, while
            // DONE checks for a high score and disables it.
            JalsaRexNativeAction.Type.SAVE -> viewModel.saveJalsaRexData(
                nativeAction.data,
                nativeAction.addon,
                resolveScore(nativeAction.extra).toInt(),
                highScoreUpdated = false,
                enableReadyBtn = true,
            )
            // Arguments run in order, so resolveScore sees the old best. For example, with a best
            // of 40 and extra "55", the score is 55, then updateHighestScore raises the best to 55
            // and returns true.
            JalsaRexNativeAction.Type.DONE -> viewModel.saveJalsaRexData(
                nativeAction.data,
                nativeAction.addon,
                resolveScore(nativeAction.extra).toInt(),
                highScoreUpdated = updateHighestScore(nativeAction.extra),
                enableReadyBtn = false,
            )
            JalsaRexNativeAction.Type.ANALYTICS ->
                viewModel.handleNativeAction(nativeAction)
            JalsaRexNativeAction.Type.SUGGESTION -> {
                // A suggestion shows only when it has text and no submit or save has turned
                // suggestions off.
                if (!nativeAction.data.isNullOrEmpty() && suggestionsEnabled) {
                    showSuggestion(nativeAction.data)
                }
            }
            JalsaRexNativeAction.Type.SUBMIT -> {
                suggestionsEnabled = false
                viewModel.saveJalsaRexData(
                    nativeAction.data,
                    nativeAction.addon,
                    resolveScore(nativeAction.extra).toInt(),
                    highScoreUpdated = false,
                    enableReadyBtn = true,
                )
            }
            // ERROR and UNKNOWN are handled the same way: the whole action goes to both the crash
            // reporter and the logger.
            JalsaRexNativeAction.Type.ERROR -> {
                ErrorLogger.logError(nativeAction.toString())
                Logger.logError("JalsaRexActivity", "handleNativeAction ERROR: $nativeAction")
            }
            JalsaRexNativeAction.Type.UNKNOWN -> {
                ErrorLogger.logError(nativeAction.toString())
                Logger.logError("JalsaRexActivity", "handleNativeAction UNKNOWN: $nativeAction")
            }
        }
    }

    /**
     * Turning suggestions off first keeps suggestion panels from reopening once the page has been
     * told to save.
     */
    private fun sendSaveAction() {
        suggestionsEnabled = false
        WebActionBridge.sendPracticeAction(
            binding.webView,
            JalsaRexWebAction(
                JalsaRexWebAction.Type.SAVE,
                competitionFullDetail,
            ),
        )
    }

    /**
     * A null extra counts as 0, and a non-numeric one makes toLong throw. With a best of 50, extra
     * "30" gives 50 and extra "80" gives 80.
     */
    private fun resolveScore(extra: String?): Long {
        val extractedScore = extra?.toLong() ?: 0L
        return maxOf(extractedScore, highestScore)
    }

    /**
     * Returns whether the best score changed. With a best of 50, "70" sets it to 70 and returns
     * true, while "50" returns false because only a strictly higher score counts.
     */
    private fun updateHighestScore(extra: String?): Boolean {
        // A submitted competition only records a new high score once it has timed out
        if (competitionFullDetail.submitted && !competitionFullDetail.timeout) {
            return false
        }
        val extractedScore = extra?.toLong() ?: 0
        if (extractedScore > highestScore) {
            highestScore = extractedScore
            return true
        }
        return false
    }

    private fun showSuggestion(text: String) {
        // The local name shadows the activity binding and points at the included suggestion panel.
        // Each call reuses the same panel and replaces its text and close listener.
        val binding = binding.codeSuggestion
        binding.clParent.visibility = View.VISIBLE
        binding.tvSuggestion.text = text
        binding.btnClose.setOnClickListener {
            binding.clParent.visibility = View.GONE
        }
    }

    private fun showHint() {
        // Hints are Video items and open in the same list dialog as the objective videos.
        val hints = competitionFullDetail.practice?.hint
        if (!hints.isNullOrEmpty()) {
            val label = resources.getString(R.string.label_hint)
            showListDialog(hints, label)
        } else {
            val msg = R.string.msg_no_hint_found
            ToastHelper.showToast(this, msg)
        }
    }

    private fun showObjective() {
        // Videos take precedence over text. When both are missing or empty, nothing is shown.
        val videos = competitionFullDetail.task?.videos
        if (!videos.isNullOrEmpty()) {
            val label = resources.getString(R.string.label_objective)
            showListDialog(videos, label)
        } else {
            val objectiveText = competitionFullDetail.task?.text
            if (objectiveText != null) {
                showObjectiveDialog(objectiveText)
            }
        }
    }

    private fun showListDialog(list: List<Video>, label: String) {
        // The product id of the competition is passed along with the list to the video dialog.
        val blankDialogFragment = VideoDialogFragment.newInstance(
            competitionFullDetail.product.id,
            list,
            label,
        )
        blankDialogFragment.show(supportFragmentManager, "BlankDialogFragment")
    }

    private fun showObjectiveDialog(text: String) {
        val list = arrayListOf(text)
        // The dialog is kept in a field, and each call replaces the previous reference.
        showSelviNoFragment = ShowTextImageDialogFragment.newInstance(
            resources.getString(R.string.label_objective),
            list,
            showType = false,
        )
        showSelviNoFragment?.showDialog(
            supportFragmentManager,
            "ShowTextImageDialogFragment",
        )
    }

    private fun showGoalSnackbar(title: Int) {
        // The value from scoreLiveData is passed to the helper along with the practice points; the
        // !! throws if the competition has no practice entry.
        val snackbar = SnackbarHelper.make(
            window.decorView.rootView,
            title,
            competitionFullDetail.practice!!.points.toInt(),
        )
        // The cast assumes the snackbar view sits in a FrameLayout. Switching its gravity to TOP
        // pins it to the top of the screen.
        val snackbarView = snackbar.view.layoutParams as FrameLayout.LayoutParams
        snackbarView.gravity = Gravity.TOP
        snackbar.view.layoutParams = snackbarView
        snackbar.show()
        // The animation plays only when the value equals the practice points.
        if (title == competitionFullDetail.practice?.points?.toInt()) {
            AnimationHelper.playLottie(binding.lottieView, true)
        }
    }

    private fun toggleDownloadDialog(show: Boolean) {
        if (show) {
            val title = getString(R.string.label_downloading)
            val message = getString(R.string.msg_getting_competition_ready)
            prepareCompetitionLoadingDialog = PrepareCourseDialogFragment.newInstance(title, message)
            prepareCompetitionLoadingDialog?.showSafely(
                supportFragmentManager,
                "PrepareCourseDialogFragment",
            )
        } else {
            val dialogFragment = prepareCompetitionLoadingDialog
            // Dismissal is skipped when the dialog was never created or is no longer attached.
            if (dialogFragment?.isAdded == true) {
                dialogFragment.dismiss()
            }
        }
    }

    private fun updateDownloadProgress(progress: DownloadProgress) {
        // Gives a whole percentage: 512 of 2048 bytes gives 25. A total of zero makes the Long
        // division throw.
        val percent = ((progress.downloaded * 100) / progress.total).toInt()
        sharedPrepareCompetitionViewModel.setSelectedTab(percent)
    }

    private fun toggleSubmitDialog(show: Boolean) {
        if (show) {
            val title = getString(R.string.label_submitting_competition)
            val message = getString(R.string.msg_submitting_competition)
            loadingDialogFragment = LoadingDialogFragment.create(title, message)
            loadingDialogFragment?.show(supportFragmentManager, "LoadingDialogFragment")
        } else {
            loadingDialogFragment?.dismiss()
        }
    }

    private fun finishIfRequested(request: Boolean) {
        if (request) {
            // The flag is set before finish so that the following onStop does not send a SAVE to
            // the page.
            exitRequested = true
            finish()
        }
    }

    private fun loadLocalFile(path: String) {
        // The page is loaded only if the file exists; otherwise the activity closes. A non-null
        // redirect URL from the view model is opened outside the app as well.
        if (File(path).exists()) {
            binding.webView.loadUrl("file:///$path")
            val indexUrl = viewModel.redirectUrl()
            indexUrl?.let { ExternalLinkOpener.open(this, it) }
        } else {
            finish()
        }
    }

    private fun onFinishRequested(event: Event<Any>) {
        finish()
    }

    private fun onGoalChanged(goal: Int) {
        showGoalSnackbar(goal)
    }

    /**
     * Unless a submission already finished, the page is told to save. Navigation is then reported
     * to the view model whatever the flag says.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!exitRequested) {
            sendSaveAction()
        }
        viewModel.navigateBack("JalsaRexActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseWebView()
    }

    override fun onStart() {
        super.onStart()
        // The start time is reset on every onStart, so each onStop reports one visible stretch.
        // For example, start at 10000 and stop at 70000 records 60000 ms.
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        val endTimeMillis = System.currentTimeMillis()
        val timeSpentMillis = endTimeMillis - startTimeMillis
        viewModel.recordTimeSpent(competitionFullDetail.id, timeSpentMillis)

        // Leaving the screen without a finished submission asks the page to save its progress.
        if (!exitRequested) {
            sendSaveAction()
        }
    }

    private fun releaseWebView() {
        with(binding.webView) {
            if (this != null) {
                WebViewHelper.release(this)
            }
        }
    }

    companion object {
        /**
         * Uses the same extra key that readIntentDetail reads, and turns off the launch animation.
         */
        fun createIntent(context: Context, competitionFullDetail: CompetitionFullDetail): Intent {
            return Intent(context, JalsaRexActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra("COMPETITION_FULL_DETAIL", competitionFullDetail)
            }
        }
    }
}
