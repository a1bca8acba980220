/*
 * Plays one course material's video and decides where the learner goes once it is done. The screen
 * is driven by LiveData from the presenter and the shared player view model: a material emission
 * sets the title and swaps in a CommonVideoPlayerFragment, while player events hide the loader,
 * trigger the interstitial check or ask for the completion dialog. showCompletionDialog picks a
 * dialog from the next material and the course flags, and the dialog's positive button routes
 * through handleDialogAction. That method stores the next module and material in
 * CurrentlyLearningHelper before opening the matching screen. canExit, set from the certificate
 * address response, decides whether course-end dialogs offer publishing or a certificate, or ask
 * for a profile first.
 */
package com.fendavo.ui.video

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.blockly.BlocklyActivity
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import com.fendavo.ui.ide.IDEActivity
import com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity
import com.fendavo.ui.publishapp.PublishAppActivity
import com.fendavo.ui.quiz.QuizActivity
import app.ui.binding.ActivityVideoBinding
import app.di.ActivityInjector
import app.alertdialog.AlertDialogFragment
import javax.inject.Inject
import app.helper.CurrentlyLearningHelper
import app.home.model.CertificateLaunchData
import model.CertificateUtils
import app.home.model.MaterialLaunchData
import presenter.VideoPresenter
import app.ui.SnackbarHelper
import app.ui.ToastHelper
import util.AnalyticsCategory
import util.AnimationHelper
import util.ContentType
import app.util.DialogAction
import util.MaterialType
import common.ObserverAdapter
import utils.enterFullScreen
import video.CommonVideoPlayerFragment
import video.VideoAccessViewModel as SharedCommonVideoPlayerViewModel

class VideoActivity : BaseActivity<ActivityVideoBinding, VideoPresenter>() {
    /**
     * Alias for the base class's viewModel; every use casts it to VideoPresenter before calling
     * into it.
     */
    private val presenter get() = viewModel
    @Inject
    lateinit var sharedCommonVideoPlayerViewModel: SharedCommonVideoPlayerViewModel

    @Inject
    lateinit var currentlyLearningHelper: CurrentlyLearningHelper
    /**
     * Starts true and changes only in the certificateAddress observer, which sets it to whether
     * the address info has a profile. When false, course-end dialogs for app-store and certificate
     * courses ask the learner to create a profile instead.
     */
    private var canExit = true

    /**
     * Set true when an interstitial check starts and cleared by that check's second callback.
     * Together with adShown, it keeps showInterstitial to one request at a time and stops further
     * requests once an ad has been shown.
     */
    private var dialogPending: Boolean = false
    private var adShown: Boolean = false
    /**
     * Assigned only in showCompletionDialog. The CONTINUE branch of handleDialogAction reads it,
     * so a dialog must have been shown before that branch runs.
     */
    private lateinit var materialLaunchData: MaterialLaunchData

    /**
     * Created in the material observer and committed into nativeVideoContainer; a new emission
     * replaces it.
     */
    private lateinit var commonVideoPlayerFragment: CommonVideoPlayerFragment

    /**
     * Overwritten by every showAlertDialog call, so handleDialogAction always reads the action of
     * the latest dialog. The badgeSaved observer checks whether it is initialized before reading
     * it.
     */
    private lateinit var alertDialogFragment: AlertDialogFragment

