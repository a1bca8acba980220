/*
 * Runs a block-coding competition inside a full-screen WebView and connects the page's actions to
 * native code. initView reads the CompetitionFullDetail that newIntent packed into the intent,
 * wires up the WebView and asks the view model to load the detail. When the page finishes loading,
 * the WebView is shown and gets an INIT action. Native actions from the page go through
 * handleNativeAction to save, submit, dialogs, analytics or logging. View model LiveData streams
 * drive the loading and submission dialogs, the download progress, the loaded page and when the
 * activity finishes, while onStart and onStop measure time spent and ask the page to save.
 */
package com.fendavo.ui.competition.competitionblockly.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.fendavo.R
import com.fendavo.bridge.ActionCallbackWrapper
import com.fendavo.bridge.WebActionDispatcher
import com.fendavo.repository.config.RemoteConfigRepository
import com.fendavo.data.model.CompetitionBlocklyNativeAction
import com.fendavo.data.model.CompetitionBlocklyWebAction
import com.fendavo.data.remote.response.CompetitionFullDetail
import com.fendavo.di.component.ActivityComponent
import com.fendavo.common.dialog.video.CommonVideoDialogFragment
import com.fendavo.common.dialog.loading.SubmissionLoadingDialog
import com.fendavo.common.dialog.text.ShowTextDialogFragment
import com.fendavo.monitoring.logging.ErrorReporter
import com.fendavo.ui.base.BaseActivity
import com.fendavo.ui.mylearning.PrepareCompetitionViewModel
import com.fendavo.ui.mylearning.dialog.PrepareCompetitionLoadingDialog
import com.fendavo.utils.common.ActivityNavigator
import com.fendavo.utils.common.CompetitionStatus
import com.fendavo.utils.common.ContentType
import com.fendavo.utils.common.DateUtils
import com.fendavo.utils.common.Logger
import com.fendavo.utils.common.WebViewHelper
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs

class CompetitionBlocklyActivity : BaseActivity<CompetitionBlocklyViewModel>() {

    /**
     * Receives the download percentage worked out from downloadProgressLiveData.
     */
    @Inject
    lateinit var sharedPrepareCompetitionViewModel: PrepareCompetitionViewModel

    /**
     * Supplies the threshold that submitAction compares against how far past the end date a
     * submission is.
     */
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    override fun getScreenName(): String = "CompetitionBlocklyActivity"

    override fun getLayoutId(): Int = R.layout.activity_competition_blockly

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    private var prepareCompetitionLoadingDialog: PrepareCompetitionLoadingDialog? = null
    private lateinit var commonVideoDialogFragment: CommonVideoDialogFragment
    private lateinit var showTextDialogFragment: ShowTextDialogFragment
    private var submissionLoading: SubmissionLoadingDialog? = null

    /**
     * Assigned in loadCompetitionDetail before the WebView is set up. onStop, submitAction, the
     * dialogs and the INIT and SAVE actions read it afterwards.
     */
    private lateinit var competitionFullDetail: CompetitionFullDetail

    /**
     * Becomes true once completedLiveData reports success. After that, onStop no longer sends SAVE
     * to the page.
     */
    private var hasCompleted: Boolean = false
    /**
     * Reset on every onStart, so each visible period is timed separately.
     */
    private var startTime: Long = 0

    /**
     * Set only by submitAction. It is read when completion arrives to decide whether to call
     * downloadCompetition before finishing.
     */
    private var isLateSubmission: Boolean = false

    /**
     * Holds the latest value from languageLiveData. showObjective uses it to pick the video whose
     * lang matches.
     */
    private lateinit var userCurrentVideoLanguage: String

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel().languageLiveData().observe(this, Observer {
            userCurrentVideoLanguage = it
        })

        viewModel().prepareLoadingLiveData().observe(this, Observer { isLoading ->
            if (isLoading) {
                // A new dialog is created for each true emission. The field keeps it so a later
                // false emission can act on it.
                prepareCompetitionLoadingDialog =
                    PrepareCompetitionLoadingDialog.newInstance(
                        getString(R.string.label_downloading),
                        getString(R.string.msg_getting_app_ready)
                    )
                prepareCompetitionLoadingDialog!!.k2(
                    supportFragmentManager,
                    "PrepareCourseDialogFragment"
                )
            } else {
                // The null check covers a false emission that arrives before any dialog was
                // created.
                if (prepareCompetitionLoadingDialog != null && prepareCompetitionLoadingDialog!!.d0()) {
                    prepareCompetitionLoadingDialog!!.Q1()
                }
            }
        })

        viewModel().downloadProgressLiveData().observe(this, Observer {
            // The percentage uses whole numbers, for example 512 of 2048 bytes gives 51200 / 2048
            // = 25.
            sharedPrepareCompetitionViewModel.setProgress((it.currentBytes * 100 / it.totalBytes).toInt())
        })

