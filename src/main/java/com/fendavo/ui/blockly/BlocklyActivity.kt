/*
 * Runs a Blockly lesson inside a WebView and relays messages between the page and the presenter.
 * setupWebView installs a bridge whose actions are moved to the main thread and routed by
 * handleNativeAction, which drops most of them unless they carry the current material id. Once the
 * page reports it has loaded, onWebViewReady sends an INIT action with the current material.
 * Presenter LiveData results drive everything else: a material result loads the lesson file, a
 * proceed result opens the completion dialog, and the dialog's action decides which screen starts
 * next. A UserProfile result updates isPassed and appUserName, which shape the end-of-course
 * dialog and the share watermark.
 */
package com.fendavo.ui.blockly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.fendavo.R
import com.fendavo.data.model.BlocklyNativeAction
import com.fendavo.data.model.BlocklyWebAction
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import com.fendavo.ui.ide.IDEActivity
import com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity
import com.fendavo.ui.publishapp.PublishAppActivity
import com.fendavo.ui.quiz.QuizActivity
import com.fendavo.ui.video.VideoActivity
import logging.Logger
import app.deeplink.ShareUtils
import ih.ScreenshotHelper
import app.home.model.CertificateLaunchData
import model.CertificateUtils
import app.home.model.MaterialLaunchData
import model.UserProfile
import app.ui.binding.CodeSuggestionBinding
import app.ui.binding.BlocklyActivityBinding as BlocklyBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.ui.SnackbarHelper
import oblaria.OblaRiaDialogFragment
import oblaria.SharedVideoViewModel
import util.AnalyticsCategory
import util.AnimationHelper
import util.ContentType
import app.util.DialogAction
import app.util.CrashReporter as ErrorLogger
import app.util.ExternalLinkOpener
import util.MaterialType
import common.ObserverAdapter
import vg.WebViewHelper
import app.helper.CurrentlyLearningHelper
import app.helper.NativeBridgeHandler as NativeActionBridge
import app.helper.ShareType as ShareSource
import app.helper.WebActionBridge as WebActionDispatcher
import app.alertdialog.AlertDialogFragment
import app.ui.ToastHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.io.File

class BlocklyActivity : BaseActivity<BlocklyBinding, BlocklyPresenter>() {
    /**
     * A getter rather than a stored copy, so each use reads viewModel at the moment of the call.
     */
    private val presenter get() = viewModel
    /**
     * Receives, through postMaterial, every material that materialLiveData delivers.
     */
    @Inject
    lateinit var sharedVideoViewModel: SharedVideoViewModel

    /**
     * Holds the current course, module and material. Nearly every branch reads it, and
     * onAlertDialogAction writes the next module and material into it before starting the next
     * screen.
     */
    @Inject
    lateinit var currentlyLearningHelper: CurrentlyLearningHelper
    /**
     * Assigned only in showAlertDialog. onAlertDialogAction and the negative-button handler read
     * it, so they can run only after a dialog has been built.
     */
    private lateinit var alertDialogFragment: AlertDialogFragment
    /**
     * Replaced with a new instance on every HINT, so it always refers to the most recent dialog.
     */
    private lateinit var oblaRiaDialogFragment: OblaRiaDialogFragment

    /**
     * Set in onStart and subtracted in onStop. For example, onStart at 10000 ms and onStop at
     * 70000 ms gives a session of 60000 ms.
     */
    private var startTimeMillis: Long = 0

    /**
     * Runs the screenshot-sharing work on the main dispatcher. It is cancelled in onDestroy so
     * that a pending capture is not delivered after the screen is gone.
     */
    private val shareScope: CoroutineScope = MainScope()
    
    /**
     * Filled from the UserProfile name. While it is null, the share watermark uses label_me
     * instead.
     */
    private var appUserName: String? = null

    /**
     * Decides at course end between the publish or certificate dialogs and the CREATE_PROFILE
     * dialogs.
     */
    private var isPassed = true

