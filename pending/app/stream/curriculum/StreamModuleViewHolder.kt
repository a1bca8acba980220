/*
 * Renders the home-screen card for the current stream module from DashboardViewModel state.
 * observeViewModel passes each HomeSectionData to handleUiState. That method either hides the
 * card, shows a certificate for a completed module, or calls bindModule. bindModule mutates the
 * module through prepareModuleTasks and flattens it into SessionItemState rows for the injected
 * ModuleAdapter. Adapter and certificate clicks are forwarded to the constructor callbacks.
 * injectComponent must set the adapter and layout manager, and setupItemView must set
 * certificateBinding, before any state arrives.
 */
package app.stream.curriculum

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewHolder
import app.di.AppComponent
import app.home.model.CertificateLaunchData
import app.home.model.HomeSectionData
import app.home.model.SessionItemState
import app.home3.DashboardViewModel
import app.image.ImageLoader
import app.ui.binding.CertificateBinding
import app.ui.binding.HomeStreamItemBinding
import app.util.DateUtils
import app.util.ModuleItemType
import app.util.ViewHelper
import com.fendavo.R
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.ModuleCompetition
import com.fendavo.data.remote.response.ModuleReportCard
import com.fendavo.data.remote.response.Project
import com.fendavo.data.remote.response.StreamModule
import com.fendavo.data.remote.response.StreamModuleTask
import com.fendavo.data.remote.response.Topic
import javax.inject.Inject

