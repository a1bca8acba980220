/*
 * Routes an incoming deeplink to the matching screen and then closes itself. An intent with action
 * CJR_SCHEME_DEEPLINK carries a URL that DeeplinkResolver turns into a destination and parameters.
 * An intent with action WHERE_WHAT_WHICH_DEEPLINK carries three string extras instead. For lesson
 * and quiz links, the ids are stored in fields and a view-model load is started. The curriculum or
 * quizpacks observer then reads those fields to build the final intent, so the fields must be set
 * before the load completes.
 */
package com.fendavo.ui.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.fendavo.R
import com.fendavo.data.remote.response.GradeCurriculum
import com.fendavo.data.remote.response.QuizpacksData
import com.fendavo.data.remote.response.WhatType
import com.fendavo.data.remote.response.WhereType
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import com.fendavo.ui.update.ForceAppUpdateActivity
import javax.inject.Inject
import app.ui.binding.ActivityDeeplinkBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.util.DateUtils as DateFormatter
import app.util.CrashReporter as ErrorLogger
import app.util.Resource
import app.helper.CurrentlySubjectLearningHelper
import app.helper.TelreniaHelper
import quiz.curriculum.QuizViewModel as DeeplinkViewModel
import routing.*
import app.ui.ToastHelper

/**
 * Screen that shows a progress bar while data loads and forwards the user elsewhere.
 */
class DeeplinkActivity : BaseActivity<ActivityDeeplinkBinding, DeeplinkViewModel>() {

    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    @Inject
    lateinit var telreniaHelper: TelreniaHelper

    override fun getScreenName() = "DeeplinkActivity"

    companion object {
        private const val EXTRA_DEEPLINK_RES = "EXTRA_DEEPLINK_RES"
        private const val EXTRA_HANDLE_ON_BACK = "EXTRA_HANDLE_ON_BACK"
        /**
         * Sets the action that handleIntent checks to take the URL branch. handleOnBack defaults
         * to true, which tags forwarded intents as coming from this activity.
         */
        fun createIntent(context: Context, deeplinkRes: String?, handleOnBack: Boolean = true): Intent {
            val intent = Intent(context, DeeplinkActivity::class.java)
            intent.action = "CJR_SCHEME_DEEPLINK"
            intent.putExtra(EXTRA_DEEPLINK_RES, deeplinkRes)
            intent.putExtra(EXTRA_HANDLE_ON_BACK, handleOnBack)
            return intent
        }
    }

    /**
     * Assigned only in the lesson branch of handleDeeplink, before loadCurriculum.
     * onCurriculumLoaded reads them, so they must be set before a curriculum arrives.
     */
    private lateinit var subjectId: String
    private lateinit var topicId: String
    private lateinit var chapterId: String
    /**
     * Set only by the quiz branch and stays null otherwise.
     */
    private var telreniaId: String? = null
    /**
     * When true, forwarded intents get the EXTRA_FROM_DEEPLINK_ACTIVITY flag.
     */
    private var handleOnBack: Boolean = true

    private fun showErrorAndFinish() {
        ToastHelper.showError(this, R.string.err_msg_something_went_wrong)
        finish()
    }

    private fun handleDeeplink(deeplinkUrl: String) {
        val intent = Intent()
        // The URL is wrapped in a bare intent because the resolver reads the link from intent
        // data.
        intent.data = Uri.parse(deeplinkUrl)
        val deeplink = DeeplinkResolver.resolve(this, intent)
        if (deeplink.isSuccess) {
            when (deeplink.destination) {
                "LessonActivity" -> {
                    deeplink.params?.let { params ->
                        if (params.size == 5) {
                            subjectId = params[0]
                            topicId = params[2]
                            chapterId = params[4]
                            viewModel.loadCurriculum()
                            // Returning skips the error below, and the activity stays open until
                            // the curriculum observer fires.
                            return
                        }
                    }
                    // Reached when params is null or does not hold exactly five entries.
                    showErrorAndFinish()
                }
                "QuizPlaygroundActivity" -> {
                    deeplink.params?.let { params ->
                        if (params.size == 1) {
                            telreniaId = params[0]
                            viewModel.loadQuizpacks()
                            return
                        }
                    }
                    showErrorAndFinish()
                }
                else -> {
                    // The resolver has already built the intent for any other destination, so it
                    // is forwarded as is.
                    if (handleOnBack)
                        deeplink.intent?.putExtra("EXTRA_FROM_DEEPLINK_ACTIVITY", true)
                    startActivity(deeplink.intent)
                    finish()
                }
            }
        } else {
            // A failed resolve is treated as a link this build cannot handle, so the user is sent
            // to the update screen.
            val message = getString(R.string.msg_banner_require_app_update)
            startActivity(ForceAppUpdateActivity.createIntent(this, message))
            finish()
        }
    }

