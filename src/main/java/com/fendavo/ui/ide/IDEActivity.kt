/*
 * Hosts a WebView coding lesson and drives it from two directions. A JavaScript bridge turns page
 * events into IDENativeAction objects, and handleNativeAction routes them to the presenter, a hint
 * dialog or the suggestion panel. The presenter's LiveData streams push results back:
 * materialLoaded loads the lesson's local HTML file, proceedEvent opens the completion dialog and
 * certificateArgs opens the certificate screen. CurrentlyLearningHelper holds the course, module
 * id and material state that these steps read, and the completion dialog rewrites that state
 * before it launches the next lesson screen. Time on screen is measured from onStart to onStop.
 */
package com.fendavo.ui.ide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.fendavo.R
import com.fendavo.data.model.IDENativeAction
import com.fendavo.data.model.IDENativeAction.Type
import com.fendavo.data.model.IDEWebAction
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.blockly.BlocklyActivity
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity
import com.fendavo.ui.publishapp.PublishAppActivity
import com.fendavo.ui.quiz.QuizActivity
import com.fendavo.ui.video.VideoActivity
import app.home.model.CertificateLaunchData
import model.CertificateUtils
import app.home.model.MaterialLaunchData
import app.ui.ToastHelper as MessageHelper
import app.ui.binding.CodeSuggestionBinding
import app.ui.binding.IdeActivityBinding as IdeBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.ui.SnackbarHelper
import util.AnalyticsCategory
import util.ContentType
import app.util.DialogAction
import app.util.CrashReporter as ErrorLogger
import app.util.ExternalLinkOpener
import util.MaterialType
import common.ObserverAdapter
import vg.WebViewHelper
import util.AnimationHelper
import app.helper.ArenaNavigator
import app.helper.CurrentlyLearningHelper
import app.helper.IdeNativeActionListener
import app.helper.WebActionBridge as WebActionDispatcher
import app.alertdialog.AlertDialogFragment
import app.ui.ToastHelper
import logging.Logger
import javax.inject.Inject
import oblaria.OblaRiaDialogFragment
import oblaria.SharedVideoViewModel
import java.io.File

class IDEActivity : BaseActivity<IdeBinding, IdePresenter>() {
    /**
     * Alias for the base class's viewModel, typed as IdePresenter by the class's generic argument,
     * so calls read as presenter calls.
     */
    private val presenter get() = viewModel

    /**
     * Bound in initViews from binding.codeSuggestion. SUGGESTION actions and showRunAppHint read
     * it, and any use before initViews runs throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutCodeSuggestionBinding: CodeSuggestionBinding
    /**
     * Reassigned by every showAlertDialog call. handleAlertDialogAction and the negative callback
     * read this field, not a captured value, so they act on the most recently shown dialog.
     */
    private lateinit var alertDialogFragment: AlertDialogFragment
    /**
     * Created fresh for each HINT action in showOblaRia.
     */
    private lateinit var oblaRiaDialogFragment: OblaRiaDialogFragment

    lateinit var sharedVideoViewModel: SharedVideoViewModel

    /**
     * Filled by injectDependencies through injectIde. It holds the current course, module id and
     * material that this screen reads and updates.
     */
    @Inject
    lateinit var currentlyLearningHelper: CurrentlyLearningHelper
    /**
     * Set in showLessonCompleteDialog from nextMaterialLaunchData and read again when the user
     * confirms CONTINUE. The confirmed choice therefore uses the same next-material snapshot that
     * chose the dialog's text.
     */
    private lateinit var materialLaunchData: MaterialLaunchData
    /**
     * Starts true and is overwritten from addressInfo by CertificateUtils.hasProfile. When it is
     * false, the finished-course dialogs offer profile creation instead of publishing or a
     * certificate.
     */
    private var isCourseFlow: Boolean = true
    /**
     * Updated only when the address data carries a non-null name, so an earlier title survives a
     * later null.
     */
    private var courseTitle: String? = null

    /**
     * Wall-clock start of the visible session. Each onStart resets it and onStop subtracts it.
     */
    private var sessionStartMillis: Long = 0L

    override fun inflateBinding(): IdeBinding {
        return IdeBinding.inflate(layoutInflater)
    }