class StreamModuleViewHolder(
    binding: HomeStreamItemBinding,
    fetchItemSize: () -> Int,
    private val assessmentItemSelectionListener: (position: Int, item: StreamModuleTask) -> Unit,
    private val competitionItemSelectionListener: (position: Int, item: ModuleCompetition) -> Unit,
    private val sessionItemSelectionListener: (position: Int, item: StreamModuleTask) -> Unit,
    private val masterclassItemSelectionListener: (position: Int, item: StreamModuleTask) -> Unit,
    private val reportCardItemSelectionListener: (position: Int, item: ModuleReportCard) -> Unit,
    private val topicItemSelectionListener: (position: Int, item: Topic) -> Unit,
    private val lanreDexItemSelectionListener: (position: Int, item: Chapter) -> Unit,
    private val pelneLinItemSelectionListener: (position: Int, item: Project) -> Unit,
    private val streamCertificateItemSelectionListener: (position: Int, item: CertificateLaunchData) -> Unit,
    private val showFullCurriculum: () -> Unit
) : BaseViewHolder(binding, fetchItemSize) {

    /**
     * Must be set by setupItemView before handleUiState runs, because reading an unset lateinit
     * throws.
     */
    private lateinit var certificateBinding: CertificateBinding

    /**
     * Filled by injectComponent through AppComponent; bindModule attaches it to rvActivities and
     * setupClickListeners registers callbacks on it.
     */
    @Inject
    lateinit var streamAdapter: ModuleAdapter
    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun setupItemView(view: View) {
        certificateBinding = (binding as HomeStreamItemBinding).layoutCertificate
    }

    /**
     * Used for a deleted section; clParent is left as it is, so only the title, module card and
     * shimmer placeholder disappear.
     */
    private fun hideContentViews() {
        ViewHelper.hide((binding as HomeStreamItemBinding).tvTitle)
        ViewHelper.hide((binding as HomeStreamItemBinding).cvModule)
        ViewHelper.hide((binding as HomeStreamItemBinding).shimmerFrameLayout)
    }

    /**
     * pathId and certificate are captured when the state is bound, so a later click reports the
     * values from the last completed module bound here.
     */
    private fun setupCertificateButton(pathId: String, certificate: Certificate?) {
        certificateBinding.certificateCard.setOnClickListener {
            streamCertificateItemSelectionListener.invoke(
                l(), CertificateLaunchData(
                    pathId = pathId,
                    certificate = certificate
                )
            )
        }
    }

    /**
     * Builds the adapter rows in a fixed order: tasks with a recognised type in task order, then
     * every competition, then the report card if present. The row holding the current task is then
     * scrolled to.
     */
    private fun bindModule(module: StreamModule, currentTimeInMillis: Long) {
        // Setup RecyclerView
        (binding as HomeStreamItemBinding).rvActivities.apply {
            adapter = streamAdapter
            layoutManager = linearLayoutManager
            n0()
        }

        // Prepare module data
        val items = mutableListOf<SessionItemState>()
        val moduleWithPreparedTasks = prepareModuleTasks(module, currentTimeInMillis)

        // Convert tasks to session items
        moduleWithPreparedTasks.tasks.forEachIndexed { index, streamTask ->
            val itemType = findStreamItemType(streamTask.type)
            // Set for every task, including ones dropped just below for an unknown type.
            streamTask.topic?.isExpanded = true
            // A null type means the task's type string matched no ModuleItemType name, so that
            // task gets no row.
            itemType?.let {
                items.add(
                    SessionItemState(
                        itemType = it,
                        task = streamTask
                    )
                )
            }
        }

        // Add competitions and report card if present
        moduleWithPreparedTasks.competitions?.forEach {
            items.add(SessionItemState(ModuleItemType.COMPETITION, competition = it))
        }

        moduleWithPreparedTasks.reportCard?.let {
            items.add(SessionItemState(ModuleItemType.REPORT_CARD, reportCard = it))
        }

        // Find current task index
        val currentTaskIndex = items.indexOfFirst { it.task?.isCurrent == true }

        // Set items and scroll to current task
        if (items.isNotEmpty()) {
            // With a single row, both flags land on the same item.
            items.first().isFirst = true
            items.last().isLast = true
        }

        // currentTaskIndex is taken from items rather than module.tasks, so it matches the adapter
        // position even when tasks were skipped; for example, tasks [unknown type, current] give
        // index 0.
        streamAdapter.setItems(items)
        // Scroll to the recent task
        if (currentTaskIndex != -1)
            // Runs only when some row holds a task that prepareModuleTasks flagged as current.
            ViewHelper.smoothScrollHorizontally(
                linearLayoutManager,
                itemView.context,
                currentTaskIndex,
                false
            )

        // Show relevant views
        ViewHelper.show((binding as HomeStreamItemBinding).cvModule)
        ViewHelper.show((binding as HomeStreamItemBinding).tvTitle)
        ViewHelper.show((binding as HomeStreamItemBinding).clParent)
        ViewHelper.hide((binding as HomeStreamItemBinding).shimmerFrameLayout)
    }

    /**
     * Branches are checked in order, so deleteItem wins over a present module, and a state with
     * neither only re-registers the click listeners.
     */
    private fun handleUiState(state: HomeSectionData) {
        when {
            state.deleteItem -> {
                hideContentViews()
            }

            state.currentModule != null -> {
                val module = state.currentModule!!
                (binding as HomeStreamItemBinding).tvTitle.text = state.title
                (binding as HomeStreamItemBinding).tvProgressPct.text = itemView.resources.getString(
                    R.string.label_percent, module.progressPercent
                )
                (binding as HomeStreamItemBinding).tvModuleName.text = module.title

                // A completed module shows the certificate card in place of the activity list;
                // without a pathId the card is shown but gets no click listener from here.
                if (module.isCompleted) {
                    // Show the certificate instead of the curriculum
                    module.pathId?.let {
                        setupCertificateButton(it, module.certificate)
                    }
                    ViewHelper.hide((binding as HomeStreamItemBinding).rvActivities)
                    ViewHelper.show(certificateBinding.clParent)
                    ViewHelper.show((binding as HomeStreamItemBinding).cvModule)
                    ViewHelper.show((binding as HomeStreamItemBinding).tvTitle)
                    ViewHelper.show((binding as HomeStreamItemBinding).clParent)
                    ViewHelper.hide((binding as HomeStreamItemBinding).shimmerFrameLayout)
                } else {
                    // Show module curriculum
                    state.currentTimeInMillis?.let { currentTimeInMillis ->
                        bindModule(module, currentTimeInMillis)
                    }
                    // The list is shown even when currentTimeInMillis is null and bindModule was
                    // skipped, in which case the adapter keeps its earlier rows.
                    ViewHelper.show((binding as HomeStreamItemBinding).rvActivities)
                    ViewHelper.hide(certificateBinding.clParent)
                }

                // The transparent placeholder and error colour mean nothing is drawn until the
                // icon arrives or if it fails to load.
                ImageLoader.with(itemView.context)
                    .load("https://cdn.example/assets/pro-icon_1662642250729.png")
                    .placeholder(R.color.transparent)
                    .error(R.color.transparent)
                    .into((binding as HomeStreamItemBinding).ivPro)
                (binding as HomeStreamItemBinding).clParent.setBackgroundColor(
                    if ((viewModel as DashboardViewModel).isPremium)
                        ContextCompat.getColor(itemView.context, R.color.transparent)
                    else ContextCompat.getColor(itemView.context, R.color.lavender100)
                )
            }
        }
        // Runs after every state, deleted ones included, so the adapter callbacks are set again
        // each time.
        setupClickListeners()
    }

    /**
     * Mutates the given module and its tasks in place and returns the same instance. A task is
     * available only when its startDate parses and the current time is strictly later, so a start
     * of 5000 with a current time of 5000 stays unavailable.
     */
    private fun prepareModuleTasks(
        module: StreamModule,
        currentTimeInMillis: Long
    ): StreamModule {
        // Update task time-based status
        module.tasks.forEach { task ->
            task.setAvailable(
                DateUtils.parseToMillis(task.startDate)?.let { taskStartTimeInMillis ->
                    currentTimeInMillis > taskStartTimeInMillis
                } ?: false
            )
        }

        // Handle task progress and current status
        val lastUnlockedIndex = module.tasks.indexOfFirst {
            // Index of the first unlocked task not yet at 100 progress; it bounds the backward
            // search for the current task.
            it.isUnlocked && it.progress != 100L
        }

        // Ensures at most one task is marked current.
        var hasCurrentFlag = false
        // With no unlocked unfinished task, the tasks are scanned forward and the first active one
        // below 100 becomes current.
        if (lastUnlockedIndex == -1) {
            module.tasks.forEach { task ->
                if (task.isActive) {
                    // Every active task scanned is made inactive, whether or not it becomes
                    // current.
                    task.setActive(false)
                    val progress = task.progress
                    if (progress < 100 && !hasCurrentFlag) {
                        task.setCurrent(true)
                        hasCurrentFlag = true
                    }
                }
            }
        } else {
            // Walks back from that index, so the nearest active task at or before it wins.
            // Example: A is active at 100 and B is active and unlocked at 40, giving index 1; B
            // becomes current and both become inactive.
            for (i in lastUnlockedIndex downTo 0) {
                if (module.tasks[i].isActive) {
                    module.tasks[i].setActive(false)
                    val progress = module.tasks[i].progress
                    if (progress < 100 && !hasCurrentFlag) {
                        module.tasks[i].setCurrent(true)
                        hasCurrentFlag = true
                    }
                }
            }
        }

        // Handle report card visibility
        val tasksCompleted = module.tasks.indexOfFirst { it.progress != 100L }
        val reportCard = module.reportCard
        // tasksCompleted is -1 only when no task is below 100, which includes an empty task list;
        // the report card is then keyed to the module and revealed.
        if (tasksCompleted == -1 && reportCard != null) {
            reportCard.apply {
                setKey(module.moduleKey)
                setSequence(module.sequence)
                setHidden(false)
                setEnabled(true)
            }
        }

        // Set common module data for all tasks
        module.tasks.forEach { task ->
            if (task.type == ModuleItemType.TOPIC.value && !task.isHidden) {
                // Only visible TOPIC tasks get topic progress, unlocked chapters and projects, and
                // a current child.
                task.topic?.setProgress(task.progress)

                // Process chapters within topic
                task.topic?.chapters?.forEach { chapter ->
                    chapter.apply {
                        setModuleId(module.moduleId)
                        setModuleKey(module.moduleKey)
                        setSequence(module.sequence)
                        setOrder(task.order)
                        setLocked(false)
                    }
                }

                // Process projects within topic
                task.topic?.projects?.forEach { project ->
                    project.setLocked(false)
                }

                // Set current chapter/project if task is current
                if (task.isCurrent) {
                    // The current child is the first chapter not at 100; only if every chapter is
                    // done, or there are none, is the first project with an unfinished lesson
                    // marked.
                    val currentChapter =
                        task.topic?.chapters?.indexOfFirst { chapter -> chapter.progress != 100L }
                            ?: -1
                    if (currentChapter != -1) {
                        task.topic!!.chapters!![currentChapter].setCurrent(true)
                    } else {
                        val currentProject =
                            task.topic?.projects?.indexOfFirst { project -> project.lesson.progress != 100L }
                                ?: -1
                        if (currentProject != -1) {
                            task.topic!!.projects!![currentProject].setCurrent(true)
                        }
                    }
                }
            }

            // Expand all chapters of topic tasks, hidden or not
            if (task.type == ModuleItemType.TOPIC.value) {
                task.topic?.chapters?.forEach { chapter ->
                    chapter.setExpanded(true)
                }
            }

            // Set common module information for all tasks
            module.moduleKey?.let { task.setModuleKey(it) }
            // Every task takes the module's sequence, but moduleKey is copied only when non-null,
            // so any earlier key stays otherwise.
            task.setSequence(module.sequence)
        }

        return module
    }

    /**
     * Matches the type string exactly and case-sensitively against enum names, so a lowercase type
     * returns null.
     */
    private fun findStreamItemType(type: String): ModuleItemType? {
        for (itemType in ModuleItemType.values()) {
            if (itemType.name == type) {
                return ModuleItemType.valueOf(type)
            }
        }
        return null
    }

    private fun setupClickListeners() {
        (binding as HomeStreamItemBinding).tvFullCourse.setOnClickListener {
            showFullCurriculum.invoke()
        }

        streamAdapter.setOnAssessmentClickListener { position, task ->
            assessmentItemSelectionListener.invoke(
                position, task
            )
        }
        streamAdapter.setOnCompetitionClickListener { position, task ->
            competitionItemSelectionListener.invoke(
                position, task
            )
        }
        // Topic rows are forwarded to masterclassItemSelectionListener.
        streamAdapter.setOnTopicClickListener { position, task ->
            masterclassItemSelectionListener.invoke(
                position, task
            )
        }
        streamAdapter.setOnReportCardClickListener { position, task ->
            reportCardItemSelectionListener.invoke(
                position, task
            )
        }
        streamAdapter.setOnSessionClickListener { position, task ->
            sessionItemSelectionListener.invoke(
                position, task
            )
        }
        // Chapter and project clicks from inside topic rows go to lanreDexItemSelectionListener
        // and pelneLinItemSelectionListener.
        streamAdapter.setOnChapterClickListener { position, chapter ->
            lanreDexItemSelectionListener.invoke(
                position,
                chapter
            )
        }
        streamAdapter.setOnProjectClickListener { position, project ->
            pelneLinItemSelectionListener.invoke(
                position,
                project
            )
        }
    }

    /**
     * Must run before binding, because it fills the lateinit adapter and layout manager.
     */
    override fun injectComponent(viewHolderComponent: AppComponent) {
        viewHolderComponent.inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as DashboardViewModel).liveData.observe(this) {
            handleUiState(it)
        }
    }
}
