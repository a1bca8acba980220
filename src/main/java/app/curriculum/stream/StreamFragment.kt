/*
 * Shows one curriculum's stream screen. It loads the stream through the view model, then fills a
 * header, a list of module rows, and either a milestone strip or a list of path titles. Taps open
 * lessons, classes, competitions, report cards and certificates. Control runs onStart, then
 * loadCurriculum, then the streamData observer, which calls applyStreamData and then bindStream,
 * updateLoadingOrHeader and showStreamItems. A single module load runs streamModule, then
 * applyModule, then refreshModuleCard. The lateinit ids that applyStreamData assigns are read by
 * the click handlers, the shared items list is emptied only by renderStream, and currentTime from
 * elapsedTime decides which modules, tasks and classes count as locked.
 */
package app.curriculum.stream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.alertdialog.AlertDialogFragment
import app.alertdialog.DualStoreViewModel
import app.base.BaseFragment
import app.di.AppInjector
import app.feature.stream.StreamAdapter
import app.helper.CurrentlySubjectLearningHelper
import app.home.model.StreamRVData as StreamRvData
import app.home.model.StreamTaskFetchData
import app.home.model.AppUser
import app.home.model.hasSecondaryText
import app.image.ImageLoader
import app.viewmodel4.LoadingViewModel
import app.milestone.MilestoneAdapter
import app.stream.StreamModuleAdapter
import app.ui.ToastHelper
import app.ui.binding.StreamBinding
import app.util.CertificateType
import app.util.ContentKind
import app.util.DateUtils
import app.util.DialogAction
import app.util.EventObserver
import app.util.ItemViewType
import app.util.ModuleItemType
import app.util.TextFormatter
import app.util.hide
import app.util.show
import app.util.ViewHelper.smoothScrollHorizontally
import app.util.ViewHelper.smoothScrollVertically
import com.fendavo.R
import com.fendavo.data.remote.response.Stream
import com.fendavo.data.remote.response.StreamData
import com.fendavo.data.remote.response.StreamInfo
import com.fendavo.data.remote.response.StreamMilestone
import com.fendavo.data.remote.response.StreamModule
import com.fendavo.data.remote.response.StreamModuleInfo
import com.fendavo.data.remote.response.StreamModuleTask
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity
import com.fendavo.ui.extraclass.ExtraClassActivity
import com.fendavo.ui.introvideo.CommonVideoActivity
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.profile.create.CreateProfileActivity
import com.fendavo.ui.reportcard.ReportCardActivity
import javax.inject.Inject
import vg.WebViewHelper

/**
 * Most lateinit ids below are first assigned in applyStreamData, so click handlers that read them
 * expect stream data to have been bound at least once. curriculumId is the exception, because
 * readArguments may set it earlier.
 */
class StreamFragment : BaseFragment<StreamViewModel, StreamBinding>()
{
    private val binding get() = getBinding()
    private val _binding get() = getBindingOrNull()
    /**
     * Set from the arguments in readArguments, then replaced by the loaded data's id. Whether it
     * is initialized decides whether loadCurriculum requests data or shows an error toast.
     */
    private lateinit var curriculumId: String
    private lateinit var resUrl: String
    private lateinit var streamId: String
    /**
     * Path id of the stream on screen. Title taps compare against it, showStreamTitles marks the
     * matching row, and onNetworkRetry reloads it once it is known.
     */
    private lateinit var currentStreamPathId: String
    /**
     * Assigned only when the stream has a coach, which is also the only case where bindStream
     * shows the coach card that opens it.
     */
    private lateinit var coachUrl: String
    /**
     * Stays null when the data has no video, in which case a tap on the icon shows an error toast
     * instead.
     */
    private var onboardingVideoUrl: String? = null
    /**
     * Epoch millis from the view model's elapsedTime. It stays 0 until the first non-null
     * emission, so any later positive start date counts as in the future.
     */
    private var currentTime: Long = 0L
    private lateinit var alertDialogFragment: AlertDialogFragment
    /**
     * Rows backing the module adapter. showStreamItems only appends and renderStream is the only
     * place that clears it. refreshModuleCard relies on these positions matching the adapter's.
     */
    private val items: MutableList<StreamRvData> = mutableListOf()
    /**
     * Starts true, so certificate taps go straight to the certificate screen until the summary
     * says otherwise.
     */
    private var isProfileCreated: Boolean = true

    @Inject
    lateinit var milestoneAdapter: MilestoneAdapter

    @Inject
    lateinit var streamItemAdapter: StreamModuleAdapter