    override fun getScreenName(): String = "IDEActivity"

    /**
     * Subscribes to the presenter's streams with this activity as lifecycle owner, so callbacks
     * arrive only while the activity is alive.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        presenter.addressInfo.observe(this, Observer {
            // Responses without data are ignored, and the previous isCourseFlow and courseTitle
            // stay in place.
            it.data?.let { data ->
                isCourseFlow = CertificateUtils.hasProfile(data)
                if (data.name != null) {
                    courseTitle = data.name
                }
            }
        })

        presenter.finishEvent.observe(this, Observer { finish() })

        presenter.snackbarMessage.observe(this, Observer { message ->
            val view = window.decorView.rootView
            // Anchors the snackbar to the window's root view and passes the current material's
            // points value along with the message.
            val snackbar = SnackbarHelper.make(view, message, currentlyLearningHelper.currentMaterial().points)

            // show the snackbar at the top of the screen
            val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            snackbar.view.layoutParams = params

            snackbar.show()

            // The lottie animation plays only when the message is exactly the current material's
            // points value. Any other message just shows the snackbar.
            if (message == currentlyLearningHelper.currentMaterial().points) {
                AnimationHelper.playLottie(binding.lottie, true)
            }

            // Every snackbar message is reported with the material id, course title and points,
            // under the APPS_GAMES category and CODE content type.
            presenter.trackSuggestion(
                currentlyLearningHelper.currentMaterial().id,
                currentlyLearningHelper.currentCourse().title,
                AnalyticsCategory.APPS_GAMES,
                ContentType.CODE,
                message,
                currentlyLearningHelper.currentMaterial().points
            )
        })

        // The user may proceed only once the current material is marked completed. Otherwise a
        // toast asks them to finish it first.
        presenter.proceedEvent.observe(this, Observer {
            if (currentlyLearningHelper.currentMaterial().completed) {
                showLessonCompleteDialog()
            } else {
                ToastHelper.showToast(this, getString(R.string.msg_complete_to_proceed))
            }
        })

        // Each loaded material first becomes the helper's current material and is posted to the
        // shared video model, whatever its type. Only JavaScript lessons are then loaded into the
        // WebView.
        presenter.materialLoaded.observe(this, Observer { activityMaterial ->
            currentlyLearningHelper.setCurrentMaterial(activityMaterial)
            sharedVideoViewModel.postMaterial(activityMaterial)

            if (activityMaterial.type == MaterialType.JAVASCRIPT_LESSON.value) {
                // The asset folder, a separator and the material's resource name are joined. For
                // example, folder /data/x and resource a.html give /data/x/a.html.
                val resPath = currentlyLearningHelper.downloadableResourceAsset.folderPath + File.separator + activityMaterial.resource
                Logger.logInfo("IDEActivity", "resPath to load : $resPath")
                if (File(resPath).exists()) {
                    // Loaded as a file URL, which the allowFileAccess setting in setupWebView
                    // permits.
                    binding.webView.loadUrl("file:///$resPath")
                    // The presenter's external link, if there is one, is opened only after the
                    // lesson file was found and loaded.
                    presenter.externalLink?.let {
                        ExternalLinkOpener.open(this@IDEActivity, it)
                    }
                } else {
                    // A missing lesson file closes the screen instead of leaving an empty WebView.
                    finish()
                }
            }
        })

        // An existing certificate is shown; otherwise one is generated from the id. Both branches
        // finish this screen, so back does not return to the finished lesson.
        presenter.certificateArgs.observe(this, ObserverAdapter { certificateArgs ->
            if (certificateArgs.certificate != null) {
                startActivity(
                    CertificateActivity.createShowCertificateIntent(
                        this@IDEActivity,
                        certificateArgs.id,
                        certificateArgs.certificate
                    )
                )
                finish()
            } else {
                startActivity(
                    CertificateActivity.createGenerateCertificateIntent(
                        this@IDEActivity,
                        certificateArgs.id
                    )
                )
                finish()
            }
        })

        presenter.messageText.observe(this, Observer {
            // General presenter messages go through the aliased ToastHelper.
            MessageHelper.showMessage(this, it)
        })
    }

    /**
     * Called from onDestroy so the WebView is released together with the activity.
     */
    private fun releaseWebView() {
        binding.webView?.let { WebViewHelper.release(it) }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_ide
    }

