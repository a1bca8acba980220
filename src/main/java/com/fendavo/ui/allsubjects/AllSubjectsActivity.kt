/*
 * Shows a grade curriculum as a horizontal list of subjects, the selected subject's details and
 * topics, an optional certificate card and a marketplace flyer. The intent action decides whether
 * the view model shows or fetches the curriculum. The curriculum observer stores the subjects in
 * currentlySubjectLearningHelper, sets the current subject and binds it. The flyer observer stores
 * flyer data, may switch the subject to the one in the intent extra, and binds both subject and
 * flyer. The helper is the state shared between observers, adapter click callbacks and certificate
 * handling, and item clicks lead to lessons, learning paths, lock sheets or certificate screens.
 */
package com.fendavo.ui.allsubjects

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.GradeCurriculum
import com.fendavo.data.remote.response.MarketPlaceSalesFlyerData
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.Subject
import com.fendavo.data.remote.response.Topic
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.profile.create.CreateProfileActivity
import app.util.CertificateType
import app.util.DialogAction
import app.util.CrashReporter as ErrorLogger
import common.ItemType
import common.ObserverAdapter
import app.util.Event
import common.gradient
import app.util.hide
import common.scrollTo
import common.setTags
import app.util.show
import common.withAlpha
import app.ui.binding.ActivityAllSubjectsBinding
import app.ui.binding.CardBackgroundBinding as LayoutMarketPlaceSalesFlyerBinding
import app.di.ActivityInjector
import app.alertdialog.AlertDialogFragment
import app.helper.CurrentlySubjectLearningHelper
import app.helper.*
import app.image.ImageLoader
import javax.inject.Inject
import locked.LockedBottomSheetFactory
import model.CertificateArgs
import model.CertificateUtils
import model.SubjectItem
import model.UserProfile
import subjectlist.SubjectListAdapter
import topiclist.TopicAdapter
import app.ui.ColorUtils as DensityHelper
import app.ui.ToastHelper
import viewmodel.AllSubjectsViewModel

class AllSubjectsActivity : BaseActivity<ActivityAllSubjectsBinding, AllSubjectsViewModel>() {

    companion object {

        /**
         * Creates Intent for showing the current [GradeCurriculum]
         *@param context Activity context
         *@param subjectId Current selected Subject Id
         * */
        fun newInstance(context: Context, subjectId: String): Intent {
            // The intent carries no EXTRA_IS_ROOT_ACTIVITY, so readers of that extra get their
            // default of true for intents built here.
            return Intent(context, AllSubjectsActivity::class.java).apply {
                // With this action, onMarketPlaceDataLoaded replaces the subject chosen by the
                // curriculum with EXTRA_SUBJECT_ID.
                action = "SHOW_CURRICULUM"
                putExtra("EXTRA_SUBJECT_ID", subjectId)
            }
        }

        /**
         * Creates Intent for fetching [GradeCurriculum]
         * @param context Activity context
         * @param isRootActivity if true starts the activity as root of a new task
         * */
        fun createFetchCurriculumIntent(
            context: Context,
            isRootActivity: Boolean = true
        ): Intent {
            return Intent(context, AllSubjectsActivity::class.java).apply {
                if (isRootActivity)
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so this activity
                    // starts as the root of a fresh task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // onBackPressed reads this flag with a default of true to decide whether the
                // double-press exit applies.
                putExtra("EXTRA_IS_ROOT_ACTIVITY", isRootActivity)
                action = "FETCH_CURRICULUM"
            }
        }

    }

    /**
     * Assigned in setupViews from the included flyer layout; setupListeners and
     * bindMarketPlaceFlyer use it, so setupViews must run before either.
     */
    private lateinit var layoutMarketPlaceSalesFlyerBinding: LayoutMarketPlaceSalesFlyerBinding
    /**
     * Set by onGradeCurriculumLoaded, by onSubjectClick, and by onMarketPlaceDataLoaded for
     * SHOW_CURRICULUM; onMarketPlaceDataLoaded checks that it is initialised before use.
     */
    private lateinit var currentSubjectId: String
    /**
     * Stays true until the resource observer receives a profile; onCertificateClaimed uses it to
     * choose between the certificate flow and the create-profile dialog.
     */
    private var hasProfile: Boolean = true