    /**
     * Assigned in showCompletionDialog and read in the CONTINUE branch of onAlertDialogAction, so
     * a dialog must have been built from it first.
     */
    private lateinit var materialLaunchData: MaterialLaunchData

    override fun getLayoutResId(): Int {
        return R.layout.activity_blockly
    }

    override fun inflateBinding(): BlocklyBinding =
        BlocklyBinding.inflate(layoutInflater)

    /**
     * Only prepares the window and the WebView. The lesson page itself is loaded later, when
     * materialLiveData delivers a BLOCKS_LESSON material.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        hideStatusBar()
        setupWebView()
    }

    override fun getScreenName(): String = "BlocklyActivity"

    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false

        // Actions from the web page arrive off the main thread
        WebActionDispatcher.installNativeBridge(binding.webView, NativeActionBridge { action ->
            runOnUiThread { handleNativeAction(action) }
        })

        // The helper calls onWebViewReady once it reports that the page has loaded.
        WebViewHelper.setPageLoadListener(
            webView = binding.webView,
            onLoaded = { onWebViewReady() }
        )
    }

    /**
     * Replaces the spinner and its text with the page. INIT is sent only after load, so the page
     * script exists to receive it.
     */
    private fun onWebViewReady() {
        binding.webView.visibility = View.VISIBLE
        binding.pbLoading.visibility = View.GONE
        binding.pbText.visibility = View.GONE

        WebActionDispatcher.sendBlocklyAction(
            binding.webView,
            BlocklyWebAction(
                type = BlocklyWebAction.Type.INIT,
                material = currentlyLearningHelper.currentMaterial()
            )
        )

        // Shows the hint after INIT is sent, and only when the launching intent asked for it.
        showRunAppHint()
    }

    /**
     * NEXT, DONE, HINT and BACK are checked against the current material id, so an action that
     * names another material is ignored. For example, a DONE for material 7 arriving while
     * material 8 is current does nothing. SHARE, ANALYTICS, SUGGESTION, ERROR and UNKNOWN are
     * handled without that check.
     */
    private fun handleNativeAction(action: BlocklyNativeAction) {
        when (action.type) {
            BlocklyNativeAction.Type.NEXT -> {
                if (action.materialId == currentlyLearningHelper.currentMaterial().id) {
                    presenter.onNext(
                        data = action.data,
                        addon = action.addon
                    )
                }
            }

            BlocklyNativeAction.Type.DONE -> {
                if (action.materialId == currentlyLearningHelper.currentMaterial().id) {
                    // The result is passed first and onCompleted follows, in that order, for the
                    // same action.
                    presenter.onDone(
                        data = action.data,
                        addon = action.addon,
                        extra = action.extra
                    )
                    presenter.onCompleted()
                }
            }

            BlocklyNativeAction.Type.HINT -> {
                if (action.materialId == currentlyLearningHelper.currentMaterial().id) {
                    showOblaRia()
                }
            }

            // The presenter is told only when the ids match, but finish() runs in either case.
            BlocklyNativeAction.Type.BACK -> {
                if (action.materialId == currentlyLearningHelper.currentMaterial().id) {
                    presenter.onBack(
                        courseId = currentlyLearningHelper.currentCourse().id,
                        courseTitle = currentlyLearningHelper.currentCourse().title,
                        materialId = currentlyLearningHelper.currentMaterial().id,
                        data = action.data,
                        addon = action.addon
                    )
                }
                finish()
            }

            BlocklyNativeAction.Type.SHARE -> {
                // The capture runs asynchronously in shareScope, so onShare is called before the
                // bitmap exists.
                shareWatermarkedBitmap()
                presenter.onShare("BlocklyActivity")
            }

            BlocklyNativeAction.Type.ANALYTICS -> {
                presenter.onAnalytics(action)
            }

            BlocklyNativeAction.Type.SUGGESTION -> {
                // Null or empty data leaves the suggestion panel as it was. Any other data shows
                // the panel with that text.
                action.data?.let {
                    if (it.isNotEmpty()) {
                        binding.layoutCodeSuggestion.let { layout ->
                            with(layout) {
                                clParent.visibility = android.view.View.VISIBLE
                                tvSuggestion.text = it
                                // Inside this click listener, it is the clicked View, which
                                // shadows the suggestion string of the outer let.
                                btnClose.setOnClickListener { hideSuggestion(layout, it) }
                            }
                        }
                    }
                }
            }

            BlocklyNativeAction.Type.ERROR -> {
                // ERROR and UNKNOWN are handled the same way: the whole action is sent to the
                // error logger and written to the log.
                ErrorLogger.logError(action.toString())
                Logger.logInfo("BlocklyActivity", "handleNativeAction ERROR: $action")
            }

            BlocklyNativeAction.Type.UNKNOWN -> {
                ErrorLogger.logError(action.toString())
                Logger.logInfo("BlocklyActivity", "handleNativeAction UNKNOWN: $action")
            }
        }
    }