        viewModel().submittingLiveData().observe(this) { isLoading ->
            if (isLoading == true) {
                submissionLoading = SubmissionLoadingDialog.newInstance(
                    getString(R.string.label_submitting_competition),
                    getString(R.string.msg_submitting_competition)
                )
                submissionLoading!!.k2(supportFragmentManager, "LoadingDialogFragment")
            } else {
                // The safe call skips this when no submission dialog was ever created.
                submissionLoading?.Q1()
            }
        }

        viewModel().completedLiveData().observe(this) { result ->
            if (result == true) {
                // This is set before finish, so the onStop that follows does not send SAVE for a
                // competition that is already complete.
                hasCompleted = true
                if (isLateSubmission) {
                    // Only a late submission starts a download of the competition by id, and it
                    // happens just before the screen closes.
                    viewModel().downloadCompetition(competitionFullDetail.id())
                }
                finish()
            }
        }

        viewModel().videoPathLiveData().observe(this) { videoPath ->
            val videoFile = File(videoPath)
            // The page loads only if the file exists, otherwise the screen closes. After loading,
            // any path from openFilePath is also opened through ActivityNavigator.
            if (videoFile.exists()) {
                findViewById<WebView>(R.id.webView).loadUrl("file:///$videoPath")
                val openFilePath = viewModel().openFilePath()
                if (openFilePath != null) {
                    ActivityNavigator.openFile(this@CompetitionBlocklyActivity, openFilePath)
                }
            } else {
                finish()
            }
        }
        viewModel().finishLiveData().observe(this@CompetitionBlocklyActivity) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setFullScreen()

