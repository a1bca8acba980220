/*
 * Runs one quiz screen, from loading its questions to routing the learner to whatever comes after.
 * The presenter delivers quiz data, which is stored in the shared view model and shown one
 * question per page in a pager that only code can move. An answer enables the check button, check
 * enables next, and next advances the page. On the last question, check turns the next label into
 * a finish label, and next then opens a completion dialog chosen from the helper's next-material
 * data and the certificate flag. The dialog's positive button goes through handleDialogAction to
 * another screen, and onStop saves unsaved progress.
 */
package com.fendavo.ui.quiz

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.fendavo.R
import com.fendavo.data.remote.response.Question
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.blockly.BlocklyActivity
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import com.fendavo.ui.ide.IDEActivity
import com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity
import com.fendavo.ui.publishapp.PublishAppActivity
import com.fendavo.ui.video.VideoActivity
import app.home.model.CertificateLaunchData
import model.CertificateUtils
import app.home.model.MaterialLaunchData
import javax.inject.Inject
import app.ui.binding.QuizBinding as ActivityQuizBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.ui.SnackbarHelper
import util.AnalyticsCategory
import util.AnimationHelper
import util.ContentType
import app.util.DialogAction
import app.util.EventObserver
import util.MaterialType
import app.helper.CurrentlyLearningHelper
import app.alertdialog.AlertDialogFragment

/**
 * Every button step works on whichever of the two button pairs, horizontal or vertical,
 * setupOrientation made visible, so each branch tests visibility to pick the live view.
 */
class QuizActivity : BaseActivity<ActivityQuizBinding, QuizPresenter>() {
    /**
     * Alias for the base class's viewModel, so calls read as presenter calls.
     */
    private val presenter get() = viewModel
    /**
     * Holds the quiz data that all the index arithmetic reads. It is filled only when
     * quizDataState delivers data, so the methods that call quizData() expect that to have
     * happened already.
     */
    @Inject
    lateinit var sharedQuizViewModel: SharedQuizViewModel
    private lateinit var quizViewPagerAdapter: QuizViewPagerAdapter
    /**
     * Replaced on every showAlertDialog call. handleDialogAction reads its action, so a dialog
     * must have been shown before any button callback runs.
     */
    private lateinit var alertDialogFragment: AlertDialogFragment
    /**
     * Assigned only in showCompletionDialog. Every dialog with the CONTINUE action is shown inside
     * the branch that checked moduleId and material for null, which is why handleDialogAction can
     * use !! on both.
     */
    private lateinit var materialLaunchData: MaterialLaunchData
    /**
     * Zero-based position in the question list; advanceToNextQuestion keeps it between 0 and size
     * minus 1.
     */
    private var questionIndex: Int = 0
    /**
     * Stays true until certificateStatus reports data. It decides whether completion offers
     * publishing or a certificate, or asks the learner to create a profile first.
     */
    private var certificateEnabled: Boolean = true

    @Inject
    lateinit var currentlyLearningHelper: CurrentlyLearningHelper

