/*
 * Shows one course as a vertical path of cards and opens the matching screen when a card or
 * material is tapped. The course id comes from the launch intent and goes to the view model.
 * View-model LiveData streams then drive rendering: courseSummary leads to onCourseLoaded and
 * buildModuleList. They also drive navigation, since the launch-data streams end in startActivity
 * calls. Adapter callbacks set in initViews go the other way and call into the view model.
 * CurrentlyLearningHelper holds the current course, module and material; onCourseLoaded sets the
 * course before the list exists, and each launch handler sets module and material before starting
 * the next screen. Fields such as appId, notFromDemo and hasProfile are filled by observers and
 * read later by click and dialog handlers.
 */
package com.fendavo.ui.mylearning

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendavo.R
import com.fendavo.data.remote.response.Course
import com.fendavo.data.remote.response.Material
import com.fendavo.data.remote.response.MyLearningCourse
import com.fendavo.data.remote.response.common.Badge
import com.fendavo.data.remote.response.common.Tick
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.blockly.BlocklyActivity
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.ide.IDEActivity
import com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity
import com.fendavo.ui.publishapp.PublishAppActivity
import com.fendavo.ui.quiz.QuizActivity
import com.fendavo.ui.splash.SplashActivity
import com.fendavo.ui.update.ForceAppUpdateActivity
import com.fendavo.ui.video.VideoActivity
import com.fendavo.ui.viewapp.ViewAppActivity
import prepare.course.PrepareCourseDialogFragment
import app.home.model.AppUser
import app.home.model.CertificateLaunchData
import app.home.model.MaterialLaunchData
import app.home.model.ModuleData as ModuleItem
import app.home.model.PublishAppLaunchData as PublishLaunchData
import app.home.model.QuizLaunchData
import app.home.model.isProfileCreated
import badge.BadgeFragment as BadgeBottomSheet
import app.reward.dialog.TickMedalDialog as TickBottomSheet
import com.downloader.Progress as DownloadProgress
import app.ui.binding.MyLearningBinding as ActivityMyLearningBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.mylearning.MyLearningViewModel
import app.mylearning.SelectionViewModel as SharedPrepareCompetitionViewModel
import app.module.ModuleListAdapter
import app.util.DeepLinks as Deeplinks
import app.util.DialogAction
import app.util.CourseItemType
import app.util.AppActionType
import common.NavigationSource
import common.ObserverAdapter
import app.util.Event
import app.util.TextFormatter
import app.util.resolveThemeColor
import app.util.show
import app.helper.CurrentlyLearningHelper
import app.alertdialog.AlertDialogFragment
import app.ui.ToastHelper
import java.util.Locale
import javax.inject.Inject

class MyLearningActivity : BaseActivity<ActivityMyLearningBinding, MyLearningViewModel>() {

    override fun injectDependencies(activityComponent: ActivityInjector) {
        // Fills the @Inject fields below through the activity component, so none of them may be
        // read before this call has run.
        activityComponent.injectMyLearning(this)
    }

    /**
     * Every flag is written as an extra even when it holds its default. The readers in this class
     * use the same defaults when an extra is absent: false for the show-demo and
     * notification/onboarding flags, and true for the pro-user flag.
     */
    companion object IntentBuilder {
        /**
         * Unlike the other keys this one is visible outside the class. openCourseFromIntent reads
         * it, and without it no course is loaded.
         */
        const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
        private const val EXTRA_IS_FOR_PRO_USER = "EXTRA_IS_FOR_PRO_USER"
        private const val EXTRA_FROM_NOTIFICATION_OR_ONBOARDING = "EXTRA_FROM_NOTIFICATION_OR_ONBOARDING"
        private const val EXTRA_FROM_SHOW_DEMO = "EXTRA_FROM_SHOW_DEMO"
        private const val EXTRA_IS_COURSE_COMPLETED = "EXTRA_IS_COURSE_COMPLETED"
        private const val EXTRA_CERTIFICATE_UNLOCKED = "EXTRA_CERTIFICATE_UNLOCKED"
        private const val EXTRA_IS_FROM_MY_APPS = "EXTRA_IS_FROM_MY_APPS"
        private const val EXTRA_RELOAD = "EXTRA_RELOAD"
        private const val EXTRA_REDIRECT_FROM_APP = "EXTRA_REDIRECT_FROM_APP"
        private const val EXTRA_IS_LOCKED_PROJECT_FLOW = "EXTRA_IS_LOCKED_PROJECT_FLOW"
        fun createIntent(
            context: Context,
            courseId: String,
            isForProUser: Boolean = true,
            fromNotificationOrOnboarding: Boolean = false,
            fromShowDemo : Boolean = false,
            isCourseCompleted: Boolean = false,
            certificateUnlocked: Boolean = false,
            isFromMyApps: Boolean = false,
            reload: Boolean = false,
            redirectFromApp: Boolean = false,
            isLockedProjectFlow: Boolean = false
        ): Intent {
            val intent = Intent(context, MyLearningActivity::class.java)
            intent.putExtra(EXTRA_COURSE_ID, courseId)
            intent.putExtra(EXTRA_IS_FOR_PRO_USER, isForProUser)
            intent.putExtra(EXTRA_FROM_NOTIFICATION_OR_ONBOARDING, fromNotificationOrOnboarding)
            intent.putExtra(EXTRA_FROM_SHOW_DEMO, fromShowDemo)
            intent.putExtra(EXTRA_IS_COURSE_COMPLETED, isCourseCompleted)
            intent.putExtra(EXTRA_CERTIFICATE_UNLOCKED, certificateUnlocked)
            intent.putExtra(EXTRA_IS_FROM_MY_APPS, isFromMyApps)
            intent.putExtra(EXTRA_RELOAD, reload)
            intent.putExtra(EXTRA_REDIRECT_FROM_APP, redirectFromApp)
            intent.putExtra(EXTRA_IS_LOCKED_PROJECT_FLOW, isLockedProjectFlow)
            return intent
        }
    }