    /**
     * Position of the current module in the current course's module list, matched by id. For
     * example, modules [m1, m2, m3] with m2 current give 1. If the id is not in the list, the
     * result is -1.
     */
    private val moduleIndex: Int
        get() {
            var index = 0
            for (module in currentlyLearningHelper.currentCourse().modules) {
                if (module.id == currentlyLearningHelper.currentModuleId()) return index
                index++
            }
            return -1
        }

    /**
     * Runs on the UI thread because the bridge listener posts each call there. NEXT, DONE and HINT
     * are acted on only when the action's materialId matches the current material; actions for any
     * other material are ignored.
     */
    private fun handleNativeAction(action: IDENativeAction) {
        when (action.type) {
            Type.NEXT -> if (action.materialId == currentlyLearningHelper.currentMaterial().id) {
                presenter.onNext(action.data, action.addon)
            }
            Type.DONE -> if (action.materialId == currentlyLearningHelper.currentMaterial().id) {
                // DONE reports the result data, addon and extra, then asks the presenter to
                // complete the lesson.
                presenter.onDone(action.data, action.addon, action.extra)
                presenter.completeLesson()
            }
            Type.HINT -> if (action.materialId == currentlyLearningHelper.currentMaterial().id) {
                showOblaRia()
            }
            // BACK reports progress only for the current material, but it finishes the screen in
            // every case.
            Type.BACK -> {
                if (action.materialId == currentlyLearningHelper.currentMaterial().id) {
                    presenter.onBack(
                        currentlyLearningHelper.currentCourse().id,
                        currentlyLearningHelper.currentModuleId(),
                        currentlyLearningHelper.currentMaterial().id,
                        action.data,
                        action.addon
                    )
                }
                finish()
            }
            // SHARE needs non-null data. The module number is moduleIndex plus one, so the second
            // module is shared as 2 and a module not found gives 0.
            Type.SHARE -> action.data?.let {
                presenter.onShare(
                    currentlyLearningHelper.currentCourse().title,
                    moduleIndex + 1,
                    it
                )
                presenter.trackShare("IDEActivity")
            }
            Type.ANALYTICS -> presenter.trackAnalytics(action)
            // Empty suggestions are ignored. A non-empty one fills and shows the panel, and the
            // hide button sets the panel to GONE.
            Type.SUGGESTION -> action.data?.let { message ->
                if (message.isNotEmpty()) {
                    layoutCodeSuggestionBinding.clParent.visibility = View.VISIBLE
                    layoutCodeSuggestionBinding.tvSuggestion.text = message
                    layoutCodeSuggestionBinding.btnHide.setOnClickListener {
                        layoutCodeSuggestionBinding.clParent.visibility = View.GONE
                    }
                }
            }
            // ERROR and UNKNOWN trigger no screen change; they are only sent to the crash reporter
            // and logged.
            Type.ERROR -> {
                ErrorLogger.logError(action.toString())
                Logger.logInfo("IDEActivity", "handleNativeAction ERROR: $action")
            }
            Type.UNKNOWN -> {
                ErrorLogger.logError(action.toString())
                Logger.logInfo("IDEActivity", "handleNativeAction UNKNOWN: $action")
            }
        }
    }