    /**
     * This is assigned only when subjects data arrives. onSubjectClick checks that it is
     * initialised before reading it.
     */
    private lateinit var marketPlaceSalesFlyerData: List<MarketPlaceSalesFlyerData>

    /**
     * Main-thread handler for the delayed certificate card; bindSubjectDetails clears it each
     * time, so only the most recently bound subject can post its card.
     */
    private val topicListHandler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var topicAdapter: TopicAdapter

    @Inject
    lateinit var subjectListAdapter: SubjectListAdapter

    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    @Inject
    lateinit var verticalLayoutManager: LinearLayoutManager

    @Inject
    lateinit var horizontalLayoutManager: LinearLayoutManager

    override fun getScreenName(): String {
        return "AllSubjectsActivity"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_all_subjects
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectAllSubjects(this)
    }

    /**
     * Adapters must be attached before the view model is asked for data, and the flyer binding
     * must exist before listeners are set on it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setupViews()
        handleIntentAction()
        setupListeners()
    }

    /**@return [ActivityAllSubjectsBinding] for [binding] property*/
    override fun inflateBinding(): ActivityAllSubjectsBinding {
        return ActivityAllSubjectsBinding.inflate(layoutInflater)
    }

    /**
     * Initialises views and their corresponding adapters
     * */
    private fun setupViews() {
        with(binding) {
            rvTopics.apply {
                adapter = topicAdapter
                layoutManager = verticalLayoutManager
            }
            rvSubjects.apply {
                adapter = subjectListAdapter
                layoutManager = horizontalLayoutManager
            }
            layoutMarketPlaceSalesFlyerBinding = layoutMarketPlaceSalesFlyer
        }
    }

    /**
     * Makes double press back flag false
     * */
    private fun resetBackPressed() {
        backPressedOnce = false
    }

    /**
     *  checks incoming intent Action and requests
     *  the [GradeCurriculum] accordingly
     * */
    private fun handleIntentAction() {
        // Any other action, or no action, requests nothing, so no curriculum or flyer data
        // arrives.
        when (intent.action) {
            "SHOW_CURRICULUM" -> viewModel.showCurriculum()
            "FETCH_CURRICULUM" -> viewModel.fetchCurriculum()
        }
    }

    private fun setupListeners() {
        // The adapters invoke these function references; each handler receives the item position
        // and its data.
        topicAdapter.onChapterClick = ::onChapterClick
        topicAdapter.onProjectClick = ::onProjectClick
        topicAdapter.onTopicClick = ::onTopicClick
        topicAdapter.onCertificateToggled = ::onCertificateToggled
        subjectListAdapter.onSubjectClick = ::onSubjectClick
        binding.ivClose.setOnClickListener(::onBackButtonClick)
        layoutMarketPlaceSalesFlyerBinding.root.setOnClickListener(::onMarketPlaceClick)
    }

    /**
     * Opens [LessonActivity] with appropriate intent when
     * clicked on [Chapter] item
     * */
    private fun onChapterClick(position: Int, data: Chapter) {
        if (data.isLocked) {
            // The current chapter or project is looked up only when both ids exist; otherwise null
            // is passed and showLockedBottomSheet shows nothing.
            val lockData = if (data.subjectId != null && data.topicId != null)
                currentlySubjectLearningHelper.getCurrentChapterOrProject(data.subjectId!!, data.topicId!!) else null
            showLockedBottomSheet(lockData)
        } else {
            // The resource URL is stored in the shared helper before the lesson opens, with an
            // empty string when the chapter has none.
            currentlySubjectLearningHelper.subjectResUrl = data.resUrl ?: ""
            startActivity(
                LessonActivity.createNormalCurriculumIntent(
                    this,
                    data.subjectId!!,
                    data.topicId!!,
                    data.id
                )
            )
        }
    }