    /**
     * Holder for the current course, module and material; onCourseLoaded and the launch handlers
     * write to it before lesson screens start, and click handlers read the course back from it.
     */
    @Inject
    lateinit var currentlyLearningHelper: CurrentlyLearningHelper

    /**
     * Renders the cards built by buildModuleList; its click callbacks are assigned in initViews.
     */
    @Inject
    lateinit var moduleAdapter: ModuleListAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Re-created for every badge event rather than reused.
     */
    private lateinit var showBadgeBottomSheet: BadgeBottomSheet

    private lateinit var showTickBottomSheet: TickBottomSheet

    private var alertDialogFragment: AlertDialogFragment? = null

    /**
     * Created only when unzipDone emits true; showPrepareCourseDialog checks isInitialized so a
     * false that arrives first does nothing.
     */
    private lateinit var prepareCourseLoadingDialog: PrepareCourseDialogFragment

    /**
     * Taken from the loaded course's order product id in onCourseLoaded.
     */
    private var courseCode : String? = null

    /**
     * Demo app id of the loaded course. When non-null a try-app card is put at the top of the
     * list, and tapping it opens ViewAppActivity for this id.
     */
    private var appId : String? = null

    /**
     * Starts false and is only set in the no-order branch of handleCourseSelected; it gates both
     * the automatic demo-app launch in onCourseLoaded and the language dialog after course
     * preparation.
     */
    private var notFromDemo : Boolean = false

    /**
     * Defaults to true so profile-gated actions proceed until courseStatus delivers a user whose
     * profile is not created.
     */
    private var hasProfile = true


    /**
     * Receives the course download percentage through setSelectedTab.
     */
    @Inject
    lateinit var sharedPrepareCourseViewModel: SharedPrepareCompetitionViewModel

    /**
     * Set by the selectedLanguage observer; showVideoLanguageDialog reads it, so that stream must
     * have emitted before the dialog opens.
     */
    private lateinit var userCurrentVideoLanguage: String

    /**
     * The lifecycle owner is this activity, so each handler runs only while it is at least started
     * and observation stops on destroy.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.courseStatus.observe(this) { onProfileUpdated(it) }
        viewModel.selectedLanguage.observe(this) { onVideoLanguageChanged(it) }
        viewModel.loading.observe(this) { setLoading(it) }
        viewModel.blocklyResource.observe(this, ObserverAdapter { openBlocklyFromMaterial(it) })
        viewModel.blocklyModule.observe(this, ObserverAdapter { openVideoFromMaterial(it) })
        viewModel.ideModule.observe(this, ObserverAdapter { openQuizFromLaunch(it) })
        viewModel.appInfoState.observe(this, ObserverAdapter { handlePublishAppRequest(it) })
        viewModel.certificateState.observe(this, ObserverAdapter { handleCertificateRequest(it) })
        viewModel.courseSummary.observe(this) { onCourseLoaded(it) }
        viewModel.unzipDone.observe(this) { showPrepareCourseDialog(it) }
        viewModel.downloadProgress.observe(this) { updateProgress(it) }
        viewModel.badgeState.observe(this) { showBadge(it) }
        viewModel.courseDetails.observe(this) { handleCourseSelected(it) }
        viewModel.tickState.observe(this) { showTick(it) }
        viewModel.ideResource.observe(this, ObserverAdapter { openIde(it) })
    }

    override fun getScreenName(): String {
        return "MyLearningActivity"
    }

    private fun updateProgress(it: DownloadProgress) {
        // Multiplying by 100 before dividing keeps the value from truncating to 0 with
        // whole-number counts, e.g. 750 of 1000 gives 75000 / 1000 = 75.
        val progress = (it.downloaded * 100 / it.total).toInt()
        sharedPrepareCourseViewModel.setSelectedTab(progress)
    }

    private fun showBadge(badge: Badge) {
        showBadgeBottomSheet = BadgeBottomSheet.newInstance(badge)
        showBadgeBottomSheet.show(supportFragmentManager, "ShowBadgeBottomSheet")
        // The badge id is sent as a string along with this screen's name.
        viewModel.logBadgeEvent("MyLearningActivity", badge.id.toString())
    }

    /**
     * A course that already has an order is just selected by id. Otherwise the order path depends
     * on the course: free courses go to createOrder. A non-free course goes to createPaymentOrder
     * when the pro-user extra is true, and to the pro deeplink when it is false.
     */
    private fun handleCourseSelected(course: Course) {
        // Only exactly 100 counts as completed; 99 leaves it false.
        isCompleted = course.progressPercent == 100
        if (course.order != null) {
            viewModel.selectCourse(course.id)
        } else {
            // For example, an intent without the show-demo extra gives true here, which later lets
            // onCourseLoaded open the demo app and lets the language dialog appear.
            notFromDemo = intent != null && !intent.getBooleanExtra(EXTRA_FROM_SHOW_DEMO, false)
            if (course.free) {
                // A missing product id or original price returns without any call. After these
                // elvis returns, course.product and its price are smart-cast to non-null, which is
                // why the reads below need no safe calls.
                val productId = course.product?.id ?: return
                val cost = course.product.price?.original ?: return
                viewModel.createOrder(
                    course.id,
                    productId,
                    cost,
                    course.product.price.discounted,
                    course.product.price.currency)
            } else if (intent.getBooleanExtra(EXTRA_IS_FOR_PRO_USER, true) ) {
                // Same early-return rule as the free branch, but this one starts a payment order
                // instead.
                val productId = course.product?.id ?: return
                val cost = course.product.price?.original ?: return
                viewModel.createPaymentOrder(
                    course.id,
                    productId,
                    cost,
                    course.product.price.discounted,
                    course.product.price.currency)
            } else {
                startActivity(DeeplinkActivity.createIntent(this, Deeplinks.getProUri()))
            }
        }
    }