    /**
     * A null moduleId or material from nextMaterialLaunchData means there is no next material, so
     * the course is finished. Course flags are checked in order: appstore, then certEnabled. When
     * a next material exists in the same module, quizzes, Blockly and JavaScript lessons get an
     * announcement dialog, while any other type opens a fresh VideoActivity at once. A material in
     * another module gets a module-complete dialog.
     */
    private fun showCompletionDialog() {
        materialLaunchData = currentlyLearningHelper.nextMaterialLaunchData()
        if (materialLaunchData.moduleId == null || materialLaunchData.material == null) {
            if (canExit) {
                if (currentlyLearningHelper.currentCourse().appstore) {
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(R.string.msg_publish_app),
                        getString(R.string.label_ok),
                        action = DialogAction.APP_PUBLISH,
                        rawRes = R.raw.congratulate
                    )
                } else if (currentlyLearningHelper.currentCourse().certEnabled) {
                    (presenter as VideoPresenter).saveBadge()
                    // The badge is saved before this dialog appears. When badgeSaved later fires,
                    // its observer finishes the activity only if no dialog is attached, so this
                    // dialog stays up for the learner's choice.
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(R.string.msg_course_completed),
                        getString(R.string.label_view),
                        getString(R.string.label_exit),
                        DialogAction.OPEN_CERTIFICATE,
                        rawRes = R.raw.congratulate
                    )
                } else {
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(R.string.msg_course_completed_no_certificate),
                        getString(R.string.label_ok),
                        action = DialogAction.EXIT,
                        rawRes = R.raw.congratulate
                    )
                }
            } else {
                // Without a profile, app-store and certificate courses both lead to
                // CREATE_PROFILE. Courses with neither flag get the same exit dialog as when a
                // profile exists.
                if (currentlyLearningHelper.currentCourse().appstore) {
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(R.string.msg_create_profile_for_app_publish),
                        getString(R.string.label_create_profile),
                        getString(R.string.label_exit),
                        DialogAction.CREATE_PROFILE,
                        rawRes = R.raw.congratulate
                    )
                } else if (currentlyLearningHelper.currentCourse().certEnabled) {
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(R.string.msg_create_profile_for_certificate),
                        getString(R.string.label_create_profile),
                        getString(R.string.label_exit),
                        DialogAction.CREATE_PROFILE,
                        rawRes = R.raw.congratulate
                    )
                } else {
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(R.string.msg_course_completed_no_certificate),
                        getString(R.string.label_ok),
                        action = DialogAction.EXIT,
                        rawRes = R.raw.congratulate
                    )
                }
            }
        } else {
            // Only a match with the current module counts as staying in the same module; any other
            // value, including null, takes the module-complete branch.
            if (currentlyLearningHelper.currentModuleId() == materialLaunchData.moduleId) {
                if (materialLaunchData.material?.type == MaterialType.QUIZ.value) {
                    val title = getString(R.string.label_quiz)
                    val message = getString(R.string.msg_quiz)
                    val confirmText = getString(R.string.label_ok)
                    showAlertDialog(
                        title = title,
                        message = message,
                        positiveLabel = confirmText,
                        action = DialogAction.CONTINUE,
                        rawRes = R.raw.quiz
                    )
                } else if (materialLaunchData.material?.type == MaterialType.BLOCKS_LESSON.value) {
                    val title = getString(R.string.label_blockly_lesson, materialLaunchData.material?.title)
                    val message = getString(R.string.msg_blockly_lesson_next)
                    val confirmText = getString(R.string.label_ok)
                    showAlertDialog(
                        title = title,
                        message = message,
                        positiveLabel = confirmText,
                        action = DialogAction.CONTINUE,
                        rawRes = R.raw.blocks
                    )
                } else if (materialLaunchData.material?.type == MaterialType.JAVASCRIPT_LESSON.value) {
                    val title = getString(R.string.label_js_lesson, materialLaunchData.material?.title)
                    val message = getString(R.string.msg_js_lesson_next)
                    val confirmText = getString(R.string.label_ok)
                    showAlertDialog(
                        title = title,
                        message = message,
                        positiveLabel = confirmText,
                        action = DialogAction.CONTINUE,
                        rawRes = R.raw.ide
                    )
                } else {
                    // Any other material type, for example another video, is stored as current and
                    // opened in a new instance of this activity without a dialog. finish closes
                    // this instance, so back does not return to the finished video.
                    currentlyLearningHelper.setCurrentModuleId(materialLaunchData.moduleId!!)
                    currentlyLearningHelper.setCurrentMaterial(materialLaunchData.material!!)
                    startActivity(createIntent(this@VideoActivity))
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                    finish()
                }
            } else {
                // Continue goes through handleDialogAction with CONTINUE, which switches to the
                // next module's material. Go back uses the negative callback from showAlertDialog
                // and simply finishes.
                showAlertDialog(
                    getString(R.string.msg_module_complete),
                    getString(R.string.msg_next_module),
                    getString(R.string.label_continue), getString(R.string.label_go_back),
                    DialogAction.CONTINUE,
                    rawRes = R.raw.lesson_done
                )
            }
        }

    }


    /**
     * Actions are matched by their toString values. CONTINUE dispatches on the type of the
     * material it has just stored. OPEN_CERTIFICATE asks the presenter to check eligibility for
     * the current course's certificate, and the certificate observer then opens the certificate
     * screen. The remaining actions dismiss the dialog, and NONE only dismisses it.
     */
    private fun handleDialogAction() {
        if (alertDialogFragment.action.toString() == DialogAction.CONTINUE.toString()) {
            // The !! operators rely on CONTINUE dialogs being created only in the branch of
            // showCompletionDialog where both moduleId and material are non-null.
            currentlyLearningHelper.setCurrentModuleId(materialLaunchData.moduleId!!)
            currentlyLearningHelper.setCurrentMaterial(materialLaunchData.material!!)
            when (currentlyLearningHelper.currentMaterial().type) {
                MaterialType.BLOCKS_LESSON.value -> {
                    startActivity(BlocklyActivity.createIntent(this))
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                    finish()
                }
                MaterialType.JAVASCRIPT_LESSON.value -> {
                    startActivity(IDEActivity.createIntent(this))
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                    finish()
                }
                MaterialType.QUIZ.value -> {
                    startActivity(QuizActivity.createIntent(this))
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                    finish()
                }
                else -> {
                    startActivity(createIntent(this))
                    @Suppress("DEPRECATION")
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                    finish()
                }
            }
        } else if (alertDialogFragment.action.toString() == DialogAction.OPEN_CERTIFICATE.toString()) {
            (presenter as VideoPresenter).evaluateCertificateEligibility(
                currentlyLearningHelper.currentCourse().id,
                currentlyLearningHelper.currentCourse().certificate
            )
        } else if (alertDialogFragment.action.toString() == DialogAction.CREATE_PROFILE.toString()) {
            // The profile screen receives the course id. This activity then dismisses the dialog
            // and closes, so the learner does not come back to the finished video.
            startActivity(
                DeveloperDetailsActivity.createIntent(
                    this,
                    currentlyLearningHelper
                        .currentCourse().id
                )
            )
            alertDialogFragment.dismiss()
            finish()
        } else if (alertDialogFragment.action.toString() == DialogAction.EXIT.toString()) {
            alertDialogFragment.dismiss()
            finish()
        } else if (alertDialogFragment.action.toString() == DialogAction.APP_PUBLISH.toString()) {
            // A course with appInfo opens its details when it is published, and otherwise the
            // publish flow with the app id. A course without appInfo starts the publish flow from
            // the course id. Both publish paths carry CertificateLaunchData built from the course
            // id and certificate.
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
            // Runs after any of the three launches above.
            alertDialogFragment.dismiss()
            finish()
        } else {
            // DialogAction.NONE
            alertDialogFragment.dismiss()
        }
    }

    /**
     * All four conditions must hold: no check in progress, no ad shown yet, ads enabled and the
     * current material not yet completed. For example, a second countdown event after the first ad
     * has been shown finds adShown true and does nothing.
     */
    private fun showInterstitial() {
        if (!dialogPending && !adShown && currentlyLearningHelper.isAdsEnabled() && !currentlyLearningHelper.currentMaterial().completed) {
            dialogPending = true
            (presenter as VideoPresenter).checkAndShowInterstitial({
                adShown = true
            }, {
                dialogPending = false
            })

        }
    }


    /**
     * Sets FLAG_FULLSCREEN on this window. It is separate from the enterFullScreen extension that
     * onCreate calls, which differs only in letter case.
     */
    @Suppress("DEPRECATION")
    private fun enterFullscreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Setting systemUiVisibility to 0 clears any system UI visibility flags set earlier, and the
     * status bar is given the black color resource.
     */
    @Suppress("DEPRECATION")
    private fun showStatusBar() {

        // Restore system bars
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        window.decorView.systemUiVisibility = 0

    }


    /**
     * Orientation follows the helper's isPortrait preference, not the device: portrait restores
     * the status bar and locks portrait, while landscape sets the fullscreen flag and locks
     * landscape.
     */
    private fun applyOrientation() {
        val screenOrientation = if (currentlyLearningHelper.isPortrait()) {
            showStatusBar()
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            enterFullscreen()
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        requestedOrientation = screenOrientation
    }

    /**
     * The title is centered in portrait and start-aligned in landscape, using the same isPortrait
     * check as applyOrientation.
     */
    private fun setVideoTitle(content: String) {
        if (currentlyLearningHelper.isPortrait()) {
            binding.videoTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        } else {
            binding.videoTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
        }
        binding.videoTitle.text = content
    }

    /**
     * Next opens the completion dialog only for completed material and otherwise shows a toast.
     * saveInterstitialShown is called with the current material id in both cases. Back calls the
     * superclass's back handling directly, so this class's onBackPressed override and its timer
     * logging are not run from this button.
     */
    private fun bindClickListeners() {
        binding.nextButton.setOnClickListener {
            if (currentlyLearningHelper.currentMaterial().completed) {
                showCompletionDialog()
            } else {
                ToastHelper.show(this, getString(R.string.msg_complete_to_proceed))
            }
            (presenter as VideoPresenter).saveInterstitialShown(
                currentlyLearningHelper.currentMaterial().id
            )
        }
        binding.backButton.setOnClickListener {
            super.onBackPressed()
            (presenter as VideoPresenter).saveInterstitialDismissed(
                currentlyLearningHelper.currentMaterial().id
            )
        }
    }

    /**
     * Each call builds a new fragment with the positive button bound to handleDialogAction and the
     * negative button bound to finish. It then stores the fragment in alertDialogFragment before
     * showing it, so handleDialogAction later reads this dialog's action.
     */
    private fun showAlertDialog(
        title: String = "",
        message: String = "",
        positiveLabel: String = "",
        negativeLabel: String = "",
        action: DialogAction = DialogAction.NONE,
        rawRes: Int
    ) {
        alertDialogFragment = AlertDialogFragment(
            title,
            message,
            positiveLabel,
            { handleDialogAction() },
            negativeLabel,
            { finish() },
            action,
            rawRes,
            "VideoActivity"
        )
        alertDialogFragment.show(supportFragmentManager, "AlertDialogFragment")
    }


    /**
     * Also used by this activity to restart itself when the next material is another video.
     */
    companion object {
        fun createIntent(context: Context) =
            Intent(context, VideoActivity::class.java)
    }


    override fun getLayoutResId(): Int = R.layout.activity_video

    override fun getScreenName(): String = "VideoActivity"

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectVideo(this)
    }

    override fun inflateBinding() = ActivityVideoBinding.inflate(layoutInflater)

    /**
     * Only wires the buttons; title, player and dialogs are all set up later from the observers.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        bindClickListeners()
    }

    /**
     * The streams are chained: a certificateAddress response updates canExit and then requests the
     * user's points. The userPoints response shows a snackbar, may play the animation and tops up
     * the earning balance. certificate results come from evaluateCertificateEligibility, started
     * by the OPEN_CERTIFICATE dialog action.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (presenter as VideoPresenter).certificateAddress.observe(this) {
            val addressInfo = it.data
            if (addressInfo != null) {
                // When the response has no data, canExit keeps its previous value, which is true
                // until first set.
                canExit = CertificateUtils.hasProfile(addressInfo)
            }
            (presenter as VideoPresenter).getUserPoints()

        }
        (presenter as VideoPresenter).userPoints.observe(this) {
            // The snackbar shows the earned points against the material's maximum. Its gravity is
            // changed to TOP through the FrameLayout params, which assumes the view's params are
            // of that type.
            SnackbarHelper.make(
                window.decorView.rootView,
                it,
                currentlyLearningHelper.currentMaterial().points
            ).apply {
                ((this.view.layoutParams)
                        as FrameLayout.LayoutParams).gravity =
                    Gravity.TOP
                // Reassigning the same params makes the view apply the gravity change before show.
                this.view
                    .layoutParams = this.view.layoutParams
                show()
            }
            // Play Lottie when the learner has earned all of the material's points
            if (it == currentlyLearningHelper.currentMaterial().points) {
                // With material points of 10, an earned value of 10 plays the animation, while 6
                // only shows the snackbar. topUpEarningBalance runs in both cases with the earned
                // value and the maximum.
                AnimationHelper.playLottie(binding.lottie, true)
            }
            (presenter as VideoPresenter).topUpEarningBalance(
                currentlyLearningHelper.currentMaterial().id,
                currentlyLearningHelper.currentCourse().title,
                AnalyticsCategory.APPS_GAMES,
                ContentType.VIDEO,
                it,
                currentlyLearningHelper.currentMaterial().points
            )
        }
        (presenter as VideoPresenter).badgeSaved.observe(this) {
            // Saving the badge ends this screen only when no dialog is waiting for the learner.
            if (!::alertDialogFragment.isInitialized || !alertDialogFragment.isAdded) {
                // The isInitialized check is needed because reading an unset lateinit property
                // throws.
                finish()
            }
        }

        (presenter as VideoPresenter).material.observe(this) {
            // Stores the loaded material as current, then builds the player from the current
            // course, module and material ids. The material must carry a video, because the !!
            // throws when let returns null.
            val material = it.data
            if (material != null) {
                currentlyLearningHelper.setCurrentMaterial(material)
                setVideoTitle(material.title)
                commonVideoPlayerFragment =
                    currentlyLearningHelper.currentMaterial().video?.let { video ->
                        CommonVideoPlayerFragment.newCourseMaterialVideo(
                            currentlyLearningHelper.currentCourse()
                                .id,
                            currentlyLearningHelper.currentModuleId(),
                            currentlyLearningHelper.currentMaterial().id,
                            video, true
                        )
                    }!!
                // replace, rather than add, leaves only one player fragment in the container when
                // material is emitted again.
                supportFragmentManager.beginTransaction().replace(
                    R.id.nativeVideoContainer,
                    commonVideoPlayerFragment
                ).commit()

            }
        }

        (presenter as VideoPresenter).certificate.observe(this, ObserverAdapter onNext@{
            // An existing certificate opens the show screen with it, and otherwise the generate
            // screen opens for the same id. Both paths close this activity.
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
        })

        // The loading spinner and text stay up until the player reports its page loaded, and only
        // then is the video container made visible.
        sharedCommonVideoPlayerViewModel.onPageLoaded().observe(this) {
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE
            binding.nativeVideoContainer.visibility = View.VISIBLE
        }
        // Each countdown-gone event retries the interstitial; the guards in showInterstitial stop
        // repeat requests.
        sharedCommonVideoPlayerViewModel.onCountdownGone().observe(this) {
            showInterstitial()
        }
        // The player's next event leads to the same completion flow as a completed next-button
        // press, but without the completed check or the toast.
        sharedCommonVideoPlayerViewModel.onNext().observe(this) {
            showCompletionDialog()
        }
    }


    /**
     * Runs the default back handling first, then has the presenter pause and log its timer under
     * this screen name.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        (presenter as VideoPresenter).pauseAndLogTimer("VideoActivity")
    }

    /**
     * If the device is already in landscape, the enterFullScreen extension is applied first.
     * applyOrientation then locks the orientation to the helper's preference either way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullScreen()
        }
        applyOrientation()
    }
}