    /**
     * Opens [MyLearningActivity] with appropriate intent when
     * clicked on [Project] item
     * */
    private fun onProjectClick(position: Int, data: Project) {
        if (data.isLocked) {
            val lockData = if (data.subjectId != null && data.topicId != null)
                currentlySubjectLearningHelper.getCurrentChapterOrProject(data.subjectId!!, data.topicId!!) else null
            showLockedBottomSheet(lockData)
        } else {
            // The helper's current subject is updated before MyLearningActivity opens for the
            // project's course.
            currentlySubjectLearningHelper.currentSubjectId = data.subjectId!!
            startActivity(
                MyLearningActivity.IntentBuilder.createIntent(
                    this,
                    data.course.id,
                    isLockedProjectFlow = false
                )
            )
        }
    }

    /**
     * Shows the locked bottom sheet when
     * clicked on a locked Topic item
     * */
    private fun onTopicClick(position: Int, data: Topic) {
        // Only locked topics react; a click on an unlocked topic does nothing.
        if (data.isLocked) {
            val lockData =
                if (data.subjectId != null) currentlySubjectLearningHelper.getCurrentChapterOrProjectOfSubject(data.subjectId!!) else null
            showLockedBottomSheet(lockData)
        }
    }

    private fun onCertificateToggled(position: Int, checked: Boolean) {
        // When checked, the certificate is looked up from the pathId of the helper's current
        // subject, and the view model receives the subject id with that certificate, which may be
        // null; its answer returns through the certificate observer to onCertificateClaimed.
        // Nothing is requested when the helper has no current subject.
        if (checked) {
            val subjectId = currentlySubjectLearningHelper.currentSubjectId
            val certificate = subjectId?.let { currentlySubjectLearningHelper.getCertificate(currentlySubjectLearningHelper.findSubject(it).pathId) }
            subjectId?.let { viewModel.onCertificateRequested(it, certificate) }
        } else {
            ToastHelper.show(
                this,
                resources.getString(R.string.msg_chapter_complete_to_get_certificate)
            )
        }
    }

    /**
     * Sets up logic for displaying correct data on UI when clicked
     * on [Subject] item present on horizontal rv
     * */
    private fun onSubjectClick(position: Int, data: Subject) {
        // A click on the subject already shown is ignored. Until flyer data has arrived, null is
        // passed, which hides the flyer.
        if (data.id != currentSubjectId) {
            currentSubjectId = data.id
            loadSubjectData(data.id)
            bindMarketPlaceFlyer(
                if (this::marketPlaceSalesFlyerData.isInitialized) marketPlaceSalesFlyerData else null,
                data.id
            )
        }
    }

    /**
     * Handles on back Button Click Event
     * */
    private fun onBackButtonClick(view: View) {
        // Intents from newInstance carry no root extra, so the default of true makes this finish
        // for SHOW_CURRICULUM. For FETCH_CURRICULUM, MainActivity is started without finishing
        // this one; any other action does nothing.
        if (intent.action == "SHOW_CURRICULUM" &&
            intent.getBooleanExtra("EXTRA_IS_ROOT_ACTIVITY", true)
        ) {
            finish()
        } else if (intent.action == "FETCH_CURRICULUM") {
            startActivity(MainActivity.Launcher.createIntent(this))
        }
    }

    private fun onMarketPlaceClick(view: View) {
        // The link always comes from the first flyer entry, the same entry bindMarketPlaceFlyer
        // checks before showing the flyer.
        startActivity(
            DeeplinkActivity.createIntent(
                this,
                marketPlaceSalesFlyerData[0].ctaLink.link
            )
        )
    }

    /**
     * Loads data for [subjectId] from [currentlySubjectLearningHelper]
     * and binds its corresponding [binding]
     *
     * @see [selectSubjectInList]
     * @see [bindSubjectDetails]
     * */
    private fun loadSubjectData(subjectId: String) {
        // The helper's current subject is updated even when no subjects are loaded, in which case
        // only a toast and an error log follow.
        currentlySubjectLearningHelper.currentSubjectId = subjectId
        if (currentlySubjectLearningHelper.hasGradeCurriculumSubjects()) {
            val loadedSubjectList = currentlySubjectLearningHelper.gradeCurriculumSubjects
            val loadedSubject = currentlySubjectLearningHelper.findSubject(subjectId)
            selectSubjectInList(loadedSubjectList)
            bindSubjectDetails(loadedSubject)
        } else {
            ToastHelper.show(this, R.string.err_msg_something_went_wrong)
            ErrorLogger.logError("AllSubjectsActivity: setupData() GradeCurriculumSubjects not Initialised")
        }
    }