    private fun showTick(tick: Tick) {
        showTickBottomSheet = TickBottomSheet.newInstance(tick)
        showTickBottomSheet.show(supportFragmentManager, "ShowTickBottomSheet")
    }

    override fun inflateBinding(): ActivityMyLearningBinding {
        return ActivityMyLearningBinding.inflate(layoutInflater)
    }

    /**
     * Opens only when checkMaterialUnlocked passes, and the event is logged either way with the
     * locked flag as the inverse. For example, a locked, incomplete material logs locked = true
     * and nothing opens.
     */
    private fun openIntroVideo(moduleIndex: Int, moduleId: String, material: Material) {
        val unlocked = checkMaterialUnlocked(material)
        if (unlocked) {
            viewModel.publishBlocklyModule(moduleId, material)
        }
        viewModel.logMaterialEvent(CourseItemType.INTRO_VIDEO.label, material.id, !unlocked)
    }

    /**
     * Goes to openBlocklyModule; the unlock check is evaluated again for the log argument.
     */
    private fun openBlocksLesson(moduleIndex: Int, moduleId: String, material: Material) {
        if (checkMaterialUnlocked(material)) {
            viewModel.openBlocklyModule(moduleId, material)
        }
        viewModel.logMaterialEvent(CourseItemType.BLOCKS_LESSON.label, material.id, !checkMaterialUnlocked(material))
    }

    /**
     * Uses publishBlocklyModule like openIntroVideo, but logs under the concept-video label.
     */
    private fun openConceptVideo(moduleIndex: Int, moduleId: String, material: Material) {
        if (checkMaterialUnlocked(material)) {
            viewModel.publishBlocklyModule(moduleId, material)
        }
        viewModel.logMaterialEvent(CourseItemType.CONCEPT_VIDEO.label, material.id, !checkMaterialUnlocked(material))
    }

    /**
     * Uses publishBlocklyModule and logs under the objective-video label.
     */
    private fun openCalneTec(moduleIndex: Int, moduleId: String, material: Material) {
        if (checkMaterialUnlocked(material)) {
            viewModel.publishBlocklyModule(moduleId, material)
        }
        viewModel.logMaterialEvent(CourseItemType.OBJECTIVE_VIDEO.label, material.id, !checkMaterialUnlocked(material))
    }

    /**
     * Goes to publishIdeModule and logs under the quiz label.
     */
    private fun openQuiz(moduleIndex: Int, moduleId: String, material: Material) {
        if (checkMaterialUnlocked(material)) {
            viewModel.publishIdeModule(moduleId, material)
        }
        viewModel.logMaterialEvent(CourseItemType.QUIZ.label, material.id, !checkMaterialUnlocked(material))
    }