    /**
     * Chooses the completion dialog from the next material. A next material in the same module
     * gets a type-specific prompt, and one in another module gets a module-complete prompt. With
     * no next material, the course is done: isCourseFlow, then the course's appstore and
     * certEnabled flags, choose publishing, a certificate or a plain exit. Each branch sets the
     * DialogAction that handleAlertDialogAction dispatches on.
     */
    private fun showLessonCompleteDialog() {
        materialLaunchData = currentlyLearningHelper.nextMaterialLaunchData()
        // Both moduleId and material must be non-null to continue. If either is null, the course
        // counts as finished.
        if (materialLaunchData.moduleId != null && materialLaunchData.material != null) {
            if (currentlyLearningHelper.currentModuleId() == materialLaunchData.moduleId) {
                if (materialLaunchData.material?.type == MaterialType.QUIZ.value) {
                    showAlertDialog(
                        title = getString(R.string.label_quiz),
                        message = getString(R.string.msg_quiz),
                        positive = getString(R.string.label_ok),
                        action = DialogAction.CONTINUE,
                        rawResId = R.raw.quiz
                    )
                } else if (materialLaunchData.material?.type == MaterialType.JAVASCRIPT_LESSON.value) {
                    showAlertDialog(
                        title = getString(R.string.label_js_lesson, materialLaunchData.material?.title),
                        message = getString(R.string.msg_js_lesson_next),
                        positive = getString(R.string.label_ok),
                        action = DialogAction.CONTINUE,
                        rawResId = R.raw.ide
                    )
                } else if (materialLaunchData.material?.type == MaterialType.BLOCKS_LESSON.value) {
                    showAlertDialog(
                        title = getString(R.string.label_blockly_lesson, materialLaunchData.material?.title),
                        message = getString(R.string.msg_blockly_lesson_next),
                        positive = getString(R.string.label_ok),
                        action = DialogAction.CONTINUE,
                        rawResId = R.raw.blocks
                    )
                } else {
                    // Any other material type gets a yes/no prompt. Because the negative label is
                    // the no label, the negative button only dismisses the dialog.
                    showAlertDialog(
                        title = getString(R.string.label_proceed),
                        positive = getString(R.string.label_yes),
                        negative = getString(R.string.label_no),
                        action = DialogAction.CONTINUE,
                        rawResId = R.raw.owl
                    )
                }
            } else {
                // The next material is in another module. With the go-back label, the negative
                // button finishes the screen.
                showAlertDialog(
                    title = getString(R.string.msg_module_complete),
                    message = getString(R.string.msg_next_module),
                    positive = getString(R.string.label_continue),
                    negative = getString(R.string.label_go_back),
                    action = DialogAction.CONTINUE,
                    rawResId = R.raw.lesson_done
                )
            }
        } else if (isCourseFlow) {
            if (currentlyLearningHelper.currentCourse().appstore) {
                showAlertDialog(
                    title = getString(R.string.label_congratulations),
                    message = getString(R.string.msg_publish_app),
                    positive = getString(R.string.label_ok),
                    action = DialogAction.APP_PUBLISH,
                    rawResId = R.raw.congratulate
                )
            } else if (currentlyLearningHelper.currentCourse().certEnabled) {
                // The course is marked completed before the dialog appears, so completion is
                // recorded even if the user picks exit.
                presenter.markCourseCompleted()
                showAlertDialog(
                    title = getString(R.string.label_congratulations),
                    message = getString(R.string.msg_course_completed),
                    positive = getString(R.string.label_view),
                    negative = getString(R.string.label_exit),
                    action = DialogAction.OPEN_CERTIFICATE,
                    rawResId = R.raw.congratulate
                )
            } else {
                showAlertDialog(
                    title = getString(R.string.label_congratulations),
                    message = getString(R.string.msg_course_completed_no_certificate),
                    positive = getString(R.string.label_ok),
                    action = DialogAction.EXIT,
                    rawResId = R.raw.congratulate
                )
            }
        } else {
            // Without a profile, the user is offered profile creation first, whichever reward the
            // course has.
            if (currentlyLearningHelper.currentCourse().appstore) {
                showAlertDialog(
                    title = getString(R.string.label_congratulations),
                    message = getString(R.string.msg_create_profile_for_app_publish),
                    positive = getString(R.string.label_create_profile),
                    negative = getString(R.string.label_exit),
                    action = DialogAction.CREATE_PROFILE,
                    rawResId = R.raw.congratulate
                )
            } else if (currentlyLearningHelper.currentCourse().certEnabled) {
                showAlertDialog(
                    title = getString(R.string.label_congratulations),
                    message = getString(R.string.msg_create_profile_for_certificate),
                    positive = getString(R.string.label_create_profile),
                    negative = getString(R.string.label_exit),
                    action = DialogAction.CREATE_PROFILE,
                    rawResId = R.raw.congratulate
                )
            } else {
                showAlertDialog(
                    title = getString(R.string.label_congratulations),
                    message = getString(R.string.msg_course_completed_no_certificate),
                    positive = getString(R.string.label_ok),
                    action = DialogAction.EXIT,
                    rawResId = R.raw.congratulate
                )
            }
        }
    }