    private fun navigateToWhereWhat(whereType: String, whatType: String, whichType: String) {
        // Only two where/what pairs start a screen. Any other combination starts nothing, but the
        // activity still finishes.
        if (whereType == WhereType.COMPETITION_DETAIL_PAGE.type &&
            whatType == WhatType.COMPETITION.type
        ) {
            startActivity(CompetitionDetailActivity.createIntent(this, whichType))
        } else if (whereType == WhereType.COURSE.type &&
            whatType == WhatType.COURSE.type
        ) {
            startActivity(MyLearningActivity.createIntent(this, whichType, false))
        }
        finish()
    }

    private fun handleIntent() {
        intent?.let { intent ->
            handleOnBack = intent.getBooleanExtra(EXTRA_HANDLE_ON_BACK, true)
            if (intent.action == "CJR_SCHEME_DEEPLINK") {
                intent.getStringExtra(EXTRA_DEEPLINK_RES)?.let {
                    handleDeeplink(it)
                } ?: showErrorAndFinish()
            } else if (intent.action == "WHERE_WHAT_WHICH_DEEPLINK") {
                val whereType: String? = intent.getStringExtra("EXTRA_WHERE_TYPE")
                val whatType: String? = intent.getStringExtra("EXTRA_WHAT_TYPE")
                val whichType: String? = intent.getStringExtra("EXTRA_WHICH_TYPE")
                // All three extras are required. If any one is missing, the error path is taken.
                if (whereType != null && whatType != null && whichType != null) {
                    navigateToWhereWhat(whereType, whatType, whichType)
                } else {
                    showErrorAndFinish()
                }
            } else {
                showErrorAndFinish()
            }
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.pbLoading.visibility = View.VISIBLE
        } else {
            binding.pbLoading.visibility = View.GONE
        }
    }

    /**
     * If data is not a GradeCurriculum, nothing happens and the activity stays open.
     */
    private fun onCurriculumLoaded(resource: Resource) {
        (resource.data as? GradeCurriculum)?.let { gradeCurriculum ->
            currentlySubjectLearningHelper.setSubjects(gradeCurriculum.subjects)
            if (gradeCurriculum.subjects.isEmpty()) {
                ErrorLogger.logError("DeeplinkActivity" + "gradeCurriculum.subjects.isEmpty()")
                showErrorAndFinish()
            } else {
                val intent = LessonActivity.createNormalCurriculumIntent(
                    this,
                    subjectId,
                    topicId,
                    chapterId
                )
                if (handleOnBack)
                    intent.putExtra("EXTRA_FROM_DEEPLINK_ACTIVITY", true)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun onQuizpacksLoaded(data: QuizpacksData) {
        // The order matters: reset, then end time and quizpacks, so currentTelreniaId reflects
        // this data only.
        telreniaHelper.reset()
        telreniaHelper.setEndTime(DateFormatter.parseToMillis(data.end)!!)
        telreniaHelper.setQuizpacks(data.quizpacks)
        // Uses the id the helper derives after setQuizpacks, not the telreniaId from the link.
        viewModel.startTelrenia(telreniaHelper.currentTelreniaId)
        // The playground opens for telreniaId, the id parsed from the deeplink.
        startActivity(telreniaId?.let { QuizPlaygroundActivity.createIntent(this@DeeplinkActivity, it) })
        finish()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The loading stream drives the progress bar. The curriculum and quizpacks streams finish
        // the navigation that handleDeeplink started.
        viewModel.loading.observe(this) { setLoadingVisible(it) }
        viewModel.curriculum.observe(this) { onCurriculumLoaded(it) }
        viewModel.quizpacks.observe(this) { onQuizpacksLoaded(it) }
    }

    override fun inflateBinding() = ActivityDeeplinkBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()

    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectDeeplink(this)
    }

    override fun getLayoutResId() = R.layout.activity_deeplink

    override fun initViews(savedInstanceState: Bundle?) {
        // Routing starts as soon as views are set up, with no user interaction.
        handleIntent()
    }
}