    /**
     * When the card is enabled and the course is complete, the view model publishes the app info.
     * When it is enabled but incomplete, the current material type decides which editor is
     * reopened. When it is disabled, only a toast is shown. The module event and the app-exit
     * event are logged in every case.
     */
    private fun handlePublishAppClick(moduleIndex: Int, enabled: Boolean) {
        if (enabled) {
            if (currentlyLearningHelper.isCourseComplete()) {
                viewModel.publishAppInfo()
            } else {
                // For enum constants === matches ==, because each constant is a single instance.
                if (currentlyLearningHelper.getMaterialType() === CourseItemType.BLOCKS_LESSON) {
                    startActivity(BlocklyActivity.createIntent(this, true))
                } else if (currentlyLearningHelper.getMaterialType() === CourseItemType.JAVASCRIPT_LESSON) {
                    startActivity(IDEActivity.createIntent(this, true))
                } else {
                    ToastHelper.show(this, getString(R.string.err_msg_something_went_wrong))
                }
            }
        } else {
            ToastHelper.show(this, getString(R.string.error_msg_material_locked))
        }
        viewModel.logModuleEvent(AppActionType.PUBLISH_APP.label, currentlyLearningHelper.getCourse().id, !enabled)
        viewModel.logAppExit()
    }

    private fun handleCertificateClick(moduleIndex: Int, enabled: Boolean) {
        if (enabled) {
            viewModel.publishCertificate()
        } else {
            ToastHelper.show(this, getString(R.string.error_msg_material_locked))
        }
        // Logged whether or not the card was enabled, with locked = !enabled.
        viewModel.logModuleEvent(AppActionType.CERTIFICATE.label, currentlyLearningHelper.getCourse().id, !enabled)
    }

    private fun openJavascriptLesson(moduleIndex: Int, moduleId: String, material: Material) {
        if (checkMaterialUnlocked(material)) {
            viewModel.openIdeModule(moduleId, material)
        }
        viewModel.logMaterialEvent(CourseItemType.JAVASCRIPT_LESSON.label, material.id, !checkMaterialUnlocked(material))
    }

    /**
     * A completed material opens even when isLocked is still true; otherwise it needs isLocked
     * false. Showing the locked toast is a side effect of every false result.
     */
    private fun checkMaterialUnlocked(material: Material): Boolean {
        if (material.completed || !material.isLocked) {
            return true
        }
        ToastHelper.show(this, getString(R.string.error_msg_material_locked))
        return false
    }

    private fun handleTryApp(moduleIndex: Int, enabled: Boolean) {
        if (appId != null) {
            // The !! re-reads the field after the null check, because a mutable property cannot be
            // smart-cast.
            startActivity(ViewAppActivity.createViewAppIntent(this, appId!!, null, true))
            viewModel.logCourseEnd()
            viewModel.logModuleEvent(AppActionType.TRY_APP.label, currentlyLearningHelper.getCourse().id, false)
        }
    }

    private fun updateProgressBar(totalScore: Int, totalPoints: Int) {
        // Converting to Double before multiplying keeps totalScore * 100 out of Int overflow; e.g.
        // 45 of 60 gives 75.0, which becomes 75.
        binding.progressBar.progress = (totalScore.toDouble() * 100 / totalPoints).toInt()
    }

    /**
     * Holds the video-language dialog built in showVideoLanguageDialog.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * False until the first onStart of this instance; every later onStart relaunches the activity.
     */
    private var hasStarted = false
    private var isCompleted = false

    private fun updateCourseHeader(course: MyLearningCourse) {
        binding.tvCourseName.text = course.title
        // The star label is formatted from the score and the total points as strings.
        binding.tvXpCount.text = getResources().getString(R.string.label_no_text_stars, course.totalScore.toString(), course.totalPoints.toString())
        updateProgressBar(course.totalScore, course.totalPoints)
        binding.tvCourseName.show()
        binding.cvXP.show()
        buildModuleList(course)
    }

    /**
     * A material type that is missing from CourseItemType makes the course unsupported, which leads
     * onCourseLoaded to the force-update screen. A course with no modules or no materials counts
     * as supported.
     */
    private fun isCourseSupported(course: MyLearningCourse): Boolean {
        // Check if the app knows all the material's referenced in this course
        val supportedMaterials: MutableList<String> =
            ArrayList(CourseItemType.values().size)
        for (materialType in CourseItemType.values()) {
            supportedMaterials.add(materialType.label)
        }
        var supported = true
        for (module in course.modules) {
            for (material in module.materials) {
                // Once supported turns false it stays false; the remaining materials are still
                // visited but change nothing. Matching is an exact string comparison of the
                // material type with each CourseItemType label.
                if (supported && !supportedMaterials.contains(material.type)) {
                    supported = false
                }
            }
        }
        return supported
    }

