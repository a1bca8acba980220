/*
 * Runs a competition practice as a Blockly page inside a full-screen WebView and passes messages
 * between that page and the view model. createIntent packs the competition detail, and initialize
 * reads it, sets up the WebView bridge and hands the detail to the view model. Once the page
 * reports it has loaded, it is sent a PRACTICE action. After that, native actions from the page go
 * through handleNativeAction to save, submit, show help dialogs or go back, while LiveData from
 * the view model drives the loading dialogs, page loading, closing and rewards. lastTimestamp is
 * shared by parseTimestamp and updateBestTime, and exitRequested decides whether onStop asks the
 * page to save.
 */
package com.fendavo.ui.competition.competitionblockly.practice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieAnimationView
import com.fendavo.R
import com.fendavo.bridge.NativeActionCallback
import com.fendavo.bridge.WebActionDispatcher
import com.fendavo.data.model.JalsaRexBlocklyNativeAction
import com.fendavo.data.model.JalsaRexBlocklyWebAction
import com.fendavo.data.remote.response.CompetitionFullDetail
import com.fendavo.data.remote.response.CompetitionVideoData
import com.fendavo.di.component.ActivityComponent
import com.fendavo.feature.dialog.loading.SubmissionLoadingDialog
import com.fendavo.feature.dialog.text.ShowTextDialogFragment
import com.fendavo.feature.dialog.video.CommonVideoDialogFragment
import com.fendavo.helper.logging.AppLogger
import com.fendavo.helper.message.MessageHelper
import com.fendavo.ui.base.BaseActivity
import com.fendavo.ui.mylearning.PrepareCompetitionViewModel
import com.fendavo.ui.mylearning.dialog.PrepareCompetitionLoadingDialog
import com.fendavo.ui.rewardsnackbar.RewardSnackbarFactory
import com.fendavo.utils.common.ActivityNavigator
import com.fendavo.utils.common.CompetitionStatus
import com.fendavo.utils.common.ContentType
import com.fendavo.utils.common.Logger
import com.fendavo.utils.common.PracticeLottieHelper
import com.fendavo.utils.common.WebViewHelper
import java.io.File

class JalsaRexBlocklyActivity : BaseActivity<JalsaRexBlocklyViewModel>() {

    /**
     * Set only when the view model asks to close, so that onStop skips sending the SAVE action to
     * the page during that exit.
     */
    private var exitRequested = false
    /**
     * Largest run time known so far. It starts as the practice time limit and only updateBestTime
     * raises it.
     */
    private var lastTimestamp = 0L
    /**
     * Set in onStart and read in onStop, so each start/stop pair reports only the visible time
     * between them.
     */
    private var startTime: Long = 0L

    private lateinit var showTextDialogFragment: ShowTextDialogFragment
    private lateinit var submissionLoading: SubmissionLoadingDialog
    private lateinit var prepareCompetitionLoadingDialog: PrepareCompetitionLoadingDialog

    private lateinit var userCurrentVideoLanguage: String

    private lateinit var commonVideoDialogFragment: CommonVideoDialogFragment
    private lateinit var competitionFullDetail: CompetitionFullDetail

    /**
     * Must be set before any download progress arrives, because the progress observer writes to
     * it.
     */
    lateinit var sharedPrepareCompetitionViewModel: PrepareCompetitionViewModel

    override fun getLayoutRes(): Int = R.layout.activity_competition_practice

    override fun injectDependencies(activityComponent: ActivityComponent) =
        activityComponent.inject(this)

    override fun getScreenName() = "JalsaRexBlocklyActivity"

