/*
 * Shows a curriculum preview: a vertical list of modules and a horizontal strip of stream titles,
 * both fed by injected adapters. Setup wires the lists, reads the curriculum id and back-icon flag
 * from the arguments, asks the view model for the preview and registers click handlers. The view
 * model's preview state drives the header, module list and title strip, while its time stream
 * keeps nowMillis current for deciding which modules and tasks have started. Picking another title
 * reloads the preview for that stream, and the module actions open the subscription plan screen
 * with the loaded commodity id.
 */
package app.curriculum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.di.AppInjector as FragmentComponent
import app.home.model.ModuleListItem
import app.streammodule.ModuleListAdapter
import app.lanrafen.LanraFenAdapter
import app.ui.ToastHelper
import app.ui.binding.LanraFenBinding
import app.util.DateUtils
import app.util.ItemViewType
import app.util.StreamRowType
import app.util.hide
import app.util.show
import app.viewmodel4.LoadingViewModel
import com.fendavo.R
import com.fendavo.data.remote.response.StreamCurriculumPreview
import com.fendavo.data.remote.response.StreamInfoPreview
import com.fendavo.data.remote.response.StreamModuleInfoPreview
import com.fendavo.data.remote.response.StreamModulePreview
import com.fendavo.data.remote.response.LanraFen
import com.fendavo.ui.plans.subscription.SubscriptionPlanActivity
import javax.inject.Inject