        loadCompetitionDetail()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back is tracked under this screen's name after the default back handling runs.
        viewModel().trackBack(getScreenName())
    }

    override fun onDestroy() {
        super.onDestroy()
        clearWebView()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // For example, onStart at 1,000 and onStop at 61,000 records 60,000 ms for this
        // competition.
        val durationMs = System.currentTimeMillis() - startTime
        viewModel().recordTimeSpent(competitionFullDetail.id(), durationMs)

        if (!hasCompleted) {
            // While the competition is not complete, leaving the screen tells the page to SAVE its
            // current state with the competition detail.
            WebActionDispatcher.dispatch(
                findViewById(R.id.webView),
                CompetitionBlocklyWebAction(
                    CompetitionBlocklyWebAction.Type.SAVE,
                    competitionFullDetail
                )
            )
        }
    }

    private fun submitAction(action: CompetitionBlocklyNativeAction) {
        val currentDateStr = DateUtils.format(Date())
        val endDate = DateUtils.parse(competitionFullDetail.endDate())
        // The current date is parsed only when the end date parsed. If either is null, diff is
        // null and the submission is never marked late.
        val currentDate = if (endDate != null) DateUtils.parse(currentDateStr) else null

        val diff = if (endDate != null && currentDate != null) {
            DateUtils.diff(endDate, currentDate)
        } else {
            null
        }

        // A submission past the end date by more than the configured threshold counts as late
        if (diff != null && diff < 0) {
            // For example, a diff of -90,000 against a threshold of 60,000 gives 90,000 > 60,000,
            // so the submission is late. A diff of -30,000 is not.
            val absDiff = abs(diff)
            if (absDiff > remoteConfigRepository.lateThresholdMillis()) {
                isLateSubmission = true
            }
        }
        // The submission goes ahead whether or not it is late. Lateness only changes what happens
        // on completion.
        viewModel().submit(action.data, action.addon, action.addon2)
    }

    private fun clearWebView() {
        if (findViewById<WebView>(R.id.webView) != null) {
            WebViewHelper.clear(findViewById(R.id.webView))
        }
    }

    /**
     * Reached on the UI thread through the listener set up in setupWebView. Each action type from
     * the page maps to one branch.
     */
    private fun handleNativeAction(action: CompetitionBlocklyNativeAction) {
        when (action.type) {
            CompetitionBlocklyNativeAction.Type.BACK -> {
                // Calls the base back handling directly instead of this class's override, then
                // tracks it, so the effect matches a hardware back press.
                super.onBackPressed()
                viewModel().trackBack(getScreenName())
            }

            CompetitionBlocklyNativeAction.Type.SAVE -> {
                // Saves the page's data, addon and addon2 through the view model without leaving
                // the screen.
                viewModel().save(action.data, action.addon, action.addon2)
            }

            CompetitionBlocklyNativeAction.Type.SUBMIT -> {
                submitAction(action)
            }

            CompetitionBlocklyNativeAction.Type.OBJECTIVE -> {
                showObjective(competitionFullDetail)
            }

            CompetitionBlocklyNativeAction.Type.RULES -> {
                showRules(competitionFullDetail)
            }

            CompetitionBlocklyNativeAction.Type.ANALYTICS -> {
                viewModel().trackAnalytics(action)
            }

            // ERROR is written to the local log and also reported with the screen name and the
            // whole action.
            CompetitionBlocklyNativeAction.Type.ERROR -> {
                Logger.log(action.toString())
                ErrorReporter.log(
                    getScreenName(),
                    "handleNativeAction ERROR: $action"
                )
            }

            // UNKNOWN is handled the same way as ERROR, so unknown action types are visible in
            // reports.
            CompetitionBlocklyNativeAction.Type.UNKNOWN -> {
                Logger.log(action.toString())
                ErrorReporter.log(
                    getScreenName(),
                    "handleNativeAction UNKNOWN: $action"
                )
            }
        }
    }

    private fun loadCompetitionDetail() {
        // The !! throws if the extra is missing. newIntent is what puts it in under
        // COMPETITION_FULL_DETAIL_KEY.
        competitionFullDetail =
            intent.getParcelableExtra<CompetitionFullDetail>(COMPETITION_FULL_DETAIL_KEY)!!
        // The WebView listeners are registered before loadDetail, which can lead to
        // videoPathLiveData loading a URL into this WebView.
        setupWebView()
        viewModel().loadDetail(competitionFullDetail)
    }

    private fun setFullScreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun showObjective(competitionFullDetail: CompetitionFullDetail) {
        // If the task has videos, a video dialog is shown. Otherwise its text is shown, if any.
        if (competitionFullDetail.task()?.videos().isNullOrEmpty().not()) {
            // Uses the video matching the user's language and falls back to the first video in the
            // list.
            var video =
                competitionFullDetail.task()?.videos()?.find { userCurrentVideoLanguage == it.lang }
            if (video == null) {
                video = competitionFullDetail.task()!!.videos()!![0]
            }
            commonVideoDialogFragment = CommonVideoDialogFragment.newInstance(
                competitionFullDetail.info().title(),
                video,
                resources.getString(R.string.label_objective),
                CompetitionStatus.ONGOING_COMPETITION.value,
                ContentType.OBJECTIVE.value
            )
            commonVideoDialogFragment.k2(supportFragmentManager, "BlankDialogFragment")
        } else {
            // When the task has neither videos nor text, no dialog is shown.
            competitionFullDetail.task()?.text()?.let {
                showTextDialogFragment = ShowTextDialogFragment.newInstance(
                    resources.getString(R.string.label_objective),
                    arrayListOf(it),
                    false
                )
                showTextDialogFragment.k2(supportFragmentManager, "ShowTextDialogFragment")
            }
        }
    }

    private fun showRules(competitionFullDetail: CompetitionFullDetail) {
        // The rules are copied into an ArrayList for the dialog. The last flag is true here,
        // unlike the objective text.
        showTextDialogFragment = ShowTextDialogFragment.newInstance(
            resources.getString(R.string.label_rules),
            ArrayList(competitionFullDetail.rules()),
            true
        )
        showTextDialogFragment.k2(supportFragmentManager, "ShowTextDialogFragment")
    }

    private fun setupWebView() {
        val webView: WebView = findViewById(R.id.webView)
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            // Media on the page can start without a tap.
            mediaPlaybackRequiresUserGesture = false
        }
        WebActionDispatcher.registerNativeActionListener(
            webView,
            ActionCallbackWrapper { action ->
                runOnUiThread {
                    handleNativeAction(action)
                }
            })

        // Runs when the page finishes. It swaps the loading animation and text for the WebView.
        WebViewHelper.setPageFinishedListener(webView) {
            findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.progressBar).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.pbText).visibility = View.GONE
            // INIT is sent only after the page has finished loading, so the page's script is in
            // place to receive the competition detail.
            WebActionDispatcher.dispatch(
                findViewById(R.id.webView),
                CompetitionBlocklyWebAction(
                    CompetitionBlocklyWebAction.Type.INIT,
                    competitionFullDetail
                )
            )
        }
    }

    companion object {
        private const val COMPETITION_FULL_DETAIL_KEY = "COMPETITION_FULL_DETAIL"

        /**
         * The intent carries the competition detail that loadCompetitionDetail requires.
         */
        fun newIntent(context: Context, competitionFullDetail: CompetitionFullDetail): Intent {
            return Intent(context, CompetitionBlocklyActivity::class.java).apply {
                // Opens the screen without a transition animation.
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra(COMPETITION_FULL_DETAIL_KEY, competitionFullDetail)
            }
        }
    }
}