    /**
     * Builds a cold flow, so nothing is captured until the flow is collected below. The watermark
     * is label_blockly_share_watermark formatted with appUserName, or with label_me when no name
     * has arrived.
     */
    private fun shareWatermarkedBitmap() {
        val bitmaps = flow {
            if (appUserName != null) {
                val updatedWatermark = getString(R.string.label_blockly_share_watermark, appUserName)
                val watermarkedBitmap = ScreenshotHelper.captureWebView(binding.webView, updatedWatermark)
                emit(watermarkedBitmap)
            } else {
                val watermark = getString(R.string.label_me)
                val updatedWatermark = getString(R.string.label_blockly_share_watermark, watermark)
                val watermarkedBitmap = ScreenshotHelper.captureWebView(binding.webView, updatedWatermark)
                emit(watermarkedBitmap)
            }
        }

        // flowOn moves the capture upstream onto Dispatchers.Default. catch and collect stay on
        // the main dispatcher of MainScope. catch only handles failures from upstream and shows a
        // toast; collect passes each bitmap, with the current material id, to the presenter.
        shareScope.launch {
            bitmaps
                .flowOn(Dispatchers.Default)
                .catch {
                    ToastHelper.show(this@BlocklyActivity, R.string.err_msg_something_went_wrong)
                    Logger.logInfo("BlocklyActivity", "Error : while creating bitmap: $it")
                }
                .collect(FlowCollector { emit ->
                    presenter.onShareBitmap(
                        currentlyLearningHelper.currentMaterial().id,
                        emit
                    )
                }
                )
        }
    }

    private fun showOblaRia() {
        oblaRiaDialogFragment = OblaRiaDialogFragment.newInstance()
        oblaRiaDialogFragment.show(supportFragmentManager, "OblaRiaDialogFragment")
    }

    /**
     * Shares the single layoutCodeSuggestion panel with the run-app hint, so a suggestion replaces
     * the hint's text and either close button hides both.
     */
    private fun hideSuggestion(
        codeSuggestionBinding: CodeSuggestionBinding,
        view: android.view.View
    ) {
        codeSuggestionBinding.clParent.visibility = android.view.View.GONE
    }

    /**
     * Every text defaults to an empty string. The dialogAction is passed on as the fragment's
     * alertType, and onAlertDialogAction later branches on the fragment's action.
     */
    private fun showAlertDialog(
        title: String = "",
        message: String = "",
        positiveLabel: String = "",
        negativeLabel: String = "",
        dialogAction: DialogAction = DialogAction.NONE,
        animationRes: Int
    ) {
        alertDialogFragment = AlertDialogFragment(
            dialogTitle = title,
            subTitle = message,
            positiveButton = positiveLabel,
            onPositiveButtonClick = { dialog ->
                onAlertDialogAction()
            },
            negativeButton = negativeLabel,
            onNegativeButtonClick = { dialog ->
                if (negativeLabel == getString(R.string.label_no)) {
                    // A No button only closes the dialog. Any other negative label, such as
                    // label_exit or label_go_back, ends the activity.
                    alertDialogFragment.dismiss()
                } else {
                    finish()
                }
            },
            alertType = dialogAction,
            animationRes = animationRes,
            callerScreenTag = "BlocklyActivity"
        )
        alertDialogFragment.show(supportFragmentManager, "AlertDialogFragment")
    }