    /**
     * Create the sequence of module and publish app cards, so they can be rendered in a list.
     */
    private fun buildModuleList(course: MyLearningCourse) {
        val modules: MutableList<ModuleItem> = ArrayList()
        // Stays -1 when every module is complete; otherwise it points at the first module whose
        // lessons are not all done.
        var highlightedModuleIndex = -1
        // Carries the completion of the most recent module without a lesson into the next module's
        // lesson flag; modules that have a lesson leave it unchanged.
        var previousModuleCompleted = true
        //MODULE : Show all modules as container
        course.modules.forEachIndexed { moduleIndex, module ->
            val moduleItem = ModuleItem(AppActionType.MATERIAL_CONTAINER, module)
            // Modules after the highlighted one are added without being scanned, so their
            // completion fields keep their defaults.
            if (highlightedModuleIndex == -1) {
                var incompleteLessonFound = false
                var hasLesson = false
                var moduleCompleted = false
                // The lesson type depends on portraitMode: blocks lessons count when it is false,
                // and JavaScript lessons count when it is true. Before the first lesson,
                // moduleCompleted follows the latest non-lesson material. The first incomplete
                // lesson fixes it at false, and a completed lesson seen before any incomplete one
                // sets it to true.
                module.materials.forEachIndexed { _, material ->
                    if (!course.portraitMode && material.type == CourseItemType.BLOCKS_LESSON.label
                        || course.portraitMode && material.type == CourseItemType.JAVASCRIPT_LESSON.label
                    ) {
                        moduleItem.previousModuleWithoutVelmeVoCompleted = previousModuleCompleted
                        if (!material.completed && !incompleteLessonFound) {
                            incompleteLessonFound = true
                            hasLesson = true
                            moduleCompleted = false
                        } else {
                            if (!incompleteLessonFound) {
                                moduleCompleted = material.completed
                            }
                            hasLesson = true
                        }
                    }
                    if (!hasLesson) {
                        moduleCompleted = material.completed
                    }
                }
                if (!hasLesson) {
                    moduleItem.velmeVoFound = false
                }
                // Example: materials [video done, lesson not done] give hasLesson true and
                // moduleCompleted false, so this module becomes highlighted. Materials [video
                // done, video not done] give no lesson and moduleCompleted false, so the module is
                // marked incomplete and scanning continues.
                if (!moduleCompleted) {
                    if (hasLesson) {
                        highlightedModuleIndex = moduleIndex
                    } else {
                        moduleItem.isCompleted = false
                        previousModuleCompleted = false
                    }
                } else {
                    moduleItem.isCompleted = true
                    if (!hasLesson) {
                        previousModuleCompleted = true
                    }
                }
            }
            modules.add(moduleItem)
        }
        // With both options, the certificate card only becomes current and complete once the
        // published app exists. Its generated flag is then set only in that case, unlike the
        // certificate-only branch below.
        if (course.appstore && course.certEnabled) {
            val appItem = ModuleItem(AppActionType.PUBLISH_APP, appInfo = course.appInfo)
            val certificateItem = ModuleItem(AppActionType.CERTIFICATE)
            //If all modules are completed
            if ( highlightedModuleIndex == -1) {
                appItem.isCompleted = true
                appItem.isCurrent = true
                // The app card hands the current marker over to the certificate card once the app
                // is published.
                if (course.appInfo != null && course.appInfo.published) {
                    certificateItem.isCompleted = true
                    appItem.isCurrent = false
                    certificateItem.isCurrent = true
                    //Show cert badge
                    if (course.certificate != null) {
                        certificateItem.isCertificateGenerated = true
                    }
                }
            }
            modules.add(appItem)
            modules.add(certificateItem)
        } else if (course.appstore) {
            val appItem = ModuleItem(AppActionType.PUBLISH_APP, appInfo = course.appInfo)
            //If all modules are completed
            if ( highlightedModuleIndex == -1) {
                appItem.isCompleted = true
                appItem.isCurrent = true
            }
            modules.add(appItem)
        } else if (course.certEnabled) {
            val cert = ModuleItem(AppActionType.CERTIFICATE)
            //If all modules are completed
            if ( highlightedModuleIndex == -1) {
                cert.isCompleted = true
                cert.isCurrent = true
            }
            //Show cert badge
            if (course.certificate != null) {
                cert.isCertificateGenerated = true
            }
            modules.add(cert)
        }
        if (highlightedModuleIndex != -1) {
            modules[highlightedModuleIndex].isCurrent = true
            modules[highlightedModuleIndex].isExpanded = true
            // Unlock everything up to and including the first incomplete lesson of the highlighted module
            var currentLessonFound = false
            // Indices 0 through highlightedModuleIndex are module cards in course order, because
            // the try-app card is inserted at 0 only after this block. Moving that insertion above
            // this point would shift the index onto the wrong card.
            for (i in 0..highlightedModuleIndex) {
                val moduleItem = modules[i]
                if (i == highlightedModuleIndex) {
                    // In the highlighted module, materials are unlocked up to and including the
                    // first incomplete lesson, and later ones keep their lock state. Unlike the
                    // scan above, this check accepts both lesson types regardless of portraitMode.
                    moduleItem.module?.materials?.forEachIndexed { _, material ->
                        if (material.type != CourseItemType.BLOCKS_LESSON.label && material.type != CourseItemType.JAVASCRIPT_LESSON.label
                            || material.completed || currentLessonFound
                        ) {
                            if (!currentLessonFound) {
                                material.isLocked = false
                            }
                        } else {
                            material.isLocked = false
                            currentLessonFound = true
                        }
                    }
                } else {
                    // Every module before the highlighted one is fully unlocked.
                    moduleItem.module?.materials?.forEachIndexed { _, material ->
                        material.isLocked = false
                    }
                }
            }
            var currentMaterialMarked = false
            // Marks just the first incomplete lesson of the highlighted module as the current
            // material.
            modules[highlightedModuleIndex].module?.materials?.forEachIndexed { _, material ->
                if ((material.type == CourseItemType.BLOCKS_LESSON.label || material.type == CourseItemType.JAVASCRIPT_LESSON.label) && !material.completed && !currentMaterialMarked) {
                    material.isCurrent = true
                    currentMaterialMarked = true
                }
            }
        } else {
            // With no highlighted module the whole course is complete, so every material card is
            // unlocked; publish and certificate cards carry no materials.
            for (i in modules.indices) {
                val moduleItem = modules[i]
                //SET : Enable all materials in module HERE
                if (moduleItem.type == AppActionType.MATERIAL_CONTAINER) {
                    moduleItem.module?.materials?.forEachIndexed { _, material ->
                        material.isLocked = false
                    }
                }
            }
        }
        //FRONT : Show try this app at the top of path
        if (appId != null) {
            val tryApp = ModuleItem(AppActionType.TRY_APP, isCompleted = false, isCurrent = true)
            modules.add(0, tryApp)
        }
        // The first and last flags are set after every insertion, so the try-app card, when
        // present, is the one marked first.
        if (modules.isNotEmpty()) {
            modules.first().isFirst = true
            modules.last().isLast = true
        }
        moduleAdapter.setItems(modules)
        binding.rvModule.visibility = View.VISIBLE
    }