    private fun bindMarketPlaceFlyer(
        salesFlyerList: List<MarketPlaceSalesFlyerData>?,
        subjectId: String?
    ) {
        // Only the first flyer entry counts, and it is shown only if its res list contains the
        // subject id. For example, res ["s1","s2"] shows the flyer for "s2" and hides it for "s3";
        // a null or empty list also hides it.
        if (!salesFlyerList.isNullOrEmpty() && salesFlyerList[0].res!!.any { it == subjectId }) {
            with(layoutMarketPlaceSalesFlyerBinding) {
                root.show()
                // The background gradient comes from the CTA background colours with corners of
                // 12dp converted to pixels; a null background gives a null drawable.
                cvParent.background = salesFlyerList[0].ctaLink.background?.gradient(
                    radius = DensityHelper.dpToPx(12f),
                    withAlpha = true
                )
                tvTitle.text = salesFlyerList[0].ctaLink.text
                salesFlyerList[0].ctaLink.btnTextColor?.let {
                    tvTitle.setTags(it)
                }
                if (salesFlyerList[0].ctaLink.background != null) {
                    // The card stroke uses the first background colour passed through
                    // withAlpha(0.1).
                    cvParent.strokeColor =
                        Color.parseColor(salesFlyerList[0].ctaLink.background?.get(0)).withAlpha(0.1)
                }

                if (salesFlyerList[0].ctaLink.btnTextColor != null) {
                    // The icon is tinted with the first entry of btnTextColor.
                    ivIcon.setColorFilter(Color.parseColor(salesFlyerList[0].ctaLink.btnTextColor?.get(0)))
                }
                // The gray drawable is shown both while loading and when the image fails to load.
                ImageLoader.with(this@AllSubjectsActivity)
                    .load(salesFlyerList[0].ctaLink.backgroundImage)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(ivBackground)
            }
        } else {
            layoutMarketPlaceSalesFlyerBinding.root.hide()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Five streams are observed: profile result, loading state, curriculum, flyer subjects and
        // certificate claims. Certificate events go through ObserverAdapter, while the rest use
        // plain observers.
        viewModel.resource.observe(this, Observer(::onCertificateResult))
        viewModel.loading.observe(this, Observer(::onLoadingChanged))
        viewModel.curriculum.observe(this, Observer(::onGradeCurriculumLoaded))
        viewModel.subjects.observe(this, Observer(::onMarketPlaceDataLoaded))
        viewModel.certificate.observe(this, ObserverAdapter(::onCertificateClaimed))
    }

    private fun onCertificateResult(result: Event<UserProfile>) {
        // hasProfile changes only when the event carries a profile; an empty event keeps the
        // previous value.
        result.data?.let {
            hasProfile = CertificateUtils.hasProfile(it)
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        with(binding) {
            // Loading hides the scroll view, but finishing loading does not show it again;
            // bindSubjectDetails shows it once the topic list is submitted.
            if (loading) {
                nsv.hide()
                pbLoading.show()
                pbText.show()
            } else {
                pbLoading.hide()
                pbText.hide()
            }
        }
    }

    private fun onGradeCurriculumLoaded(gradeCurriculum: GradeCurriculum) {
        // The subjects and current subject id are stored in the helper before loadSubjectData,
        // which reads them back through hasGradeCurriculumSubjects and findSubject.
        currentlySubjectLearningHelper.setSubjects(gradeCurriculum.subjects)
        currentlySubjectLearningHelper.currentSubjectId = gradeCurriculum.currentSubjectId
        currentSubjectId = gradeCurriculum.currentSubjectId
        currentlySubjectLearningHelper.clear()
        loadSubjectData(currentSubjectId)
    }

    /**
     * Loads Market Place Flyer data to [marketPlaceSalesFlyerData] list
     * and fetches data for the currently selected Subject
     *
     * @see [loadSubjectData]
     * */
    private fun onMarketPlaceDataLoaded(data: List<MarketPlaceSalesFlyerData>?) {
        // A null list becomes an empty list, so the field is initialised from now on and
        // onSubjectClick passes it on instead of null.
        marketPlaceSalesFlyerData = data.orEmpty()

        // The intent's subject overrides the curriculum's choice only when subjects are already
        // loaded; a missing extra yields an empty string.
        if (intent?.action == "SHOW_CURRICULUM" &&
            currentlySubjectLearningHelper.hasGradeCurriculumSubjects()
        ) {
            currentSubjectId = intent.getStringExtra("EXTRA_SUBJECT_ID").orEmpty()
            currentlySubjectLearningHelper.clear()
        }

        // If the flyer data arrives before any subject id has been set, nothing is bound and only
        // an error is logged.
        if (this::currentSubjectId.isInitialized) {
            loadSubjectData(currentSubjectId)
            bindMarketPlaceFlyer(marketPlaceSalesFlyerData, currentSubjectId)
        } else {
            ErrorLogger.logError("AllSubjectsActivity currentSubjectId not initialised")
        }
    }

    private fun onCertificateClaimed(args: CertificateArgs) {
        // With a profile, an existing certificate is saved and shown. Without one, the view model
        // is asked to request it and the generation screen opens for the PATH type. Without a
        // profile, the create-profile dialog is shown instead.
        if (hasProfile) {
            if (args.certificate != null) {
                currentlySubjectLearningHelper.saveCertificate(
                    args.subjectId,
                    args.certificate
                )
                startActivity(
                    CertificateActivity.createShowCertificateIntent(
                        this, args.subjectId, args.certificate
                    )
                )
            } else {
                viewModel.requestCertificate()
                startActivity(
                    CertificateActivity.createGenerateCertificateIntent(
                        this,
                        args.subjectId, CertificateType.PATH.value
                    )
                )
                // Marks the profile as present in the helper after the generation screen is
                // opened.
                currentlySubjectLearningHelper.setHasProfile(true)
            }
        } else {
            // The dialog is kept in createProfileDialog; its confirm and cancel callbacks are the
            // two handlers below.
            createProfileDialog = AlertDialogFragment(
                getString(R.string.label_create_profile),
                getString(R.string.msg_create_profile_for_certificate),
                getString(R.string.label_create),
                ::onCreateProfileConfirmed,
                getString(R.string.label_cancel),
                ::onDialogDismissed,
                DialogAction.CREATE_PROFILE,
                R.raw.owl,
                "AllSubjectsActivity"
            )
            createProfileDialog?.showSafely(supportFragmentManager, "AlertDialogFragment")
        }
    }

    private fun onCreateProfileConfirmed(dialog: DialogFragment) {
        startActivity(CreateProfileActivity.createIntent(this))
        dialog.dismiss()
        // The helper is marked as having a profile as soon as creation is started, before the
        // profile screen returns.
        currentlySubjectLearningHelper.setHasProfile(true)
    }

    private fun onDialogDismissed(dialog: DialogFragment) {
        dialog.dismiss()
    }

    private fun selectSubjectInList(subjectList: List<Subject>) {
        // Previous selection flags are cleared first so that only one subject is marked current.
        currentlySubjectLearningHelper.clearSelection()
        // Select the 'isCurrent' subject
        subjectList.single { it.id == currentSubjectId }.isCurrent = true

        subjectListAdapter.submitList(subjectList)

        // The index of the marked subject drives the scroll so that the selected chip is in view.
        val position = subjectList.indexOfFirst { it.id == currentSubjectId }

        horizontalLayoutManager.scrollTo(this, position, false)
    }

    private fun bindSubjectDetails(subjectData: Subject) {
        with(binding) {
            tvSubjectName.text = subjectData.title
            tvSubjectHighlight.text = subjectData.highlight
            ImageLoader.with(this@AllSubjectsActivity)
                .load(subjectData.icon)
                .placeholder(R.color.gray)
                .centerCrop()
                .into(ivSubject)
            // The label receives the percentage as text, while toInt drops any fraction for the
            // bar, so a value of 42.7 would show 42 on the bar.
            tvSubjectCompletionPct.text =
                getString(R.string.label_subject_progress_pct, subjectData.progressPct.toString())
            subjectProgress.progress = subjectData.progressPct.toInt()

            val topicDataList = arrayListOf<SubjectItem>()

            // A single LEARNING item holds all topics and is added only when the subject has
            // topics; it is marked first.
            if (subjectData.topics.isNotEmpty()) {
                topicDataList.add(
                    SubjectItem(
                        itemType = ItemType.LEARNING,
                        topics = subjectData.topics,
                        isEligible = subjectData.eligibleForCertificate
                    )
                )
                topicDataList.first().isFirst = true
            }
            // Cancels a certificate card still pending from an earlier subject, so a quick switch
            // cannot append the old subject's card to the new list.
            topicListHandler.removeCallbacksAndMessages(null)
            if (subjectData.certEnabled) {
                // The certificate card is appended and the list submitted 200 ms later, so the
                // scroll view stays as it was until then.
                topicListHandler.postDelayed(
                    {
                        addCertificateAndShow(topicDataList, subjectData, this@AllSubjectsActivity)
                    },
                    200
                )
            } else {
                // With no topics the list is empty, nothing is marked last, and an empty list is
                // submitted.
                topicDataList.lastOrNull()?.isLast = true
                topicAdapter.submitList(topicDataList)
                nsv.show()
            }
            // The topic list is hidden or shown from the subject's expansion flag, independently
            // of the delayed submission.
            if (subjectData.isExpanded)
                rvTopics.visibility = View.VISIBLE
            else rvTopics.visibility = View.GONE
        }
    }

    private fun addCertificateAndShow(
        topicDataList: ArrayList<SubjectItem>,
        subjectData: Subject,
        activity: AllSubjectsActivity
    ) {
        // Appends the certificate item after any learning item; for a subject with topics the list
        // becomes two items, learning first and certificate last. For a subject without topics,
        // the certificate is the only item and is marked last but not first.
        topicDataList.add(
            SubjectItem(
                itemType = ItemType.CERTIFICATE,
                certificate = subjectData.certificate,
                isEligible = subjectData.eligibleForCertificate
            )
        )
        topicDataList.last().isLast = true
        activity.topicAdapter.submitList(topicDataList)
        activity.binding.nsv.show()
    }

    private fun showLockedBottomSheet(lockData: Pair<Chapter?, Project?>?) {
        // A chapter takes priority over a project; when the pair is null or both parts are null,
        // no sheet is shown.
        if (lockData?.first != null) {
            val lockSheet = LockedBottomSheetFactory.create(
                chapter = lockData.first,
                project = null
            )
            lockSheet.showBottomSheet(supportFragmentManager, "ChapterLockedBottomSheet")
        } else if (lockData?.second != null) {
            val lockSheet = LockedBottomSheetFactory.create(
                chapter = null,
                project = lockData.second
            )
            lockSheet.showBottomSheet(supportFragmentManager, "ChapterLockedBottomSheet")
        }
    }

    /**
     * Holds the last create-profile dialog built by onCertificateClaimed.
     */
    private var createProfileDialog: AlertDialogFragment? = null
    /**
     * Set on the first back press of the double-press exit and cleared by resetBackPressed two
     * seconds later.
     */
    private var backPressedOnce: Boolean = false

    override fun onBackPressed() {
        // The double-press exit applies only to FETCH_CURRICULUM intents whose root flag is true
        // or absent.
        if (intent.action == "FETCH_CURRICULUM" &&
            intent.getBooleanExtra("EXTRA_IS_ROOT_ACTIVITY", true)
        ) {

            // On the second press within two seconds, a task root starts MainActivity without
            // finishing itself, otherwise the default back handling runs. Page tracking ends and
            // the method returns early.
            if (backPressedOnce) {
                if (isTaskRoot)
                    startActivity(MainActivity.Launcher.createIntent(this))
                else super.onBackPressed()
                viewModel.endPageTracking("AllSubjectsActivity")
                return
            } else {
                // The first press only arms the flag and shows a hint, then still ends page
                // tracking below.
                backPressedOnce = true
                ToastHelper.show(this, R.string.msg_click_back_again)
                // After 2000 ms the flag is cleared, so a later press counts as a first press
                // again.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        resetBackPressed()
                    },
                    2000
                )
            }
        } else if (intent.action == "SHOW_CURRICULUM") {
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
        // Reached by every path except the second press of the double-press exit, which ends
        // tracking and returns before this line.
        viewModel.endPageTracking("AllSubjectsActivity")
    }

}