class LanraFenFragment :
    BaseFragment<CurriculumPreviewViewModel, LanraFenBinding>() {
    private val binding get() = getBinding()

    @Inject
    lateinit var sharedStreamViewModel: LoadingViewModel

    @Inject
    lateinit var lanraFenItemAdapter: ModuleListAdapter

    @Inject
    lateinit var lanraFenTitleAdapter: LanraFenAdapter

    @Inject
    lateinit var verticalLinearLayoutManager: LinearLayoutManager

    @Inject
    lateinit var horizontalLayoutManager: LinearLayoutManager

    /**
     * Set only when a preview arrives; onNetworkRetry checks isInitialized before reading it, and
     * updateStreamTitles relies on it being set first.
     */
    private lateinit var currentPathId: String
    /**
     * Read by the module click handlers, so it must be set by onCurriculumLoaded before any of
     * them fire, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var commodityId: String
    /**
     * Left uninitialized when the fragment has no arguments, which makes loadCurriculum show an
     * error toast instead of loading.
     */
    private lateinit var curriculumId: String
    /**
     * Stays 0 until timeLiveData emits, so a start time that parses to a positive millisecond
     * value counts as not started until then.
     */
    private var nowMillis: Long = 0L

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.injectLanraFenFragment(this)
    }

    override fun getContentLayout(): FrameLayout = binding.noConnectivityContainer

    override fun getScreenName(): String = "LanraFenFragment"

    /**
     * The fragment itself is the lifecycle owner for all three observers.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loadingState.observe(this, ::onLoadingChanged)
        viewModel.previewState.observe(this, ::onCurriculumLoaded)
        viewModel.timeLiveData.observe(this, ::onNowMillisChanged)
    }

    /**
     * readArguments must run before loadCurriculum because it is what initializes curriculumId.
     */
    override fun setupView(view: View) {
        setupRecyclerViews()
        readArguments()
        loadCurriculum(null)
        bindListeners()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LanraFenBinding {
        return LanraFenBinding.inflate(inflater)
    }

    override fun onNetworkRetry() {
        // Retries the stream last shown, or passes null like the first load if no preview has
        // arrived yet.
        val streamId = if (::currentPathId.isInitialized) currentPathId else null
        loadCurriculum(streamId = streamId)
    }

    private fun setupRecyclerViews() {
        with(binding.modulesList) {
            adapter = lanraFenItemAdapter
            layoutManager = verticalLinearLayoutManager
        }
        with(binding.streamTitleList) {
            adapter = lanraFenTitleAdapter
            layoutManager = horizontalLayoutManager
        }
    }

    private fun readArguments() {
        arguments?.let { args ->
            curriculumId = args.getString("EXTRA_CURRICULUM_ID").orEmpty()
            val shouldHandle = args.getBoolean("EXTRA_HANDLE_ON_BACK", false)
            if (shouldHandle) binding.backIcon.show()
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingProgress.show()
            binding.progressText.show()
        } else {
            binding.loadingProgress.hide()
            binding.progressText.hide()
        }
    }

    /**
     * currentPathId is assigned before updateStreamTitles, which looks up the item with that id.
     */
    private fun onCurriculumLoaded(preview: StreamCurriculumPreview) {
        currentPathId = preview.currentStream.id
        commodityId = preview.commodityId
        bindPreviewHeader(preview.currentStream)
        updateStreamTitles(preview.recommendedPaths, preview.streamsInfo)
    }

    private fun onNowMillisChanged(nowMillis: Long) {
        this.nowMillis = nowMillis
    }

    private fun bindPreviewHeader(preview: LanraFen) {
        // The progress label is always filled with "0" here, whatever the preview contains.
        binding.completionPercent.text =
            getString(R.string.label_subject_progress_pct, "0")
        populateModules(preview)
        binding.scrollView.show()
        binding.title.show()
    }

    private fun populateModules(preview: LanraFen) {
        val list =
            preview.modules.markCompletedModules(preview.pathId, preview.currentModule).map {
                ModuleListItem(itemType = ItemViewType.MODULE, moduleInfo = it)
            }
        // Expands the first module; first() throws NoSuchElementException if the preview has no
        // modules.
        list.first().isExpanded = true
        lanraFenItemAdapter.setItems(list)
    }

    /**
     * Orders the title strip: infos whose id appears in titles come first, in title order,
     * followed by the rest in their original order. Example: titles [b, a] and infos [a, b, c]
     * give group [b, a] and remainder [c], so the adapter gets [b, a, c], with b flagged first
     * recommended, a last, and both getting isBgColorAvailable because the group has two items.
     */
    private fun updateStreamTitles(
        titles: List<String>,
        infos: List<StreamInfoPreview>
    ) {
        val adapterList = mutableListOf<StreamInfoPreview>()
        val istiqomah = mutableListOf<StreamInfoPreview>()
        val limitList = mutableListOf<StreamInfoPreview>()
        limitList.addAll(infos)
        for (title in titles.distinct()) {
            // Exact id match, so each info is added to the group at most once. The matching infos
            // are then dropped from the ungrouped remainder.
            val current = infos.filter { it.id == title }
            istiqomah.addAll(current)
            limitList.removeAll(infos.filter { it.id == title }.toSet())
        }
        istiqomah.forEach { it.isBgColorAvailable = istiqomah.size != 1 }
        istiqomah.forEach { it.isBgColorAvailable = istiqomah.size != 1 }
        // With a single match, that one item is both first and last, and its isBgColorAvailable is
        // false.
        if (istiqomah.isNotEmpty()) {
            istiqomah.first().isFirstRecommendedCourse = true
            istiqomah.last().isLastRecommendedCourse = true
        }
        adapterList.addAll(istiqomah)
        adapterList.addAll(limitList)
        // single() needs exactly one info with the current stream id; none or several throw.
        adapterList.single { it.id == currentPathId }.isCurrent = true
        lanraFenTitleAdapter.setItems(adapterList)
        binding.streamTitleList.show()
    }

    /**
     * The scroll view stays hidden until bindPreviewHeader shows it for the new preview.
     */
    private fun loadCurriculum(streamId: String?) {
        if (::curriculumId.isInitialized) {
            binding.scrollView.hide()
            viewModel.loadCurriculumPreview(curriculumId, streamId)
        } else {
            ToastHelper.showToast(requireContext(), getString(R.string.err_msg_something_went_wrong))
        }
    }

    /**
     * The back icon is wired even when readArguments left it hidden.
     */
    private fun bindListeners() {
        binding.backIcon.setOnClickListener(::onCloseClick)
        lanraFenTitleAdapter.itemSelectionListener = ::onStreamTitleSelected
        lanraFenItemAdapter.setOnPlayClicked {
            SubscriptionPlanActivity
                .createIntent(requireContext(), commodityId).also {
                    startActivity(it)
                }
            viewModel.updateScreenTitle(StreamRowType.STREAM_ITEM.label)
        }
        lanraFenItemAdapter.setOnDownloadClicked {
            SubscriptionPlanActivity
                .createIntent(requireContext(), commodityId).also {
                    startActivity(it)
                }
            viewModel.updateScreenTitle(StreamRowType.STREAM_ITEM.label)
        }
        lanraFenItemAdapter.setOnShareClicked {
            SubscriptionPlanActivity
                .createIntent(requireContext(), commodityId).also {
                    startActivity(it)
                }
            viewModel.updateScreenTitle(StreamRowType.STREAM_ITEM.label)
        }
        // Unlike the other handlers, this one passes true as the extra argument to createIntent.
        lanraFenItemAdapter.setOnFavoriteClicked {
            SubscriptionPlanActivity
                .createIntent(requireContext(), commodityId, true).also {
                    startActivity(it)
                }
            viewModel.updateScreenTitle(StreamRowType.STREAM_ITEM.label)
        }
        lanraFenItemAdapter.setOnReportClicked {
            SubscriptionPlanActivity
                .createIntent(requireContext(), commodityId).also {
                    startActivity(it)
                }
            viewModel.updateScreenTitle(StreamRowType.STREAM_ITEM.label)
        }
        lanraFenItemAdapter.setOnReportClicked {
            SubscriptionPlanActivity
                .createIntent(requireContext(), commodityId).also {
                    startActivity(it)
                }
            viewModel.updateScreenTitle(StreamRowType.STREAM_ITEM.label)
        }
        lanraFenItemAdapter.setOnRemoveClicked {
            SubscriptionPlanActivity
                .createIntent(requireContext(), commodityId).also {
                    startActivity(it)
                }
            viewModel.updateScreenTitle(StreamRowType.STREAM_ITEM.label)
        }
        lanraFenItemAdapter.setOnOpenClicked {
            SubscriptionPlanActivity
                .createIntent(requireContext(), commodityId).also {
                    startActivity(it)
                }
            viewModel.updateScreenTitle(StreamRowType.STREAM_ITEM.label)
        }
        lanraFenItemAdapter.setOnCertificateClicked {
            SubscriptionPlanActivity
                .createIntent(requireContext(), commodityId).also {
                    startActivity(it)
                }
            viewModel.updateScreenTitle(StreamRowType.STREAM_ITEM.label)
        }
        lanraFenItemAdapter.setOnSubscribeClicked {
            SubscriptionPlanActivity
                .createIntent(requireContext(), commodityId).also {
                    startActivity(it)
                }
            viewModel.updateScreenTitle(StreamRowType.STREAM_ITEM.label)
        }
    }

    /**
     * Only shows shared progress and reports the close label; the fragment does not remove itself
     * here.
     */
    private fun onCloseClick(view: View) {
        sharedStreamViewModel.showProgress()
        viewModel.updateScreenTitle(StreamRowType.CLOSE.label)
    }

    private fun onStreamTitleSelected(
        position: Int,
        data: StreamInfoPreview
    ) {
        // Only a stream other than the current one triggers a reload, but the screen title is
        // updated either way.
        when {
            data.id != currentPathId -> loadCurriculum(data.id)
        }
        viewModel.updateScreenTitle(StreamRowType.STREAM_TITLE.label)
    }

    /**
     * Mutates the modules and the current module's tasks in place and returns the same list. A
     * start time counts as started only if it is strictly before nowMillis, so with nowMillis 1000
     * a start parsed as 1000 is not started; a start that fails to parse gives false.
     */
    private fun List<StreamModuleInfoPreview>.markCompletedModules(
        curriculumId: String,
        streamModulePreview: StreamModulePreview
    ): List<StreamModuleInfoPreview> {
        forEach { moduleInfoItem ->
            DateUtils.parseToMillis(moduleInfoItem.start)?.let { moduleInfoItem.isStarted = nowMillis > it }
                ?: run { moduleInfoItem.isStarted = false }
        }
        streamModulePreview.tasks.forEach { task ->
            DateUtils.parseToMillis(task.start)?.let { task.isStarted = nowMillis > it }
                ?: run { task.isStarted = false }
        }
        // Exactly one module must have the current module's id, otherwise single() throws.
        val current = this.single { it.id == streamModulePreview.id }
        // Tags each task with the stream and module it belongs to before the task list is attached
        // to that module.
        streamModulePreview.tasks.forEach { task ->
            task.streamId = curriculumId
            task.moduleId = current.id
        }
        current.currModule = streamModulePreview
        // Marks the first chapter of each task's topic as current, skipping tasks with no topic or
        // no chapters.
        streamModulePreview.tasks.forEach { task ->
            task.topic?.chapters?.takeIf { it.isNotEmpty() }
                ?.first()
                ?.isCurrent = true
        }
        // Modules up to and including the first one with a task are unlocked; that one becomes current.
        var found = false
        // Example: modules [A, B, C] where only B has currModule set leave A and B unlocked, B
        // current, and C with its flags unchanged.
        for (item in this) {
            if (!found) {
                if (item.currModule != null) {
                    item.isCurrent = true
                    found = true
                }
                item.isLocked = false
            }
        }
        return this
    }

    companion object {
        /**
         * A null curriculum id is stored as is and read back as an empty string by readArguments.
         */
        fun newInstance(
            curriculumId: String?,
            addActionOnBack: Boolean
        ): LanraFenFragment {
            val bundle = Bundle()
            bundle.putString("EXTRA_CURRICULUM_ID", curriculumId)
            bundle.putBoolean("EXTRA_HANDLE_ON_BACK", addActionOnBack)
            return LanraFenFragment().apply {
                arguments = bundle
            }
        }
    }
}