    companion object Launcher {
        /**
         * The intent carries no extras; the quiz to load is not passed through it.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, QuizActivity::class.java)
    }

    /**
     * The half alpha is the visual cue. Setting isEnabled to false stops a tap from reaching the
     * click listener until enableCard runs.
     */
    private fun disableCard(view: CardView) {
        view.isEnabled = false
        view.alpha = 0.5f
    }

    private fun enableCard(view: CardView) {
        view.isEnabled = true
        view.alpha = 1.0f
    }

    /**
     * Records the current question's ID in the shared ViewModel and switches the "Next"
     * button label to the finish label when the last question is reached. On the last
     * question the presenter is also notified unless the current module is the final one.
     */
    private fun showCurrentQuestion() {
        // Index 0 is read even for a one-question quiz, so the question list must not be empty.
        val quizData = sharedQuizViewModel.quizData()
        val questions = quizData.questions
        sharedQuizViewModel.setCurrentQuestionId(questions[questionIndex].id)
        // With 5 questions the finish label appears when questionIndex is 4. That label text is
        // what advanceToNextQuestion later tests, so it serves as the quiz-finished flag.
        if (questionIndex == questions.size - 1) {
            // Only the label of the visible pair is changed. The two pairs use different finish
            // strings, and the check in advanceToNextQuestion accepts either one.
            if (binding.btnHorizontalNext.visibility == View.VISIBLE) {
                binding.tvHorizontalNextLabel.text =
                    getString(R.string.label_finish_quiz)
            } else {
                binding.tvVerticalNextLabel.text =
                    getString(R.string.label_finish)
            }
            // onLastQuestion is called only when the helper reports a next material; at the end of
            // the course it is skipped.
            if (currentlyLearningHelper
                    .nextMaterialLaunchData().material != null
            ) {
                presenter.onLastQuestion()
            }
        }
        // The index is sent zero-based as a string, so the first question reports "0".
        presenter.onQuestionShown(
            sharedQuizViewModel.quizData().id,
            questionIndex.toString()
        )
    }

    /**
     * Displays a completion dialog based on the learner's progress through the course.
     * When [materialLaunchData] indicates a next material in the same app, shows a
     * material-specific prompt (quiz, lesson, JavaScript) or navigates directly to video;
     * a next material in another app announces the completed module.
     * When no further materials exist, offers to publish the app, view the course certificate
     * or create a profile first.
     */
    private fun showCompletionDialog() {
        // Read again each time so that the dialog and its later action use the current next
        // material.
        materialLaunchData = currentlyLearningHelper.nextMaterialLaunchData()
        // Both fields must be non-null to count as a next material; otherwise the course is
        // treated as finished.
        if (materialLaunchData.moduleId != null && materialLaunchData.material != null) {
            val material = materialLaunchData.material
            // Same module leads to a prompt named after the material type. A different module
            // leads to a module-complete dialog whose Go back button finishes this screen through
            // the negative callback.
            if (currentlyLearningHelper.currentModuleId() == materialLaunchData.moduleId) {
                if (material?.type == MaterialType.QUIZ.value) {
                    showAlertDialog(
                        getString(R.string.label_quiz),
                        getString(R.string.msg_quiz),
                        getString(R.string.label_ok),
                        action = DialogAction.CONTINUE,
                        lottieResDrawable = R.raw.quiz
                    )
                } else if (material?.type ==
                    MaterialType.BLOCKS_LESSON.value
                ) {
                    showAlertDialog(
                        getString(
                            R.string.label_blockly_lesson,
                            material?.title
                        ),
                        getString(
                            R.string.msg_blockly_lesson_next
                        ),
                        getString(R.string.label_ok),
                        action = DialogAction.CONTINUE,
                        lottieResDrawable = R.raw.blocks
                    )
                } else if (material?.type ==
                    MaterialType.JAVASCRIPT_LESSON.value
                ) {
                    showAlertDialog(
                        getString(R.string.label_js_lesson, material?.title),
                        getString(R.string.msg_js_lesson_next),
                        getString(R.string.label_ok),
                        action = DialogAction.CONTINUE,
                        lottieResDrawable = R.raw.ide
                    )
                } else {
                    // Video needs no dialog. The helper is updated before launching because
                    // VideoActivity's intent gets only a context, the same order the CONTINUE
                    // branch of handleDialogAction uses.
                    currentlyLearningHelper.setCurrentModuleId(materialLaunchData.moduleId!!)
                    currentlyLearningHelper.setCurrentMaterial(materialLaunchData.material!!)
                    startActivity(VideoActivity.createIntent(this))
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right
                    )
                    finish()
                }
            } else {
                showAlertDialog(
                    getString(R.string.msg_module_complete),
                    getString(R.string.msg_next_module),
                    getString(R.string.label_continue),
                    getString(R.string.label_go_back),
                    DialogAction.CONTINUE,
                    R.raw.lesson_done
                )
            }
        } else {
            // The course flags are tested in the order appstore, then certEnabled, so a course
            // with both set gets the publish path.
            if (certificateEnabled) {
                if (currentlyLearningHelper
                        .currentCourse().appstore
                ) {
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(R.string.msg_publish_app),
                        getString(R.string.label_ok),
                        action = DialogAction.APP_PUBLISH,
                        lottieResDrawable = R.raw.congratulate
                    )
                } else if (currentlyLearningHelper
                        .currentCourse().certEnabled
                ) {
                    // The presenter hears about completion only on the certificate branch, and
                    // before the dialog is shown.
                    presenter.onCourseCompleted()
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(R.string.msg_course_completed),
                        getString(R.string.label_view),
                        getString(R.string.label_exit),
                        DialogAction.OPEN_CERTIFICATE,
                        R.raw.congratulate
                    )
                } else {
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(
                            R.string.msg_course_completed_no_certificate
                        ),
                        getString(R.string.label_ok),
                        action = DialogAction.EXIT,
                        lottieResDrawable = R.raw.congratulate
                    )
                }
            } else {
                if (currentlyLearningHelper
                        .currentCourse().appstore
                ) {
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(R.string.msg_create_profile_for_app_publish),
                        getString(R.string.label_create_profile),
                        getString(R.string.label_exit),
                        DialogAction.CREATE_PROFILE,
                        R.raw.congratulate
                    )
                } else if (currentlyLearningHelper
                        .currentCourse().certEnabled
                ) {
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(
                            R.string.msg_create_profile_for_certificate
                        ),
                        getString(R.string.label_create_profile),
                        getString(R.string.label_exit),
                        DialogAction.CREATE_PROFILE,
                        R.raw.congratulate
                    )
                } else {
                    showAlertDialog(
                        getString(R.string.label_congratulations),
                        getString(
                            R.string.msg_course_completed_no_certificate
                        ),
                        getString(R.string.label_ok),
                        action = DialogAction.EXIT,
                        lottieResDrawable = R.raw.congratulate
                    )
                }
            }
        }
    }

    /**
     * Moves to the next question in the quiz. Disables the check button until the
     * learner answers the new question. When the finish label is shown, triggers
     * [showCompletionDialog]. Always reports the advancement to the presenter.
     */
    private fun advanceToNextQuestion() {
        // On the last question the index stays put. With 3 questions and index 2 there is no
        // increment and the pager does not move.
        if (questionIndex < sharedQuizViewModel.quizData().questions.size - 1) {
            questionIndex++
            if (binding.btnHorizontalCheck.visibility == View.VISIBLE) {
                // The new question starts with check disabled; the answerState observer enables it
                // again once an answer is given.
                disableCard(binding.btnHorizontalCheck)
            } else {
                disableCard(binding.btnVerticalCheck)
            }
            // Updated before the page change so the counter and page match. For example, index 1
            // of 3 shows question 2.
            updateQuestionNumber()
            binding.viewPager.setCurrentItem(questionIndex)
        }
        // This runs after any increment, but the label changes only when check is tapped on the
        // last question. The first next tap that reaches the final page therefore does not open
        // the dialog; only next after checking it does.
        if (binding.tvHorizontalNextLabel.text ==
            getString(R.string.label_finish_quiz) ||
            binding.tvVerticalNextLabel.text ==
            getString(R.string.label_finish)
        ) {
            showCompletionDialog()
        }
        // Reported after any increment, so taps on the final question report the same index again.
        presenter.onQuestionAdvanced(
            sharedQuizViewModel.quizData().id,
            questionIndex.toString()
        )
    }

    /**
     * Handles the primary action button tap on the completion dialog based on the
     * [DialogAction] type:
     * - [DialogAction.CONTINUE]: launches the next material (blocks lesson, JavaScript lesson,
     *   quiz, or video) and finishes the current activity.
     * - [DialogAction.EXIT]: dismisses the dialog and finishes the activity.
     * - [DialogAction.OPEN_CERTIFICATE]: asks the presenter to open the certificate.
     * - [DialogAction.CREATE_PROFILE]: opens the developer profile screen.
     * - [DialogAction.APP_PUBLISH]: launches the appropriate publish or app details screen.
     */
    private fun handleDialogAction() {
        // Actions are compared by their string form, the enum constant name here.
        if (alertDialogFragment.action.toString() ==
            DialogAction.CONTINUE.toString()
        ) {
            // The helper is updated before its current material is read back, so the type tested
            // below is the next material's type.
            currentlyLearningHelper.setCurrentModuleId(materialLaunchData.moduleId!!)
            currentlyLearningHelper.setCurrentMaterial(materialLaunchData.material!!)
            val currentMaterialType =
                currentlyLearningHelper.currentMaterial().type
            if (currentMaterialType == MaterialType.BLOCKS_LESSON.value) {
                startActivity(BlocklyActivity.createIntent(this))
                overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_right
                )
                alertDialogFragment.dismiss()
                finish()
            } else if (currentMaterialType ==
                MaterialType.JAVASCRIPT_LESSON.value
            ) {
                startActivity(IDEActivity.createIntent(this))
                overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_right
                )
                finish()
            } else if (currentMaterialType ==
                MaterialType.QUIZ.value
            ) {
                // A fresh QuizActivity starts with questionIndex 0 and reloads through its own
                // observers; this one finishes.
                startActivity(QuizActivity.createIntent(this))
                overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_right
                )
                alertDialogFragment.dismiss()
                finish()
            } else {
                startActivity(VideoActivity.createIntent(this))
                overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_right
                )
                alertDialogFragment.dismiss()
                finish()
            }
        } else if (alertDialogFragment.action.toString() ==
            DialogAction.EXIT.toString()
        ) {
            alertDialogFragment.dismiss()
            finish()
        } else if (alertDialogFragment.action.toString() ==
            DialogAction.OPEN_CERTIFICATE.toString()
        ) {
            // Opening the certificate is asynchronous. The dialog is neither dismissed nor
            // finished here; the certificateResult observer starts CertificateActivity and
            // finishes the screen.
            presenter.openCertificate(
                currentlyLearningHelper.currentCourse().id,
                currentlyLearningHelper.currentCourse().certificate
            )
        } else if (alertDialogFragment.action.toString() ==
            DialogAction.CREATE_PROFILE.toString()
        ) {
            startActivity(
                DeveloperDetailsActivity.IntentFactory
                    .createIntent(
                        this,
                        currentlyLearningHelper.currentCourse().id
                    )
            )
            alertDialogFragment.dismiss()
            finish()
        } else if (alertDialogFragment.action.toString() ==
            DialogAction.APP_PUBLISH.toString()
        ) {
            // With app info, a published app opens its details and an unpublished one opens
            // publishing for that app id. Without app info, publishing opens for the course. Both
            // publish intents carry the course id and certificate.
            val intent =
                if (currentlyLearningHelper.currentCourse().appInfo != null) {
                    val app = currentlyLearningHelper.currentCourse().appInfo!!
                    if (app.published) {
                        AppDetailsActivity.createIntent(this, app.id)
                    } else {
                        PublishAppActivity.createPublishIntent(
                            this,
                            app.id,
                            CertificateLaunchData(
                                currentlyLearningHelper.currentCourse().id,
                                currentlyLearningHelper.currentCourse().certificate
                            )
                        )
                    }
                } else {
                    PublishAppActivity.createCourseIntent(
                        this,
                        currentlyLearningHelper.currentCourse().id,
                        CertificateLaunchData(
                            currentlyLearningHelper.currentCourse().id,
                            currentlyLearningHelper.currentCourse().certificate
                        )
                    )
                }
            startActivity(intent)
            alertDialogFragment.dismiss()
            finish()
        } else {
            // NONE or any other action only closes the dialog.
            alertDialogFragment.dismiss()
        }
    }

    /**
     * Called only from showHorizontalLayout, so the portrait layout keeps the status bar.
     */
    private fun setFullscreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun dimBackground() {
        // Sets a fixed 0.4 alpha on the overlay view.
        binding.overlay.alpha = 0.4f
    }

    private fun updateQuestionNumber() {
        // Turns the zero-based index into a one-based count. Index 0 of 5 questions passes 1 and 5
        // to the format string.
        binding.tvQuestionNumber.text =
            resources.getString(
                R.string.label_question_number,
                questionIndex + 1,
                sharedQuizViewModel.quizData().questions.size
            )
    }

    /**
     * Each next button disables itself at once so repeated taps cannot advance twice; only a check
     * tap enables it again. Each check button disables itself and enables next.
     */
    private fun setupClickListeners() {
        binding.btnHorizontalNext.setOnClickListener {
            disableCard(binding.btnHorizontalNext)
            advanceToNextQuestion()
        }

        binding.btnVerticalNext.setOnClickListener {
            disableCard(binding.btnVerticalNext)
            advanceToNextQuestion()
        }

        binding.btnHorizontalCheck.setOnClickListener {
            disableCard(binding.btnHorizontalCheck)
            enableCard(binding.btnHorizontalNext)
            showCurrentQuestion()
        }

        binding.btnVerticalCheck.setOnClickListener {
            disableCard(binding.btnVerticalCheck)
            enableCard(binding.btnVerticalNext)
            showCurrentQuestion()
        }

        // Goes straight to the base class's back handling and then logs, the same two steps the
        // onBackPressed override performs.
        binding.btnBack.setOnClickListener {
            super.onBackPressed()
            presenter.onBackNavigated("QuizActivity")
        }
    }

    /**
     * Both the check and next buttons start disabled. An answer enables check, and check enables
     * next.
     */
    private fun setupQuestions(questions: List<Question>) {
        updateQuestionNumber()
        if (binding.btnHorizontalCheck.visibility == View.VISIBLE) {
            disableCard(binding.btnHorizontalCheck)
        } else {
            disableCard(binding.btnVerticalCheck)
        }
        if (binding.btnHorizontalNext.visibility == View.VISIBLE) {
            disableCard(binding.btnHorizontalNext)
        } else {
            disableCard(binding.btnVerticalNext)
        }
        setupViewPager(questions)
    }

    private fun showHorizontalLayout() {
        binding.btnHorizontalCheck.visibility = View.VISIBLE
        binding.btnHorizontalNext.visibility = View.VISIBLE
        binding.btnVerticalCheck.visibility = View.GONE
        binding.btnVerticalNext.visibility = View.GONE

        setFullscreen()
    }

    private fun showVerticalLayout() {
        binding.btnHorizontalCheck.visibility = View.GONE
        binding.btnHorizontalNext.visibility = View.GONE
        binding.btnVerticalCheck.visibility = View.VISIBLE
        binding.btnVerticalNext.visibility = View.VISIBLE
    }

    /**
     * The adapter is given the orientation flag from the helper. Turning user input off means
     * swipes cannot change pages, so only setCurrentItem in advanceToNextQuestion moves the quiz.
     */
    private fun setupViewPager(questions: List<Question>) {
        quizViewPagerAdapter = QuizViewPagerAdapter(
            this,
            questions,
            currentlyLearningHelper.isPortrait()
        )
        binding.viewPager.adapter = quizViewPagerAdapter
        // Keeps one page on each side of the current one built.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.isUserInputEnabled = false
        // The content containers become visible only here, once questions exist.
        binding.clParent.visibility = View.VISIBLE
        binding.constraintLayout.visibility = View.VISIBLE
    }

    /**
     * Orientation comes from the helper, not the device, and is locked. The visibility set here is
     * what every later visibility test reads.
     */
    private fun setupOrientation() {
        if (currentlyLearningHelper.isPortrait()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            showVerticalLayout()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            showHorizontalLayout()
        }
    }

    /**
     * The positive button always goes to handleDialogAction and the negative button always
     * finishes the screen. Callers that want one button pass an empty negBtnText.
     */
    private fun showAlertDialog(
        title: String = "",
        text: String = "",
        posBtnText: String = "",
        negBtnText: String = "",
        action: DialogAction = DialogAction.NONE,
        lottieResDrawable: Int
    ) {
        alertDialogFragment = AlertDialogFragment(
            title,
            text,
            posBtnText,
            { handleDialogAction() },
            negBtnText,
            { finish() },
            action,
            lottieResDrawable,
            "QuizActivity"
        )
        alertDialogFragment.show(
            supportFragmentManager,
            "AlertDialogFragment"
        )
    }

    override fun inflateBinding(): ActivityQuizBinding =
        ActivityQuizBinding.inflate(layoutInflater)

    override fun getScreenName(): String = "QuizActivity"

    override fun observeViewModel() {
        super.observeViewModel()
        // Tracks the answer state of the current question, enabling or disabling only the visible
        // check button.
        sharedQuizViewModel.answerState().observe(
            this
        ) { hasAnsweredQuestions ->
            if (hasAnsweredQuestions) {
                if (binding.btnHorizontalCheck.visibility ==
                    View.VISIBLE
                ) {
                    enableCard(binding.btnHorizontalCheck)
                } else {
                    enableCard(binding.btnVerticalCheck)
                }
            } else {
                if (binding.btnHorizontalCheck.visibility ==
                    View.VISIBLE
                ) {
                    disableCard(binding.btnHorizontalCheck)
                } else {
                    disableCard(binding.btnVerticalCheck)
                }
            }
        }

        // Shows or hides the progress bar and its text together.
        presenter.loadingState().observe(
            this
        ) { isLoading ->
            if (isLoading) {
                binding.pbLoading.visibility = View.VISIBLE
                binding.pbText.visibility = View.VISIBLE
            } else {
                binding.pbLoading.visibility = View.GONE
                binding.pbText.visibility = View.GONE
            }
        }

        // The flag changes only when data is present. Data that arrives after a completion dialog
        // is shown does not change that dialog.
        presenter.certificateStatus().observe(this) { state ->
            state.data?.let {
                certificateEnabled = CertificateUtils.isCertificateEnabled(it)
            }
        }
        presenter.finishRequested().observe(this) {
            finish()
        }
        // The snackbar is moved to the top by rewriting its layout params; the cast expects
        // FrameLayout params. The message is compared with the current material's points to decide
        // whether to play the celebration animation, and the result is logged in every case.
        presenter.snackbarMessage().observe(this) { message ->
            val snackbar = SnackbarHelper
                .make(
                    window.decorView.rootView,
                    message,
                    currentlyLearningHelper
                        .currentMaterial().points
                )
            val layoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.TOP
            snackbar.view.layoutParams = layoutParams
            snackbar.show()
            if (message == currentlyLearningHelper.currentMaterial().points) {
                AnimationHelper.playLottie(binding.lottie, true)
            }
            presenter.logQuizResult(
                currentlyLearningHelper.currentMaterial().id,
                currentlyLearningHelper
                    .currentCourse().title,
                AnalyticsCategory.APPS_GAMES,
                ContentType.QUIZ,
                message,
                currentlyLearningHelper.currentMaterial().points
            )
        }

        // The data must be stored before setupQuestions runs, because updateQuestionNumber reads
        // quizData(). setCurrentAppId receives the module id and setModuleId receives the material
        // id, as the calls show.
        presenter.quizDataState().observe(
            this
        ) { safeQuizData ->
            safeQuizData.data?.let { quizData ->
                sharedQuizViewModel.setQuizData(quizData)
                sharedQuizViewModel.setCourseId(
                    currentlyLearningHelper
                        .currentCourse().id
                )
                sharedQuizViewModel.setCurrentAppId(
                    currentlyLearningHelper.currentModuleId()
                )
                sharedQuizViewModel.setModuleId(
                    currentlyLearningHelper.currentMaterial().id
                )
                setupQuestions(quizData.questions)
            }
        }

        // The event wrapper delivers each result once. With an existing certificate the show
        // intent is used; without one the generate intent is used, and either way the screen
        // finishes.
        presenter.certificateResult().observe(this, EventObserver { result ->
            if (result.certificate != null) {
                startActivity(
                    CertificateActivity.createShowCertificateIntent(
                        this,
                        result.id,
                        result.certificate
                    )
                )
                finish()
            } else {
                startActivity(
                    CertificateActivity.createGenerateCertificateIntent(
                        this,
                        result.id
                    )
                )
                finish()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onBackNavigated("QuizActivity")
    }

    /**
     * This runs on every stop, including when the app goes to the background. It saves only when
     * the shared model reports unsaved changes and the helper allows saving.
     */
    override fun onStop() {
        super.onStop()
        if (sharedQuizViewModel.hasUnsavedChanges() &&
            currentlyLearningHelper.shouldSaveProgress()
        ) {
            presenter.saveQuizState(
                sharedQuizViewModel.quizData(),
                sharedQuizViewModel.selectedAnswers(),
                sharedQuizViewModel.elapsedTime(),
                sharedQuizViewModel.attemptToken()
            )
        }
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectQuiz(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_quiz

    /**
     * Wires up only the views; questions are set up later, when the quizDataState observer
     * receives data.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setupOrientation()
        setupClickListeners()
        dimBackground()
    }
}