    @Inject
    lateinit var streamTitleAdapter: StreamAdapter

    /**
     * Three separate layout managers are injected because a RecyclerView layout manager can be
     * attached to only one list at a time.
     */
    @Inject
    lateinit var moduleLayoutManager: LinearLayoutManager

    @Inject
    lateinit var milestoneLayoutManager: LinearLayoutManager

    @Inject
    lateinit var streamTitleLayoutManager: LinearLayoutManager

    @Inject
    lateinit var streamCardAdapter: DualStoreViewModel

    @Inject
    lateinit var sharedStreamViewModel: LoadingViewModel

    @Inject
    lateinit var currentlySubjectLearningHelper: CurrentlySubjectLearningHelper

    /**
     * Attaches each list to its injected adapter and layout manager. renderStream repeats the same
     * binding.
     */
    private fun setupRecyclerViews() {
        binding.moduleInfoList.apply {
            adapter = streamItemAdapter
            layoutManager = moduleLayoutManager
        }

        binding.milestoneList.apply {
            adapter = milestoneAdapter
            layoutManager = milestoneLayoutManager
        }

        binding.streamTitleList.apply {
            adapter = streamTitleAdapter
            layoutManager = streamTitleLayoutManager
        }
    }

    override fun injectComponent(fragmentComponent: AppInjector) = fragmentComponent.injectStreamFragment(this)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): StreamBinding = StreamBinding.inflate(inflater)

    override fun getContentLayout(): FrameLayout? = binding.noConnectivityContainer

    override fun getScreenName(): String = "StreamFragment"

    /**
     * Binding the lists must happen before setupListeners, because the listeners register on the
     * same adapter instances.
     */
    override fun setupView(view: View) {
        setupRecyclerViews()
        setupListeners()
    }

    /**
     * Keys match those written by newInstance. A missing curriculum id becomes "", which still
     * counts as initialized. If there are no arguments at all, curriculumId stays uninitialized
     * and loadCurriculum shows an error toast.
     */
    private fun readArguments() {
        arguments?.run {
            curriculumId = getString("EXTRA_CURRICULUM_ID") ?: ""
            if (getBoolean("EXTRA_HANDLE_ON_BACK", false)) {
                binding.backButton.show()
            }
        }
    }

    /**
     * Mutates the given module infos and the current module in place and returns the same list. It
     * works through lock flags, the current task, the topic contents, the report card, and finally
     * expansion. The call to single throws unless exactly one info has the current module's id.
     */
    private fun updateModuleProgress(
        curriculumId: String,
        streamId: String,
        currentModuleInfos: List<StreamModuleInfo>,
        currentModule: StreamModule,
    ): List<StreamModuleInfo> {
        // A module is flagged when currentTime is before its parsed startDate. A date that does not
        // parse gives false. currentTime is 0 until elapsedTime first emits, so every positive
        // date gives true until then.
        currentModuleInfos.forEach { localModuleItem ->
            localModuleItem.isLocked = DateUtils.parseToMillis(localModuleItem.start)?.let {
                currentTime < it
            } ?: false
        }

        currentModule.tasks.forEach { task ->
            task.isLocked = DateUtils.parseToMillis(task.start)?.let {
                currentTime < it
            } ?: false
        }

        // The current task is searched backwards from the first started but unfinished task.
        // Example: tasks A (started, 100%), B (started, 60%), C (not started) give index 1. The
        // walk visits B then A, clears isActive on each, and marks the first active one under 100%
        // as current.
        val indexOfLastStartedAndNotCompletedTask =
            currentModule.tasks.indexOfFirst { it.isStarted && it.progressPct != 100L }
        // When no task is started and unfinished, the same rule walks every task forward instead.
        if (indexOfLastStartedAndNotCompletedTask == -1) {
            var isPreviousActionTaken = false
            currentModule.tasks.forEach { task ->
                if (task.isActive) {
                    task.isActive = false
                    if (task.progressPct < 100L && !isPreviousActionTaken) {
                        task.isCurrent = true
                        isPreviousActionTaken = true
                    }
                }
            }
        } else {
            var isPreviousActionTaken = false
            // Only indexes at or below the found task are visited, so active tasks after it keep
            // their isActive flag.
            for (i in indexOfLastStartedAndNotCompletedTask downTo 0) {
                val task = currentModule.tasks[i]
                if (task.isActive) {
                    task.isActive = false
                    if (task.progressPct < 100L && !isPreviousActionTaken) {
                        task.isCurrent = true
                        isPreviousActionTaken = true
                    }
                }
            }
        }

        // The tasks get their stream and module ids here so that the later click handlers can
        // build a StreamTaskFetchData. Without both ids, those handlers launch nothing.
        val localModuleItem = currentModuleInfos.single { it.id == currentModule.id }
        currentModule.tasks.forEach {
            it.streamId = streamId
            it.moduleId = localModuleItem.id
        }
        localModuleItem.currModule = currentModule
        // Only unlocked topic tasks get their chapters tagged with ids and their chapters and
        // projects unlocked. Chapters inside locked topics keep whatever flags they arrived with.
        currentModule.tasks.forEach { task ->
            if (task.category == ModuleItemType.TOPIC.code && !task.isLocked) {
                task.topic?.chapters?.forEach { chapter ->
                    chapter.curriculumId = curriculumId
                    chapter.streamId = streamId
                    chapter.moduleId = currentModule.id
                    chapter.taskId = task.id
                    chapter.isLocked = false
                }
                task.topic?.projects?.forEach { it.isLocked = false }
                // For an expanded topic, the first chapter under 100% becomes current. Only when
                // every chapter is complete, or there are none, does the first unfinished project
                // get that mark.
                if (task.isExpanded) {
                    val indexOfCurrentChapter =
                        task.topic?.chapters?.indexOfFirst { it.progressPct != 100L }
                    if (indexOfCurrentChapter != null && indexOfCurrentChapter != -1) {
                        task.topic!!.chapters!![indexOfCurrentChapter].isCurrent = true
                    } else {
                        // No chapter left to continue, now will check existing projects progress
                        val indexOfCurrentProject =
                            task.topic?.projects?.indexOfFirst { it.course.progressPct != 100L }
                        if (indexOfCurrentProject != null && indexOfCurrentProject != -1) {
                            task.topic!!.projects!![indexOfCurrentProject].isCurrent = true
                        }
                    }
                }
            }
        }

        // The report card is unlocked and made visible only when every task is at 100%. An empty
        // task list also counts as complete, because indexOfFirst returns -1.
        val indexOfFirstNotCompletedtask =
            currentModule.tasks.indexOfFirst { it.progressPct != 100L }
        if (indexOfFirstNotCompletedtask == -1 && currentModule.reportCard != null) {
            currentModule.reportCard?.apply {
                this.streamId = streamId
                this.moduleId = currentModule.id
                this.isLocked = false
                this.isVisible = true
            }
        }

        // Expands only the first info that already carries a module. isHighlighted is cleared on
        // each info up to and including that one, and infos after it are left untouched.
        var isPreviousActionTaken = false
        currentModuleInfos.forEach { moduleInfo ->
            if (!isPreviousActionTaken) {
                if (moduleInfo.currModule != null) {
                    moduleInfo.isExpanded = true
                    isPreviousActionTaken = true
                }
                moduleInfo.isHighlighted = false
            }
        }
        return currentModuleInfos
    }

    /**
     * Resets the screen before new data arrives. It hides the header views and both lists, and
     * empties items so that the next showStreamItems call does not append to stale rows. The
     * adapters are attached again as in setupRecyclerViews.
     */
    private fun renderStream() {
        binding.run {
            headingText.hide()
            iconImage.hide()
            titleText.hide()
            descriptionText.hide()
            progressPercentText.hide()
            milestoneList.hide()
            moduleInfoList.hide()
        }
        items.clear()

        binding.moduleInfoList.apply {
            adapter = streamItemAdapter
            layoutManager = moduleLayoutManager
        }

        binding.milestoneList.apply {
            adapter = milestoneAdapter
            layoutManager = milestoneLayoutManager
        }

        binding.streamTitleList.apply {
            adapter = streamTitleAdapter
            layoutManager = streamTitleLayoutManager
        }
    }

    private fun setupListeners() {
        binding.run {
            backButton.setOnClickListener {
                sharedStreamViewModel.showProgress()
            }
        }

        // Picking a different path reloads the curriculum for that path id and clears the screen.
        // Picking the path already shown does nothing.
        streamTitleAdapter.setItemSelectionListener { _, streamInfo ->
            if (streamInfo.id != currentStreamPathId) {
                loadCurriculum(streamInfo.id)
                renderStream()
            }
        }

        streamItemAdapter.run {
            setOnRetry {
                ToastHelper.show(
                    requireContext(),
                    resources.getString(R.string.msg_module_locked)
                )
            }

            setOnTaskClick { _, streamModuleTask ->
                if (streamModuleTask.isLocked) {
                    ToastHelper.show(
                        requireContext(),
                        resources.getString(R.string.msg_task_locked)
                    )
                } else {
                    (if (streamModuleTask.streamId != null && streamModuleTask.moduleId != null) {
                        StreamTaskFetchData(
                            "assessments",
                            streamModuleTask.streamId!!,
                            streamModuleTask.moduleId!!,
                            streamModuleTask.id
                        )
                    } else {
                        null
                    })?.let { streamTaskFetchData ->
                        startActivity(
                            LessonActivity.createStreamAssessmentIntent(
                                requireContext(),
                                curriculumId,
                                resUrl,
                                streamTaskFetchData
                            )
                        )
                    }
                    viewModel.trackEvent(
                        ItemViewType.MODULE.code,
                        ModuleItemType.ASSESSMENT.code,
                        ModuleItemType.ASSESSMENT.code,
                        streamModuleTask.id
                    )
                }
            }

            setOnCompetitionClick { _, competition ->
                startActivity(
                    CompetitionDetailActivity.createIntent(
                        requireContext(),
                        competition.id
                    )
                )
                viewModel.trackEvent(
                    ItemViewType.MODULE.code,
                    ModuleItemType.COMPETITION.code,
                    ModuleItemType.COMPETITION.code,
                    competition.id
                )
            }

            setOnTaskSelect { _, task ->
                openExtraClass(ModuleItemType.SESSION.label, task)
                viewModel.trackEvent(
                    ItemViewType.MODULE.code,
                    ModuleItemType.SESSION.code,
                    ModuleItemType.SESSION.code,
                    task.id
                )
            }

            setOnTaskAction { _, task ->
                openExtraClass(ModuleItemType.MASTERCLASS.label, task)
                viewModel.trackEvent(
                    ItemViewType.MODULE.code,
                    ModuleItemType.MASTERCLASS.code,
                    ModuleItemType.MASTERCLASS.code,
                    task.id
                )
            }

            // The report screen receives "LOCKED_STATE" or "REPORT_CARD_AVAILABLE" depending on
            // the card's lock flag. The event is tracked only when the card has a module id.
            setOnReportCardClick { _, reportCard ->
                startActivity(
                    ReportCardActivity.launcher.createIntent(
                        requireContext(),
                        if (reportCard.isLocked) "LOCKED_STATE" else "REPORT_CARD_AVAILABLE",
                        streamId,
                        reportCard.moduleId,
                        ModuleItemType.REPORT_CARD.label
                    )
                )
                reportCard.moduleId?.let {
                    viewModel.trackEvent(
                        ItemViewType.MODULE.code,
                        ModuleItemType.REPORT_CARD.code,
                        ModuleItemType.REPORT_CARD.code,
                        it
                    )
                }
            }

            setOnTopicClick { _, _ ->
            }

            setOnChapterClick { _, chapter ->
                if (chapter.isLocked) {
                    ToastHelper.show(
                        requireContext(),
                        resources.getString(R.string.msg_task_locked)
                    )
                } else {
                    // The chapter is stored in the shared helper before the lesson screen is
                    // launched, and this happens even when the chapter lacks the ids needed to
                    // launch it.
                    currentlySubjectLearningHelper.currentChapter = chapter
                    (if (chapter.streamId != null && chapter.moduleId != null && chapter.taskId != null) {
                        StreamTaskFetchData(
                            "lessons",
                            chapter.streamId!!,
                            chapter.moduleId!!,
                            chapter.taskId!!
                        )
                    } else {
                        null
                    })?.let { streamTaskFetchData ->
                        chapter.id.let { chapterId ->
                            startActivity(
                                LessonActivity.createStreamTopicIntent(
                                    requireContext(),
                                    curriculumId,
                                    chapterId,
                                    resUrl,
                                    streamTaskFetchData
                                )
                            )
                        }
                    }
                    viewModel.trackEvent(
                        ItemViewType.MODULE.code,
                        ModuleItemType.TOPIC.code,
                        ContentKind.CONCEPT.label,
                        chapter.title
                    )
                }
            }
            setOnProjectClick { _, project ->
                if (project.isLocked) {
                    ToastHelper.show(
                        requireContext(),
                        resources.getString(R.string.msg_task_locked)
                    )
                } else {
                    startActivity(
                        MyLearningActivity.createIntent(
                            requireContext(),
                            project.course.id,
                            true
                        )
                    )
                    viewModel.trackEvent(
                        ItemViewType.MODULE.code,
                        ModuleItemType.TOPIC.code,
                        ContentKind.PROJECT.label,
                        project.id
                    )
                }
            }

            // When pair.first is true, the view model is asked to update the certificate for the
            // current path with pair.second, and the tap is tracked. When it is false, the user is
            // only told to finish the chapters.
            setOnPairClick { _, pair ->
                if (pair.first) {
                    viewModel.updateCertificate(
                        currentStreamPathId,
                        pair.second
                    )
                    viewModel.trackEvent(
                        ItemViewType.CERTIFICATE.code,
                        null,
                        null,
                        currentStreamPathId
                    )
                } else {
                    ToastHelper.show(
                        requireContext(),
                        resources.getString(R.string.msg_chapter_complete_to_get_certificate)
                    )
                }
            }

            // The module arriving from this request is handled by the streamModule observer
            // through applyModule.
            setOnStringClick { _, moduleId ->
                viewModel.loadModule(streamId, moduleId)
            }
        }

        binding.run {
            // The coach card is shown only after coachUrl has been assigned in bindStream, so this
            // read follows that assignment.
            coachCard.setOnClickListener {
                WebViewHelper.openUrl(requireContext(), coachUrl)
                viewModel.trackEvent(
                    ItemViewType.COACH.code,
                    null,
                    null,
                    streamId
                )
            }

            iconImage.setOnClickListener {
                openOnboardingVideo()
                viewModel.trackEvent(
                    ItemViewType.ONBOARDING_VIDEO.code,
                    null,
                    null,
                    streamId
                )
            }
        }

        // Hides the coach name while scrolling down and shows it again when scrolling up
        _binding?.scrollView?.viewTreeObserver?.addOnScrollChangedListener(object :
            ViewTreeObserver.OnScrollChangedListener {
            private var lastScrollY: Float = 0f

            // A larger scrollY than last time means the view scrolled down, so the coach name
            // hides; an equal or smaller value shows it. Example: a position of 120 after 80 hides
            // the name, and 60 after 120 shows it again.
            override fun onScrollChanged() {
                _binding?.run {
                    if (scrollView.scrollY > lastScrollY) {
                        coachName.hide()
                    } else {
                        coachName.show()
                    }
                    lastScrollY = scrollView.scrollY.toFloat()
                }
            }
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            summary.observe(this@StreamFragment) { resource ->
                resource.data?.let {
                    // The summary data is cast to AppUser, so any other type in it throws here.
                    isProfileCreated = (it as AppUser).hasSecondaryText()
                }
            }
            dataLoading.observe(this@StreamFragment) {
                if (it) {
                    binding.loadingProgress.show()
                    binding.loadingText.show()
                } else {
                    binding.loadingProgress.hide()
                    binding.loadingText.hide()
                }
            }
            moduleLoading.observe(this@StreamFragment) {
            }
            streamData.observe(this@StreamFragment) {
                applyStreamData(it)
            }
            streamModule.observe(this@StreamFragment) {
                applyModule(it)
            }

            elapsedTime.observe(this@StreamFragment) {
                // A null emission keeps the previous time, so lock checks never fall back to 0
                // after a first value has arrived.
                currentTime = it ?: currentTime
            }

            certificate.observe(this@StreamFragment, EventObserver { certificateLaunchData ->
                if (isProfileCreated) {
                    certificateLaunchData.certificate?.let {
                        startActivity(
                            CertificateActivity.createShowCertificateIntent(
                                requireContext(),
                                certificateLaunchData.id,
                                it
                            )
                        )
                    } ?: run {
                        startActivity(
                            CertificateActivity.createGenerateCertificateIntent(
                                requireContext(),
                                certificateLaunchData.id,
                                CertificateType.PATH.value
                            )
                        )
                    }
                } else {
                    // The field is assigned before show is called, and the button lambdas read it
                    // only when tapped, so dismiss always acts on this dialog.
                    alertDialogFragment = AlertDialogFragment(
                        dialogTitle = getString(R.string.label_create_profile),
                        subTitle = getString(R.string.msg_create_profile_for_certificate),
                        positiveButton = getString(R.string.label_create),
                        onPositiveButtonClick = {
                            startActivity(
                                CreateProfileActivity.intentFactory.createIntent(
                                    requireContext()
                                )
                            )
                            alertDialogFragment.dismiss()
                        },
                        negativeButton = getString(R.string.label_cancel),
                        onNegativeButtonClick = {
                            alertDialogFragment.dismiss()
                        },
                        alertType = DialogAction.CREATE_PROFILE,
                        animationRes = R.raw.owl,
                        callerScreenTag = "StreamFragment"
                    )

                    alertDialogFragment.show(
                        childFragmentManager,
                        "AlertDialogFragment"
                    )
                }
            })
        }
    }

    /**
     * Retries the path on screen once one has been loaded; before that, null lets the view model
     * choose the path.
     */
    override fun onNetworkRetry() {
        loadCurriculum(if (::currentStreamPathId.isInitialized) currentStreamPathId else null)
        renderStream()
    }

    override fun onStart() {
        super.onStart()
        // On a later start the screen is cleared before reloading. On the first start only the
        // arguments are read, because items is still empty. Both branches then reload with a null
        // path id.
        if (::curriculumId.isInitialized) {
            renderStream()
        } else {
            readArguments()
        }
        loadCurriculum(null)
    }

    /**
     * The scroll view stays hidden from the request until updateLoadingOrHeader shows it with the
     * new content.
     */
    private fun loadCurriculum(currentStreamPathId: String?) {
        if (::curriculumId.isInitialized) {
            binding.scrollView.hide()
            viewModel.loadStreamData(curriculumId, currentStreamPathId)
        } else {
            ToastHelper.show(
                requireContext(),
                getString(R.string.err_msg_something_went_wrong)
            )
        }
    }

    /**
     * Used for a module loaded on its own. Every task is locked and deactivated, while chapters
     * and projects inside topics are unlocked and tagged with ids. The module is changed in place
     * and returned.
     */
    private fun prepareModuleTasks(module: StreamModule): StreamModule {
        module.tasks.forEach { task ->
            task.isLocked = true
            task.isActive = false
            task.streamId = streamId
            task.moduleId = module.id
            if (task.category == ModuleItemType.TOPIC.code) {
                task.topic?.chapters?.forEach { chapter ->
                    chapter.curriculumId = curriculumId
                    chapter.streamId = streamId
                    chapter.moduleId = module.id
                    chapter.taskId = task.id
                    chapter.isLocked = false
                }
                task.topic?.projects?.forEach { it.isLocked = false }
            }
        }
        return module
    }

    /**
     * The ids are assigned before bindStream because showStreamTitles reads currentStreamPathId,
     * and the click handlers read resUrl and streamId.
     */
    private fun applyStreamData(data: StreamData) {
        currentlySubjectLearningHelper.stream = data.currentStream
        curriculumId = data.id
        onboardingVideoUrl = data.onboardingVideoUrl
        resUrl = data.currentStream.resUrl
        streamId = data.currentStream.id
        currentStreamPathId = data.currentStream.pathId
        bindStream(data.id, data.currentStream, data.streamsInfo, data.recommendedPaths)
    }

    /**
     * The helper receives the module before prepareModuleTasks mutates its tasks in place.
     */
    private fun applyModule(module: StreamModule) {
        currentlySubjectLearningHelper.updateStreamModule(module.id, module)
        val preparedModule = prepareModuleTasks(module)
        refreshModuleCard(preparedModule)
    }

    private fun bindStream(
        curriculumId: String,
        stream: Stream,
        streamInfos: List<StreamInfo>,
        titles: List<String>?
    ) {
        binding.run {
            headingText.text = TextFormatter.highlightText(
                requireContext(),
                resources.getString(R.string.label_cjr_pro),
                listOf("PRO"),
                listOf(R.color.orange)
            )
            ImageLoader.with(requireContext())
                .load(stream.icon)
                .placeholder(R.drawable.background_gray)
                .error(R.drawable.background_gray)
                .into(iconImage)
            iconImage.clipToOutline = true

            titleText.text = stream.title
            descriptionText.text = stream.highlight
            progressPercentText.text =
                resources.getString(R.string.label_percent_completed, stream.progressPct)

            stream.coach?.let {
                coachUrl = it.cta.link

                ImageLoader.with(requireContext())
                    .load(it.cta.icon)
                    .placeholder(R.drawable.background_gray)
                    .error(R.drawable.background_gray)
                    .into(coachImage)

                coachName.text = it.cta.text
                coachCard.show()
            }
        }
        updateLoadingOrHeader(curriculumId, stream, streamInfos, titles)
    }

    /**
     * Module rows are always shown. A single stream info shows the milestone strip instead of the
     * title list, and with several infos the title list appears only when titles is non-null. The
     * header and scroll view are shown last.
     */
    private fun updateLoadingOrHeader(
        curriculumId: String,
        stream: Stream,
        streamInfos: List<StreamInfo>,
        titles: List<String>?
    ) {
        showStreamItems(curriculumId, stream)
        if (streamInfos.size == 1) {
            showMilestones(stream.milestones, stream.progressPct)
        } else {
            titles?.let {
                showStreamTitles(it, streamInfos)
            }
        }
        binding.run {
            headingText.show()
            iconImage.show()
            titleText.show()
            descriptionText.show()
            progressPercentText.show()
            scrollView.show()
        }
    }

    /**
     * Sets start and end progress-bar percentages on each milestone in place. Milestones before
     * the first one above currentProgress are filled, the one in progress is partly filled, and
     * the rest stay empty. When every threshold is reached, each milestone gets 100 and 100.
     */
    private fun showMilestones(milestones: List<StreamMilestone>, currentProgress: Long) {
        val milestoneList: MutableList<StreamMilestone> = mutableListOf()
        val indexOfNotCompletedMilestone =
            milestones.indexOfFirst { it.threshold > currentProgress }
        if (indexOfNotCompletedMilestone == -1) {
            milestones.forEach {
                it.startPbPct = 100L
                it.endPbPct = 100L
            }
            milestoneList.addAll(milestones)
        } else {
            var milestoneListIndex = 0
            milestones.forEach { milestone ->
                if (milestoneListIndex < indexOfNotCompletedMilestone) {
                    milestone.startPbPct = 100L
                    if (milestoneListIndex < indexOfNotCompletedMilestone - 1) {
                        milestone.endPbPct = 100L
                    }
                } else if (milestoneListIndex == indexOfNotCompletedMilestone) {
                    // When progress is before the first milestone, its start bar scales to that
                    // threshold. Example: threshold 25 with progress 10 gives 10 * 4 = 40.
                    if (milestoneListIndex == 0) {
                        milestone.endPbPct = 0L
                        milestone.startPbPct =
                            (currentProgress * (100.0 / milestones[milestoneListIndex].threshold)).toLong()
                        milestone.endPbPct = 0L
                    } else {
                        // Progress between the previous milestone and the one in progress
                        val completedPercent =
                            100.0 / (milestones[milestoneListIndex].threshold - milestones[milestoneListIndex - 1].threshold) * (currentProgress - milestones[milestoneListIndex - 1].threshold)
                        milestones[milestoneListIndex - 1].endPbPct =
                            (2 * completedPercent).toLong()
                        if (completedPercent > 40) {
                            milestone.startPbPct =
                                (1 * (completedPercent - 40L)).toLong()
                        }
                        milestone.endPbPct = 0L
                    }
                } else {
                    milestone.endPbPct = 0L
                    milestone.startPbPct = 0L
                }
                milestoneList.add(milestone)
                milestoneListIndex++
            }
        }
        // Only the final milestone is flagged as the last item; the list is empty only when
        // milestones is.
        if (milestoneList.isNotEmpty()) {
            milestoneList.last().isLastItem = true
        }
        milestoneAdapter.setItems(milestoneList)
        // The list is revealed on its first layout pass after the new items arrive, and the
        // listener removes itself so this runs once.
        binding.milestoneList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.milestoneList.show()
                binding.milestoneList.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        if (indexOfNotCompletedMilestone != -1) {
            smoothScrollHorizontally(
                milestoneLayoutManager,
                requireContext(),
                indexOfNotCompletedMilestone,
                false
            )
        }
    }

    /**
     * The module rows are followed by a certificate row when certificates are enabled. That row is
     * eligible only at exactly 100% progress. items.first() throws if both the module list and the
     * certificate row are absent.
     */
    private fun showStreamItems(curriculumId: String, stream: Stream) {
        updateModuleProgress(curriculumId, stream.id, stream.modules, stream.currentModule)
            .forEach { moduleInfo ->
                items.add(
                    StreamRvData(
                        type = ItemViewType.MODULE,
                        module = moduleInfo
                    )
                )
            }

        if (stream.certEnabled) {
            items.add(
                StreamRvData(
                    type = ItemViewType.CERTIFICATE,
                    certificate = stream.certificate,
                    isEligibleForCertificate = stream.progressPct == 100L
                )
            )
        }

        items.first().isFirstItem = true
        streamItemAdapter.setItems(items)
        // After the first layout, the list scrolls to the current module's index in
        // stream.modules. This assumes that index matches the row's adapter position, which holds
        // because module rows come first.
        binding.moduleInfoList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.moduleInfoList.show()

                val indexOfCurrentModule =
                    stream.modules.indexOfFirst { it.id == stream.currentModule.id }
                if (indexOfCurrentModule != -1) {
                    smoothScrollVertically(
                        moduleLayoutManager,
                        requireContext(),
                        indexOfCurrentModule,
                        false
                    )
                }
                binding.moduleInfoList.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Recommended paths are the infos whose id contains one of the titles, placed in title order
     * ahead of the remaining infos. An info matching two titles appears twice.
     */
    private fun showStreamTitles(titles: List<String>, streamInfos: List<StreamInfo>) {
        val streamInfoList: MutableList<StreamInfo>
        val commonStreamList = mutableListOf<StreamInfo>()
        val otherStreamList = mutableListOf<StreamInfo>()
        commonStreamList.addAll(
            titles.map { stringItem ->
                streamInfos.filter { it.id.contains(stringItem) }
            }.flatten()
        )
        otherStreamList.addAll(
            streamInfos
        )
        titles.forEach { stringItem ->
            otherStreamList.removeAll(streamInfos.filter { it.id.contains(stringItem) })
        }
        // The background colour applies only when there is not exactly one recommended path.
        commonStreamList.forEach { it.isBgColorAvailable = commonStreamList.size != 1 }

        if (commonStreamList.isNotEmpty()) {
            commonStreamList.first().isFirstRecommendedCourse = true
            commonStreamList.last().isLastRecommendedCourse = true
        }

        streamInfoList = mutableListOf()
        streamInfoList.addAll(commonStreamList)
        streamInfoList.addAll(otherStreamList)
        // single throws unless exactly one entry has the current path id.
        streamInfoList.single { it.id == currentStreamPathId }.apply {
            isCurrent = true
        }
        streamTitleAdapter.setItems(streamInfoList)
        binding.streamTitleList.show()
    }

    /**
     * The class screen state comes from the task's start time. A start before currentTime gives
     * "LOCKED_STATE" or "CLASS_AVAILABLE" depending on the lock flag, and any other start gives
     * "BEFORE_TIME". An unparseable date becomes Long.MAX_VALUE, so it always counts as
     * "BEFORE_TIME".
     */
    private fun openExtraClass(status: String, task: StreamModuleTask) {
        (if (task.streamId != null && task.moduleId != null) {
            StreamTaskFetchData(
                status,
                task.streamId!!,
                task.moduleId!!,
                task.id
            )
        } else {
            null
        })?.let {
            startActivity(
                ExtraClassActivity.intentFactory.createIntent(
                    requireContext(),
                    task.start.let { taskDate ->
                        if ((DateUtils.parseToMillis(taskDate)
                                ?: Long.MAX_VALUE) < currentTime
                        ) {
                            if (task.isLocked) "LOCKED_STATE" else "CLASS_AVAILABLE"
                        } else {
                            "BEFORE_TIME"
                        }
                    },
                    task.start,
                    curriculumId,
                    it
                )
            )
        }
    }

    private fun openOnboardingVideo() {
        onboardingVideoUrl?.let {
            startActivity(
                CommonVideoActivity.createCurriculumIntent(
                    requireContext(),
                    "VIEW_CURRICULUM_ONBOARDING",
                    curriculumId,
                    it,
                    shouldHandleBackPress = false
                )
            )
        } ?: ToastHelper.showRes(
            requireContext(),
            R.string.err_msg_something_went_wrong
        )
    }

    /**
     * The module is placed into each row with a matching module id. That row's report card is
     * unlocked and tagged with ids, the row is expanded, and only that adapter position is
     * redrawn.
     */
    private fun refreshModuleCard(module: StreamModule) {
        items.forEachIndexed { index, streamRvData ->
            if (streamRvData.module != null && streamRvData.module?.id == module.id) {
                streamRvData.module?.currModule = module
                streamRvData.module?.currModule?.reportCard?.streamId = streamId
                streamRvData.module?.currModule?.reportCard?.moduleId = module.id
                streamRvData.module?.currModule?.reportCard?.isLocked = false
                streamRvData.module?.isExpanded = true
                streamItemAdapter.notifyItemChanged(index)
            }
        }
    }

    companion object {
        /**
         * The keys written here are the ones readArguments reads. A null curriculum id is stored
         * as is and becomes "" when read back.
         */
        fun newInstance(curriculumId: String?, handleOnBack: Boolean = false): StreamFragment {
            return StreamFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_CURRICULUM_ID", curriculumId)
                    putBoolean("EXTRA_HANDLE_ON_BACK", handleOnBack)
                }
            }
        }
    }
}