    private fun showOblaRia() {
        oblaRiaDialogFragment = OblaRiaDialogFragment.newInstance()
        oblaRiaDialogFragment.show(supportFragmentManager, "OblaRiaDialogFragment")
    }

    /**
     * Dispatches on the shown dialog's action by comparing toString values. CONTINUE depends on
     * materialLaunchData having non-null moduleId and material, which holds because
     * showLessonCompleteDialog sets CONTINUE only in that branch.
     */
    private fun handleAlertDialogAction() {
        if (alertDialogFragment.action.toString() == DialogAction.CONTINUE.toString()) {
            // The next module and material become current before launching, so the next screen
            // starts on them.
            currentlyLearningHelper.setCurrentModuleId(materialLaunchData.moduleId!!)
            currentlyLearningHelper.setCurrentMaterial(materialLaunchData.material!!)

            // The next material's type picks the screen. IDE lessons relaunch this activity
            // through Launcher with the run-app flag left false, and every launch finishes this
            // screen.
            if (currentlyLearningHelper.currentMaterial().type == MaterialType.JAVASCRIPT_LESSON.value) {
                startActivity(Launcher.createIntent(this))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                finish()
            } else if (currentlyLearningHelper.currentMaterial().type == MaterialType.BLOCKS_LESSON.value) {
                startActivity(BlocklyActivity.createIntent(this))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                finish()
            } else if (currentlyLearningHelper.currentMaterial().type == MaterialType.QUIZ.value) {
                startActivity(QuizActivity.createIntent(this))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                finish()
            } else {
                // Any type not matched above opens VideoActivity.
                startActivity(VideoActivity.createIntent(this))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                finish()
            }
        } else if (alertDialogFragment.action.toString() == DialogAction.OPEN_CERTIFICATE.toString()) {
            // Unlike the other branches, this one neither dismisses the dialog nor finishes the
            // screen here.
            presenter.openCertificate(
                currentlyLearningHelper.currentCourse().id,
                currentlyLearningHelper.currentCourse().certificate
            )
        } else if (alertDialogFragment.action.toString() == DialogAction.CREATE_PROFILE.toString()) {
            // The course id travels with the profile screen, then the dialog and this screen
            // close.
            startActivity(DeveloperDetailsActivity.createIntent(this, currentlyLearningHelper.currentCourse().id))
            alertDialogFragment.dismiss()
            finish()
        } else if (alertDialogFragment.action.toString() == DialogAction.EXIT.toString()) {
            alertDialogFragment.dismiss()
            finish()
        } else if (alertDialogFragment.action.toString() == DialogAction.APP_PUBLISH.toString()) {
            // A course with app info opens the app's details when it is published and its publish
            // screen otherwise. Without app info, publishing starts from the course. Both publish
            // intents carry the course id and certificate.
            if (currentlyLearningHelper.currentCourse().appInfo != null) {
                if (currentlyLearningHelper.currentCourse().appInfo!!.published) {
                    startActivity(
                        AppDetailsActivity.createIntent(
                            this,
                            currentlyLearningHelper.currentCourse().appInfo!!.id
                        )
                    )
                } else {
                    startActivity(
                        PublishAppActivity.createPublishIntent(
                            this,
                            currentlyLearningHelper.currentCourse().appInfo!!.id,
                            CertificateLaunchData(
                                currentlyLearningHelper.currentCourse().id,
                                currentlyLearningHelper.currentCourse().certificate
                            )
                        )
                    )
                }
            } else {
                startActivity(
                    PublishAppActivity.createCourseIntent(
                        this,
                        currentlyLearningHelper.currentCourse().id,
                        CertificateLaunchData(
                            currentlyLearningHelper.currentCourse().id,
                            currentlyLearningHelper.currentCourse().certificate
                        )
                    )
                )
            }
            alertDialogFragment.dismiss()
            finish()
        } else {
            // NONE or any unmatched action only closes the dialog.
            alertDialogFragment.dismiss()
        }
    }