    /**
     * Compares the dialog's action with DialogAction values by their string form. Any action not
     * listed here only dismisses the dialog.
     */
    private fun onAlertDialogAction() {
        if (alertDialogFragment.action.toString() == DialogAction.CONTINUE.toString()) {
            with(currentlyLearningHelper) {
                // The non-null assertions hold because showCompletionDialog offers CONTINUE only
                // when both moduleId and material were non-null.
                setCurrentModuleId(materialLaunchData.moduleId!!)
                setCurrentMaterial(materialLaunchData.material!!)
            }
            // Another Blocks lesson starts a fresh BlocklyActivity without the run-app hint and
            // finishes this one. JavaScript lessons go to the IDE, quizzes to QuizActivity, and
            // every other type to VideoActivity.
            if (currentlyLearningHelper.currentMaterial().type == MaterialType.BLOCKS_LESSON.value) {
                startActivity(
                    createIntent(
                        this,
                        isRunAppRequired = false,
                    ),
                )
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                finish()
            } else if (currentlyLearningHelper.currentMaterial().type == MaterialType.JAVASCRIPT_LESSON.value) {
                startActivity(
                    IDEActivity.createIntent(
                        this,
                        isRunAppRequired = false
                    ),
                )
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                finish()
            } else if (currentlyLearningHelper.currentMaterial().type == MaterialType.QUIZ.value) {
                startActivity(QuizActivity.createIntent(this))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                finish()
            } else {
                startActivity(VideoActivity.createIntent(this))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                finish()
            }
        } else if (alertDialogFragment.action
                .toString() == DialogAction.OPEN_CERTIFICATE.toString()
        ) {
            // Neither dismisses nor finishes here. The certificateLiveData observer starts the
            // certificate screen and finishes the activity when the result arrives.
            presenter.onOpenCertificate(
                currentlyLearningHelper.currentCourse().id,
                currentlyLearningHelper.currentCourse().title
            )
        } else if (alertDialogFragment.action.toString() == DialogAction.CREATE_PROFILE.toString()
        ) {
            startActivity(
                DeveloperDetailsActivity.createIntent(
                    this,
                    currentlyLearningHelper.currentCourse().id
                )
            )
            alertDialogFragment.dismiss()
            finish()
        } else if (alertDialogFragment.action.toString() == DialogAction.EXIT.toString()) {
            alertDialogFragment.dismiss()
            finish()
        } else if (alertDialogFragment.action
                .toString() == DialogAction.APP_PUBLISH.toString()
        ) {
            // With no appInfo, publishing starts from the course. A published app opens its
            // details. An unpublished app opens the publish flow for its id. Both publish intents
            // carry the course id and certificate as CertificateLaunchData.
            val appInfo =
                currentlyLearningHelper.currentCourse().appInfo
            if (appInfo != null) {
                if (appInfo.published) {
                    startActivity(
                        AppDetailsActivity.createIntent(
                            this, appInfo.id
                        )
                    )
                } else {
                    startActivity(
                        PublishAppActivity.createPublishIntent(
                            this, appInfo.id,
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
            alertDialogFragment.dismiss()
        }
    }

    /**
     * Asks the helper for the next material and picks a prompt. If the next material is in the
     * same module, the prompt depends on its type. If it is in another module, a module-complete
     * prompt is shown. If there is none, the course-end branch runs. For example, with current
     * module M1 and the next material in M2, Continue moves on to M2 and Go back finishes the
     * activity.
     */
    private fun showCompletionDialog() {
        materialLaunchData = currentlyLearningHelper.nextMaterialLaunchData()

        if (materialLaunchData.moduleId != null && materialLaunchData.material != null) {
            if (currentlyLearningHelper.currentModuleId() == materialLaunchData.moduleId) {
                if (materialLaunchData.material?.type == MaterialType.QUIZ.value) {
                    showAlertDialog(
                        title = getString(R.string.label_quiz),
                        message = getString(R.string.msg_quiz),
                        positiveLabel = getString(R.string.label_ok),
                        dialogAction = DialogAction.CONTINUE,
                        animationRes = R.raw.quiz
                    )
                } else if (materialLaunchData.material?.type == MaterialType.BLOCKS_LESSON.value) {
                    showAlertDialog(
                        title = getString(
                            R.string.label_blockly_lesson,
                            materialLaunchData.material?.title
                        ),
                        message = getString(R.string.msg_blockly_lesson_next),
                        positiveLabel = getString(R.string.label_ok),
                        dialogAction = DialogAction.CONTINUE,
                        animationRes = R.raw.blocks
                    )
                } else if (materialLaunchData.material?.type == MaterialType.JAVASCRIPT_LESSON.value) {
                    showAlertDialog(
                        title = getString(
                            R.string.label_js_lesson,
                            materialLaunchData.material?.title
                        ),
                        message = getString(R.string.msg_js_lesson_next),
                        positiveLabel = getString(R.string.label_ok),
                        dialogAction = DialogAction.CONTINUE,
                        animationRes = R.raw.ide
                    )
                } else {
                    // Any other material type gets a Yes/No prompt. No only closes the dialog,
                    // because its label equals label_no.
                    showAlertDialog(
                        title = getString(R.string.label_proceed),
                        positiveLabel = getString(R.string.label_yes),
                        negativeLabel = getString(R.string.label_no),
                        dialogAction = DialogAction.CONTINUE,
                        animationRes = R.raw.owl
                    )
                }
            } else {
                showAlertDialog(
                    title = getString(R.string.msg_module_complete),
                    message = getString(R.string.msg_next_module),
                    positiveLabel = getString(R.string.label_continue),
                    negativeLabel = getString(R.string.label_go_back),
                    dialogAction = DialogAction.CONTINUE,
                    animationRes = R.raw.lesson_done
                )
            }
        } else {
            // Reached when there is no next material, i.e. the course is over. isPassed starts
            // true and is only lowered once UserProfile arrives; a failed check routes to profile
            // creation instead of publish or certificate.
            if (isPassed) {
                // appstore is checked before certEnabled, so a course with both set gets the
                // publish dialog.
                if (currentlyLearningHelper.currentCourse().appstore) {
                    showAlertDialog(
                        title = getString(R.string.label_congratulations),
                        message = getString(R.string.msg_publish_app),
                        positiveLabel = getString(R.string.label_ok),
                        dialogAction = DialogAction.APP_PUBLISH,
                        animationRes = R.raw.congratulate
                    )
                } else if (currentlyLearningHelper.currentCourse().certEnabled) {
                    // Called as soon as the dialog is built, whether or not the user then chooses
                    // View.
                    presenter.onCertificateReady()
                    showAlertDialog(
                        title = getString(R.string.label_congratulations),
                        message = getString(R.string.msg_course_completed),
                        positiveLabel = getString(R.string.label_view),
                        negativeLabel = getString(R.string.label_exit),
                        dialogAction = DialogAction.OPEN_CERTIFICATE,
                        animationRes = R.raw.congratulate
                    )
                } else {
                    showAlertDialog(
                        title = getString(R.string.label_congratulations),
                        message = getString(R.string.msg_course_completed_no_certificate),
                        positiveLabel = getString(R.string.label_ok),
                        dialogAction = DialogAction.EXIT,
                        animationRes = R.raw.congratulate
                    )
                }
            } else {
                if (currentlyLearningHelper.currentCourse().appstore) {
                    showAlertDialog(
                        title = getString(R.string.label_congratulations),
                        message = getString(R.string.msg_create_profile_for_app_publish),
                        positiveLabel = getString(R.string.label_create_profile),
                        negativeLabel = getString(R.string.label_exit),
                        dialogAction = DialogAction.CREATE_PROFILE,
                        animationRes = R.raw.congratulate
                    )
                } else if (currentlyLearningHelper.currentCourse().certEnabled) {
                    showAlertDialog(
                        title = getString(R.string.label_congratulations),
                        message = getString(R.string.msg_create_profile_for_certificate),
                        positiveLabel = getString(R.string.label_create_profile),
                        negativeLabel = getString(R.string.label_exit),
                        dialogAction = DialogAction.CREATE_PROFILE,
                        animationRes = R.raw.congratulate
                    )
                } else {
                    showAlertDialog(
                        title = getString(R.string.label_congratulations),
                        message = getString(R.string.msg_course_completed_no_certificate),
                        positiveLabel = getString(R.string.label_ok),
                        dialogAction = DialogAction.EXIT,
                        animationRes = R.raw.congratulate
                    )
                }
            }
        }
    }

    private fun showRunAppHint() {
        // Reads the extra written by createIntent. If the extra is absent, the hint stays hidden.
        if (intent.getBooleanExtra("EXTRA_IS_RUN_APP_REQUIRED", false)) {
            binding.layoutCodeSuggestion.let {
                with(it) {
                    clParent.visibility = View.VISIBLE
                    tvSuggestion.text = resources.getString(R.string.msg_run_app)
                    btnClose.setOnClickListener { view ->
                        hideRunAppHint(
                            it, view
                        )
                    }
                }
            }
        }
    }

    /**
     * Same effect as hideSuggestion: it hides the shared panel.
     */
    private fun hideRunAppHint(
        codeSuggestionBinding: CodeSuggestionBinding,
        view: android.view.View
    ) {
        codeSuggestionBinding.clParent.visibility = android.view.View.GONE
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // resource.data is treated as a UserProfile. When it is null, neither field changes.
        presenter.resultLiveData().observe(this) { resource ->
            (resource.data as UserProfile?)?.let {
                // isPassed is overwritten on each result, but appUserName keeps its last value
                // when a later UserProfile has none.
                isPassed = CertificateUtils.hasProfile(it)
                if (it.name != null) {
                    appUserName = it.name
                }
            }
        }
        // Any value emitted, true or false, finishes the activity.
        presenter.booleanLiveData().observe(this) {
            finish()
        }

        // Shows the earned points against the material's full points in a snackbar moved to the
        // top of the screen. The gravity change relies on the snackbar view having FrameLayout
        // layout params.
        presenter.intLiveData().observe(this) { points ->
            SnackbarHelper.make(
                window.decorView.rootView,
                points,
                currentlyLearningHelper.currentMaterial().points
            ).apply {
                view.layoutParams =
                    (view.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.TOP
                    }
            }.show()
            // Plays the Lottie animation only for full marks. For example, 10 of 10 points plays
            // it, and 5 of 10 does not.
            if (points == currentlyLearningHelper.currentMaterial().points) {
                AnimationHelper.playLottie(binding.lottie, true)
            }
            // Reports the same points to the presenter after they are shown, passing the course
            // title as completionType.
            presenter.onSnackbarShown(
                materialId = currentlyLearningHelper.currentMaterial().id,
                completionType = currentlyLearningHelper.currentCourse().title,
                category = AnalyticsCategory.APPS_GAMES,
                contentType = ContentType.CODE,
                type = points,
                points = currentlyLearningHelper.currentMaterial().points
            )
        }

        // Shares the campaign bitmap with its title and message, and tags the share with the
        // Blockly code-share source and the campaign resource.
        presenter.campaignLiveData().observe(this) { campaign ->
            ShareUtils.shareImage(
                this,
                campaign.bitmap,
                campaign.title,
                campaign.message,
                ShareSource.BLOCKLY_CODE_SHARE.value,
                true,
                hashMapOf(
                    "campaignResource" to campaign.resource
                )
            )
        }

        // The completion dialog opens only when the current material is already marked completed.
        // Otherwise a toast asks the user to finish first.
        presenter.proceedLiveData().observe(this) {
            if (currentlyLearningHelper.currentMaterial().completed) {
                showCompletionDialog()
            } else {
                ToastHelper.show(
                    this,
                    getString(R.string.msg_complete_to_proceed)
                )
            }
        }

        // Every material becomes current and is posted to the shared model. Only BLOCKS_LESSON
        // materials load a page here.
        presenter.materialLiveData().observe(this) {
            currentlyLearningHelper.setCurrentMaterial(it)
            sharedVideoViewModel.postMaterial(it)

            if (it.type == MaterialType.BLOCKS_LESSON.value) {
                // The path joins the downloaded folder and the material's resource. For example,
                // folder /files/course and resource l1/index.html give
                // /files/course/l1/index.html.
                val resPath =
                    currentlyLearningHelper.downloadableResourceAsset.folderPath + File.separator + it.resource
                Logger.logInfo("BlocklyActivity", "resPath to load : $resPath")
                if (File(resPath).exists()) {
                    binding.webView.loadUrl("file:///$resPath")
                    // After the lesson starts loading, a share URL from the presenter, if there is
                    // one, is opened externally.
                    presenter.shareUrl()?.let { it1 ->
                        ExternalLinkOpener.open(
                            this,
                            url = it1
                        )
                    }
                } else {
                    // A missing lesson file ends the activity instead of showing an empty WebView.
                    finish()
                }
            }
        }

        presenter.certificateLiveData().observe(
            this,
            ObserverAdapter {
                // A stored certificate is shown directly. Otherwise the certificate screen is
                // opened in generate mode with the course id. Both paths finish this activity.
                if (it.certificate != null) {
                    startActivity(
                        CertificateActivity.createShowCertificateIntent(
                            this,
                            it.id,
                            it.certificate
                        )
                    )
                    finish()
                } else {
                    startActivity(
                        CertificateActivity.createGenerateCertificateIntent(
                            this,
                            it.id
                        )
                    )
                    finish()
                }
            }
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The presenter is notified after the default back handling has run.
        presenter.onBackPressed("BlocklyActivity")
    }

    override fun onDestroy() {
        // Cancelling shareScope first stops any pending bitmap delivery. The WebView is released
        // only after the base teardown.
        shareScope.cancel()
        super.onDestroy()
        clearWebView()
    }

    private fun clearWebView() {
        // Hands the WebView to the helper to be released.
        binding.webView?.let { WebViewHelper.release(it) }
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Reports time only while the helper says learning is active, always using the current
        // material's id.
        if (currentlyLearningHelper.isActive()) {
            val duration = System.currentTimeMillis() - startTimeMillis
            presenter.onSessionEnded(currentlyLearningHelper.currentMaterial().id, duration)
        }
    }

    private fun hideStatusBar() {
        // Hides the status bar by making the window fullscreen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun injectDependencies(activityComponent: ActivityInjector) =
        activityComponent.injectBlockly(this)

    companion object {
        // The extra key must match the one read in showRunAppHint. By default the hint is off.
        fun createIntent(
            context: Context,
            isRunAppRequired: Boolean = false
        ): Intent {
            return Intent(context, BlocklyActivity::class.java).apply {
                putExtra("EXTRA_IS_RUN_APP_REQUIRED", isRunAppRequired)
            }
        }
    }
}