    private fun onProfileUpdated(profileResource: Event<AppUser?>) {
        // A null payload leaves hasProfile as it was.
        profileResource.data?.let { profile ->
            hasProfile = isProfileCreated(profile)
        }
    }

    private fun onVideoLanguageChanged(videoLanguage: String) {
        userCurrentVideoLanguage = videoLanguage
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.pbLoading.visibility = View.VISIBLE
            binding.pbText.visibility = View.VISIBLE
        } else {
            binding.pbLoading.visibility = View.GONE
            binding.pbText.visibility = View.GONE
        }
    }

    private fun openBlocklyFromMaterial(launchData: MaterialLaunchData) {
        // A null moduleId or material leaves the helper's previous value in place, so the started
        // screen sees the earlier one.
        launchData.moduleId?.let { currentlyLearningHelper.setModuleId(it) }
        launchData.material?.let { currentlyLearningHelper.setMaterial(it) }
        startActivity(BlocklyActivity.createIntent(this))
    }

    private fun openVideoFromMaterial(launchData: MaterialLaunchData) {
        launchData.moduleId?.let { currentlyLearningHelper.setModuleId(it) }
        launchData.material?.let { currentlyLearningHelper.setMaterial(it) }
        startActivity(VideoActivity.createIntent(this))
    }

    private fun openQuizFromLaunch(launchData: QuizLaunchData) {
        // Unlike the MaterialLaunchData handlers, both values are set without a null check.
        currentlyLearningHelper.setModuleId(launchData.moduleId)
        currentlyLearningHelper.setMaterial(launchData.material)
        startActivity(QuizActivity.createIntent(this))
    }

    private fun handlePublishAppRequest(launchData: PublishLaunchData) {
        // Without a profile, developer details opens first for this course. With one, a published
        // app opens its details page, an unpublished app opens the publish flow for its id, and no
        // app opens the course publish flow with the view model's certificate info.
        if (hasProfile) {
            if (launchData.appInfo != null) {
                if (launchData.appInfo.published) {
                    startActivity(AppDetailsActivity.createIntent(this, launchData.appInfo.id))
                } else {
                    startActivity(PublishAppActivity.createPublishIntent(this, launchData.appInfo.id))
                }
            } else {
                startActivity(PublishAppActivity.createCourseIntent(this, launchData.courseId, viewModel.certificateInfo))
            }
        } else {
            startActivity(DeveloperDetailsActivity.createIntent(this, launchData.courseId))
        }
    }

    private fun handleCertificateRequest(launchData: CertificateLaunchData) {
        // An existing certificate is shown directly. Without one, refreshCourse is called and then
        // the generate screen starts. Without a profile, only the create-profile dialog appears.
        if (hasProfile) {
            if (launchData.certificate != null) {
                startActivity(CertificateActivity.createShowCertificateIntent(this, launchData.id, launchData.certificate))
            } else {
                viewModel.refreshCourse()
                startActivity(CertificateActivity.createGenerateCertificateIntent(this, launchData.id))
            }
        } else {
            showAlertDialog(getString(R.string.label_create_profile), getString(R.string.msg_create_profile_for_certificate),
                getString(R.string.label_create), getString(R.string.label_cancel), DialogAction.CREATE_PROFILE, R.raw.owl)
        }
    }

    /**
     * Both dialog buttons only dismiss the fragment; the DialogAction is passed to
     * AlertDialogFragment separately.
     */
    private fun dismissDialogOnPositive(it: DialogFragment) {
        it.dismiss()
    }

    private fun dismissDialogOnNegative(it: DialogFragment) {
        it.dismiss()
    }

    private fun showAlertDialog(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        dialogAction: DialogAction,
        artworkResId: Int
    ) {
        // Each call replaces the stored reference; an earlier dialog is not dismissed here.
        alertDialogFragment = AlertDialogFragment(
            title,
            message,
            positiveText,
            { dialog -> dismissDialogOnPositive(dialog) },
            negativeText,
            { dialog -> dismissDialogOnNegative(dialog) },
            dialogAction,
            artworkResId,
            "MyLearningActivity"
        )
        alertDialogFragment!!.show(supportFragmentManager, "AlertDialogFragment")
    }

    private fun openIde(launchData: MaterialLaunchData) {
        launchData.moduleId?.let { currentlyLearningHelper.setModuleId(it) }
        launchData.material?.let { currentlyLearningHelper.setMaterial(it) }
        startActivity(IDEActivity.createIntent(this))
    }


    private fun onCourseLoaded(course: Event<MyLearningCourse>) {
        // A null payload is ignored.
        if (course.data != null) {
            appId = course.data.demoApp
            courseCode = course.data.order.product.id
            // The course is stored before the support check, so the helper holds it even when the
            // force-update screen follows.
            currentlyLearningHelper.setCourse(course.data)

            if (isCourseSupported(course.data)) {
                updateCourseHeader(course.data)
                // The demo app opens automatically only when the course is accessible, has a demo
                // app and notFromDemo was set.
                if (viewModel.isCourseAccessible() && appId != null && notFromDemo) {
                    startActivity(ViewAppActivity.createViewAppIntent(this, appId!!, null, true))
                    viewModel.logCourseEnd()
                }
            } else {
                startActivity(ForceAppUpdateActivity.createIntent(this, getString(R.string.msg_course_require_app_update)))
                // finish() only schedules teardown, so the appInfo check below still runs for an
                // unsupported course.
                finish()
            }
            // The course-start event is logged only when the course has no app info yet.
            if (course.data.appInfo == null) {
                viewModel.logCourseStart()
            }
        }
    }

    private fun showPrepareCourseDialog(show: Boolean) {
        // Each true builds a new dialog. False dismisses the current one if it is attached, then
        // offers the language choice when notFromDemo is set. Nothing happens if no dialog was
        // ever created.
        if (show) {
            prepareCourseLoadingDialog = PrepareCourseDialogFragment.newInstance(
                getString(R.string.label_downloading),
                getString(R.string.msg_getting_course_ready)
            )
            prepareCourseLoadingDialog.show(supportFragmentManager, "PrepareCourseDialogFragment")
        } else {
            if (::prepareCourseLoadingDialog.isInitialized) {
                if (prepareCourseLoadingDialog.isAdded) {
                    prepareCourseLoadingDialog.dismiss()
                }
                if (notFromDemo) {
                    showVideoLanguageDialog()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // On any later start, such as a return from a screen opened here, the same intent
        // relaunches this activity and the instance finishes, so the course is loaded again from
        // the start.
        if (hasStarted) {
            startActivity(intent)
            finish()
        }
        hasStarted = true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_learning
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val recyclerView = binding.rvModule
        recyclerView.adapter = moduleAdapter
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.isNestedScrollingEnabled = false
        setupClickListeners()
        // The course is requested before the adapter callbacks are assigned; cards only appear
        // once courseSummary delivers the course.
        openCourseFromIntent()
        // Each adapter callback maps to one handler, and the pairing is fixed here. For example,
        // onMaterialDownload opens a blocks lesson and onMaterialPreview opens a JavaScript
        // lesson.
        moduleAdapter.onMaterialSelected = { index: Int, materialId: String, material: Material -> openIntroVideo(index, materialId, material) }
        moduleAdapter.onMaterialDownload = { index: Int, materialId: String, material: Material ->
            openBlocksLesson(index, materialId, material)
        }
        moduleAdapter.onMaterialShare = { index: Int, materialId: String, material: Material -> openConceptVideo(index, materialId, material) }
        moduleAdapter.onMaterialDelete = { index: Int, materialId: String, material: Material ->
            openCalneTec(index, materialId, material)
        }
        moduleAdapter.onMaterialRename = { index: Int, materialId: String, material: Material -> openQuiz(index, materialId, material) }
        moduleAdapter.onPublishToggle = { index: Int, material: Boolean ->
            handlePublishAppClick(index, material)
        }
        moduleAdapter.onCertificateToggle = { index: Int, material: Boolean ->
            handleCertificateClick(index, material)
        }
        moduleAdapter.onMaterialPreview = { index: Int, materialId: String, material: Material ->
            openJavascriptLesson(index, materialId, material)
        }
        moduleAdapter.onTryAppToggle = { index: Int, material: Boolean ->
            handleTryApp(index, material)
        }
    }

    private fun setupClickListeners() {
        // Mirrors onBackPressed. Inside this lambda super refers to the activity's superclass, so
        // the override below is bypassed and page tracking ends once per tap.
        binding.ivBack.setOnClickListener {
            val intent = getIntent()
            if (intent != null && intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION_OR_ONBOARDING, false)) {
                startActivity(SplashActivity.createIntent(this, NavigationSource.LAUNCH_APP.value, "MyLearningActivity"))
                finish()
            } else {
                super.onBackPressed()
            }
            viewModel.endPageTracking("MyLearningActivity")
        }
    }

    override fun onBackPressed() {
        val intent = getIntent()
        // Launches from a notification or onboarding return through the splash screen instead of
        // the normal back behavior; page tracking ends on both paths.
        if (intent != null && intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION_OR_ONBOARDING, false)) {
            startActivity(SplashActivity.createIntent(this, NavigationSource.LAUNCH_APP.value, "MyLearningActivity"))
            finish()
        } else {
            super.onBackPressed()
        }
        viewModel.endPageTracking("MyLearningActivity")
    }

    private fun showVideoLanguageDialog() {
        val listItems = mutableListOf<String>()

        // Names are shown in English, and their order matches the course's language list, which
        // onVideoLanguageSelected relies on when indexing by which.
        for (lang in currentlyLearningHelper.getCourse().languages) {
            val locale = Locale(lang)
            val localeString = locale.getDisplayLanguage(Locale("en"))
            listItems.add(localeString)
        }
        // For example, languages [en, hi] with current hi preselect index 1. An unknown current
        // language falls back to the first course language, which needs at least one entry. That
        // fallback is kept only in this field and is not sent to setVideoLanguage.
        val currentSelectedItem =
            if (currentlyLearningHelper.getCourse().languages
                    .contains(userCurrentVideoLanguage)
            ) {
                currentlyLearningHelper.getCourse().languages.indexOf(userCurrentVideoLanguage)
            } else {
                userCurrentVideoLanguage = currentlyLearningHelper.getCourse().languages.get(0)
                0
            }
        val infoTextView = TextView(this)
        infoTextView.text = TextFormatter.highlightText(
            this, getString(R.string.label_video_language_select, Locale(userCurrentVideoLanguage).getDisplayLanguage(Locale("en"))),
            listOf(Locale(userCurrentVideoLanguage).getDisplayLanguage(Locale("en")), "Settings > Video Language"),
            listOf(R.color.orange, R.color.orange)
        )
        // setPadding takes raw pixels, so the padding does not scale with screen density.
        infoTextView.setPadding(40, 40, 20, 10)
        infoTextView.setTextAppearance(this, R.style.AppTheme_BoldTextView)
        infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        // Tapping a language calls onVideoLanguageSelected, which dismisses the dialog itself; the
        // negative button labelled OK only closes it.
        alertDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setCancelable(true)
            .setSingleChoiceItems(listItems.toTypedArray(), currentSelectedItem, this::onVideoLanguageSelected)
            .setView(infoTextView)
            .setNegativeButton(R.string.label_ok, this::onLanguageDialogCancel)
            .create()

        alertDialog?.show()
        // The buttons can only be fetched after show(), which is why styling comes after that
        // call.
        alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setBackgroundColor(
            ContextCompat.getColor(this, R.color.transparent))
        alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
            resolveThemeColor(this, R.attr.textColor))
    }

    private fun onVideoLanguageSelected(dialog: DialogInterface, which: Int) {
        // which is the tapped row and indexes the course's language list in the same order as the
        // shown names.
        userCurrentVideoLanguage = currentlyLearningHelper.getCourse().languages[which]
        viewModel.setVideoLanguage(userCurrentVideoLanguage)
        // Only these four codes log a language-change event; any other selection is saved but not
        // logged.
        when (userCurrentVideoLanguage) {
            "hi" -> {
                viewModel.logLanguageChange("MyLearningActivity", "hi")
            }
            "en" -> {
                viewModel.logLanguageChange("MyLearningActivity", "en")
            }
            "ta" -> {
                viewModel.logLanguageChange("MyLearningActivity", "ta")
            }
            "te" -> {
                viewModel.logLanguageChange("MyLearningActivity", "te")
            }
        }
        dialog.dismiss()
        ToastHelper.show(this, getString(R.string.msg_video_language_change, Locale(userCurrentVideoLanguage).getDisplayLanguage(Locale("en"))))
    }

    private fun onLanguageDialogCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun openCourseFromIntent() {
        val courseId = intent.getStringExtra(EXTRA_COURSE_ID)
        // Without a course id nothing is requested, and the list stays hidden.
        if (courseId != null) {
            viewModel.loadCourseDetails(courseId)
        }
    }
}