    override fun observeLiveData() {
        super.observeLiveData()
        // Cached for showVideoDialog, which prefers a video in this language.
        viewModel.videoLanguageLiveData().observe(this) { language ->
            userCurrentVideoLanguage = language
        }
        viewModel.showPrepareLoading().observe(this) { show ->
            if (show) {
                val title = getString(R.string.label_downloading)
                val message = getString(R.string.msg_getting_competition_ready)

                // A new dialog is created each time loading is shown, and the field keeps only the
                // latest one.
                prepareCompetitionLoadingDialog =
                    PrepareCompetitionLoadingDialog.newInstance(title, message)
                prepareCompetitionLoadingDialog.show(
                    supportFragmentManager,
                    "PrepareCourseDialogFragment"
                )
            } else if (::prepareCompetitionLoadingDialog.isInitialized &&
                prepareCompetitionLoadingDialog.isShowing
            ) {
                prepareCompetitionLoadingDialog.dismiss()
            }
        }
        viewModel.downloadProgress().observe(this) { progress ->
            val percent = ((progress.currentBytes * 100) / progress.totalBytes).toInt()
            sharedPrepareCompetitionViewModel.setProgress(percent)
        }

        viewModel.showSubmitting().observe(this) { show ->
            if (show) {
                submissionLoading = SubmissionLoadingDialog.newInstance(
                    title = getString(R.string.label_submitting_competition),
                    message = getString(R.string.msg_submitting_competition)
                )
                submissionLoading.show(supportFragmentManager, "LoadingDialogFragment")
            } else if (::submissionLoading.isInitialized) {
                submissionLoading.dismiss()
            }
        }

        viewModel.closeLiveData().observe(this) { close ->
            if (close) {
                // Marked before finish so the onStop that follows does not send SAVE to the page.
                exitRequested = true
                finish()
            }
        }

        viewModel.videoPathLiveData().observe(this) { file ->
            val fileToLoad = File(file)
            // The page loads only when the file is on disk, and a missing file ends the activity.
            if (fileToLoad.exists()) {
                findViewById<WebView>(R.id.webView).loadUrl("file:///$file")
                // After loading the page, a last file path from the view model, if there is one,
                // is also opened through ActivityNavigator.
                viewModel.lastFilePath()?.let { path ->
                    ActivityNavigator.openFile(this, path)
                }
            } else {
                finish()
            }
        }

        // Any error value ends the screen, whatever its content.
        viewModel.errorLiveData().observe(this) {
            finish()
        }

        viewModel.rewardLiveData().observe(this) { points ->
            showRewardSnackbar(points)
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        enableFullscreen()
        loadCompetitionDetail()
    }

    override fun onBackPressed() {
        // Passes the screen name to the view model after the normal back handling; the BACK native
        // action repeats the same two steps.
        super.onBackPressed()
        viewModel.onBack("JalsaRexBlocklyActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseWebView()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    /**
     * Reads competitionFullDetail, which is set in initialize, and reports the time since the
     * matching onStart.
     */
    override fun onStop() {
        super.onStop()
        val endTime = System.currentTimeMillis()
        val timeSpentMs = endTime - startTime
        viewModel.recordPracticeTime(competitionFullDetail.id, timeSpentMs)
        // Asks the page to save its state when the screen goes to the background, but not when the
        // view model closed it.
        if (!exitRequested) {
            WebActionDispatcher.dispatchWebAction(
                findViewById(R.id.webView),
                JalsaRexBlocklyWebAction(
                    JalsaRexBlocklyWebAction.Type.SAVE, competitionFullDetail
                )
            )
        }
    }

    private fun releaseWebView() {
        findViewById<WebView?>(R.id.webView)?.let {
            WebViewHelper.release(it)
        }
    }

    // --- Helpers ---

    // Returns the reported time or the stored one, whichever is larger
    private fun parseTimestamp(timestamp: String?): Long {
        // A null timestamp counts as 0, so the stored value is returned. Unlike updateBestTime,
        // this never writes lastTimestamp.
        val newValue = timestamp?.toLong() ?: 0L
        val currentMax = lastTimestamp
        return if (newValue > currentMax) newValue else currentMax
    }

    private fun handleNativeAction(action: JalsaRexBlocklyNativeAction) {
        // Called on the UI thread through the bridge callback set up in setupWebView.
        when (action.type) {
            // SUBMIT and SAVE differ only in the last flag passed to saveCompetition, and neither
            // changes the stored best time.
            JalsaRexBlocklyNativeAction.Type.SUBMIT -> {
                val runTime = parseTimestamp(action.timestamp)
                viewModel.saveCompetition(action.data, action.addon, runTime.toInt(), false, true)
            }

            JalsaRexBlocklyNativeAction.Type.SAVE -> {
                val runTime = parseTimestamp(action.timestamp)
                viewModel.saveCompetition(action.data, action.addon, runTime.toInt(), false, false)
            }

            JalsaRexBlocklyNativeAction.Type.SUGGESTION -> {
                val data = action.data
                // Null or empty suggestion text is ignored, so the suggestion panel is never shown
                // blank.
                if (!data.isNullOrEmpty()) {
                    showCodeSuggestion(data)
                }
            }

            JalsaRexBlocklyNativeAction.Type.HINT -> showHint()
            JalsaRexBlocklyNativeAction.Type.OBJECTIVE -> showObjective()
            JalsaRexBlocklyNativeAction.Type.ANALYTICS -> viewModel.trackNativeAction(action)
            JalsaRexBlocklyNativeAction.Type.DONE -> {
                // runTime is read before updateBestTime can raise lastTimestamp. With a stored 120
                // and a report of "150", runTime is 150 and updated is true; with a report of
                // "90", runTime stays 120 and updated is false.
                val runTime = parseTimestamp(action.timestamp)
                val updated = updateBestTime(action.timestamp)
                viewModel.saveCompetition(action.data, action.addon, runTime.toInt(), updated, false)
            }

            JalsaRexBlocklyNativeAction.Type.BACK -> {
                // Calls the base class back handling directly, which matches what this class's own
                // onBackPressed does.
                super.onBackPressed()
                viewModel.onBack("JalsaRexBlocklyActivity")
            }

            JalsaRexBlocklyNativeAction.Type.ERROR -> {
                Logger.log(action.toString())
                AppLogger.log("JalsaRexBlocklyActivity", "handleNativeAction ERROR: $action")
            }

            JalsaRexBlocklyNativeAction.Type.UNKNOWN -> {
                Logger.log(action.toString())
                AppLogger.log(
                    "JalsaRexBlocklyActivity",
                    "handleNativeAction UNKNOWN: $action"
                )
            }

        }
    }

    // --- Setup Methods ---

    private fun loadCompetitionDetail() {
        // The non-null assertion means the activity must be started with the extra that
        // createIntent puts in; without it this line throws.
        competitionFullDetail =
            intent.getParcelableExtra("COMPETITION_FULL_DETAIL")!!
        // The bridge callback and page-loaded listener are attached before the view model receives
        // the detail.
        setupWebView()
        viewModel.setCompetitionDetail(competitionFullDetail)
        // Seeds the best-time baseline from the practice time limit, or 0 when there is no
        // practice.
        lastTimestamp = competitionFullDetail.practice?.timeLimit ?: 0L

    }

    private fun setupWebView() {
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.mediaPlaybackRequiresUserGesture = false
            // Actions from the page may arrive off the main thread, so each one is posted to the
            // UI thread before it is handled.
            WebActionDispatcher.attachNativeActionCallback(this, NativeActionCallback { action ->
                runOnUiThread { handleNativeAction(action) }
            })

            // Inside apply, findViewById resolves on the WebView itself, which matches its own id.
            // The progress views lie outside its subtree, so the activity-qualified lookup is used
            // for them.
            WebViewHelper.setPageLoadedListener(findViewById(R.id.webView)) {
                findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
                this@JalsaRexBlocklyActivity
                    .findViewById<LottieAnimationView>(R.id.progressBar).visibility = View.GONE
                this@JalsaRexBlocklyActivity
                    .findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE

                // The PRACTICE action with the competition detail is sent only after the page has
                // loaded, so the page exists to receive it.
                WebActionDispatcher.dispatchWebAction(
                    findViewById(R.id.webView),
                    JalsaRexBlocklyWebAction(
                        JalsaRexBlocklyWebAction.Type.PRACTICE, competitionFullDetail
                    )
                )
            }
        }
    }

    // Stores the reported time when it beats the stored one; timed competitions count only when allowed
    private fun updateBestTime(timestamp: String?): Boolean {
        val competition = competitionFullDetail

        // For a timed competition that is not allowed, the report is dropped: nothing is stored
        // and false is returned.
        if (competition.isTimed && !competition.isAllowed) return false

        val newValue = timestamp?.toLong() ?: 0L
        // Only a strictly larger value counts, so a report equal to the stored one returns false.
        if (newValue > lastTimestamp) {
            lastTimestamp = newValue
            return true
        }
        return false
    }

    private fun enableFullscreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    // --- Suggestion/Hint/Objective ---

    private fun showCodeSuggestion(message: String) {
        findViewById<AppCompatTextView>(com.fendavo.R.id.tvTitle).text = message
        findViewById<View>(com.fendavo.R.id.layoutCodeSuggestion).visibility = View.VISIBLE
        // The listener is replaced on every call, so pressing the button hides whichever
        // suggestion is showing.
        findViewById<AppCompatButton>(com.fendavo.R.id.btnGotIt).setOnClickListener {
            findViewById<View>(com.fendavo.R.id.layoutCodeSuggestion).visibility = View.GONE
        }
    }

    private fun showHint() {
        // The videos list is checked for being non-empty first, which makes the later non-null
        // assertion and the index 0 fallback in showVideoDialog valid.
        if (competitionFullDetail.practice?.videos?.isNotEmpty() == true) {
            showVideoDialog(
                videoList = competitionFullDetail.practice?.videos!!,
                title = resources.getString(R.string.label_hint),
                screenName = CompetitionStatus.PRACTICE_COMPETITION.value,
                contentName = ContentType.HINT.value
            )
        } else {
            MessageHelper.ToastHelper
                .show(this, R.string.msg_no_hint_found)
        }
    }

    private fun showObjective() {
        if (competitionFullDetail.task?.videos?.isNotEmpty() == true) {
            showVideoDialog(
                videoList = competitionFullDetail.task?.videos!!,
                title = resources.getString(R.string.label_objective),
                screenName = CompetitionStatus.PRACTICE_COMPETITION.value,
                contentName = ContentType.OBJECTIVE.value
            )
        } else {
            // With no objective videos, the text objective is shown if there is one; otherwise
            // nothing is shown and no toast appears.
            competitionFullDetail.task?.objective?.let { objective ->
                showTextDialog(objective)
            }
        }
    }

    private fun showVideoDialog(
        videoList: List<CompetitionVideoData>,
        title: String,
        screenName: String,
        contentName: String,
    ) {
        // Takes the first video in the user's language, falling back to the first in the list.
        // Callers guarantee the list is not empty.
        val videoToShow = videoList.firstOrNull { it.lang == userCurrentVideoLanguage }
            ?: videoList[0]
        commonVideoDialogFragment = CommonVideoDialogFragment.newInstance(
            competitionId = competitionFullDetail.competition.id,
            video = videoToShow,
            title = title,
            screenName = screenName,
            contentName = contentName
        )
        commonVideoDialogFragment.show(supportFragmentManager, "BlankDialogFragment")
    }

    /*Text Dialog*/

    private fun showTextDialog(text: String) {
        showTextDialogFragment = ShowTextDialogFragment.newInstance(
            title = resources.getString(R.string.label_objective),
            lines = arrayListOf(text),
            isScrollable = false
        )
        showTextDialogFragment.show(supportFragmentManager, "ShowTextDialogFragment")
    }

    private fun showRewardSnackbar(points: Int) {
        val container = window.decorView.rootView
        // The practice reward is shown as the total next to the points earned.
        val totalPoints = competitionFullDetail.practice?.reward?.toInt()!!
        val snackbar = RewardSnackbarFactory.make(container, points, totalPoints)
        snackbar.view.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.TOP
        }
        snackbar.show()
        competitionFullDetail.practice?.let { practice ->
            if (points == practice.reward.toInt()) {
                PracticeLottieHelper.playLottie(
                    lottieAnimationView = findViewById(R.id.lottie),
                    playSound = true
                )
            }
        }
    }

    companion object {
        fun createIntent(context: Context, competitionFullDetail: CompetitionFullDetail): Intent {
            // The extra key here must match the one that loadCompetitionDetail reads.
            return Intent(context, JalsaRexBlocklyActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra("COMPETITION_FULL_DETAIL", competitionFullDetail)
            }
        }
    }
}