    private fun setFullscreenFlags() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun showRunAppHint() {
        // The flag comes from the extra that Launcher writes and defaults to false. This runs from
        // the page-load listener, so the panel is shown on each load while the flag is set.
        val isRunAppRequired = intent.getBooleanExtra("EXTRA_IS_RUN_APP_REQUIRED", false)

        if (isRunAppRequired) {
            layoutCodeSuggestionBinding.clParent.visibility = View.VISIBLE
            layoutCodeSuggestionBinding.tvSuggestion.text = resources.getString(R.string.msg_run_app)
            layoutCodeSuggestionBinding.btnHide.setOnClickListener {
                layoutCodeSuggestionBinding.clParent.visibility = View.GONE
            }
        }
    }

    /**
     * Turns on JavaScript and file access and installs the bridge here, from initViews, ahead of
     * the file URL that materialLoaded later loads.
     */
    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        // Lets lesson media start without a user tap.
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false

        // Bridge callbacks arrive off the main thread, so each action is posted with runOnUiThread
        // before it touches views.
        WebActionDispatcher.installNativeBridge(binding.webView, IdeNativeActionListener { action ->
            runOnUiThread { handleNativeAction(action) }
        })

        WebViewHelper.setPageLoadListener(binding.webView) { url ->
            binding.webView.visibility = View.VISIBLE
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE

            // Fills in the material's previous id from the helper only when it is missing, so an
            // existing value is kept.
            if (currentlyLearningHelper.currentMaterial().previous == null && currentlyLearningHelper.previousMaterialId() != null) {
                currentlyLearningHelper.currentMaterial().previous = currentlyLearningHelper.previousMaterialId()
            }

            // INIT hands the current material to the page. It runs only after the page has loaded
            // and can receive it.
            WebActionDispatcher.sendIdeAction(
                binding.webView,
                IDEWebAction(IDEWebAction.Type.INIT, currentlyLearningHelper.currentMaterial())
            )

            showRunAppHint()
        }

        ArenaNavigator.register(this)
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectIde(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The suggestion panel is bound before setupWebView, so SUGGESTION actions and the run-app
        // hint can find it.
        layoutCodeSuggestionBinding = binding.codeSuggestion

        setFullscreenFlags()
        setupWebView()
    }

    /**
     * All text parameters default to empty strings and rawResId is required. The negative callback
     * only dismisses when the negative label equals the no label; any other label, including an
     * empty one, finishes the activity.
     */
    private fun showAlertDialog(
        title: String = "",
        message: String = "",
        positive: String = "",
        negative: String = "",
        action: DialogAction = DialogAction.NONE,
        rawResId: Int
    ) {
        alertDialogFragment =
            AlertDialogFragment(
                title,
                message,
                positive,
                { handleAlertDialogAction() },
                negative,
                {
                    if (negative == getString(R.string.label_no)) {
                        alertDialogFragment.dismiss()
                    } else {
                        finish()
                    }
                },
                action,
                rawResId,
                "IDEActivity"
            )
        alertDialogFragment.show(supportFragmentManager, "AlertDialogFragment")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back press is tracked after the default handling has run.
        presenter.trackBack("IDEActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseWebView()
    }

    override fun onStart() {
        super.onStart()
        // For example, a start at 1000 and a stop at 61000 report 60000 ms for this session.
        sessionStartMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Time is reported only when the helper says progress should be saved, and always for the
        // material that is current at stop.
        if (currentlyLearningHelper.shouldSaveProgress()) {
            val elapsedMillis = System.currentTimeMillis() - sessionStartMillis
            presenter.trackTime(currentlyLearningHelper.currentMaterial().id, elapsedMillis)
        }
    }

    companion object Launcher {
        /**
         * Writes the run-app flag under the same key that showRunAppHint reads.
         * handleAlertDialogAction relaunches through this with the default false.
         */
        fun createIntent(context: Context, isRunAppRequired: Boolean = false): Intent {
            val intent = Intent(context, IDEActivity::class.java)
            intent.putExtra("EXTRA_IS_RUN_APP_REQUIRED", isRunAppRequired)
            return intent
        }
    }
}
